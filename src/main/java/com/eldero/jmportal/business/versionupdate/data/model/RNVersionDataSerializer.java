/*
 * Reads and writes the RNVersionData object nested in RNVersionUpdateResponse with
 * kotlinx.serialization, as six nullable string elements that are all marked optional. The static
 * block builds the singleton and its descriptor. deserialize walks the elements by index into
 * locals and passes them, with a bitmask of which were present, to the RNVersionData constructor.
 * serialize delegates field writing to RNVersionData.write$Self. Element order in the descriptor
 * fixes the indices used by childSerializers and deserialize.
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

public final class RNVersionDataSerializer implements GeneratedSerializer {
    public static final RNVersionDataSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Holds one entry per element in descriptor order, from weexOffline through androidUrl,
        // each built from StringSerializer. Reordering this array without also reordering the
        // descriptor would pair elements with the wrong serializer.
        return new KSerializer[]{g2_2.U(stringSerializer), g2_2.U(stringSerializer), g2_2.U(stringSerializer), g2_2.U(stringSerializer), g2_2.U(stringSerializer), g2_2.U(stringSerializer)};
    }

    static {
        // INSTANCE is set before the descriptor is built because the descriptor takes the
        // serializer itself as an argument. The count of 6 must equal the number of addElement
        // calls.
        RNVersionDataSerializer rNVersionDataSerializer = new RNVersionDataSerializer();
        INSTANCE = rNVersionDataSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.eldero.jmportal.business.versionupdate.data.model.RNVersionUpdateResponse.RNVersionData", rNVersionDataSerializer, 6);
        // The true flag marks each element optional, so input may leave any of them out. The order
        // of the addElement calls defines indices 0 to 5.
        pluginGeneratedSerialDescriptor.addElement("weexOffline", true);
        pluginGeneratedSerialDescriptor.addElement("flag", true);
        pluginGeneratedSerialDescriptor.addElement("zipUrl", true);
        pluginGeneratedSerialDescriptor.addElement("buildType", true);
        pluginGeneratedSerialDescriptor.addElement("weeksVersion", true);
        pluginGeneratedSerialDescriptor.addElement("androidUrl", true);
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
        Object androidUrl = null;
        Object weeksVersion = null;
        Object buildType = null;
        Object zipUrl = null;
        Object flag = null;
        Object weexOffline = null;
        // Bit i of seenMask marks element i as read. For example, input holding only zipUrl and
        // androidUrl gives 4 | 32 = 36, and the other four locals stay null.
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (decodeElementIndex) {
                // -1 is CompositeDecoder.DECODE_DONE, which is returned once no elements remain.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // The current value is passed as previousValue. If a key repeats, the later
                    // decode is assigned to the local.
                    weexOffline = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, weexOffline);
                    seenMask |= 1;
                    break;
                case 1:
                    flag = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, flag);
                    seenMask |= 2;
                    break;
                case 2:
                    zipUrl = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, zipUrl);
                    seenMask |= 4;
                    break;
                case 3:
                    buildType = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, buildType);
                    seenMask |= 8;
                    break;
                case 4:
                    weeksVersion = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, weeksVersion);
                    seenMask |= 16;
                    break;
                case 5:
                    androidUrl = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, StringSerializer.INSTANCE, androidUrl);
                    seenMask |= 32;
                    break;
                default:
                    // Any index outside 0 to 5 is rejected rather than skipped.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // The six locals are cast back to String; each one is null if its element was absent or
        // was decoded as null.
        return new RNVersionUpdateResponse.RNVersionData(seenMask, (String) weexOffline, (String) flag, (String) zipUrl, (String) buildType, (String) weeksVersion, (String) androidUrl, null);
    }

    @Override // kotlinx.serialization.KSerializer
    public final void serialize(Encoder encoder, Object value) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // write$Self on the model emits the fields, and the beginStructure and endStructure calls
        // must wrap it in that order.
        RNVersionUpdateResponse.RNVersionData.write$Self((RNVersionUpdateResponse.RNVersionData) value, beginStructure, pluginGeneratedSerialDescriptor);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return v4.a_2.d;
    }
}
