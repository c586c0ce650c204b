package app.bridge;

import android.content.Context;

public interface WebViewLauncher {
    void openWebView(Context ctx, String url, String title, String tag, String from);
}
