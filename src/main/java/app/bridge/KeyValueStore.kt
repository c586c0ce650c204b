package app.bridge

interface KeyValueStore {
    suspend fun getItem(key: String): String?

    suspend fun removeAll()

    suspend fun setItem(key: String, value: String)
}
