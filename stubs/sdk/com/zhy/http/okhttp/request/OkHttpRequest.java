/*
 * Stand-in for okhttputils' request base: url, tag, params, headers and id, turned into an
 * okhttp Request whose body subclasses build.
 */
package com.zhy.http.okhttp.request;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class OkHttpRequest {
    protected String url;
    protected Object tag;
    protected Map<String, String> params;
    protected Map<String, String> headers;
    protected int id;

    /**
     * A null url passes here; okhttputils throws IllegalArgumentException, while this stub fails
     * later in okhttp's Request.Builder.
     */
    protected OkHttpRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;
    }

    protected abstract RequestBody buildRequestBody();

    protected abstract Request buildRequest(RequestBody requestBody);

    protected Request.Builder newRequestBuilder() {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        if (headers != null) {
            builder.headers(Headers.of(headers));
        }
        return builder;
    }

    public RequestCall build() {
        return new RequestCall(buildRequest(buildRequestBody()), id);
    }
}
