/*
 * Hands callers the shared RNVersionDataSerializer.INSTANCE, so every serializer() call returns
 * that same object.
 */
package com.eldero.jmportal.business.versionupdate.data.model;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class RNVersionDataCompanion {
    @NotNull
    public final KSerializer serializer() {
        return RNVersionDataSerializer.INSTANCE;
    }
}
