/*
 * Shows the full text of either the user agreement or the privacy policy in a WebView, using
 * content already cached in AgreementStore rather than loading a page over the network. initView
 * reads the isUserAgreement extra, which defaults to false and so selects the privacy text. It
 * wraps the chosen HTML fragment in a fixed page template and sets the matching title. The back
 * key and the back icon both just finish the activity, so no agreement choice is recorded from
 * this screen.
 */
package com.eldero.jmportal.business.agreement.ui

import android.graphics.Color
import android.view.View
import com.eldero.android.platform.architecture.ui.state.StateHolder
import com.eldero.android.platform.statusbar.immersive
import com.eldero.jmportal.base.base.BaseJMPortalActivity
import com.eldero.jmportal.business.agreement.databinding.AgreementActivityWebviewBinding
import backpress.addBackCallback
import store.AgreementStore

/**
 * 用户隐私协议页面
 */
class AgreementActivity : BaseJMPortalActivity<StateHolder,AgreementActivityWebviewBinding>() {

    companion object{
        const val DEFAULT_VALUE = 0
    }

    /**
     * Left empty: the screen takes all its input from the intent extra and AgreementStore inside
     * initView.
     */
    override fun onReceive() {

    }


    override fun onTransmit() {

    }

    override fun initView() {
        super.initView()
        immersive(this, Color.WHITE, true)

        // 监听物理返回键
        onBackPressedDispatcher.addBackCallback {
            finish()
        }

        val isUserAgreement = intent.getBooleanExtra(
            "isUserAgreement",
            false
        )

        // The stored fragment is inserted between fixed markup as raw HTML. If the store holds no
        // data, the chosen field is null, and string concatenation puts the literal text null into
        // the page.
        binding.agreementWebview.loadDataWithBaseURL(
            "",
            "<!DOCTYPE  html><head>" +
                    "    <meta name='viewport'          content='width=device-width, minimum-scale=1.0, maximum-scale=1.0, user-scalable=yes??target-densitydpi= device-width'>" +
                    "    <meta charset=\"utf-8\">" +
                    "    <style type=\"text/css\">" +
                    "body {" +
                    "        padding: 0px;" +
                    "        margin: 0px;" +
                    "        font-family: KannadaSangamMN;" +
                    "        font-color: #333333;" +
                    "        word-wrap: break-word;" +
                    "        overflow: auto;" +
                    "        background: #FFFFFF;" +
                    "        text-indent: 0em;" +
                    "    }" +
                    "    a {" +
                    "        text-decoration: none;" +
                    "    }" +
                    "    * {" +
                    "        -webkit-tap-highlight-color: rgba(0, 0, 0, 0);" +
                    "    }" +
                    "</style>" +
                    "</head>" +
                    "<body id=\"par\">" +
                    "<br>" +
                    "<div id='zoom' " +
                    "    style='color: #333333;position: relative;line-height:21px;width: inherit;font-size: 15px; padding-right:16px; padding-left: 16px; position: relative;  width: inherit;'>" + if (isUserAgreement) {
                AgreementStore.agreementData?.userAgreementContent
            } else {
                AgreementStore.agreementData?.secretConfig
            } + "</div>" +
                    "</body>" +
                    "</html>",
            "text/html",
            "utf-8",
            ""
        )
        // The title follows the same flag as the body; with no stored data the TextView receives a
        // null title.
        binding.tvAgreementWebviewTitle.text = if (isUserAgreement) {
            AgreementStore.agreementData?.userAgreementName
        } else {
            AgreementStore.agreementData?.secretAgreementName
        }

        binding.ivAgreementWebviewBack.setOnClickListener { v: View? -> finish() }
    }


    /**
     * Nothing to load here, since the content comes from data already cached when initView runs.
     */
    override fun initData() {

    }
}
