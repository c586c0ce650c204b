package app.bridge;

import android.content.Context;

public interface ChannelNavigator {
    void startChannelMain(Context ctx, String url, String id);
}
