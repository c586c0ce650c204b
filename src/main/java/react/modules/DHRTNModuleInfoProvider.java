/*
 * Supplies React Native with metadata for one native module, chosen by an integer index fixed at
 * construction. Each call to getReactModuleInfos returns a one-entry map whose key is the module
 * name, mapped to a ReactModuleInfo that uses that same string as both name and class name. Every
 * module gets identical flags. Indices 0 to 13 select named modules, and any other value, negative
 * ones included, falls through to the last entry.
 */
package react.modules;

import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class DHRTNModuleInfoProvider implements ReactModuleInfoProvider {
    /**
     * Set once by the caller and never range-checked, so an out-of-range value selects the default
     * module.
     */
    public final int moduleIndex;

    public DHRTNModuleInfoProvider(int i) {
        this.moduleIndex = i;
    }

    // Each index selects the single native module this provider describes.
    @Override // com.facebook.react.module.model.ReactModuleInfoProvider
    public final Map getReactModuleInfos() {
        switch (this.moduleIndex) {
            case 0:
                // The flags leave overriding and eager initialization off and mark the module as a
                // TurboModule; the map key must equal the info's name for lookups to match.
                return MapsKt.mapOf(new Pair("DHRTNAboutApp", new ReactModuleInfo("DHRTNAboutApp", "DHRTNAboutApp", false, false, true, false, true)));

            case 1:
                return MapsKt.mapOf(new Pair("DHRTNDevice", new ReactModuleInfo("DHRTNDevice", "DHRTNDevice", false, false, true, false, true)));

            case 2:
                return MapsKt.mapOf(new Pair("DHRTNLocation", new ReactModuleInfo("DHRTNLocation", "DHRTNLocation", false, false, true, false, true)));

            case 3:
                return MapsKt.mapOf(new Pair("DHRTNNotification", new ReactModuleInfo("DHRTNNotification", "DHRTNNotification", false, false, true, false, true)));

            case 4:
                return MapsKt.mapOf(new Pair("DHRTNPush", new ReactModuleInfo("DHRTNPush", "DHRTNPush", false, false, true, false, true)));

            case 5:
                return MapsKt.mapOf(new Pair("DHRTNQRScan", new ReactModuleInfo("DHRTNQRScan", "DHRTNQRScan", false, false, true, false, true)));

            case 6:
                return MapsKt.mapOf(new Pair("DHRTNRequest", new ReactModuleInfo("DHRTNRequest", "DHRTNRequest", false, false, true, false, true)));

            case 7:
                return MapsKt.mapOf(new Pair("DHRTNRouter", new ReactModuleInfo("DHRTNRouter", "DHRTNRouter", false, false, true, false, true)));

            case 8:
                return MapsKt.mapOf(new Pair("DHRTNDeviceSettings", new ReactModuleInfo("DHRTNDeviceSettings", "DHRTNDeviceSettings", false, false, true, false, true)));

            case 9:
                return MapsKt.mapOf(new Pair("DHRTNShare", new ReactModuleInfo("DHRTNShare", "DHRTNShare", false, false, true, false, true)));

            case 10:
                return MapsKt.mapOf(new Pair("DHRTNSite", new ReactModuleInfo("DHRTNSite", "DHRTNSite", false, false, true, false, true)));

            case 11:
                return MapsKt.mapOf(new Pair("DHRTNUpdate", new ReactModuleInfo("DHRTNUpdate", "DHRTNUpdate", false, false, true, false, true)));

            case 12:
                return MapsKt.mapOf(new Pair("DHRTNUser", new ReactModuleInfo("DHRTNUser", "DHRTNUser", false, false, true, false, true)));

            case 13:
                return MapsKt.mapOf(new Pair("DHRTNWebview", new ReactModuleInfo("DHRTNWebview", "DHRTNWebview", false, false, true, false, true)));

            default:
                // Index 14 and every other unmatched value land here.
                return MapsKt.mapOf(new Pair("DHRTNTBMDemo", new ReactModuleInfo("DHRTNTBMDemo", "DHRTNTBMDemo", false, false, true, false, true)));
        }
    }
}
