// Stands in for EasyHttp's (com.hjq.http, not served by any registry) request base: builds the request from the Api object's
// fields (@HttpHeader fields are headers, the others parameters; null fields are left out), sends it with OkHttp on
// OkHttp's own threads, parses the reply with Gson into the callback's type argument (a String callback gets the raw body)
// and calls back on the main thread; no callback reaches a LifecycleOwner that is destroyed.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyLog;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BaseRequest<T extends BaseRequest<T>> {

    private final LifecycleOwner mOwner;
    private IRequestApi mApi;

    protected BaseRequest(LifecycleOwner owner) {
        mOwner = owner;
    }

    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        mApi = api;
        return (T) this;
    }

    protected IRequestApi getApi() {
        return mApi;
    }

    /** Makes the request for this url from the Api's parameters (name to value, in field order). */
    protected abstract Request.Builder create(HttpUrl url, Map<String, Object> params);

    @SuppressWarnings("unchecked")
    public void request(OnHttpListener<?> listener) {
        OnHttpListener<Object> callback = (OnHttpListener<Object>) listener;
        Handler main = new Handler(Looper.getMainLooper());
        Type type = replyType(listener);
        Call call;
        try {
            call = EasyConfig.getInstance().getClient().newCall(build());
        } catch (Exception e) {
            onMain(main, () -> {
                callback.onFail(e);
                callback.onEnd(null);
            });
            return;
        }
        EasyLog.print("EasyHttp", call.request().method() + " " + call.request().url());
        onMain(main, () -> callback.onStart(call));
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call c, IOException e) {
                onMain(main, () -> {
                    callback.onFail(e);
                    callback.onEnd(c);
                });
            }

            @Override
            public void onResponse(Call c, Response response) {
                Object result;
                try (ResponseBody body = response.body()) {
                    String text = body != null ? body.string() : "";
                    EasyLog.print("EasyHttp", response.code() + " " + c.request().url() + " " + text);
                    // A reply outside 2xx fails with an IOException, and a 2xx body is parsed with
                    // Gson straight into the callback's type argument; in EasyHttp both steps
                    // belong to the configured IRequestHandler, which turns the response into the
                    // result or the exception.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    result = type == String.class ? text : new Gson().fromJson(text, type);
                    if (result == null) {
                        throw new IOException("empty reply");
                    }
                } catch (Exception e) {
                    onMain(main, () -> {
                        callback.onFail(e);
                        callback.onEnd(c);
                    });
                    return;
                }
                onMain(main, () -> {
                    callback.onSucceed(result);
                    callback.onEnd(c);
                });
            }
        });
    }

    private Request build() throws IllegalAccessException {
        String path = mApi.getApi();
        String address = path.startsWith("http") ? path : EasyConfig.getInstance().getServer().getHost() + path;
        HttpUrl url = HttpUrl.parse(address);
        if (url == null) {
            throw new IllegalArgumentException("not a url: " + address);
        }
        Map<String, String> headers = new LinkedHashMap<>();
        Map<String, Object> params = new LinkedHashMap<>();
        for (Class<?> c = mApi.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(mApi);
                if (value == null) {
                    continue;
                }
                if (field.isAnnotationPresent(HttpHeader.class)) {
                    headers.put(field.getName(), String.valueOf(value));
                } else {
                    params.putIfAbsent(field.getName(), value);
                }
            }
        }
        Request.Builder builder = create(url, params);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        return builder.build();
    }

    /** Runs the callback on the main thread unless the owner is destroyed by then. */
    private void onMain(Handler main, Runnable runnable) {
        // When the owner is destroyed, only its callbacks are dropped and the OkHttp call runs on
        // to its end; EasyHttp instead cancels the requests bound to a LifecycleOwner when it is
        // destroyed.
        Runnable guarded = () -> {
            if (mOwner == null || mOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                runnable.run();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            guarded.run();
        } else {
            main.post(guarded);
        }
    }

    /** The type argument the listener's class gives HttpCallback or OnHttpListener; Object when it gives none. */
    private static Type replyType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type superclass = c.getGenericSuperclass();
            if (superclass instanceof ParameterizedType
                    && ((ParameterizedType) superclass).getRawType() == HttpCallback.class) {
                return argument((ParameterizedType) superclass);
            }
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == OnHttpListener.class) {
                    return argument((ParameterizedType) type);
                }
            }
        }
        return Object.class;
    }

    private static Type argument(ParameterizedType type) {
        Type argument = type.getActualTypeArguments()[0];
        return argument instanceof Class || argument instanceof ParameterizedType ? argument : Object.class;
    }
}
