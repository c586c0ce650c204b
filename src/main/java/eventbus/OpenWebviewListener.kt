package eventbus

import com.facebook.react.bridge.Promise
import holder.ActivityDestroyedEvent

/** Settles DHRTNWebview.openWebview's promise when the web container it opened closes. */
class OpenWebviewListener(private val promise: Promise?) : (ActivityDestroyedEvent) -> Unit {
    override fun invoke(event: ActivityDestroyedEvent) {
        promise?.resolve(null)
    }
}
