/*
 * Decides at startup whether the user must see the privacy-agreement dialog, and opens the
 * agreement pages. initAgreement first fetches agreement data through requestAgreement, which
 * caches it in the shared AgreementStore. The dialog methods then read that store, so they depend
 * on an earlier successful fetch; with no data they report true without showing anything. Dialogs
 * are built through DialogManager, whose isShowing and dialog state are read right after show() to
 * set the window width as a fraction of the screen. Results reach the caller only through the
 * isAgreeListener callback, never as a return value.
 */
package com.eldero.jmportal.business.agreement.spi

import agreement.SecretFlagLoader
import android.content.Context
import android.view.Window
import android.view.WindowManager
import app.bridge.AgreementService2
import app.bridge.WebViewLauncher
import com.eldero.android.app.router.api.anno.ServiceAnno
import com.eldero.android.platform.architecture.ui.fragment.dialog.DialogManager
import com.eldero.android.platform.network.utils.withIO
import com.eldero.jmportal.business.agreement.R
import app.prefs2.AppConfig
import app.agreement.ui.AgreementDialogInitializer
import app.agreement.ui.AgreementPopupInitializer
import store.AgreementStore
import app.util3.AppUtils
import com.eldero.android.app.router.impl.service.service

@ServiceAnno(AgreementService2::class)
class AgreementService : AgreementService2 {

    /**
     * 延迟加载，调用时再加载
     */
    val webViewSpi: WebViewLauncher? by lazy { WebViewLauncher::class.service() }


    /**
     * 请求用户隐私协议
     */
    suspend fun requestAgreement(): Boolean {
        // Runs the load inside withIO and suspends until it returns, so the caller waits for the
        // fetch before any decision is made.
        val agreementData = withIO {
            SecretFlagLoader().load()
        }
        // A null load counts as a failed request, and the store is left untouched, so later
        // dialogs still see whatever data it held before, or none.
        if (agreementData == null) return false
        AgreementStore.agreementData = agreementData
        return true
    }


    /**
     * 进入app初始化用户隐私协议
     *
     * @param context
     * @param isAgreeListener 是否同意用户隐私协议回调
     */
    override suspend fun initAgreement(context: Context, isAgreeListener: (Boolean) -> Unit) {


        //网络请求是否成功
        val agreementRequestIsSuccess: Boolean = requestAgreement()

        // For a user who has already agreed, the dialog reappears only when fresh data came back
        // with requiredUpdate equal to 1; any other value, including null, passes the user as
        // agreed. A user who has not agreed gets the dialog whatever the fetch result.
        if (isAgreeTheUserAgreement()) {

            if (agreementRequestIsSuccess) {
                val requiredUpdate = AgreementStore.agreementData?.requiredUpdate

                if (requiredUpdate == 1) {
                    //需要更新
                    showAgreementDialog(
                        context,
                        isAgreeListener
                    )
                } else {
                    //不需要更新
                    isAgreeListener.invoke(true)
                }
            } else {
                // With no fresh data the earlier consent stands, so a failed network call never
                // blocks a user who has already agreed.
                isAgreeListener.invoke(true)
            }
        } else {
            //显示弹窗
            showAgreementDialog(
                context,
                isAgreeListener
            )
        }
    }

    /**
     * 是否已经同意了用户隐私协议
     */
    override fun isAgreeTheUserAgreement(): Boolean {
        // Reads the stored flag; nothing in this class writes it, so the user's choice must be
        // recorded elsewhere, such as by the dialog initializers or the store.
        return AgreementStore.isAgreed
    }

    /**
     * 启动隐私协议页面
     * @param context
     * @param isUserAgreement 是否是用户协议
     */
    override fun openAgreementActivity(context: Context, isUserAgreement: Boolean) {
        // If the WebViewLauncher service cannot be resolved, the lazy value is null and this call
        // does nothing.
        webViewSpi?.let {
            // Both pages are appended directly to AppConfig.httpUrl with no separator added, so
            // that base value must end with a slash.
            val openUrl: String = if (isUserAgreement) {
                "${AppConfig.httpUrl}jmopen_files/webapp/html5/yhxyuezph/index.html"
            } else {
                "${AppConfig.httpUrl}jmopen_files/webapp/html5/yszcjkcud/index.html"
            }
            AppUtils.openWebView(it, context, openUrl)
        }

    }

    /**
     * 显示用户隐私协议dialog
     * @param context
     */
    fun showAgreementDialog(context: Context, isAgreeListener: (Boolean) -> Unit) {

        try {
            // With no cached data there is nothing to show, so the flow goes on as if agreed; this
            // also covers a user who has not agreed and whose first fetch failed.
            if (AgreementStore.agreementData == null) {
                isAgreeListener.invoke(true)
                return
            }


            DialogManager.with(context, R.style.Agreement_Dialog)
                .useDialog()
                .setContentView(
                    R.layout.agreement_dialog,
                    AgreementPopupInitializer(this, context, isAgreeListener)
                )
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show()
            // Window sizing needs the live dialog held by DialogManager, so the method stops here
            // if show() did not display it.
            if (DialogManager.isShowing.not()) {
                return
            }
            val currentDialog = DialogManager.dialog
            val window: Window? = currentDialog?.window
            //宽度占屏幕宽度的75%
            if (window != null) {
                val attributes: WindowManager.LayoutParams = window.attributes
                val getScreenWidth = AppUtils.getScreenWidth()
                // Example: a 1080-pixel-wide screen gives 810 pixels, and toInt() drops any
                // fraction.
                attributes.width = (getScreenWidth * 0.75).toInt()
                window.attributes = attributes
            }
            DialogManager.applySize(window)
        } catch (ignored: Exception) {
            // If the dialog did not come up, answer with the stored agreement state.
            if (DialogManager.isShowing.not()) {
                isAgreeListener.invoke(isAgreeTheUserAgreement())
            }
        }

    }

    /**
     * 显示用户隐私协议dialog
     * @param context
     */
    override fun showAgreementForAuthorization(
        context: Context,
        title: String,
        positiveText: String,
        negativeText: String,
        isAgreeListener: (Boolean) -> Unit
    ) {
        // Uses the same shortcut as showAgreementDialog: with no cached data the caller is told
        // true and no dialog appears.
        val agreementData = AgreementStore.agreementData ?: run {
            isAgreeListener.invoke(true)
            return
        }
        DialogManager.with(context, R.style.Agreement_Dialog)
            .useDialog()
            .setContentView(
                R.layout.agreement_auth_dialog,
                AgreementDialogInitializer(
                    title,
                    agreementData,
                    this,
                    context,
                    positiveText,
                    isAgreeListener,
                    negativeText
                )
            )
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .show()
        if (DialogManager.isShowing.not()) {
            return
        }
        val currentDialog = DialogManager.dialog
        val window: Window? = currentDialog?.window
        //宽度占屏幕宽度的80%
        if (window != null) {
            val attributes: WindowManager.LayoutParams = window.attributes
            val getScreenWidth = AppUtils.getScreenWidth()
            // This dialog uses 80% of the width instead of 75%, so a 1080-pixel screen gives 864
            // pixels.
            attributes.width = (getScreenWidth * 0.8).toInt()
            window.attributes = attributes
        }
        DialogManager.applySize(window)
    }
}
