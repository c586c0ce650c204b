/*
 * Describes JMUBAConfigOptions as eleven named elements and converts it both ways. deserialize
 * loops over element indices from the decoder, stores each value in a local and sets bit k of flag
 * for element k. It then passes flag, the eleven values and a trailing null to a
 * JMUBAConfigOptions constructor. serialize passes the object, the value returned by encoder.a and
 * descriptor to JMUBAConfigOptions.write$Self. The element names in the static block, the switch
 * cases and the childSerializers array share one index order, from enableLog at 0 to enableSdk at
 * 10.
 */
package app.analytics;

import com.eldero.android.sdk.analytics.config.JMUBAConfigOptions;

import tf.h_2;

import vf.a_2;
import vf.b_2;
import vf.c_2;
import vf.d_2;

import wf.c1_2;
import wf.g0_2;
import wf.o1_2;

public final class JMUBAConfigOptionsSerializer implements g0_2 {
    /**
     * Static and shared: getDescriptor returns it, and deserialize and serialize pass it on every
     * element call.
     */
    public static final c1_2 descriptor;

    static {
        JMUBAConfigOptionsSerializer serializer = new JMUBAConfigOptionsSerializer();
        // The count 11 equals the number of element names added below.
        c1_2 pluginGeneratedSerialDescriptor = new c1_2("com.eldero.android.sdk.analytics.config.JMUBAConfigOptions", serializer, 11);
        pluginGeneratedSerialDescriptor.j("enableLog", false);
        pluginGeneratedSerialDescriptor.j("serverUrl", false);
        pluginGeneratedSerialDescriptor.j("channelID", false);
        pluginGeneratedSerialDescriptor.j("siteName", false);
        pluginGeneratedSerialDescriptor.j("siteId", false);
        pluginGeneratedSerialDescriptor.j("appName", false);
        pluginGeneratedSerialDescriptor.j("appVersion", false);
        // The last four names are registered with true as the second argument, and the first seven
        // with false.
        pluginGeneratedSerialDescriptor.j("enableTrackAppStart", true);
        pluginGeneratedSerialDescriptor.j("enableTrackAppViewScreen", true);
        pluginGeneratedSerialDescriptor.j("enableAutoTrackAppCrash", true);
        pluginGeneratedSerialDescriptor.j("enableSdk", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(c_2 decoder) {
        tb.a_2.K(decoder, "decoder");
        c1_2 serialDesc = descriptor;
        a_2 input = decoder.a(serialDesc);
        input.A();
        // Locals start at false, null or 0, so an element missing from the input reaches the
        // constructor with that value and a clear bit in flag.
        boolean ok = true;
        boolean enableLog = false;
        String serverUrl = null;
        String channelID = null;
        String siteName = null;
        String siteId = null;
        String appName = null;
        String appVersion = null;
        boolean enableTrackAppStart = false;
        boolean enableTrackAppViewScreen = false;
        boolean enableAutoTrackAppCrash = false;
        boolean enableSdk = false;
        // Example: input with only enableLog and serverUrl sets bits 0 and 1, so flag = 0b11 = 3;
        // all eleven elements give 0b11111111111 = 2047.
        int flag = 0;
        while (ok) {
            // -1 ends the loop; for any index outside 0 to 10, a new h_2 built from that index is
            // thrown.
            int n = input.d(serialDesc);
            switch (n) {
                case -1: {
                    ok = false;
                    break;
                }
                case 0: {
                    // Indices 0 and 7 to 10 go to boolean locals, and indices 1 to 6 go to String
                    // locals.
                    enableLog = input.n(serialDesc, 0);
                    flag |= 0b1;
                    break;
                }
                case 1: {
                    serverUrl = input.o(serialDesc, 1);
                    flag |= 0b10;
                    break;
                }
                case 2: {
                    channelID = input.o(serialDesc, 2);
                    flag |= 0b100;
                    break;
                }
                case 3: {
                    siteName = input.o(serialDesc, 3);
                    flag |= 0b1000;
                    break;
                }
                case 4: {
                    siteId = input.o(serialDesc, 4);
                    flag |= 0b10000;
                    break;
                }
                case 5: {
                    appName = input.o(serialDesc, 5);
                    flag |= 0b100000;
                    break;
                }
                case 6: {
                    appVersion = input.o(serialDesc, 6);
                    flag |= 0b1000000;
                    break;
                }
                case 7: {
                    enableTrackAppStart = input.n(serialDesc, 7);
                    flag |= 0b10000000;
                    break;
                }
                case 8: {
                    enableTrackAppViewScreen = input.n(serialDesc, 8);
                    flag |= 0b100000000;
                    break;
                }
                case 9: {
                    enableAutoTrackAppCrash = input.n(serialDesc, 9);
                    flag |= 0b1000000000;
                    break;
                }
                case 10: {
                    enableSdk = input.n(serialDesc, 10);
                    flag |= 0b10000000000;
                    break;
                }
                default: {
                    throw new h_2(n);
                }
            }
        }
        input.b(serialDesc);
        return new JMUBAConfigOptions(flag, enableLog, serverUrl, channelID, siteName, siteId, appName, appVersion, enableTrackAppStart, enableTrackAppViewScreen, enableAutoTrackAppCrash, enableSdk, null);
    }

    @Override
    public final void serialize(d_2 encoder, Object obj) {
        JMUBAConfigOptions options = (JMUBAConfigOptions) obj;
        tb.a_2.K(encoder, "encoder");
        tb.a_2.K(options, "value");
        c1_2 serialDesc = descriptor;
        b_2 output = encoder.a(serialDesc);
        JMUBAConfigOptions.write$Self(options, output, serialDesc);
        output.b(serialDesc);
    }

    @Override // wf.g0_2
    public final tf.c_2[] childSerializers() {
        wf.g_2 booleanSerializer = wf.g_2.a;
        o1_2 stringSerializer = o1_2.a;
        // Entries follow element order: positions 0 and 7 to 10 hold wf.g_2.a and positions 1 to 6
        // hold o1_2.a, matching where deserialize keeps booleans and Strings.
        return new tf.c_2[]{booleanSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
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
