package com.eldero.jmportal.base.base

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import androidx.viewbinding.ViewBinding
import app.prefs2.AppConfig
import com.eldero.android.platform.architecture.ui.activity.BaseActivity
import com.eldero.android.platform.architecture.ui.state.StateHolder

/**
 * The app's base activity: initView applies grey mode, so subclasses call super.initView().
 */
abstract class BaseJMPortalActivity<SH : StateHolder, VB : ViewBinding> : BaseActivity<SH, VB>() {

    override fun initView() {
        setIsGrayscale()
    }

    /** Draws the whole window without colour while grey mode is on, and normally otherwise. */
    fun setIsGrayscale() {
        val decor = window.decorView
        if (isGrayscale()) {
            val paint = Paint().apply {
                colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            }
            decor.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        } else {
            decor.setLayerType(View.LAYER_TYPE_NONE, null)
        }
    }

    /** Grey mode as the server last asked for it (the splash answer stores it). */
    protected open fun isGrayscale(): Boolean = AppConfig.isGrayscale
}
