/*
 * Converts NormalTrackData to and from kotlinx.serialization encoders using one shared instance
 * and a sixteen-element descriptor. deserialize stores each element the decoder reports in a
 * local, sets bit 1 << index in a mask, and passes the mask with all values to the NormalTrackData
 * mask constructor. That constructor throws when a required element is missing and fills defaults
 * for data_iid, site_name, page_name and tragger_time. serialize always writes the twelve required
 * elements and writes the optional ones only when the format asks for defaults or the value
 * differs from its default, so an empty site or page name and a zero trigger time come back as the
 * same defaults.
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
 * Reads and writes NormalTrackData field by field. Element indices 0 to 15 follow the order of the
 * addElement calls below, and deserialize, serialize and childSerializers all depend on that order.
 */
public final class NormalTrackDataSerializer implements GeneratedSerializer {
    public static final NormalTrackDataSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        NormalTrackDataSerializer normalTrackDataSerializer = new NormalTrackDataSerializer();
        INSTANCE = normalTrackDataSerializer;
        // The count of 16 must match the sixteen addElement calls. Adding a field means updating the
        // count, the switch, serialize and childSerializers together.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.eldero.android.sdk.analytics.model.NormalTrackData", normalTrackDataSerializer, 16);
        // The elements flagged false here are exactly those whose bits the NormalTrackData
        // constructor requires through 0x17FF.
        serialDescriptor.addElement("event_code", false);
        serialDescriptor.addElement("event_time", false);
        serialDescriptor.addElement("channel_id", false);
        serialDescriptor.addElement("ecode", false);
        serialDescriptor.addElement("user_id", false);
        serialDescriptor.addElement("age", false);
        serialDescriptor.addElement("sex", false);
        serialDescriptor.addElement("province", false);
        serialDescriptor.addElement("city", false);
        serialDescriptor.addElement("bury_point_type", false);
        serialDescriptor.addElement("version", false);
        // data_iid, site_name, page_name and tragger_time, at indices 11, 13, 14 and 15, are the
        // optional elements.
        serialDescriptor.addElement("data_iid", true);
        serialDescriptor.addElement("device_id", false);
        serialDescriptor.addElement("site_name", true);
        serialDescriptor.addElement("page_name", true);
        // The element name keeps the spelling tragger_time; renaming it changes the key that
        // formats read and write.
        serialDescriptor.addElement("tragger_time", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        // Every decode call passes this descriptor, and the structure stays open until
        // endStructure after the loop.
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        input.decodeSequentially();
        boolean reading = true;
        // Bit mask of the fields that were present in the input
        int seen = 0;
        String eventCode = null;
        String eventTime = null;
        String channelId = null;
        String eCode = null;
        String userId = null;
        String province = null;
        String city = null;
        String version = null;
        String dataIid = null;
        String deviceId = null;
        String siteName = null;
        String pageName = null;
        int age = 0;
        int sex = 0;
        int buryPointType = 0;
        // Primitive locals start at 0 and stay 0 when their element is absent. For the required
        // age, sex and bury_point_type the constructor then rejects the mask, while a missing
        // tragger_time is accepted as 0.
        long triggerTime = 0;
        while (reading) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
                case -1:
                    reading = false;
                    break;
                case 0:
                    eventCode = input.decodeStringElement(serialDesc, 0);
                    // A repeated element overwrites its local and ORs the same bit again, so
                    // repeats leave no trace in the mask.
                    seen |= 1;
                    break;
                case 1:
                    eventTime = input.decodeStringElement(serialDesc, 1);
                    seen |= 2;
                    break;
                case 2:
                    channelId = input.decodeStringElement(serialDesc, 2);
                    seen |= 4;
                    break;
                case 3:
                    eCode = input.decodeStringElement(serialDesc, 3);
                    seen |= 8;
                    break;
                case 4:
                    userId = input.decodeStringElement(serialDesc, 4);
                    seen |= 16;
                    break;
                case 5:
                    age = input.decodeIntElement(serialDesc, 5);
                    seen |= 32;
                    break;
                case 6:
                    sex = input.decodeIntElement(serialDesc, 6);
                    seen |= 64;
                    break;
                case 7:
                    province = input.decodeStringElement(serialDesc, 7);
                    seen |= 128;
                    break;
                case 8:
                    city = input.decodeStringElement(serialDesc, 8);
                    seen |= 256;
                    break;
                case 9:
                    buryPointType = input.decodeIntElement(serialDesc, 9);
                    seen |= 512;
                    break;
                case 10:
                    version = input.decodeStringElement(serialDesc, 10);
                    seen |= 1024;
                    break;
                case 11:
                    dataIid = input.decodeStringElement(serialDesc, 11);
                    // Index 11 sets 2048 = 1 << 11. Input with every element except data_iid and
                    // tragger_time ends with seen = 0xFFFF - 2048 - 32768 = 30719, which passes
                    // the 0x17FF check and gets a fresh UUID.
                    seen |= 2048;
                    break;
                case 12:
                    deviceId = input.decodeStringElement(serialDesc, 12);
                    seen |= 4096;
                    break;
                case 13:
                    siteName = input.decodeStringElement(serialDesc, 13);
                    seen |= 8192;
                    break;
                case 14:
                    pageName = input.decodeStringElement(serialDesc, 14);
                    seen |= 16384;
                    break;
                case 15:
                    // tragger_time is the only long element, read with decodeLongElement.
                    triggerTime = input.decodeLongElement(serialDesc, 15);
                    seen |= 32768;
                    break;
                default:
                    // Other indices, apart from -1, end decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDesc);
        // The mask is passed through unchanged; the constructor performs the required-element
        // check and supplies the defaults.
        return new NormalTrackData(seen, eventCode, eventTime, channelId, eCode, userId, age, sex, province, city, buryPointType, version, dataIid, deviceId, siteName, pageName, triggerTime);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Casting first means a value of another type fails with ClassCastException before the
        // null checks run.
        NormalTrackData data = (NormalTrackData) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(data, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        
        // Indices 0 to 10 and 12 are always written, matching the required bits of 0x17FF.
        output.encodeStringElement(serialDesc, 0, data.eventCode);
        output.encodeStringElement(serialDesc, 1, data.eventTime);
        output.encodeStringElement(serialDesc, 2, data.channelId);
        output.encodeStringElement(serialDesc, 3, data.eCode);
        output.encodeStringElement(serialDesc, 4, data.userId);
        output.encodeIntElement(serialDesc, 5, data.age);
        output.encodeIntElement(serialDesc, 6, data.sex);
        output.encodeStringElement(serialDesc, 7, data.province);
        output.encodeStringElement(serialDesc, 8, data.city);
        output.encodeIntElement(serialDesc, 9, data.buryPointType);
        output.encodeStringElement(serialDesc, 10, data.version);
        // Unless the format asks for defaults, dataIid is compared with a UUID generated now, so
        // it is written whenever it differs from that new string.
        if (output.shouldEncodeElementDefault(serialDesc, 11) || !Intrinsics.areEqual(data.dataIid, UUID.randomUUID().toString())) {
            output.encodeStringElement(serialDesc, 11, data.dataIid);
        }
        output.encodeStringElement(serialDesc, 12, data.deviceId);
        // An empty site name is left out unless output.shouldEncodeElementDefault returns true. The
        // same rule covers an empty page_name and a zero tragger_time below.
        if (output.shouldEncodeElementDefault(serialDesc, 13) || !Intrinsics.areEqual(data.siteName, "")) {
            output.encodeStringElement(serialDesc, 13, data.siteName);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 14) || !Intrinsics.areEqual(data.pageName, "")) {
            output.encodeStringElement(serialDesc, 14, data.pageName);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 15) || data.triggerTime != 0) {
            output.encodeLongElement(serialDesc, 15, data.triggerTime);
        }
        // Closes the structure; elements go out in ascending index order, and skipped optional
        // ones are simply absent.
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // There is one entry per index, in descriptor order. The IntSerializer entries sit at age, sex and
        // bury_point_type, and LongSerializer sits at tragger_time, matching the decodeIntElement and
        // decodeLongElement reads.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // NormalTrackData has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
