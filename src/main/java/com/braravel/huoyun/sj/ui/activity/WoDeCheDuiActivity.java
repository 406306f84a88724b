/*
 * Lists the user's fleets page by page, 15 records per request, in a pull-to-refresh list.
 * onRefresh resets to page 1 and the response replaces the list. onLoadMore advances the page and
 * the response is appended. The fields pageNumber, allCount and mData carry the paging state
 * between calls. Tapping a row opens the fleet's member screen with its groupId, the call button
 * on a row dials that row's driver phone, and an empty result swaps the list for a placeholder
 * message.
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
import com.braravel.huoyun.sj.http.request.GetWoDeCheDuiApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.adapter.WDCheDuiAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的车队
 */
public final class WoDeCheDuiActivity extends AppActivity implements OnRefreshLoadMoreListener,
        BaseAdapter.OnItemClickListener, BaseAdapter.OnChildClickListener {

    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private AppCompatTextView txt_nodata;
    private WDCheDuiAdapter mAdapter;

    /**
     * pageNumber is 1-based; it is moved before each request and stepped back if a load-more
     * fails.
     */
    private int pageNumber = 1;
    private int pageSize = 15;
    /**
     * Total record count reported by the server, used to decide when the last page has been
     * reached.
     */
    private int allCount = 0;
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity;
    }

    @Override
    protected void initView() {
        txt_nodata = (AppCompatTextView) findViewById(R.id.txt_nodata);

        setTitle("我的车队");
        txt_nodata.setText("您还没有车队！");
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null,
                172, 108,
                false, true, false, false);

        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // Auto load-more is off, so a further page is fetched only when the user pulls up.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);

        mAdapter = new WDCheDuiAdapter(this);
        mAdapter.setOnItemClickListener(this);
        // Only the txt_call view inside each row raises onChildClick.
        mAdapter.setOnChildClickListener(R.id.txt_call, this);

        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        EasyHttp.post(this)
                .api(new GetWoDeCheDuiApi()
                        .setAccessToken((AppApplication.token != null && !AppApplication.token.equals(""))
                                ? AppApplication.token : "null")
                        .setUserId(AppApplication.info.getId())
                        .setpageSize(pageSize)
                        .setpageNumber(pageNumber))
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean bean) {
                        if (OnTokenInvalid.doIt(WoDeCheDuiActivity.this, bean)) {
                            return;
                        }

                        if (bean.getCode() == 200) {
                            allCount = bean.getResult().getTotal();
                            // The refresh layout's loading state tells the two cases apart: a
                            // refresh clears the old rows, while a load-more keeps them and
                            // appends the new page.
                            if (!mRefreshLayout.isLoading()) {
                                mData.clear();
                            }
                            mData.addAll(bean.getResult().getRecords());
                            mAdapter.setData(mData);
                            setNoData();
                        } else {
                            if (bean.getMessage() != null) {
                                toast(bean.getMessage());
                            }
                        }

                        if (mRefreshLayout.isLoading()) {
                            // Marks the last page once the shown rows reach the server total. With
                            // 32 records, pages of 15 give 15, then 30, then 32 rows, and the
                            // third load sets no-more-data.
                            mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                            mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                        }

                        // Both finishers are called so that whichever gesture started the request
                        // ends its spinner; onFail runs the same pair.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Undoing the increment from onLoadMore means the next pull-up asks for
                        // the same page again, while a failed refresh stays at page 1.
                        if (mRefreshLayout.isLoading() && pageNumber > 1) {
                            pageNumber -= 1;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Only failures whose text names CancelException get the connection-error
                        // toast here.
                        if (e.toString().contains("CancelException")) {
                            toast("服务器连接异常");
                        }
                    }
                });
    }

    private void setNoData() {
        // Visibility follows the adapter count after each successful load, so a refresh that
        // returns no records shows the placeholder.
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
        pageNumber += 1;
        getData();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(this, WoDeCheDuiChengYuanActivity.class);
        // Reads from mData, the list last handed to the adapter, so positions line up with the
        // displayed rows.
        intent.putExtra("groupId", mData.get(position).getGroupId());
        startActivity(intent);
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        /**
         * 拨打电话
         */
        ToolUtils.callPhone(mAdapter.getItem(position).getDriverPhone(), this);
    }
}
