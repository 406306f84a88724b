// Stands in for EasyHttp's (com.hjq.http, not served by any registry) PostRequest: the Api's fields go into a form body
// (multipart when a field is a File or a List of Files) or, when the Api's type is JSON, into a JSON body.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;
import java.net.URLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected Request.Builder create(HttpUrl url, Map<String, Object> params) {
        Request.Builder builder = new Request.Builder().url(url);
        if (getApi() instanceof IRequestType && ((IRequestType) getApi()).getType() == BodyType.JSON) {
            return builder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    new Gson().toJson(params)));
        }
        boolean multipart = false;
        for (Object value : params.values()) {
            multipart |= !files(value).isEmpty();
        }
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (!isEmptyList(param.getValue())) {
                    form.add(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            return builder.post(form.build());
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            List<File> files = files(param.getValue());
            if (files.isEmpty()) {
                if (!isEmptyList(param.getValue())) {
                    body.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
                }
                continue;
            }
            for (File file : files) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                body.addFormDataPart(param.getKey(), file.getName(), RequestBody.create(
                        MediaType.parse(type != null ? type : "application/octet-stream"), file));
            }
        }
        return builder.post(body.build());
    }

    private static boolean isEmptyList(Object value) {
        return value instanceof List && ((List<?>) value).isEmpty();
    }

    /** The files a field holds: a File, or a List whose items are Files; otherwise none. */
    @SuppressWarnings("unchecked")
    private static List<File> files(Object value) {
        if (value instanceof File) {
            return Collections.singletonList((File) value);
        }
        if (value instanceof List && !((List<?>) value).isEmpty() && ((List<?>) value).get(0) instanceof File) {
            return (List<File>) value;
        }
        return Collections.emptyList();
    }
}
