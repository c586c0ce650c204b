/*
 * One function object fills three roles chosen by kind, and target must match that role or its
 * cast fails. Kind 0 turns a Location into an address and finishes LocationActivity. Kinds 1 and 2
 * report a share result through dispatchResult. Any other kind is one step of a fold over
 * coroutine context elements, counting those that match the entries in the target's map b.
 */
package app.channel2

import android.location.Geocoder
import android.location.Location
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.eldero.jmportal.business.channel.ui.LocationActivity
import com.eldero.jmportal.business.jssdk.share.SharePlugin
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import of.i_2
import pf.w_2

/**
 * 位置分享回调处理
 */
class LocationShareHandler(private val kind: Int, private val target: Any?) :
    (Any?, Any?) -> Any? {
    /**
     * 分享结果的派发：
     *  - kind 1 → SharePlugin 的回调
     *  - 其余 → React Native 的 Promise
     */
    fun dispatchResult(platform: String, success: Boolean) {
        // Only a success reaches SharePlugin's callbackContext; a failure sends nothing.
        when (kind) {
            1 -> {
                val plugin = target as SharePlugin
                if (success) {
                    plugin.callbackContext?.success("分享成功!")
                }
            }
            else -> {
                // The Promise is resolved with a map holding platform and success; a null target
                // resolves nothing.
                val result = Arguments.createMap()
                result.putString("platform", platform)
                result.putBoolean("success", success)
                val promise = target as Promise?
                promise?.resolve(result)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val address = p1 as Location?
                p2 as String
                val activity = target as LocationActivity
                // A null Location finishes the activity with no address.
                if (address != null) {
                    // This stops the helper that LocationPermissionHandler stored on the activity
                    // before geocoding starts.
                    activity.permissionRequester?.stopLocation()
                    try {
                        val geoCoder = Geocoder(activity, Locale.getDefault())
                        // At most one result is requested, and an empty or null list yields a null
                        // address; any exception also finishes with null and is then logged.
                        val list = geoCoder.getFromLocation(address.latitude, address.longitude, 1)
                        LocationActivity.finishWithAddress(
                            activity,
                            list?.getOrNull(0)
                        )
                    } catch (e: Exception) {
                        LocationActivity.finishWithAddress(activity, null)
                        Log.e("fhj", e.message ?: "")
                    }
                } else {
                    LocationActivity.finishWithAddress(activity, null)
                }
                return Unit
            }
            1, 2 -> {
                dispatchResult(p1 as String, p2 as Boolean)
                return Unit
            }
            else -> {
                // 逐个比对发射端与收集端协程上下文中的元素
                val acc = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                val rKey = element.key
                // The same key is looked up in the target's map b to find the element on the
                // collecting side.
                val matchedElement = (target as i_2).b[rKey]
                return if (rKey === Job) {
                    val cKey = matchedElement as Job?
                    // 沿父 Job 向上查找，跳过作用域协程
                    var newCtx: Job? = null
                    // Walks up the parent chain from the emitting Job, skipping w_2 instances,
                    // until it reaches the expected Job or a non-w_2 Job; if the chain runs out,
                    // newCtx stays null.
                    var ujob: Job? = element as Job
                    while (ujob != null) {
                        if (ujob === cKey || ujob !is w_2<*>) {
                            newCtx = ujob
                            break
                        }
                        ujob = ujob.parent
                    }
                    // Any mismatch means the emission came from another coroutine, so the fold
                    // aborts instead of returning a count.
                    if (newCtx !== cKey) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of " + newCtx + ", expected child of " + cKey + ".\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    } else {
                        // If neither side has a Job, both are null and acc is unchanged; matching
                        // Jobs add one.
                        if (cKey != null) {
                            acc + 1
                        } else {
                            acc
                        }
                    }
                } else {
                    // Other elements must be the identical instance. A mismatch returns
                    // Int.MIN_VALUE, and adding one for each later match keeps the total far below
                    // any valid count.
                    if (element !== matchedElement) Int.MIN_VALUE else acc + 1
                }
            }
        }
    }
}
