/*
 * Converts AgreementResponse.AgreementData to and from the serialization format: nine string
 * elements plus a nullable Int, requiredUpdate, all marked optional. The static block builds the
 * descriptor, and its element order 0 to 9 must stay in step with childSerializers, the cases in
 * deserialize and the bits in seenMask. deserialize accepts elements in any order the decoder
 * reports, records each one's bit, and passes the mask with the values to AgreementData's
 * constructor. serialize opens the structure, lets AgreementData.write$Self write the fields and
 * closes it. AgreementResponseSerializer uses INSTANCE for its data element.
 */
package com.eldero.jmportal.business.agreement.data.model;

import com.xiaomi.push.service.g2_2;

import intrinsics.Intrinsics;

import serialization.KSerializer;
import serialization.UnknownFieldException;

import descriptors.RouteSpec;

import v4.Lifecycles;

import encoding.CompositeDecoder;
import encoding.Decoder;
import encoding.Encoder;
import encoding.SerialEncoder;

import serializers.GeneratedSerializer;
import serializers.IntSerializer;
import serializers.PluginGeneratedSerialDescriptor;
import serializers.StringSerializer;

public final class AgreementDataSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared before the static block, so it is already set when the block passes it
     * to the descriptor constructor.
     */
    public static final AgreementDataSerializer INSTANCE = new AgreementDataSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final RouteSpec getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // AgreementData has no type parameters, so the shared empty array is returned.
        return Lifecycles.EMPTY_SERIALIZERS;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Positions follow the descriptor: indices 0 to 8 use the string serializer, and index 9
        // uses IntSerializer passed through g2_2.U.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, g2_2.U(IntSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder dec = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The result of decodeSequentially is discarded, so decoding always goes through the index
        // loop below.
        dec.decodeSequentially();
        // Typed as Object because decodeNullableSerializableElement returns Object; it is fed back
        // as the previous value and cast to Integer at the end.
        Object requiredUpdate = null;
        String popupContent = null;
        String userAgreementContent = null;
        String clientPopupTitle = null;
        String userAgreementName = null;
        String secretConfig = null;
        String appAgreementContent = null;
        String secretAgreementName = null;
        String appAgreementTips = null;
        // Any element absent from the input stays null; the mask, not the null, records whether it
        // was read.
        String secretflag = null;
        // one bit per element that was present in the input
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            // Example: input holding only popupContent and requiredUpdate sets bits 1 and 512, so
            // seenMask ends as 513.
            int j2 = dec.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (j2) {
                // -1 is the decoder's end-of-structure signal and is the only way out of the loop.
                case -1:
                    reading = false;
                    break;
                case 0:
                    popupContent = dec.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    userAgreementContent = dec.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    clientPopupTitle = dec.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    userAgreementName = dec.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    secretConfig = dec.decodeStringElement(pluginGeneratedSerialDescriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    appAgreementContent = dec.decodeStringElement(pluginGeneratedSerialDescriptor, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    secretAgreementName = dec.decodeStringElement(pluginGeneratedSerialDescriptor, 6);
                    seenMask |= 64;
                    break;
                case 7:
                    appAgreementTips = dec.decodeStringElement(pluginGeneratedSerialDescriptor, 7);
                    seenMask |= 128;
                    break;
                case 8:
                    secretflag = dec.decodeStringElement(pluginGeneratedSerialDescriptor, 8);
                    seenMask |= 256;
                    break;
                case 9:
                    // A null requiredUpdate still sets bit 512, because the mask records presence,
                    // not a non-null value.
                    requiredUpdate = dec.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 9, IntSerializer.INSTANCE, requiredUpdate);
                    seenMask |= 512;
                    break;
                default:
                    // Any index outside 0 to 9 throws, so endStructure is not called and no object
                    // is built.
                    throw new UnknownFieldException(j2);
            }
        }
        // endStructure runs only after -1 has been read, closing the structure opened by
        // beginStructure.
        dec.endStructure(pluginGeneratedSerialDescriptor);
        // The mask comes first, then the values in descriptor order; the Integer cast accepts a
        // null requiredUpdate.
        return new AgreementResponse.AgreementData(seenMask, popupContent, userAgreementContent, clientPopupTitle, userAgreementName, secretConfig, appAgreementContent, secretAgreementName, appAgreementTips, secretflag, (Integer) requiredUpdate, null);
    }

    @Override
    public final void serialize(SerialEncoder encoder, Object value) {
        // A null value passes this cast and is rejected by the check two lines down; a value of
        // any other type fails here with ClassCastException.
        AgreementResponse.AgreementData data = (AgreementResponse.AgreementData) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(data, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        Encoder enc = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // write$Self chooses which fields to write; this method only brackets it with
        // beginStructure and endStructure on the same descriptor.
        AgreementResponse.AgreementData.write$Self(data, enc, pluginGeneratedSerialDescriptor);
        enc.endStructure(pluginGeneratedSerialDescriptor);
    }

    static {
        // The serial name is the nested class's full name, and 10 is the element count, which must
        // match the ten addElement calls and the ten childSerializers entries.
        PluginGeneratedSerialDescriptor plugin = new PluginGeneratedSerialDescriptor("com.eldero.jmportal.business.agreement.data.model.AgreementResponse.AgreementData", INSTANCE, 10);
        // The true flag marks each element optional, so the input may leave out any of them.
        plugin.addElement("popupContent", true);
        plugin.addElement("userAgreementContent", true);
        plugin.addElement("clientPopupTitle", true);
        plugin.addElement("userAgreementName", true);
        plugin.addElement("secretConfig", true);
        plugin.addElement("appAgreementContent", true);
        plugin.addElement("secretAgreementName", true);
        plugin.addElement("appAgreementTips", true);
        plugin.addElement("secretflag", true);
        plugin.addElement("requiredUpdate", true);
        descriptor = plugin;
    }
}
