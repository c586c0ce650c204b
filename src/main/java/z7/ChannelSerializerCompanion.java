/*
 * Hands out the shared NoticeParameterResponseSerializer instance as its KSerializer, and the
 * Channel serializer plays no part here.
 */
package z7;

import com.eldero.jmportal.business.channel.data.model.NoticeParameterResponseSerializer;

import org.jetbrains.annotations.NotNull;

import tf.KSerializer;

public final class ChannelSerializerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return NoticeParameterResponseSerializer.INSTANCE;
    }
}
