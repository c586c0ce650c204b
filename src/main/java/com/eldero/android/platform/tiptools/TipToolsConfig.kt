/*
 * Holds the shared toast state: the application context, the last Toast shown, and the factory
 * that builds new ones. initialize must run before any toast is made, because context is lateinit
 * and reading it earlier throws.
 */
package com.eldero.android.platform.tiptools

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.widget.Toast
import com.eldero.android.platform.tiptools.toast.ToastFactory
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

@SuppressLint("StaticFieldLeak")
object TipToolsConfig {

    /**
     * 初始化配置类，toastFactory 不为空时替换默认的 ToastFactory
     */
    @JvmStatic
    @JvmOverloads
    fun initialize(
        application: Application,
        toastFactory: ToastFactory? = null
    ) {
        context = application
        // A null factory leaves the current one in place, so a later call without a factory never
        // resets a custom one.
        toastFactory?.let { this.toastFactory = it }
    }

    internal lateinit var context: Context
    internal var toast: Toast? = null

    /**
     * 用于创建 Toast 的 ToastFactory，默认为 ToastFactory.DEFAULT_2
     * @JvmField 使 Java 调用时以字段方式直接访问，不生成 getToastFactory() 和 setToastFactory()
     */
    @JvmField
    var toastFactory: ToastFactory = ToastFactory.DEFAULT_2

    /**
     * 取消Toast
     */
    @JvmStatic
    fun cancelToast() {
        // Does nothing when no toast has been kept yet.
        toast?.cancel()
    }

}
