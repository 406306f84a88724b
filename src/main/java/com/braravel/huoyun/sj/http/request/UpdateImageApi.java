/*
 * Request for update/image whose only parameter is the File given to setImage, which returns this
 * for chaining.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public final class UpdateImageApi implements IRequestApi {

    @Override
    public String getApi() {
        return "update/image";
    }

    private File image;

    public UpdateImageApi setImage(File image) {
        this.image = image;
        return this;
    }
}
