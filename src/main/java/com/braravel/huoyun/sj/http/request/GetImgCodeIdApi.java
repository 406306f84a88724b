/*
 * Field-free request whose only member returns the path common/captcha/init/, trailing slash
 * included.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 初始化图形验证码
 */
public final class GetImgCodeIdApi implements IRequestApi {

    @Override
    public String getApi() {
        return "common/captcha/init/";
    }
}
