/*
 * Handles push callbacks from the Xiaomi SDK for one receiver instance and turns registration and
 * alias results into server uploads and app callbacks. Message callbacks only record the latest
 * content and routing key in instance fields. A successful register result sends the registration
 * id to NetworkController, together with PushConfig.ALIAS when one is stored. Alias commands call
 * the server on success, or report failure to CallbackManager.aliasCallback.
 * manageUploadTokenResult passes an upload outcome to CallbackManager.registerCallback, and
 * RegisterTokenCallback is given this instance so it can reach that method.
 */
package com.eldero.android.jms.xiaomi

import android.content.Context
import android.text.TextUtils

import com.eldero.android.jms.push.CallbackManager
import com.eldero.android.jms.push.NetworkController
import com.eldero.android.jms.push.PushConfig
import com.eldero.android.jms.push.enumclz.PushDevice
import com.eldero.android.jms.push.util.JmsLog
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class MiPushMessageReceiver : PushMessageReceiver() {

    private val mResultCode = -1L
    /**
     * The fields below hold the latest values seen by this receiver instance and are overwritten
     * by each later callback.
     */
    private var mReason: String? = null
    private var mCommand: String? = null
    private var mMessage: String? = null
    private var mTopic: String? = null
    private var mAlias: String? = null
    private var mUserAccount: String? = null
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var mRegId: String? = null

    override fun onReceivePassThroughMessage(
        context: Context?, message: MiPushMessage
    ) {
        JmsLog.i(TAG, "onReceivePassThroughMessage= $message")
        mMessage = message.content
        // Only the first non-empty key, in the order topic, alias, user account, is recorded, and
        // the other fields keep their earlier values. For example, an empty topic with alias "a"
        // sets mAlias to "a" and leaves mTopic unchanged.
        if (!TextUtils.isEmpty(message.topic)) {
            mTopic = message.topic
        } else if (!TextUtils.isEmpty(message.alias)) {
            mAlias = message.alias
        } else if (!TextUtils.isEmpty(message.userAccount)) {
            mUserAccount = message.userAccount
        }
    }

    override fun onNotificationMessageClicked(
        context: Context?, message: MiPushMessage
    ) {
        JmsLog.i(TAG, "onNotificationMessageClicked= $message")
        // Same recording rule as pass-through messages: content, then only the first non-empty of
        // topic, alias and user account.
        mMessage = message.content
        if (!TextUtils.isEmpty(message.topic)) {
            mTopic = message.topic
        } else if (!TextUtils.isEmpty(message.alias)) {
            mAlias = message.alias
        } else if (!TextUtils.isEmpty(message.userAccount)) {
            mUserAccount = message.userAccount
        }
    }

    override fun onNotificationMessageArrived(
        context: Context?, message: MiPushMessage
    ) {
        JmsLog.i(TAG, "onNotificationMessageArrived= $message")
        // Same recording rule as the other message callbacks.
        mMessage = message.content
        if (!TextUtils.isEmpty(message.topic)) {
            mTopic = message.topic
        } else if (!TextUtils.isEmpty(message.alias)) {
            mAlias = message.alias
        } else if (!TextUtils.isEmpty(message.userAccount)) {
            mUserAccount = message.userAccount
        }
    }

    override fun onCommandResult(
        context: Context?, message: MiPushCommandMessage
    ) {
        JmsLog.i(TAG, "onCommandResult= $message")
        val command = message.command
        // Missing arguments become null instead of failing. For example, arguments ["x"] give
        // cmdArg1 = "x" and cmdArg2 = null, and a null or empty list gives null for both.
        val cmdArg1 = if ((null != message.commandArguments && message.commandArguments.isNotEmpty())) message.commandArguments[0] else null
        val cmdArg2 = if ((null != message.commandArguments && message.commandArguments.size > 1)) message.commandArguments[1] else null
        if ("register" == command) {//注册小米推送服务
            if (message.resultCode == 0L) {
                mRegId = cmdArg1
            }
        } else if ("set-alias" == command) {//设置别名
            if (message.resultCode == 0L) {
                // On success only the alias is uploaded; the token parameter keeps its default.
                // The AliasResultCallback flag is 0 here and 1 for the unset path.
                mAlias = cmdArg1
                // 令牌参数取默认值，只上传别名
                NetworkController.sendRegTokenAndAliasToServer(alias = cmdArg1!!, deviceType = PushDevice.XIAOMI, callback = AliasResultCallback(message, 0))
            } else {
                JmsLog.e(TAG, "设置别名失败")
                // A null SDK reason becomes "unknown reason", so the callback always gets a
                // non-null message.
                CallbackManager.aliasCallback?.onMessage(false, message.resultCode, "设置别名失败，" + (message.reason ?: "unknown reason"))
            }
        } else if ("unset-alias" == command) {//删除消息推送服务别名
            if (message.resultCode == 0L) {
                mAlias = cmdArg1
                NetworkController.deleteRegTokenAndAliasFromServer(cmdArg1!!, PushDevice.XIAOMI, AliasResultCallback(message, 1))
            } else {
                JmsLog.e(TAG, "别名解绑失败")
                CallbackManager.aliasCallback?.onMessage(false, message.resultCode, "别名解绑失败，" + (message.reason ?: "unknown reason"))
            }
        } else if ("subscribe-topic" == command) {//订阅主题
            if (message.resultCode == 0L) {
                // Topic commands only update the local field when the result code is 0, and make
                // no server call.
                mTopic = cmdArg1
            }
        } else if ("unsubscibe-topic" == command) {//取消订阅主题
            if (message.resultCode == 0L) {
                mTopic = cmdArg1
            }
        } else if ("accept-time" == command) {//设置接收消息的时间
            if (message.resultCode == 0L) {
                // The first argument is stored as the start time and the second as the end time.
                mStartTime = cmdArg1
                mEndTime = cmdArg2
            }
        }
    }

    override fun onReceiveRegisterResult(
        context: Context?, message: MiPushCommandMessage
    ) {
        JmsLog.i(TAG, "onReceiveRegisterResult= $message")
        val command = message.command
        val cmdArg1 = if ((null != message.commandArguments && message.commandArguments.isNotEmpty())) message.commandArguments[0] else null
        // Only the "register" command is handled here, and any other command is ignored.
        if ("register" == command) {//注册小米推送服务
            if (message.resultCode == 0L) {
                mRegId = cmdArg1
                mRegId?.run {
                    val aliasStorage = PushConfig.ALIAS
                    // With no stored alias, only the token is uploaded (flag 0). Otherwise the
                    // token and alias are uploaded together (flag 1).
                    if (aliasStorage.isEmpty()) {
                        NetworkController.sendRegTokenToServer(mRegId!!, PushDevice.XIAOMI, RegisterTokenCallback(this@MiPushMessageReceiver, message, 0))
                    } else {
                        NetworkController.sendRegTokenAndAliasToServer(mRegId!!, aliasStorage, PushDevice.XIAOMI, RegisterTokenCallback(this@MiPushMessageReceiver, message, 1))
                    }
                } ?: run {
                    // This branch runs when the run block yields null, including when the result
                    // code was 0 but the SDK supplied no first argument.
                    JmsLog.e(TAG, "注册失败，错误码：" + message.resultCode)
                    CallbackManager.registerCallback?.onFailed(message.resultCode, message.reason ?: "unknown reason")
                }
            } else {
                JmsLog.e(TAG, "注册失败，错误码：" + message.resultCode)
                CallbackManager.registerCallback?.onFailed(message.resultCode, message.reason ?: "unknown reason")
            }
        }
    }

    /**
     * Logs the current mRegId and forwards the result. A null msg is reported as "unknown reason".
     */
    fun manageUploadTokenResult(success: Boolean, errorCode: Long, msg: String?) {
        if (success) {
            JmsLog.i(TAG, "Token 上传成功，token= $mRegId")
            CallbackManager.registerCallback?.onSuccess()
        } else {
            JmsLog.e(TAG, "Token 上传失败，token= $mRegId，错误码：$errorCode，错误信息：$msg")
            CallbackManager.registerCallback?.onFailed(errorCode, msg ?: "unknown reason")
        }
    }

    companion object {
        const val TAG = "MiPushMessageReceiver"
    }

}
