/*
 * Hands callers the shared UpdateMsgSerializer.INSTANCE, so every serializer() call returns that
 * same object.
 */
package com.eldero.jmportal.business.versionupdate.data.model;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class UpdateMsgCompanion {
    @NotNull
    public final KSerializer serializer() {
        return UpdateMsgSerializer.INSTANCE;
    }
}
