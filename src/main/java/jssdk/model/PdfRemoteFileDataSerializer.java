/*
 * Reads and writes PdfRemoteFileData through kotlinx.serialization as a two-element structure,
 * with url at index 0 and title at index 1. The static block builds the single INSTANCE and its
 * descriptor. deserialize walks the element indices and records each element it reads as a bit in
 * a mask, which it hands to the data constructor. serialize writes each field unless it is empty
 * and the encoder does not ask for defaults. The index order in the descriptor, the switch cases,
 * the mask bits and the encode calls must stay in step.
 */
package jssdk.model;


import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;


public final class PdfRemoteFileDataSerializer implements GeneratedSerializer {
    public static final PdfRemoteFileDataSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // One serializer per element, in descriptor order; both elements are plain non-null
        // strings.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return (new KSerializer[]{stringSerializer, stringSerializer});
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = PdfRemoteFileDataSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        Object url = null;
        Object title = null;
        boolean reading = true;
        int seen = 0;

        // Elements may arrive in any order, and a repeated element overwrites the earlier value.
        // Any index other than 0, 1 or the end marker -1 throws UnknownFieldException.
        while(reading) {
            int index = composite.decodeElementIndex(descriptor);
            switch(index) {
                case 0:
                    url = composite.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    title = composite.decodeStringElement(descriptor, 1);
                    seen |= 2;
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
        // Fields that were never read are still null here, but their bits are clear, so the
        // constructor replaces them with empty strings. For example, input with only a title gives
        // seen = 2.
        return new PdfRemoteFileData(seen, (String)url, (String)title);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PdfRemoteFileData fileData = (PdfRemoteFileData) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(fileData, "value");
        PluginGeneratedSerialDescriptor descriptor = PdfRemoteFileDataSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
        // empty strings are the defaults and are written only when the encoder asks for defaults
        String url = fileData.url;
        if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(url, "")) {
            output.encodeStringElement(descriptor, 0, url);
        }

        String title = fileData.title;
        if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(title, "")) {
            output.encodeStringElement(descriptor, 1, title);
        }

        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // PdfRemoteFileData is not generic, so there are no type parameter serializers.
        return new KSerializer[0];
    }

    static {
        // The instance must exist before the descriptor, because the descriptor is created with
        // it. The count 2 must match the addElement calls, and true marks each element optional,
        // which matches the constructor's defaults.
        PdfRemoteFileDataSerializer serializer = new PdfRemoteFileDataSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.eldero.jmportal.business.jssdk.model.UploadPdfResponse.RemoteFileData", serializer, 2);
        serialDescriptor.addElement("url", true);
        serialDescriptor.addElement("title", true);
        descriptor = serialDescriptor;
    }
}
