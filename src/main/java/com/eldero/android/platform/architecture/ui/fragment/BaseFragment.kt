/*
 * Base fragment that inflates its view binding from a type argument in onCreateView. In
 * onViewCreated it gets its state holder and then calls initView, onReceive, initData and
 * onTransmit in that order. It also offers a one-time delayed load: on resume it posts
 * lazyLoadData to a main-thread handler after lazyLoadTime, and onDestroy removes any post still
 * pending.
 */
package com.eldero.android.platform.architecture.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.eldero.android.platform.architecture.internal.getVMClazz
import com.eldero.android.platform.architecture.internal.inflateBindingWithGeneric
import com.eldero.android.platform.architecture.ui.state.StateHolder
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * A fragment
 */
abstract class BaseFragment<SH : StateHolder, VB : ViewBinding> : Fragment() {

    lateinit var mActivity: AppCompatActivity
    lateinit var viewStates: SH

    /**
     * Non-null only from onCreateView on; the binding getter throws NullPointerException if it is
     * read before that.
     */
    private var _binding: VB? = null

    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private var isFirstLoad = true

    val binding: VB get() = _binding!!


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host context is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = inflateBindingWithGeneric(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset for each new view, so every recreated view gets its own lazy load.
        isFirstLoad = true

        viewStates = createViewModel()

        initView(savedInstanceState)

        onReceive()

        initData()

        onTransmit()

    }


    override fun onResume() {
        super.onResume()
        onVisible()
    }

    private fun onVisible() {
        if (lifecycle.currentState === Lifecycle.State.STARTED) {
            // The flag is cleared only when the post runs, so a second resume within the delay
            // posts again. With the default of 300, lazyLoadData runs about 300 ms after resume.
            if (isFirstLoad) {
                handler.postDelayed({
                    lazyLoadData()
                    isFirstLoad = false
                }, lazyLoadTime())
            }
        }
    }

    open fun lazyLoadTime(): Long {
        return 300
    }

    open fun lazyLoadData() = Unit

    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun onReceive()

    private fun createViewModel(): SH {
        return ViewModelProvider(this).get(getVMClazz<Class<SH>>())
    }

    abstract fun initData()
    abstract fun onTransmit()

}
