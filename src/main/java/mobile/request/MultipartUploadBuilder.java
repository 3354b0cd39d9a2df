/*
 * Collects params, headers and file parts for an upload. build() adds channel, brand, user-id and
 * version headers, then hands everything to FileUploadRequest, which writes the params and then
 * each FilePart. FilePart extends the base entry with an optional byte array that is uploaded when
 * no file is set.
 */
package mobile.request;

import com.zenvetia.calligraphy.base.AppConfig;
import com.zenvetia.calligraphy.base.AppContext;
import com.zhy.http.okhttp.request.RequestCall;

import app.storage.UserCache;
import builder.BaseMultipartBuilder;
import config.ApiConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultipartUploadBuilder extends BaseMultipartBuilder {

    public static class FilePart extends BaseFileEntry {

        // content to upload when no file is set
        public byte[] bytes;

        public FilePart(String name, String filename, File file) {
            super(name, filename, file);
        }
    }

    private List<FilePart> files = new ArrayList<>();


    public MultipartUploadBuilder addHeader(String name, String val) {
        super.header(name, val);
        return this;
    }

    public MultipartUploadBuilder setUrl(String url) {
        super.url(url);
        return this;
    }

    /**
     * Adds the header "Unsafe" with value "True"; the body and the other headers are unchanged.
     */
    public MultipartUploadBuilder markUnsafe() {
        super.header("Unsafe", "True");
        return this;
    }

    @Override
    public BaseMultipartBuilder addFile(String name, String filename, File file) {
        files.add(new FilePart(name, filename, file));
        return this;
    }

    @Override
    public RequestCall build() {
        addHeader("appChannelCode", ApiConfig.getChannelCode());
        addHeader("appBrandKey", AppConfig.INSTANCE.getBrandKey());
        // Reads the cached user at build time, so getUserId() must return a non-null object or
        // build() fails before any request is made.
        addHeader("userId", String.valueOf(UserCache.getUserId().getId()));
        // The version name gets an "app_" prefix, e.g. version name "2.1.0" gives the header
        // "app_2.1.0".
        addHeader("version", "app_" + AppContext.getInstance().getVersionName());
        return new FileUploadRequest(requestUrl, requestTag, params, headers, files, requestId).build();
    }
}
