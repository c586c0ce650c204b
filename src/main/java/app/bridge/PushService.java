package app.bridge;

import android.app.Activity;

/** Found by LaunchActivity through java.util.ServiceLoader: registers the device for push. */
public interface PushService {
    void initPush(Activity activity);
}
