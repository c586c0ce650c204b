/*
 * Registered through ServiceAnno as the ChannelNavigator implementation, it opens
 * ChannelMainActivity with the intent from its newIntent, which carries the site id and name that
 * the activity reads back.
 */
package com.eldero.jmportal.business.channel.spi

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.bridge.ChannelNavigator
import com.eldero.android.app.router.api.anno.ServiceAnno
import com.eldero.jmportal.business.channel.ui.ChannelMainActivity
import com.eldero.jmportal.business.channel.ui.LocationActivity

@ServiceAnno(ChannelNavigator::class)
class ChannelService : ChannelNavigator {
    override fun startChannelMain(context: Context, siteId: String, siteName: String) {
        context.startActivity(ChannelMainActivity.newIntent(context, siteId, siteName))
    }

    /**
     * Has no override, so it is not part of ChannelNavigator; LocationActivity answers with an
     * AddressEvent on the event bus, not with an activity result.
     */
    fun startLocationActivity(context: Activity) {
        context.startActivity(Intent(context, LocationActivity::class.java))
    }
}
