/*
 * Converts RemoteFileData to and from kotlinx.serialization structures with four string elements,
 * indexed 0 to 3: result, voicejson, picjsonArray and videojson. The static block creates the
 * shared INSTANCE and its descriptor. deserialize loops over element indices, stores each decoded
 * string and sets its bit in a mask, then lets the data constructor default the rest to empty
 * strings. serialize skips any empty string unless the encoder asks for defaults.
 * UploadFileResponseSerializer uses this INSTANCE for its nested data element.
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


public final class RemoteFileDataSerializer implements GeneratedSerializer {
    public static final RemoteFileDataSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // One string serializer per element, listed in descriptor index order.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return (new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer});
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = RemoteFileDataSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        // Each local starts as null. An element missing from the input keeps its null and its
        // clear bit, and the constructor then puts in an empty string.
        Object picjsonArray = null;
        Object voicejson = null;
        Object result = null;
        Object videojson = null;
        boolean reading = true;
        int seen = 0;

        while(reading) {
            // The decoder chooses the order, so the loop takes elements in any order and a later
            // duplicate overwrites the earlier one. Any index outside 0 to 3 other than the end
            // marker -1 fails with UnknownFieldException.
            int index = composite.decodeElementIndex(descriptor);
            switch(index) {
                case 0:
                    result = composite.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    voicejson = composite.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    picjsonArray = composite.decodeStringElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    videojson = composite.decodeStringElement(descriptor, 3);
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
        // Example: input with result and picjsonArray gives seen = 1 | 4 = 5, so voicejson and
        // videojson become empty strings.
        return new RemoteFileData(seen, (String)result, (String)voicejson, (String)picjsonArray, (String)videojson);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RemoteFileData fileData = (RemoteFileData) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(fileData, "value");
        PluginGeneratedSerialDescriptor descriptor = RemoteFileDataSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
        // empty strings are the defaults and are written only when the encoder asks for defaults
        String result = fileData.result;
        // Example: when shouldEncodeElementDefault returns false, a result of ok is written and an
        // empty voicejson is left out. Decoding it back restores the empty string, so the round
        // trip keeps the value.
        if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(result, "")) {
            output.encodeStringElement(descriptor, 0, result);
        }

        String voicejson = fileData.voicejson;
        if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(voicejson, "")) {
            output.encodeStringElement(descriptor, 1, voicejson);
        }

        String picjsonArray = fileData.picjsonArray;
        if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(picjsonArray, "")) {
            output.encodeStringElement(descriptor, 2, picjsonArray);
        }

        String videojson = fileData.videojson;
        if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(videojson, "")) {
            output.encodeStringElement(descriptor, 3, videojson);
        }

        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // RemoteFileData has no type parameters, so this array is empty.
        return new KSerializer[0];
    }

    static {
        // INSTANCE is set first because the descriptor is built around it. The count 4 must equal
        // the number of addElement calls, whose order fixes the indices used above. true marks
        // every element optional, so missing ones decode to defaults.
        RemoteFileDataSerializer serializer = new RemoteFileDataSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.eldero.jmportal.business.jssdk.model.UploadFileResponse.RemoteFileData", serializer, 4);
        serialDescriptor.addElement("result", true);
        serialDescriptor.addElement("voicejson", true);
        serialDescriptor.addElement("picjsonArray", true);
        serialDescriptor.addElement("videojson", true);
        descriptor = serialDescriptor;
    }
}
