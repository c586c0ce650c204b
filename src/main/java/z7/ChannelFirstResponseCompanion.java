/*
 * Returns the shared ChannelFirstResponseSerializer singleton as the serializer for
 * ChannelFirstResponse values.
 */
package z7;

import org.jetbrains.annotations.NotNull;

import tf.KSerializer;

public final class ChannelFirstResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ChannelFirstResponseSerializer.INSTANCE;
    }
}
