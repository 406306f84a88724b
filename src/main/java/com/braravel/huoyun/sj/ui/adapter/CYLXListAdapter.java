/*
 * Lists routes as rows showing the begin and end area names. A shared mode flag switches all rows
 * at once between an edit state and a plain state. setModity stores the flag and rebinds the list,
 * and onBindView reads it to decide which controls each row shows.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseAdapter;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.ResultListBean;

public final class CYLXListAdapter extends AppAdapter<ResultListBean.Result> {

    public CYLXListAdapter(Context context) {
        super(context);
    }

    @Override
    public CYLXListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CYLXListAdapter.ViewHolder();
    }
    /**
     * False by default, so rows start with caozuo_layer hidden and right_in shown.
     */
    private boolean isModity=false;
    public boolean isModity() {
        return isModity;
    }

    public void setModity(boolean modity) {
        isModity = modity;
        // Rows already on screen pick up the new mode only when they are rebound, so the flag
        // alone is not enough.
        notifyDataSetChanged();
    }

    private final class ViewHolder extends BaseAdapter.ViewHolder {

        private final AppCompatTextView txt_cfd;
        private final AppCompatImageView line;
        private final AppCompatTextView txt_mdd;
        private final LinearLayout caozuo_layer;
        private final AppCompatTextView txt_modify;
        private final AppCompatTextView txt_del;
        private final AppCompatImageView right_in;

        private ViewHolder() {
            super(R.layout.item_peihuo_cylx_fragment_siji_list);
            txt_cfd = findViewById(R.id.txt_cfd);
            line = findViewById(R.id.line);
            txt_mdd = findViewById(R.id.txt_mdd);
            caozuo_layer=findViewById(R.id.caozuo_layer);
            txt_modify=findViewById(R.id.txt_modify);
            txt_del=findViewById(R.id.txt_del);
            right_in=findViewById(R.id.right_in);
        }

        @Override
        public void onBindView(int position) {
            // The two views are always swapped as a pair, and both are set on every bind, so a
            // recycled row never keeps the other mode's visibility.
            if (isModity==true){
                caozuo_layer.setVisibility(View.VISIBLE);
                right_in.setVisibility(View.GONE);
            }else{
                caozuo_layer.setVisibility(View.GONE);
                right_in.setVisibility(View.VISIBLE);
            }
            // The area names are copied from the item as they are, with no lookup.
            txt_cfd.setText(getItem(position).getBeginAreaName());
            txt_mdd.setText(getItem(position).getEndAreaName());
        }

    }
}
