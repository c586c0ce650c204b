/*
 * Reads and writes VersionUpdateData with kotlinx.serialization as four required elements: the
 * strings hasnew and downloadurl, a nullable string frequency, and a nested updatemsg handled by
 * UpdateMsgSerializer. deserialize gathers the elements by index into locals and a presence
 * bitmask, then builds VersionUpdateData from them. serialize delegates to
 * VersionUpdateData.write$Self between beginStructure and endStructure. Descriptor order fixes the
 * indices shared by childSerializers and deserialize.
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

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class VersionUpdateDataSerializer implements GeneratedSerializer {
    public static final VersionUpdateDataSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 2, frequency, is the only entry wrapped by g2_2.U, which matches the nullable
        // decode used for it in deserialize. Index 3 reuses the UpdateMsgSerializer singleton.
        return new KSerializer[]{stringSerializer, stringSerializer, g2_2.U(stringSerializer), UpdateMsgSerializer.INSTANCE};
    }

    static {
        // The descriptor takes INSTANCE as an argument, so the singleton is created first. The
        // count of 4 must equal the number of addElement calls.
        VersionUpdateDataSerializer versionUpdateDataSerializer = new VersionUpdateDataSerializer();
        INSTANCE = versionUpdateDataSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.eldero.jmportal.business.versionupdate.data.model.VersionUpdateData", versionUpdateDataSerializer, 4);
        // false marks every element required. hasnew is declared as a string element, not a
        // boolean.
        pluginGeneratedSerialDescriptor.addElement("hasnew", false);
        pluginGeneratedSerialDescriptor.addElement("downloadurl", false);
        pluginGeneratedSerialDescriptor.addElement("frequency", false);
        pluginGeneratedSerialDescriptor.addElement("updatemsg", false);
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
        // Nullable and nested values are held as Object until the final casts, and all locals
        // start as null.
        Object frequency = null;
        Object updateMsg = null;
        String downloadUrl = null;
        String hasNew = null;
        boolean decoding = true;
        // bit per element that was present in the input
        int seenMask = 0;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // Any value other than -1 (CompositeDecoder.DECODE_DONE) is an element index; -1 ends
            // the loop in the else branch.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    hasNew = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    seenMask |= 1;
                } else if (decodeElementIndex == 1) {
                    downloadUrl = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    seenMask |= 2;
                } else if (decodeElementIndex == 2) {
                    // Unlike the other three elements, frequency may be an explicit null.
                    frequency = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, frequency);
                    seenMask |= 4;
                } else if (decodeElementIndex == 3) {
                    // updatemsg is decoded as non-null through UpdateMsgSerializer, with the
                    // current value passed as previousValue. A repeated key is decoded again and
                    // assigned to the local.
                    updateMsg = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 3, UpdateMsgSerializer.INSTANCE, updateMsg);
                    seenMask |= 8;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            } else {
                decoding = false;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // A seenMask of 15 means all four elements were read. For input lacking frequency the mask
        // is 1 | 2 | 8 = 11, and frequency stays null.
        return new VersionUpdateData(seenMask, hasNew, downloadUrl, (String) frequency, (VersionUpdateData.UpdateMsg) updateMsg, null);
    }

    @Override // kotlinx.serialization.KSerializer
    public final void serialize(Encoder encoder, Object value) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The model's write$Self emits the fields into the structure opened just above.
        VersionUpdateData.write$Self((VersionUpdateData) value, beginStructure, pluginGeneratedSerialDescriptor);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return v4.a_2.d;
    }
}
