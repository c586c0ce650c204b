/*
 * Reads and writes SplashInfo through one shared serializer instance whose descriptor lists five
 * fields: opengjr, flag, logintype, overall and pics. deserialize loops over the element indices
 * the decoder reports and stops at -1. It decodes each field with its matching reader, records the
 * field in bitMask0, and then builds SplashInfo from the mask and values. pics is decoded as a
 * list through PicInfoSerializer, so the nested pictures use that serializer's rules. serialize
 * hands the writing to SplashInfo.write$Self inside an opened and closed structure.
 */
package com.eldero.jmportal.business.launch.data.model;

import java.util.List;

import tb.Intrinsics;

import tf.c_2;
import tf.h_2;

import uf.g_2;

import wf.c1_2;
import wf.d_2;
import wf.g0_2;
import wf.n0_2;
import wf.o1_2;

public final class SplashInfoSerializer implements g0_2 {
    public static final SplashInfoSerializer INSTANCE;
    public static final c1_2 descriptor;
    
    static {
        SplashInfoSerializer splashInfoSerializer = new SplashInfoSerializer();
        INSTANCE = splashInfoSerializer;
        // The count of 5 must match the j registrations below, whose order fixes the indices 0 to
        // 4 that deserialize uses.
        c1_2 serialDescriptor = new c1_2("com.eldero.jmportal.business.launch.data.model.SplashInfo", splashInfoSerializer, 5);
        // opengjr is the only field registered with false, while the other four pass true.
        serialDescriptor.j("opengjr", false);
        serialDescriptor.j("flag", true);
        serialDescriptor.j("logintype", true);
        serialDescriptor.j("overall", true);
        serialDescriptor.j("pics", true);
        descriptor = serialDescriptor;
    }
    
    @Override
    public final c_2[] childSerializers() {
        // The entries follow the index order: n0_2.a for the int opengjr, o1_2.a for the three
        // strings, and a d_2 wrapping PicInfoSerializer for the pics list.
        return new c_2[] {n0_2.a, o1_2.a, o1_2.a, o1_2.a, new d_2(PicInfoSerializer.INSTANCE, 0)};
    }
    
    @Override
    public final Object deserialize(vf.c_2 decoder) {
        Intrinsics.K(decoder, "decoder");
        c1_2 serialDesc = descriptor;
        vf.a_2 beginStructure = decoder.a(serialDesc);
        int decodeSequentially = 1;
        beginStructure.A();
        int bitMask0 = 0;
        int opengjr = 0;
        String flag = null;
        String loginType = null;
        String overall = null;
        Object pics = null;
        // The loop runs until d returns -1. For example, if only opengjr and pics arrive, bitMask0
        // ends as 1 | 16 = 17 and the three strings stay null.
        for (;;) {
            if (decodeSequentially == 0) {
                break;
            }
            int elementIndex = beginStructure.d(serialDesc);
            if (elementIndex != -1) {
                if (elementIndex != 0) {
                    if (elementIndex != 1) {
                        if (elementIndex != 2) {
                            if (elementIndex != 3) {
                                if (elementIndex != 4) {
                                    // An index outside 0..4 throws h_2 carrying that index.
                                    throw new h_2(elementIndex);
                                }
                                // The current pics value is passed in as the element's previous
                                // value. A new d_2 list serializer around
                                // PicInfoSerializer.INSTANCE is built on each read.
                                pics = beginStructure.j(serialDesc, 4, new d_2(PicInfoSerializer.INSTANCE, 0), pics);
                                bitMask0 |= 16;
                            } else {
                                overall = beginStructure.o(serialDesc, 3);
                                bitMask0 |= 8;
                            }
                        } else {
                            loginType = beginStructure.o(serialDesc, 2);
                            bitMask0 |= 4;
                        }
                    } else {
                        flag = beginStructure.o(serialDesc, 1);
                        bitMask0 |= 2;
                    }
                } else {
                    opengjr = beginStructure.u(serialDesc, 0);
                    bitMask0 |= 1;
                }
            } else {
                decodeSequentially = 0;
            }
        }
        // b closes the structure opened by decoder.a once d has returned -1.
        beginStructure.b(serialDesc);
        // pics is cast to List and remains null when index 4 never arrived, in which case bit 16
        // is unset.
        return new SplashInfo(bitMask0, opengjr, flag, loginType, overall, (List)pics, null);
    }
    
    @Override
    public final void serialize(vf.d_2 encoder, Object value) {
        SplashInfo self = (SplashInfo)value;
        Intrinsics.K(encoder, "encoder");
        Intrinsics.K(self, "value");
        c1_2 serialDesc = descriptor;
        vf.b_2 compositeOutput = encoder.a(serialDesc);
        SplashInfo.write$Self(self, compositeOutput, serialDesc);
        compositeOutput.b(serialDesc);
    }
    
    @Override
    public final g_2 getDescriptor() {
        return descriptor;
    }
    
    @Override
    public final c_2[] typeParametersSerializers() {
        return v4.a_2.d;
    }
}
