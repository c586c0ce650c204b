/*
 * Reads and writes VersionUpdateData.UpdateMsg with kotlinx.serialization as two non-null strings,
 * newversion and prompt, both marked required in the descriptor. deserialize reads the elements by
 * index and records each read in a bitmask. It then passes both strings and the mask to the
 * UpdateMsg constructor. serialize hands the opened encoder to UpdateMsg.write$Self.
 */
package com.eldero.jmportal.business.versionupdate.data.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class UpdateMsgSerializer implements GeneratedSerializer {
    public static final UpdateMsgSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Both elements share one StringSerializer instance, and their positions match descriptor
        // indices 0 and 1.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    static {
        // INSTANCE must exist first because the descriptor is built around it. The descriptor's
        // element count of 2 must match the number of addElement calls.
        UpdateMsgSerializer updateMsgSerializer = new UpdateMsgSerializer();
        INSTANCE = updateMsgSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.eldero.jmportal.business.versionupdate.data.model.VersionUpdateData.UpdateMsg", updateMsgSerializer, 2);
        // false marks both elements required. The serial name is the lowercase newversion, while
        // the local variable is newVersion.
        pluginGeneratedSerialDescriptor.addElement("newversion", false);
        pluginGeneratedSerialDescriptor.addElement("prompt", false);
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
        // Each local stays null if its element never appears. For example, input holding only
        // newversion gives seenMask 1 and a null prompt.
        String prompt = null;
        String newVersion = null;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE. Any index other than -1, 0 or 1 throws
            // UnknownFieldException.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // decodeStringElement reads a non-null string, and a repeated key overwrites the
                // earlier value.
                newVersion = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                seenMask |= 1;
            } else if (decodeElementIndex == 1) {
                prompt = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                seenMask |= 2;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // A seenMask of 3 means both required elements were read.
        return new VersionUpdateData.UpdateMsg(seenMask, newVersion, prompt, null);
    }

    @Override // kotlinx.serialization.KSerializer
    public final void serialize(Encoder encoder, Object value) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // write$Self writes the fields, and endStructure must follow it to close the structure.
        VersionUpdateData.UpdateMsg.write$Self((VersionUpdateData.UpdateMsg) value, beginStructure, pluginGeneratedSerialDescriptor);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return v4.a_2.d;
    }
}
