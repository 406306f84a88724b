/*
 * Shows a list of image sources, one thumbnail per string. Each ViewHolder inflates
 * item_add_img_list, and onBindView loads the string at its position into img through Glide, with
 * the logo drawable as both the placeholder and the error image.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.glide.GlideApp;

/**
 *  desc   :  图片list
 */
public final class ZXTSAddImgListAdapter extends AppAdapter<String> {
    public ZXTSAddImgListAdapter(Context context) {
        super(context);
    }

    @Override
    public ZXTSAddImgListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {
        private final AppCompatImageView img=(AppCompatImageView)findViewById(R.id.img);
        private final AppCompatImageView close=(AppCompatImageView)findViewById(R.id.close);

        private ViewHolder(){
            super(R.layout.item_add_img_list);
        }

        @Override
        public void onBindView(int position) {

            // The string is handed to Glide unchanged as the load source, so any source Glide
            // cannot load ends up showing the logo.
            GlideApp.with(getContext())
                    .load(getItem(position))
                    .placeholder(R.mipmap.logo)
                    .error(R.mipmap.logo)
                    .into(img);
        }
    }
}
