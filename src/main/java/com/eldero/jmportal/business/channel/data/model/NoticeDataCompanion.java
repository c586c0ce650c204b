/*
 * Returns the shared NoticeDataSerializer instance as the serializer for
 * NoticeParameterResponse.NoticeData.
 */
package com.eldero.jmportal.business.channel.data.model;

import org.jetbrains.annotations.NotNull;

import tf.KSerializer;

public final class NoticeDataCompanion {
   @NotNull
   public final KSerializer serializer() {
      return NoticeDataSerializer.INSTANCE;
   }
}
