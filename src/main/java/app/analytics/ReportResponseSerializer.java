/*
 * Converts ReportResponse2 to and from kotlinx-serialization's structured form with three required
 * elements: code, message and success. deserialize reads elements in decoder order, sets bit k for
 * element k, and lets the ReportResponse2 constructor reject an incomplete mask. serialize writes
 * all three in index order.
 */
package app.analytics;


import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.*;
import kotlinx.serialization.internal.*;



public final class ReportResponseSerializer implements GeneratedSerializer {
    /**
     * Must precede the static block, which passes instance to the descriptor; static initialisers
     * run top to bottom, so it is non-null there.
     */
    public static final ReportResponseSerializer instance = new ReportResponseSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.eldero.android.sdk.analytics.model.ReportResponse", instance, 3);
        // Each element is added with isOptional false, so none may be missing.
        serialDescriptor.addElement("code", false);
        serialDescriptor.addElement("message", false);
        serialDescriptor.addElement("success", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        input.decodeSequentially();
        String code = null;
        String message = null;
        boolean success = false;
        // Bits 1, 2 and 4 mark code, message and success. Example: input with only code and
        // message leaves mask 3, which the constructor rejects against 7.
        int mask = 0;
        boolean ok = true;
        while (ok) {
            int flag = input.decodeElementIndex(serialDesc);
            if (flag == -1) {
                ok = false;
            } else if (flag == 0) {
                code = input.decodeStringElement(serialDesc, 0);
                mask |= 1;
            } else if (flag == 1) {
                message = input.decodeStringElement(serialDesc, 1);
                mask |= 2;
            } else if (flag == 2) {
                success = input.decodeBooleanElement(serialDesc, 2);
                mask |= 4;
            } else {
                // Any index other than -1 to 2 is rejected with UnknownFieldException.
                throw new UnknownFieldException(flag);
            }
        }
        // The structure is closed before the object is built, so missing-field errors come after
        // the full input is consumed.
        input.endStructure(serialDesc);
        // success goes first and mask second, matching the parameter order of ReportResponse2's
        // constructor.
        return new ReportResponse2(success, mask, code, message);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ReportResponse2 response = (ReportResponse2) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(response, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        
        output.encodeStringElement(serialDesc, 0, response.code);
        output.encodeStringElement(serialDesc, 1, response.message);
        // success is written with encodeBooleanElement at index 2.
        output.encodeBooleanElement(serialDesc, 2, response.success);
        output.endStructure(serialDesc);
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index order: two StringSerializers, then BooleanSerializer for success.
        return new KSerializer[]{stringSerializer, stringSerializer, BooleanSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // Empty because ReportResponse2 has no type parameters.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
