package com.eldero.android.platform.timerx

import android.os.Looper
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimerXTest {

    @Test
    fun countsZeroToEndOneStepPerPeriodAndStopsOnCancel() {
        val looper = shadowOf(Looper.getMainLooper())
        val steps = mutableListOf<Long>()
        var finished = -1L
        TimerX(3L, 70L, TimeUnit.MILLISECONDS)
            .subscribe { _, n -> steps += n }.finish { _, n -> finished = n }.start()
        looper.idleFor(Duration.ofMillis(140))
        assertEquals(listOf(0L, 1L, 2L), steps)
        assertEquals(-1L, finished)
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(listOf(0L, 1L, 2L, 3L), steps)
        assertEquals(3L, finished)

        val cancelled = mutableListOf<Long>()
        val timer = TimerX(10L, 70L).subscribe { _, n -> cancelled += n }.start()
        looper.idleFor(Duration.ofMillis(70))
        timer.cancel()
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(listOf(0L, 1L), cancelled)
    }

    @Test
    fun joiningAResumedScreenKeepsOneStepPerPeriod() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val steps = mutableListOf<Long>()
        TimerX(3L, 70L).subscribe { _, n -> steps += n }.start().onlyResumed(screen)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(140))
        assertEquals(listOf(0L, 1L, 2L), steps)
    }
}
