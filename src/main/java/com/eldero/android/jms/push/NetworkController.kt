/*
 * Sends push registration, click and message requests to GatewayApi from one shared object. Each
 * public method launches a coroutine on a shared IO scope and returns at once, unless it first
 * returns early because the token is empty. The registration methods write the vendor token, and
 * sometimes the alias, into PushConfig before calling the server, and report success as a Boolean
 * through a callback. The unregister method reads the stored token back from PushConfig and clears
 * the alias. Every caught exception goes to handleException, which only logs it by type.
 */
package com.eldero.android.jms.push

import com.google.gson.JsonSyntaxException
import com.eldero.android.jms.push.enumclz.PushDevice
import com.eldero.android.jms.push.util.JmsLog
import app.gateway.GatewayApi
import java.net.ConnectException
import java.net.HttpRetryException
import java.net.MalformedURLException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URISyntaxException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

object NetworkController {

    private const val TAG: String = "NetworkController"

    //协程作用域
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * 删除推送的别名和推送token
     */
    fun deleteRegTokenAndAliasFromServer(
        alias: String, deviceType: PushDevice, callback: (result: Boolean) -> Unit
    ) {
        PushConfig.run {
            val token = TOKEN
            // An empty stored token ends the call with no request, and the callback is never
            // invoked.
            if (token.isEmpty()) {
                JmsLog.e(TAG, "deleteRegTokenAndAliasFromServer: token is null")
                return
            }

            JmsLog.i(TAG, "deleteRegTokenAndAliasFromServer: token = $token, alias = $alias, deviceType = $deviceType")

            // The call returns right after launching, and the callback later runs on an IO worker
            // thread, not the main thread.
            coroutineScope.launch(Dispatchers.IO) {
                try {
                    val resultBean = GatewayApi.unregisterDevice(token, alias, deviceType, "")
                    callback.invoke(resultBean.success)
                } catch (e: Exception) {
                    callback.invoke(false)
                    handleException(e)
                }
            }

            // This runs right after the launch, without waiting for the server, so the alias is
            // already empty even if the unregister request later fails.
            ALIAS = ""
        }
    }

    /**
     * 推送消息
     */
    fun pushMessage(iid: String, touchCode: String) {
        // The response is discarded and failures are only logged, so the caller never learns the
        // outcome.
        coroutineScope.launch(Dispatchers.IO) {
            try {
                GatewayApi.pushWssMessage(iid, touchCode, "")
            } catch (e: Exception) {
                handleException(e)
            }
        }
    }

    /**
     * Reports that a push message was clicked. A server-side failure passes the response's code
     * and message to the callback. An exception passes false with code 0 and an empty message, so
     * code 0 alone does not tell success from a network error.
     */
    fun sendMsgClickToServer(
        msgId: String,
        pushType: String,
        equipmentType: String,
        callback: (result: Boolean, code:Long, message: String?) -> Unit
    ) {
        JmsLog.i(TAG, "sendMsgClickToServer: msgId = $msgId, pushType = $pushType, equipmentType = $equipmentType")

        coroutineScope.launch(Dispatchers.IO) {
            try {
                val resultBean = GatewayApi.reportMessageClick(msgId, pushType, equipmentType, "")

                if (resultBean.success) {
                    callback.invoke(true, 0L, "")
                } else {
                    callback.invoke(false, resultBean.code, resultBean.message)
                }
            } catch (e: Exception) {
                callback.invoke(false, 0L, "")
                handleException(e)
            }
        }
    }

    /**
     * 上传厂商的推送token和别名
     */
    fun sendRegTokenAndAliasToServer(
        token: String = PushConfig.TOKEN, alias: String,
        deviceType: PushDevice, callback: (result: Boolean) -> Unit
    ) {
        // The default token is read from PushConfig.TOKEN at call time. If it is empty, nothing is
        // stored, no request is sent, and the callback is never invoked.
        if (token.isEmpty()) {
            JmsLog.e(TAG, "sendRegTokenAndAliasToServer: token is null")
            return
        }

        JmsLog.i(TAG, "sendRegTokenAndAliasToServer: token = $token, alias = $alias, deviceType = $deviceType")
        // Token and alias are saved locally before the request, so they stay set even when binding
        // fails.
        PushConfig.run {
            setPushToken(deviceType, token)
            ALIAS = alias
        }

        coroutineScope.launch(Dispatchers.IO) {
            try {
                val resultBean = GatewayApi.bindDeviceToken(token, alias, deviceType, "")
                callback.invoke(resultBean.success)
            } catch (e: Exception) {
                callback.invoke(false)
                handleException(e)
            }
        }
    }

    /**
     * 上传厂商的推送token
     */
    fun sendRegTokenToServer(
        token: String,
        deviceType: PushDevice,
        callback: (result: Boolean) -> Unit
    ) {
        JmsLog.i(TAG, "sendRegTokenToServer: token = $token, deviceType = $deviceType")
        // Unlike sendRegTokenAndAliasToServer, this method does not check for an empty token:
        // whatever is passed is stored and sent.
        PushConfig.run { setPushToken(deviceType, token) }

        coroutineScope.launch(Dispatchers.IO) {
            try {
                val resultBean = GatewayApi.registerDevice(token, deviceType, "")
                callback.invoke(resultBean.success)
            } catch (e: Exception) {
                callback.invoke(false)
                handleException(e)
            }
        }
    }

    /**
     * 接收消息的回调事件
     */
    fun updateTouchState(iid: String, touchCode: String) {
        // As with pushMessage, the result is ignored and errors are only logged.
        coroutineScope.launch(Dispatchers.IO) {
            try {
                GatewayApi.updateTouchState(iid, touchCode, "")
            } catch (e: Exception) {
                handleException(e)
            }
        }
    }

    /**
     * 查询消息
     */
    fun findMessage(userId: String, callback: (String?) -> Unit) {
        coroutineScope.launch {
            // A failed request becomes null, and that null is still delivered to the callback.
            val messageData: String? = try {
                GatewayApi.findMessage(userId, "")
            } catch (e: Exception) {
                handleException(e)
                null
            }

            // Only this method switches to the main dispatcher before calling back, so its
            // callback may touch the UI directly.
            withContext(Dispatchers.Main) {
                callback.invoke(messageData)
            }
        }
    }

    /**
     * 处理异常信息
     */
    private fun handleException(e: Exception) {
        // The branches are tested in order and stop at the first match. ConnectException gets its
        // own label ahead of the broader SocketException check. JsonSyntaxException and retrofit's
        // HttpException, both RuntimeException subclasses, are labelled before the generic
        // RuntimeException branch. HttpException is logged with its status code and HTTP status
        // message rather than the exception message.
        if (e is HttpException) JmsLog.e(
            TAG, "HttpException: ${e.code()}, ${e.message()}"
        )
        else if (e is ConnectException) JmsLog.e(
            TAG, "ConnectException: ${e.message}"
        )
        else if (e is JsonSyntaxException) JmsLog.e(
            TAG, "JsonSyntaxException: ${e.message}"
        )
        else if (e is SocketTimeoutException) JmsLog.e(
            TAG, "SocketTimeoutException: ${e.message}"
        )
        else if (e is SSLHandshakeException) JmsLog.e(
            TAG, "SSLHandshakeException: ${e.message}"
        )
        else if (e is UnknownHostException) JmsLog.e(
            TAG, "UnknownHostException: ${e.message}"
        )
        else if (e is UnknownServiceException) JmsLog.e(
            TAG, "UnknownServiceException: ${e.message}"
        )
        else if (e is URISyntaxException) JmsLog.e(
            TAG, "URISyntaxException: ${e.message}"
        )
        else if (e is MalformedURLException) JmsLog.e(
            TAG, "MalformedURLException: ${e.message}"
        )
        else if (e is ProtocolException) JmsLog.e(
            TAG, "ProtocolException: ${e.message}"
        )
        else if (e is SocketException) JmsLog.e(
            TAG, "SocketException: ${e.message}"
        )
        else if (e is PortUnreachableException) JmsLog.e(
            TAG, "PortUnreachableException: ${e.message}"
        )
        else if (e is NoRouteToHostException) JmsLog.e(
            TAG, "NoRouteToHostException: ${e.message}"
        )
        else if (e is HttpRetryException) JmsLog.e(
            TAG, "HttpRetryException: ${e.message}"
        )
        else if (e is RuntimeException) JmsLog.e(
            TAG, "RuntimeException: ${e.message}"
        )
        else JmsLog.e(TAG, "Unknown Exception: ${e.message}")
    }
}
