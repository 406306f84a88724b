/*
 * Opens the system picker for images and returns file paths for at most a given number of them.
 * start() launches it for a result and calls onSelected with the paths, or onCancel in every other
 * case. With a listener, exactly one of the two runs per launch. Inside, onPicked gathers the
 * returned Uris, copies each through copyToCache, and ends the screen with the list.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.hjq.base.BaseActivity;
import com.braravel.huoyun.sj.app.AppActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 选择图片：通过系统图库选择 1..n 张图片，复制到缓存目录后把路径交给监听器
 */
public final class ImageSelectActivity extends AppActivity {

    private static final String INTENT_KEY_IN_MAX_SELECT = "maxSelect";
    private static final String INTENT_KEY_OUT_IMAGE_LIST = "imageList";

    public static void start(BaseActivity activity, OnPhotoSelectListener listener) {
        // One image by default.
        start(activity, 1, listener);
    }

    public static void start(BaseActivity activity, int maxSelect, OnPhotoSelectListener listener) {
        Intent intent = new Intent(activity, ImageSelectActivity.class);
        intent.putExtra(INTENT_KEY_IN_MAX_SELECT, maxSelect);
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (listener == null) {
                return;
            }
            ArrayList<String> list = data == null ? null : data.getStringArrayListExtra(INTENT_KEY_OUT_IMAGE_LIST);
            // A non-OK result, missing data or an empty list, such as when every copy failed, all
            // go to onCancel.
            if (resultCode == RESULT_OK && list != null && !list.isEmpty()) {
                listener.onSelected(list);
            } else {
                listener.onCancel();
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
        // A missing extra falls back to 1.
        int maxSelect = getInt(INTENT_KEY_IN_MAX_SELECT, 1);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple selection is requested only when more than one image is allowed; onPicked still
        // caps the count.
        if (maxSelect > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            // The picker result is handled in onPicked with the same maximum.
            startActivityForResult(intent, (resultCode, data) -> onPicked(resultCode, data, maxSelect));
        } catch (ActivityNotFoundException e) {
            // Without an app for ACTION_GET_CONTENT, the screen closes with no result set.
            toast("没有可用的图库应用");
            finish();
        }
    }

    private void onPicked(int resultCode, Intent data, int maxSelect) {
        ArrayList<String> list = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            // Multiple picks arrive as ClipData; a single pick may come only through getData.
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                // Stops once maxSelect files are copied. A failed copy does not count, so the next
                // Uri is tried. With maxSelect 3, five picked and the second copy failing, items
                // 1, 3 and 4 are returned.
                if (list.size() >= maxSelect) {
                    break;
                }
                // The list size serves as the index, keeping file names distinct within the same
                // millisecond.
                String path = copyToCache(uri, list.size());
                if (path != null) {
                    list.add(path);
                }
            }
        }
        // The list is attached even when empty, and an empty list means RESULT_CANCELED.
        setResult(list.isEmpty() ? RESULT_CANCELED : RESULT_OK,
                new Intent().putStringArrayListExtra(INTENT_KEY_OUT_IMAGE_LIST, list));
        finish();
    }

    // 把内容 Uri 指向的图片复制为缓存目录里的文件，失败时返回 null
    private String copyToCache(Uri uri, int index) {
        // Always named .jpg, whatever the source type.
        File file = new File(getCacheDir(), "select_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null, which counts as a failure.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return file.getPath();
        } catch (Exception e) {
            // Any read or write error gives null, and onPicked skips that Uri.
            return null;
        }
    }

    public interface OnPhotoSelectListener {

        /**
         * 选择了图片（缓存目录里的文件路径）
         */
        void onSelected(List<String> data);

        /**
         * 没有选择图片
         */
        default void onCancel() {
        }
    }
}
