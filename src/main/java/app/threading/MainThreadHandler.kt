/*
 * Builds a main-looper Handler whose messages are asynchronous, so sync barriers don't hold them
 * back, and wraps it in a file-level HandlerDispatcher that stays null if creation throws.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null
private val dispatcher =
    runCatching {
        HandlerDispatcher(createMainHandler(Looper.getMainLooper()))
    }.getOrNull()

// 优先创建异步 Handler，无法创建时退回普通 Handler
fun createMainHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= 28) {
        return Handler::class.java
            .getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    }
    // Below API 28, the hidden constructor's third argument marks the Handler async; if that
    // constructor is absent, a plain Handler is returned.
    return try {
        Handler::class.java
            .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
            .newInstance(looper, null, true)
    } catch (_: NoSuchMethodException) {
        Handler(looper)
    }
}
