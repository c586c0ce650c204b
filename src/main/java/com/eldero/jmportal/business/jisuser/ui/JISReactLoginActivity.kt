/*
 * Hosts a React Native screen inside this activity. The component name comes from the
 * "componentName" intent extra and is handed to a BaseReactFragment in the layout's container,
 * along with the status bar height. The window is made immersive and is switched to grayscale or
 * back according to AppConfig. Back presses that React does not consume come back through
 * invokeDefaultOnBackPressed.
 */
package com.eldero.jmportal.business.jisuser.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.eldero.android.platform.crossplatform.rn.architecture.BaseReactFragment
import com.eldero.android.platform.statusbar.getStatusBarHeight
import com.eldero.android.platform.statusbar.immersive
import com.eldero.jmportal.business.jisuser.R
import app.prefs2.AppConfig
import app.util3.AppUtils
import app.util2.DeviceIdProvider

class JISReactLoginActivity : AppCompatActivity(), DefaultHardwareBackBtnHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive(darkMode = true)
        setContentView(R.layout.jis_activity_react_login)
        if (AppConfig.isGrayscale) {
            DeviceIdProvider.applyGrayscale(window.decorView)
        } else {
            DeviceIdProvider.clearGrayscale(
                window.decorView
            )
        }
        // A missing extra becomes an empty component name rather than null, so newInstance below
        // always receives a non-null string.
        val componentName = intent.getStringExtra("componentName") ?: ""
        val fm: FragmentManager = supportFragmentManager
        // After a recreation the FragmentManager restores the earlier fragment itself. Adding it
        // again here would stack a second React fragment in the container.
        if (savedInstanceState == null) {
            val ft: FragmentTransaction = fm.beginTransaction()
            val bundle = Bundle()
            // The status bar height is converted from pixels to dp before it is passed as a launch
            // property.
            bundle.putInt("statusBarHeight", AppUtils.pxToDp(getStatusBarHeight(this)))
            val fragment: Fragment = BaseReactFragment.newInstance(componentName, bundle)
            // The fragment is tagged with the component name, so findFragmentByTag can look it up
            // by that name.
            ft.add(R.id.fl_container_page, fragment, componentName)
            ft.commit()
        }
    }

    /**
     * React Native calls this when JavaScript does not handle the back press, which falls through
     * to the normal activity back behaviour.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    companion object {
        /**
         * This only builds the Intent. The caller must still start it.
         */
        fun newInstance(context: Context, componentName: String): Intent =
            Intent(context, JISReactLoginActivity::class.java).putExtra("componentName", componentName)
    }
}
