// Replaces com.hjq.base.BaseAdapter of the AndroidProject template's library/base module (never published):
// the members the app calls, written from the callers. The work and the inner ViewHolder (ctor
// ViewHolder(@LayoutRes int), generic findViewById, getItemView, abstract onBindView) are in HolderAdapter.
package com.hjq.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter<VH extends BaseAdapter<?>.ViewHolder> extends HolderAdapter {

    public BaseAdapter(Context context) {
        super(context);
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    public interface OnChildClickListener {
        void onChildClick(RecyclerView recyclerView, View childView, int position);
    }
}
