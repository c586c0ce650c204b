/*
 * Encodes and decodes length-prefixed request packets around a RequestHeader. encode serializes
 * one value into the "detail" entry. It stores raw bytes when a version-3 map has been decoded,
 * and by default stores them inside a map keyed by a type signature such as "map<string,int32>".
 * serialize writes the detail map as the header payload and prefixes the header bytes with their
 * total length. decode reverses this and fills encodedDetails for version 3 or legacyDetails
 * otherwise, which PackedResponse.decodeDetail then reads.
 */
package app.crash.report;

import java.lang.reflect.Array;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RequestCodec extends PackedResponse {
    /**
     * Lazily built read templates for the payload: a map of string to bytes for version 3, and a
     * map of string to a nested string-to-bytes map otherwise.
     */
    public static HashMap defaultPackets;
    public static HashMap defaultDetails;
    public final RequestHeader header = new RequestHeader();

    /**
     * Version 2 makes serialize write legacyDetails; encode also writes there as long as
     * encodedDetails stays null.
     */
    public RequestCodec() {
        this.header.version = 2;
    }

    public final void encode(Object obj) {
        Object key = obj;
        Object temp;
        // encodedDetails is non-null only after decode has read a version-3 header; in that case
        // the value's bytes are stored directly with no type signature.
        if (this.encodedDetails != null) {
            if (key instanceof Set) {
                throw new IllegalArgumentException("can not support Set");
            }

            ByteStream stream = new ByteStream(1, 0);
            stream.setCharset(this.charset);
            stream.write(key, 0);

            byte[] buffer = BufferUtils.toByteArray(stream.byteBuffer);
            this.encodedDetails.put("detail", buffer);
            return;
        }

        if (key instanceof Set) {
            throw new IllegalArgumentException("can not support Set");
        }

        ByteStream stream = new ByteStream(1, 0);
        stream.setCharset(this.charset);
        stream.write(key, 0);

        byte[] buffer = BufferUtils.toByteArray(stream.byteBuffer);
        HashMap childMap = new HashMap(1);
        ArrayList types = new ArrayList(1);

        // Collect the class names of the value and its nested first elements
        for (Object current = key; ; current = temp) {
            // Each step follows the first element. A non-empty byte[] or List adds java.util.List
            // and moves to element 0. A non-empty Map adds java.util.Map plus its first key's
            // class and moves to that key's value. Empty containers add "?" placeholders and a
            // leaf adds its class name. Arrays other than byte[] throw, and a mixed collection is
            // described only by its first entry.
            if (current.getClass().isArray()) {
                if (!current.getClass().getComponentType().toString().equals("byte")) {
                    throw new IllegalArgumentException("only byte[] is supported");
                }

                if (Array.getLength(current) > 0) {
                    types.add("java.util.List");
                    temp = Array.get(current, 0);
                    continue;
                } else {
                    types.add("Array");
                    types.add("?");
                }
            } else if (current instanceof Array) {
                throw new IllegalArgumentException("can not support Array, please use List");
            } else if (current instanceof List) {
                types.add("java.util.List");
                List list = (List) current;
                if (list.size() > 0) {
                    temp = list.get(0);
                    continue;
                } else {
                    types.add("?");
                }
            } else if (current instanceof Map) {
                types.add("java.util.Map");
                Map map = (Map) current;
                if (map.size() > 0) {
                    Object firstKey = map.keySet().iterator().next();
                    temp = map.get(firstKey);
                    types.add(firstKey.getClass().getName());
                    continue;
                } else {
                    types.add("?");
                    types.add("?");
                }
            } else {
                types.add(current.getClass().getName());
            }
            break;
        }

        // Java names become wire names, for example java.lang.Integer to int32 and java.lang.Long
        // to int64; Character throws, and unmatched names such as "?" or "Array" pass through
        // unchanged.
        StringBuffer buffer2 = new StringBuffer();
        for (int i = 0; i < types.size(); i++) {
            String typeName = (String) types.get(i);
            if (typeName.equals("java.lang.Integer") || typeName.equals("int")) {
                typeName = "int32";
            } else if (typeName.equals("java.lang.Boolean") || typeName.equals("boolean")) {
                typeName = "bool";
            } else if (typeName.equals("java.lang.Byte") || typeName.equals("byte")) {
                typeName = "char";
            } else if (typeName.equals("java.lang.Double") || typeName.equals("double")) {
                typeName = "double";
            } else if (typeName.equals("java.lang.Float") || typeName.equals("float")) {
                typeName = "float";
            } else if (typeName.equals("java.lang.Long") || typeName.equals("long")) {
                typeName = "int64";
            } else if (typeName.equals("java.lang.Short") || typeName.equals("short")) {
                typeName = "short";
            } else if (typeName.equals("java.lang.Character")) {
                throw new IllegalArgumentException("can not support java.lang.Character");
            } else if (typeName.equals("java.lang.String")) {
                typeName = "string";
            } else if (typeName.equals("java.util.List")) {
                typeName = "list";
            } else if (typeName.equals("java.util.Map")) {
                typeName = "map";
            }
            types.set(i, typeName);
        }
        Collections.reverse(types);

        // With the list reversed, each container at j opens a bracket on the entry before it and
        // appends a closing bracket to entry 0, the innermost type. For {"a": 1}, the list [map,
        // string, int32] reverses to [int32, string, map]. At j=2, entry 1 becomes "<string," and
        // entry 0 becomes "int32>"; reversing back and joining gives "map<string,int32>". An empty
        // byte[] likewise gives "Array<?>".
        for (int j = 0; j < types.size(); j++) {
            String typeName = (String) types.get(j);
            if (typeName.equals("list")) {
                types.set(j - 1, "<" + ((String) types.get(j - 1)));
                types.set(0, ((String) types.get(0)) + ">");
            } else if (typeName.equals("map")) {
                types.set(j - 1, "<" + ((String) types.get(j - 1)) + ",");
                types.set(0, ((String) types.get(0)) + ">");
            } else if (typeName.equals("Array")) {
                types.set(j - 1, "<" + ((String) types.get(j - 1)));
                types.set(0, ((String) types.get(0)) + ">");
            }
        }

        Collections.reverse(types);
        Iterator iterator = types.iterator();
        while (iterator.hasNext()) {
            buffer2.append((String) iterator.next());
        }

        // The signature is the only key of the inner map; the whole "detail" entry is replaced,
        // and the cache entry for "detail" is dropped.
        childMap.put(buffer2.toString(), buffer);
        this.cache.remove("detail");
        this.legacyDetails.put("detail", childMap);
    }

    /**
     * Expects the four-byte length prefix that serialize writes before the header. Input shorter
     * than 4 bytes throws IllegalArgumentException, and any error while reading is rethrown
     * wrapped in RuntimeException.
     */
    public final void decode(byte[] buffer) {
        RequestHeader requestHeader = this.header;
        if (buffer.length >= 4) {
            try {
                ByteStream stream = new ByteStream(buffer, 4);
                stream.setCharset(this.charset);
                requestHeader.readFrom(stream);

                // The version just read from the header chooses the payload layout, and only the
                // matching field is replaced; the other field keeps its previous contents.
                if (requestHeader.version == 3) {
                    ByteStream inner = new ByteStream(requestHeader.payload);
                    inner.setCharset(this.charset);

                    if (defaultPackets == null) {
                        defaultPackets = new HashMap();
                        defaultPackets.put("", new byte[0]);
                    }

                    this.encodedDetails = inner.readMap(defaultPackets, 0, false);
                } else {
                    ByteStream inner = new ByteStream(requestHeader.payload);
                    inner.setCharset(this.charset);

                    if (defaultDetails == null) {
                        defaultDetails = new HashMap();
                        HashMap emptyChild = new HashMap();
                        emptyChild.put("", new byte[0]);
                        defaultDetails.put("", emptyChild);
                    }

                    this.legacyDetails = inner.readMap(defaultDetails, 0, false);
                    HashMap strHashMap = new HashMap();
                }
                return;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        throw new IllegalArgumentException("decode package must include size head");
    }

    /**
     * Version 2 requires a non-empty servantName and funcName; other versions accept them empty
     * and turn null into an empty string.
     */
    public final byte[] serialize() {
        ByteStream stream;
        RequestHeader requestHeader = this.header;
        if (requestHeader.version == 2) {
            if (requestHeader.servantName.equals("")) {
                throw new IllegalArgumentException("servantName can not is null");
            }
            if (requestHeader.funcName.equals("")) {
                throw new IllegalArgumentException("funcName can not is null");
            }
        } else {
            if (requestHeader.servantName == null) {
                requestHeader.servantName = "";
            }
            if (requestHeader.funcName == null) {
                requestHeader.funcName = "";
            }
        }

        stream = new ByteStream(0);
        stream.setCharset(this.charset);
        // The payload is the legacy map for version 2 and the encoded map for any other version,
        // written at tag 0.
        if (requestHeader.version == 2) {
            stream.writeMap(this.legacyDetails, 0);
        } else {
            stream.writeMap(this.encodedDetails, 0);
        }

        requestHeader.payload = BufferUtils.toByteArray(stream.byteBuffer);

        stream = new ByteStream(0);
        stream.setCharset(this.charset);
        requestHeader.writeTo(stream);

        byte[] body = BufferUtils.toByteArray(stream.byteBuffer);
        // The four-byte big-endian prefix counts itself: a 60-byte header body gives a total of 64
        // and a 64-byte result.
        int totalLen = 4 + body.length;

        ByteBuffer byteBuffer = ByteBuffer.allocate(totalLen);
        ((Buffer) byteBuffer.putInt(totalLen).put(body)).flip();
        return byteBuffer.array();
    }
}
