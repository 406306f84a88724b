/*
 * Lists the driver's waybills filtered by an order-state string, loading them a page at a time
 * with pull-down refresh and pull-up load-more, and opens a detail screen for a tapped row or
 * action. orderStates comes from the fragment arguments, while the GetOrderNo listener is passed
 * to the constructor or, after re-creation, taken from the host activity. The adapter reports an
 * order number and state through the OrderNo interface, and this fragment forwards them unchanged
 * to GetOrderNo. getData(0) serves the first load, refresh and load-more, and getData(1) reloads
 * after a detail screen returns result code 6. Both modes share pageNumber, mData and allCount
 * with the gesture handlers.
 */
package com.braravel.huoyun.sj.ui.fragment.siji;

import android.content.Intent;
import android.os.Bundle;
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
import com.braravel.huoyun.sj.http.request.GetSiJiDingDanListApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.activity.DingDanXiangQingSiJiActivity;
import com.braravel.huoyun.sj.ui.activity.siji.SiJiJieDanActivity;
import com.braravel.huoyun.sj.ui.adapter.CorrelationOrderjiListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 相关运单
 */
public final class CorrelationOrderListFragment extends TitleBarFragment<AppActivity>
        implements OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener, BaseAdapter.OnChildClickListener,
        CorrelationOrderjiListAdapter.OrderNo{

    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private AppCompatTextView txt_nodata;
    private CorrelationOrderjiListAdapter mAdapter;
    /**
     * Rows of all loaded pages; the positions passed to the click handlers index straight into it.
     */
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();
    private int pageNumber=1;//页数
    private int pageSize=10;//条数
    /**
     * Total from the last successful response, compared with the adapter's item count after each
     * pull-up.
     */
    private int allCount=0;//总条数

    /**
     * Sent as-is with every request; it stays null when the fragment was made without arguments.
     */
    private String orderStates;

    /**
     * Used by newInstance(); it sets neither arguments nor a listener, so initData skips its
     * arguments branch.
     */
    public CorrelationOrderListFragment(Object unused) {
    }

    @Override//内容页传值过来
    public void sendOrderNo(String orderNo, int orderState) {
        getOrderNo.orderNo(orderNo, orderState);
    }

    //写一个接口回调
    public interface GetOrderNo {
        void orderNo(String orderNo, int orderState);
    }

    public GetOrderNo getOrderNo;

    public static CorrelationOrderListFragment newInstance() {
        return new CorrelationOrderListFragment(null);
    }

    /**
     * Stores the filter in the arguments and the listener in the field.
     */
    public static CorrelationOrderListFragment newInstance(String orderStates,GetOrderNo getOrderNo) {
        return new CorrelationOrderListFragment(orderStates,getOrderNo);
    }

    public CorrelationOrderListFragment() {
    }

    // orderStates is kept in the arguments, so a fragment the system re-creates filters the same way.
    public CorrelationOrderListFragment(String orderStates,GetOrderNo getOrderNo) {
        Bundle args = new Bundle();
        args.putString("orderStates", orderStates);
        setArguments(args);
        // The listener lives only in this field, not in the arguments, so a re-created fragment
        // gets it back in initData.
        this.getOrderNo = getOrderNo;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.status_fragment;
    }

    @Override
    protected void initView() {
        txt_nodata = (AppCompatTextView) findViewById(R.id.txt_nodata);
        txt_nodata.setText("没有运单信息哦！");
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        mRefreshLayout.setEnableAutoLoadMore(false);//禁止自动加载更多   手动上拉才能加载数据
        mRecyclerView = findViewById(R.id.rv_status_list);
        // 创建适配器并指定布局
        mAdapter = new CorrelationOrderjiListAdapter(getAttachActivity(),this);
        mAdapter.setOnItemClickListener(this);
        // img_call dials a number, while txt_caozuo1 and txt_caozuo2 open the same detail screen
        // as tapping the row.
        mAdapter.setOnChildClickListener(R.id.img_call, this);
        mAdapter.setOnChildClickListener(R.id.txt_caozuo1,this);
        mAdapter.setOnChildClickListener(R.id.txt_caozuo2, this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // A fragment the system re-created has its filter in the arguments and no listener; the
        // screen that shows it is the one that made it.
        if (getArguments() != null) {
            orderStates = getArguments().getString("orderStates");
            // The cast throws ClassCastException if the host activity does not implement
            // GetOrderNo.
            if (getOrderNo == null) getOrderNo = (GetOrderNo) getAttachActivity();
        }
        // Starts with whatever pageNumber holds, which is 1 for a new fragment.
        getData(0);
    }

    /**
     * Both modes send the same request. Mode 0 also shows the server message and the empty state
     * on a non-200 or null result, and steps the page back on failure. Mode 1 replaces onStart and
     * onEnd with empty bodies.
     */
    private void getData(int mode) {
        if (mode==0) {
            // Stops with a toast because the user id is read from AppApplication.info.
            if (AppApplication.info == null) {
                toast("网络忙，请重启App重试");
                return;
            }
            EasyHttp.post(this)
                    .api(new GetSiJiDingDanListApi()
                            .setAccessToken(AppApplication.token!=null && !AppApplication.token.equals("")?AppApplication.token:"null")
                            .setUserId(AppApplication.info.getId())
                            .setorderStates(orderStates)
                            .setpageSize(pageSize)
                            .setpageNumber(pageNumber)
                    ).request(new HttpCallback<ResultClassBean>(this) {
                @Override
                public void onSucceed(ResultClassBean result) {
                    if (OnTokenInvalid.doIt(getAttachActivity(), result)) {
                        return;
                    }
                    if (result.getCode() == 200 && result.getResult() != null) {
                        // isLoading() is true only during a pull-up, so a refresh replaces the
                        // rows and a load-more appends: 10 rows plus a page of 10 gives 20.
                        allCount = result.getResult().getTotal();
                        if (!mRefreshLayout.isLoading())
                            mData.clear();
                        mData.addAll(result.getResult().getRecords());
                        mAdapter.setData(mData);
                        setNoData();
                    } else {
                        // The current rows are kept; only the message and the empty-state check
                        // run.
                        if (result.getMessage() != null) {
                            toast(result.getMessage());
                        }
                        setNoData();
                    }
                    if (mRefreshLayout.isLoading()) {
                        // With allCount 23 and pageSize 10, page 3 brings the count to 23, so 23
                        // >= 23 marks the last page and blocks further pulls.
                        mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                        mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                    }
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    // A failed load-more returns its page number so the next pull asks for the
                    // same page again.
                    if (mRefreshLayout.isLoading()) {
                        pageNumber--;
                    }
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            });
        }else {
            if (AppApplication.info == null) {
                toast("网络忙，请重启App重试");
                return;
            }
            // Same request as mode 0, made with the pageNumber that the caller reset to 1.
            EasyHttp.post(this)
                    .api(new GetSiJiDingDanListApi()
                            .setAccessToken(AppApplication.token!=null && !AppApplication.token.equals("")?AppApplication.token:"null")
                            .setUserId(AppApplication.info.getId())
                            .setorderStates(orderStates)
                            .setpageSize(pageSize)
                            .setpageNumber(pageNumber)
                    ).request(new HttpCallback<ResultClassBean>(this) {
                @Override
                public void onSucceed(ResultClassBean result) {
                    if (OnTokenInvalid.doIt(getAttachActivity(), result)) {
                        return;
                    }
                    // Unless a pull-up is running at the same time, a 200 reply here replaces all
                    // rows.
                    if (result.getCode() == 200) {
                        allCount = result.getResult().getTotal();
                        if (!mRefreshLayout.isLoading())
                            mData.clear();
                        mData.addAll(result.getResult().getRecords());
                        mAdapter.setData(mData);
                        setNoData();
                    }
                    if (mRefreshLayout.isLoading()) {
                        mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                        mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                    }
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }

                // The empty overrides run nothing at request start or end, in place of
                // HttpCallback's own onStart and onEnd.
                @Override
                public void onStart(Call call) {

                }
                @Override
                public void onEnd(Call call) {

                }
            });
        }
    }

    /**
     * recyclerView 单击事件
     */
    @Override
    public void onItemClick(@NonNull RecyclerView recyclerView, @NonNull View itemView, int position) {
        // Row taps and action-text taps share toDetails, so both open the same screen for a given
        // order.
        toDetails(position);
    }

    private void toDetails(int position) {
        Intent intent;
        // Order state 0 opens SiJiJieDanActivity; every other state opens
        // DingDanXiangQingSiJiActivity.
        if (mData.get(position).getOrderState()==0){
            intent = new Intent(getAttachActivity(), SiJiJieDanActivity.class);
        }else {
            intent = new Intent(getAttachActivity(), DingDanXiangQingSiJiActivity.class);
        }
        // Both screens get the row's record under "data" and the marker "dd" under "type".
        intent.putExtra("data", mData.get(position));
        intent.putExtra("type", "dd");
        // The lambda receives the result code when the opened screen finishes.
        startActivityForResult(intent, (resultCode, data) ->{
            // Result code 6 reloads through mode 1, starting again at page 1.
            if (resultCode==6){
                pageNumber=1;
                mRefreshLayout.setNoMoreData(false);
                getData(1);
            }
        });
    }

    /**
     * recyclerView 中的view的单击事件
     */
    @Override
    public void onChildClick(@NonNull RecyclerView recyclerView, @NonNull View childView, int position) {
        if (childView.getId() == R.id.img_call) {
            // Dials the row's extract phone; any other registered child id falls through to the
            // detail screen.
            ToolUtils.callPhone(mData.get(position).getExtractPhone(), getAttachActivity());
        } else {
            toDetails(position);
        }
    }

    /**
     * {@link OnRefreshLoadMoreListener}
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNumber=1;
        // Clears the last-page flag so pull-up works again after a refresh.
        mRefreshLayout.setNoMoreData(false);
        getData(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; mode 0's onFail lowers it back if this load-more fails.
        pageNumber++;
        getData(0);
    }

    /**
     * Every mode 0 response past the token check calls this, including error replies, so an error
     * on an empty list still shows the empty text.
     */
    private void setNoData() {
        if (mAdapter.getCount()==0){
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        }else {
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }

}
