/*
 * Converts AgreementResponse to and from the serialization format: a Boolean success, an Int code
 * and a nullable data element handled by AgreementDataSerializer. It follows the same pattern as
 * the data serializer, with a static descriptor of three optional elements, a decode loop that
 * sets one presence bit per element, and serialize handing field output to
 * AgreementResponse.write$Self. Decoding data runs AgreementDataSerializer.deserialize nested
 * inside this structure.
 */
package com.eldero.jmportal.business.agreement.data.model;

import com.xiaomi.push.service.g2_2;

import intrinsics.Intrinsics;

import serialization.KSerializer;
import serialization.UnknownFieldException;

import descriptors.RouteSpec;

import v4.Lifecycles;

import encoding.CompositeDecoder;
import encoding.Decoder;
import encoding.Encoder;
import encoding.SerialEncoder;

import serializers.BooleanSerializer;
import serializers.GeneratedSerializer;
import serializers.IntSerializer;
import serializers.PluginGeneratedSerialDescriptor;

public final class AgreementResponseSerializer implements GeneratedSerializer {
    public static final AgreementResponseSerializer INSTANCE = new AgreementResponseSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final RouteSpec getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return Lifecycles.EMPTY_SERIALIZERS;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order is success, code, data, matching descriptor indices 0, 1 and 2; only data goes
        // through g2_2.U.
        return new KSerializer[]{BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, g2_2.U(AgreementDataSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder dec = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        dec.decodeSequentially();
        Object data = null;
        boolean success = false;
        // If success or code is missing they stay false and 0; only the mask bits 1 and 2 tell
        // that apart from an explicit false or 0.
        int code = 0;
        // one bit per element that was present in the input
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            // Example: input with success and data but no code sets bits 1 and 4, giving seenMask
            // 5 while code stays 0.
            int j = dec.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (j) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    success = dec.decodeBooleanElement(pluginGeneratedSerialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    code = dec.decodeIntElement(pluginGeneratedSerialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    // The current data value, null on the first read, goes in as the previous
                    // value; a null data element still sets bit 4.
                    data = dec.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, AgreementDataSerializer.INSTANCE, data);
                    seenMask |= 4;
                    break;
                default:
                    // An index other than -1, 0, 1 or 2 aborts decoding with UnknownFieldException
                    // before endStructure.
                    throw new UnknownFieldException(j);
            }
        }
        dec.endStructure(pluginGeneratedSerialDescriptor);
        // The cast to AgreementData accepts null when data was absent or explicitly null.
        return new AgreementResponse(seenMask, success, code, (AgreementResponse.AgreementData) data, null);
    }

    @Override
    public final void serialize(SerialEncoder encoder, Object value) {
        // A null response passes the cast and fails the non-null check below; any other type
        // throws ClassCastException here.
        AgreementResponse response = (AgreementResponse) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(response, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        Encoder enc = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // write$Self writes the fields; this method only opens and closes the structure around it.
        AgreementResponse.write$Self(response, enc, pluginGeneratedSerialDescriptor);
        enc.endStructure(pluginGeneratedSerialDescriptor);
    }

    static {
        // 3 must match the addElement calls below and the length of childSerializers.
        PluginGeneratedSerialDescriptor plugin = new PluginGeneratedSerialDescriptor("com.eldero.jmportal.business.agreement.data.model.AgreementResponse", INSTANCE, 3);
        plugin.addElement("success", true);
        plugin.addElement("code", true);
        plugin.addElement("data", true);
        descriptor = plugin;
    }
}
