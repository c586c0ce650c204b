/*
 * Builds the shared Retrofit instance once, at class initialisation, from PushConfig's base URL,
 * with a Gson converter and an OkHttp client that logs each call at BASIC level through
 * HttpLogger. Any failure here, such as a null, unparseable or slash-less base URL, is thrown from
 * the static block, so the first use of apiService fails with ExceptionInInitializerError.
 */
package app.gateway;

import com.eldero.android.jms.push.PushConfig;

import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ServiceCreator {
    public static final Retrofit apiService;

    static {
        PushConfig pushConfig = PushConfig.INSTANCE;
        String base_url = pushConfig.getBASE_URL();
        Objects.requireNonNull(base_url, "baseUrl == null");
        // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse, before the slash
        // check runs.
        HttpUrl httpUrl = HttpUrl.get(base_url);
        Objects.requireNonNull(httpUrl, "baseUrl == null");
        List<String> pathSegments = httpUrl.pathSegments();
        // A base URL ending in a slash has an empty last path segment: a path of /api/ gives
        // segments [api, ""] and passes, while /api gives [api] and reaches the throw below.
        if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
            Gson gson = new Gson();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
            httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BASIC);
            builder.addInterceptor(httpLoggingInterceptor);
            // No Chucker inspector is added when push logging is on, as the build has no Chucker
            // library; the BASIC logger is always installed.
            // Connect, read and write each time out after 15 seconds.
            TimeUnit timeUnit = TimeUnit.SECONDS;
            builder.connectTimeout(15, timeUnit);
            builder.readTimeout(15, timeUnit);
            builder.writeTimeout(15, timeUnit);
            OkHttpClient build = builder.build();
            Objects.requireNonNull(build, "client == null");
            apiService = new Retrofit.Builder().baseUrl(httpUrl).client(build)
                    .addConverterFactory(GsonConverterFactory.create(gson)).build();
        } else {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }
    }
}
