/*
 * Shows a pull-to-refresh, paged list of order records fetched with a GetEntrustedList request
 * whose area, source and status filters are all sent empty. A refresh resets pageNumber to 1 and
 * replaces mData. A pull-up raises pageNumber and appends instead; getData's success callback
 * tells the two apart by whether the refresh layout is still loading. The total reported by the
 * server, kept in allCount, decides when no further pages are offered. Tapping a row opens one of
 * two screens chosen by the record's order state, and a result code of 6 from either screen
 * triggers a refresh.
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
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.app.TitleBarFragment;
import com.braravel.huoyun.sj.http.request.GetEntrustedList;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.ui.activity.DaiJieDanActivity;
import com.braravel.huoyun.sj.ui.activity.DingDanXiangQingSiJiActivity;
import com.braravel.huoyun.sj.ui.activity.huozhu.MainActivity;
import com.braravel.huoyun.sj.ui.adapter.OrderHuoZhuAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public final class OrderHuoZhuFragment extends TitleBarFragment<MainActivity> implements OnRefreshLoadMoreListener,
        BaseAdapter.OnChildClickListener, BaseAdapter.OnItemClickListener {
    private SmartRefreshLayout mRefreshLayout;

    private WrapRecyclerView mRecyclerView;

    private OrderHuoZhuAdapter mAdapter;


    //无数据提示
    private AppCompatTextView txt_nodata;

    /**
     * Rows shown by the adapter and read by position in toDetails; emptied when a refresh result
     * arrives and extended by each load-more result.
     */
    private  List<ResultClassBean.Result.Records> mData = new ArrayList<>();

    private String orderStates;


    /**
     * 1-based page asked for next; onLoadMore raises it before the request and onFail lowers it
     * again when that pull-up fails.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * Record total from the last successful response, compared with the adapter's item count to
     * detect the last page.
     */
    private int allCount = 0;

    public static OrderHuoZhuFragment newInstance() {
        return new OrderHuoZhuFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_huozhu_fragment;
    }

    @Override
    protected void initView() {
        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("没有订单信息哦！");
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // With auto load-more off, further pages are requested only when the user pulls up.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new OrderHuoZhuAdapter(getAttachActivity());
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setEnableOverScrollDrag(true);//启动越界拖动功能
    }

    @Override
    protected void initData() {
        getData();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
    }

    /**
     * Requests page pageNumber and merges the response into mData; the refresh layout's loading
     * state at callback time decides between appending and replacing.
     */
    private void getData() {
        try {
            // Without the application-level info object no request is sent and only a toast is
            // shown.
            if (AppApplication.info == null) {
                toast("网络忙，请重启App重试");
                return;
            }
            // A missing or empty token is sent as the literal text "null".
            String token = (AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null";
            EasyHttp.post(this).api(new GetEntrustedList()
                    .setAccessToken(token)
                    .setbeginAreaCode("")
                    .setendAreaCode("")
                    .setentrustedSource("")
                    .setstatus("")
                    .setpageSize(pageSize)
                    .setpageNumber(pageNumber)
            ).request(new HttpCallback<ResultClassBean>(this) {
                @Override
                public void onSucceed(ResultClassBean data) {
                    if (OnTokenInvalid.doIt(getAttachActivity(), data)) {
                        return;
                    }
                    // Only a 200 code with a non-null result changes the list; otherwise the
                    // server message, if any, is toasted and the empty view is re-evaluated over
                    // the rows already held.
                    if (data.getCode() == 200 && data.getResult() != null) {
                        allCount = data.getResult().getTotal();
                        // While loading, this response answers a pull-up and is appended;
                        // otherwise it is a first load or refresh and replaces the old rows.
                        if (!mRefreshLayout.isLoading()) {
                            mData.clear();
                        }
                        mData.addAll(data.getResult().getRecords());
                        mAdapter.setData(mData);
                        setNoData();
                    } else {
                        if (data.getMessage() != null) {
                            toast(data.getMessage());
                        }
                        setNoData();
                    }
                    // Example: with pageSize 10 and a total of 23, the second pull-up brings the
                    // adapter to 23 items, 23 >= 23, so the footer switches to no more data.
                    if (mRefreshLayout.isLoading()) {
                        mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                        mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                    }
                    // Both finish calls are made because the callback does not record which
                    // gesture started the request.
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
                    // Matching is on the exception's text rather than its type, so any exception
                    // whose string contains that name gets the connection toast.
                    if (e.toString().contains("CancelException")) {
                        toast("服务器连接异常");
                    }
                }

            });
        } catch (Exception e) {
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts the base class's status-bar setting for this fragment.
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        toDetails(position);
    }

    private void toDetails(int position) {
        Intent in;
        // State 0 opens DaiJieDanActivity tagged "djd"; any other state opens
        // DingDanXiangQingSiJiActivity tagged "dd"; both receive the whole record as "data".
        if (mData.get(position).getOrderState() == 0) {
            in = new Intent(getAttachActivity(), DaiJieDanActivity.class);
            in.putExtra("type", "djd");
        } else {
            in = new Intent(getAttachActivity(), DingDanXiangQingSiJiActivity.class);
            in.putExtra("type", "dd");
        }
        in.putExtra("data",mData.get(position));
        startActivityForResult(in, (resultCode, data) -> {
            // A result code of 6 from either screen reloads the list from the first page.
            if (resultCode == 6) {
                onRefresh(mRefreshLayout);
            }
        });
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber += 1;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the no-more-data flag lets pull-up work again after an earlier last page.
        pageNumber = 1;
        mRefreshLayout.setNoMoreData(false);
        getData();
    }

    /**
     * Shows the empty-state text in place of the list when the adapter holds no rows.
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
}
