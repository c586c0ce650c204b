/*
 * Maps Channel objects to and from the serialization library's encoders and decoders, using one
 * shared descriptor of nineteen named elements. Decoding loops over the element indices that the
 * decoder reports, keeps each value in its own local and sets one bit per element seen. It then
 * passes the mask and the values to the Channel constructor in element order. Encoding opens a
 * structure, lets Channel.write$Self write the fields and closes it. The descriptor,
 * childSerializers and the decode switch all rely on the same index order, so adding or moving an
 * element means changing all three.
 */
package z7;

import com.eldero.jmportal.business.channel.data.model.Channel;
import com.xiaomi.push.service.g2_2;

import tf.KSerializer;
import tf.UnknownFieldException;

import uf.SerialDescriptor;

import v4.SerializerDefaults;

import vf.CompositeDecoder;
import vf.CompositeEncoder;
import vf.Decoder;
import vf.Encoder;

import wf.GeneratedSerializer;
import wf.LongSerializer;
import wf.PluginGeneratedSerialDescriptor;
import wf.StringSerializer;

/**
 * Holds no instance state, so the single INSTANCE is shared by every caller, including
 * ChannelFirstResponseSerializer when it decodes channels.
 */
public final class ChannelSerializer implements GeneratedSerializer {
    public static final ChannelSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

    static {
        // INSTANCE is set first because the descriptor below is constructed with it.
        ChannelSerializer channelSerializer = new ChannelSerializer();
        INSTANCE = channelSerializer;
        // 19 is the element count, and it must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.eldero.jmportal.business.channel.data.model.Channel", channelSerializer, 19);
        // iid (index 0) and siteId (index 17) are flagged optional, and every other element is
        // flagged required.
        pluginGeneratedSerialDescriptor.addElement("iid", true);
        pluginGeneratedSerialDescriptor.addElement("coltype", false);
        pluginGeneratedSerialDescriptor.addElement("weexOffline", false);
        pluginGeneratedSerialDescriptor.addElement("firstpic", false);
        pluginGeneratedSerialDescriptor.addElement("havenew", false);
        pluginGeneratedSerialDescriptor.addElement("orderid", false);
        pluginGeneratedSerialDescriptor.addElement("backgroundImage", false);
        pluginGeneratedSerialDescriptor.addElement("weexurl", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("islogin", false);
        pluginGeneratedSerialDescriptor.addElement("hudongurl", false);
        pluginGeneratedSerialDescriptor.addElement("hudongtype", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("channeltype", false);
        pluginGeneratedSerialDescriptor.addElement("compoundPic", false);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("propertyContent", false);
        pluginGeneratedSerialDescriptor.addElement("siteId", true);
        // colIds is index 18, which makes it the last element and gives it the highest mask bit,
        // 262144.
        pluginGeneratedSerialDescriptor.addElement("colIds", false);
        DESCRIPTOR = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Entry k serves element k: a long for iid, a plain string for siteId at 17, and g2_2.U
        // results for the other seventeen string elements, which deserialize reads as nullable.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer[] childSerializers = {LongSerializer.INSTANCE,
                g2_2.U(stringSerializer), g2_2.U(stringSerializer), g2_2.U(stringSerializer), g2_2.U(stringSerializer),
                g2_2.U(stringSerializer), g2_2.U(stringSerializer), g2_2.U(stringSerializer), g2_2.U(stringSerializer),
                g2_2.U(stringSerializer), g2_2.U(stringSerializer), g2_2.U(stringSerializer), g2_2.U(stringSerializer),
                g2_2.U(stringSerializer), g2_2.U(stringSerializer), g2_2.U(stringSerializer), g2_2.U(stringSerializer),
                stringSerializer, g2_2.U(stringSerializer)};
        return childSerializers;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        beginStructure.decodeSequentially();
        // i10 holds one bit per element read, with bit value 1 << index, and i12 stays 1 until the
        // decoder reports the end.
        int i10 = 0;
        int i12 = 1;
        Object decodeNullableSerializableElement = null;
        Object decodeNullableSerializableElement2 = null;
        Object decodeNullableSerializableElement3 = null;
        Object decodeNullableSerializableElement4 = null;
        Object decodeNullableSerializableElement5 = null;
        Object decodeNullableSerializableElement6 = null;
        Object decodeNullableSerializableElement7 = null;
        Object decodeNullableSerializableElement8 = null;
        Object decodeNullableSerializableElement9 = null;
        // str holds element 1 (coltype), and each decodeNullableSerializableElementK below holds
        // element K+1, so element 10 lands in number 9 and element 17 in number 16.
        Object str = null;
        Object decodeNullableSerializableElement10 = null;
        Object decodeNullableSerializableElement11 = null;
        Object decodeNullableSerializableElement12 = null;
        Object decodeNullableSerializableElement13 = null;
        Object decodeNullableSerializableElement14 = null;
        Object decodeNullableSerializableElement15 = null;
        Object decodeNullableSerializableElement16 = null;
        Object decodeNullableSerializableElement17 = null;
        // j10 keeps the iid value and stays 0 when iid never arrives, which leaves bit 1 clear.
        long j10 = 0;
        while (i12 != 0) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            switch (decodeElementIndex) {
                // -1 signals that no elements remain: the loop stops, and any unseen fields keep
                // their null or 0 starting values.
                case -1:
                    i12 = 0;
                    break;
                case 0:
                    // Element 0 is the only primitive, and it is read as a long.
                    j10 = beginStructure.decodeLongElement(descriptor, 0);
                    i10 |= 1;
                    break;
                case 1:
                    // Each nullable read takes the current value back in, which is null unless the
                    // same element came earlier, and the result may itself be null.
                    str = beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, str);
                    i10 |= 2;
                    break;
                case 2:
                    // Element 2 (weexOffline) goes into the first numbered local, and the pattern
                    // of index k, bit 1 << k and local k−1 repeats through case 16.
                    decodeNullableSerializableElement = beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, decodeNullableSerializableElement);
                    i10 |= 4;
                    break;
                case 3:
                    decodeNullableSerializableElement2 = beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, decodeNullableSerializableElement2);
                    i10 |= 8;
                    break;
                case 4:
                    decodeNullableSerializableElement3 = beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, decodeNullableSerializableElement3);
                    i10 |= 16;
                    break;
                case 5:
                    decodeNullableSerializableElement4 = beginStructure.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, decodeNullableSerializableElement4);
                    i10 |= 32;
                    break;
                case 6:
                    decodeNullableSerializableElement5 = beginStructure.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, decodeNullableSerializableElement5);
                    i10 |= 64;
                    break;
                case 7:
                    decodeNullableSerializableElement6 = beginStructure.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, decodeNullableSerializableElement6);
                    i10 |= 128;
                    break;
                case 8:
                    decodeNullableSerializableElement7 = beginStructure.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, decodeNullableSerializableElement7);
                    i10 |= 256;
                    break;
                case 9:
                    decodeNullableSerializableElement8 = beginStructure.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, decodeNullableSerializableElement8);
                    i10 |= 512;
                    break;
                case 10:
                    decodeNullableSerializableElement9 = beginStructure.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, decodeNullableSerializableElement9);
                    i10 |= 1024;
                    break;
                case 11:
                    decodeNullableSerializableElement10 = beginStructure.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, decodeNullableSerializableElement10);
                    i10 |= 2048;
                    break;
                case 12:
                    decodeNullableSerializableElement11 = beginStructure.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, decodeNullableSerializableElement11);
                    i10 |= 4096;
                    break;
                case 13:
                    decodeNullableSerializableElement12 = beginStructure.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, decodeNullableSerializableElement12);
                    i10 |= 8192;
                    break;
                case 14:
                    decodeNullableSerializableElement13 = beginStructure.decodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, decodeNullableSerializableElement13);
                    i10 |= 16384;
                    break;
                case 15:
                    decodeNullableSerializableElement14 = beginStructure.decodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, decodeNullableSerializableElement14);
                    i10 |= 32768;
                    break;
                case 16:
                    decodeNullableSerializableElement15 = beginStructure.decodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, decodeNullableSerializableElement15);
                    i10 |= 65536;
                    break;
                case 17:
                    // siteId is read as a non-null string, which matches the plain string
                    // serializer at index 17 of childSerializers.
                    decodeNullableSerializableElement16 = beginStructure.decodeStringElement(descriptor, 17);
                    i10 |= 131072;
                    break;
                case 18:
                    decodeNullableSerializableElement17 = beginStructure.decodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE, decodeNullableSerializableElement17);
                    // For example, input carrying only iid, name and siteId ends with i10 = 1 +
                    // 4096 + 131072 = 135169, and all nineteen elements give 524287.
                    i10 |= 262144;
                    break;
                default:
                    // Any index outside -1..18 throws instead of being skipped.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor);
        // After the mask, the arguments follow element order 0 to 18, and the casts hold because
        // every element other than iid is decoded as a string or null.
        return new Channel(i10, j10, (String) str, (String) decodeNullableSerializableElement, (String) decodeNullableSerializableElement2, (String) decodeNullableSerializableElement3, (String) decodeNullableSerializableElement4, (String) decodeNullableSerializableElement5, (String) decodeNullableSerializableElement6, (String) decodeNullableSerializableElement7, (String) decodeNullableSerializableElement8, (String) decodeNullableSerializableElement9, (String) decodeNullableSerializableElement10, (String) decodeNullableSerializableElement11, (String) decodeNullableSerializableElement12, (String) decodeNullableSerializableElement13, (String) decodeNullableSerializableElement14, (String) decodeNullableSerializableElement15, (String) decodeNullableSerializableElement16, (String) decodeNullableSerializableElement17, null);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Channel channel = (Channel) value;
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // All field writing is left to Channel.write$Self, between the matching beginStructure and
        // endStructure calls.
        Channel.write$Self(channel, beginStructure, descriptor);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // No type-parameter serializers are supplied, so the shared empty array is returned.
        return SerializerDefaults.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // Returns the same static descriptor that deserialize and serialize use.
        return DESCRIPTOR;
    }
}
