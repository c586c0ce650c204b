/*
 * Resolves configuration strings for a package, loading a ConfigReader lazily and decoding values
 * that are stored encrypted. getInstance and getInstanceForPackage hand out one shared instance
 * per package name. ensureConfigReady builds the reader and key holder under routeLock and then
 * infers the region. getDecryptedValue normalizes a key, checks the cache, and lets
 * resolveRegionPath redirect gateway route keys to a region-specific entry before it reads the raw
 * value. Values in the bracketed hex form are AES-decrypted with the key holder's key, and any
 * failure along the way yields null.
 */
package agconnect;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.regex.Pattern;

import javax.crypto.SecretKey;

import app.util3.AppUtils;
import options.ConfigOptions;
import options.RoutePolicy;
import options.RouteRegistry;
import routes.GatewayRoute;
import app.report.TaskHost;

public final class AgcConfig implements ConfigOptions {
    /**
     * Holds one instance per package name; reads and inserts happen only inside instancesLock.
     */
    public static final HashMap<String, AgcConfig> instances = new HashMap<>();
    public static final Object instancesLock = new Object();
    /**
     * getDecryptedValue checks this first, keyed by the normalized "/"-prefixed path.
     */
    public final HashMap<String, String> cache;
    /**
     * Volatile so that the double-checked creation in ensureConfigReady publishes the reader to
     * other threads, along with the key holder written before it.
     */
    public volatile ConfigReader configClient;
    public final Context context;
    public volatile TaskHost keyHolder;
    public final String packageName;
    /**
     * Starts as UNKNOWN and changes only in updateRegion; while it is UNKNOWN, resolveRegionPath
     * returns null.
     */
    public RoutePolicy region;
    public final Object routeLock;

    public AgcConfig(Context context, String packageName) {
        this.routeLock = new Object();
        this.region = RoutePolicy.UNKNOWN;
        this.cache = new HashMap<>();
        this.context = context;
        this.packageName = packageName;
    }

    /**
     * Returns null for keys absent from RouteRegistry.routes and when the region is UNKNOWN, so
     * the caller falls back to a plain lookup. Each regional entry is itself fetched through
     * getDecryptedValue, so it is normalized and may be decrypted.
     */
    public final String resolveRegionPath(String key) {
        if (!RouteRegistry.routes.containsKey(key)) {
            return null;
        }

        String value = null;
        GatewayRoute route = (GatewayRoute) RouteRegistry.routes.get(key);

        if (route != null) {

            // type 0 reads the primary gateway entry, any other type the backup one
            switch (route.type) {
                case 0:
                    if (getRegion().equals(RoutePolicy.CHINA)) {
                        value = getDecryptedValue("/agcgw_all/CN");
                    } else if (getRegion().equals(RoutePolicy.RUSSIA)) {
                        value = getDecryptedValue("/agcgw_all/RU");
                    } else if (getRegion().equals(RoutePolicy.GERMANY)) {
                        value = getDecryptedValue("/agcgw_all/DE");
                    } else if (getRegion().equals(RoutePolicy.SINGAPORE)) {
                        value = getDecryptedValue("/agcgw_all/SG");
                    }
                    break;
                default:
                    if (getRegion().equals(RoutePolicy.CHINA)) {
                        value = getDecryptedValue("/agcgw_all/CN_back");
                    } else if (getRegion().equals(RoutePolicy.RUSSIA)) {
                        value = getDecryptedValue("/agcgw_all/RU_back");
                    } else if (getRegion().equals(RoutePolicy.GERMANY)) {
                        value = getDecryptedValue("/agcgw_all/DE_back");
                    } else if (getRegion().equals(RoutePolicy.SINGAPORE)) {
                        value = getDecryptedValue("/agcgw_all/SG_back");
                    }
                    break;
            }
        }
        return value;
    }

    /**
     * Only fills in an UNKNOWN region. "/region" takes priority over the gateway url: a non-null
     * but unrecognized name such as "US" returns at once and leaves the region UNKNOWN without
     * checking the url.
     */
    public final void updateRegion() {
        if (region == RoutePolicy.UNKNOWN) {
            if (configClient != null) {
                String regionName = configClient.getString("/region", null);
                String url = configClient.getString("/agcgw/url", null);
                if (regionName != null) {
                    switch (regionName) {
                        case "CN":
                            region = RoutePolicy.CHINA;
                            return;
                        case "DE":
                            region = RoutePolicy.GERMANY;
                            return;
                        case "RU":
                            region = RoutePolicy.RUSSIA;
                            return;
                        case "SG":
                            region = RoutePolicy.SINGAPORE;
                            return;
                        default:
                            return;
                    }
                } else if (url != null) {
                    if (!url.contains("connect-drcn")) {
                        if (url.contains("connect-dre")) {
                            region = RoutePolicy.GERMANY;
                        } else if (url.contains("connect-drru")) {
                            region = RoutePolicy.RUSSIA;
                        } else if (url.contains("connect-dra")) {
                            region = RoutePolicy.SINGAPORE;
                        }
                    } else {
                        region = RoutePolicy.CHINA;
                    }
                }
            } else {
                Log.w("AGConnectServiceConfig", "get route fail , config not ready");
            }
        }
    }

    public final String getDecryptedValue(String key) {
        if (configClient == null) {
            ensureConfigReady();
        }
        // Strips every leading slash and then adds one back, so "//region" and "region" both
        // become "/region", and "" becomes "/".
        int length = key.length();
        int start = 0;
        while (start < length && key.charAt(start) == '/') {
            start++;
        }
        String key2 = "/" + key.substring(start);
        String value = cache.get(key2);
        if (value == null) {
            // Route keys are answered from the region-specific gateway entry; null here means the
            // key is not a route or no region matched.
            value = resolveRegionPath(key2);
            if (value == null) {
                String raw = configClient.getString(key2, null);
                // values of the form "[!hex]" are stored encrypted
                boolean encrypted = !TextUtils.isEmpty(raw) && Pattern.matches("^\\[!([A-Fa-f0-9]*)]", raw);
                // Pattern.matches needs the whole raw string to match, so "[!0A1B]" takes the
                // decrypt path while "x[!0A1B]" is returned unchanged.
                if (encrypted) {
                    TaskHost decryptedVersionHolder = keyHolder;
                    // When the key is missing, the method logs and leaves value null instead of
                    // returning the encrypted text.
                    if ((SecretKey) decryptedVersionHolder.key == null) {
                        Log.e("ExclamationMark", "mKey is null, return default value");
                    } else if (!TextUtils.isEmpty(raw) && Pattern.matches("^\\[!([A-Fa-f0-9]*)]", raw)) {
                        try {
                            // The string that TaskHost.extractRawString derives from raw is parsed
                            // as hex, AES-decrypted with the holder's key and decoded as UTF-8. An
                            // odd-length or non-hex body makes hexToBytes throw
                            // IllegalArgumentException, which is caught below, so the result is
                            // null.
                            value = new String(AppUtils.decryptAes((SecretKey) decryptedVersionHolder.key, HexUtils.hexToBytes(TaskHost.extractRawString(raw))), "UTF-8");
                        } catch (UnsupportedEncodingException | GeneralSecurityException | IllegalArgumentException unused) {
                            Log.e("ExclamationMark", "UnsupportedEncodingException||GeneralSecurityException||IllegalArgumentException");
                        }
                    }
                } else {
                    value = raw;
                }
            }
        }
        return value;
    }

    public static AgcConfig getInstance(Context context) {
        // Prefers the application context so the shared instance keeps that instead of the
        // caller's context; if null comes back, the given context is used.
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        return getInstanceForPackage(context, context.getPackageName());
    }

    /**
     * The first call for a package fixes the context the instance keeps; later calls with other
     * contexts get that same instance.
     */
    public static AgcConfig getInstanceForPackage(Context context, String packageName) {
        AgcConfig config;
        synchronized (instancesLock) {
            config = instances.get(packageName);
            if (config == null) {
                config = new AgcConfig(context, packageName);
                instances.put(packageName, config);
            }
        }
        return config;
    }

    public final void ensureConfigReady() {
        // Unsynchronized fast path; the second check inside routeLock stops two threads from both
        // building a reader.
        if (configClient == null) {
            synchronized (routeLock) {
                if (configClient == null) {
                    ConfigReader reader = new ConfigReader(this.context, packageName);
                    // keyHolder is assigned before the volatile write of configClient, so any
                    // thread that sees the reader also sees its key holder.
                    this.keyHolder = new TaskHost(reader);
                    configClient = reader;
                }
                // Runs under the lock even when another thread created the reader first.
                this.updateRegion();
            }
        }
    }

    /**
     * A null region is reset to UNKNOWN. Loading is triggered only while no reader exists, so once
     * a reader is present an UNKNOWN region stays UNKNOWN here.
     */
    public final RoutePolicy getRegion() {
        if (region == null) {
            region = RoutePolicy.UNKNOWN;
        }
        if (region == RoutePolicy.UNKNOWN && configClient == null) {
            ensureConfigReady();
        }
        return region != null ? region : RoutePolicy.UNKNOWN;
    }
}
