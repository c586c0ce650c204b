/*
 * Adapts the MiPushClient SDK to the Controller interface. enable and disable switch push on or
 * off and then report success through the setting callback, and the alias calls forward to the
 * SDK. register goes ahead only on devices that no vendor flag enabled in PushConfig claims.
 * Callbacks are fetched from CallbackManager at the moment of each call. Every registration
 * failure, whether from the device check or from a thrown error, reaches the register callback
 * with code -1.
 */
package app.push;

import android.content.Context;
import android.text.TextUtils;

import com.eldero.android.jms.push.api.Controller;

import com.xiaomi.mipush.sdk.MiPushClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class XiaomiPushController implements Controller {
    @Override
    public final void enable(Context context, Function3<? super Boolean, ? super Long, ? super String, Unit> call) {
        MiPushClient.enablePush(context);


        {
            // The setting callback is looked up on each call and may be unset, so success is
            // reported only when one is registered, right after enablePush returns.
            com.eldero.android.jms.push.api.JmsPushSettingCallback cb = com.eldero.android.jms.push.CallbackManager.INSTANCE.getSettingCallback();

            if (cb != null) {
                cb.onSuccess();
            }
        }
    }

    @Override
    public final void disable(Context context, Function3<? super Boolean, ? super Long, ? super String, Unit> call) {
        MiPushClient.disablePush(context);

        {
            // Same reporting as enable: success goes to the setting callback, if one is set, once
            // disablePush returns.
            com.eldero.android.jms.push.api.JmsPushSettingCallback cb = com.eldero.android.jms.push.CallbackManager.INSTANCE.getSettingCallback();

            if (cb != null) {
                cb.onSuccess();
            }
        }
    }

    @Override
    public final void setAlias(Context context, String alias, Function3<? super Boolean, ? super Long, ? super String, Unit> call) {
        // Null or empty aliases are ignored, so nothing reaches the SDK and no result is reported.
        if (!TextUtils.isEmpty(alias)) {
            MiPushClient.setAlias(context, alias, null);
        }

    }

    @Override
    public final void deleteAlias(Context context, String alias, Function3<? super Boolean, ? super Long, ? super String, Unit> call) {
        // Unlike setAlias, no empty check is made here, so the alias goes to the SDK as given.
        MiPushClient.unsetAlias(context, alias, null);
    }

    @Override
    public final void register(Context context) {
        com.eldero.android.jms.push.util.JmsLog.INSTANCE.i("XiaoMiController", "XiaoMi/Others register");

        try {
            com.eldero.android.jms.push.PushConfig pushConfig = com.eldero.android.jms.push.PushConfig.INSTANCE;
            // Each vendor flag, when set, rules out devices of that vendor. Registration therefore
            // proceeds only if no enabled vendor matches the device. With only the first flag set,
            // a device matching its check fails and every other device passes.
            if ((pushConfig.getREGISTER_HUAWEI() ? !com.eldero.android.jms.push.util.DeviceUtilKt.isHuawei() : true)
                    && (pushConfig.getREGISTER_MEIZU() ? !com.eldero.android.jms.push.util.DeviceUtilKt.isMeizu() : true)
                    && (pushConfig.getREGISTER_OPPO() ? !com.eldero.android.jms.push.util.DeviceUtilKt.isOppo() : true)
                    && (pushConfig.getREGISTER_VIVO() ? !com.eldero.android.jms.push.util.DeviceUtilKt.isVivo() : true)) {
                com.eldero.android.jms.push.util.JmsLog.INSTANCE.i("XiaoMiController", "XiaoMi/Others register: checkDevice success");
                MiPushClient.registerPush(context, pushConfig.getXIAOMI_APP_ID(), pushConfig.getXIAOMI_KEY());
                com.eldero.android.jms.push.util.JmsLog.INSTANCE.i("XiaoMiController", "XiaoMi/Others register config: appid=" + pushConfig.getXIAOMI_APP_ID());
            } else {
                com.eldero.android.jms.push.util.JmsLog.INSTANCE.i("XiaoMiController", "XiaoMi/Others register failed, device not support");

                {
                    // The register callback is optional; without one the failure is only logged.
                    com.eldero.android.jms.push.api.JmsPushRegisterCallback cb = com.eldero.android.jms.push.CallbackManager.INSTANCE.getRegisterCallback();
                    if (cb != null) {
                        cb.onFailed(-1L, "XiaoMi/Others register failed, device not support");
                    }
                }

            }
        } catch (Throwable e) {
            // Any throwable from the config, the device checks or the SDK is logged and turned
            // into a -1 failure, with a null message sent as an empty string.
            com.eldero.android.jms.push.util.JmsLog.INSTANCE.e("XiaoMiController", "register: ", e);

            {
                com.eldero.android.jms.push.api.JmsPushRegisterCallback cb = com.eldero.android.jms.push.CallbackManager.INSTANCE.getRegisterCallback();
                if (cb != null) {
                    String message = e.getMessage();
                    cb.onFailed(-1L, message == null ? "" : message);
                }
            }

        }

    }
}
