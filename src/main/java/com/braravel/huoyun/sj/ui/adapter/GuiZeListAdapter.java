/*
 * Binds GuiZeBean.GuiZe items into item_guize_list rows, putting each title into the left text of
 * a SettingBar and showing the row image on every row except the last.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.hjq.widget.layout.SettingBar;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.GuiZeBean;

public final class GuiZeListAdapter extends AppAdapter<GuiZeBean.GuiZe> {

    public GuiZeListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public GuiZeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GuiZeListAdapter.ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private SettingBar item_guize_list=findViewById(R.id.item_guize_list);
        private AppCompatImageView item_guize_img=findViewById(R.id.item_guize_img);

        private ViewHolder() {
            super(R.layout.item_guize_list);
        }

        @Override
        public void onBindView(int position) {
            try {
                // Visibility is set both ways on each bind because holders are reused; with 5
                // items, position 4 hides the image and positions 0 to 3 show it.
                if(position==getItemCount()-1){
                    item_guize_img.setVisibility(View.GONE);
                }else{
                    item_guize_img.setVisibility(View.VISIBLE);
                }
                // Any exception here, such as a null item or title lookup failure, is swallowed
                // and the left text keeps whatever a previous bind set.
                item_guize_list.setLeftText(getItem(position).getTitle());
            }catch (Exception e){}
        }
    }
}
