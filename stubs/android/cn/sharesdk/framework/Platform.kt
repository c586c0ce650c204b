/*
 * Stand-in for MobSDK's cn.sharesdk.framework.Platform (the Mob share SDK is not served): a share
 * target known by its name, as the OnekeyShare stand-in reports it to PlatformActionListener.
 */
package cn.sharesdk.framework

class Platform(val name: String) {
    companion object {
        const val ACTION_SHARE = 9
    }
}
