/*
 * Starts, stops and controls AudioService through ServiceAnno. It keeps the last start intent, so
 * a new start first stops the running service. playOrPause sends an app-local pause broadcast to
 * AudioService's receiver.
 */
package com.eldero.jmportal.business.music.service

import android.content.Context
import android.content.Intent
import android.os.Build
import com.eldero.android.app.router.api.anno.ServiceAnno
import androidx.core.content.ContextCompat

@ServiceAnno(MusicService::class)
class MusicService {

    var intent : Intent? = null

    fun startPlayService(context: Context, title: String, url: String) {
        intent?.let {
            context.stopService(it)
        }
        intent = Intent(context, AudioService::class.java).apply {
            putExtra("title", title)
            putExtra("url", url)
        }

        // From API 26 the service is started with startForegroundService, and AudioService calls
        // startForeground in response.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0特性
            ContextCompat.startForegroundService(context, intent!!)
        } else {
            context.startService(intent)
        }
    }

    fun stopService(context: Context) {
        intent?.let {
            context.stopService(it)
        }
    }

    fun playOrPause(context: Context) {
        context.sendBroadcast(Intent().apply {
            action = "com.kpgs.remote_view.pause"
            setPackage(context.packageName)
        })
    }

}
