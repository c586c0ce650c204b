/*
 * Returns the shared ChannelSerializer singleton as the serializer for Channel values.
 */
package z7;

import org.jetbrains.annotations.NotNull;

import tf.KSerializer;

public final class ChannelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ChannelSerializer.INSTANCE;
    }
}
