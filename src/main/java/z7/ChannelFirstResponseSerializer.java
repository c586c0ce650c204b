/*
 * Converts ChannelFirstResponse objects to and from the serialization library's encoders and
 * decoders, using one shared descriptor of three elements. Decoding walks the element indices that
 * the decoder reports, stores each value, records in a bitmask which elements arrived, and then
 * builds the response from them. Encoding hands the field writing to
 * ChannelFirstResponse.write$Self inside a begin/end structure pair. The descriptor,
 * childSerializers and the decode branches must keep the same index order.
 */
package z7;

import com.eldero.jmportal.business.channel.data.model.ChannelFirstResponse;

import java.util.List;

import tf.KSerializer;
import tf.UnknownFieldException;

import uf.SerialDescriptor;

import v4.SerializerDefaults;

import vf.CompositeDecoder;
import vf.CompositeEncoder;
import vf.Decoder;
import vf.Encoder;

import wf.GeneratedSerializer;
import wf.IntSerializer;
import wf.PluginGeneratedSerialDescriptor;
import wf.StringSerializer;
import wf.d_2;

public final class ChannelFirstResponseSerializer implements GeneratedSerializer {
    public static final ChannelFirstResponseSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

    static {
        // The instance is created before the descriptor because the descriptor is built with it.
        ChannelFirstResponseSerializer channelFirstResponseSerializer = new ChannelFirstResponseSerializer();
        INSTANCE = channelFirstResponseSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.eldero.jmportal.business.channel.data.model.ChannelFirstResponse", channelFirstResponseSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("opengjr", false);
        // flag and channels are added as optional, and opengjr as required.
        pluginGeneratedSerialDescriptor.addElement("flag", true);
        pluginGeneratedSerialDescriptor.addElement("channels", true);
        DESCRIPTOR = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Index order matches the descriptor: opengjr as an int, flag as a string, and channels
        // through a d_2 over ChannelSerializer.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, new d_2(ChannelSerializer.INSTANCE, 0)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        beginStructure.decodeSequentially();
        boolean z10 = true;
        // i10 gathers one bit per element read: 1 for opengjr, 2 for flag and 4 for channels, so
        // input with only opengjr and channels yields 5.
        int i10 = 0;
        int i11 = 0;
        String str = null;
        Object decodeSerializableElement = null;
        while (z10) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            // -1 means the decoder has no more elements, which ends the loop.
            if (decodeElementIndex == -1) {
                z10 = false;
            } else if (decodeElementIndex == 0) {
                i11 = beginStructure.decodeIntElement(descriptor, 0);
                i10 |= 1;
            } else if (decodeElementIndex == 1) {
                str = beginStructure.decodeStringElement(descriptor, 1);
                i10 |= 2;
            } else {
                if (decodeElementIndex != 2) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                // The value decoded so far is passed back in, and it is null the first time.
                decodeSerializableElement = beginStructure.decodeSerializableElement(descriptor, 2, new d_2(ChannelSerializer.INSTANCE, 0), decodeSerializableElement);
                i10 |= 4;
            }
        }
        beginStructure.endStructure(descriptor);
        // Absent fields reach the constructor as 0 or null, with their mask bits clear.
        return new ChannelFirstResponse(i10, i11, str, (List) decodeSerializableElement, null);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ChannelFirstResponse response = (ChannelFirstResponse) value;
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // Field writing is delegated to ChannelFirstResponse.write$Self, between the matching
        // beginStructure and endStructure calls.
        ChannelFirstResponse.write$Self(response, beginStructure, descriptor);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return SerializerDefaults.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
