/*
 * toString delegates entirely to appendFields at indent 0, so a subclass whose appendFields
 * appends nothing prints as an empty string.
 */
package app.crash.report;

import java.io.Serializable;

/**
 * 序列化结构体基类，提供统一的编码、解码与字符串输出能力。
 */
public abstract class SerializableStruct implements Serializable {
    public abstract void writeTo(ByteStream io);
    public abstract void appendFields(StringBuilder builder, int indent);
    public abstract void readFrom(ByteStream io);

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        this.appendFields(builder, 0);
        return builder.toString();
    }
}
