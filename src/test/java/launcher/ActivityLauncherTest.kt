package launcher

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.CAMERA
import android.app.Application
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityLauncherTest {
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        return controller.setup().get()
    }

    /** Answers the system permission prompt with what the shadows now say. */
    private fun answer(activity: AppCompatActivity) {
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { activity.checkSelfPermission(asked.requestedPermissions[it]) })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun grantedAndRefusedPermissionsReachTheCallback() {
        val results = mutableListOf<Boolean>()
        app.grantPermissions(CAMERA)
        ActivityLauncher.from(activity()).permissions(CAMERA).rationale("拍照").request { results += it }

        app.denyPermissions(CAMERA)
        val asking = activity()
        ActivityLauncher.from(asking).permissions(CAMERA).rationale("拍照").request { results += it }
        answer(asking)

        val granting = activity()
        ActivityLauncher.from(granting).permissions(CAMERA).rationale("拍照").request { results += it }
        app.grantPermissions(CAMERA)
        answer(granting)
        assertEquals(listOf(true, false, true), results)
    }

    @Test
    fun specialPermissionDialogAsksForItsOwnPermissionOnce() {
        val results = mutableListOf<Boolean>()
        val activity = activity()
        ActivityLauncher.from(activity).permissions(ACCESS_BACKGROUND_LOCATION).rationale("后台定位").request { results += it }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(ACCESS_BACKGROUND_LOCATION), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        app.grantPermissions(ACCESS_BACKGROUND_LOCATION)
        answer(activity)
        assertEquals(listOf(true), results)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }
}
