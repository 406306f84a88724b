/*
 * Shows the user's transaction records as a paged list with pull-to-refresh and load-more.
 * onRefresh resets pageNumber to 1 and onLoadMore increments it, and both call getData. getData
 * posts the page request, then replaces or extends mData depending on whether a load-more is in
 * progress. pageNumber, allCount and the refresh layout's loading flag are shared between these
 * callbacks, and every path through getData ends both the refresh and load-more animations.
 * Tapping a row opens MingXiXiangQingActivity with that record.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.GetJiaoYiMingXiListApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.ui.adapter.MoneyMingXiListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public final class MoneyMingXiListActivity extends AppActivity implements OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener {

    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private AppCompatTextView txt_nodata;
    private MoneyMingXiListAdapter mAdapter;
    /**
     * Accumulates every page fetched since the last refresh; the adapter is handed this same list
     * after each successful page.
     */
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();
    private int pageNumber = 1;
    private int pageSize = 15;
    /**
     * Total record count reported by the server, used to decide whether another page exists.
     */
    private int allCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity;
    }

    @Override
    protected void initView() {
        txt_nodata = findViewById(R.id.txt_nodata);
        setTitle("交易明细");
        txt_nodata.setText("您暂时没有交易记录哦！");
        UIUtils.setTextViewDrawable(  getContext() ,
                txt_nodata,R.mipmap.common_list_null,172,108,false,true,false, false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);

        mRecyclerView = findViewById(R.id.rv_status_list);

        mAdapter = new MoneyMingXiListAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {

        // Without user info no request is sent. A load-more that has already advanced pageNumber
        // is stepped back, so the next attempt asks for the same page again.
        if (AppApplication.info == null) {
            toast("网络忙，请重启App重试");
            if (mRefreshLayout.isLoading()) {
                pageNumber--;
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            return;
        }
        try {
            EasyHttp.post(this)
                    .api(new GetJiaoYiMingXiListApi()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setUserId(AppApplication.info.getId())
                            .setpageSize(pageSize)
                            .setpageNumber(pageNumber))
                    .request(new HttpCallback<ResultClassBean>(this) {

                        @Override
                        public void onSucceed(ResultClassBean result) {
                            if (OnTokenInvalid.doIt(MoneyMingXiListActivity.this, result))
                                return;
                            if (result.getCode() == 200) {
                                allCount = result.getResult().getTotal();
                                // A refresh or the first load replaces the list, while a load-more
                                // appends to it.
                                if (!mRefreshLayout.isLoading()) {
                                    mData.clear();
                                }
                                mData.addAll(result.getResult().getRecords());
                                mAdapter.setData(mData);
                                setNoData();
                            } else {
                                if (result.getMessage() != null)
                                    toast(result.getMessage());
                            }

                            // Only a load-more updates the last-page flag. With 32 records and a
                            // page size of 15, the item count goes 15, 30, then 32, and on the
                            // third page 32 >= 32 turns off further loading. These checks read
                            // isLoading before finishLoadMore below clears it.
                            if (mRefreshLayout.isLoading()) {
                                mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                                mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                            }
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // Rolls back the page increment of a failed load-more so the same page
                            // is retried.
                            if (mRefreshLayout.isLoading()) {
                                pageNumber--;
                            }
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }

                    });
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

        Intent intent = new Intent(MoneyMingXiListActivity.this, MingXiXiangQingActivity.class);
        ResultClassBean.Result.Records records = mAdapter.getItem(position);
        // The record is passed whole under the "data" key, so Records must be Serializable or
        // Parcelable for this putExtra to resolve.
        intent.putExtra("data", records);
        startActivity(intent);
    }

    private void setNoData() {
        // Switches between the list and the empty-state text based on the adapter's item count.
        if (mAdapter.getCount() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber++;
        getData();
    }

}
