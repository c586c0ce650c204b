/*
 * Asks for fine and coarse location through ActivityLauncher with a rationale. In the request
 * block it gets the location from LocationHelper, posts the address as an AddressEvent and
 * finishes. ChannelMainActivity shows the address's locality, or a placeholder when the address is
 * null.
 */
package com.eldero.jmportal.business.channel.ui

import android.location.Address
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.eldero.android.platform.eventbus.sendEvent
import app.device.LocationHelper
import event.AddressEvent
import launcher.ActivityLauncher

class LocationActivity : AppCompatActivity() {

    private var locationHelper: LocationHelper.Companion? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLauncher.from(this).apply {
            permissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
            rationale("用于获取当前位置天气信息")
            request {
                locationHelper = LocationHelper.getInstance()
                locationHelper?.getLocation(this@LocationActivity) { address ->
                    finishWithAddress(address)
                }
            }
        }
    }

    companion object {
        const val defaultRequestCode = 0
    }

    private fun finishWithAddress(address: Address?) {
        // The event is posted before finish, so a listener such as ChannelMainActivity gets it
        // even though this screen then closes.
        sendEvent(AddressEvent(20, address))
        finish()
    }
}
