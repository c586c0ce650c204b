package com.eldero.jmportal.business.jssdk

import android.os.Looper
import android.widget.TextView
import android.app.Activity
import bottomsheet.BottomSheetDialog
import bottomsheet.DialogAnimationListener
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BottomSheetDialogTest {
    @Test
    fun dismissClosesTheSheetWhenItsExitAnimationEnds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = BottomSheetDialog(activity)
        dialog.setContentView(TextView(activity))
        dialog.show()
        dialog.dismiss()
        assertTrue(dialog.isShowing) // the exit animation runs first
        DialogAnimationListener(dialog, 0).onAnimationEnd(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
