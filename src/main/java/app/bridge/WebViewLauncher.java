/*
 * Declares one method that opens a web view with a title, URL and two display options.
 */
package app.bridge;

import android.content.Context;

public interface WebViewLauncher {
    void openWebView(Context ctx, String title, String url, String topType, String isgoback);
}
