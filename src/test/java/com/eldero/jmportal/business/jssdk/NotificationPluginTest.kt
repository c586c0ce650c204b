package com.eldero.jmportal.business.jssdk

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.status.LoadingDialog
import com.contrarywind.view.WheelView
import org.apache.cordova.PluginResult
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.runMainLooperUntil
import kotlin.concurrent.thread

/** NotificationPlugin's dialogs as web pages call them; each answers what the user did. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationPluginTest {
    private val host = CordovaPluginHost()

    /** Calls [action]; once its dialog shows, [user] works it; the answer the page gets. */
    private fun answer(action: String, vararg args: Any?, user: (Dialog) -> Unit): PluginResult? {
        Handler(Looper.getMainLooper()).post { user(ShadowDialog.getLatestDialog()) }
        return host.await("NotificationPlugin", action, *args)
    }

    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    /** A finger dragging [wheel] up by [items] rows (its rows are 2.5 text heights). */
    private fun drag(wheel: WheelView, items: Int) {
        wheel.measure(0, 0)
        wheel.layout(0, 0, 200, wheel.measuredHeight)
        val dy = -items * wheel.height / 5f
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 100f + dy, MotionEvent.ACTION_UP to 100f + dy))
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))
    }

    @Test
    fun alertAndConfirmAnswerTheButtonPressed() {
        assertEquals("0", answer("alert", "提示", "已提交", "好的") { it.click(R.id.dialog_positive_btn) }!!.message)
        val confirm = answer("confirm", "提示", "删除?", JSONArray(listOf("取消", "删除"))) {
            assertEquals(View.VISIBLE, it.findViewById<View>(R.id.dialog_negative_btn).visibility)
            it.click(R.id.dialog_positive_btn)
        }
        assertEquals("1", confirm!!.message)
        val single = answer("confirm", "提示", "已读", JSONArray(listOf("知道了"))) {
            assertEquals(View.GONE, it.findViewById<View>(R.id.dialog_negative_btn).visibility)
            it.click(R.id.dialog_positive_btn)
        }
        assertEquals("0", single!!.message)
        // no buttons: no dialog, and the page gets no answer
        val last = ShadowDialog.getLatestDialog()
        assertNull(host.exec("NotificationPlugin", "confirm", "提示", "?", JSONArray()))
        assertSame(last, ShadowDialog.getLatestDialog())
    }

    @Test
    fun promptAnswersTheButtonAndTheText() {
        val result = answer("prompt", "签名", "请输入姓名", JSONArray(listOf("取消", "确定"))) {
            it.findViewById<EditText>(R.id.dialog_et).setText("张三")
            it.click(R.id.dialog_positive_btn)
        }
        val answer = JSONObject(result!!.message)
        assertEquals("1 张三", "${answer["index"]} ${answer["text"]}")
    }

    @Test
    fun actionSheetAnswersTheTappedIndexAndCloses() {
        var sheet: Dialog? = null
        val result = answer("actionSheet", "分享到", "", JSONArray(listOf("微信", "QQ", "微博"))) {
            sheet = it
            val list = it.findViewById<RecyclerView>(R.id.dialog_list_rv)
            list.measure(0, 0); list.layout(0, 0, 1000, 1000)
            list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        }
        assertEquals("2", result!!.message)
        assertTrue(runMainLooperUntil { !sheet!!.isShowing })
    }

    @Test
    fun multiPickerAnswersTheEntriesChosenOnItsWheels() {
        val data = JSONArray("""[{"name":"甘肃","list":[{"name":"兰州"},{"name":"天水"}]},
            {"name":"陕西","list":[{"name":"西安"},{"name":"宝鸡"},{"name":"延安"}]}]""")
        val args = JSONObject().put("numbersOfComponents", 2).put("data", data).toString()
        val result = answer("showMultiPicker", args) {
            drag(it.findViewById(R.id.options), 1) // 陕西: the second wheel now lists its cities
            drag(it.findViewById(R.id.options1), 2)
            it.click(R.id.btnSubmit)
        }
        assertEquals("""[{"name":"陕西"},{"name":"延安"}]""", result!!.message)
        // arguments that are no picker description answer an error instead of ending the app
        assertEquals(PluginResult.Status.ERROR.ordinal, host.exec("NotificationPlugin", "showMultiPicker", "省市")!!.status)
    }

    @Test
    fun preloaderShowsUntilHiddenAndToastAnswers() {
        assertNull(host.exec("NotificationPlugin", "hidePreloader")) // nothing shown: no answer
        assertEquals("success", host.exec("NotificationPlugin", "showPreloader", "加载中")!!.strMessage)
        val preloader = ShadowDialog.getLatestDialog()
        assertTrue(preloader is LoadingDialog && preloader.isShowing)
        assertEquals("success", host.exec("NotificationPlugin", "hidePreloader")!!.strMessage)
        assertFalse(preloader.isShowing)

        var toast: PluginResult? = null
        thread { toast = host.exec("NotificationPlugin", "toast", "已保存") }.join() // from the bridge's own thread
        assertEquals("success", toast!!.strMessage)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())
    }
}
