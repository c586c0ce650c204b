/*
 * A React Native package whose type picks the one view manager it contributes: type 0 gives
 * FabricDemoManager, and any other value gives DHRTNWebViewComponentManager. The native module
 * list is empty for every type.
 */
package app.lordalia;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.eldero.rtn.fabric.demo.FabricDemoManager;
import com.eldero.rtn.fabric.webviewcomponent.DHRTNWebViewComponentManager;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class DemoReactPackage implements ReactPackage {
    public final int type;

    @Override
    public final List createNativeModules(ReactApplicationContext context) {
        List module=CollectionsKt.emptyList();
        switch (this.type) {
            case 0:
                return module;
            default:
                return module;
        }
    }

    @Override
    public final List createViewManagers(ReactApplicationContext context) {
        switch (this.type) {
            case 0:
                // Each call creates a new manager instance bound to the given context.
                return CollectionsKt.listOf(new FabricDemoManager(context));
            default:
                return CollectionsKt.listOf(new DHRTNWebViewComponentManager(context));
        }
    }

    public DemoReactPackage(int type) {
        this.type = type;
    }

}
