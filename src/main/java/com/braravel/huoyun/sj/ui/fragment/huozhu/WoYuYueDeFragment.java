/*
 * Shows a paged list of records from GetHuoZhuWoYuYueDeApi, 15 per page, with pull-to-refresh and
 * pull-up loading. The shared fields pageNumber, allCount and mData follow one cycle: a refresh
 * resets to page 1 and replaces the rows, a pull-up asks for the next page and appends, and the
 * server total ends paging. Tapping a row opens HuoYuanXiangQingHuoZhuActivity with that record
 * and a flag of 1. Tapping the siji_call view in a row dials the mobile number held in that
 * record's appointed driver info.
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
import com.braravel.huoyun.sj.http.request.GetHuoZhuWoYuYueDeApi;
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

public final class WoYuYueDeFragment extends TitleBarFragment<AppActivity> implements OnRefreshLoadMoreListener,
        BaseAdapter.OnItemClickListener, BaseAdapter.OnChildClickListener {
    private SmartRefreshLayout mRefreshLayout;

    private WrapRecyclerView mRecyclerView;

    private HuoZhuYuYueFragmentAdapter mAdapter;


    //无数据提示
    private AppCompatTextView txt_nodata;

    /**
     * Backing list handed to the adapter; onChildClick reads it by position.
     */
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();
    private int pageNumber = 1;
    /**
     * Example: with a total of 40, pages 1 to 3 bring the list to 15, 30 and 40 rows, and after
     * the third 40 >= 40 ends paging.
     */
    private int pageSize = 15;
    private int allCount = 0;

    public static WoYuYueDeFragment newInstance() {
        return new WoYuYueDeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.status_fragment;
    }

    @Override
    protected void initView() {
        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("您还没有预约信息！");
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // With auto load-more off, later pages load only on an explicit pull-up.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new HuoZhuYuYueFragmentAdapter(getAttachActivity());
        // Adapter flag 1 here matches the "flag" extra of 1 sent in onItemClick.
        mAdapter.setFlag(1);
        mAdapter.setOnItemClickListener(this);
        // Child clicks are registered for siji_call only, so onChildClick fires just for that
        // view.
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
        EasyHttp.post(this).api(new GetHuoZhuWoYuYueDeApi()
                .setAccessToken(token)
                .setpageSize(pageSize)
                .setpageNumber(pageNumber)
        ).request(new HttpCallback<ResultClassBean>(this) {
            @Override
            public void onSucceed(ResultClassBean data) {
                if (OnTokenInvalid.doIt(getAttachActivity(), data)) {
                    return;
                }
                // Only a 200 code updates the rows and the empty view; any other code leaves the
                // list as it was and shows no message.
                if (data.getCode() == 200) {
                    allCount = data.getResult().getTotal();
                    // Loading means this response answers a pull-up and is appended; otherwise it
                    // is a first load or refresh and replaces the list.
                    if (!mRefreshLayout.isLoading()) {
                        mData.clear();
                    }
                    mData.addAll(data.getResult().getRecords());
                    mAdapter.setData(mData);
                    setNoData();
                }
                // The last-page check runs only after a pull-up; onRefresh has already cleared the
                // no-more-data state.
                if (mRefreshLayout.isLoading()) {
                    mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                    mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFail(Exception e) {
                // A failed pull-up keeps the previous page number so the same page is asked for again.
                if (mRefreshLayout.isLoading()) {
                    pageNumber -= 1;
                }
                super.onFail(e);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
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
        // Passes the adapter's item at the tapped position rather than reading mData.
        Intent in = new Intent(getAttachActivity(), HuoYuanXiangQingHuoZhuActivity.class);
        in.putExtra("data",mAdapter.getItem(position));
        in.putExtra("flag", 1);
        startActivity(in);
    }

    /**
     * Dials the mobile number of the appointed driver info on the record at this position in
     * mData.
     */
    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        //联系师傅
        ToolUtils.callPhone(mData.get(position).getAppointDriverInfoVo().getMobile(), getAttachActivity());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1, with the no-more-data footer cleared so pull-up is possible again.
        pageNumber = 1;
        mRefreshLayout.setNoMoreData(false);
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the following page; onFail undoes this increment if the request fails.
        pageNumber+=1;
        getData();
    }
}
