package listener

import android.app.Activity

/**
 * Constructed once in JSSDKWebViewActivity.onCreate and dropped; its body is not in the tree and
 * nothing reads it, so it holds the activity and does nothing more.
 */
class ActivityCallbacks(val activity: Activity)
