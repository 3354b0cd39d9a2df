/*
 * Stand-in for okhttputils' form POST: the params as a urlencoded form, or with the files as a
 * multipart form.
 */
package com.zhy.http.okhttp.request;

import java.util.List;
import java.util.Map;

import builder.BaseMultipartBuilder;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormRequest extends OkHttpRequest {
    private final List<BaseMultipartBuilder.BaseFileEntry> files;

    public PostFormRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers,
                           List<BaseMultipartBuilder.BaseFileEntry> files, int id) {
        super(url, tag, params, headers, id);
        this.files = files;
    }

    @Override
    protected RequestBody buildRequestBody() {
        if (files == null || files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        for (BaseMultipartBuilder.BaseFileEntry file : files) {
            // Every file part is typed application/octet-stream; okhttputils guesses the type from
            // the file name, falling back to that, and also reports upload progress, which this
            // stub doesn't.
            multipart.addFormDataPart(file.key, file.filename,
                    RequestBody.create(MediaType.parse("application/octet-stream"), file.file));
        }
        return multipart.build();
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        return newRequestBuilder().post(requestBody).build();
    }
}
