/*
 * Reads and writes RNVersionUpdateResponse with kotlinx.serialization as three optional elements:
 * a boolean success, an int code, and a nullable data object decoded by RNVersionDataSerializer.
 * deserialize collects the elements by index into locals plus a presence bitmask and builds the
 * response from them. serialize brackets RNVersionUpdateResponse.write$Self between beginStructure
 * and endStructure.
 */
package com.eldero.jmportal.business.versionupdate.data.model;

import com.xiaomi.push.service.g2_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RNVersionUpdateResponseSerializer implements GeneratedSerializer {
    public static final RNVersionUpdateResponseSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // The order matches descriptor indices 0 to 2, and the data element reuses the
        // RNVersionDataSerializer singleton.
        return new KSerializer[]{BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, g2_2.U(RNVersionDataSerializer.INSTANCE)};
    }

    static {
        // The singleton is created before the descriptor because the descriptor needs it as an
        // argument. The count of 3 must equal the number of addElement calls below.
        RNVersionUpdateResponseSerializer rNVersionUpdateResponseSerializer = new RNVersionUpdateResponseSerializer();
        INSTANCE = rNVersionUpdateResponseSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.eldero.jmportal.business.versionupdate.data.model.RNVersionUpdateResponse", rNVersionUpdateResponseSerializer, 3);
        // All three elements are marked optional, so input may omit any of them.
        pluginGeneratedSerialDescriptor.addElement("success", true);
        pluginGeneratedSerialDescriptor.addElement("code", true);
        pluginGeneratedSerialDescriptor.addElement("data", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        beginStructure.decodeSequentially();
        boolean decoding = true;
        // bit per element that was present in the input
        int seenMask = 0;
        Object data = null;
        // These values are used if an element is absent: success stays false, code stays 0 and
        // data stays null. For example, input with only code 200 yields seenMask 2 and success
        // false.
        boolean success = false;
        int code = 0;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 (CompositeDecoder.DECODE_DONE) ends the loop, and any index above 2 throws
            // UnknownFieldException.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                success = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 0);
                seenMask |= 1;
            } else if (decodeElementIndex == 1) {
                code = beginStructure.decodeIntElement(pluginGeneratedSerialDescriptor, 1);
                seenMask |= 2;
            } else if (decodeElementIndex == 2) {
                // data is nullable, so an explicit null is accepted and leaves data null.
                data = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, RNVersionDataSerializer.INSTANCE, data);
                seenMask |= 4;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // The nested data arrives as Object and is cast to RNVersionData. A seenMask of 7 means
        // all three elements were read.
        return new RNVersionUpdateResponse(seenMask, success, code, (RNVersionUpdateResponse.RNVersionData) data, null);
    }

    @Override // kotlinx.serialization.KSerializer
    public final void serialize(Encoder encoder, Object value) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Field output is delegated to the model's write$Self, which needs the encoder already
        // opened for this descriptor.
        RNVersionUpdateResponse.write$Self((RNVersionUpdateResponse) value, beginStructure, pluginGeneratedSerialDescriptor);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return v4.a_2.d;
    }
}
