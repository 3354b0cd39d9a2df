/*
 * Stand-in for okhttputils' form POST builder (as the app names it): params, headers and files,
 * built into a PostFormRequest.
 */
package builder;

import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BaseMultipartBuilder {
    protected String requestUrl;
    protected Object requestTag;
    /**
     * No id setter exists in this stub, so requestId stays 0 in every built request; okhttputils'
     * form builder sets it through id(int).
     */
    protected int requestId;
    protected Map<String, String> headers = new LinkedHashMap<>();
    protected Map<String, String> params = new LinkedHashMap<>();
    private final List<BaseFileEntry> files = new ArrayList<>();

    public static class BaseFileEntry {
        public String key;
        public String filename;
        public File file;

        public BaseFileEntry(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }

    public BaseMultipartBuilder url(String url) {
        requestUrl = url;
        return this;
    }

    public BaseMultipartBuilder tag(Object tag) {
        requestTag = tag;
        return this;
    }

    public BaseMultipartBuilder header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public BaseMultipartBuilder addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public BaseMultipartBuilder addFile(String name, String filename, File file) {
        files.add(new BaseFileEntry(name, filename, file));
        return this;
    }

    public RequestCall build() {
        return new PostFormRequest(requestUrl, requestTag, params, headers, files, requestId).build();
    }
}
