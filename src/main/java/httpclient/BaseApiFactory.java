package httpclient;

import http.HttpRequest;

/**
 * Base of the request factories: a JSON-body request or a plain (query) request, new for each call.
 */
public class BaseApiFactory {

    protected BaseApiFactory(Object owner) {
    }

    public static HttpRequest getNewJsonRequest() {
        return new HttpRequest().postJson();
    }

    public static HttpRequest getNewStringRequest() {
        return new HttpRequest();
    }
}
