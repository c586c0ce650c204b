/*
 * Base for request packets whose body maps the key "detail" to serialized bytes in one of two
 * layouts: encodedDetails holds the bytes directly, while legacyDetails wraps them in a map keyed
 * by a type signature. decodeDetail picks the layout by whether encodedDetails is set. It reads
 * the bytes back through the shared ByteStream using charset and stores the result in
 * decodedDetails.
 */
package app.crash.report;

import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class PackedResponse {
    public final HashMap cache;

    public HashMap legacyDetails = new HashMap();
    public String charset;
    public HashMap encodedDetails;
    public final HashMap decodedDetails;
    public final ByteStream buffer;

    public PackedResponse() {
        new HashMap();
        this.cache = new HashMap();
        charset = "GBK";
        new ByteStream(0, 0);
        encodedDetails = null;
        decodedDetails = new HashMap();
        buffer = new ByteStream(0, 0);
    }

    /**
     * Returns null when the active layout lacks "detail"; once a result is stored in
     * decodedDetails, later calls return it without reading again.
     */
    public final Object decodeDetail(ReadTarget target) {
        HashMap encoded = this.encodedDetails;
        HashMap decoded = this.decodedDetails;
        ByteStream stream = this.buffer;

        if (encoded != null) {
            if (!encoded.containsKey("detail")) {
                return null;
            }
            if (decoded.containsKey("detail")) {
                return decoded.get("detail");
            }

            byte[] data = (byte[]) this.encodedDetails.get("detail");

            try {
                // The shared stream is cleared, pointed at a fresh wrap of the bytes and read at
                // tag 0 as required, which is the tag RequestCodec.encode writes.
                ByteBuffer byteBuffer = stream.byteBuffer;
                if (byteBuffer != null) {
                    ((Buffer) byteBuffer).clear();
                }
                stream.byteBuffer = ByteBuffer.wrap(data);
                stream.setCharset(this.charset);

                Object result = stream.read(target, 0, true);
                // A null result is not stored here, so the next call reads again.
                if (result != null) {
                    decoded.put("detail", (Serializable) result);
                }
                return result;
            } catch (Exception e) {
                throw new androidx.fragment.app.z_2(e);
            }
        } else {
            if (!legacyDetails.containsKey("detail")) {
                return null;
            }
            if (decoded.containsKey("detail")) {
                return decoded.get("detail");
            }

            // Only the first nested entry is read; its type-signature key is ignored, and an empty
            // map leaves data as an empty array.
            HashMap nested = (HashMap) legacyDetails.get("detail");
            byte[] data = new byte[0];
            for (Map.Entry entry : (Set<Map.Entry>) nested.entrySet()) {
                entry.getKey();
                data = (byte[]) entry.getValue();
                break;
            }

            try {
                ByteBuffer byteBuffer = stream.byteBuffer;
                if (byteBuffer != null) {
                    ((Buffer) byteBuffer).clear();
                }
                stream.byteBuffer = ByteBuffer.wrap(data);
                stream.setCharset(this.charset);

                Object result = stream.read(target, 0, true);
                decoded.put("detail", (Serializable) result);
                return result;
            } catch (Exception e) {
                throw new androidx.fragment.app.z_2(e);
            }
        }
    }
}
