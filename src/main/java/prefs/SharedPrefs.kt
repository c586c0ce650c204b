package prefs

import app.storage.SpName

/**
 * JMS 推送使用的 SharedPreferences 文件
 */
object SharedPrefs {
    val instance: SpName = SpName("jms_push_prefs")
}
