/*
 * Static entry points that each return a fresh builder of one kind. The protected constructor
 * passes null to the base factory, so callers use the static methods.
 */
package mobile.request;

import httpclient.BaseApiFactory;

public class RequestFactory extends BaseApiFactory {

    public static AppParamsRequestBuilder newAppRequest() {
        return new AppParamsRequestBuilder();
    }

    public static JsonParamsBuilder newJsonRequest() {
        return new JsonParamsBuilder();
    }

    public static MultipartUploadBuilder newMultipartRequest() {
        return new MultipartUploadBuilder();
    }

    protected RequestFactory() {
        super(null);
    }
}
