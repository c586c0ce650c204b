/*
 * Holds one visit-depth analytics event as seven immutable fields and gives it value semantics.
 * Instances come either from the six-argument constructor, which fixes eventCode to "visit_depth",
 * or from AccessDepthTrackDataSerializer, which passes a bitmask of the elements it read to the
 * other constructor. equals, hashCode and toString all cover the same seven fields in declaration
 * order, so two events are equal only when every field, dataIid included, matches.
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

public final class AccessDepthTrackData {

    public final String userId;

    public final String dataIid;

    public final String eventCode;

    public final String eventTime;

    public final String version;

    public final int useTime;

    public final String channelId;

    // Deserialization constructor: the bits of seenFields mark which properties were present.
    public AccessDepthTrackData(int seenFields, String userId, String dataIid, String eventCode, String eventTime, String version, int useTime, String channelId) {
        // 125 (0x7d) sets bits 0 and 2 to 6, so every element except data_iid at bit 1 is
        // required. Example: a record lacking event_code gives seenFields 0x79, and 0x79 & 0x7d =
        // 0x79, which differs from 125, so throwMissingFieldException reports the gap.
        if (125 != (seenFields & 0x7d)) {
            AccessDepthTrackDataSerializer serializer = AccessDepthTrackDataSerializer.instance;
            PluginExceptionsKt.throwMissingFieldException(seenFields, 125, AccessDepthTrackDataSerializer.descriptor);
            throw null;
        }
        this.userId = userId;
        // Bit 1 clear means data_iid was absent from the input, so each such decode gets a fresh
        // random UUID string rather than null.
        if ((seenFields & 2) == 0) {
            this.dataIid = UUID.randomUUID().toString();
        } else {
            this.dataIid = dataIid;
        }
        this.eventCode = eventCode;
        this.eventTime = eventTime;
        this.version = version;
        this.useTime = useTime;
        this.channelId = channelId;
    }

    /**
     * Takes dataIid from the caller as given, so this path never generates one.
     */
    public AccessDepthTrackData(String userId, String dataIid, String eventTime, String version, int useTime, String channelId) {
        this.userId = userId;
        this.dataIid = dataIid;
        this.eventCode = "visit_depth";
        this.eventTime = eventTime;
        this.version = version;
        this.useTime = useTime;
        this.channelId = channelId;
    }

    @Override
    public final int hashCode() {
        // userId here and channelId below have hashCode called directly, so both must be non-null;
        // the other strings go through AppUtils.combineHash.
        int hash = AppUtils.combineHash(AppUtils.combineHash(AppUtils.combineHash(AppUtils.combineHash(userId.hashCode() * 31, dataIid), eventCode), eventTime), version);
        int withUseTime = (useTime + hash) * 31;
        return channelId.hashCode() + withUseTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AccessDepthTrackData)) {
            return false;
        }
        AccessDepthTrackData accessDepthTrackData = (AccessDepthTrackData) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so nullable
        // strings compare without a NullPointerException.
        if (!Intrinsics.areEqual(this.userId, accessDepthTrackData.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dataIid, accessDepthTrackData.dataIid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventCode, accessDepthTrackData.eventCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventTime, accessDepthTrackData.eventTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, accessDepthTrackData.version)) {
            return false;
        }
        if (this.useTime != accessDepthTrackData.useTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelId, accessDepthTrackData.channelId)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AccessDepthTrackData(userId=");
        sb.append(this.userId);
        sb.append(", dataIid=");
        sb.append(this.dataIid);
        sb.append(", eventCode=");
        sb.append(this.eventCode);
        sb.append(", eventTime=");
        sb.append(this.eventTime);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", useTime=");
        sb.append(this.useTime);
        sb.append(", channelId=");
        return sb.append(this.channelId).append(")").toString();
    }
}
