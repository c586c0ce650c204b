package com.eldero.android.platform.network.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A request whose params go into the query string (GET unless the method is changed; a POST sends an empty body). */
public class UrlRequest extends BaseRequest {
    @Override
    public Request buildRequest() {
        HttpUrl.Builder url = url();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        getOkHttpRequest().url(url.build()).method(getMethod().name(), getMethod() == RequestMethod.POST ? RequestBody.create(new byte[0]) : null);
        return super.buildRequest();
    }
}
