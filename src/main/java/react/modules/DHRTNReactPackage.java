package react.modules;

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
