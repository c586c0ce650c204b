package com.eldero.android.platform.network.request;

import com.eldero.android.platform.network.GNetConfig;
import com.eldero.android.platform.network.cache.CacheMode;
import com.eldero.android.platform.network.converter.GNetConverter;
import com.eldero.android.platform.network.progress.ProgressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * One GNet request: path, method, params and options, built into an OkHttp {@link Request} by
 * {@link #buildRequest()}. Written in Java so that callers may use both {@code path = x} and
 * {@code setPath(x)}. A path that does not start with "http" is prefixed with GNetConfig.host.
 */
public abstract class BaseRequest {
    private String path = "";
    private RequestMethod method = RequestMethod.GET;
    private Object group;
    /** Params in the order given; a name given again replaces its value. */
    protected final Map<String, Object> params = new LinkedHashMap<>();
    protected final List<ProgressListener> uploadListeners = new ArrayList<>();
    protected final Download download = new Download();
    private Request.Builder okHttpRequest = new Request.Builder();
    private OkHttpClient okHttpClient = GNetConfig.INSTANCE.getOkHttpClient();
    private CacheMode cacheMode;
    private String cacheKey;
    private long cacheValidMillis;

    /** Download options, carried to the converter as a tag of the built request. */
    public static final class Download {
        public String dir;
        public String fileName;
        public boolean md5Verify;
        public boolean tempFile;
        public final List<ProgressListener> listeners = new ArrayList<>();
    }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public RequestMethod getMethod() { return method; }
    public void setMethod(RequestMethod method) { this.method = method; }
    public Object getGroup() { return group; }
    public void setGroup(Object group) { this.group = group; }
    public Request.Builder getOkHttpRequest() { return okHttpRequest; }
    public void setOkHttpRequest(Request.Builder okHttpRequest) { this.okHttpRequest = okHttpRequest; }
    public OkHttpClient getOkHttpClient() { return okHttpClient; }
    public void setOkHttpClient(OkHttpClient okHttpClient) { this.okHttpClient = okHttpClient; }
    public CacheMode getCacheMode() { return cacheMode; }
    public String getCacheKey() { return cacheKey; }
    public long getCacheValidMillis() { return cacheValidMillis; }

    public void tag(Object tag) { okHttpRequest.tag(tag); }
    public void setId(String id) { okHttpRequest.tag(RequestId.class, new RequestId(id)); }

    /** The request's id, as a tag of the built request. */
    public static final class RequestId {
        public final String value;
        RequestId(String value) { this.value = value; }
    }

    /** A String, Number or Boolean is sent as text; a File or List of Files makes the body multipart. */
    public void param(String name, Object value) { params.put(name, value); }

    public void addHeader(String name, String value) { okHttpRequest.addHeader(name, value); }

    /** Changes this request's own client only, e.g. its timeouts. */
    public void setClient(Function1<? super OkHttpClient.Builder, Unit> block) {
        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        block.invoke(builder);
        okHttpClient = builder.build();
    }

    public void setCacheMode(CacheMode mode) { cacheMode = mode; }
    public void setCacheKey(String key) { cacheKey = key; }
    public void setCacheValidTime(long duration, TimeUnit unit) { cacheValidMillis = unit.toMillis(duration); }

    public void setConverter(GNetConverter converter) { okHttpRequest.tag(GNetConverter.class, converter); }

    public void addUploadListener(ProgressListener listener) { uploadListeners.add(listener); }
    public void addDownloadListener(ProgressListener listener) { download.listeners.add(listener); }
    public void setDownloadDir(String dir) { download.dir = dir; }
    public void setDownloadFileName(String name) { download.fileName = name; }
    /** An existing file whose MD5 equals the response's Content-MD5 is kept and not downloaded again. */
    public void setDownloadMd5Verify() { download.md5Verify = true; }
    /** Downloads into "name.downloading" first and renames it when complete. */
    public void setDownloadTempFile() { setDownloadTempFile(true); }
    public void setDownloadTempFile(boolean enabled) { download.tempFile = enabled; }

    /** The path resolved against GNetConfig.host. */
    protected HttpUrl.Builder url() {
        String host = GNetConfig.INSTANCE.getHost();
        String url = path.startsWith("http") || host.isEmpty() ? path
                : host.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", "");
        return HttpUrl.get(url).newBuilder();
    }

    /** {@link #url()} with the params in the query string. */
    protected HttpUrl.Builder queryUrl() {
        HttpUrl.Builder url = url();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        return url;
    }

    public Request buildRequest() {
        okHttpRequest.tag(Download.class, download);
        return okHttpRequest.build();
    }
}
