/*
 * Receives the compressed identity-card image and posts it with UploadCardInfoApi, tagged with the
 * activity's current fileType and the user's id. SiJiRenZheng1Activity$10$1 handles the reply and
 * reuses the same data list to show the image.
 */
package com.braravel.huoyun.sj.ui.activity;

import com.hjq.http.EasyHttp;
import com.hjq.http.request.PostRequest;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.UploadCardInfoApi;

import java.io.File;
import java.util.List;

import top.zibin.luban.OnCompressListener;

class SiJiRenZheng1Activity$10 implements OnCompressListener {
    final SiJiRenZheng1Activity activity;
    final List data;
    
    SiJiRenZheng1Activity$10(SiJiRenZheng1Activity activity, List data) {
        this.activity = activity;
        this.data = data;
    }
    
    public void onError(Throwable e) {
    }
    
    public void onStart() {
    }
    
    /**
     * A null or empty token is sent as the literal string "null".
     */
    public void onSuccess(File file) {
        ((PostRequest)EasyHttp.post(this.activity).api(new UploadCardInfoApi().setFile(file).setAccessToken(AppApplication.token == null ? "null" : (AppApplication.token.equals("") ? "null" : AppApplication.token)).setUserId(AppApplication.info.getId()).setFileType(this.activity.fileType))).request(new SiJiRenZheng1Activity$10$1(this, this.activity));
    }
}
