// Stands in for EasyHttp's (com.hjq.http, not served by any registry) EasyHttp: the start of a request chain,
// EasyHttp.post|get(lifecycleOwner).api(api).request(callback).
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;

public final class EasyHttp {

    private EasyHttp() {
    }

    public static GetRequest get(LifecycleOwner owner) {
        return new GetRequest(owner);
    }

    public static PostRequest post(LifecycleOwner owner) {
        return new PostRequest(owner);
    }
}
