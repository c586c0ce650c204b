/*
 * An immutable record of one analytics event with sixteen fields, read and written by
 * NormalTrackDataSerializer. The serializer builds it through the mask constructor, which rejects
 * input that lacks a required element and fills defaults for the four optional ones. The second
 * constructor fixes eventCode and takes every other value as given. equals and hashCode cover all
 * sixteen fields, and toString lists them in declaration order.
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

public final class NormalTrackData {

    public final String eventCode;
    public final String eventTime;
    public final String channelId;
    public final String eCode;
    public final String userId;
    public final int age;
    public final int sex;
    public final String province;
    public final String city;
    public final int buryPointType;
    public final String version;
    public final String dataIid;
    public final String deviceId;
    public final String siteName;
    public final String pageName;
    /**
     * Stays 0 when the serialized form lacks tragger_time.
     */
    public final long triggerTime;

    // Used by the serializer; the mask marks which fields were decoded
    public NormalTrackData(int seen, String eventCode, String eventTime, String channelId, String eCode, String userId, int age, int sex, String province, String city, int buryPointType, String version, String dataIid, String deviceId, String siteName, String pageName, long triggerTime) {
        // 0x17FF (6143) keeps bits 0 to 10 and bit 12, the required elements, and leaves out the
        // optional bits 11, 13, 14 and 15. Input lacking device_id gives seen & 0x17FF = 6143 -
        // 4096 = 2047, which fails this test.
        if (6143 != (seen & 0x17FF)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 6143, NormalTrackDataSerializer.descriptor);
            // throwMissingFieldException raises MissingFieldException for the clear bits, so this
            // line is not reached.
            throw null;
        }
        this.eventCode = eventCode;
        this.eventTime = eventTime;
        this.channelId = channelId;
        this.eCode = eCode;
        this.userId = userId;
        this.age = age;
        this.sex = sex;
        this.province = province;
        this.city = city;
        this.buryPointType = buryPointType;
        this.version = version;
        // Bit 2048 is index 11 (data_iid). When it is absent, a new random UUID string becomes the
        // id, so two decodes of the same input without it get different ids and compare unequal.
        if ((seen & 2048) == 0) {
            this.dataIid = UUID.randomUUID().toString();
        } else {
            this.dataIid = dataIid;
        }
        this.deviceId = deviceId;
        // Bits 8192 and 0x4000 are site_name and page_name; a missing one becomes the empty
        // string, the same value serialize leaves out.
        if ((seen & 8192) == 0) {
            this.siteName = "";
        } else {
            this.siteName = siteName;
        }
        if ((seen & 0x4000) == 0) {
            this.pageName = "";
        } else {
            this.pageName = pageName;
        }
        // Bit 32768 is tragger_time; if it is missing the value is 0.
        this.triggerTime = (seen & 32768) == 0 ? 0L : triggerTime;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order, and each int field is added to the running value
        // before multiplying by 31.
        int ic = AppUtils.combineHash(AppUtils.combineHash(AppUtils.combineHash(AppUtils.combineHash(this.eventCode.hashCode() * 31, this.eventTime), this.channelId), this.eCode), this.userId);
        ic = (this.age + ic) * 31;
        ic = AppUtils.combineHash(AppUtils.combineHash((this.sex + ic) * 31, this.province), this.city);
        ic = AppUtils.combineHash(AppUtils.combineHash(AppUtils.combineHash(AppUtils.combineHash(AppUtils.combineHash((this.buryPointType + ic) * 31, this.version), this.dataIid), this.deviceId), this.siteName), this.pageName);
        // The long triggerTime is folded to an int by XORing its high and low 32 bits, then added.
        return (int) (this.triggerTime ^ (this.triggerTime >>> 32)) + ic;
    }

    public NormalTrackData(String eventTime, String channelId, String eCode, String userId, int age, int sex, String province, String city, int buryPointType, String version, String dataIid, String deviceId, String siteName, String pageName, long triggerTime) {
        // This constructor sets no mask and applies no defaults: eventCode is fixed to
        // common_burial_point and every other field is taken as passed.
        this.eventCode = "common_burial_point";
        this.eventTime = eventTime;
        this.channelId = channelId;
        this.eCode = eCode;
        this.userId = userId;
        this.age = age;
        this.sex = sex;
        this.province = province;
        this.city = city;
        this.buryPointType = buryPointType;
        this.version = version;
        this.dataIid = dataIid;
        this.deviceId = deviceId;
        this.siteName = siteName;
        this.pageName = pageName;
        this.triggerTime = triggerTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof NormalTrackData)) {
            return false;
        }

        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null string
        // fields compare without throwing.
        if (!Intrinsics.areEqual(this.eventCode, ((NormalTrackData) other).eventCode)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.eventTime, ((NormalTrackData) other).eventTime)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.channelId, ((NormalTrackData) other).channelId)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.eCode, ((NormalTrackData) other).eCode)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.userId, ((NormalTrackData) other).userId)) {
            return false;
        }

        if (this.age != ((NormalTrackData) other).age) {
            return false;
        }

        if (this.sex != ((NormalTrackData) other).sex) {
            return false;
        }

        if (!Intrinsics.areEqual(this.province, ((NormalTrackData) other).province)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.city, ((NormalTrackData) other).city)) {
            return false;
        }

        if (this.buryPointType != ((NormalTrackData) other).buryPointType) {
            return false;
        }

        if (!Intrinsics.areEqual(this.version, ((NormalTrackData) other).version)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.dataIid, ((NormalTrackData) other).dataIid)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.deviceId, ((NormalTrackData) other).deviceId)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.siteName, ((NormalTrackData) other).siteName)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.pageName, ((NormalTrackData) other).pageName)) {
            return false;
        }

        if (this.triggerTime != ((NormalTrackData) other).triggerTime) {
            return false;
        }

        return true;
    }

    @Override
    public final String toString() {
        return "NormalTrackData(eventCode=" + eventCode + ", eventTime=" + eventTime + ", channelId=" + channelId
                + ", eCode=" + eCode + ", userId=" + userId + ", age=" + age + ", sex=" + sex + ", province="
                + province + ", city=" + city + ", buryPointType=" + buryPointType + ", version=" + version
                + ", dataIid=" + dataIid + ", deviceId=" + deviceId + ", siteName=" + siteName + ", pageName="
                + pageName + ", triggerTime=" + triggerTime + ")";
    }
}
