package com.eldero.jmportal.business.jssdk

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.bridge.IntentProvider
import app.prefs2.AppConfig
import com.eldero.jmportal.base.config.Initialization
import app.bridge.ShareService2
import com.eldero.android.app.router.impl.service.ServiceManager
import com.eldero.android.platform.network.GNetConfig
import com.eldero.jmportal.business.qrcode.QRCodeScanActivity
import com.eldero.jmportal.business.share.ShareService
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.utils.DoubleUtils
import com.luck.picture.lib.entity.LocalMedia
import com.mob.MobSDK
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import com.zlw.main.recorderlib.recorder.RecordService
import server.StandInServer
import testsupport.runMainLooperUntil
import java.io.File
import java.net.URL
import kotlin.concurrent.thread
import testsupport.register

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaPlugins2Test {
    private val uploads = File("target/tmp/media2-uploads").apply { deleteRecursively() }
    private val server = StandInServer(File("stubs/server/data"), uploads).start().also { GNetConfig.init(it.url) }

    init {
        AppConfig.initialization = Initialization("1.0.0", siteId = "12", mobileId = "m1")
    }

    @After
    fun tearDown() {
        server.stop()
        ServiceManager.unregister(IntentProvider::class, "")
        ServiceManager.unregister(ShareService2::class, "")
    }


    /** PictureSelector ignores a start within 600 ms of its last one (a static time, kept across tests). */
    private fun pickerReady() = DoubleUtils::class.java.getDeclaredField("lastClickTime").run {
        isAccessible = true
        setLong(null, -1_000_000L)
    }

    private fun CordovaPluginHost.answerAfterIdle(): JSONObject {
        runMainLooperUntil { lastAnswer() != null }
        return JSONObject(lastAnswer()!!.message)
    }

    @Test
    fun qrCodeOpensTheScanScreenAndAnswersItsTextOrCancel() {
        register(IntentProvider::class) { com.eldero.jmportal.business.qrcode.QRCodeService() }
        val host = CordovaPluginHost()
        host.exec("QRCodePlugin", "getQRCode")
        val scan = shadowOf(host.activity).nextStartedActivityForResult
        assertEquals(QRCodeScanActivity::class.java.name, scan.intent.component!!.className)
        host.cordova.onActivityResult(scan.requestCode, Activity.RESULT_OK, Intent().putExtra("qrcodeData", "JM-4711"))
        assertEquals("JM-4711", host.lastAnswer()!!.message.trim('"'))

        host.exec("QRCodePlugin", "getQRCode")
        host.cordova.onActivityResult(100, Activity.RESULT_CANCELED, null)
        assertEquals("已取消", host.lastAnswer()!!.message.trim('"'))
    }

    @Test
    fun shareAnswersOnlyASuccessfulShare() {
        register(ShareService2::class) { ShareService() }
        val host = CordovaPluginHost()
        val content = JSONObject().put("titleStr", "标题").put("shareUrlStr", "https://u.example/1")
            .put("contentStr", "内容").put("imageStr", "https://u.example/p.png")
        MobSDK.submitPolicyGrantResult(false) // the share SDK refuses: no answer
        assertEquals(null, host.exec("SharePlugin", "onMenuShare", content))
        MobSDK.submitPolicyGrantResult(true)
        assertEquals("分享成功!", host.exec("SharePlugin", "onMenuShare", content)!!.message.trim('"'))
    }

    @Test
    fun pdfUploadReachesTheGatewayAndItsAnswerTheCallback() {
        val host = CordovaPluginHost()
        shadowOf(host.activity.application).grantPermissions(WRITE_EXTERNAL_STORAGE)
        host.exec("UploadPlugin", "jsmcUpload", JSONObject().put("type", 3))
        val pick = shadowOf(host.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT to 103, pick.intent.action to pick.requestCode)
        val pdf = File("target/tmp/report.pdf").apply { writeText("%PDF-1") }
        host.cordova.onActivityResult(103, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf.absoluteFile)))

        val answer = host.answerAfterIdle()
        assertEquals("true report.pdf", "${answer["result"]} ${answer["fileName"]}")
        assertTrue(answer.getString("path").endsWith("/report.pdf"))
        assertEquals("%PDF-1", URL(answer.getString("path")).readText()) // the stand-in serves what it stored
    }

    @Test
    fun pictureFromTheAlbumGoesToThePictureUploadOfTheSetting() {
        val host = CordovaPluginHost()
        shadowOf(host.activity.application).grantPermissions(WRITE_EXTERNAL_STORAGE)
        host.exec("UploadPlugin", "jsmcUpload", JSONObject().put("type", 1).put("maxNumPic", 3))
        pickerReady()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1) // 从相册中获取
        // the picker's screen is declared in the manifest: the package manager resolves its start
        val start = host.activity.packageManager.resolveActivity(shadowOf(host.activity).nextStartedActivity, 0)
        assertEquals(PictureSelectorSupporterActivity::class.java.name, start!!.activityInfo.name)
        val picked = File("target/tmp/pic.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // the user picks one picture in the album
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = picked.path }))

        runMainLooperUntil { host.lastAnswer() != null }
        val urls = JSONArray(host.lastAnswer()!!.message)
        assertTrue(urls.getString(0), urls.getString(0).endsWith("/pic.jpg"))
        assertEquals(64, URL(urls.getString(0)).readBytes().size)
    }

    @Test
    fun videoFromTheAlbumGoesToTheRecordUploadAndAnswersItsPathAndFileName() {
        val host = CordovaPluginHost()
        shadowOf(host.activity.application).grantPermissions(WRITE_EXTERNAL_STORAGE)
        host.exec("UploadPlugin", "jsmcUpload", JSONObject().put("type", 2).put("detailId", "d1"))
        pickerReady()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1) // 从相册中获取
        val clip = File("target/tmp/upload.mp4").apply { writeBytes(ByteArray(16)) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = clip.path }))

        val answer = host.answerAfterIdle()
        assertEquals("true upload.mp4", "${answer["result"]} ${answer["fileName"]}")
        assertTrue(answer.getString("path").endsWith("/upload.mp4"))
        assertEquals(16L, File(uploads, "gsskxjsxhdyh/uploadRz").walk().first { it.name == "upload.mp4" }.length())
    }

    @Test
    fun closedMenuAnswersCancelAndARefusedPermissionSaysSo() {
        val host = CordovaPluginHost(started = true)
        host.exec("UploadPlugin", "jsmcUpload", JSONObject().put("type", 2).put("detailId", "d1"))
        ShadowAlertDialog.getLatestAlertDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("cancel", JSONObject(host.lastAnswer()!!.message)["result"])

        shadowOf(host.activity.application).denyPermissions(WRITE_EXTERNAL_STORAGE)
        host.exec("UploadPlugin", "jsmcUpload", JSONObject().put("type", 3))
        val asked = shadowOf(host.activity).lastRequestedPermission
        host.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { -1 })
        assertEquals("未开启读写权限", host.answerAfterIdle()["result"])
    }

    /** chooseVideo's menu with its album entry (从相册中获取) tapped. */
    private fun videoAlbum(host: CordovaPluginHost = CordovaPluginHost()) = host.also {
        host.exec("VideoPlugin", "chooseVideo")
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
    }

    @Test
    fun closedVideoPickerAnswersCancel() {
        val host = videoAlbum()
        assertEquals(101, shadowOf(host.activity).nextStartedActivityForResult.requestCode)
        host.cordova.onActivityResult(101, Activity.RESULT_CANCELED, null) // the picker hands no Intent
        assertEquals("cancel", JSONObject(host.lastAnswer()!!.message)["result"])
    }

    /** Taps row [index] of the action sheet (app.support.ItemPickerConfig) the last exec opened. */
    private fun pickFromSheet(index: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dialog_list_rv)
            .findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    @Test
    fun imageSheetsAlbumEntryOpensThePickerAndThePickIsUploadedUnderThePlaceholderAppId() {
        val host = CordovaPluginHost()
        shadowOf(host.activity.application).grantPermissions(WRITE_EXTERNAL_STORAGE)
        pickerReady()
        host.exec("ChooseImagePlugin", "chooseImage", 4096, "0", 1)
        pickFromSheet(1) // 从相册中获取
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(host.activity).nextStartedActivity.component!!.className)
        val picked = File("target/tmp/album.jpg").apply { writeBytes(byteArrayOf(7, 8)) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = picked.path; size = 2 }))

        val answer = host.answerAfterIdle()
        assertEquals("true", answer["result"])
        assertTrue(answer.getJSONArray("picPath").getString(0).endsWith("/album.jpg"))
        assertEquals("picfile", server.calls.single().keys.single { it.startsWith("pic") })
        assertEquals(2L, File(uploads, "YOUR_APP_ID/mtwjsc").walk().first { it.name == "album.jpg" }.length())

        // an upload the server refuses in its data answers result "false"
        server.handlers[StandInServer.GATEWAY_PATH] = { server.fields(it, uploads); server.answer(it, 200, true, "", """{"result":"false"}""") }
        pickerReady()
        host.exec("ChooseImagePlugin", "chooseImage", 4096, "0", 1)
        pickFromSheet(1)
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = picked.path; size = 2 }))
        assertEquals("false", host.answerAfterIdle()["result"])
    }

    @Test
    fun videoAndPictureSheetShiftsTheAlbumEntryAndItsCancelAnswersCancel() {
        val host = CordovaPluginHost()
        shadowOf(host.activity.application).grantPermissions(WRITE_EXTERNAL_STORAGE)
        host.exec("ChooseImagePlugin", "chooseVideoAndPic")
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.dialog_cancel_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("cancel", JSONObject(host.lastAnswer()!!.message)["result"])

        pickerReady()
        host.exec("ChooseImagePlugin", "chooseVideoAndPic")
        pickFromSheet(2) // 从相册中获取, after 拍摄 and 拍照
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(host.activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun videoFromTheAlbumIsUploadedAndAnswersItsPath() {
        val host = videoAlbum()
        val clip = File("target/tmp/clip.mp4").apply { writeBytes(ByteArray(16)) }
        host.cordova.onActivityResult(101, Activity.RESULT_OK, Intent().setData(Uri.fromFile(clip.absoluteFile)))

        val answer = host.answerAfterIdle()
        assertEquals("true", answer["result"])
        assertTrue(answer.getString("videoPath").endsWith("/clip.mp4"))
        assertEquals(16L, File(uploads, "kpgsjmopen/YOUR_APP_ID").walk().first { it.name == "clip.mp4" }.length())

        // a pick without a video, or of one over 15 MB, uploads nothing: the next upload is the second
        videoAlbum(host).cordova.onActivityResult(101, Activity.RESULT_OK, Intent())
        val large = File("target/tmp/large.mp4").apply { java.io.RandomAccessFile(this, "rw").use { it.setLength(16L shl 20) } }
        videoAlbum(host).cordova.onActivityResult(101, Activity.RESULT_OK, Intent().setData(Uri.fromFile(large.absoluteFile)))
        val next = File("target/tmp/next.mp4").apply { writeBytes(ByteArray(8)) }
        videoAlbum(host).cordova.onActivityResult(101, Activity.RESULT_OK, Intent().setData(Uri.fromFile(next.absoluteFile)))
        assertTrue(runMainLooperUntil { host.lastAnswer()?.message?.contains("next.mp4") == true })
        assertEquals(2, server.calls.size)
    }

    @Test
    fun voiceIsRecordedUploadedAndPlayed() {
        val host = CordovaPluginHost()
        val app = host.activity.application
        shadowOf(app).grantPermissions(RECORD_AUDIO, READ_EXTERNAL_STORAGE)
        assertEquals("开始录音", host.exec("VoicePlugin", "startVoice")!!.message.trim('"'))
        // a second start, from the bridge's own thread, only warns
        thread { host.exec("VoicePlugin", "startVoice") }.join()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("正在录音！", ShadowToast.getTextOfLatestToast())
        Thread.sleep(300)
        host.exec("VoicePlugin", "stopVoice")
        Robolectric.buildService(RecordService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)

        val answer = host.answerAfterIdle()
        assertEquals("true", answer["result"])
        assertTrue(answer.getString("audioPath").endsWith(".wav"))
        val wav = File(uploads, "kpgsjmopen/mtwjsc").walk().first { it.name.endsWith(".wav") }
        assertEquals("RIFF", wav.readBytes().copyOf(4).decodeToString())
        assertTrue(wav.length() > 44)

        val recorded = host.activity.getExternalFilesDir(android.os.Environment.DIRECTORY_MUSIC)!!.listFiles()!!.single()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recorded.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        host.exec("VoicePlugin", "playVoice", recorded.path)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("开始播放", host.lastAnswer()!!.message.trim('"'))
    }

    @Test
    fun takenPictureAnswersBase64UnlessTooLargeOrCancelled() {
        val host = CordovaPluginHost()
        shadowOf(host.activity.application).grantPermissions(CAMERA)
        val picked = File("target/tmp/shot.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // the camera answers as PictureSelector hands its result on
        fun shoot(answer: (com.luck.picture.lib.interfaces.OnResultCallbackListener<LocalMedia>) -> Unit): JSONObject {
            pickerReady()
            host.exec("ChooseImagePlugin", "takingPictures", 2048, "1", 1)
            answer(SelectorProviders.getInstance().selectorConfig.onResultCallListener)
            return host.answerAfterIdle()
        }
        val tooLarge = shoot { it.onResult(arrayListOf(LocalMedia().apply { realPath = picked.path; size = 3L shl 20 })) }
        assertEquals("图片大小不能超过2M", tooLarge["result"])
        val taken = shoot { it.onResult(arrayListOf(LocalMedia().apply { realPath = picked.path; size = 3 })) }
        assertEquals("true AQID", "${taken["result"]} ${taken.getJSONArray("picPath")[0]}")
        assertEquals("cancel", shoot { it.onCancel() }["result"])
    }
}
