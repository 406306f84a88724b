/*
 * Adapter over Records items that inflates joindriver_adapter for every row. Its bind step sets
 * nothing, so each row shows the layout exactly as inflated.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.ResultClassBean;

public final class JoinDriverAdapter extends AppAdapter<ResultClassBean.Result.Records> {

    public JoinDriverAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public JoinDriverAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }


    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private ViewHolder() {
            super(R.layout.joindriver_adapter);
        }

        /**
         * No field of the item is read here, so the list length alone decides how many identical
         * rows appear.
         */
        @Override
        public void onBindView(int position) {


        }
    }

}
