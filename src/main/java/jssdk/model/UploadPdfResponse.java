/*
 * Holds the envelope of a PDF upload reply: a success flag, a numeric code, an optional message
 * and optional nested PdfRemoteFileData. It has the same shape as UploadFileResponse except for
 * the type of data. Equality, hashing and the text form use all four fields, and a null message or
 * null data hashes to 0. The only constructor, called by UploadPdfResponseSerializer, sets each
 * element that was not decoded to false, 0 or null.
 */
package jssdk.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UploadPdfResponse {
    public final boolean success;
    public final int code;
    public final String message;
    public final PdfRemoteFileData data;
    @NotNull
    public static final UploadPdfResponseCompanion Companion = new UploadPdfResponseCompanion();

    @Override
    public final String toString() {
        return "UploadPdfResponse(success=" + this.success + ", code=" + this.code + ", message=" + this.message + ", data=" + this.data + ')';
    }

    @Override
    public final int hashCode() {
        // Example: success true, code 1, message and data null gives 1*31+1 = 32, then 32*31 =
        // 992, then 992*31 = 30752, plus 0 for data.
        int result = this.success ? 1 : 0;
        result = result * 31 + this.code;
        String message = this.message;
        int dataHash = 0;
        int messageHash;
        if (message == null) {
            messageHash = 0;
        } else {
            messageHash = message.hashCode();
        }

        // Multiplies by 31 once more before adding the data hash, so data is the last term in the
        // sum.
        result = (result * 31 + messageHash) * 31;
        PdfRemoteFileData data = this.data;
        if (data != null) {
            dataHash = data.hashCode();
        }

        result += dataHash;
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UploadPdfResponse)) {
            return false;
        } else {
            UploadPdfResponse that = (UploadPdfResponse)other;
            if (this.success != that.success) {
                return false;
            } else if (this.code != that.code) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, that.message)) {
                // Null-aware comparison: a null message equals only another null message.
                return false;
            } else {
                return Intrinsics.areEqual(this.data, that.data);
            }
        }
    }

    // bit n of seen0 is set when element n was read; missing elements take their defaults
    public UploadPdfResponse(int seen0, boolean success, int code, String message, PdfRemoteFileData data) {
        // no element is required
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, UploadPdfResponseSerializer.descriptor);
            throw null;
        }

        boolean successValue;
        // Bit 1 is success, 2 is code, 4 is message and 8 is data. For example, seen0 = 3 keeps
        // success and code and leaves message and data null.
        if ((seen0 & 1) == 0) {
            successValue = false;
        } else {
            successValue = success;
        }

        this.success = successValue;
        int codeValue;
        if ((seen0 & 2) == 0) {
            codeValue = 0;
        } else {
            codeValue = code;
        }

        this.code = codeValue;
        String messageValue;
        if ((seen0 & 4) == 0) {
            messageValue = null;
        } else {
            messageValue = message;
        }

        this.message = messageValue;
        PdfRemoteFileData dataValue;
        if ((seen0 & 8) == 0) {
            dataValue = null;
        } else {
            dataValue = data;
        }

        this.data = dataValue;
    }
}
