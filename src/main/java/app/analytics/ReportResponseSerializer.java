package app.analytics;

import tf.h_2;

import vf.a_2;
import vf.b_2;
import vf.c_2;
import vf.d_2;

import app.chucker.z5_2;

import wf.c1_2;
import wf.g0_2;
import wf.o1_2;

public final class ReportResponseSerializer implements g0_2 {
    public static final ReportResponseSerializer instance = new ReportResponseSerializer();

    public static final c1_2 descriptor;

    static {
        // All three elements are flagged false, and ReportResponse2 rejects any missing one.
        final c1_2 serialDescriptor = new c1_2("com.eldero.android.sdk.analytics.model.ReportResponse", instance, 3);
        serialDescriptor.j("code", false);
        serialDescriptor.j("message", false);
        serialDescriptor.j("success", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(c_2 decoder) {
        tb.a_2.K(decoder, "decoder");
        c1_2 serialDesc = descriptor;
        a_2 input = decoder.a(serialDesc);
        input.A();
        String code = null;
        String message = null;
        boolean success = false;
        // code sets bit 1, message bit 2 and success bit 4; a complete response gives 7.
        int mask = 0;
        boolean ok = true;
        while (ok) {
            int flag = input.d(serialDesc);
            if (flag == -1) {
                ok = false;
            } else if (flag == 0) {
                code = input.o(serialDesc, 0);
                mask |= 1;
            } else if (flag == 1) {
                message = input.o(serialDesc, 1);
                mask |= 2;
            } else if (flag == 2) {
                success = input.n(serialDesc, 2);
                mask |= 4;
            } else {
                // Any index other than -1 to 2 is rejected through h_2.
                throw new h_2(flag);
            }
        }
        input.b(serialDesc);
        // The constructor takes success first and the mask second, which is not the field order.
        return new ReportResponse2(success, mask, code, message);
    }

    @Override
    public final void serialize(d_2 encoder, Object value) {
        ReportResponse2 response = (ReportResponse2) value;
        tb.a_2.K(encoder, "encoder");
        tb.a_2.K(response, "value");
        c1_2 serialDesc = descriptor;
        b_2 output = encoder.a(serialDesc);
        tb.a_2.K(output, "output");
        tb.a_2.K(serialDesc, "serialDesc");
        // The output must be a z5_2; any other implementation fails here with ClassCastException.
        z5_2 jsonOutput = (z5_2) output;
        jsonOutput.G(serialDesc, 0, response.code);
        jsonOutput.G(serialDesc, 1, response.message);
        // success is written with A, the boolean writer, at index 2.
        jsonOutput.A(serialDesc, 2, response.success);
        output.b(serialDesc);
    }

    @Override // wf.g0_2
    public final tf.c_2[] childSerializers() {
        o1_2 stringSerializer = o1_2.a;
        return new tf.c_2[]{stringSerializer, stringSerializer, wf.g_2.a};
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
