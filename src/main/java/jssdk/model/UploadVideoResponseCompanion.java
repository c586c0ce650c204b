/*
 * Returns the shared serializer instance that encodes and decodes upload responses.
 */
package jssdk.model;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class UploadVideoResponseCompanion {
   @NotNull
   public final KSerializer serializer() {
      return UploadVideoResponseSerializer.INSTANCE;
   }
}
