package holder

/** Sent on the event bus when a JSSDK web container closes (JSSDKWebViewActivity.onDestroy). */
class ActivityDestroyedEvent
