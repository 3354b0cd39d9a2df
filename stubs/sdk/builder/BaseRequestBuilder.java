/*
 * Stand-in for okhttputils' GET request builder (as the app names it): url, tag, id, headers and
 * params, the params sent as the query.
 */
package builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class BaseRequestBuilder {
    protected String requestUrl;
    protected Object requestTag;
    protected int requestId;
    protected Map<String, String> headers = new LinkedHashMap<>();
    protected Map<String, String> params = new LinkedHashMap<>();

    public BaseRequestBuilder url(String url) {
        requestUrl = url;
        return this;
    }

    public BaseRequestBuilder tag(Object tag) {
        requestTag = tag;
        return this;
    }

    public BaseRequestBuilder id(int id) {
        requestId = id;
        return this;
    }

    public BaseRequestBuilder header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public BaseRequestBuilder addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public RequestCall build() {
        HttpUrl.Builder url = HttpUrl.get(requestUrl).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(url.build()).tag(requestTag).headers(Headers.of(headers)).build();
        return new RequestCall(request, requestId);
    }
}
