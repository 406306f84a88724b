/*
 * Lists the driver's complaint records in pages with pull-to-refresh and pull-up load-more, and
 * reloads page one each time the fragment resumes. onRefresh, onLoadMore and onResume set the
 * shared pageNumber before getData sends a GET request. The callback replaces mData on a refresh
 * or first load and appends to it during a load-more. The last page is detected when a page
 * returns fewer than pageSize records rather than by a total count. Tapping a row opens
 * OrderDetailsActivity with that record's identifiers.
 */
package com.braravel.huoyun.sj.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.braravel.huoyun.sj.http.request.GetMsgComplaintList;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ZiXunFanKuiBean;
import com.braravel.huoyun.sj.ui.activity.OrderDetailsActivity;
import com.braravel.huoyun.sj.ui.adapter.ZiXunFanKuiFragmentAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 各种状态的列表
 */
public final class YiChangTouSuFragment extends TitleBarFragment<AppActivity>
        implements  OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener, BaseAdapter.OnChildClickListener  {

    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private AppCompatTextView txt_nodata;

    /**
     * Takes no status, so every instance requests the same complaint list.
     */
    public static YiChangTouSuFragment newInstance() {
        return new YiChangTouSuFragment();
    }



    private ZiXunFanKuiFragmentAdapter mAdapter;
    /**
     * Filled page by page and handed whole to the adapter, so click positions index it directly.
     */
    private List<ZiXunFanKuiBean.result.Content> mData = new ArrayList<>();

    /**
     * One-based page index that getData reads; refresh and resume reset it to 1, and load-more
     * raises it by one before the request.
     */
    private int pageNumber=1;
    private int pageSize=15;
    private int allCount=0;

    @Override
    protected int getLayoutId() {
        return R.layout.status_fragment;
    }


    @Override
    protected void initView() {
        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("暂无投诉问题");
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new ZiXunFanKuiFragmentAdapter(getAttachActivity());
        mAdapter.setFlag(1);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnChildClickListener(R.id.siji_call,this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Sends one GET request for the current pageNumber and pageSize, so callers set pageNumber
     * first; a missing or empty token is sent as the text "null".
     */
    public void getData() {

            EasyHttp.get(this)
                    .api(new GetMsgComplaintList()
                            .setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null")
                            .setpageSize(pageSize)
                            .setpageNumber(pageNumber))


                    .request(new HttpCallback<ZiXunFanKuiBean>(this) {

                        @Override
                        public void onSucceed(ZiXunFanKuiBean result) {
                            // A true result from OnTokenInvalid.doIt stops the callback before the
                            // list or the refresh layout changes.
                            if (OnTokenInvalid.doIt(getAttachActivity(), result)) return;

                            if (result.getCode() == 200) {

                                // During a load-more earlier pages stay; any other response
                                // replaces the list.
                                if (!mRefreshLayout.isLoading()) {
                                    mData.clear();
                                }

                                mData.addAll(result.getResult().getContent());
                                mAdapter.setData(mData);
                                setNoData();
                            }
                            if (mRefreshLayout.isLoading()) {
                                //加载更多时，返回条数不足一页则没有更多数据
                                 mAdapter.setLastPage(result.getCode() == 200 && result.getResult().getContent().size() < pageSize);
                                mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                            }
                            // Both are finished since this callback serves refresh and load-more
                            // alike.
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
        // Every extra comes from the tapped record, and the details page is opened without waiting
        // for a result; the list is reloaded through onResume on return instead.
        Intent it = new Intent(getAttachActivity(), OrderDetailsActivity.class);
        it.putExtra("id", mData.get(position).getId());
        it.putExtra("status", mData.get(position).getHandleState());
        it.putExtra("describes", mData.get(position).getProblemType());
        it.putExtra("consultingNo", mData.get(position).getConsultingNo());
        it.putExtra("orderId",mData.get(position).getOrderId()); //订单ID
        it.putExtra("orderNo",mData.get(position).getOrderNo()); //订单编号
        it.putExtra("level",mData.get(position).getLevel()); //投诉等级
        it.putExtra("type","yichang");
        startActivity(it);
    }

    /**
     * {@link OnRefreshLoadMoreListener}
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNumber = 1;
        // Re-enables load-more after an earlier last page.
        mRefreshLayout.setNoMoreData(false);
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before fetching, so getData asks for the next page.
        pageNumber++;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
           // On each resume, including the return from the details page, page one is reloaded and
           // the no-more-data state is cleared.
           pageNumber = 1;
            mRefreshLayout.setNoMoreData(false);
        getData();
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {

    }
}
