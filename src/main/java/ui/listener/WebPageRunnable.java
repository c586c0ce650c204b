/*
 * Runnable that opens url in a JSSDKWebViewActivity: mode 0 goes through loadUrl, and any other
 * mode goes through the app view's showWebPage with fixed false, true and null arguments. It holds
 * only its constructor arguments, so one instance can be run repeatedly.
 */
package ui.listener;

import com.eldero.jmportal.business.jssdk.intent.JSSDKWebViewActivity;

public final class WebPageRunnable implements Runnable {

    public final JSSDKWebViewActivity activity;
    public final String url;
    public final int mode;

    public WebPageRunnable(JSSDKWebViewActivity activity, String url, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                String url = this.url;
                activity.loadUrl(url);
                return;
            }
            default -> {
                String url = this.url;
                JSSDKWebViewActivity.getAppView(activity).showWebPage(url
                        , false
                        , true
                        , null);
            }
        }
    }
}
