/*
 * Builds a JSON-in-form request. Each putData call writes into one lazily created JSONObject and
 * stores its whole serialized text under the single "data" param, so the latest snapshot carries
 * every earlier key. Files go to a separate list, and build() adds the app headers before wrapping
 * params, headers and files in a FormDataRequest.
 */
package mobile.request;

import com.zenvetia.calligraphy.base.AppConfig;
import com.zhy.http.okhttp.request.RequestCall;

import app.net.UrlBuilder;
import builder.BaseMultipartBuilder;
import config.ApiConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects request values into one JSON object sent as the "data" param.
 */
public class JsonParamsBuilder extends BaseMultipartBuilder {

    private List<BaseFileEntry> parts = new ArrayList<>();

    public JsonParamsBuilder addHeader(String name, String val) {
        super.header(name, val);
        return this;
    }

    /**
     * Stores the number as a string, so the JSON gets "5" rather than 5 for value 5.
     */
    public JsonParamsBuilder putInt(String key, int value) {
        putData(key, Integer.toString(value));
        return this;
    }

    public JsonParamsBuilder putData(String key, Object val) {
        try {
            // Overwrites the previous "data" value each time; if put throws JSONException, the
            // param keeps the text from the last successful call.
            addParam("data", getOrCreateData().put(key, val).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JsonParamsBuilder setUrl(String url) {
        // A relative path such as "mobile_um/userManage/msgVerification.action" goes through
        // UrlBuilder.buildUrl; a full http or https URL passes unchanged.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = UrlBuilder.buildUrl(url);
        }
        super.url(url);
        return this;
    }

    @Override
    public BaseMultipartBuilder addFile(String name, String filename, File file) {
        // Kept in this builder's list, which build() hands to FormDataRequest.
        parts.add(new BaseFileEntry(name, filename, file));
        return this;
    }

    /**
     * Null until the first putData; after that, the same object gathers every later key.
     */
    protected JSONObject jsonData;

    private JSONObject getOrCreateData() {
        if (jsonData == null) {
            jsonData = new JSONObject();
        }
        return jsonData;
    }

    @Override
    public RequestCall build() {
        addHeader("appChannelCode", ApiConfig.getChannelCode());
        addHeader("appBrandKey", AppConfig.INSTANCE.getBrandKey());
        return new FormDataRequest(requestUrl, requestTag, params, headers, parts, requestId).build();
    }
}
