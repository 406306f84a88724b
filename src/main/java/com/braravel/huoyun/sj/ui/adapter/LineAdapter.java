/*
 * Adapter over Records items that inflates line_adapter for each row. It finds tv_modifyline once
 * per holder, and binding leaves every row as inflated.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.ResultClassBean;

public class LineAdapter extends AppAdapter<ResultClassBean.Result.Records> {

    public LineAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public LineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }


    private final class ViewHolder extends AppAdapter<?>.ViewHolder {


        /**
         * Found in the constructor but not written during binding.
         */
        private AppCompatTextView tv_modifyline;

        private ViewHolder() {
            super(R.layout.line_adapter);
            tv_modifyline = findViewById(R.id.tv_modifyline);
        }

        /**
         * No item data is read, so tv_modifyline keeps its layout text on every row.
         */
        @Override
        public void onBindView(int position) {

        }
    }
}
