/*
 * Stamps the app channel-code and brand-key headers onto each request at build time, then
 * delegates to the base builder; setTag returns this subclass so chained calls keep this build().
 */
package mobile.request;

import com.zenvetia.calligraphy.base.AppConfig;
import com.zhy.http.okhttp.request.RequestCall;

import builder.BaseRequestBuilder;
import config.ApiConfig;

/**
 * Adds the app channel code and brand key to each request.
 */
public class AppParamsRequestBuilder extends BaseRequestBuilder {

    public AppParamsRequestBuilder setTag(String tag) {
        super.tag(tag);
        return this;
    }

    @Override
    public RequestCall build() {
        // Both values are read on every build() call, so a changed channel or brand reaches the
        // next request.
        header("appChannelCode", ApiConfig.getChannelCode());
        header("appBrandKey", AppConfig.INSTANCE.getBrandKey());
        return super.build();
    }

}
