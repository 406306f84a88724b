/*
 * Shows each string item in a zoomable PhotoView loaded by Glide. A string that parses to a
 * positive int is loaded as a resource id, and anything else is passed through as an image
 * address.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;

/**
 *    desc   : 图片预览
 */
public final class ImagePreviewAdapter extends AppAdapter<String> {

    public ImagePreviewAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final PhotoView mPhotoView;

        private ViewHolder() {
            super(R.layout.image_preview_item);

            // The root of image_preview_item must itself be a PhotoView, or this cast throws.
            mPhotoView = (PhotoView) getItemView();
        }

        @Override
        public void onBindView(int position) {
            // Parse failures are swallowed and leave res at 0. Zero and negative values fall
            // through to string loading, so "-3" or "abc" are handed to Glide as text.
            int res=0;
            try {
                res=Integer.parseInt(getItem(position));
            }catch (Exception ignored){}

            // 条目是资源 ID 时按资源加载，否则按地址加载
            if(res>0){
                Glide.with(getContext())
                        .load(res)
                        .into(mPhotoView);

            }else {
                Glide.with(getContext())
                        .load(getItem(position))
                        .into(mPhotoView);
            }

        }
    }
}
