/*
 * Lists ResultListBean.Result entries by their description in dialog rows and, when multi-select
 * is on, colors each row by its checked flag.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.http.response.ResultListBean;

public final class DialogDanLieClassAdapter extends AppAdapter<ResultListBean.Result> {

    /**
     * Multi-select flag, false until setDuoXuan is called; while it is false, bind leaves the text
     * and background colors as the layout or an earlier bind set them.
     */
    private boolean isDuoXuan;

    public DialogDanLieClassAdapter(Context context) {
        super(context);
        isDuoXuan = false;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * Does not refresh any rows; the new flag takes effect only as rows are bound again.
     */
    public void setDuoXuan(boolean duoXuan) {
        isDuoXuan = duoXuan;
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final AppCompatTextView item;

        ViewHolder() {
            super(R.layout.dialog_choose_dan_lie_item);
            item = findViewById(R.id.item);

        }

        @Override
        public void onBindView(int position) {
            item.setText(getItem(position).getDescription());
            if (isDuoXuan) {
                // Both branches set the text and background colors together, so a recycled row
                // never keeps the other state's colors.
                if (getItem(position).isChecked()) {
                    item.setTextColor(getResources().getColor(R.color.common_accent_color));
                    item.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    item.setTextColor(getResources().getColor(R.color.black));
                    item.setBackgroundColor(getResources().getColor(R.color.login_input_bg_color));
                }
            }
        }
    }
}
