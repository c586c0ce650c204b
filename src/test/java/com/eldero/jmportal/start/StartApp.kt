package com.eldero.jmportal.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.eldero.jmportal.business.channel.ShadowReactFragment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The start command (not a test: its name does not end in Test). Plays the host: starts the stand-in
 * back end, lets Robolectric create RTNApplication from the manifest, starts the launcher activity (or
 * -Dstart.activity=class with -Dstart.extras=k=v,k2=v2), runs the main looper for -Dstart.seconds,
 * prints each screen (activity, visible texts, toasts, dialogs) and writes its PNG under target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowSoLoader::class, ShadowNewArchitectureEntryPoint::class, ShadowReactFragment::class, ShadowWebEngine::class],
    instrumentedPackages = ["com.facebook.soloader", "com.facebook.react.defaults", "com.facebook.react.ReactFragment"])
class StartApp {

    private var shown = 0
    private var last = ""

    @Test
    fun run() {
        val server = StartHost.startStandIn()
        println("[start] stand-in back end at ${server.url}")
        try {
            host(RuntimeEnvironment.getApplication())
        } finally {
            server.stop()
        }
    }

    private fun host(app: Application) {
        println("[start] application ${app.javaClass.name}")
        StartHost.startProviders(app)
        StartHost.signWithSelfMadeCertificate(app)
        var current: Activity? = null
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { current = activity }
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        val name = System.getProperty("start.activity").orEmpty()
        val intent = if (name.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent().setClassName(app, name)
        System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }
            .forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
        start(intent)
        // The main looper's clock runs the given seconds in 100 ms steps; background threads get real time between them.
        repeat((System.getProperty("start.seconds", "5").toDouble() * 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            shadowOf(app).nextStartedActivity?.let { start(it) }
            current?.let { report(it) }
        }
        println("[start] done after ${System.getProperty("start.seconds", "5")} s")
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        println("[start] starting ${intent.component?.className} ${intent.extras?.keySet()?.toList().orEmpty()}")
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    }

    private fun report(activity: Activity) {
        val texts = ArrayList<String>()
        texts(activity.window.decorView, texts)
        val toast = if (ShadowToast.shownToastCount() > 0) ShadowToast.getTextOfLatestToast().toString() else ""
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { d ->
            ArrayList<String>().also { texts(d.window!!.decorView, it) }.joinToString(" | ")
        }
        val state = if (activity.isFinishing) "finished" else "showing"
        val screen = "${activity.javaClass.name} ($state)\n  texts: $texts\n  toast: $toast\n  dialogs: $dialogs"
        if (screen == last) return
        last = screen
        shown++
        println("[start] screen $shown: $screen")
        png(activity.window.decorView, File("target/start/screen-$shown-${activity.javaClass.simpleName}.png"))
    }

    private fun texts(view: View, into: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
    }

    private fun png(view: View, file: File) {
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start]   png: ${file.path}")
    }
}
