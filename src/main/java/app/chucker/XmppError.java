/*
 * Builds either of two unrelated objects, chosen by kind. Kind 0 is a process-wide singleton that
 * holds a Context and a map from WakeType to AwakeHelper. The waking side calls awake or setError
 * to start another app's push service, and the woken side calls dispatchIntent to decode the
 * returned info. Each step is reported through CommonUtils.postJob. Kind 1 is an XMPP stanza error
 * that is rendered by toXml and toString, or rebuilt from a Bundle. The fields reason and payload
 * change meaning with kind, so every cast of them depends on which constructor ran.
 */
package app.chucker;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import app.bridge2.AwakeRequest;
import logging.Logger2;
import push.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class XmppError {
    // 0: 唤醒辅助, 1: XMPP错误
    public final int kind;

    public int code; // 默认0
    public String type;
    /**
     * For kind 1 this holds a String that toXml writes as the reason attribute. setError casts it
     * to Context, so setError needs a kind-0 instance.
     */
    public Object reason; // kind=0时保存Context
    public String condition; // 无参构造时默认feature-not-implemented
    /**
     * awake and dispatchIntent cast this to HashMap, so both need a kind-0 instance.
     */
    public final Serializable payload; // kind=0时为唤醒方式到处理器的映射, kind=1时为错误文本
    /**
     * For kind 1 this is a List of XmppExtension, and null means there are none. toXml reads it
     * under this object's lock.
     */
    public Object extensions;

    /** 获取实例 */
    public static XmppError getInstance(Context context) {
        // The unlocked check skips locking once the instance exists. The second check inside the
        // lock stops two threads that both saw null from each building one. A context passed on
        // later calls is ignored.
        if (instance == null) {
            synchronized (XmppError.class) {
                if (instance == null) {
                    instance = new XmppError(context);
                }
            }
        }
        return instance;
    }

    /** 检查目标应用的推送服务是否就绪, 就绪则启动该服务并上报每一步的结果 */
    public static void awake(XmppError helper, WakeType wakeType, Context context, AwakeRequest request) {
        // Looks up the helper that the Context constructor registered for this WakeType; its mode
        // chooses the branch below.
        AwakeHelper handler = (AwakeHelper) ((HashMap) helper.payload).get(wakeType);
        switch (handler.mode) {
            case 0:
                handler.wakeUp(context, request);
                break;
            case 1:
                handler.wakeUp(context, request);
                break;
            case 2:
                handler.wakeUp(context, request);
                break;
            default: {
                String packageName = request.packageName;
                String className = request.className;
                String awakeInfo = request.awakeInfo;
                String failure;
                // Plain break statements inside this labeled block leave the whole switch after
                // posting their own report. break check instead falls through to the shared 1008
                // report at the end.
                check: {
                    // Context, package name and class name are all required. If any one is
                    // missing, control skips this block and reaches the argument-error report.
                    if (context != null && !TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(className)) {
                        boolean serviceReady = false;
                        try {
                            // Scans the target package's declared services for one that is
                            // exported, is enabled, has a fixed push handler class name, and
                            // belongs to a package other than this app's own.
                            ServiceInfo[] services = context.getPackageManager()
                                    .getPackageInfo(packageName, PackageManager.GET_SERVICES).services;
                            if (services != null) {
                                for (ServiceInfo info : services) {
                                    if (info.exported && info.enabled
                                            && "com.xiaomi.mipush.sdk.PushMessageHandler".equals(info.name)
                                            && !context.getPackageName().equals(info.packageName)) {
                                        serviceReady = true;
                                        break;
                                    }
                                }
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            // A missing package leaves serviceReady false, so it is reported as
                            // 1003 instead of being thrown.
                            Logger2.logMessage("checkService " + e);
                        }
                        if (!serviceReady) {
                            CommonUtils.postJob(context, awakeInfo, 1003, "B is not ready");
                            break;
                        }
                        // Both readiness codes are posted before the start attempt, so 1002 and
                        // 1004 are sent even when starting the service then fails.
                        CommonUtils.postJob(context, awakeInfo, 1002, "B is ready");
                        CommonUtils.postJob(context, awakeInfo, 1004, "A is ready");
                        try {
                            Intent intent = new Intent();
                            intent.setClassName(packageName, className);
                            intent.setAction("com.xiaomi.mipush.sdk.WAKEUP");
                            intent.putExtra("waker_pkgname", context.getPackageName());
                            // Encoded with Base64 flag 2. dispatchIntent decodes with the same
                            // flag, so the two must change together.
                            intent.putExtra("awake_info",
                                    Base64.encodeToString(CommonUtils.stringToBytes(awakeInfo), 2));
                            // startService returns null when no matching service exists, and that
                            // outcome gets its own 1008 message.
                            if (context.startService(intent) == null) {
                                CommonUtils.postJob(context, awakeInfo, 1008, "A is fail to help B's service");
                                break;
                            }
                            CommonUtils.postJob(context, awakeInfo, 1005, "A is successful");
                        } catch (Exception e) {
                            Logger2.logThrowable(e);
                            failure = "A meet a exception when help B's service";
                            // Carries the exception-specific text to the shared report instead of
                            // the argument-error text.
                            break check;
                        }
                        CommonUtils.postJob(context, awakeInfo, 1006, "The job is finished");
                        break;
                    }
                    // An empty awake info is replaced with the label service, so the failure
                    // report still has a label, as the activity and provider labels do in
                    // dispatchIntent.
                    if (TextUtils.isEmpty(awakeInfo)) {
                        awakeInfo = "service";
                    }
                    failure = "argument error";
                }
                // Reached only by the argument-error path and the exception path; every other
                // outcome has already posted its report and left the switch.
                CommonUtils.postJob(context, awakeInfo, 1008, failure);
                break;
            }
        }
    }

    public String toXml() {
        switch (kind) {
            case 1: {
                StringBuilder builder = new StringBuilder();
                // Example: code 404, type cancel, condition item-not-found, with no text or
                // extensions, gives <error code="404" type="cancel"><item-not-found
                // xmlns="urn:ietf:params:xml:ns:xmpp-stanzas"/></error>.
                builder.append("<error code=\"")
                        .append(code).append("\"");
                if (type != null) {
                    builder.append(" type=\"").append(type).append("\"");
                }
                if (reason != null) {
                    builder.append(" reason=\"").append(reason).append("\"");
                }
                builder.append(">");
                if (condition != null) {
                    builder.append("<").append(condition)
                            .append(" xmlns=\"urn:ietf:params:xml:ns:xmpp-stanzas\"/>");
                }
                if (payload != null) {
                    builder.append("<text xml:lang=\"en\""
                            + " xmlns=\"urn:ietf:params:xml:ns:xmpp-stanzas\">")
                            .append(payload)
                            .append("</text>");
                }
                List extensionsSnapshot;
                // The snapshot is an unmodifiable view of the same list, not a copy. It is taken
                // while holding this object's lock.
                synchronized (this) {
                    extensionsSnapshot = extensions == null ? Collections.emptyList()
                            : Collections.unmodifiableList((List<XmppExtension>) extensions);

                }
                for (XmppExtension extension: (List<XmppExtension>) extensionsSnapshot) {
                    builder.append(extension.toXml());
                }
                builder.append("</error>");
                return builder.toString();
            }
            default:
                // Kind 0 has no XML form and returns type, which the Context constructor leaves
                // unset.
                return type;
        }
    }

    /** 安排唤醒任务; 参数无效时上报失败 */
    public void setError(Context context, int code, final String data,
            final String state, final String stateReason) {
        // Every argument except code must be present. Otherwise 1008 is posted, and data is
        // concatenated into a string, so a null becomes "null".
        if (context == null || TextUtils.isEmpty(data) || TextUtils.isEmpty(state)
                || TextUtils.isEmpty(stateReason)) {
            CommonUtils.postJob(context, "" + data, 1008, "A receive a incorrect message");
            return;
        }
        // code is stored on the shared singleton, so each call overwrites the previous value.
        this.code = code;
        // The scheduler is obtained from the Context held in reason, not from the one passed in.
        JobScheduler jobScheduler = JobScheduler.getInstance((Context) reason);
        // The job receives this helper together with the checked arguments, and runs through the
        // scheduler with zero delay instead of inline.
        jobScheduler.scheduleDelayed(
                new androidx.core.view.v1_2(this, data, context, state, stateReason, 1), 0);
    }

    /** 处理被唤醒方收到的请求并上报结果 */
    public void dispatchIntent(WakeType type, Context context, Intent intent, String state) {
        AwakeHelper handler = (AwakeHelper)((HashMap)payload).get(type);
        switch (handler.mode) {
            case 0: {
                // In the activity branch, the caller must be an Activity and must supply an
                // intent. Reports after this check use its application context.
                if (context == null || !(context instanceof Activity) || intent == null) {
                    CommonUtils.postJob(context, "activity", 1008,
                            "B receive incorrect message");
                    break;
                }
                Activity activity = (Activity) context;
                // Reads the awake_info extra that awake writes.
                String encodedInfo = intent.getStringExtra("awake_info");
                if (TextUtils.isEmpty(encodedInfo)) {
                    CommonUtils.postJob(activity.getApplicationContext(),
                            "activity", 1008, "B get incorrect message");
                    break;
                }
                // Malformed Base64 is reported as an incorrect message.
                byte[] compressedInfo;
                try {
                    // Uses flag 2, matching the encoder in awake.
                    compressedInfo = Base64.decode(encodedInfo, 2);
                } catch (IllegalArgumentException e) {
                    CommonUtils.postJob(activity.getApplicationContext(),
                            "activity", 1008, "B get incorrect message");
                    break;
                }
                String info = CommonUtils.bytesToUtf8(compressedInfo);
                if (TextUtils.isEmpty(info)) {
                    CommonUtils.postJob(activity.getApplicationContext(),
                            "activity", 1008, "B get incorrect message");
                } else {
                    // On success the decoded info itself is the report label with code 1007, while
                    // every failure here uses the fixed label activity.
                    CommonUtils.postJob(activity.getApplicationContext(),
                            info, 1007, "play with activity successfully");
                }
                break;
            }
            case 1:
                try {
                    if (!TextUtils.isEmpty(state) && context != null) {
                        // The state is a path whose last slash-separated segment carries
                        // URL-encoded Base64. For example, x/ab%3D gives ab%3D, which Uri.decode
                        // turns into ab= before Base64 decoding. split drops trailing empty
                        // segments, so x/ab/ yields ab, and a state of only slashes yields an
                        // empty array.
                        String[] stateSegments = state.split("/");
                        if (stateSegments.length > 0
                                && !TextUtils.isEmpty(stateSegments[stateSegments.length - 1])) {
                            String lastSegment = stateSegments[stateSegments.length - 1];
                            if (TextUtils.isEmpty(lastSegment)) {
                                break;
                            }
                            String decodedSegment = Uri.decode(lastSegment);

                            if (!TextUtils.isEmpty(decodedSegment)) {
                                // Invalid Base64 throws IllegalArgumentException, which the catch
                                // below reports with its message.
                                byte[] compressedInfo = Base64.decode(decodedSegment, 2);

                                String info = CommonUtils.bytesToUtf8(compressedInfo);
                                if (!TextUtils.isEmpty(info)) {
                                    CommonUtils.postJob(context, info, 1007,
                                            "play with provider successfully");
                                    // This break leaves the switch, skipping the failure report
                                    // that follows.
                                    break;
                                }
                            }
                        }
                    }
                    // Reached whenever any check above fails.
                    CommonUtils.postJob(context, "provider",
                            1008, "B get a incorrect message");
                } catch (Exception e) {
                    CommonUtils.postJob(context, "provider", 1008,
                            "B meet a exception" + e.getMessage());
                }
                break;
            case 2: {
                // In the service branch, a non-Service context is reported as 1008. Otherwise the
                // intent is handed to the helper, which does its own handling.
                if (context == null || !(context instanceof Service)) {
                    CommonUtils.postJob(context, "service",
                            1008, "A receive incorrect message");
                    break;
                }
                Service service = (Service) context;
                handler.handleServiceIntent(service, intent);
                break;
            }
            default:
                // Behaves like mode 2, except that it posts nothing when the context is not a
                // Service.
                if (context != null && context instanceof Service) {
                    Service service = (Service) context;
                    handler.handleServiceIntent(service, intent);
                }
                break;
        }
    }

    /**
     * Builds the waking-side singleton and registers one AwakeHelper per WakeType, with numbers 2,
     * 3, 0 and 1. awake and dispatchIntent branch on the helper's mode.
     */
    public XmppError(Context context) { // 仅kind=0可用
        this.kind = 0;
        this.reason = context;
        this.payload = new HashMap<WakeType, AwakeHelper>();
        ((HashMap)payload).put(WakeType.SERVICE_ACTION,
                new AwakeHelper(2));
        ((HashMap)payload).put(WakeType.SERVICE_COMPONENT,
                new AwakeHelper(3));
        ((HashMap)payload).put(WakeType.ACTIVITY,
                new AwakeHelper(0));
        ((HashMap)payload).put(WakeType.PROVIDER,
                new AwakeHelper(1));
    }

    /**
     * The extensions list is stored by reference, so later changes to it show up in toXml.
     */
    public XmppError(String type, String reason, int code, String condition,
                      String payload, ArrayList extensions) {
        kind = 1;
        this.code = code;
        this.type = type;
        this.reason = reason;
        this.condition = condition;
        this.payload = payload;
        this.extensions = extensions;
    }

    /**
     * Leaves code at 0 and type, reason and text unset, so toString gives
     * feature-not-implemented(0).
     */
    public XmppError() { // 仅kind=1可用
        kind = 1;
        extensions = null;
        condition = "feature-not-implemented";
        payload = null;
    }

    /**
     * The format is condition(code) text, for example item-not-found(404) gone. Condition and text
     * are each left out when null, so a null condition with code 404 gives (404).
     */
    public String toString() { // 解释错误信息
        switch (kind) {
            case 1: {
                StringBuilder builder = new StringBuilder();
                if (condition != null) {
                    builder.append(condition);
                }
                builder.append("(").append(code).append(")");
                if (payload != null) {
                    builder.append(" ").append(payload);
                }
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Reads the ext_err_* keys. getInt yields 0 when the code key is absent, and the other strings
     * become null when absent.
     */
    public XmppError(Bundle bundle) { // 仅kind=1可用
        kind = 1;
        extensions = null;
        code = bundle.getInt("ext_err_code");
        if (bundle.containsKey("ext_err_type")) {
            type = bundle.getString("ext_err_type");
        }
        condition = bundle.getString("ext_err_cond");
        reason = bundle.getString("ext_err_reason");
        payload = bundle.getString("ext_err_msg");
        Parcelable[] parcelableArray = bundle.getParcelableArray("ext_exts");
        // Without ext_exts, extensions stays null, which toXml treats as an empty list.
        if (parcelableArray == null) {
            return;
        }
        List extensionList = new ArrayList(parcelableArray.length);
        extensions = extensionList;
        for (Parcelable parcelable: parcelableArray) {
            // Each array element must be a Bundle, or the cast throws.
            XmppExtension extension = XmppExtension.fromBundle((Bundle) parcelable);
            ((List)extensions).add(extension);
        }
    }

    /**
     * Volatile, so a thread that sees a non-null value in getInstance's unlocked check also sees a
     * fully constructed object.
     */
    public static volatile XmppError instance;
}
