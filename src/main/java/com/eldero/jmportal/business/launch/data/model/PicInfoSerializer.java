/*
 * Reads and writes SplashInfo.PicInfo through one shared serializer instance. The static block
 * builds the descriptor, which registers the fields id, text, link and pic in index order.
 * deserialize reads element indices until it gets -1, stores each value and sets one bit per field
 * in bitMask0. It then passes the mask and the values to the PicInfo constructor. serialize opens
 * a structure, lets PicInfo.write$Self write the fields, and then closes it.
 */
package com.eldero.jmportal.business.launch.data.model;

import tb.Intrinsics;

import tf.c_2;
import tf.h_2;

import uf.g_2;

import vf.d_2;

import wf.c1_2;
import wf.g0_2;
import wf.o1_2;
import wf.s0_2;

public final class PicInfoSerializer implements g0_2 {
    public static final PicInfoSerializer INSTANCE;
    public static final c1_2 descriptor;
    
    static {
        PicInfoSerializer picInfoSerializer = new PicInfoSerializer();
        INSTANCE = picInfoSerializer;
        // The element count of 4 must match the four j calls below. Their order fixes the indices
        // that deserialize switches on: id 0, text 1, link 2, pic 3.
        c1_2 serialDescriptor = new c1_2("com.eldero.jmportal.business.launch.data.model.SplashInfo.PicInfo", picInfoSerializer, 4);
        serialDescriptor.j("id", true);
        serialDescriptor.j("text", true);
        serialDescriptor.j("link", true);
        serialDescriptor.j("pic", true);
        descriptor = serialDescriptor;
    }
    
    @Override
    public final c_2[] childSerializers() {
        // One serializer per field, in descriptor index order: s0_2.a for the long id at index 0
        // and o1_2.a for the three string fields.
        return new c_2[] {s0_2.a, o1_2.a, o1_2.a, o1_2.a};
    }
    
    @Override
    public final Object deserialize(vf.c_2 decoder) {
        Intrinsics.K(decoder, "decoder");
        c1_2 serialDesc = descriptor;
        vf.a_2 beginStructure = decoder.a(serialDesc);
        int decodeSequentially = 1;
        beginStructure.A();
        int bitMask0 = 0;
        String text = null;
        String link = null;
        String pic = null;
        long id = 0L;
        // The loop keeps decoding until d returns -1. For example, if only text and pic arrive,
        // bitMask0 ends as 2 | 8 = 10 and id and link keep their initial values of 0 and null.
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
                                // Any index outside 0..3 throws h_2 carrying that index.
                                throw new h_2(elementIndex);
                            }
                            pic = beginStructure.o(serialDesc, 3);
                            bitMask0 |= 8;
                        } else {
                            link = beginStructure.o(serialDesc, 2);
                            bitMask0 |= 4;
                        }
                    } else {
                        text = beginStructure.o(serialDesc, 1);
                        bitMask0 |= 2;
                    }
                } else {
                    id = beginStructure.B(serialDesc, 0);
                    bitMask0 |= 1;
                }
            } else {
                decodeSequentially = 0;
            }
        }
        // b closes the structure opened by decoder.a, and it runs only after the loop has seen -1.
        beginStructure.b(serialDesc);
        // The mask tells the constructor which of the four values were actually read.
        return new SplashInfo.PicInfo(bitMask0, id, text, link, pic, null);
    }
    
    @Override
    public final void serialize(d_2 encoder, Object value) {
        SplashInfo.PicInfo self = (SplashInfo.PicInfo)value;
        Intrinsics.K(encoder, "encoder");
        Intrinsics.K(self, "value");
        c1_2 serialDesc = descriptor;
        vf.b_2 compositeOutput = encoder.a(serialDesc);
        // write$Self writes the fields between the a call that opens the structure and the b call
        // that closes it.
        SplashInfo.PicInfo.write$Self(self, compositeOutput, serialDesc);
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
