/*
 * Converts GatewayResponse to and from its four serialized elements, success, code, msg and data,
 * indexed 0 to 3. deserialize reads elements in whatever order the decoder reports them, records
 * which indices appeared in a bitmask, and passes that mask with the values to the GatewayResponse
 * constructor. serialize wraps GatewayResponse.write$Self between beginStructure and endStructure.
 * INSTANCE is created first because the descriptor is built with a reference to it.
 */
package jags.serial;

import com.eldero.jmportal.base.data.model.jags.GatewayResponse;
import com.xiaomi.push.service.g2_2;

import kotlinsupport.KotlinHelpers;

import serialcore.KSerializer;
import serialcore.UnknownFieldException;

import serialdescriptors.SerialDescriptor;

import serialencoding.CompositeDecoder;
import serialencoding.CompositeEncoder;
import serialencoding.Decoder;
import serialencoding.Encoder;

import serialinternal.BooleanSerializer;
import serialinternal.GeneratedSerializer;
import serialinternal.IntSerializer;
import serialinternal.PluginGeneratedSerialDescriptor;
import serialinternal.StringSerializer;

import v4.Lifecycles;

public final class GatewayResponseSerializer implements GeneratedSerializer {
    public static final GatewayResponseSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        GatewayResponseSerializer gatewayResponseSerializer = new GatewayResponseSerializer();
        INSTANCE = gatewayResponseSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.eldero.jmportal.base.data.model.jags.GatewayResponse", gatewayResponseSerializer, 4);
        pluginGeneratedSerialDescriptor.addElement("success", false);
        pluginGeneratedSerialDescriptor.addElement("code", false);
        // msg and data are added as optional elements, and success and code as required ones.
        pluginGeneratedSerialDescriptor.addElement("msg", true);
        pluginGeneratedSerialDescriptor.addElement("data", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // serialinternal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Array order must follow the descriptor indices; msg and data share a string serializer
        // passed through g2_2.U.
        return new KSerializer[]{BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, g2_2.U(StringSerializer.INSTANCE), g2_2.U(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KotlinHelpers.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        boolean success = false;
        int code = 0;
        // Bit i is set once element i is read: input carrying only success and msg yields 1 | 4 =
        // 5, and unread fields keep false, 0 or null.
        int seenMask = 0;
        String msg = null;
        String data = null;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // The decoder returns -1 once no elements remain.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                success = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                code = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                seenMask |= 2;
            } else if (index == 2) {
                // If msg appears twice, the later value replaces the earlier one, which is passed
                // in as the previous value.
                msg = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, msg);
                seenMask |= 4;
            } else {
                if (index != 3) {
                    // Any index outside 0 to 3 aborts decoding instead of being skipped.
                    throw new UnknownFieldException(index);
                }
                data = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, data);
                seenMask |= 8;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The trailing null fills the constructor's final parameter.
        return new GatewayResponse(seenMask, success, code, msg, data, null);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        GatewayResponse value = (GatewayResponse) obj;
        KotlinHelpers.checkNotNullParameter(encoder, "encoder");
        KotlinHelpers.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // write$Self decides which fields are written; this method only opens and closes the
        // structure around it.
        GatewayResponse.write$Self(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override // serialinternal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return Lifecycles.EMPTY_SERIALIZERS;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
