/*
 * Converts AccessDepthTrackData to and from kotlinx-serialization's structured form under the wire
 * names user_id to channel_id. deserialize reads elements in whatever order the decoder reports
 * and records each seen index as a bit. It leaves the required-field check and the data_iid
 * default to the data class's mask constructor. serialize writes the seven elements in index order
 * and may skip data_iid. The descriptor's element indices, the switch cases, the encode calls and
 * childSerializers all use the same 0 to 6 order; changing one alone would attach values to the
 * wrong names.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.*;
import kotlinx.serialization.internal.*;
import java.util.UUID;





public final class AccessDepthTrackDataSerializer implements GeneratedSerializer {
    /**
     * Must stay above the static block: static initialisers run top to bottom, so instance is
     * non-null when the block passes it to the descriptor; moved below, the descriptor would
     * receive null.
     */
    public static final AccessDepthTrackDataSerializer instance = new AccessDepthTrackDataSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.eldero.android.sdk.analytics.model.AccessDepthTrackData", instance, 7);
        // The second argument of addElement marks an element optional; only data_iid is, matching
        // the 125 mask in AccessDepthTrackData that omits bit 1.
        serialDescriptor.addElement("user_id", false);
        serialDescriptor.addElement("data_iid", true);
        serialDescriptor.addElement("event_code", false);
        serialDescriptor.addElement("event_time", false);
        serialDescriptor.addElement("version", false);
        serialDescriptor.addElement("use_time", false);
        serialDescriptor.addElement("channel_id", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        input.decodeSequentially();
        String version = null;
        boolean reading = true;
        // Bit k is set when element k is read. Example: input with all seven keys gives 0x7f;
        // input without data_iid gives 0x7d, which still passes the constructor's check.
        int mask = 0;
        int useTime = 0;
        String eventCode = null;
        String dataIid = null;
        String userId = null;
        String eventTime = null;
        String channelId = null;
        while (reading) {
            // -1 ends the object. Any index outside 0 to 6 is rejected with UnknownFieldException.
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                // A repeated key is decoded again: the later value replaces the earlier one, and
                // its bit is simply set again.
                case 0:
                    userId = input.decodeStringElement(serialDesc, 0);
                    mask |= 1;
                    break;
                case 1:
                    dataIid = input.decodeStringElement(serialDesc, 1);
                    mask |= 2;
                    break;
                case 2:
                    eventCode = input.decodeStringElement(serialDesc, 2);
                    mask |= 4;
                    break;
                case 3:
                    eventTime = input.decodeStringElement(serialDesc, 3);
                    mask |= 8;
                    break;
                case 4:
                    version = input.decodeStringElement(serialDesc, 4);
                    mask |= 16;
                    break;
                case 5:
                    useTime = input.decodeIntElement(serialDesc, 5);
                    mask |= 32;
                    break;
                case 6:
                    channelId = input.decodeStringElement(serialDesc, 6);
                    mask |= 64;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before the object is built, so a missing required field is
        // reported only after the whole input has been consumed.
        input.endStructure(serialDesc);
        return new AccessDepthTrackData(mask, userId, dataIid, eventCode, eventTime, version, useTime, channelId);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AccessDepthTrackData trackData = (AccessDepthTrackData) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(trackData, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        
        output.encodeStringElement(serialDesc, 0, trackData.userId);
        // If output.shouldEncodeElementDefault returns false, data_iid is still written unless it
        // equals a freshly generated UUID string.
        boolean shouldEncode = output.shouldEncodeElementDefault(serialDesc, 1);
        String dataIid = trackData.dataIid;
        boolean writeDataIid = false;
        if (shouldEncode) {
            writeDataIid = true;
        } else {
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
            if (!Intrinsics.areEqual(dataIid, uuid)) {
                writeDataIid = true;
            }
        }
        if (writeDataIid) {
            output.encodeStringElement(serialDesc, 1, dataIid);
        }
        output.encodeStringElement(serialDesc, 2, trackData.eventCode);
        output.encodeStringElement(serialDesc, 3, trackData.eventTime);
        output.encodeStringElement(serialDesc, 4, trackData.version);
        // use_time is the one int element, written with encodeIntElement.
        output.encodeIntElement(serialDesc, 5, trackData.useTime);
        output.encodeStringElement(serialDesc, 6, trackData.channelId);
        output.endStructure(serialDesc);
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // One serializer per element in index order; position 5 is IntSerializer for use_time, and
        // every other position is StringSerializer.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the shared static descriptor, the same object deserialize and serialize pass to
        // every element call.
        return descriptor;
    }

    @Override // GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // Empty because AccessDepthTrackData has no type parameters.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
