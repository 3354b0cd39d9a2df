/*
 * Builds the multipart body for a form POST. buildRequestBody first turns each string param into a
 * bare form-data part, then adds each stored entry as a file part whose content type is guessed
 * from its filename. The entry list goes to both the superclass and this class, but only this
 * class's reference is read when the body is built.
 */
package mobile.request;

import com.zhy.http.okhttp.request.PostFormRequest;

import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import builder.BaseMultipartBuilder;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FormDataRequest extends PostFormRequest {
    /**
     * Holds the file entries written after the params; it must be non-null by the time
     * buildRequestBody runs, since size() is called on it unguarded.
     */
    private List<BaseMultipartBuilder.BaseFileEntry> parts = new ArrayList<>();

    public FormDataRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, List<BaseMultipartBuilder.BaseFileEntry> files, int id) {
        // The same list goes to the super and is kept here for buildRequestBody().
        super(url, tag, params, headers, files, id);
        this.parts = files;
    }

    private void addFormParams(MultipartBody.Builder builder) {
        // Each entry becomes its own form-data part named by its key, with no content type;
        // skipped when params is null or empty.
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""),
                        RequestBody.create(null, params.get(key)));
            }
        }
    }

    private String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = null;
        try {
            // The name is URL-encoded before lookup, so spaces become plus signs, e.g. "my
            // pic.png" is looked up as "my+pic.png" and still resolves by its extension.
            contentTypeFor = fileNameMap.getContentTypeFor(URLEncoder.encode(path, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Falls back to the generic binary type when the extension is unknown or encoding threw,
        // so MediaType.parse always gets a value.
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    @Override
    protected RequestBody buildRequestBody() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        addFormParams(builder);
        RequestBody fileBody;
        // File parts follow every param part and keep list order; each uses the entry's key as the
        // form field name and its filename as the part filename.
        for (int i = 0; i < parts.size(); i++) {
            BaseMultipartBuilder.BaseFileEntry fileInput = parts.get(i);
            //create the  requestBody
            fileBody = RequestBody.create(MediaType.parse(guessMimeType(fileInput.filename)), fileInput.file);
            //call the MultipartBody.Builder to add data
            builder.addFormDataPart(fileInput.key, fileInput.filename, fileBody);
        }
        return builder.build();
    }
}
