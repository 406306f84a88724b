/*
 * Shows a paged list of records from GetHuoZhuYuYueWoDeApi, 15 per page, with pull-to-refresh and
 * pull-up loading. A refresh sets pageNumber to 1 and replaces mData. A pull-up raises pageNumber
 * and appends to mData. The allCount total from the server ends paging. Tapping a row opens
 * HuoYuanXiangQingHuoZhuActivity with that record; tapping its siji_call view dials the mobile
 * number in the record's appointed driver info. A failed request ends the refresh or load marked
 * as unsuccessful.
 */
package com.braravel.huoyun.sj.ui.fragment.huozhu;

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
import com.braravel.huoyun.sj.app.TitleBarFragment;
import com.braravel.huoyun.sj.http.request.GetHuoZhuYuYueWoDeApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.activity.HuoYuanXiangQingHuoZhuActivity;
import com.braravel.huoyun.sj.ui.adapter.HuoZhuYuYueFragmentAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public final class YuYueWoDeFragment extends TitleBarFragment<AppActivity> implements OnRefreshLoadMoreListener,
        BaseAdapter.OnItemClickListener, BaseAdapter.OnChildClickListener {

    private SmartRefreshLayout mRefreshLayout;

    private WrapRecyclerView mRecyclerView;

    private HuoZhuYuYueFragmentAdapter mAdapter;

    //无数据提示
    private AppCompatTextView txt_nodata;

    /**
     * Rows given to the adapter; onChildClick reads them by position.
     */
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();

    private int pageNumber = 1;
    /**
     * Example: with a total of 16, page 1 gives 15 rows and a pull-up for page 2 brings 16, so 16
     * >= 16 ends paging.
     */
    private int pageSize = 15;
    private int allCount = 0;

    public static YuYueWoDeFragment newInstance() {
        return new YuYueWoDeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.status_fragment;
    }

    @Override
    protected void initView() {
        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("还没有司机预约您发布的货源");
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // With auto load-more off, later pages come only from an explicit pull-up.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new HuoZhuYuYueFragmentAdapter(getAttachActivity());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnChildClickListener(R.id.siji_call, this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // A missing or empty token is sent as the literal text "null".
        String token = (AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null";
        EasyHttp.post(this).api(new GetHuoZhuYuYueWoDeApi()
                .setAccessToken(token)
                .setpageSize(pageSize)
                .setpageNumber(pageNumber)
        ).request(new HttpCallback<ResultClassBean>(this) {
            @Override
            public void onSucceed(ResultClassBean data) {

                if (OnTokenInvalid.doIt(getAttachActivity(), data)) {
                    return;
                }
                // Rows and the empty view change only on a 200 code; other codes leave the current
                // list and show nothing.
                if (data.getCode() == 200) {
                    allCount = data.getResult().getTotal();
                    // A still-loading layout marks a pull-up response, which is appended; a first
                    // load or refresh replaces the list.
                    if (!mRefreshLayout.isLoading()) {
                        mData.clear();
                    }
                    mData.addAll(data.getResult().getRecords());

                    mAdapter.setData(mData);
                    setNoData();
                }
                // The last-page test runs after pull-ups only; compares the adapter's item count
                // with the server total.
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
                // A failed pull-up keeps the same page for the next attempt.
                if (mRefreshLayout.isLoading()) {
                    pageNumber -= 1;
                }
                // Passing false tells SmartRefreshLayout that the refresh or load ended
                // unsuccessfully.
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishLoadMore(false);
            }

        });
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
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Sends the adapter's item at the tapped position as "data", with no flag extra.
        Intent in = new Intent(getAttachActivity(), HuoYuanXiangQingHuoZhuActivity.class);
        in.putExtra("data",mAdapter.getItem(position));
        startActivity(in);
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        //联系司机
        ToolUtils.callPhone(mData.get(position).getAppointDriverInfoVo().getMobile(), getAttachActivity());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 again, with no-more-data cleared so a later pull-up is accepted.
        pageNumber = 1;
        mRefreshLayout.setNoMoreData(false);
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page; onFail takes the increment back if the request fails.
        pageNumber+=1;
        getData();
    }
}
