/*
 * Request that uploads a bank card picture: a single File plus a fileType string and the access
 * token. Setters store the given File reference and return this, so the call can be built in one
 * chain.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

import java.io.File;

/**
 *
 * 功能: 上传银行卡图片
 */
public final class CardPicApi implements IRequestApi {

    private String accessToken;

    private File file;

    private String fileType;

    public CardPicApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public CardPicApi setfileType(String  fileType) {
        this.fileType = fileType;
        return this;
    }

    public CardPicApi setfile(File  file) {
        this.file = file;
        return this;
    }

    @Override
    public String getApi() {
        return "bankCard/uploadBankCardPic";
    }
}
