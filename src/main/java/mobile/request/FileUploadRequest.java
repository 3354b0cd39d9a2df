package mobile.request;

import com.zhy.http.okhttp.request.PostFormRequest;

import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Multipart form POST whose file parts may come from a File or from raw bytes.
 */
public class FileUploadRequest extends PostFormRequest {

    private List<MultipartUploadBuilder.FilePart> files = new ArrayList<>();

    public FileUploadRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, List<MultipartUploadBuilder.FilePart> files, int id) {
        // The super gets no file list; parts are kept here and added in buildRequestBody().
        super(url, tag, params, headers, null, id);
        this.files = files;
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
            // The name is URL-encoded before lookup; UTF-8 is always supported, so the catch
            // should not run.
            contentTypeFor = fileNameMap.getContentTypeFor(URLEncoder.encode(path, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Names with no known extension fall back to application/octet-stream.
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    @Override
    protected RequestBody buildRequestBody() {
        // Form values are added first, then file parts in list order.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        addFormParams(builder);

        RequestBody fileBody;
        for (int i = 0; i < files.size(); i++) {
            MultipartUploadBuilder.FilePart fileInput = files.get(i);
            // the file takes precedence over the raw bytes
            if (fileInput.file != null) {
                //create the  requestBody
                fileBody = RequestBody.create(MediaType.parse(guessMimeType(fileInput.filename)), fileInput.file);
            } else {
                fileBody = RequestBody.create(MediaType.parse(guessMimeType(fileInput.filename)), fileInput.bytes);
            }
            //call the MultipartBody.Builder to add data
            builder.addFormDataPart(fileInput.key, fileInput.filename, fileBody);
        }

        return builder.build();
    }

}
