package com.eldero.android.platform.architecture.ui.fragment.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.eldero.android.platform.architecture.R

/**
 * Shows one dialog at a time: show() dismisses the previous one. dialog and isShowing describe the
 * latest dialog shown.
 */
object DialogManager {

    var dialog: Dialog? = null
        private set

    val isShowing: Boolean get() = dialog?.isShowing == true

    fun with(context: Context, @StyleRes styleRes: Int = R.style.DialogFragmentStyle) = Builder(context, styleRes)

    /** Keeps the width the caller set in the window attributes; the height wraps the content. */
    fun applySize(window: Window?) {
        window ?: return
        window.setBackgroundDrawableResource(R.drawable.architecture_g_dialog_bg)
        window.setLayout(window.attributes.width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    class Builder(private val context: Context, @StyleRes private val styleRes: Int) {
        private var contentView: View? = null
        private var cancelable = true
        private var canceledOnTouchOutside = true

        fun useDialog() = this

        /** Inflates the layout and hands its root to [init] before the dialog is shown. */
        fun setContentView(@LayoutRes layoutRes: Int, init: (View) -> Unit) = apply {
            contentView = LayoutInflater.from(context).inflate(layoutRes, null).also(init)
        }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setCanceledOnTouchOutside(cancel: Boolean) = apply { canceledOnTouchOutside = cancel }

        fun show(): Dialog {
            DialogManager.dismiss()
            return Dialog(context, styleRes).apply {
                contentView?.let { setContentView(it) }
                setCancelable(cancelable)
                setCanceledOnTouchOutside(canceledOnTouchOutside)
                setOnDismissListener { if (dialog === this) dialog = null }
                dialog = this
                show()
            }
        }
    }
}
