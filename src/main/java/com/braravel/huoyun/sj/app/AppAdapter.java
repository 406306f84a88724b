/*
 * Holds the row list behind a RecyclerView adapter built on BaseAdapter, plus a last-page flag
 * that paging code sets and reads. getItemCount reads getCount, so a null list counts as zero
 * rows. setData swaps in the given list and redraws everything, while addData appends and reports
 * only the new range. The list passed to setData is kept as given, so later changes by its owner
 * change what the adapter shows.
 */
package com.braravel.huoyun.sj.app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hjq.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 数据列表的 RecyclerView 适配器基类（含分页状态）
 */
public abstract class AppAdapter<T> extends BaseAdapter<BaseAdapter<?>.ViewHolder> {

    /** 列表数据 */
    private List<T> mDataSet;
    /** 是否是最后一页 */
    private boolean mLastPage;

    public AppAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    /**
     * 获取数据总数
     */
    public int getCount() {
        // Before any setData the list is null, and this reports zero rows instead of failing.
        return mDataSet == null ? 0 : mDataSet.size();
    }

    /**
     * 设置新的数据
     */
    public void setData(List<T> data) {
        mDataSet = data;
        notifyDataSetChanged();
    }

    /**
     * 获取当前数据
     */
    public List<T> getData() {
        return mDataSet;
    }

    /**
     * 追加一些数据
     */
    public void addData(List<T> data) {
        // Null or empty input changes nothing and sends no notification.
        if (data == null || data.isEmpty()) {
            return;
        }
        // With no rows yet, the input is copied into a new ArrayList, so later addAll calls grow a
        // list the adapter owns rather than the caller's.
        if (mDataSet == null || mDataSet.isEmpty()) {
            setData(new ArrayList<>(data));
            return;
        }
        mDataSet.addAll(data);
        // The start index is the old size: with 10 rows and 5 appended, the size becomes 15 and
        // positions 10 to 14 are reported as inserted.
        notifyItemRangeInserted(mDataSet.size() - data.size(), data.size());
    }

    /**
     * 清空当前数据
     */
    public void clearData() {
        if (mDataSet == null || mDataSet.isEmpty()) {
            return;
        }
        mDataSet.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取某个位置上的数据
     */
    public T getItem(int position) {
        // position must lie in 0 to getCount() - 1, and a list must have been set.
        return mDataSet.get(position);
    }

    /**
     * 删除某个位置上的数据
     */
    public void removeItem(int position) {
        // Rows after position shift down by one, and notifyItemRemoved animates just that slot.
        mDataSet.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 是否是最后一页
     */
    public boolean isLastPage() {
        return mLastPage;
    }

    public void setLastPage(boolean lastPage) {
        mLastPage = lastPage;
    }
}
