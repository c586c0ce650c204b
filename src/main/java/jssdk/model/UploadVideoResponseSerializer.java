/*
 * Converts upload responses to and from any kotlinx.serialization format through a fixed
 * descriptor with four elements: success, code, message and data at indices 0 to 3.
 * Deserialization reads elements in whatever order the decoder reports them, records each one it
 * sees in a bitmask, and hands the mask and values to the response constructor, which fills in
 * defaults. Serialization writes the same indices but skips an element that holds its default
 * value unless the format asks for defaults. The order of childSerializers must match the
 * descriptor's indices.
 */
package jssdk.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;


import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.jvm.internal.Intrinsics;


public final class UploadVideoResponseSerializer implements GeneratedSerializer {
   public static final UploadVideoResponseSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      UploadVideoResponseSerializer instance = new UploadVideoResponseSerializer();
      INSTANCE = instance;
      // The descriptor is built once in the static initializer, and each addElement passes true,
      // marking the element optional so input may leave it out.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.eldero.jmportal.business.jssdk.model.UploadVideoResponse", instance, 4);
      serialDescriptor.addElement("success", true);
      serialDescriptor.addElement("code", true);
      serialDescriptor.addElement("message", true);
      serialDescriptor.addElement("data", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer booleanSerializer = BooleanSerializer.INSTANCE;
      KSerializer intSerializer = IntSerializer.INSTANCE;
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      // Message and data are wrapped as nullable because both properties may hold null.
      return new KSerializer[]{booleanSerializer, intSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      composite.decodeSequentially();
      // Each bit of the mask records a property that was read from the input.
      int mask = 0;
      boolean success = false;
      Object message = null;
      Object data = null;
      int code = 0;
      int reading = 1;

      while(reading != 0) {
         // Returns the next element index, or -1 once the structure has no more elements; an index
         // outside 0 to 3 raises UnknownFieldException.
         int index = composite.decodeElementIndex(desc);
         if (index == -1) {
            reading = 0;
         } else if (index != 0) {
            if (index != 1) {
               if (index == 2) {
                  // The earlier value is passed back in, so a repeated message element replaces
                  // it, and bit 4 is set even when the decoded value is null.
                  message = composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, message);
                  mask |= 4;
               } else {
                  if (index != 3) {
                     throw new UnknownFieldException(index);
                  }

                  data = composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, data);
                  mask |= 8;
               }
            } else {
               code = composite.decodeIntElement(desc, 1);
               mask |= 2;
            }
         } else {
            success = composite.decodeBooleanElement(desc, 0);
            mask |= 1;
         }
      }

      composite.endStructure(desc);
      // Input holding only code 200 yields mask 2, so the constructor produces success false,
      // message null and data as an empty string.
      return new UploadVideoResponse(mask, success, code, (String)message, (String)data);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      UploadVideoResponse response = (UploadVideoResponse)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(response, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(desc, "serialDesc");
      // Properties holding their default value are written only when the format asks for defaults.
      boolean shouldEncode;
      // A false success is left out unless the format requests defaults, while a true success is
      // always written.
      if (!output.shouldEncodeElementDefault(desc, 0) && !response.success) {
         shouldEncode = false;
      } else {
         shouldEncode = true;
      }

      if (shouldEncode) {
         output.encodeBooleanElement(desc, 0, response.success);
      }

      if (!output.shouldEncodeElementDefault(desc, 1) && response.code == 0) {
         shouldEncode = false;
      } else {
         shouldEncode = true;
      }

      if (shouldEncode) {
         output.encodeIntElement(desc, 1, response.code);
      }

      if (!output.shouldEncodeElementDefault(desc, 2) && response.message == null) {
         shouldEncode = false;
      } else {
         shouldEncode = true;
      }

      if (shouldEncode) {
         output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, response.message);
      }

      // The defaults checked here match the constructor's: false, 0, null and an empty string; a
      // null data differs from the empty default, so it is written as an explicit null.
      if (!output.shouldEncodeElementDefault(desc, 3) && Intrinsics.areEqual(response.data, "")) {
         shouldEncode = false;
      } else {
         shouldEncode = true;
      }

      if (shouldEncode) {
         output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, response.data);
      }

      // endStructure must come after every element write so the format can close the object.
      output.endStructure(desc);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return new KSerializer[0];
   }
}
