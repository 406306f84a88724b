/*
 * Request that asks for a binding SMS code and carries only the mobile number, with no access
 * token.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *
 * 功能: 添加都司司机创建 ，发送信息
 */
public final class BingingSmsApi implements IRequestApi {

    private String  bindingmobile;

    @Override
    public String getApi() {
        // The number is concatenated into the path, so setbindingmobile must be called first;
        // otherwise the path ends in "null".
        return "common/captcha/bindingSms/"+bindingmobile;
    }

    public BingingSmsApi setbindingmobile(String bindingmobile) {
        this.bindingmobile = bindingmobile;
        return this;
    }
}
