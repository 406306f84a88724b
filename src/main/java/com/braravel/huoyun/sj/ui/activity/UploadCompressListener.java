/*
 * Receives the compressed image from the Luban compressor and uploads it with the activity's
 * current fileType, handing the reply to UploadCallback. Compression errors only show a toast, and
 * onStart does nothing.
 */
package com.braravel.huoyun.sj.ui.activity;

import com.hjq.http.EasyHttp;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.UploadCheLiangRenZhengApi;

import android.widget.Toast;

import java.io.File;

import top.zibin.luban.OnCompressListener;

/**
 * 图片压缩回调
 */
class UploadCompressListener implements OnCompressListener {

    final CheLiangRenZheng1Activity activity;

    UploadCompressListener(CheLiangRenZheng1Activity activity) {
        this.activity=activity;

    }

    @Override
    public void onSuccess(File file) {
        // Posts the file with the token, or with the literal text "null" when AppApplication.token
        // is null or empty. The activity acts as the OnHttpListener, and UploadCallback reaches it
        // again through this listener's activity field.
        EasyHttp.post(this.activity)
        .api(new UploadCheLiangRenZhengApi()
                .setFile(file)
                .setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null")
                .setUserId(AppApplication.info.getId())
                .setFileType(activity.fileType)
        )
        .request(new UploadCallback(UploadCompressListener.this, this.activity));
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(this.activity, "图片压缩失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
    }

}
