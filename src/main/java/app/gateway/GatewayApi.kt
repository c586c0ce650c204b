/*
 * Wraps a signed gateway endpoint for push-related calls: sending a wss message, updating touch
 * state, reporting a click, registering, unregistering and binding a device token, and looking up
 * messages. Each public suspend method serializes its arguments into a JSON bizContent string and
 * hands it, with an app id and interface id, to callGateway. callGateway signs the request, waits
 * on the Retrofit callback, checks the gateway envelope and returns its data string. Callers then
 * parse that string into a ReportResponse, or read its "data" field in findMessage.
 */
package app.gateway

import app.gateway2.GatewayApi as GatewayApi2
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.eldero.android.jms.network.response.ReportResponse
import com.eldero.jmportal.base.data.model.jags.GatewayResponse
import com.eldero.android.jms.push.PushConfig
import com.eldero.android.jms.push.enumclz.PushDevice
import com.eldero.android.jms.push.util.JmsLog
import com.eldero.android.jms.push.util.decryptByRSA
import com.eldero.android.platform.jags_helper.GatewayBean
import com.eldero.android.platform.jags_helper.createSign
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object GatewayApi {
    /**
     * Built once, when the object is first accessed, from the shared ServiceCreator Retrofit
     * instance; every call in this object goes through this one service.
     */
    private val api = ServiceCreator.apiService.create(GatewayApi2::class.java)

    suspend fun pushWssMessage(
        iid: String,
        touchCode: String,
        rsaKey: String
    ): ReportResponse {
        return try {
            val params = JsonObject().apply {
                addProperty("iid", iid)
                addProperty("touchCode", touchCode)
            }
            // Gson writes the JsonObject as compact JSON, e.g. iid "a" and touchCode "b" become
            // {"iid":"a","touchCode":"b"}, and this string is both signed and sent.
            val bizContent = Gson().toJson(params)
            val isEncrypted = false
            val resp = callGateway(
                appId = PushConfig.JMS_GATEWAY_APP_ID,
                interfaceId = "jms-pushWssMessage",
                bizContent = bizContent
            )
            if (isEncrypted && resp.decryptByRSA(rsaKey) == null) {
                throw RuntimeException("decrypt by rsa failed")
            }
            // Parses the data string returned by callGateway; malformed JSON raises
            // JsonParseException, which the catch below turns into a RuntimeException without the
            // original cause.
            Gson().fromJson(resp, ReportResponse::class.java)
        } catch (e: JsonParseException) {
            throw RuntimeException("Gson parse failed")
        }
    }

    suspend fun updateTouchState(
        iid: String,
        touchCode: String,
        rsaKey: String
    ): ReportResponse {
        return try {
            val params = JsonObject().apply {
                addProperty("iid", iid)
                addProperty("touchCode", touchCode)
            }
            val bizContent = Gson().toJson(params)
            val isEncrypted = false
            val resp = callGateway(
                appId = PushConfig.JMS_GATEWAY_APP_ID,
                interfaceId = "jms-updateTouchState",
                bizContent = bizContent
            )
            if (isEncrypted && resp.decryptByRSA(rsaKey) == null) {
                throw RuntimeException("decrypt by rsa failed")
            }
            Gson().fromJson(resp, ReportResponse::class.java)
        } catch (e: JsonParseException) {
            throw RuntimeException("Gson parse failed")
        }
    }

    suspend fun reportMessageClick(
        iid: String,
        pushType: String,
        equipmentType: String,
        rsaKey: String
    ): ReportResponse {
        return try {
            val params = JsonObject().apply {
                addProperty("iid", iid)
                addProperty("pushType", pushType)
                // status is always 1 for a click report, and ackTime is the device clock in epoch
                // milliseconds when the body is built.
                addProperty("status", 1)
                addProperty("ackTime", System.currentTimeMillis())
                addProperty("equipmentType", equipmentType)
            }
            val bizContent = Gson().toJson(params)
            val isEncrypted = false
            // Click reports use their own app id and interface, not the JMS gateway app id.
            val resp = callGateway(
                appId = PushConfig.REPORT_MSG_CLICK_APP_ID,
                interfaceId = "appcallbackweb",
                bizContent = bizContent
            )
            if (isEncrypted && resp.decryptByRSA(rsaKey) == null) {
                throw RuntimeException("decrypt by rsa failed")
            }
            Gson().fromJson(resp, ReportResponse::class.java)
        } catch (e: JsonParseException) {
            throw RuntimeException("Gson parse failed")
        }
    }

    suspend fun registerDevice(
        token: String,
        equipmentType: PushDevice,
        rsaKey: String
    ): ReportResponse {
        return try {
            val params = JsonObject().apply {
                addProperty("appTerminal", PushConfig.PACKAGE_NAME)
                // userId and token are both filled from the token argument, unlike
                // bindDeviceToken, which takes userId from jspId.
                addProperty("userId", token)
                addProperty("token", token)
                addProperty("type", 0)
                addProperty("equipmentType", equipmentType.value)
            }
            val bizContent = Gson().toJson(params)
            val isEncrypted = false
            val resp = callGateway(
                appId = PushConfig.REPORT_TOKEN_APP_ID,
                interfaceId = "sendTokenweb",
                bizContent = bizContent
            )
            if (isEncrypted && resp.decryptByRSA(rsaKey) == null) {
                throw RuntimeException("decrypt by rsa failed")
            }
            Gson().fromJson(resp, ReportResponse::class.java)
        } catch (e: JsonParseException) {
            throw RuntimeException("Gson parse failed")
        }
    }

    /**
     * Shares the sendTokenweb interface with registerDevice and bindDeviceToken; the type value 1,
     * against 0 for those two, is the only field that sets it apart.
     */
    suspend fun unregisterDevice(
        token: String,
        jspId: String,
        equipmentType: PushDevice,
        rsaKey: String
    ): ReportResponse {
        return try {
            val params = JsonObject().apply {
                addProperty("appTerminal", PushConfig.PACKAGE_NAME)
                addProperty("userId", jspId)
                addProperty("token", token)
                addProperty("type", 1)
                addProperty("equipmentType", equipmentType.value)
            }
            val bizContent = Gson().toJson(params)
            val isEncrypted = false
            val resp = callGateway(
                appId = PushConfig.REPORT_TOKEN_APP_ID,
                interfaceId = "sendTokenweb",
                bizContent = bizContent
            )
            if (isEncrypted && resp.decryptByRSA(rsaKey) == null) {
                throw RuntimeException("decrypt by rsa failed")
            }
            Gson().fromJson(resp, ReportResponse::class.java)
        } catch (e: JsonParseException) {
            throw RuntimeException("Gson parse failed")
        }
    }

    /**
     * Same request as unregisterDevice except that type is 0.
     */
    suspend fun bindDeviceToken(
        token: String,
        jspId: String,
        equipmentType: PushDevice,
        rsaKey: String
    ): ReportResponse {
        return try {
            val params = JsonObject().apply {
                addProperty("appTerminal", PushConfig.PACKAGE_NAME)
                addProperty("userId", jspId)
                addProperty("token", token)
                addProperty("type", 0)
                addProperty("equipmentType", equipmentType.value)
            }
            val bizContent = Gson().toJson(params)
            val isEncrypted = false
            val resp = callGateway(
                appId = PushConfig.REPORT_TOKEN_APP_ID,
                interfaceId = "sendTokenweb",
                bizContent = bizContent
            )
            if (isEncrypted && resp.decryptByRSA(rsaKey) == null) {
                throw RuntimeException("decrypt by rsa failed")
            }
            Gson().fromJson(resp, ReportResponse::class.java)
        } catch (e: JsonParseException) {
            throw RuntimeException("Gson parse failed")
        }
    }

    /**
     * Declared for Java callers because JSONObject below throws JSONException when data is not a
     * JSON object, and the Gson catch does not handle it.
     */
    @Throws(JSONException::class)
    suspend fun findMessage(
        userId: String,
        rsaKey: String
    ): String {
        return try {
            val params = JsonObject().apply {
                addProperty("userInfo", userId)
                // This appId goes inside bizContent and is separate from the gateway app id passed
                // to callGateway.
                addProperty("appId", "japproval")
            }
            val bizContent = Gson().toJson(params)
            val isEncrypted = false
            val resp = callGateway(
                appId = PushConfig.JMS_GATEWAY_APP_ID,
                interfaceId = "jms-findMessage",
                bizContent = bizContent
            )
            if (isEncrypted && resp.decryptByRSA(rsaKey) == null) {
                throw RuntimeException("decrypt by rsa failed")
            }
            // optString returns a default value instead of throwing when the response object has
            // no "data" key.
            JSONObject(resp).optString("data")
        } catch (e: JsonParseException) {
            throw RuntimeException("Gson parse failed")
        }
    }

    /**
     * 统一调用 gateway
     */
    suspend fun callGateway(
        appId: String,
        interfaceId: String,
        bizContent: String
    ): String {
        // One timestamp string goes into both GatewayBean, which produces the signature, and the
        // request itself, so the two always carry the same value.
        val timestamp = System.currentTimeMillis().toString()
        val charset = "UTF-8"
        // Sent as the version parameter of the request.
        val method = "1.0"

        val params = GatewayBean(
            appId,
            interfaceId,
            bizContent,
            timestamp = timestamp
        )
        // The signature is computed from the GatewayBean built just above, so changing appId,
        // interfaceId, bizContent or timestamp after this line would leave the sent values out of
        // step with the sign.
        val sign = params.createSign()
        val call = api.postRequest(
            appId = appId,
            interfaceId = interfaceId,
            version = method,
            bizContent = bizContent,
            charset = charset,
            timestamp = timestamp,
            origin = "1",
            sign = sign
        )
        // Suspend until the enqueued request delivers its response
        val resp = suspendCoroutine<GatewayResponse> { continuation ->
            call.enqueue(object : Callback<GatewayResponse> {
                // A non-2xx status or an empty body resumes with HttpException, which wraps the
                // Response so the caller can read its status code.
                override fun onResponse(call: Call<GatewayResponse>, response: Response<GatewayResponse>) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        continuation.resume(body)
                    } else {
                        continuation.resumeWithException(HttpException(response))
                    }
                }

                // Network errors and a cancelled Call arrive here and are rethrown from the
                // suspension point.
                override fun onFailure(call: Call<GatewayResponse>, t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }
        // Logs the request, signature included, and the whole response envelope after every call
        // that got a body, before any check below can throw.
        JmsLog.i(
            "gateway request: appId=$appId, interfaceId=$interfaceId, bizContent=$bizContent, sign=$sign, timestamp=$timestamp",
            "gateway response: $resp"
        )
        // The envelope is checked in a fixed order: the success flag, then a non-null code, then
        // the code against SUCCESS_CODE, then a non-null data; the first check that fails throws a
        // RuntimeException naming code, msg and data.
        if (!resp.success) {
            throw RuntimeException(
                "gateway failed, code=${resp.code}，message=${resp.msg ?: "null"}, data=${resp.data ?: "null"}"
            )
        }
        val code = resp.code
            ?: throw RuntimeException("gateway failed，code is null")
        // For example, success true with a code other than SUCCESS_CODE still fails here, and the
        // message shows that code.
        if (code != GatewayResponse.SUCCESS_CODE) {
            throw RuntimeException(
                "gateway failed, code is $code, message is ${resp.msg ?: "null"}, data is ${resp.data ?: "null"}"
            )
        }
        // Even with success true and the matching code, a null data throws, so callers always get
        // a non-null string to parse.
        return resp.data ?: throw RuntimeException("gateway failed，code is $code, data is null, msg: ${resp.msg}")
    }

}
