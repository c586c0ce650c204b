/*
 * Timer tick callback for LaunchActivity: kind 0 copies the tick count onto the splash progress
 * bar, and any other kind opens the main screen and finishes the launch activity.
 */
package app.imagesave

import com.eldero.android.platform.timerx.TimerX
import com.eldero.jmportal.business.launch.databinding.LaunchActivityBinding
import com.eldero.jmportal.business.launch.ui.LaunchActivity

/**
 * 启动闪屏的进度条与跳转处理
 */
class SplashProgressHandler(private val kind: Int, private val activity: LaunchActivity) :
    (TimerX, Long) -> Unit {
    override fun invoke(timer: TimerX, count: Long) {
        when (kind) {
            0 -> {
                // The count is used unscaled, so a count of 40 sets progress 40.
                val progress = count.toInt()
                val b = activity.binding as LaunchActivityBinding
                b.splashRoundPb.progress = progress
            }
            else -> {
                LaunchActivity.openMainAndFinish(activity)
            }
        }
    }
}
