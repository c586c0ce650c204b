/*
 * Converts CrashTrackData to and from kotlinx.serialization encoders through one shared instance
 * and a descriptor built once in the static block. deserialize loops over the element indices the
 * decoder reports, keeps each value in a local and sets one bit per index, then passes the bit
 * mask with all fifteen values to the CrashTrackData constructor. serialize writes the elements in
 * ascending index order: fourteen of them always, and data_iid after a default check. The
 * descriptor, the switch cases, the encode calls and childSerializers all depend on the same index
 * order, so a change to one must be mirrored in the others.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.*;
import kotlinx.serialization.internal.*;
import java.util.UUID;



/**
 * Reads and writes CrashTrackData. Element indices 0 to 14 follow the addElement calls below,
 * and the switch, serialize and childSerializers all use the same order.
 */
public final class CrashTrackDataSerializer implements GeneratedSerializer {

    /**
     * The instance is created before the descriptor because the descriptor is constructed with it
     * as its owning serializer.
     */
    public static final CrashTrackDataSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;
    static {
        CrashTrackDataSerializer crashTrackDataSerializer = new CrashTrackDataSerializer();
        INSTANCE = crashTrackDataSerializer;
        // The element count of 15 has to equal the number of addElement calls that follow.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.eldero.android.sdk.analytics.model.CrashTrackData", crashTrackDataSerializer, 15);
        serialDescriptor.addElement("fileAttrCode", false);
        // Index 1 is the only element flagged optional (true); every other element is flagged
        // required.
        serialDescriptor.addElement("attr[data_iid]", true);
        serialDescriptor.addElement("attr[user_id]", false);
        serialDescriptor.addElement("attr[event_code]", false);
        serialDescriptor.addElement("attr[event_time]", false);
        serialDescriptor.addElement("attr[client_name]", false);
        serialDescriptor.addElement("attr[version]", false);
        serialDescriptor.addElement("attr[device_id]", false);
        serialDescriptor.addElement("attr[system_name]", false);
        serialDescriptor.addElement("attr[device_brand]", false);
        serialDescriptor.addElement("attr[model_version]", false);
        serialDescriptor.addElement("attr[system_version]", false);
        serialDescriptor.addElement("attr[error_type]", false);
        serialDescriptor.addElement("attr[net_work]", false);
        serialDescriptor.addElement("attr[channel_id]", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {

        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        // Every element read passes this same descriptor, and the structure opened here is closed
        // by endStructure after the loop.
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        input.decodeSequentially();
        boolean decoderFlag = true;
        String fileAttrCode = null;
        String dataIid = null;
        String userId = null;
        String eventCode = null;
        String eventTime = null;
        String clientName = null;
        String version = null;
        String deviceId = null;
        String systemName = null;
        String deviceBrand = null;
        String modelVersion = null;
        String systemVersion = null;
        // error_type is the only int element; if it is absent the local stays 0 and its bit 0x1000
        // stays clear.
        int errorType = 0;
        String network = null;
        String channelId = null;
        // Bit mask of the fields that were present in the input
        int idx = 0;
        while (decoderFlag) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE, meaning the decoder has no more elements, so
                // the loop stops.
                case -1:
                    decoderFlag = false;
                    break;
                case 0:
                    fileAttrCode = input.decodeStringElement(serialDesc, 0);
                    // Index i sets bit 1 << i. For input holding only fileAttrCode, attr[user_id]
                    // and attr[error_type], the mask ends as 1 | 4 | 0x1000 = 0x1005. A repeated
                    // element overwrites its local and ORs the same bit again.
                    idx |= 1;
                    break;
                case 1:
                    dataIid = input.decodeStringElement(serialDesc, 1);
                    idx |= 2;
                    break;
                case 2:
                    userId = input.decodeStringElement(serialDesc, 2);
                    idx |= 4;
                    break;
                case 3:
                    eventCode = input.decodeStringElement(serialDesc, 3);
                    idx |= 8;
                    break;
                case 4:
                    eventTime = input.decodeStringElement(serialDesc, 4);
                    idx |= 16;
                    break;
                case 5:
                    clientName = input.decodeStringElement(serialDesc, 5);
                    idx |= 32;
                    break;
                case 6:
                    version = input.decodeStringElement(serialDesc, 6);
                    idx |= 64;
                    break;
                case 7:
                    deviceId = input.decodeStringElement(serialDesc, 7);
                    idx |= 0x80;
                    break;
                case 8:
                    systemName = input.decodeStringElement(serialDesc, 8);
                    idx |= 0x100;
                    break;
                case 9:
                    deviceBrand = input.decodeStringElement(serialDesc, 9);
                    idx |= 0x200;
                    break;
                case 10:
                    modelVersion = input.decodeStringElement(serialDesc, 10);
                    idx |= 0x400;
                    break;
                case 11:
                    systemVersion = input.decodeStringElement(serialDesc, 11);
                    idx |= 0x800;
                    break;
                case 12:
                    errorType = input.decodeIntElement(serialDesc, 12);
                    idx |= 0x1000;
                    break;
                case 13:
                    network = input.decodeStringElement(serialDesc, 13);
                    idx |= 0x2000;
                    break;
                case 14:
                    channelId = input.decodeStringElement(serialDesc, 14);
                    idx |= 0x4000;
                    break;
                default:
                    // Any index outside 0 to 14, other than -1, ends decoding with an exception
                    // that carries that index.
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(serialDesc);
        // deserialize itself enforces no required elements; the mask is passed through unchanged,
        // and the arguments follow index order.
        return new CrashTrackData(idx, fileAttrCode, dataIid, userId, eventCode, eventTime, clientName, version, deviceId, systemName, deviceBrand, modelVersion, systemVersion, errorType, network, channelId);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast runs before the null checks, so a value of another type fails with
        // ClassCastException.
        CrashTrackData data = (CrashTrackData) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(data, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        
        output.encodeStringElement(serialDesc, 0, data.fileAttrCode);
        // Unless the format asks for defaults, dataIid is compared with a UUID generated at this
        // moment, so it is written whenever it differs from that new string.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(data.dataIid, UUID.randomUUID().toString())) {
            output.encodeStringElement(serialDesc, 1, data.dataIid);
        }

        output.encodeStringElement(serialDesc, 2, data.userId);
        output.encodeStringElement(serialDesc, 3, data.eventCode);
        output.encodeStringElement(serialDesc, 4, data.eventTime);
        output.encodeStringElement(serialDesc, 5, data.clientName);
        output.encodeStringElement(serialDesc, 6, data.version);
        output.encodeStringElement(serialDesc, 7, data.deviceId);
        output.encodeStringElement(serialDesc, 8, data.systemName);

        output.encodeStringElement(serialDesc, 9, data.deviceBrand);
        output.encodeStringElement(serialDesc, 10, data.modelVersion);
        output.encodeStringElement(serialDesc, 11, data.systemVersion);
        // Index 12 is written as an int, matching decodeIntElement and the IntSerializer at the
        // same index.
        output.encodeIntElement(serialDesc, 12, data.errorType);
        output.encodeStringElement(serialDesc, 13, data.network);
        output.encodeStringElement(serialDesc, 14, data.channelId);
        // Closes the structure after index 14, the last element written.
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // There is one entry per index. The single IntSerializer at index 12 matches the int error_type.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE
                , StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // CrashTrackData has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
