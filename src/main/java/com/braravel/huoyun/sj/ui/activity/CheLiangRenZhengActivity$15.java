/*
 * Receives the result of compressing a picked image and uploads the compressed file together with
 * the token, the user id and the activity's current fileType. The server reply is handed to a
 * CheLiangRenZhengActivity$15$1 callback, which also gets the original path list so it can display
 * the picture afterwards.
 */
package com.braravel.huoyun.sj.ui.activity;

import com.hjq.http.EasyHttp;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.UploadCheLiangRenZhengApi;

import android.widget.Toast;

import java.io.File;
import java.util.List;

import top.zibin.luban.OnCompressListener;

    class CheLiangRenZhengActivity$15 implements OnCompressListener {
        final CheLiangRenZhengActivity activity;
        final List<String> data;

        CheLiangRenZhengActivity$15(CheLiangRenZhengActivity activity, List<String> list) {
            this.activity = activity;
            this.data = list;
        }

        /**
         * Nothing needs preparing before compression starts.
         */
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(File file) {
            // When the token is null or empty, the literal text "null" is sent instead. The
            // fileType is read here, at upload time, so the reply handler checks the same type.
            EasyHttp.post(this.activity)
                    .api(new UploadCheLiangRenZhengApi().setFile(file).setAccessToken(AppApplication.token==null||AppApplication.token.equals("")?"null":AppApplication.token).setUserId(AppApplication.info.getId()).setFileType(this.activity.fileType))
                    .request(new CheLiangRenZhengActivity$15$1(this, activity));
        }

        /**
         * Compression errors are reported with a short message; nothing is uploaded.
         */
        @Override
        public void onError(Throwable e) {
            Toast.makeText(this.activity, "图片压缩失败，请重新选择", Toast.LENGTH_SHORT).show();
        }
    }
