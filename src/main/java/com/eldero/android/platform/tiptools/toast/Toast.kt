package com.eldero.android.platform.tiptools.toast

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.annotation.StringRes
import com.eldero.android.platform.tiptools.TipToolsConfig
import com.eldero.android.platform.tiptools.internal.ThreadUtils

/**
 * 长 Toast 的字符串资源表示，第二个参数 tag 用于指定 Toast 的类型，以此在 ToastFactory.onCreate 中自定义 Toast
 */
@JvmOverloads
fun longToast(@StringRes resId: Int, tag: Any? = null) =
    longToast(TipToolsConfig.context.getString(resId), tag)

/**
 * 短 Toast 的字符串资源表示，第二个参数 tag 用于指定 Toast 的类型，以此在 ToastFactory.onCreate 中自定义 Toast
 */
@JvmOverloads
fun toast(@StringRes resId: Int, tag: Any? = null) =
    toast(TipToolsConfig.context.getString(resId), tag)

/**
 * 长 Toast，第二个参数 tag 用于指定 Toast 的类型，以此在 ToastFactory.onCreate 中自定义 Toast
 */
@JvmOverloads
fun longToast(sequence: CharSequence?, tag: Any? = null) =
    showToast(sequence, Toast.LENGTH_LONG, tag)

/**
 * 短 Toast，第二个参数 tag 用于指定 Toast 的类型，以此在 ToastFactory.onCreate 中自定义 Toast
 */
@JvmOverloads
fun toast(sequence: CharSequence?, tag: Any? = null) =
    showToast(sequence, Toast.LENGTH_SHORT, tag)

/**
 * 真正展示 Toast 的地方，实际 Toast 由 [com.eldero.android.platform.tiptools.toast.ToastFactory] 进行创建
 */
@SuppressLint("ShowToast")
private fun showToast(sequence: CharSequence?, duration: Int, tag: Any?) {
    // A null message shows nothing and leaves any current toast untouched.
    sequence ?: return
    // The previous toast is cancelled at once on the caller's thread, so only the newest message
    // stays visible.
    TipToolsConfig.toast?.cancel()
    ThreadUtils.runMain {
        // The factory may return null; then nothing is shown and cancelToast has nothing to
        // cancel.
        TipToolsConfig.toast = TipToolsConfig.toastFactory.onCreate(
            TipToolsConfig.context, sequence, duration, tag
        )
        TipToolsConfig.toast?.show()
    }
}
