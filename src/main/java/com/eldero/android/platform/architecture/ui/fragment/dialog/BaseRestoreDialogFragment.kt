/*
 * A base dialog fragment that holds its sizing, placement, cancel and keyboard options in one
 * parcelable params object and applies them to the dialog window. Callers chain the setters, each
 * returning the concrete subclass, then call show() with a stored FragmentManager and tag. The
 * lifecycle applies the settings in a fixed order: onCreate restores params and listeners,
 * onCreateView inflates the binding, onViewCreated fills the view and opens the keyboard, and
 * onStart sizes and positions the window. On save the params and both listeners go into the
 * bundle, so a recreated dialog keeps its settings.
 */
package com.eldero.android.platform.architecture.ui.fragment.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import com.eldero.android.platform.architecture.R
import com.eldero.android.platform.architecture.internal.dp2PxInt
import com.eldero.android.platform.architecture.internal.getScreenHeight
import com.eldero.android.platform.architecture.internal.getScreenWidth
import com.eldero.android.platform.architecture.internal.inflateBindingWithGeneric

import kotlinx.parcelize.Parcelize

/**
 * CD is the subclass itself, so every setter can cast this to CD and return it for chaining; the
 * cast is unchecked and only holds when a subclass passes itself as CD.
 */
abstract class BaseRestoreDialogFragment<CD : BaseRestoreDialogFragment<CD, VB>,
    VB : ViewBinding> : DialogFragment() {

    init {
        // Runs at construction, before any lifecycle call, so every subclass starts from the same
        // dialog theme unless it calls setStyle again.
        setStyle(STYLE_NORMAL, R.style.DialogFragmentStyle)
    }

    /**
     * Written by the setters and replaced in onCreate when a saved state exists; onStart reads it,
     * so changes made before the next start take effect then.
     */
    var baseDialogParams: BaseDialogParams = BaseDialogParams()

    private var _binding: VB? = null

    /**
     * The non-null assertion throws if this is read before onCreateView assigns the backing field.
     */
    val binding: VB
        get() = _binding!!

    /**
     * Assigned in onAttach; reading it earlier throws because it is lateinit.
     */
    lateinit var mContext: Context

    private var onDialogDismissListener: OnDialogDismissListener? = null

    /**
     * 设置宽高、位置、背景、弹入动画
     */
    private fun setDialogWindow() {
        // Does nothing while the dialog or its window is null, so every window setting waits until
        // onStart runs with a live dialog.
        dialog?.window?.apply {


            // 设置窗口位置
            attributes.apply {
                gravity = baseDialogParams.gravity
            }

            // Reassigning attributes at the end pushes the edited gravity, size and margin to the
            // window in one step.
            val windowLayoutParams = attributes
            resources.configuration.run {

                val isLandSpace = orientation == Configuration.ORIENTATION_LANDSCAPE
                val isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT

                val keepWidthScale = baseDialogParams.keepWidthScale
                val keepHeightScale = baseDialogParams.keepHeightScale

                // A positive scale wins over widthDp. In portrait, a scale of 0.8 on a 1080 px
                // wide screen gives 864 px. In landscape without keepWidthScale, neither the scale
                // nor widthDp is applied and the width stays as the theme set it.
                if (baseDialogParams.widthScale > 0) {
                    if ((isLandSpace && keepWidthScale) || isPortrait) {
                        windowLayoutParams.width =
                            (getScreenWidth() * baseDialogParams.widthScale).toInt()
                    }
                } else if (baseDialogParams.widthDp > 0) {
                    windowLayoutParams.width = baseDialogParams.widthDp.dp2PxInt()
                }

                // Same rule as width: heightScale beats heightDp, and in landscape the scale is
                // only used when keepHeightScale is set.
                if (baseDialogParams.heightScale > 0) {
                    if ((isLandSpace && keepHeightScale) || isPortrait) {
                        windowLayoutParams.height =
                            (getScreenHeight() * baseDialogParams.heightScale).toInt()
                    }
                } else if (baseDialogParams.heightDp > 0) {
                    windowLayoutParams.height = baseDialogParams.heightDp.dp2PxInt()
                }
                // Window vertical margin is a fraction of the screen height, which is why the
                // setter limits it to 0 to 0.1.
                windowLayoutParams.verticalMargin = baseDialogParams.verticalMargin
                attributes = windowLayoutParams
            }

            // A resource id of 0 clears the window background instead of loading a drawable.
            if (baseDialogParams.backgroundDrawableRes == 0) {
                setBackgroundDrawable(null)
            } else {
                setBackgroundDrawableResource(baseDialogParams.backgroundDrawableRes)
            }

            setWindowAnimations(baseDialogParams.animStyle)
        }
    }

    /**
     * When cancelable is false only isCancelable is changed and cancelableOutside is not applied;
     * when it is true, isCancelable is left as it is and only the outside-touch flag is set.
     */
    private fun setDialogOutsideTouchable() {
        if (!baseDialogParams.cancelable) {
            isCancelable = baseDialogParams.cancelable
        } else {
            dialog?.setCanceledOnTouchOutside(baseDialogParams.cancelableOutside)
        }
    }

    /**
     * Acts only in portrait and only when a view id was set; the id must point to an EditText in
     * this view.
     */
    private fun setOpenKeyboard(view: View) {
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        val showKeyboard = baseDialogParams.needKeyboardViewId != 0
        if (isPortrait && showKeyboard) {
            val editText: EditText = view.findViewById(baseDialogParams.needKeyboardViewId)
            // Tries again on every layout pass and removes itself only once showSoftInput reports
            // success, because the window may not be ready for input on the first pass.
            editText.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
                        editText.isFocusable = true
                        editText.isFocusableInTouchMode = true
                        editText.requestFocus()
                        if (showSoftInput(
                                editText,
                                InputMethodManager.SHOW_IMPLICIT
                            )
                        ) {
                            editText.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        }
                    }
                }
            })
        }
    }

    /**
     * Only the constructor properties are parceled, so the fragmentManager held by the superclass
     * is not restored and comes back null after recreation.
     */
    @Parcelize
    data class BaseDialogParams(
        // 设置宽度
        var widthScale: Float = 0f,         // 屏幕宽度的比例
        var widthDp: Float = 0f,            // 或者宽度的绝对值单位dp
        // 设置高度
        var heightScale: Float = 0f,        // 屏幕高度的比例
        var heightDp: Float = 0f,           // 或者高度的绝对值单位dp

        // 设置横屏保持比例
        var keepWidthScale: Boolean = false,             // 横屏keepWidthScale，默认不保持；竖屏会自动保持
        var keepHeightScale: Boolean = false,            // 横屏keepHeightScale，默认不保持；竖屏会自动保持

        // 设置边距
        var verticalMargin: Float = 0f,                  // 设置上下边距的值
        // 设置位置
        var gravity: Int = Gravity.CENTER,
        // 设置Tag
        var tag: String = "GDialog",
        // 设置是否能取消
        var cancelable: Boolean = true,
        // 设置是否能取消-点外部区域取消对话框
        var cancelableOutside: Boolean = true,
        // 设置背景
        var backgroundDrawableRes: Int = R.drawable.architecture_g_dialog_bg,
        // 设置弹入、退出动画
        var animStyle: Int = 0,
        // 需要弹出键盘的视图
        var needKeyboardViewId: Int = 0
    ) : UnParcelableBaseDialogParams(), Parcelable

    /**
     * 不需要在进程之间传递的
     */
    abstract class UnParcelableBaseDialogParams(
        var fragmentManager: FragmentManager? = null
    )

    /**
     * Called from onCreate only when no listener was restored from saved state.
     */
    abstract fun viewHandler(): ViewHandlerListener?

    var viewHandlerListener: ViewHandlerListener? = null

    /**
     * 保存上下文
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    /**
     * 恢复数据
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the saved params replace the defaults; a missing entry falls back to a
        // fresh BaseDialogParams.
        if (savedInstanceState != null) {
            baseDialogParams =
                savedInstanceState.getParcelable(KEY_PARAMS) ?: BaseDialogParams()

            viewHandlerListener = savedInstanceState.getParcelable(KEY_VIEW_HANDLER)
            onDialogDismissListener = savedInstanceState.getParcelable(KEY_DISMISS_LISTENER)
        }

        // 建议在onCreate处进行的viewHandlerListener设置
        if (viewHandlerListener == null) {
            viewHandlerListener = viewHandler()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Must run before the dialog's content is set, which is why it sits in onCreateView ahead
        // of inflation.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = inflateBindingWithGeneric(this, inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {

        // Hides the soft keyboard with the edit text's window token before the dismissal reaches
        // super and the dismiss listener.
        if (baseDialogParams.needKeyboardViewId != 0) {
            val editText: EditText? = view?.findViewById(baseDialogParams.needKeyboardViewId)
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
                hideSoftInputFromWindow(editText?.windowToken, 0)
            } ?: return
        }

        super.onDismiss(dialog)
        onDialogDismissListener?.onDismiss(dialog)
    }


    /**
     * 保存要恢复的数据
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both listeners are stored as Parcelables, so any listener passed in must survive
        // parceling for the dialog to restore it.
        outState.putParcelable(KEY_PARAMS, baseDialogParams)
        outState.putParcelable(KEY_VIEW_HANDLER, viewHandlerListener)
        outState.putParcelable(KEY_DISMISS_LISTENER, onDialogDismissListener)
    }


    /**
     * 生命周期-开始时-设置窗口参数
     */
    override fun onStart() {
        // Runs on every start, so size, position and cancel flags are applied again each time the
        // dialog becomes visible, including after recreation.
        super.onStart()
        // 重新设置宽高数据
        setDialogWindow()
        // 重新设置外部点击是否返回参数
        setDialogOutsideTouchable()
    }

    /**
     * 视图已经创建，可以设置视图数据啦
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the inflated binding and this fragment to the listener so it can fill the view;
        // nothing happens when no listener exists.
        viewHandlerListener?.convertView(_binding!!, this)
        // 监听数据
        createObserver()
        // Runs after createObserver, so subclass setup is done before the keyboard listener is
        // added.
        setOpenKeyboard(view)
    }

    /**
     * 设置监听对话框消失监听
     */
    fun setDismissListener(onDialogDismissListener: OnDialogDismissListener): CD = (this as CD).apply {
        // Stored and saved with the instance state, so it still fires after recreation.
        this@BaseRestoreDialogFragment.onDialogDismissListener = onDialogDismissListener
    }


    /**
     * 子类可在此监听数据
     */
    open fun createObserver() {

    }


    // ----------------------------------支持的参数设置-----------------
    // 设置宽度比例
    fun setWidthScale(@FloatRange(from = 0.0, to = 1.0) scale: Float): CD = (this as CD).apply {
        // Like every setter here it only writes params; the window changes at the next onStart.
        baseDialogParams.widthScale = scale
    }

    fun setWidthDp(dp: Float): CD = (this as CD).apply {
        baseDialogParams.widthDp = dp
    }

    // 设置高度比例
    fun setHeightScale(@FloatRange(from = 0.0, to = 1.0) scale: Float): CD = (this as CD).apply {
        baseDialogParams.heightScale = scale
    }

    fun setHeightDp(dp: Float): CD = (this as CD).apply {
        baseDialogParams.heightDp = dp
    }

    fun setKeepHeightScale(isKeep: Boolean): CD = (this as CD).apply {
        baseDialogParams.keepHeightScale = isKeep
    }

    fun setKeepWidthScale(isKeep: Boolean): CD = (this as CD).apply {
        baseDialogParams.keepWidthScale = isKeep
    }

    // 如果对宽度不敏感，那么可以使用边距
    // 设置上下边距
    fun setVerticalMargin(@FloatRange(from = 0.0, to = 0.1) verticalMargin: Float): CD =
        (this as CD).apply {
            baseDialogParams.verticalMargin = verticalMargin
        }

    // 设置位置
    fun setGravity(gravity: Int): CD = (this as CD).apply {
        baseDialogParams.gravity = gravity
    }

    // 设置标签名称
    fun setTag(tag: String): CD = (this as CD).apply {
        baseDialogParams.tag = tag
    }

    // 设置是否可取消
    fun setCancelableAll(cancelable: Boolean): CD = (this as CD).apply {
        baseDialogParams.cancelable = cancelable
    }

    // 设置是否可取消-外部区域取消
    fun setCancelableOutside(cancelableOutside: Boolean): CD = (this as CD).apply {
        baseDialogParams.cancelableOutside = cancelableOutside
    }

    // 设置背景
    fun setBackgroundDrawableRes(@DrawableRes resId: Int): CD = (this as CD).apply {
        baseDialogParams.backgroundDrawableRes = resId
    }

    // 设置动画
    fun setAnimStyle(@StyleRes animStyleRes: Int): CD = (this as CD).apply {
        baseDialogParams.animStyle = animStyleRes
    }

    // 设置需要打开键盘的ID
    fun setNeedKeyboardEditTextId(id: Int): CD = (this as CD).apply {
        baseDialogParams.needKeyboardViewId = id
    }

    // -------------------------------------------------------------------------
    // 设置FragmentManager
    fun setFragmentManager(fragmentManager: FragmentManager) {
        // Returns Unit, not CD, so it cannot be chained and must be called before show().
        baseDialogParams.fragmentManager = fragmentManager
    }

    // 显示Dialog
    fun show(): CD = (this as CD).apply {
        // Shows nothing when no FragmentManager was set, as after recreation where it is not
        // restored.
        this@BaseRestoreDialogFragment.baseDialogParams.fragmentManager?.let {
            show(it, this@BaseRestoreDialogFragment.baseDialogParams.tag)
        }
    }

    // -----------------------------------------------------------------------
    companion object {
        /**
         * Bundle keys shared by onSaveInstanceState and onCreate; a change on one side alone would
         * stop the restore.
         */
        private const val KEY_PARAMS = "key_params"
        private const val KEY_VIEW_HANDLER = "view_handler"
        private const val KEY_DISMISS_LISTENER = "dismiss_listener"
    }
}
