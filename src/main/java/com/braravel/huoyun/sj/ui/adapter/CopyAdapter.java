/*
 * Backs a list of copy_item rows over String data; each row gets its own holder, and nothing is
 * bound into it.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;

public final class CopyAdapter extends AppAdapter<String> {

    public CopyAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * The count is a fixed 10 whatever data was set, so the list always shows ten copy_item rows.
     */
    @Override
    public int getItemCount() {
        return 10;
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder{

        ViewHolder() {
            super(R.layout.copy_item);
        }

        @Override
        public void onBindView(int position) {

        }
    }

}
