package com.eldero.jmportal.business.qrcode

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.eldero.android.platform.eventbus.receiveEventHandler
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.huawei.hms.hmsscankit.ScanKitActivity
import holder.StringHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QRCodeScanTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun scanOfQrPictureReturnsItsTextAsResultAndEvent() {
        shadowOf(app).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE)
        val events = mutableListOf<String?>()
        val handler = receiveEventHandler<StringHolder> { events += it.value }
        val screen = Robolectric.buildActivity(QRCodeScanActivity::class.java).setup().get()
        val scan = shadowOf(screen).nextStartedActivityForResult
        assertEquals(100, scan.requestCode)

        val scanner = Robolectric.buildActivity(ScanKitActivity::class.java, scan.intent).setup().get()
        val pick = shadowOf(scanner).nextStartedActivityForResult
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(qrPicture("JM-4711")))
        shadowOf(screen).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        handler.cancel()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("JM-4711", shadowOf(screen).resultIntent.getStringExtra("qrcodeData"))
        assertEquals(listOf("JM-4711"), events)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theCameraAloneStartsTheScanFromApi33() {
        shadowOf(app).grantPermissions(CAMERA) // API 33 and later never grant READ_EXTERNAL_STORAGE
        val screen = Robolectric.buildActivity(QRCodeScanActivity::class.java).setup().get()
        assertEquals(100, shadowOf(screen).nextStartedActivityForResult?.requestCode)
    }

    @Test
    fun refusedPermissionAnswersNoCameraPermission() {
        shadowOf(app).denyPermissions(CAMERA, READ_EXTERNAL_STORAGE)
        val screen = Robolectric.buildActivity(QRCodeScanActivity::class.java).setup().get()
        val asked = shadowOf(screen).lastRequestedPermission
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })

        assertEquals(101, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    private fun qrPicture(text: String): Uri {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        val pixels = IntArray(200 * 200) { if (matrix[it % 200, it / 200]) 0xFF000000.toInt() else -1 }
        val file = File(app.cacheDir, "qr.png")
        file.outputStream().use { Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }
}
