package com.eldero.android.platform.network.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** A request whose params go into the query string (GET unless the method is changed). */
public class UrlRequest extends BaseRequest {
    @Override
    public Request buildRequest() {
        HttpUrl.Builder url = url();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        getOkHttpRequest().url(url.build()).method(getMethod().name(), null);
        return super.buildRequest();
    }
}
