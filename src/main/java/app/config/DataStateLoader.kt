/*
 * Fetches class info through ClassInfoRequest and reads data.dataState from the JSON. It stores
 * that value under the sp_is_show_main_bottom preference and then posts it as a MessageHolder
 * event. If the request itself fails, the error propagates to the caller, because it happens
 * before the try block.
 */
package app.config

import app.util2.PrefsStore
import com.eldero.android.platform.eventbus.sendEvent
import com.eldero.android.platform.logdog.LogDog
import com.eldero.android.platform.network.internal.GNetDeferred
import holder.MessageHolder
import kf.h0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.json.JSONObject

suspend fun CoroutineScope.DataStateLoader() {
    // Runs the request in a child async with the h0_2.c plus v4.a_2.i() context and suspends until
    // its body is returned.
    val json = GNetDeferred(async(h0_2.c + v4.a_2.i()) {
        ClassInfoRequest("api-gateway/exampleorg-jsmc-server/interface/oprClass/queryClassInfoById?id=DlUn69bKj43vW7kCWWOPp&classificationType=1")
    }).await()
    try {
        val obj = JSONObject(json)
        val data = obj.optJSONObject("data")
        // The "1" default applies only when data is missing; a data object without dataState
        // yields an empty string from optString.
        val dataState = data?.optString("dataState") ?: "1"
        LogDog.i("lihua", "dataState1:$dataState")
        PrefsStore.getInstance()
        PrefsStore.editor.putString("sp_is_show_main_bottom", dataState)
        val editor = PrefsStore.editor
        // Tries apply() first and falls back to the synchronous commit() on AbstractMethodError.
        try {
            editor.apply()
        } catch (e: AbstractMethodError) {
            editor.commit()
        }
        sendEvent(MessageHolder(dataState))
    } catch (e: Exception) {
        PrefsStore.getInstance()
        PrefsStore.editor.putString("sp_is_show_main_bottom", "2")
        val editor = PrefsStore.editor
        try {
            editor.apply()
        } catch (e1: AbstractMethodError) {
            editor.commit()
        }
    }
}
