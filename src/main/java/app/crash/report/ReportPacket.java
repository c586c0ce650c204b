/*
 * Packet of a type byte, an app key, an app version, a list of ReportDetail entries and an extras
 * map, written and read as tags 0 through 4 on a ByteStream.
 */
package app.crash.report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ReportPacket extends SerializableStruct implements Cloneable {
    /**
     * Shared read templates, created lazily by the first readFrom call and kept for later ones.
     */
    public static ArrayList defaultPackets;
    public static HashMap defaultExtras;
    public byte type = 0;
    public String appKey = "";
    public String appVersion = "";
    public ArrayList packets = null;
    public Map extras = null;

    public ReportPacket() {
    }

    @Override
    public final void writeTo(ByteStream byteStream) {
        // Null fields other than the type byte are skipped on write.
        byteStream.writeByte(this.type, 0);
        String str = this.appKey;
        if (str != null) {
            byteStream.writeString(str, 1);
        }
        String str2 = this.appVersion;
        if (str2 != null) {
            byteStream.writeString(str2, 2);
        }
        ArrayList arrayList = this.packets;
        if (arrayList != null) {
            byteStream.writeList(3, arrayList);
        }
        Map map = this.extras;
        if (map != null) {
            byteStream.writeMap(map, 4);
        }
    }

    @Override
    public final void readFrom(ByteStream byteStream) {
        this.type = byteStream.readByte(this.type, 0, true);
        this.appKey = byteStream.readString(1, false);
        this.appVersion = byteStream.readString(2, false);
        // The template list holds one ReportDetail and serves as the template for tag 3;
        // defaultExtras likewise holds one pair of empty strings for tag 4.
        if (defaultPackets == null) {
            ArrayList arrayList = new ArrayList();
            defaultPackets = arrayList;
            ReportDetail r2 = new ReportDetail();
            arrayList.add(r2);
        }
        this.packets = (ArrayList) byteStream.read(defaultPackets, 3, false);
        if (defaultExtras == null) {
            HashMap hashMap = new HashMap();
            defaultExtras = hashMap;
            hashMap.put("", "");
        }
        this.extras = (Map) byteStream.read(defaultExtras, 4, false);
    }

    @Override
    public final void appendFields(StringBuilder sb, int i) {
    }
}
