package app.status;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.PluginEntry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The view of the DHRTNWebViewComponent: hosts a Cordova web view (system engine) set up the way
 * CordovaActivity sets up its own, from the activity, preferences and plugin entries the manager
 * fills in.
 */
public class BridgeHost extends FrameLayout {
    /** The web component created last; weak, so it never keeps the view alive. */
    public static WeakReference<BridgeHost> current;

    public AppCompatActivity activity;
    public CordovaPreferences preferences = new CordovaPreferences();
    public ArrayList<PluginEntry> pluginEntries = new ArrayList<>();
    public boolean fullscreen;
    public CordovaInterfaceImpl activityInterface;
    public CordovaWebView appView;
    public WebView webview;

    public BridgeHost(Context context) {
        super(context);
    }

    public void init() {
        appView = new CordovaWebViewImpl(CordovaWebViewImpl.createEngine(activity, preferences));
        webview = (WebView) appView.getView();
        addView(webview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!appView.isInitialized()) {
            appView.init(activityInterface, pluginEntries, preferences);
        }
        activityInterface.onCordovaInit(appView.getPluginManager());
    }
}
