package react.modules;

import com.eldero.jmportal.rtn.about.TBMAboutModule;
import com.eldero.jmportal.rtn.device.TBMDeviceModule;
import com.eldero.jmportal.rtn.location.TBMLocationModule;
import com.eldero.jmportal.rtn.notification.TBMNotificationModule;
import com.eldero.jmportal.rtn.push.TBMPushModule;
import com.eldero.jmportal.rtn.router.TBMRouterModule;
import com.eldero.jmportal.rtn.settings.TBMSettingsModule;
import com.eldero.jmportal.rtn.update.TBMUpdateModule;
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
            case TBMRouterModule.NAME:
                return new TBMRouterModule(context);
            case TBMSettingsModule.NAME:
                return new TBMSettingsModule(context);
            case TBMUpdateModule.NAME:
                return new TBMUpdateModule(context);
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
