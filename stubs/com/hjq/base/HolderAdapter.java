// Part of the com.hjq.base.BaseAdapter replacement (see BaseAdapter.java): the non-generic class that holds the
// adapter's work and its inner ViewHolder. Declared here rather than in the generic BaseAdapter so that the
// callers' raw "extends BaseAdapter.ViewHolder" is not a raw type (its generic findViewById stays generic).
package com.hjq.base;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

abstract class HolderAdapter extends RecyclerView.Adapter<HolderAdapter.ViewHolder> {

    private final Context mContext;
    private RecyclerView mRecyclerView;
    private BaseAdapter.OnItemClickListener mItemClickListener;
    private final SparseArray<BaseAdapter.OnChildClickListener> mChildClickListeners = new SparseArray<>();

    HolderAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public Resources getResources() {
        return mContext.getResources();
    }

    public void setOnItemClickListener(BaseAdapter.OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnChildClickListener(@IdRes int id, BaseAdapter.OnChildClickListener listener) {
        mChildClickListeners.put(id, listener);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mRecyclerView == recyclerView) {
            mRecyclerView = null;
        }
    }

    /**
     * Binds the row, then wires the item and child clicks that are registered and that the holder did not
     * claim itself (a view with its own click listener keeps it).
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.onBindView(position);
        if (mItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(v -> {
                int p = holder.getLayoutPosition();
                if (mItemClickListener != null && p != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(mRecyclerView, v, p);
                }
            });
        }
        for (int i = 0; i < mChildClickListeners.size(); i++) {
            int id = mChildClickListeners.keyAt(i);
            View child = holder.itemView.findViewById(id);
            if (child != null && !child.hasOnClickListeners()) {
                child.setOnClickListener(v -> {
                    BaseAdapter.OnChildClickListener listener = mChildClickListeners.get(id);
                    int p = holder.getLayoutPosition();
                    if (listener != null && p != RecyclerView.NO_POSITION) {
                        listener.onChildClick(mRecyclerView, v, p);
                    }
                });
            }
        }
    }

    /** A row holder; its layout is inflated with the adapter's context into the attached RecyclerView. */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@LayoutRes int id) {
            super(LayoutInflater.from(mContext).inflate(id, mRecyclerView, false));
        }

        public abstract void onBindView(int position);

        public View getItemView() {
            return itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V findViewById(@IdRes int id) {
            return (V) itemView.findViewById(id);
        }
    }
}
