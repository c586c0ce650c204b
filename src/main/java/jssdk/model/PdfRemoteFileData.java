/*
 * Holds the url and title of a PDF upload result, with equality, hashing and a text form that use
 * both fields. The bitmask constructor is the only way to build it. PdfRemoteFileDataSerializer
 * calls it after decoding, and it fills any element that was not read with an empty string, so
 * neither field is null on that path.
 */
package jssdk.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PdfRemoteFileData {
    public final String url;
    public final String title;
    @NotNull
    public static final PdfRemoteFileDataCompanion Companion = new PdfRemoteFileDataCompanion();

    @Override
    public final String toString() {
        return "RemoteFileData(url=" + this.url + ", title=" + this.title + ')';
    }

    @Override
    public final int hashCode() {
        // Combines url and then title with multiplier 31. It calls hashCode on each field
        // directly, so a null field would throw here.
        int hash = this.url.hashCode();
        hash = hash * 31 + this.title.hashCode();
        return hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PdfRemoteFileData)) {
            return false;
        } else {
            PdfRemoteFileData that = (PdfRemoteFileData)other;
            if (!Intrinsics.areEqual(this.url, that.url)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.title, that.title);
            }
        }
    }

    // bit n of seen0 is set when element n was read; missing elements default to ""
    public PdfRemoteFileData(int seen0, String url, String title) {
        String value;
        // no element is required
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, PdfRemoteFileDataSerializer.descriptor);
            throw null;
        }

        // Example: seen0 = 1 keeps the decoded url and sets title to an empty string.
        if ((seen0 & 1) == 0) {
            value = "";
        } else {
            value = url;
        }

        this.url = value;
        if ((seen0 & 2) == 0) {
            value = "";
        } else {
            value = title;
        }

        this.title = value;
    }
}
