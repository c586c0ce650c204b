package app.util2

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.provider.Settings
import android.view.View
import android.text.TextUtils
import app.util3.AppUtils
import java.util.UUID

/** The device id: a name-based UUID of ANDROID_ID, the same on every call; "" when there is none. */
object DeviceIdProvider {

    @JvmStatic
    fun getDeviceId(): String {
        val androidId = Settings.Secure.getString(AppUtils.app.contentResolver, Settings.Secure.ANDROID_ID)
        // An empty ANDROID_ID and the one fixed value of old emulators are both rejected.
        if (TextUtils.isEmpty(androidId) || "9774d56d682e549c" == androidId) return ""
        return UUID.nameUUIDFromBytes(androidId.toByteArray(Charsets.UTF_8)).toString()
    }

    /** Draws [view] (a window's decor) without colour: the app's grey mode. */
    @JvmStatic
    fun applyGrayscale(view: View) {
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    /** Draws [view] normally again. */
    @JvmStatic
    fun clearGrayscale(view: View) = view.setLayerType(View.LAYER_TYPE_NONE, null)
}
