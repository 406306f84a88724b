/*
 * Shows each String item as the text of one dialog_choose_dan_lie_item row; this adapter handles
 * no clicks or selection state.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;

public final class DialogDanLieAdapter extends AppAdapter<String> {

    public DialogDanLieAdapter(Context context) {
        super(context);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }


    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        /**
         * The row's only text view, looked up once when the holder is built and reused on every
         * rebind.
         */
        private final AppCompatTextView item;

        ViewHolder() {
            super(R.layout.dialog_choose_dan_lie_item);
            item = findViewById(R.id.item);

        }

        @Override
        public void onBindView(int position) {
            item.setText(getItem(position));
        }
    }
}
