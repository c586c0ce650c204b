/*
 * A React Native view event named topOnStop that carries a single isStop flag. Each instance is
 * delivered on its own because canCoalesce returns false. dispatchModern sends the flag in a map
 * to the emitter, addressed by the event's surface and view tag, and does nothing when the emitter
 * is null.
 */
package event.stop;

import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTModernEventEmitter;

public final class StopEvent extends Event {

    public final boolean isStop;

    public StopEvent(int viewTag, boolean isStop) {
        super(viewTag);
        this.isStop = isStop;
    }

    @Override
    public final boolean canCoalesce() {
        return false;
    }

    @Override
    public final void dispatchModern(RCTModernEventEmitter emitter) {
        if (emitter != null) {
            int surfaceId = getSurfaceId();
            int viewTag = getViewTag();
            WritableNativeMap writableNativeMap = new WritableNativeMap();
            writableNativeMap.putBoolean("isStop", this.isStop);
            emitter.receiveEvent(surfaceId, viewTag, "topOnStop", writableNativeMap);
        }
    }

    @Override
    public final String getEventName() {
        return "topOnStop";
    }
}
