// Stands in for EasyHttp's (com.hjq.http, not served by any registry) IRequestServer: the server host the Api paths are added to.
package com.hjq.http.config;

public interface IRequestServer {

    String getHost();
}
