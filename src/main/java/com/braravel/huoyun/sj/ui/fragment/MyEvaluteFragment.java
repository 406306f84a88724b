/*
 * Shows the driver's evaluations as a paged list filtered by an evaluation type fixed at creation,
 * with pull-to-refresh and pull-up load-more. initView wires the refresh layout and adapter, and
 * initData fetches the first page. onRefresh and onLoadMore set the shared pageNumber and then
 * call getData, whose callback replaces mData on a refresh or first load and appends to it during
 * a load-more. The list and the empty-data message swap visibility after each successful response.
 */
package com.braravel.huoyun.sj.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.app.TitleBarFragment;
import com.braravel.huoyun.sj.http.request.GetDriverEvaluaterListApi;
import com.braravel.huoyun.sj.http.response.EvaluteListBean;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.ui.adapter.EvaluteAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 各种状态的列表
 */
public final class MyEvaluteFragment extends TitleBarFragment<AppActivity>
        implements  OnRefreshLoadMoreListener {

    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private AppCompatTextView txt_nodata;

    private AppCompatImageView myevaluate_img_photo;    //头像
    private AppCompatTextView myevaluate_me_phone;      //电话
    private AppCompatTextView tv_myevalute_totalEvaluate;   //总评价

    public static MyEvaluteFragment newInstance(String states) {
        return new MyEvaluteFragment(states);
    }

    /**
     * The system re-creates fragments through a public no-argument constructor and restores the
     * arguments that the other constructor stored.
     */
    public MyEvaluteFragment() {
    }

    // status is kept in the arguments, so a fragment the system re-creates asks for the same list.
    public MyEvaluteFragment(String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        setArguments(args);
    }

    private EvaluteAdapter mAdapter;
    /**
     * Pages accumulate here, and the adapter is given this same list after every successful
     * response.
     */
    private List<EvaluteListBean.result.Records> mData = new ArrayList<>();

    private String status;
    /**
     * One-based page index that getData reads when it builds the request: a refresh resets it to
     * 1, a load-more raises it by one before the request, and a failed load-more lowers it again.
     */
    private int pageNumber=1;
    private int pageSize=15;
    /**
     * Total record count from the latest successful response, compared with the adapter's item
     * count on load-more; with 32 records and pageSize 15, pages of 15, 15 and 2 give 32 items and
     * mark the last page.
     */
    private int allCount=0;

    @Override
    protected int getLayoutId() {
        return R.layout.status_fragment;
    }


    @Override
    protected void initView() {
        // The same status value sets the adapter's flag and each request's evaluation type.
        status = getArguments().getString("status");
        myevaluate_img_photo=findViewById(R.id.myevaluate_img_photo);
        myevaluate_me_phone=findViewById(R.id.myevaluate_me_phone);
        tv_myevalute_totalEvaluate=findViewById(R.id.tv_myevalute_totalEvaluate);
        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("暂无评价数据！");
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // With auto load-more off, the next page is requested only on an explicit pull-up, not
        // merely when the list reaches its end.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);

        mAdapter = new EvaluteAdapter(getAttachActivity());
        mAdapter.setFlag(status);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Sends one request using the current pageNumber, pageSize and status, so callers must set
     * pageNumber first; an empty or missing token is sent as the literal text "null". Exceptions
     * thrown while building or sending the request are caught and dropped.
     */
    private void getData() {
        try {
            EasyHttp.post(this)
                    .api(new GetDriverEvaluaterListApi()
                            .setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null")
                            .setpageSize(pageSize)
                            .setpageNumber(pageNumber)                            .setEvaluateType(status))


                    .request(new HttpCallback<EvaluteListBean>(this) {

                        @Override
                        public void onSucceed(EvaluteListBean result) {
                            // When OnTokenInvalid.doIt returns true the callback ends here,
                            // leaving the list and the refresh layout untouched.
                            if (OnTokenInvalid.doIt(getAttachActivity(), result)) return;

                            if (result.getCode() == 200) {

                                allCount=result.getResult().getTotal();

                                // isLoading is true only during a load-more, so earlier pages are
                                // kept; a first load or a refresh replaces the whole list.
                                if (!mRefreshLayout.isLoading()) {
                                    mData.clear();
                                }

                                mData.addAll(result.getResult().getRecords());
                                mAdapter.setData(mData);
                                setNoData();
                            }
                            // Only a load-more decides the last page; a refresh instead clears the
                            // no-more-data state in onRefresh before fetching.
                            if (mRefreshLayout.isLoading()) {
                                //加载更多时，已加载条数达到总数则没有更多数据
                                mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                                mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                            }
                            // Both are finished because this one callback serves refresh and
                            // load-more alike.
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // A failed load-more gives its page number back so the same page is asked for again.
                            if (mRefreshLayout.isLoading()) pageNumber--;
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                    });}catch (Exception e){

            }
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

    /**
     * {@link OnRefreshLoadMoreListener}
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNumber = 1;
        // Re-enables load-more after an earlier response marked the last page.
        mRefreshLayout.setNoMoreData(false);
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before fetching; onFail lowers it again if the request fails.
        pageNumber++;
        getData();
    }




}
