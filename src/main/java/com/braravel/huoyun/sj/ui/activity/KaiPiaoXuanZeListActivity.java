/*
 * Screen listing the invoice orders already selected, in a pull-to-refresh list backed by
 * KaiPiaoXuanZeListAdapter. initData fills the list with two generated entries right away. Refresh
 * and load-more update the list after a one-second delay. setNoData swaps the list for an
 * empty-state message whenever the adapter has no items.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.DebugLog;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.ui.adapter.KaiPiaoXuanZeListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public final class KaiPiaoXuanZeListActivity extends AppActivity
        implements OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener {
    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private AppCompatTextView txt_nodata;
    private KaiPiaoXuanZeListAdapter mAdapter;

    @DebugLog
    public static void start(Context context) {
        context.startActivity(new Intent(context,KaiPiaoXuanZeListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity;
    }

    @Override
    protected void initView() {
        txt_nodata = findViewById(R.id.txt_nodata);
        setTitle("已选择的开票订单");
        txt_nodata.setText("您没有选择开票订单哦！");
        // Attaches the empty-list image at 172 by 108 to the no-data text, as on the invoice list
        // screen.
        UIUtils.setTextViewDrawable(getContext(),txt_nodata,R.mipmap.common_list_null,172,108,false,true,false,false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new KaiPiaoXuanZeListAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Fills the list before the first setNoData call, so the screen opens with the list
        // showing rather than the empty message.
        mAdapter.setData(analogData());
        setNoData();
    }

    /**
     * Produces two numbered strings starting at the adapter's current count. On the first call the
     * count is 0, which gives entries 0 and 1.
     */
    private List<String> analogData() {
        List<String> data = new ArrayList<>();
        for (int i = mAdapter.getItemCount(); i < mAdapter.getItemCount() + 2; i++) {
            data.add("我是第" + i + "条目");
        }

        return data;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        postDelayed(() -> {
            // Clearing first resets the count that analogData starts from, so a refresh always
            // leaves entries 0 and 1.
            mAdapter.clearData();
            mAdapter.setData(analogData());
            mRefreshLayout.finishRefresh();
            setNoData();
        }, 1000);
    }

    private void setNoData() {
        if (mAdapter.getCount() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }


    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        postDelayed(() -> {
            mAdapter.addData(analogData());

            mRefreshLayout.finishLoadMore();

            // The threshold is 2, and the list already holds two items from initData or a refresh.
            // The first load-more brings it to four, sets the last page, and turns off further
            // loading.
            mAdapter.setLastPage(mAdapter.getItemCount() >= 2);
            mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
        }, 1000);
    }
}
