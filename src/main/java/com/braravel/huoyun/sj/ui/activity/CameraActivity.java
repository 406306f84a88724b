/*
 * A screen with no layout of its own that asks for camera permission and then launches the system
 * camera to write a new photo file. start() opens it and turns its result into listener calls: the
 * file on success, or the error text set by finishWithError. A plain cancel calls neither method.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.hjq.base.BaseActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.braravel.huoyun.sj.app.AppActivity;

import java.io.File;
import java.util.List;

/**
 *    desc   : 拍照：系统相机把照片写进缓存目录的文件（经 FileProvider 的 content Uri 交给相机）
 */
public final class CameraActivity extends AppActivity {

    /** 与清单里 FileProvider 的 authorities 一致 */
    private static final String AUTHORITY = "com.braravel.huoyun.sj.provider";

    private static final String INTENT_KEY_OUT_FILE = "file";
    private static final String INTENT_KEY_OUT_ERROR = "error";

    private File mFile;

    public static void start(BaseActivity activity, OnCameraListener listener) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class), (resultCode, data) -> {
            // A plain cancel sets RESULT_CANCELED with no data, so it reaches neither listener
            // method.
            if (listener == null || data == null) {
                return;
            }
            String path = data.getStringExtra(INTENT_KEY_OUT_FILE);
            // The error text is read only when no file path came back with RESULT_OK.
            if (resultCode == RESULT_OK && path != null) {
                listener.onSelected(new File(path));
            } else if (data.getStringExtra(INTENT_KEY_OUT_ERROR) != null) {
                listener.onError(data.getStringExtra(INTENT_KEY_OUT_ERROR));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The camera starts only after permission is granted; a denial ends the screen with an
        // error result.
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        takePhoto();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        finishWithError("没有相机权限");
                    }
                });
    }

    private void takePhoto() {
        // mkdirs creates the folder on first use; an existing folder is kept.
        File dir = new File(getCacheDir(), "camera");
        dir.mkdirs();
        // The timestamp name gives each shot its own file. mFile is kept so the result callback
        // can check and return it.
        mFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, AUTHORITY, mFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Without these grants the camera app cannot write to the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, (resultCode, data) -> {
                // RESULT_OK alone is not enough: the photo counts only when the file has content,
                // and an empty file gives an error.
                if (resultCode == RESULT_OK && mFile.length() > 0) {
                    setResult(RESULT_OK, new Intent().putExtra(INTENT_KEY_OUT_FILE, mFile.getPath()));
                    finish();
                } else if (resultCode == RESULT_OK) {
                    finishWithError("拍照失败");
                } else {
                    // On cancel, the file is removed.
                    mFile.delete();
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });
        } catch (ActivityNotFoundException e) {
            // startActivityForResult throws when no app handles ACTION_IMAGE_CAPTURE.
            finishWithError("没有可用的相机应用");
        }
    }

    /**
     * Shows the message, then returns it under the error key so start() can pass it to onError.
     */
    private void finishWithError(String details) {
        toast(details);
        setResult(RESULT_CANCELED, new Intent().putExtra(INTENT_KEY_OUT_ERROR, details));
        finish();
    }

    public interface OnCameraListener {

        /**
         * 拍照成功
         */
        void onSelected(File file);

        /**
         * 拍照失败（没有权限、没有相机应用或没有写出照片）
         */
        default void onError(String details) {
        }
    }
}
