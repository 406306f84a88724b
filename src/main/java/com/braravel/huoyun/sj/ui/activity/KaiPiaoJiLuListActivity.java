/*
 * Shows the invoice record list in a refreshable RecyclerView. An empty-state text takes its place
 * when the adapter holds no items. initData fills the first five generated rows. Pull-to-refresh
 * clears the adapter and rebuilds those five. Load-more appends five rows at a time until the
 * count reaches 30, then tells the refresh layout there is no more data. Each change runs 1000 ms
 * later through postDelayed.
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
import com.braravel.huoyun.sj.ui.adapter.KaiPiaoJiLuListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public final class KaiPiaoJiLuListActivity extends AppActivity
        implements OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener {

    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;

    private KaiPiaoJiLuListAdapter mAdapter;

    private AppCompatTextView txt_nodata;

    /**
     * 启动发票记录页面
     */
    @DebugLog
    public static void start(Context context) {
        Intent intent = new Intent(context, KaiPiaoJiLuListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity;
    }

    @Override
    protected void initView() {
        txt_nodata = findViewById(R.id.txt_nodata);
        setTitle("发票记录");
        txt_nodata.setText("您暂时没有开票记录哦！");
        // Puts the empty-list image on the no-data text at 172 by 108; the four booleans choose
        // which side of the text gets the drawable.
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        mRecyclerView = findViewById(R.id.rv_status_list);

        mAdapter = new KaiPiaoJiLuListAdapter(this);
        mAdapter.setOnItemClickListener(this);

        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mAdapter.setData(analogData());
        setNoData();
    }

    /**
     * 模拟加载一组数据
     */
    private List<String> analogData() {
        List<String> data = new ArrayList<>();
        for (int i = mAdapter.getItemCount(); i < mAdapter.getItemCount() + 5; i++) {
            data.add("我是第" + i + "条目");
        }
        return data;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        postDelayed(() -> {
            // The data is cleared before analogData runs, so after a refresh the numbering starts
            // again at 0.
            mAdapter.clearData();
            mAdapter.setData(analogData());
            mRefreshLayout.finishRefresh();

            setNoData();
        }, 1000);
    }

    /**
     * Shows either the list or the empty text based on the adapter count. It is called after
     * initData and after each refresh, but not after load-more.
     */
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
        // 模拟加载更多
        postDelayed(() -> {
            mAdapter.addData(analogData());

            mRefreshLayout.finishLoadMore();

            // 数据达到 30 条就不再加载了
            mAdapter.setLastPage(mAdapter.getItemCount() >= 30);
            mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
        }, 1000);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }
}
