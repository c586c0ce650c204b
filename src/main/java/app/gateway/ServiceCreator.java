package app.gateway;

import com.eldero.android.jms.push.PushConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kc.q;
import kc.u_2;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.b0_2;
import retrofit2.n_2;
import retrofit2.o0_2;
import retrofit2.v0_2;

/**
 * Builds the single Retrofit service on first use of this class. Any exception here fails class
 * initialization, so apiService can never be reached afterwards.
 */
public abstract class ServiceCreator {
    public static final v0_2 apiService;

    static {
        o0_2 platform = o0_2.c;
        ArrayList factories = new ArrayList();
        ArrayList customAdapters = new ArrayList();
        PushConfig pushConfig = PushConfig.INSTANCE;
        String base_url = pushConfig.getBASE_URL();
        // A null or malformed base URL fails here, before any client is built.
        Objects.requireNonNull(base_url, "baseUrl == null");
        HttpUrl httpUrl = HttpUrl.get(base_url);
        Objects.requireNonNull(httpUrl, "baseUrl == null");
        List<String> pathSegments = httpUrl.pathSegments();
        // The last path segment is empty only when the URL ends in "/". Relative endpoint paths
        // need that to resolve under the base; any other URL throws below.
        if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
            com.google.gson.j_2 gson = new com.google.gson.j_2();
            factories.add(new sh.a_2(gson));
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
            httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BASIC);
            builder.addInterceptor(httpLoggingInterceptor);
            // The second interceptor is added only when push logging is on; the BASIC logger is
            // always installed.
            if (pushConfig.isLogEnabled$push_release()) {
                h2.g_2 inspectorBuilder = new h2.g_2(PushConfig.getApplication());
                inspectorBuilder.b = new u1.c_2(PushConfig.getApplication());
                inspectorBuilder.c = 250000L;
                inspectorBuilder.e = q.a2(u_2.a);
                inspectorBuilder.d = false;
                builder.addInterceptor(new h2.h_2(inspectorBuilder));
            }
            // Connect, read and write each time out after 15 seconds.
            TimeUnit timeUnit = TimeUnit.SECONDS;
            builder.connectTimeout(15, timeUnit);
            builder.readTimeout(15, timeUnit);
            builder.writeTimeout(15, timeUnit);
            OkHttpClient build = builder.build();
            Objects.requireNonNull(build, "client == null");
            Executor executor = platform.a();
            ArrayList adapterList = new ArrayList(customAdapters);
            n_2 defaultAdapter = new n_2(executor);
            boolean platformFlag = platform.a;
            adapterList.addAll(platformFlag ? Arrays.asList(new retrofit2.e_2[]{retrofit2.j_2.a, defaultAdapter}) : Collections.singletonList(defaultAdapter));
            // Capacity covers the built-in factory, the Gson one and the optional platform one,
            // e.g. 3 when platformFlag is true.
            ArrayList factoryList = new ArrayList((platformFlag ? 1 : 0) + 1 + factories.size());
            // Retrofit asks converter factories in list order, so this one is consulted before the
            // Gson factory.
            factoryList.add(new retrofit2.c_2());
            factoryList.addAll(factories);
            factoryList.addAll(platformFlag ? Collections.singletonList(b0_2.a) : Collections.emptyList());
            // The lists are wrapped unmodifiable, so factory and adapter order cannot change after
            // construction.
            apiService = new v0_2(build, httpUrl, Collections.unmodifiableList(factoryList), Collections.unmodifiableList(adapterList), executor);
        } else {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }
    }
}
