/*
 * Stand-in for MobSDK's cn.sharesdk.framework.PlatformActionListener (the Mob share SDK is not
 * served): the outcome of one share, as the OnekeyShare stand-in reports it.
 */
package cn.sharesdk.framework

interface PlatformActionListener {
    fun onComplete(platform: Platform?, action: Int, result: HashMap<*, *>?)

    fun onError(platform: Platform?, action: Int, throwable: Throwable?)

    fun onCancel(platform: Platform?, action: Int)
}
