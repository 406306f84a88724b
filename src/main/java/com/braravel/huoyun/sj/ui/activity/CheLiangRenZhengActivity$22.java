package com.braravel.huoyun.sj.ui.activity;

import com.hjq.http.EasyHttp;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.UploadCheLiangRenZhengApi;

import java.io.File;

import top.zibin.luban.OnCompressListener;

    /**
     * Trailer counterpart of the tractor compression listener. It keeps no local file list because
     * its callback previews the server copy.
     */
    class CheLiangRenZhengActivity$22 implements OnCompressListener {
        final CheLiangRenZhengActivity activity;

        CheLiangRenZhengActivity$22(CheLiangRenZhengActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(File file) {
            // Same token rule: null or empty is sent as "null". fileType is read when compression
            // finishes, not when the picture was picked.
            EasyHttp.post(this.activity)
                    .api(new UploadCheLiangRenZhengApi().setFile(file).setAccessToken(AppApplication.token==null||AppApplication.token.equals("")?"null":AppApplication.token).setUserId(AppApplication.info.getId()).setFileType(this.activity.fileType))
                    .request(new CheLiangRenZhengActivity$22$1(this, activity));
        }

        /**
         * Compression errors are dropped silently.
         */
        @Override
        public void onError(Throwable e) {
        }
    }
