package react.modules;

import com.eldero.jmportal.rtn.about.TBMAboutModule;
import com.eldero.jmportal.rtn.device.TBMDeviceModule;
import com.eldero.jmportal.rtn.location.TBMLocationModule;
import com.eldero.jmportal.rtn.notification.TBMNotificationModule;
import com.eldero.jmportal.rtn.push.TBMPushModule;
import com.eldero.jmportal.rtn.qrscan.TBMQRScanModule;
import com.eldero.jmportal.rtn.request.TBMRequestModule;
import com.eldero.jmportal.rtn.router.TBMRouterModule;
import com.eldero.jmportal.rtn.settings.TBMSettingsModule;
import com.eldero.jmportal.rtn.share.TBMShareModule;
import com.eldero.jmportal.rtn.site.TBMSiteModule;
import com.eldero.jmportal.rtn.update.TBMUpdateModule;
import com.eldero.jmportal.rtn.user.TBMUserModule;
import com.eldero.jmportal.rtn.webview.TBMWebViewModule;
import com.eldero.rtn.tbm.demo.TBMDemoModule;
import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfoProvider;

/**
 * The package of one app module, chosen by index as DHRTNModuleInfoProvider describes it (the
 * per-library packages autolinking registers). getModule builds the modules the build holds.
 */
public final class DHRTNReactPackage extends BaseReactPackage {
    public final int moduleIndex;

    public DHRTNReactPackage(int moduleIndex) {
        this.moduleIndex = moduleIndex;
    }

    @Override
    public NativeModule getModule(String name, ReactApplicationContext context) {
        switch (name) {
            case TBMAboutModule.NAME:
                return new TBMAboutModule(context);
            case TBMDeviceModule.NAME:
                return new TBMDeviceModule(context);
            case TBMLocationModule.NAME:
                return new TBMLocationModule(context);
            case TBMNotificationModule.NAME:
                return new TBMNotificationModule(context);
            case TBMPushModule.NAME:
                return new TBMPushModule(context);
            case TBMQRScanModule.NAME:
                return new TBMQRScanModule(context);
            case TBMRequestModule.NAME:
                return new TBMRequestModule(context);
            case TBMRouterModule.NAME:
                return new TBMRouterModule(context);
            case TBMSettingsModule.NAME:
                return new TBMSettingsModule(context);
            case TBMShareModule.NAME:
                return new TBMShareModule(context);
            case TBMSiteModule.NAME:
                return new TBMSiteModule(context);
            case TBMUpdateModule.NAME:
                return new TBMUpdateModule(context);
            case TBMUserModule.NAME:
                return new TBMUserModule(context);
            case TBMWebViewModule.NAME:
                return new TBMWebViewModule(context);
            case TBMDemoModule.NAME:
                return new TBMDemoModule(context);
            default:
                return null;
        }
    }

    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        return new DHRTNModuleInfoProvider(moduleIndex);
    }
}
