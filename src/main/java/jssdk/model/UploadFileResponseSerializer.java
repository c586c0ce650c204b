/*
 * Reads and writes UploadFileResponse with kotlinx.serialization as a four-element structure: a
 * boolean success, an int code, a nullable string message and nullable nested data handled by
 * RemoteFileDataSerializer. The static block creates the shared INSTANCE and descriptor.
 * deserialize collects the decoded elements plus a bitmask of which were seen and passes both to
 * the response constructor, which fills in the defaults. serialize writes each element unless it
 * still holds its default and the encoder does not ask for defaults. Indices 0 to 3 must match
 * across the descriptor, the switch cases, the mask bits and the encode calls.
 */
package jssdk.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;


import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;


public final class UploadFileResponseSerializer implements GeneratedSerializer {
    public static final UploadFileResponseSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Element serializers in index order. message and data are wrapped as nullable, so an
        // explicit null in the input is accepted.
        return (new KSerializer[]{BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(RemoteFileDataSerializer.INSTANCE)});
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = UploadFileResponseSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        boolean reading = true;
        // The primitives start at the same defaults the constructor uses, false and 0, so an
        // unread one matches what the constructor would set anyway.
        int code = 0;
        boolean success = false;
        int seen = 0;
        Object data = null;
        Object message = null;

        while(reading) {
            // Elements are taken in whatever order the decoder reports them. An index outside 0 to
            // 3 other than the end marker -1 throws UnknownFieldException.
            int index = composite.decodeElementIndex(descriptor);
            switch(index) {
                case 0:
                    success = composite.decodeBooleanElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    code = composite.decodeIntElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    // The message read so far is passed in as the previous value, and the newly
                    // decoded one replaces it.
                    message = composite.decodeNullableSerializableElement(descriptor, 2, (KSerializer)StringSerializer.INSTANCE, message);
                    seen |= 4;
                    break;
                case 3:
                    data = composite.decodeNullableSerializableElement(descriptor, 3, (KSerializer)RemoteFileDataSerializer.INSTANCE, data);
                    seen |= 8;
                    break;
                case -1:
                    // no more elements
                    reading = false;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        composite.endStructure(descriptor);
        // Example: a reply carrying only success and data gives seen = 1 | 8 = 9, so code becomes
        // 0 and message null.
        return new UploadFileResponse(seen, success, code, (String)message, (RemoteFileData)data);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        UploadFileResponse response = (UploadFileResponse) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(response, "value");
        PluginGeneratedSerialDescriptor descriptor = UploadFileResponseSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
        // elements still holding their defaults are written only when the encoder asks for defaults
        boolean success = response.success;
        // The defaults tested here and below are false, 0 and null. For example, a reply with
        // success true and code 0 writes only success when the encoder does not ask for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || success) {
            output.encodeBooleanElement(descriptor, 0, success);
        }

        int code = response.code;
        if (output.shouldEncodeElementDefault(descriptor, 1) || code != 0) {
            output.encodeIntElement(descriptor, 1, code);
        }

        String message = response.message;
        if (output.shouldEncodeElementDefault(descriptor, 2) || message != null) {
            output.encodeNullableSerializableElement(descriptor, 2, (KSerializer)StringSerializer.INSTANCE, message);
        }

        RemoteFileData data = response.data;
        if (output.shouldEncodeElementDefault(descriptor, 3) || data != null) {
            // Non-null data is written through RemoteFileDataSerializer, which in turn drops its
            // own empty strings.
            output.encodeNullableSerializableElement(descriptor, 3, (KSerializer)RemoteFileDataSerializer.INSTANCE, data);
        }

        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // UploadFileResponse is not generic, so there are no type parameter serializers.
        return new KSerializer[0];
    }

    static {
        // INSTANCE is assigned before the descriptor, which is built around it. The four
        // addElement calls match the declared count, and true marks each element optional so
        // absent ones take defaults.
        UploadFileResponseSerializer serializer = new UploadFileResponseSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.eldero.jmportal.business.jssdk.model.UploadFileResponse", serializer, 4);
        serialDescriptor.addElement("success", true);
        serialDescriptor.addElement("code", true);
        serialDescriptor.addElement("message", true);
        serialDescriptor.addElement("data", true);
        descriptor = serialDescriptor;
    }
}
