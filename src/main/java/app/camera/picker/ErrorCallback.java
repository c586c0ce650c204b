/*
 * Compression-failure listener that reports a failed source back to a key-value result listener
 * with a null result. Every action value runs the same steps. Both arguments are null-checked, and
 * the method throws if either is null. The optional listener then receives the source paired with
 * null, so the caller still hears back about that item. When the listener is null, the failure is
 * dropped silently.
 */
package app.camera.picker;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import compress.CompressErrorListener;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorCallback implements CompressErrorListener {
    public final int action;
    public final OnKeyValueResultCallbackListener listener;

    public ErrorCallback(OnKeyValueResultCallbackListener onKeyValueResultCallbackListener, int i) {
        this.action = i;
        this.listener = onKeyValueResultCallbackListener;
    }

    /**
     * The Kotlin parameter checks run before the listener is touched, so a null source or error
     * throws even when no listener is set.
     */
    public final void onFailure(String source, Throwable error) {
        int mode = this.action;
        OnKeyValueResultCallbackListener callback = this.listener;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(error, "e");
                if (callback != null) {
                    callback.onCallback(source, null);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(error, "e");
                if (callback != null) {
                    callback.onCallback(source, null);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(error, "e");
                if (callback != null) {
                    callback.onCallback(source, null);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(error, "e");
                if (callback != null) {
                    callback.onCallback(source, null);
                    return;
                }
                return;
        }
    }
}
