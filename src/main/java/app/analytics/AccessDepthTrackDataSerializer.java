package app.analytics;

import java.util.UUID;

import tf.h_2;

import vf.a_2;
import vf.b_2;
import vf.c_2;
import vf.d_2;

import app.chucker.z5_2;

import wf.c1_2;
import wf.g0_2;
import wf.n0_2;
import wf.o1_2;

public final class AccessDepthTrackDataSerializer implements g0_2 {
    public static final AccessDepthTrackDataSerializer instance = new AccessDepthTrackDataSerializer();

    public static final c1_2 descriptor;

    static {
        // Element indices here must match the switch cases, the mask bits and the constructor
        // order. Only data_iid is flagged true, and it is the only field the data class fills
        // itself when absent.
        final c1_2 serialDescriptor = new c1_2("com.eldero.android.sdk.analytics.model.AccessDepthTrackData", instance, 7);
        serialDescriptor.j("user_id", false);
        serialDescriptor.j("data_iid", true);
        serialDescriptor.j("event_code", false);
        serialDescriptor.j("event_time", false);
        serialDescriptor.j("version", false);
        serialDescriptor.j("use_time", false);
        serialDescriptor.j("channel_id", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(c_2 decoder) {
        tb.a_2.K(decoder, "decoder");
        c1_2 serialDesc = descriptor;
        a_2 input = decoder.a(serialDesc);
        input.A();
        String version = null;
        boolean reading = true;
        // Each element read sets bit 1 << index. Example: every element except data_iid gives
        // 1+4+8+16+32+64 = 125, the required set.
        int mask = 0;
        int useTime = 0;
        String eventCode = null;
        String dataIid = null;
        String userId = null;
        String eventTime = null;
        String channelId = null;
        while (reading) {
            // -1 ends the object. Any index outside 0 to 6 is rejected through h_2.
            int index = input.d(serialDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    userId = input.o(serialDesc, 0);
                    mask |= 1;
                    break;
                case 1:
                    dataIid = input.o(serialDesc, 1);
                    mask |= 2;
                    break;
                case 2:
                    eventCode = input.o(serialDesc, 2);
                    mask |= 4;
                    break;
                case 3:
                    eventTime = input.o(serialDesc, 3);
                    mask |= 8;
                    break;
                case 4:
                    version = input.o(serialDesc, 4);
                    mask |= 16;
                    break;
                case 5:
                    // use_time is the only int element; all the others are read as strings.
                    useTime = input.u(serialDesc, 5);
                    mask |= 32;
                    break;
                case 6:
                    channelId = input.o(serialDesc, 6);
                    mask |= 64;
                    break;
                default:
                    throw new h_2(index);
            }
        }
        input.b(serialDesc);
        // A missing required element is not caught here; the data constructor checks the mask and
        // throws.
        return new AccessDepthTrackData(mask, userId, dataIid, eventCode, eventTime, version, useTime, channelId);
    }

    @Override
    public final void serialize(d_2 encoder, Object value) {
        AccessDepthTrackData trackData = (AccessDepthTrackData) value;
        tb.a_2.K(encoder, "encoder");
        tb.a_2.K(trackData, "value");
        c1_2 serialDesc = descriptor;
        b_2 output = encoder.a(serialDesc);
        tb.a_2.K(output, "output");
        tb.a_2.K(serialDesc, "serialDesc");
        // The output must be a z5_2; any other implementation fails here with ClassCastException.
        z5_2 jsonOutput = (z5_2) output;
        jsonOutput.G(serialDesc, 0, trackData.userId);
        // If output.d returns false, data_iid is still written unless it equals a freshly
        // generated UUID string.
        boolean shouldEncode = output.d(serialDesc);
        String dataIid = trackData.dataIid;
        boolean writeDataIid = false;
        if (shouldEncode) {
            writeDataIid = true;
        } else {
            String uuid = UUID.randomUUID().toString();
            tb.a_2.J(uuid, "randomUUID().toString()");
            if (!tb.a_2.s(dataIid, uuid)) {
                writeDataIid = true;
            }
        }
        if (writeDataIid) {
            jsonOutput.G(serialDesc, 1, dataIid);
        }
        jsonOutput.G(serialDesc, 2, trackData.eventCode);
        jsonOutput.G(serialDesc, 3, trackData.eventTime);
        jsonOutput.G(serialDesc, 4, trackData.version);
        // D takes the index before the value, unlike G.
        jsonOutput.D(5, trackData.useTime, serialDesc);
        jsonOutput.G(serialDesc, 6, trackData.channelId);
        output.b(serialDesc);
    }

    @Override // wf.g0_2
    public final tf.c_2[] childSerializers() {
        o1_2 stringSerializer = o1_2.a;
        // Order follows the element indices: index 5 is the int serializer and the rest are
        // strings.
        return new tf.c_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, n0_2.a, stringSerializer};
    }

    @Override
    public final uf.g_2 getDescriptor() {
        return descriptor;
    }

    @Override // wf.g0_2
    public final tf.c_2[] typeParametersSerializers() {
        return v4.a_2.d;
    }
}
