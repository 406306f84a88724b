/*
 * A full-screen pager of images passed as a string list, opened at a chosen position. Tapping any
 * image closes the screen. With more than one image, a "current/total" indicator follows the
 * pager.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.ui.adapter.ImagePreviewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *    desc   : 查看大图：每一项是图片地址或写成文字的图片资源 ID
 */
public final class ImagePreviewActivity extends AppActivity {

    private static final String INTENT_KEY_IN_IMAGE_LIST = "imageList";
    private static final String INTENT_KEY_IN_IMAGE_INDEX = "imageIndex";

    public static void start(Context context, String url) {
        start(context, Collections.singletonList(url), 0);
    }

    public static void start(Context context, List<String> urls, int index) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // Copied into an ArrayList because the string-list extra needs that type; the caller's
        // list is not kept.
        intent.putStringArrayListExtra(INTENT_KEY_IN_IMAGE_LIST, new ArrayList<>(urls));
        intent.putExtra(INTENT_KEY_IN_IMAGE_INDEX, index);
        context.startActivity(intent);
    }

    private ViewPager2 mViewPager;
    private TextView mIndicatorView;

    @Override
    protected int getLayoutId() {
        return R.layout.image_preview_activity;
    }

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.vp_image_preview);
        mIndicatorView = findViewById(R.id.tv_image_preview_indicator);
    }

    @Override
    protected void initData() {
        List<String> images = getIntent().getStringArrayListExtra(INTENT_KEY_IN_IMAGE_LIST);
        // With nothing to show, the screen closes at once.
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        ImagePreviewAdapter adapter = new ImagePreviewAdapter(this);
        adapter.setData(images);
        // The click listener ignores the position and always closes.
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> finish());
        mViewPager.setAdapter(adapter);
        // For a single image the indicator is not made visible here and no page callback is
        // registered.
        if (images.size() > 1) {
            mIndicatorView.setVisibility(View.VISIBLE);
            mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // Positions are zero-based, so the first page shows "1/n".
                    mIndicatorView.setText((position + 1) + "/" + images.size());
                }
            });
            // The text is also set directly, because the starting page may not trigger a
            // page-selected callback. Example: three images with index 1 show "2/3" and open on
            // the second page without animation.
            int index = getInt(INTENT_KEY_IN_IMAGE_INDEX);
            mIndicatorView.setText((index + 1) + "/" + images.size());
            mViewPager.setCurrentItem(index, false);
        }
    }
}
