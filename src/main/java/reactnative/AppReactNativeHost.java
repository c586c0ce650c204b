/*
 * React Native host for the application, set to Hermes with the new architecture, developer
 * support off, main module "index" and the autolinked PackageList packages. getJSBundleFile
 * returns the first bundle path that exists on disk and otherwise defers to the superclass.
 */
package reactnative;

import com.facebook.react.PackageList;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.eldero.jmportal.android.app.RTNApplication;

import app.prefs2.AppConfig;

import java.io.File;
import java.util.List;

import app.util3.AppUtils;

public final class AppReactNativeHost extends DefaultReactNativeHost {

    public final RTNApplication application;

    public AppReactNativeHost(RTNApplication application) {
        super(application);
        this.application = application;
    }

    // Prefers the offline bundle, then the one under files/bundles, then the default bundle.
    @Override
    public String getJSBundleFile() {
        // No separator is inserted, so getRnOfflinePath must end with a slash to name a file
        // inside it; for example "/x/rn/" gives "/x/rn/index.android.bundle".
        String jsBundleFile = AppConfig.INSTANCE.getRnOfflinePath()
                + "index.android.bundle";
        String fallbackBundleFile =
                application.getFilesDir().getAbsolutePath()
                        + "/bundles/index" + '.' + "android.bundle";
        // A null result from toFileOrNull is treated the same as a missing file.
        File file = AppUtils.toFileOrNull(jsBundleFile);
        if (file == null || !file.exists()) {
            File fallbackFile = AppUtils.toFileOrNull(fallbackBundleFile);
            if (fallbackFile == null || !fallbackFile.exists()) {
                // Used only when neither file exists, so the path from the superclass is the last
                // resort.
                fallbackBundleFile = super.getJSBundleFile();
            }
            return fallbackBundleFile;
        }
        return jsBundleFile;
    }

    @Override
    public List<ReactPackage> getPackages() {
        List<ReactPackage> packages = new PackageList(this).getPackages();
        return packages;
    }

    @Override
    public String getJSMainModuleName() {
        return "index";
    }

    @Override
    public boolean getUseDeveloperSupport() {
        return false;
    }

    @Override
    public boolean isNewArchEnabled() {
        return true;
    }

    @Override
    public Boolean isHermesEnabled() {
        return Boolean.TRUE;
    }

    @Override
    public JavaScriptExecutorFactory getJavaScriptExecutorFactory() {
        // The Hermes executor matches isHermesEnabled returning true.
        return new com.facebook.hermes.reactexecutor.HermesExecutorFactory();
    }

}
