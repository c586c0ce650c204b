/*
 * Gives dialogs a data-binding setup: calling setContentView with a layout id inflates the
 * binding, shows its root view, then runs initView followed by initData through init.
 */
package com.eldero.android.platform.architecture.ui.view

import android.app.Dialog
import android.content.Context
import android.view.View

import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.eldero.android.platform.architecture.ArchitectureConfig

abstract class BaseDialog<DB : ViewDataBinding>(
    context: Context,
    @StyleRes themeResId: Int = 0
) :
    Dialog(context, themeResId),
    View.OnClickListener {

    lateinit var binding: DB


    /**
     * binding is lateinit, so subclasses must use this overload before reading binding; calling
     * only the View overload leaves it unset.
     */
    override fun setContentView(layoutResId: Int) {
        binding = DataBindingUtil.inflate(layoutInflater, layoutResId, null, false)
        setContentView(binding.root)
        init()
    }

    open fun init() {
        try {
            initView()
            initData()
        } catch (e: Exception) {
            ArchitectureConfig.debug(e)
        }

    }

    /**
     * 初始化view
     */
    abstract fun initView()

    /**
     * 初始化data
     */
    abstract fun initData()
}
