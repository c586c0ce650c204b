package com.eldero.android.platform.network.request;

import okhttp3.Request;
import okhttp3.RequestBody;

/** A request whose params go into the query string (GET unless the method is changed; a POST sends an empty body). */
public class UrlRequest extends BaseRequest {
    @Override
    public Request buildRequest() {
        getOkHttpRequest().url(queryUrl().build()).method(getMethod().name(), getMethod() == RequestMethod.POST ? RequestBody.create(new byte[0]) : null);
        return super.buildRequest();
    }
}
