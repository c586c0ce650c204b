/*
 * Models a report response as code, message and success, created only through the mask constructor
 * that ReportResponseSerializer calls after decoding.
 */
package app.analytics;


import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.*;
import kotlinx.serialization.internal.*;
import app.util3.AppUtils;

/**
 * 分析报告返回数据结果model
 */
public final class ReportResponse2 {
    /** The companion a @Serializable class has: kotlinx-serialization finds the serializer through it. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public kotlinx.serialization.KSerializer<ReportResponse2> serializer() {
            return ReportResponseSerializer.instance;
        }
    }

    public final String code;
    public final String message;
    public final boolean success;

    /**
     * The argument order is success, mask, code, message. Mask 7 means all three elements are
     * required; for example, a response without success yields mask 3, 3 & 7 = 3, and
     * throwMissingFieldException reports it.
     */
    public ReportResponse2(boolean success, int i, String code, String message) {
        if ((i & 7) != 7) {
            ReportResponseSerializer reportResponseSerializer = ReportResponseSerializer.instance;
            PluginExceptionsKt.throwMissingFieldException(i, 7, ReportResponseSerializer.descriptor);
            throw null;
        }
        this.code = code;
        this.message = message;
        this.success = success;
    }

    @Override
    public final int hashCode() {
        // code must be non-null, since its hashCode is called directly; success adds 1 when true
        // and 0 when false.
        int hash = AppUtils.combineHash(code.hashCode() * 31, message);
        int k = success ? 1 : 0;
        return hash + k;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ReportResponse2)) {
            return false;
        }
        ReportResponse2 reportResponse = (ReportResponse2) other;
        // The two strings are compared null-safely through Intrinsics.areEqual; success is a
        // primitive compared directly.
        if (!Intrinsics.areEqual(this.code, reportResponse.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, reportResponse.message)) {
            return false;
        }
        if (this.success != reportResponse.success) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The text starts with "ReportResponse(", not with the class name ReportResponse2.
        sb.append("ReportResponse(code=");
        sb.append(this.code);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", success=");
        sb.append(this.success);
        sb.append(")");
        return sb.toString();
    }
}
