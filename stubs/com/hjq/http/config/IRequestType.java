// Stands in for EasyHttp's (com.hjq.http, not served by any registry) IRequestType: how a POST request sends its fields.
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestType {

    BodyType getType();
}
