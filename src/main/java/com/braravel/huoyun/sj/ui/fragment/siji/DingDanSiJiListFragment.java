/*
 * Shows one order-state slice of the driver's order list and keeps it in step with
 * pull-to-refresh, pull-up paging, push events and returns to the screen. getData posts the token,
 * user id, filter, page size and pageNumber. Its callback either replaces mData (refresh or first
 * load) or appends to it (load-more), hands the list to the adapter and swaps between the list and
 * the empty message. pageNumber is the shared paging cursor: refresh, push events, onPause and
 * opening an order reset it to 1, load-more advances it, and a failed load-more steps it back. Row
 * taps open a screen chosen by order state, and the call icon opens a dial dialog.
 */
package com.braravel.huoyun.sj.ui.fragment.siji;

import android.content.Intent;
import android.util.Log;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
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
import com.braravel.huoyun.sj.ui.activity.DaiJieDanActivity;
import com.braravel.huoyun.sj.ui.activity.DingDanXiangQingSiJiActivity;
import com.braravel.huoyun.sj.ui.adapter.DingDanSijiListAdapter;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.braravel.huoyun.sj.utils.MessageEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 订单列表
 */
public final class DingDanSiJiListFragment extends TitleBarFragment<AppActivity>
        implements OnRefreshLoadMoreListener, BaseAdapter.OnChildClickListener, BaseAdapter.OnItemClickListener{

    /**
     * Backing rows for the adapter, kept in the server's page order because load-more only
     * appends.
     */
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();
    private AppCompatTextView txt_nodata;
    private WrapRecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private DingDanSijiListAdapter mAdapter;
    /**
     * 1-based page to request next, with pageSize rows per page.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * Total record count from the last successful response, compared with the adapter size to
     * decide whether this is the last page.
     */
    private int allCount = 0;
    /**
     * Filter sent to the server; it is null for the unfiltered list and stays unset until initData
     * reads it from the arguments.
     */
    private String orderStates;
    public static DingDanSiJiListFragment newInstance() {
        return new DingDanSiJiListFragment(null);
    }
    public static DingDanSiJiListFragment newInstance(String orderStates) {
        return new DingDanSiJiListFragment(orderStates);
    }

    // orderStates is kept in the arguments, so a fragment the system re-creates through the no-arg
    // constructor filters the same way.
    public DingDanSiJiListFragment(String orderStates) {
        Bundle args = new Bundle();
        args.putString("orderStates", orderStates);
        setArguments(args);
    }

    public DingDanSiJiListFragment(){}

    @Override
    protected int getLayoutId() {
        return R.layout.status_fragment;
    }

    @Override
    protected void initView() {
        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("没有运单信息哦！");
        UIUtils.setTextViewDrawable(getContext(),txt_nodata,R.mipmap.common_list_null,172,108,false,true,false,false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // With auto load-more off, the next page is fetched only when the user pulls up past the
        // end.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new DingDanSijiListAdapter(getAttachActivity());
        mAdapter.setOnItemClickListener(this);
        // The call icon and both action labels go to onChildClick; the rest of the row goes to
        // onItemClick.
        mAdapter.setOnChildClickListener(R.id.img_call,this);
        mAdapter.setOnChildClickListener(R.id.txt_caozuo1,this);
        mAdapter.setOnChildClickListener(R.id.txt_caozuo2,this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setEnableOverScrollDrag(true);
    }

    @Override
    protected void initData() {
        orderStates = getArguments().getString("orderStates");
        // First load: pageNumber is 1 and no load-more is running, so the response fills an empty
        // mData.
        getData(0);
    }

    // 页面可见期间接收推送转来的 MessageEvent（PushMessageReceiver 发出）
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent){
        // Only the "yd" message reloads, restarting from page 1.
        if(messageEvent.message.equals("yd")){
            Log.d("PushMessageReceiver","运单刷新了");
            pageNumber = 1;
            getData(0);
        }
    }

    private void getData(int tag){

        // Without the logged-in user info no request is sent, and any running refresh or load-more
        // indicator is left as it is.
        if(AppApplication.info == null){
            toast("网络忙，请重启App重试");
            return;
        }
        // A missing or empty token is sent as the text "null".
        EasyHttp.post(this)
                .api(new GetSiJiDingDanListApi()
                        .setAccessToken(AppApplication.token==null || AppApplication.token.equals("") ?"null":AppApplication.token)
                        .setUserId(AppApplication.info.getId())
                        .setorderStates(orderStates)
                        .setpageSize(pageSize)
                        .setpageNumber(pageNumber))
        .request(new HttpCallback<ResultClassBean>(DingDanSiJiListFragment.this) {
            @Override
            public void onSucceed(ResultClassBean data) {
                // When the token check reports true, the method returns before finishing refresh
                // or load-more.
                if(OnTokenInvalid.doIt(getAttachActivity(),data))
                    return;
                if(data.getCode() == 200 && data.getResult() != null){
                    allCount = data.getResult().getTotal();
                    // isLoading separates a load-more from a refresh or first load. Only a refresh
                    // or first load clears mData, so page N is appended after pages 1 to N-1.
                    if (!mRefreshLayout.isLoading())
                        mData.clear();
                    mData.addAll(data.getResult().getRecords());
                    mAdapter.setData(mData);
                    setNoData();
                }else{
                    // A rejected load-more undoes its pageNumber++. For example, a failed request
                    // for page 3 sets pageNumber back to 2, and the next pull-up asks for page 3
                    // again.
                    if (mRefreshLayout.isLoading() && pageNumber > 1) {
                        pageNumber--;
                    }
                    if(data.getMessage() != null){
                        toast(data.getMessage());
                    }
                    setNoData();
                }
                if (mRefreshLayout.isLoading()){

                    // Example: with a total of 23 and pageSize 10, the third page brings the
                    // adapter to 23 rows; 23 >= 23, so the footer reports no more data.
                    mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                    // 设置是否全部加载完毕
                    mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                }

                // Both indicators are finished whatever the outcome, so neither keeps spinning.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // The same step-back as a rejected response, so the failed page is requested again
                // on the next pull-up.
                if (mRefreshLayout.isLoading() && pageNumber > 1) {
                    pageNumber--;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Only a failure whose text contains CancelException gets this extra toast; other
                // failures get only what super.onFail does.
                if(e.toString().contains("CancelException")){
                    toast("服务器连接异常");
                }
            }
        });


    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        toDetails(position);
    }

    private int currentPosition;

    /**
     * Order state 0 opens DaiJieDanActivity tagged "djd", and any other state opens the detail
     * screen tagged "dd". Both screens receive the row record under "data".
     */
    private void toDetails(int position){
        Intent intent ;
        if(mData.get(position).getOrderState()==0){
            intent = new Intent(getAttachActivity(), DaiJieDanActivity.class);
            intent.putExtra("type","djd");
        }else{
            intent = new Intent(getAttachActivity(), DingDanXiangQingSiJiActivity.class);
            intent.putExtra("type","dd");
        }

        intent.putExtra("data",mData.get(position));
        // Reset so that paging after the return starts again from page 1.
        pageNumber = 1;
        currentPosition = position;
        startActivityForResult(intent,(resultCode, data) -> {

        });
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        if(childView.getId() == R.id.img_call){
           try{
               String mobile;
               String companyName;
               // Business "1" takes the phone and company from the platform info; any other value
               // takes them from the cargo owner info. A null anywhere on this path throws, and
               // the catch only toasts the exception.
               if(mData.get(position).getBusiness().equals("1")){
                   mobile = mData.get(position).getPlatformInfoVo().getCompanyPhone();
                   companyName = mData.get(position).getPlatformInfoVo().getCompanyName();
               }else{
                   mobile = mData.get(position).getCargoOwnerInfoVo().getMobile();
                   companyName = mData.get(position).getCargoOwnerInfoVo().getCompanyName();
               }
               String finalMobile = mobile;
               new MessageDialog.Builder(getAttachActivity()).setTitle(companyName)
                       .setMessage(mobile)
                       .setConfirm("拨打")
                       .setCancel("取消")
                       .setTextColor(R.id.tv_ui_cancel,getResources().getColor(R.color.blue))
                       .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.blue))
                       .setListener(new MessageDialog.OnListener() {
                           @Override
                           public void onConfirm(BaseDialog dialog) {
                               // Confirm dials through ToolUtils, and cancel only dismisses the
                               // dialog.
                               ToolUtils.callPhone(finalMobile,getAttachActivity());
                           }

                           @Override
                           public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                           }
                       }).show();
           }catch(Exception e){
               toast(e.toString());
           }

        }else{
            // Both action labels do the same as tapping the row.
            toDetails(position);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNumber = 1;
        // Clears the no-more-data flag set on the last page, so pull-up works again after a
        // refresh.
        mRefreshLayout.setNoMoreData(false);
        getData(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNumber++;
        getData(0);
    }

    private void setNoData() {

        // The list and the empty message are never shown together; which one appears depends on
        // the adapter's count after the latest setData.
        if (mAdapter.getCount() == 0) {

            mRecyclerView.setVisibility(View.GONE);

            txt_nodata.setVisibility(View.VISIBLE);

        } else {

            mRecyclerView.setVisibility(View.VISIBLE);

            txt_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return refetches from page 1 and replaces the rows, so a later load-more asks for page 2.
        onRefresh(mRefreshLayout);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The cursor goes back to page 1 while the screen is away.
        pageNumber = 1;
    }
}
