/*
 * Hands out the single shared GatewayResponseSerializer rather than building a new one.
 */
package jags.serial;

import org.jetbrains.annotations.NotNull;

import serialcore.KSerializer;

public final class GatewayResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GatewayResponseSerializer.INSTANCE;
    }
}
