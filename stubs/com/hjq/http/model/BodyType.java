// Stands in for EasyHttp's (com.hjq.http, not served by any registry) BodyType: form (multipart when files go) or JSON body.
package com.hjq.http.model;

public enum BodyType {
    FORM,
    JSON
}
