/*
 * Routes a push SDK's calls to whichever vendor push controller fits the device, and turns click
 * payloads into open-app, open-URL or open-page callbacks. Construction loads the controllers by
 * reflection and wraps each vendor controller in a dynamic proxy around ProxyController; the
 * in-app reminder controller is used unwrapped. register chooses a controller from the
 * manufacturer checks, while the alias and setting operations choose one from
 * PushConfig.REGISTERED_DEVICE. Each public call first stores its callback in a CallbackManager
 * field, and the results are read back from that field when they arrive, so a second call made
 * before the first completes replaces the callback that receives the first result.
 */
package com.eldero.android.jms.push

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.push.XiaomiPushController
import com.eldero.android.jms.push.api.Controller
import com.eldero.android.jms.push.api.JmsPushAliasCallback
import com.eldero.android.jms.push.api.JmsPushClickActionCallback
import com.eldero.android.jms.push.api.JmsPushClickCallback
import com.eldero.android.jms.push.api.JmsPushRegisterCallback
import com.eldero.android.jms.push.api.JmsPushSettingCallback
import com.eldero.android.jms.push.api.JmsReceiveMessageCallback
import com.eldero.android.jms.push.api.PushApi
import com.eldero.android.jms.push.api.RemindController
import com.eldero.android.jms.push.bean.RemindMessageBean
import com.eldero.android.jms.push.enumclz.ClickActionType
import com.eldero.android.jms.push.enumclz.PushDevice
import com.eldero.android.jms.push.util.isHuawei
import com.eldero.android.jms.push.util.isMeizu
import com.eldero.android.jms.push.util.isOppo
import com.eldero.android.jms.push.util.isVivo
import com.eldero.android.jms.push.util.JmsLog
import com.xiaomi.mipush.sdk.MiPushMessage
import java.lang.reflect.Proxy

class PushManager : PushApi {

    companion object {
        private const val TAG = "PushManager"
    }

    //华为设备推送
    private var mHuaWeiController: Controller? = null

    //小米设备推送以及第三方设备推送（其他设备）
    private var mXiaoMiController: Controller? = null

    //魅族设备推送
    private var mMeiZuController: Controller? = null

    //oppo设备推送
    private var mOppoController: Controller? = null

    //vivo设备推送
    private var mVivoController: Controller? = null

    //应用内提醒推送
    private var mElderoAppController: RemindController? = null

    /**
     * The Xiaomi controller is loaded unconditionally because it serves as the fallback in
     * registerByDefault and handles both the OTHERS and XIAOMI device values. The other vendors
     * load only when their PushConfig flag is set, so with a flag off the field stays null and
     * register sends that brand to the Xiaomi fallback.
     */
    init {
        getXiaoMiController()
        if (PushConfig.REGISTER_HUAWEI) {
            getHuaWeiController()
        }
        if (PushConfig.REGISTER_MEIZU) {
            getMeiZuController()
        }
        if (PushConfig.REGISTER_OPPO) {
            getOppoController()
        }
        if (PushConfig.REGISTER_VIVO) {
            getVivoController()
        }
        if (PushConfig.REGISTER_HANWEBAPP) {
            getElderoAppController()
        }
    }

    /**
     * The checks run top to bottom, so a device that matches more than one check goes to the first
     * branch. When a vendor field is null because its class was missing or its flag was off, the
     * elvis falls back to registerByDefault.
     */
    override fun register(context: Context, callback: JmsPushRegisterCallback) {
        CallbackManager.registerCallback = callback
        when {
            isHuawei() -> {
                //是华为手机
                mHuaWeiController?.register(context) ?: registerByDefault(context)
            }
            isMeizu() -> {
                //是魅族手机
                mMeiZuController?.register(context) ?: registerByDefault(context)
            }
            isOppo() -> {
                //是OPPO手机
                mOppoController?.register(context) ?: registerByDefault(context)
            }
            isVivo() -> {
                //是VIVO手机
                mVivoController?.register(context) ?: registerByDefault(context)
            }
            else -> {
                //是其他手机
                registerByDefault(context)
            }
        }
    }

    /**
     * The device value is compared against each PushDevice value, and OTHERS and XIAOMI share the
     * Xiaomi controller. If the value matches no branch or the chosen controller is null, nothing
     * runs and the stored alias callback gets no result from this call.
     */
    override fun setAlias(context: Context, alias: String, callback: JmsPushAliasCallback) {
        CallbackManager.aliasCallback = callback
        when (PushConfig.REGISTERED_DEVICE) {
            PushDevice.HUAWEI.value -> mHuaWeiController?.setAlias(
                context,
                alias,
                ::manageAliasCallback
            )
            PushDevice.OTHERS.value, PushDevice.XIAOMI.value -> mXiaoMiController?.setAlias(
                context,
                alias,
                ::manageAliasCallback
            )
            PushDevice.OPPO.value -> mOppoController?.setAlias(context, alias, ::manageAliasCallback)
            PushDevice.VIVO.value -> mVivoController?.setAlias(context, alias, ::manageAliasCallback)
            PushDevice.MEIZU.value -> mMeiZuController?.setAlias(
                context,
                alias,
                ::manageAliasCallback
            )
            else -> {
            }
        }
    }

    /**
     * The alias to remove is the one held in PushConfig.ALIAS, not a parameter. An empty alias is
     * answered at once with code -1, and no controller is called.
     */
    override fun deleteAlias(context: Context, callback: JmsPushAliasCallback) {
        CallbackManager.aliasCallback = callback
        val alias = PushConfig.ALIAS
        if (alias.isEmpty()) {
            callback.onMessage(false, -1, "alias is empty")
            return
        }
        when (PushConfig.REGISTERED_DEVICE) {
            PushDevice.HUAWEI.value -> mHuaWeiController?.deleteAlias(
                context,
                alias,
                ::manageAliasCallback
            )
            PushDevice.OTHERS.value, PushDevice.XIAOMI.value -> mXiaoMiController?.deleteAlias(
                context,
                alias,
                ::manageAliasCallback
            )
            PushDevice.OPPO.value -> mOppoController?.deleteAlias(
                context,
                alias,
                ::manageAliasCallback
            )
            PushDevice.VIVO.value -> mVivoController?.deleteAlias(
                context,
                alias,
                ::manageAliasCallback
            )
            PushDevice.MEIZU.value -> mMeiZuController?.deleteAlias(
                context,
                alias,
                ::manageAliasCallback
            )
            else -> {
            }
        }
    }

    /**
     * Follows the same routing as setAlias, with results passed through manageSettingCallback to
     * the stored setting callback. An unmatched device value or a null controller produces no
     * callback.
     */
    override fun enable(context: Context, callback: JmsPushSettingCallback) {
        CallbackManager.settingCallback = callback
        when (PushConfig.REGISTERED_DEVICE) {
            PushDevice.HUAWEI.value -> mHuaWeiController?.enable(context, ::manageSettingCallback)
            PushDevice.OTHERS.value, PushDevice.XIAOMI.value -> mXiaoMiController?.enable(
                context,
                ::manageSettingCallback
            )
            PushDevice.OPPO.value -> mOppoController?.enable(context, ::manageSettingCallback)
            PushDevice.VIVO.value -> mVivoController?.enable(context, ::manageSettingCallback)
            PushDevice.MEIZU.value -> mMeiZuController?.enable(context, ::manageSettingCallback)
            else -> {
            }
        }
    }

    /**
     * Mirrors enable, with the same routing and the same silent path when no controller matches.
     */
    override fun disable(context: Context, callback: JmsPushSettingCallback) {
        CallbackManager.settingCallback = callback
        when (PushConfig.REGISTERED_DEVICE) {
            PushDevice.HUAWEI.value -> mHuaWeiController?.disable(context, ::manageSettingCallback)
            PushDevice.OTHERS.value, PushDevice.XIAOMI.value -> mXiaoMiController?.disable(
                context,
                ::manageSettingCallback
            )
            PushDevice.OPPO.value -> mOppoController?.disable(context, ::manageSettingCallback)
            PushDevice.VIVO.value -> mVivoController?.disable(context, ::manageSettingCallback)
            PushDevice.MEIZU.value -> mMeiZuController?.disable(context, ::manageSettingCallback)
            else -> {
            }
        }
    }

    /**
     * The server reply goes to CallbackManager.clickCallback as it stands when the reply arrives,
     * not necessarily to this call's callback. If the reply is a failure with a null message, the
     * failure callback receives "unknown error" instead.
     */
    override fun responseMsgClick(
        msgId: String,
        type: String,
        equipmentType: String,
        callback: JmsPushClickCallback
    ) {
        JmsLog.i(TAG, "responseMsgClick msgId=$msgId")
        CallbackManager.clickCallback = callback
        NetworkController.sendMsgClickToServer(msgId, type, equipmentType) { result, code, msg ->
            JmsLog.i(TAG, "responseMsgClick result=$result, code=$code, msg=$msg")
            if (result) {
                CallbackManager.clickCallback?.onSuccess()
            } else {
                CallbackManager.clickCallback?.onFailure(code, msg ?: "unknown error")
            }
        }
    }

    /**
     * The "key_message" extra decides the path: a MiPushMessage is read from its extra map, and
     * any other value, or no value at all, is read from the Bundle's own string keys.
     */
    override fun handleMsgClickAction(bundle: Bundle, callback: JmsPushClickActionCallback) {
        CallbackManager.clickActionCallback = callback
        val serializable = bundle.getSerializable("key_message")
        serializable?.let {
            if (serializable is MiPushMessage) {
                //小米消息
                handleXiaomiMsgClickAction(serializable)
            } else {
                //从API回传的Bundle处理数据
                handleOtherMsgClickAction(bundle)
            }
        } ?: handleOtherMsgClickAction(bundle)
    }

    /**
     * A missing key reads as an empty string. The action is matched against each ClickActionType
     * value turned into a string, so an empty or unknown action matches no branch and no callback
     * fires.
     */
    private fun handleOtherMsgClickAction(bundle: Bundle) {
        val clickAction = bundle.getString("clickAction") ?: ""
        val webUrl = bundle.getString("webUrl") ?: ""
        val clientPage = bundle.getString("clientPage") ?: ""
        val clientPageParams = bundle.getString("clientPageParams") ?: ""
        JmsLog.i(
            TAG,
            "handleMsgClickAction clickAction=$clickAction, webUrl=$webUrl, clientPage=$clientPage, clientParams=$clientPageParams"
        )
        when {
            clickAction == ClickActionType.OPEN_APP.value.toString() -> {
                CallbackManager.clickActionCallback?.onOpenApp()
            }
            clickAction == ClickActionType.OPEN_URL.value.toString() -> {
                CallbackManager.clickActionCallback?.onOpenUrl(webUrl)
            }
            clickAction == ClickActionType.OPEN_ACTIVITY.value.toString() -> {
                CallbackManager.clickActionCallback?.onOpenActivity(clientPage, clientPageParams)
            }
        }

    }

    /**
     * A null or empty extra map leads to no callback. In this path the action codes are matched as
     * the literal strings "0", "1" and "2", and any other value is ignored.
     */
    private fun handleXiaomiMsgClickAction(message: MiPushMessage) {
        message.extra?.let { extra ->
            JmsLog.i(TAG, "handleXiaomiMsgClickAction extra=$extra")
            if (extra.isNotEmpty()) {
                val clickAction = extra["clickAction"] ?: ""
                val webUrl = extra["webUrl"] ?: ""
                val clientPage = extra["clientPage"] ?: ""
                val clientPageParams: String = extra["clientPageParams"] ?: ""
                JmsLog.i(
                    TAG,
                    "handleXiaomiMsgClickAction clickAction=$clickAction, webUrl=$webUrl, clientPage=$clientPage, clientParams=$clientPageParams"
                )
                when (clickAction) {
                    "0" -> {
                        CallbackManager.clickActionCallback?.onOpenApp()
                    }
                    "1" -> {
                        CallbackManager.clickActionCallback?.onOpenUrl(webUrl)
                    }
                    "2" -> {
                        CallbackManager.clickActionCallback?.onOpenActivity(
                            clientPage,
                            clientPageParams
                        )
                    }
                }
            }
        }
    }

    /**
     * The callback is stored even when the reminder controller is null. That controller exists
     * only if REGISTER_HANWEBAPP was set at construction; without it, this method only logs an
     * error.
     */
    override fun connectWebsocket(userId: String, callback: JmsReceiveMessageCallback) {
        JmsLog.i(TAG, "registerByElderoApp")
        CallbackManager.receiveMessageCallback = callback
        mElderoAppController?.connect(userId) ?: JmsLog.e(
            TAG,
            "registerByElderoApp failed, please check implementation of SDK"
        )
    }

    /**
     * Does nothing when the reminder controller was never created.
     */
    override fun reConnectWebsocket() {
        mElderoAppController?.reconnect()
    }

    /**
     * Does nothing when the reminder controller was never created.
     */
    override fun disConnectWebsocket() {
        mElderoAppController?.disconnect()
    }

    /**
     * The callback goes straight to the controller instead of through CallbackManager, so calls to
     * this method do not overwrite one another's callbacks.
     */
    override fun showMandatoryReminderDialog(
        activity: Activity,
        bean: RemindMessageBean,
        callback: ((Boolean, Long, String) -> Unit)?
    ) {
        mElderoAppController?.showMandatoryReminderDialog(activity, bean, callback)
    }

    /**
     * Passes the id on to the reminder controller, and does nothing if that controller is absent.
     */
    override fun dismissMandatoryReminderDialog(iid: String) {
        mElderoAppController?.dismissMandatoryReminderDialog(iid)
    }

    /**
     * Used both for brands with no dedicated branch and for brands whose controller is null. If
     * the Xiaomi controller is null as well, registration does not happen and only an error is
     * logged.
     */
    private fun registerByDefault(context: Context) {
        JmsLog.i("registerByDefault")
        mXiaoMiController?.register(context)
                ?: JmsLog.e(TAG, "registerByDefault failed, please check implementation of SDK")
    }

    /**
     * The class is looked up by name, so the vendor module can be left out of the build, and
     * newInstance needs a public no-argument constructor. The proxy is built only from the
     * interfaces the class declares directly, so the cast back to Controller works only if
     * Controller is among them. Only the three caught exceptions become null; anything else, such
     * as a ClassCastException, escapes from the constructor.
     */
    private fun getHuaWeiController() {
        mHuaWeiController = try {
            val controller =
                Class.forName("com.eldero.android.jms.huawei.HuaWeiController").newInstance() as Controller
            Proxy.newProxyInstance(
                controller.javaClass.classLoader,
                controller.javaClass.interfaces,
                ProxyController(controller)
            ) as Controller
        } catch (e: ClassNotFoundException) {
            JmsLog.e("HuaWeiController not found")
            null
        } catch (e: IllegalAccessException) {
            JmsLog.e("HuaWeiController IllegalAccessException")
            null
        } catch (e: InstantiationException) {
            JmsLog.e("HuaWeiController InstantiationException")
            null
        }
    }

    /**
     * Unlike the other vendors, this class is referenced directly by a class literal rather than
     * looked up by name. It is proxied the same way, and any of the three caught exceptions leaves
     * the field null.
     */
    private fun getXiaoMiController() {
        mXiaoMiController = try {
            val controller = XiaomiPushController::class.java.newInstance() as Controller
            Proxy.newProxyInstance(
                controller.javaClass.classLoader,
                controller.javaClass.interfaces,
                ProxyController(controller)
            ) as Controller
        } catch (e: ClassNotFoundException) {
            JmsLog.e("XiaoMiController not found")
            null
        } catch (e: IllegalAccessException) {
            JmsLog.e("XiaoMiController IllegalAccessException")
            null
        } catch (e: InstantiationException) {
            JmsLog.e("XiaoMiController InstantiationException")
            null
        }
    }

    /**
     * Uses the same lookup-and-proxy pattern as the Huawei loader.
     */
    private fun getMeiZuController() {
        mMeiZuController = try {
            val controller =
                Class.forName("com.eldero.android.jms.meizu.MeiZuController").newInstance() as Controller
            Proxy.newProxyInstance(
                controller.javaClass.classLoader,
                controller.javaClass.interfaces,
                ProxyController(controller)
            ) as Controller
        } catch (e: ClassNotFoundException) {
            JmsLog.e("MeiZuController not found")
            null
        } catch (e: IllegalAccessException) {
            JmsLog.e("MeiZuController IllegalAccessException")
            null
        } catch (e: InstantiationException) {
            JmsLog.e("MeiZuController InstantiationException")
            null
        }
    }

    /**
     * Uses the same lookup-and-proxy pattern as the Huawei loader.
     */
    private fun getOppoController() {
        mOppoController = try {
            val controller =
                Class.forName("com.eldero.android.jms.oppo.OppoController").newInstance() as Controller
            Proxy.newProxyInstance(
                controller.javaClass.classLoader,
                controller.javaClass.interfaces,
                ProxyController(controller)
            ) as Controller
        } catch (e: ClassNotFoundException) {
            JmsLog.e("OppoController not found")
            null
        } catch (e: IllegalAccessException) {
            JmsLog.e("OppoController IllegalAccessException")
            null
        } catch (e: InstantiationException) {
            JmsLog.e("OppoController InstantiationException")
            null
        }
    }

    /**
     * Uses the same lookup-and-proxy pattern as the Huawei loader.
     */
    private fun getVivoController() {
        mVivoController = try {
            val controller =
                Class.forName("com.eldero.android.jms.vivo.VivoController").newInstance() as Controller
            Proxy.newProxyInstance(
                controller.javaClass.classLoader,
                controller.javaClass.interfaces,
                ProxyController(controller)
            ) as Controller
        } catch (e: ClassNotFoundException) {
            JmsLog.e("VivoController not found")
            null
        } catch (e: IllegalAccessException) {
            JmsLog.e("VivoController IllegalAccessException")
            null
        } catch (e: InstantiationException) {
            JmsLog.e("VivoController InstantiationException")
            null
        }
    }

    /**
     * The reminder controller is cast to RemindController and kept without a ProxyController
     * wrapper, so its calls are not routed through the proxy handler.
     */
    private fun getElderoAppController() {
        mElderoAppController = try {
            Class.forName("com.eldero.android.jms.hanwebapp.ElderoAppController")
                .newInstance() as RemindController
        } catch (e: ClassNotFoundException) {
            JmsLog.e("ElderoAppController not found")
            null
        } catch (e: IllegalAccessException) {
            JmsLog.e("ElderoAppController IllegalAccessException")
            null
        } catch (e: InstantiationException) {
            JmsLog.e("ElderoAppController InstantiationException")
            null
        }
    }

    /**
     * 回传别名操作结果信息
     * @param success 是否成功
     * @param code 错误码
     * @param msg 结果信息
     */
    private fun manageAliasCallback(success: Boolean, code: Long, msg: String) {
        // Reads the alias callback that is current when the controller reports, which may belong
        // to a later setAlias or deleteAlias call.
        CallbackManager.aliasCallback?.onMessage(success, code, msg)
    }

    /**
     * 回传安卓通道操作结果信息
     * @param success 是否成功
     * @param code 错误码
     * @param msg 结果信息
     */
    private fun manageSettingCallback(success: Boolean, code: Long, msg: String) {
        // Turns the controller's three-value result into the two-method setting callback; the code
        // and message reach the caller only on failure.
        if (success) {
            CallbackManager.settingCallback?.onSuccess()
        } else {
            CallbackManager.settingCallback?.onFailure(code, msg)
        }
    }
}
