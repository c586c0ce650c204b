/*
 * Implements AboutUsLauncher and registers it under that interface through ServiceAnno. Each call
 * starts AboutUsActivity with an explicit intent from the given context.
 */
package com.eldero.jmportal.business.about

import android.content.Context
import android.content.Intent
import app.bridge.AboutUsLauncher
import com.eldero.android.app.router.api.anno.ServiceAnno

@ServiceAnno(AboutUsLauncher::class)
class AboutUsService : AboutUsLauncher {
    override fun startAboutUs(context: Context) {
        context.startActivity(Intent(context, AboutUsActivity::class.java))
    }
}
