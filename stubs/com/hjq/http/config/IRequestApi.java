// Stands in for EasyHttp's (com.hjq.http, not served by any registry) IRequestApi: the path of a request, relative to the server host.
package com.hjq.http.config;

public interface IRequestApi {

    String getApi();
}
