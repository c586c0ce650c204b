/*
 * Supplies, as the registered IntentProvider, an intent that opens QRCodeScanActivity, which scans
 * and returns the code.
 */
package com.eldero.jmportal.business.qrcode

import android.content.Context
import android.content.Intent
import app.bridge.IntentProvider
import com.eldero.android.app.router.api.anno.ServiceAnno

@ServiceAnno(IntentProvider::class)
class QRCodeService: IntentProvider {

    override fun getIntent(context: Context): Intent {
        return Intent(context, QRCodeScanActivity::class.java)
    }
}
