/*
 * Builds a z0_2 protobuf message from a v0_2 keyset. It first copies the keyset-level u() value.
 * Then, for each u0_2 entry in list order, it copies four values into a new y0_2 entry and appends
 * that entry to the result. Every write to a builder's message b is preceded by builder.c(), and
 * a() yields the finished message, so any added field must keep that c-then-write order.
 */
package crypto.kms;

import com.google.crypto.tink.shaded.protobuf.z_2;

import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;

import app.proto.g1_2;
import app.proto.o0_2;
import app.proto.u0_2;
import app.proto.v0_2;
import app.proto.y0_2;
import app.proto.z0_2;

public abstract class KeysetConverter {

    public static final int DEFAULT_FLAGS = 0;

    public static z0_2 toProto(
            final v0_2 keyset) {
        final
        z_2 builder = z0_2.s();
        builder.c();
        z0_2.p(
                (z0_2) builder.b, keyset.u());
        final
        List<u0_2> keyList = (List<u0_2>) keyset.t();
        final
        Iterator<u0_2> it = keyList.iterator();
        while (it.hasNext()) {
            final
            u0_2 key = it.next();
            final
            z_2 ksBuilder = y0_2.u();
            ksBuilder.c();
            y0_2.p((y0_2) ksBuilder.b, key.t().u());
            final
            o0_2 keyStatus = key.w();
            ksBuilder.c();
            y0_2.r((y0_2) ksBuilder.b, keyStatus);

            final
            g1_2 prefixType = key.v();
            ksBuilder.c();
            y0_2.q((y0_2) ksBuilder.b, prefixType);

            final
            int klVal = key.u();
            ksBuilder.c();
            y0_2.s((y0_2) ksBuilder.b, klVal);

            // Each entry is finished with a() before it is appended, and the next key gets a fresh
            // builder from y0_2.u().
            final
            y0_2 ks = (y0_2) ksBuilder.a();
            builder.c();
            z0_2.q((z0_2) builder.b, ks);
        }
        final z0_2 ksf = (z0_2) builder.a();
        return ksf;
    }

    static {
        Charset.forName("UTF-8");
    }
}
