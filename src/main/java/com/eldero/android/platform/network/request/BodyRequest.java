package com.eldero.android.platform.network.request;

import com.eldero.android.platform.network.progress.ProgressRequestBody;

import org.json.JSONObject;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request with a body (POST unless the method is changed): JSON when {@link #json} was given,
 * multipart when a param is a File or a List of Files, a form otherwise. A GET sends no body: its
 * params go into the query string.
 */
public class BodyRequest extends BaseRequest {
    private String json;

    public BodyRequest() { setMethod(RequestMethod.POST); }

    @SafeVarargs
    public final void json(Pair<String, ?>... body) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Pair<String, ?> pair : body) map.put(pair.getFirst(), pair.getSecond());
        json = new JSONObject(map).toString();
    }

    @Override
    public Request buildRequest() {
        if (getMethod() == RequestMethod.GET) {
            getOkHttpRequest().url(queryUrl().build()).method(getMethod().name(), null);
            return super.buildRequest();
        }
        RequestBody body = json != null ? RequestBody.create(json, MediaType.get("application/json; charset=utf-8")) : paramsBody();
        if (!uploadListeners.isEmpty()) body = new ProgressRequestBody(body, uploadListeners);
        getOkHttpRequest().url(url().build()).method(getMethod().name(), body);
        return super.buildRequest();
    }

    private RequestBody paramsBody() {
        boolean multipart = false;
        for (Object value : params.values()) multipart |= value instanceof File || value instanceof List;
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : params.entrySet()) form.add(param.getKey(), String.valueOf(param.getValue()));
            return form.build();
        }
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            Object value = param.getValue();
            if (value instanceof List) {
                for (Object file : (List<?>) value) addFile(parts, param.getKey(), (File) file);
            } else if (value instanceof File) {
                addFile(parts, param.getKey(), (File) value);
            } else {
                parts.addFormDataPart(param.getKey(), String.valueOf(value));
            }
        }
        return parts.build();
    }

    private static void addFile(MultipartBody.Builder parts, String name, File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
        parts.addFormDataPart(name, file.getName(), RequestBody.create(file, mediaType));
    }
}
