/*
 * Hands out the shared PdfRemoteFileDataSerializer instance that reads and writes
 * PdfRemoteFileData.
 */
package jssdk.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PdfRemoteFileDataCompanion {
    @NotNull
    public final KSerializer serializer() {
        return PdfRemoteFileDataSerializer.INSTANCE;
    }
}
