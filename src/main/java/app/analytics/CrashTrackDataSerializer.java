package app.analytics;

import java.util.UUID;

import app.chucker.z5_2;

import wf.c1_2;
import wf.o1_2;

/**
 * Reads and writes CrashTrackData. Element indices 0 to 14 follow the j calls below, and the
 * switch, serialize and childSerializers all use the same order.
 */
public final class CrashTrackDataSerializer implements wf.g0_2 {

    public static final CrashTrackDataSerializer INSTANCE;
    public static final c1_2 descriptor;
    static {
        CrashTrackDataSerializer crashTrackDataSerializer = new CrashTrackDataSerializer();
        INSTANCE = crashTrackDataSerializer;
        // There are fifteen elements. Every key except fileAttrCode uses the attr[...] form, and
        // these strings are the exact wire keys.
        c1_2 serialDescriptor = new c1_2("com.eldero.android.sdk.analytics.model.CrashTrackData", crashTrackDataSerializer, 15);
        serialDescriptor.j("fileAttrCode", false);
        // attr[data_iid] is the only element marked optional. Its mask bit is 2.
        serialDescriptor.j("attr[data_iid]", true);
        serialDescriptor.j("attr[user_id]", false);
        serialDescriptor.j("attr[event_code]", false);
        serialDescriptor.j("attr[event_time]", false);
        serialDescriptor.j("attr[client_name]", false);
        serialDescriptor.j("attr[version]", false);
        serialDescriptor.j("attr[device_id]", false);
        serialDescriptor.j("attr[system_name]", false);
        serialDescriptor.j("attr[device_brand]", false);
        serialDescriptor.j("attr[model_version]", false);
        serialDescriptor.j("attr[system_version]", false);
        serialDescriptor.j("attr[error_type]", false);
        serialDescriptor.j("attr[net_work]", false);
        serialDescriptor.j("attr[channel_id]", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(vf.c_2 decoder) {

        tb.a_2.K(decoder, "decoder");
        c1_2 serialDesc = descriptor;
        vf.a_2 input = decoder.a(serialDesc);
        input.A();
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
        int errorType = 0;
        String network = null;
        String channelId = null;
        // Bit mask of the fields that were present in the input
        int idx = 0;
        while (decoderFlag) {
            // Index n sets bit 1 shl n, so index 12 sets 0x1000. An index of -1 ends the loop, and
            // unknown indices throw.
            int index = input.d(serialDesc);
            switch (index) {
                case -1:
                    decoderFlag = false;
                    break;
                case 0:
                    fileAttrCode = input.o(serialDesc, 0);
                    idx |= 1;
                    break;
                case 1:
                    dataIid = input.o(serialDesc, 1);
                    idx |= 2;
                    break;
                case 2:
                    userId = input.o(serialDesc, 2);
                    idx |= 4;
                    break;
                case 3:
                    eventCode = input.o(serialDesc, 3);
                    idx |= 8;
                    break;
                case 4:
                    eventTime = input.o(serialDesc, 4);
                    idx |= 16;
                    break;
                case 5:
                    clientName = input.o(serialDesc, 5);
                    idx |= 32;
                    break;
                case 6:
                    version = input.o(serialDesc, 6);
                    idx |= 64;
                    break;
                case 7:
                    deviceId = input.o(serialDesc, 7);
                    idx |= 0x80;
                    break;
                case 8:
                    systemName = input.o(serialDesc, 8);
                    idx |= 0x100;
                    break;
                case 9:
                    deviceBrand = input.o(serialDesc, 9);
                    idx |= 0x200;
                    break;
                case 10:
                    modelVersion = input.o(serialDesc, 10);
                    idx |= 0x400;
                    break;
                case 11:
                    systemVersion = input.o(serialDesc, 11);
                    idx |= 0x800;
                    break;
                case 12:
                    // error_type is the only int element. Every other element is read and written
                    // as a string.
                    errorType = input.u(serialDesc, 12);
                    idx |= 0x1000;
                    break;
                case 13:
                    network = input.o(serialDesc, 13);
                    idx |= 0x2000;
                    break;
                case 14:
                    channelId = input.o(serialDesc, 14);
                    idx |= 0x4000;
                    break;
                default:
                    throw new tf.h_2(index);
            }
        }

        input.b(serialDesc);
        return new CrashTrackData(idx, fileAttrCode, dataIid, userId, eventCode, eventTime, clientName, version, deviceId, systemName, deviceBrand, modelVersion, systemVersion, errorType, network, channelId);
    }

    @Override
    public final void serialize(vf.d_2 encoder, Object value) {
        CrashTrackData data = (CrashTrackData) value;
        tb.a_2.K(encoder, "encoder");
        tb.a_2.K(data, "value");
        c1_2 serialDesc = descriptor;
        vf.b_2 output = encoder.a(serialDesc);
        tb.a_2.K(output, "output");
        tb.a_2.K(serialDesc, "serialDesc");
        // The output must be a z5_2. Other encoder outputs fail here with ClassCastException.
        z5_2 jsonOutput = (z5_2) output;
        jsonOutput.G(serialDesc, 0, data.fileAttrCode);
        // The default is a fresh random UUID, so the comparison practically always differs and
        // data_iid is written in practice.
        if (output.d(serialDesc) || !tb.a_2.s(data.dataIid, UUID.randomUUID().toString())) {
            jsonOutput.G(serialDesc, 1, data.dataIid);
        }

        // All remaining elements are written unconditionally.
        jsonOutput.G(serialDesc, 2, data.userId);
        jsonOutput.G(serialDesc, 3, data.eventCode);
        jsonOutput.G(serialDesc, 4, data.eventTime);
        jsonOutput.G(serialDesc, 5, data.clientName);
        jsonOutput.G(serialDesc, 6, data.version);
        jsonOutput.G(serialDesc, 7, data.deviceId);
        jsonOutput.G(serialDesc, 8, data.systemName);

        jsonOutput.G(serialDesc, 9, data.deviceBrand);
        jsonOutput.G(serialDesc, 10, data.modelVersion);
        jsonOutput.G(serialDesc, 11, data.systemVersion);
        jsonOutput.D(12, data.errorType, serialDesc);
        jsonOutput.G(serialDesc, 13, data.network);
        jsonOutput.G(serialDesc, 14, data.channelId);
        output.b(serialDesc);
    }

    @Override
    public final tf.c_2[] childSerializers() {
        // There is one entry per index. The single n0_2 at index 12 matches the int error_type.
        return new tf.c_2[]{o1_2.a, o1_2.a, o1_2.a
                , o1_2.a, o1_2.a, o1_2.a, o1_2.a, o1_2.a, o1_2.a, o1_2.a, o1_2.a, o1_2.a, wf.n0_2.a, o1_2.a, o1_2.a};
    }

    @Override
    public final uf.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final tf.c_2[] typeParametersSerializers() {
        return v4.a_2.d;
    }
}
