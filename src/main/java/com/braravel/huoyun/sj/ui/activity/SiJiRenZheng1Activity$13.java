/*
 * Receives the compressed driving-license image and posts it with UploadJiaShiZhengInfoApi, tagged
 * with the activity's fileType and the current user id. SiJiRenZheng1Activity$13$1 handles the
 * reply and reuses the data list for display.
 */
package com.braravel.huoyun.sj.ui.activity;

import com.hjq.http.EasyHttp;
import com.hjq.http.request.PostRequest;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.UploadJiaShiZhengInfoApi;

import java.io.File;
import java.util.List;

import top.zibin.luban.OnCompressListener;

class SiJiRenZheng1Activity$13 implements OnCompressListener {
    final SiJiRenZheng1Activity activity;
    final List data;
    
    SiJiRenZheng1Activity$13(SiJiRenZheng1Activity activity, List data) {
        this.activity = activity;
        this.data = data;
    }
    
    public void onError(Throwable e) {
    }
    
    public void onStart() {
    }
    
    /**
     * An absent or empty token is sent as the string "null".
     */
    public void onSuccess(File file) {
        ((PostRequest)EasyHttp.post(this.activity).api(new UploadJiaShiZhengInfoApi().setFile(file).setAccessToken(AppApplication.token == null ? "null" : (AppApplication.token.equals("") ? "null" : AppApplication.token)).setUserId(AppApplication.info.getId()).setFileType(this.activity.fileType))).request(new SiJiRenZheng1Activity$13$1(this, this.activity));
    }
}
