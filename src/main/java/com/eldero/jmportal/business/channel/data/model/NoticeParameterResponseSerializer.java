/*
 * Reads and writes NoticeParameterResponse as a structure of a boolean success, string message and
 * code, and a nested NoticeData under data. deserialize loops over the element indexes the decoder
 * reports and decodes each with the matching reader. It delegates data to NoticeDataSerializer and
 * records each element seen in a bit mask that goes to the constructor. serialize hands the fields
 * to NoticeParameterResponse.write$Self inside one structure.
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

import wf.BooleanSerializer;
import wf.GeneratedSerializer;
import wf.PluginGeneratedSerialDescriptor;
import wf.StringSerializer;

public final class NoticeParameterResponseSerializer implements GeneratedSerializer {
   public static final NoticeParameterResponseSerializer INSTANCE = new NoticeParameterResponseSerializer();
   public static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // One serializer per element in descriptor index order; index 3 uses NoticeDataSerializer
      // for the nested object.
      return new KSerializer[] { BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, NoticeDataSerializer.INSTANCE };
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor descriptor = NoticeParameterResponseSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      input.decodeSequentially();
      boolean reading = true;
      // Bits 1, 2, 4 and 8 mark success, message, code and data. A response with all four gives
      // 15, and one without data gives 7.
      int seen = 0;
      // Stays false when success is absent from the input.
      boolean success = false;
      String message = null;
      String code = null;
      Object data = null;

      while(reading) {
         int index = input.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        throw new UnknownFieldException(index);
                     }

                     // The value already decoded for data is handed back as the previous value, so
                     // a repeated data element is decoded with it.
                     data = input.decodeSerializableElement(descriptor, 3, NoticeDataSerializer.INSTANCE, data);
                     seen |= 8;
                  } else {
                     code = input.decodeStringElement(descriptor, 2);
                     seen |= 4;
                  }
               } else {
                  message = input.decodeStringElement(descriptor, 1);
                  seen |= 2;
               }
            } else {
               success = input.decodeBooleanElement(descriptor, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(descriptor);
      // Unread fields stay false or null, with their bits clear in seen.
      return new NoticeParameterResponse(seen, success, message, code, (NoticeParameterResponse.NoticeData)data, null);
   }

   @Override
   public final void serialize(ValueEncoder encoder, Object value) {
      NoticeParameterResponse response = (NoticeParameterResponse)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(response, "value");
      PluginGeneratedSerialDescriptor descriptor = NoticeParameterResponseSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      NoticeParameterResponse.write$Self(response, output, descriptor);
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
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.eldero.jmportal.business.channel.data.model.NoticeParameterResponse", INSTANCE, 4);
      // Unlike the NoticeData elements, all four are added here with false as the second argument.
      generated.addElement("success", false);
      generated.addElement("message", false);
      generated.addElement("code", false);
      generated.addElement("data", false);
      descriptor = generated;
   }
}
