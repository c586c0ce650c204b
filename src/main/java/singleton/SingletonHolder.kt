package singleton

/**
 * 带参数的单例持有者：第一次 getInstance 用参数创建实例，之后返回同一个实例
 */
open class SingletonHolder<out T, in A>(private val creator: (A) -> T) {

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator(arg).also { instance = it }
    }
}
