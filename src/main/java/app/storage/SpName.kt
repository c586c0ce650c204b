package app.storage

/**
 * 一个 SharedPreferences 文件的名字
 */
class SpName(val fileName: String)
