package com.eldero.jmportal

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.eldero.jmportal.base.databinding.GsDialogBinding
import com.eldero.jmportal.business.agreement.databinding.AgreementDialogBinding
import com.eldero.jmportal.business.channel.databinding.ChannelActivityMainBinding
import com.eldero.jmportal.business.jssdk.databinding.JmBottomSheetItemSingleBinding
import com.eldero.jmportal.business.jssdk.databinding.JmDialogMultiPickerBinding
import com.eldero.jmportal.business.jssdk.databinding.JssdkWebviewBinding
import com.eldero.jmportal.business.launch.databinding.LaunchActivityBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// bind() throws "Missing required view" for an id it cannot find and a ClassCastException for a view
// of another type, so inflating each layout through its binding checks the layout against it.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingLayoutsTest {
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light))

    @Test
    fun layoutsInflateThroughTheirBindings() {
        assertNotNull(LaunchActivityBinding.inflate(inflater).splashRoundPb)
        assertNotNull(AgreementDialogBinding.inflate(inflater).tvAgreementContent)
        assertNotNull(ChannelActivityMainBinding.inflate(inflater).statusView)
        assertNotNull(JssdkWebviewBinding.inflate(inflater).webView)
        assertNotNull(GsDialogBinding.inflate(inflater).dialogEt)
        assertNotNull(JmDialogMultiPickerBinding.inflate(inflater).options2)
        val item = JmBottomSheetItemSingleBinding.inflate(inflater)
        assertSame(item.root, item.bottomSheetItemTv)
    }
}
