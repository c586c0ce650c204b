/*
 * Base activity that inflates a view binding from its type argument, sets its root as content and
 * gets its state holder from ViewModelProvider. onCreate then runs init, which creates viewStates
 * before it calls initView, onReceive, initData and onTransmit in that order, so every hook sees
 * both binding and viewStates. Back presses go through registered interceptors first, and
 * resources pass through adaptScreen.
 */
package com.eldero.android.platform.architecture.ui.activity

import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.eldero.android.platform.architecture.ArchitectureConfig
import com.eldero.android.platform.architecture.internal.adaptScreen
import com.eldero.android.platform.architecture.internal.getVMClazz
import com.eldero.android.platform.architecture.internal.inflateBindingWithGeneric
import com.eldero.android.platform.architecture.ui.state.StateHolder
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * An activity
 */
abstract class BaseActivity<SH : StateHolder, VB : ViewBinding> : AppCompatActivity() {

    lateinit var viewStates: SH
    lateinit var binding: VB

    private val onBackPressInterceptors = ArrayList<() -> Boolean>()

    private fun init() {
        viewStates = createViewHolder()
        try {
            initView()
            onReceive()
            initData()
            onTransmit()
        } catch (e: Exception) {
            ArchitectureConfig.debug(e)
        }
    }

    /**
     *  建议使用 onBackPressedDispatcher
     *
     *  do not use, use [onBackPressedDispatcher] instead.
     *
     */
    @Deprecated("建议使用 onBackPressedDispatcher")
    fun onBackPressed(block: () -> Boolean) {
        onBackPressInterceptors.add(block)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBindingWithGeneric(layoutInflater)
        val root = binding.root
        if (root != null) {
            setContentView(root)
        } else {
            setContentView(0)
        }
        init()
    }

    override fun onBackPressed() {
        // Interceptors run in the order they were registered, and the first one that returns true
        // consumes the press; if none does, the default back handling runs.
        for (interceptor in onBackPressInterceptors) {
            if (interceptor.invoke()) {
                return
            }
        }
        super.onBackPressed()
    }

    private fun createViewHolder(): SH {
        // The provider returns the same instance for this activity across configuration changes.
        return ViewModelProvider(this).get(getVMClazz<Class<SH>>())
    }

    abstract fun initView()

    /**
     * 接收Message，数据与行为
     */
    abstract fun onReceive()

    abstract fun initData()
    abstract fun onTransmit()

    override fun getResources(): Resources {
        return adaptScreen(super.getResources())
    }

}
