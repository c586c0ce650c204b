/*
 * Base bottom sheet dialog fragment that applies the AppBottomSheet style and inflates its view
 * binding from a type argument. In onViewCreated it creates the state holder, finds the sheet
 * container and its BottomSheetBehavior, then calls initView, onReceive, initData and onTransmit
 * in that order. Cancel and dismiss events are forwarded to optional listeners after the default
 * handling, and setBackgroundTransparent recolours the sheet container.
 */
package com.eldero.android.platform.architecture.ui.fragment.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.eldero.android.platform.architecture.R
import com.eldero.android.platform.architecture.internal.getVMClazz
import com.eldero.android.platform.architecture.internal.inflateBindingWithGeneric
import com.eldero.android.platform.architecture.ui.state.StateHolder
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A bottomSheet dialog fragment
 */
abstract class BaseBottomSheetDialogFragment<SH : StateHolder, VB : ViewBinding> :
    BottomSheetDialogFragment() {

    lateinit var mActivity: AppCompatActivity
    lateinit var viewStates: SH
    private var _binding: VB? = null

    val binding: VB get() = _binding!!

    /**
     * Assigned by callers; each is invoked after the fragment's own handling, and skipped when
     * null.
     */
    var onDismissListener: DialogInterface.OnDismissListener? = null
    var onCancelListener: DialogInterface.OnCancelListener? = null

    /**
     * Set in onViewCreated, so rootView, behavior and setBackgroundTransparent can be used from
     * initView on but not earlier.
     */
    lateinit var rootView: FrameLayout
    lateinit var behavior: BottomSheetBehavior<FrameLayout>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelListener?.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = inflateBindingWithGeneric(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewStates = createViewModel()

        // Requires the fragment to be shown as a dialog, since dialog!! throws otherwise; the
        // container is looked up by the Material sheet id and cast to FrameLayout.
        rootView =
            dialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        behavior = BottomSheetBehavior.from(rootView)

        // behavior is ready at this point, so initView can adjust the sheet's peek height or
        // state.
        initView(savedInstanceState)

        onReceive()

        initData()

        onTransmit()
    }

    private fun createViewModel(): SH {
        return ViewModelProvider(this).get(getVMClazz<Class<SH>>())
    }

    fun setBackgroundTransparent() {
        rootView.setBackgroundColor(Color.TRANSPARENT)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 接收Message，数据与行为
     */
    abstract fun onReceive()

    abstract fun initData()
    abstract fun onTransmit()
}
