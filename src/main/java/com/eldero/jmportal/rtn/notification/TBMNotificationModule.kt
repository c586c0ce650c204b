/*
 * Shows and hides a single loading dialog for React Native, keeping the one on screen in
 * mTipDialog so hideLoading and invalidate can dismiss it.
 */
package com.eldero.jmportal.rtn.notification

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext

import app.status.LoadingDialog
import app.status.TipDialogBuilder

class TBMNotificationModule(val reactContext: ReactApplicationContext): NativeNotificationSpec(reactContext) {

    companion object{
        const val NAME  = "DHRTNNotification"
    }

    private var mTipDialog: LoadingDialog? = null // 全局的弹窗

    override fun showLoading(toast: String?, promise: Promise?) {
        val activity = reactContext.currentActivity
        // With no current activity no dialog is shown and the promise is rejected.
        activity?.let {
            val tipDialog =  TipDialogBuilder(activity)
            tipDialog.type = 1
            tipDialog.message = toast
            // Dismisses and replaces any earlier dialog, so hideLoading only dismisses the latest one.
            mTipDialog?.takeIf { it.isShowing }?.dismiss()
            mTipDialog = tipDialog.build(true)
            mTipDialog!!.show()
            promise?.resolve(null)
        } ?: promise?.reject("E_NO_ACTIVITY", "No current activity to show the loading dialog")
    }

    override fun hideLoading(promise: Promise?) {
        // Resolves the promise even when no dialog exists or it is already hidden, so repeated
        // calls just resolve again.
        mTipDialog?.takeIf { it.isShowing }?.dismiss()
        promise?.resolve(null)
    }

    override fun invalidate() {
        super.invalidate()
        // Dismisses on teardown but keeps the reference; a later hideLoading then finds it not
        // showing and only resolves.
        mTipDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun getName(): String {
        return NAME
    }
}
