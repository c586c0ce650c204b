package app.analytics;

import java.util.UUID;

import app.chucker.z5_2;

import wf.c1_2;
import wf.o1_2;

/**
 * Reads and writes NormalTrackData field by field. Element indices 0 to 15 follow the order of the
 * j calls below, and deserialize, serialize and childSerializers all depend on that order.
 */
public final class NormalTrackDataSerializer implements wf.g0_2 {
    public static final NormalTrackDataSerializer INSTANCE;
    public static final c1_2 descriptor;

    static {
        NormalTrackDataSerializer normalTrackDataSerializer = new NormalTrackDataSerializer();
        INSTANCE = normalTrackDataSerializer;
        // The count of 16 must match the sixteen j calls. Adding a field means updating the count,
        // the switch, serialize and childSerializers together.
        c1_2 serialDescriptor = new c1_2("com.eldero.android.sdk.analytics.model.NormalTrackData", normalTrackDataSerializer, 16);
        serialDescriptor.j("event_code", false);
        serialDescriptor.j("event_time", false);
        serialDescriptor.j("channel_id", false);
        serialDescriptor.j("ecode", false);
        serialDescriptor.j("user_id", false);
        serialDescriptor.j("age", false);
        serialDescriptor.j("sex", false);
        serialDescriptor.j("province", false);
        serialDescriptor.j("city", false);
        serialDescriptor.j("bury_point_type", false);
        serialDescriptor.j("version", false);
        // Only data_iid, site_name, page_name and tragger_time are marked optional.
        // NormalTrackData rejects input that lacks any of the others.
        serialDescriptor.j("data_iid", true);
        serialDescriptor.j("device_id", false);
        serialDescriptor.j("site_name", true);
        serialDescriptor.j("page_name", true);
        // The key is spelled tragger_time, and that exact string goes on the wire, so renaming it
        // breaks existing data.
        serialDescriptor.j("tragger_time", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(vf.c_2 decoder) {
        tb.a_2.K(decoder, "decoder");
        c1_2 serialDesc = descriptor;
        vf.a_2 input = decoder.a(serialDesc);
        input.A();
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
        // Absent fields keep these starting values here. The constructor then picks the real
        // defaults from the mask.
        int age = 0;
        int sex = 0;
        int buryPointType = 0;
        long triggerTime = 0;
        while (reading) {
            // Index n sets bit 1 shl n in the mask, so index 11 sets 2048. An index of -1 ends the
            // loop.
            int index = input.d(serialDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    eventCode = input.o(serialDesc, 0);
                    seen |= 1;
                    break;
                case 1:
                    eventTime = input.o(serialDesc, 1);
                    seen |= 2;
                    break;
                case 2:
                    channelId = input.o(serialDesc, 2);
                    seen |= 4;
                    break;
                case 3:
                    eCode = input.o(serialDesc, 3);
                    seen |= 8;
                    break;
                case 4:
                    userId = input.o(serialDesc, 4);
                    seen |= 16;
                    break;
                case 5:
                    age = input.u(serialDesc, 5);
                    seen |= 32;
                    break;
                case 6:
                    sex = input.u(serialDesc, 6);
                    seen |= 64;
                    break;
                case 7:
                    province = input.o(serialDesc, 7);
                    seen |= 128;
                    break;
                case 8:
                    city = input.o(serialDesc, 8);
                    seen |= 256;
                    break;
                case 9:
                    buryPointType = input.u(serialDesc, 9);
                    seen |= 512;
                    break;
                case 10:
                    version = input.o(serialDesc, 10);
                    seen |= 1024;
                    break;
                case 11:
                    dataIid = input.o(serialDesc, 11);
                    seen |= 2048;
                    break;
                case 12:
                    deviceId = input.o(serialDesc, 12);
                    seen |= 4096;
                    break;
                case 13:
                    siteName = input.o(serialDesc, 13);
                    seen |= 8192;
                    break;
                case 14:
                    pageName = input.o(serialDesc, 14);
                    seen |= 16384;
                    break;
                case 15:
                    triggerTime = input.B(serialDesc, 15);
                    seen |= 32768;
                    break;
                // Any index outside 0 to 15 is rejected rather than skipped.
                default:
                    throw new tf.h_2(index);
            }
        }
        input.b(serialDesc);
        return new NormalTrackData(seen, eventCode, eventTime, channelId, eCode, userId, age, sex, province, city, buryPointType, version, dataIid, deviceId, siteName, pageName, triggerTime);
    }

    @Override
    public final void serialize(vf.d_2 encoder, Object value) {
        NormalTrackData data = (NormalTrackData) value;
        tb.a_2.K(encoder, "encoder");
        tb.a_2.K(data, "value");
        c1_2 serialDesc = descriptor;
        vf.b_2 output = encoder.a(serialDesc);
        tb.a_2.K(output, "output");
        tb.a_2.K(serialDesc, "serialDesc");
        // The output is assumed to be a z5_2. Any other encoder output fails here with
        // ClassCastException.
        z5_2 jsonOutput = (z5_2) output;
        jsonOutput.G(serialDesc, 0, data.eventCode);
        jsonOutput.G(serialDesc, 1, data.eventTime);
        jsonOutput.G(serialDesc, 2, data.channelId);
        jsonOutput.G(serialDesc, 3, data.eCode);
        jsonOutput.G(serialDesc, 4, data.userId);
        jsonOutput.D(5, data.age, serialDesc);
        jsonOutput.D(6, data.sex, serialDesc);
        jsonOutput.G(serialDesc, 7, data.province);
        jsonOutput.G(serialDesc, 8, data.city);
        jsonOutput.D(9, data.buryPointType, serialDesc);
        jsonOutput.G(serialDesc, 10, data.version);
        // The default is a freshly generated random UUID, so the stored id practically never
        // equals it and data_iid is written in practice.
        if (output.d(serialDesc) || !tb.a_2.s(data.dataIid, UUID.randomUUID().toString())) {
            jsonOutput.G(serialDesc, 11, data.dataIid);
        }
        jsonOutput.G(serialDesc, 12, data.deviceId);
        // An empty site name is left out unless output.d returns true. The same rule covers an
        // empty page_name and a zero tragger_time below.
        if (output.d(serialDesc) || !tb.a_2.s(data.siteName, "")) {
            jsonOutput.G(serialDesc, 13, data.siteName);
        }
        if (output.d(serialDesc) || !tb.a_2.s(data.pageName, "")) {
            jsonOutput.G(serialDesc, 14, data.pageName);
        }
        if (output.d(serialDesc) || data.triggerTime != 0) {
            jsonOutput.E(serialDesc, 15, data.triggerTime);
        }
        output.b(serialDesc);
    }

    @Override
    public final tf.c_2[] childSerializers() {
        // There is one entry per index, in descriptor order. The n0_2 entries sit at age, sex and
        // bury_point_type, and s0_2 sits at tragger_time, matching the u and B reads.
        return new tf.c_2[]{o1_2.a, o1_2.a, o1_2.a, o1_2.a, o1_2.a, wf.n0_2.a, wf.n0_2.a, o1_2.a, o1_2.a, wf.n0_2.a, o1_2.a, o1_2.a, o1_2.a, o1_2.a, o1_2.a, wf.s0_2.a};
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
