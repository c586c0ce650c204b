/*
 * Defines how a Toast is built from a message, duration and optional tag, and supplies a default
 * that wraps Toast.makeText.
 */
package com.eldero.android.platform.tiptools.toast

import android.content.Context
import android.widget.Toast
import com.eldero.android.platform.tiptools.TipToolsConfig

/**
 * Toast提供者接口，可自定义 Toast 的创建过程
 */
interface ToastFactory {

    /**
     * 创建 Toast 逻辑
     */
    fun onCreate(context: Context, message: CharSequence, duration: Int, tag: Any? = null): Toast?

    /**
     * 默认的Toast提供者，使用 Toast.makeText 创建 Toast
     */
    object DEFAULT : ToastFactory {
        // Uses TipToolsConfig.context instead of the passed context and ignores tag.
        override fun onCreate(
            context: Context, message: CharSequence, duration: Int, tag: Any?
        ) = Toast.makeText(TipToolsConfig.context, message, duration)
    }

    /**
     * DEFAULT_2 is the same object as DEFAULT, exposed to Java as a static field.
     */
    companion object {
        /**
         * 供 Java 以字段方式直接访问的默认 ToastFactory
         */
        @JvmField
        val DEFAULT_2 = DEFAULT

    }

}
