/*
 * Report entry written and read as tagged fields 0 through 7 on a ByteStream; appendFields adds
 * nothing, so its toString is always empty.
 */
package app.crash.report;

import java.util.HashMap;
import java.util.Map;

public final class ReportDetail extends SerializableStruct {
    /**
     * One-entry map of empty strings, handed to read as the template for the extras field at tag
     * 5.
     */
    public static final HashMap defaultMap = new HashMap<>();
    public long timestamp = 0;
    public byte type = 0;
    public String tag = "";
    public String name = "";
    public String content = "";
    public Map extras = null;
    public String source = "";
    public boolean enabled = true;
    static {
        defaultMap.put("", "");
    }

    public ReportDetail() {
    }

    @Override
    public final void writeTo(ByteStream byteStream) {
        byteStream.writeLong(0, this.timestamp);
        byteStream.writeByte(this.type, 1);
        String str = this.tag;
        // Null strings and a null extras map are left out of the stream rather than written.
        if (str != null) {
            byteStream.writeString(str, 2);
        }
        String str2 = this.name;
        if (str2 != null) {
            byteStream.writeString(str2, 3);
        }
        String str3 = this.content;
        if (str3 != null) {
            byteStream.writeString(str3, 4);
        }
        Map map = this.extras;
        if (map != null) {
            byteStream.writeMap(map, 5);
        }
        String str4 = this.source;
        if (str4 != null) {
            byteStream.writeString(str4, 6);
        }
        // The boolean is stored as byte 1 or 0 at tag 7.
        byteStream.writeByte((byte) (this.enabled ? 1 : 0), 7);
    }

    @Override
    public final void readFrom(ByteStream byteStream) {
        // Only tags 0 and 1 are read with the required flag; the rest are optional, matching the
        // fields that writeTo may omit. Any nonzero byte at tag 7 reads back as enabled.
        this.timestamp = byteStream.readLong(this.timestamp, 0, true);
        this.type = byteStream.readByte(this.type, 1, true);
        this.tag = byteStream.readString(2, false);
        this.name = byteStream.readString(3, false);
        this.content = byteStream.readString(4, false);
        this.extras = (Map) byteStream.read(defaultMap, 5, false);
        this.source = byteStream.readString(6, false);
        this.enabled = byteStream.readByte((byte) 0, 7, false) != 0;
    }

    @Override
    public final void appendFields(StringBuilder sb, int i) {
    }
}
