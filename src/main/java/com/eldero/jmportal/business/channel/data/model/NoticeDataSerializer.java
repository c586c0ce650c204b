/*
 * Reads and writes NoticeParameterResponse.NoticeData as a structure of four string elements,
 * isopenqtx, txtitle, txcontent and txtype, at indexes 0 to 3. The static descriptor lists those
 * names in index order, and childSerializers gives one StringSerializer per index. deserialize
 * reads whichever elements the decoder reports and records each in a bit mask. Writing is handed
 * to NoticeData.write$Self between beginStructure and endStructure.
 */
package com.eldero.jmportal.business.channel.data.model;

import tb.Intrinsics;

import tf.KSerializer;
import tf.UnknownFieldException;

import uf.RouteSpec;

import v4.Lifecycles;

import vf.CompositeDecoder;
import vf.CompositeEncoder;
import vf.Decoder;
import vf.ValueEncoder;

import wf.GeneratedSerializer;
import wf.PluginGeneratedSerialDescriptor;
import wf.StringSerializer;

public final class NoticeDataSerializer implements GeneratedSerializer {
   /**
    * Static initializers run in textual order, so this is assigned before the static block and the
    * descriptor is built with a non-null INSTANCE.
    */
   public static final NoticeDataSerializer INSTANCE = new NoticeDataSerializer();
   public static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer string = StringSerializer.INSTANCE;
      return new KSerializer[] { string, string, string, string };
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor descriptor = NoticeDataSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      input.decodeSequentially();
      boolean reading = true;
      // Bit mask of the decoded elements: index 0 sets 1, 1 sets 2, 2 sets 4 and 3 sets 8. Input
      // holding only txtitle and txtype gives 2 | 8 = 10.
      int seen = 0;
      String isOpenQtx = null;
      String title = null;
      String content = null;
      String type = null;

      while(reading) {
         int index = input.decodeElementIndex(descriptor);
         // An index of -1 ends the loop, and any index above 3 throws UnknownFieldException.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        throw new UnknownFieldException(index);
                     }

                     type = input.decodeStringElement(descriptor, 3);
                     seen |= 8;
                  } else {
                     content = input.decodeStringElement(descriptor, 2);
                     seen |= 4;
                  }
               } else {
                  title = input.decodeStringElement(descriptor, 1);
                  seen |= 2;
               }
            } else {
               isOpenQtx = input.decodeStringElement(descriptor, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(descriptor);
      // Elements never read stay null and their bits stay clear in seen, which is passed on
      // together with the values.
      return new NoticeParameterResponse.NoticeData(seen, isOpenQtx, title, content, type, null);
   }

   @Override
   public final void serialize(ValueEncoder encoder, Object value) {
      NoticeParameterResponse.NoticeData data = (NoticeParameterResponse.NoticeData)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(data, "value");
      PluginGeneratedSerialDescriptor descriptor = NoticeDataSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // Must sit between beginStructure and endStructure on the same descriptor.
      NoticeParameterResponse.NoticeData.write$Self(data, output, descriptor);
      output.endStructure(descriptor);
   }

   @Override
   public final RouteSpec getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return Lifecycles.EMPTY_SERIALIZERS;
   }

   static {
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.eldero.jmportal.business.channel.data.model.NoticeParameterResponse.NoticeData", INSTANCE, 4);
      // The order of these calls fixes the indexes used in deserialize and childSerializers.
      generated.addElement("isopenqtx", true);
      generated.addElement("txtitle", true);
      generated.addElement("txcontent", true);
      generated.addElement("txtype", true);
      descriptor = generated;
   }
}
