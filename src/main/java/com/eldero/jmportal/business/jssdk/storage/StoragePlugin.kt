/*
 * Gives web pages a small key-value store and string encryption. getItem, setItem and removeItem
 * share one private SharedPreferences file named by prefsName. encrypt and decrypt take a JSON
 * object and reply with a new one under the same keys, each value run through AesUtils with the
 * fixed key and IV. encrypt Base64-encodes the cipher bytes, and decrypt expects that form back.
 * Unknown actions fall through to the base class.
 */
package com.eldero.jmportal.business.jssdk.storage

import android.content.Context
import android.util.Base64
import app.crash.report.AesUtils
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray
import org.json.JSONObject

class StoragePlugin : CordovaPlugin() {

    val prefsName = "jssdk_sp"
    // AES加密密钥和向量，用于数据加密和解密
    val aesKey = "KEY_PLACEHOLDER_"
    val aesIv = "IV_PLACEHOLDER16"


    override fun execute(action: String?, args: JSONArray?, callbackContext: CallbackContext?): Boolean {
        when (action) {
            // 获取存储值方法
            "getItem" -> {
                // A null args array yields the empty key, while a missing index makes getString
                // throw JSONException.
                val key = args?.getString(0) ?: ""
                val prefs = cordova.activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                // An absent key also yields the empty string, so callers cannot tell it apart from
                // a stored empty value.
                val value = prefs.getString(key, "")
                callbackContext?.success(value)
                return true
            }
            // 设置存储值方法
            "setItem" -> {
                val key = args?.getString(0) ?: ""
                val value = args?.getString(1) ?: ""
                val prefs = cordova.activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                // apply writes to disk in the background, so the reply may come before the write
                // finishes; reads in this process already see the new value.
                prefs.edit().putString(key, value).apply()
                callbackContext?.success("保存成功")
                return true
            }
            // 删除存储值方法
            "removeItem" -> {
                val key = args?.getString(0) ?: ""
                val prefs = cordova.activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                prefs.edit().remove(key).apply()
                callbackContext?.success("删除成功")
                return true
            }
            // 添加数据加密方法
            "encrypt" -> {
                args?.optJSONObject(0)?.let { jsonArgs ->
                    try {
                        val paramsJson = JSONObject()
                        jsonArgs.keys().forEach { key ->
                            val value = jsonArgs.getString(key)
                            val realKey: String = AesUtils.hashKey(aesKey)
                            // The final true selects encryption, and decrypt passes false with the
                            // same hashed key and IV.
                            val enValue: ByteArray? = AesUtils.aesProcess(value.toByteArray(), realKey.toByteArray(), aesIv.toByteArray(), true)
                            // 加密结果使用Base64编码，解密时需先进行Base64解码
                            val encodeToString = if (enValue == null) null else Base64.encodeToString(enValue, Base64.DEFAULT)
                            // When AesUtils returns null, the key is left out of the reply,
                            // because JSONObject.put with a null value removes the mapping.
                            paramsJson.put(key, encodeToString)
                        }
                        // 将处理好的参数json执行回调
                        callbackContext?.success(paramsJson)
                        return true

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return true
            }

            // 添加数据解密方法
            "decrypt" -> {
                args?.optJSONObject(0)?.let { jsonArgs ->
                    try {
                        val paramsJson = JSONObject()
                        jsonArgs.keys().forEach { key ->
                            val value = jsonArgs.getString(key)
                            // Empty values map to null, so, as in encrypt, such keys are dropped
                            // from the reply.
                            val deValue = if (value == null || "" == value) {
                                null
                            } else {
                                // 如果加密算法使用了Base64编码，注意在解密算法之前要进行解码
                                val decodeBase64 = Base64.decode(value, Base64.DEFAULT)
                                val aesProcess: ByteArray? = AesUtils.aesProcess(decodeBase64, AesUtils.hashKey(aesKey).toByteArray(), aesIv.toByteArray(), false)
                                String(aesProcess!!)
                            }
                            paramsJson.put(key, deValue)
                        }
                        // 将处理好的参数json执行回调
                        callbackContext?.success(paramsJson)
                        return true

                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A failure here is reported to the page through error with the exception
                        // text, while encrypt only logs it.
                        callbackContext?.error(e.toString())
                    }
                }
                return true
            }
        }
        return super.execute(action, args, callbackContext)

    }
}
