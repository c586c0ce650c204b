/*
 * Holds one client error report as fifteen immutable fields with value semantics. The
 * twelve-argument constructor fills fileAttrCode with "error_log", eventCode with "client_error"
 * and dataIid with a fresh random UUID. The other constructor takes a bitmask of decoded elements,
 * requires every one except dataIid, and generates dataIid only when it is absent. equals,
 * hashCode and toString walk the fields in declaration order, so dataIid takes part in equality
 * like any other field.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.*;
import kotlinx.serialization.internal.*;

import java.util.UUID;

import app.util3.AppUtils;

public final class CrashTrackData {

    /**
     * Bit 0 in the mask constructor; "error_log" when built through the twelve-argument
     * constructor.
     */
    public final String fileAttrCode;

    /**
     * The only field the mask constructor may default: when bit 1 is clear it becomes a new random
     * UUID.
     */
    public final String dataIid;

    public final String userId;

    /**
     * "client_error" from the twelve-argument constructor, otherwise the decoded value.
     */
    public final String eventCode;

    public final String eventTime;

    public final String clientName;

    public final String version;

    public final String deviceId;

    public final String systemName;

    public final String deviceBrand;

    public final String modelVersion;

    public final String systemVersion;

    /**
     * The one int field; equals compares it by value, and hashCode adds it rather than combining
     * it.
     */
    public final int errorType;

    public final String network;

    public final String channelId;

    // Deserialization constructor: the bits of seenFields mark which properties were present.
    public CrashTrackData(
            int seenFields,
            String fileAttrCode,
            String dataIid,
            String userId,
            String eventCode,
            String eventTime,
            String clientName,
            String version,
            String deviceId,
            String systemName,
            String deviceBrand,
            String modelVersion,
            String systemVersion,
            int errorType,
            String network,
            String channelId
    ) {
        // 32765 (0x7ffd) has bits 0 to 14 set except bit 1, so fourteen of the fifteen elements
        // are required. Example: all fifteen present gives 0x7fff, and 0x7fff & 0x7ffd = 0x7ffd
        // passes; leaving out bit 14 gives 0x3fff, and 0x3fff & 0x7ffd = 0x3ffd, which fails.
        if (32765 != (seenFields & 0x7ffd)) {
            CrashTrackDataSerializer serializer = CrashTrackDataSerializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(seenFields, 32765, CrashTrackDataSerializer.descriptor);
            throw null;
        }
        this.fileAttrCode = fileAttrCode;
        if ((seenFields & 2) == 0) {
            this.dataIid = UUID.randomUUID().toString();
        } else {
            this.dataIid = dataIid;
        }
        this.userId = userId;
        this.eventCode = eventCode;
        this.eventTime = eventTime;
        this.clientName = clientName;
        this.version = version;
        this.deviceId = deviceId;
        this.systemName = systemName;
        this.deviceBrand = deviceBrand;
        this.modelVersion = modelVersion;
        this.systemVersion = systemVersion;
        this.errorType = errorType;
        this.network = network;
        this.channelId = channelId;
    }

    /**
     * Callers supply twelve values; fileAttrCode, dataIid and eventCode are fixed here and cannot
     * be set from outside.
     */
    public CrashTrackData(
            String userId,
            String eventTime,
            String clientName,
            String version,
            String deviceId,
            String systemName,
            String deviceBrand,
            String modelVersion,
            String systemVersion,
            int errorType,
            String network,
            String channelId
    ) {
        this.fileAttrCode = "error_log";
        // Each call generates its own dataIid, so two reports built from identical arguments do
        // not compare equal.
        this.dataIid = UUID.randomUUID().toString();
        this.userId = userId;
        this.eventCode = "client_error";
        this.eventTime = eventTime;
        this.clientName = clientName;
        this.version = version;
        this.deviceId = deviceId;
        this.systemName = systemName;
        this.deviceBrand = deviceBrand;
        this.modelVersion = modelVersion;
        this.systemVersion = systemVersion;
        this.errorType = errorType;
        this.network = network;
        this.channelId = channelId;
    }

    @Override
    public final int hashCode() {
        // Folds the twelve string fields from fileAttrCode to systemVersion through
        // AppUtils.combineHash; fileAttrCode has hashCode called directly, so it must be non-null.
        int hash = AppUtils.combineHash(AppUtils.combineHash(AppUtils.combineHash(AppUtils.combineHash(
                AppUtils.combineHash(AppUtils.combineHash(AppUtils.combineHash(AppUtils.combineHash(
                AppUtils.combineHash(AppUtils.combineHash(AppUtils.combineHash(fileAttrCode.hashCode() * 31,
                dataIid), userId), eventCode), eventTime), clientName), version), deviceId), systemName),
                deviceBrand), modelVersion), systemVersion);
        // errorType is added to the string hash before the multiply, then network is combined and
        // channelId's hash is added last; channelId must be non-null as well.
        int withNetwork = AppUtils.combineHash((errorType + hash) * 31, network);
        return channelId.hashCode() + withNetwork;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CrashTrackData)) {
            return false;
        }
        CrashTrackData crashTrackData = (CrashTrackData) other;
        // Intrinsics.areEqual is null-safe, so equals, unlike hashCode, accepts null string
        // fields.
        if (!Intrinsics.areEqual(this.fileAttrCode, crashTrackData.fileAttrCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dataIid, crashTrackData.dataIid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, crashTrackData.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventCode, crashTrackData.eventCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventTime, crashTrackData.eventTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientName, crashTrackData.clientName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, crashTrackData.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceId, crashTrackData.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.systemName, crashTrackData.systemName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceBrand, crashTrackData.deviceBrand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modelVersion, crashTrackData.modelVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.systemVersion, crashTrackData.systemVersion)) {
            return false;
        }
        // errorType is a primitive, so it is compared by value rather than through
        // Intrinsics.areEqual.
        if (this.errorType != crashTrackData.errorType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.network, crashTrackData.network)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelId, crashTrackData.channelId)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Output lists every field as name=value in declaration order, for example
        // "CrashTrackData(fileAttrCode=error_log, dataIid=..., ...)".
        StringBuilder sb = new StringBuilder();
        sb.append("CrashTrackData(fileAttrCode=");
        sb.append(this.fileAttrCode);
        sb.append(", dataIid=");
        sb.append(this.dataIid);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", eventCode=");
        sb.append(this.eventCode);
        sb.append(", eventTime=");
        sb.append(this.eventTime);
        sb.append(", clientName=");
        sb.append(this.clientName);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", deviceId=");
        sb.append(this.deviceId);
        sb.append(", systemName=");
        sb.append(this.systemName);
        sb.append(", deviceBrand=");
        sb.append(this.deviceBrand);
        sb.append(", modelVersion=");
        sb.append(this.modelVersion);
        sb.append(", systemVersion=");
        sb.append(this.systemVersion);
        sb.append(", errorType=");
        sb.append(this.errorType);
        sb.append(", network=");
        sb.append(this.network);
        sb.append(", channelId=");
        return sb.append(this.channelId).append(")").toString();
    }
}
