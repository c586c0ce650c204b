/*
 * Holds the result of a video upload request as four immutable properties: a success flag, a
 * numeric code, an optional message and a data string. The serializer decodes its input into a
 * bitmask plus raw values and passes both to the constructor, which puts in defaults for
 * properties the input lacked. equals, hashCode and toString each cover the same four properties
 * in the same order.
 */
package jssdk.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class UploadVideoResponse {
   /**
    * Gives callers access to the serializer through serializer().
    */
   @NotNull
   public static final UploadVideoResponseCompanion Companion = new UploadVideoResponseCompanion();
   public final boolean success;
   public final int code;
   public final String message;
   public final String data;

   // Each bit of the mask marks a property read from the input; the others take their defaults.
   public UploadVideoResponse(int mask, boolean success, int code, String message, String data) {
      if ((mask & 0) != 0) {
         PluginExceptionsKt.throwMissingFieldException(mask, 0, UploadVideoResponseSerializer.descriptor);
         throw null;
      } else {
         // Bits 1, 2, 4 and 8 stand for success, code, message and data, the same order as element
         // indices 0 to 3 in the serializer; for example, mask 5 keeps the decoded success and
         // message and sets code to 0 and data to an empty string.
         if ((mask & 1) == 0) {
            this.success = false;
         } else {
            this.success = success;
         }

         if ((mask & 2) == 0) {
            this.code = 0;
         } else {
            this.code = code;
         }

         if ((mask & 4) == 0) {
            this.message = null;
         } else {
            this.message = message;
         }

         if ((mask & 8) == 0) {
            // A missing data element becomes an empty string, but an explicitly decoded null sets
            // bit 8 and is kept as null, so the two cases stay distinct.
            this.data = "";
         } else {
            this.data = data;
         }

      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UploadVideoResponse)) {
         return false;
      } else {
         UploadVideoResponse that = (UploadVideoResponse)other;
         if (this.success != that.success) {
            return false;
         } else if (this.code != that.code) {
            return false;
         } else if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
         } else if (!Intrinsics.areEqual(this.data, that.data)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order with multiplier 31, counting null strings as 0; for
      // example, success true and code 2 give (1*31+2)*31 = 1023 before the message hash is added.
      int result = this.success ? 1 : 0;
      result = (result * 31 + this.code) * 31;
      String message = this.message;
      result = (result + (message == null ? 0 : message.hashCode())) * 31;
      String data = this.data;
      return result + (data != null ? data.hashCode() : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("UploadVideoResponse(success=");
      builder.append(this.success);
      builder.append(", code=");
      builder.append(this.code);
      builder.append(", message=");
      builder.append(this.message);
      builder.append(", data=");
      builder.append(this.data);
      builder.append(")");
      return builder.toString();
   }
}
