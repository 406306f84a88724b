/*
 * Receives the compressed work-license image and posts it with UploadCongYeZiGeZhengInfoApi,
 * tagged with the activity's fileType and the current user id. The reply goes to
 * SiJiRenZheng1Activity$16$1, along with the picked list used for display. Unlike the
 * identity-card and driving-license listeners, this one reports compression errors to the user as
 * a toast.
 */
package com.braravel.huoyun.sj.ui.activity;

import com.hjq.http.EasyHttp;
import com.hjq.http.request.PostRequest;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.UploadCongYeZiGeZhengInfoApi;

import java.io.File;
import java.util.List;

import top.zibin.luban.OnCompressListener;

/**
 * Uploads the compressed work-license photo. onError shows a message and onStart does nothing;
 * a failed compression sends no request.
 */
class SiJiRenZheng1Activity$16 implements OnCompressListener {
    final SiJiRenZheng1Activity activity;
    final List data;
    
    SiJiRenZheng1Activity$16(SiJiRenZheng1Activity activity, List data) {
        this.activity = activity;
        this.data = data;
    }
    
    public void onError(Throwable e) {
        this.activity.toast("图片压缩失败，请重新选择");
    }
    
    public void onStart() {
    }
    
    /**
     * A null or empty token is replaced by the string "null" before sending.
     */
    public void onSuccess(File file) {
        ((PostRequest)EasyHttp.post(this.activity).api(new UploadCongYeZiGeZhengInfoApi().setFile(file).setAccessToken(AppApplication.token == null ? "null" : (AppApplication.token.equals("") ? "null" : AppApplication.token)).setUserId(AppApplication.info.getId()).setfileType(this.activity.fileType))).request(new SiJiRenZheng1Activity$16$1(this, this.activity));
    }
}
