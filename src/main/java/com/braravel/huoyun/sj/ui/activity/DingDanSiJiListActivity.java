/*
 * Shows the driver's waybills, filtered by the state codes in the "orderStates" extra, as a paged
 * list with pull-to-refresh and load-more. Every fetch goes through getData, which posts
 * GetSiJiDingDanListApi for the current pageNumber. A load-more response is appended to mData; any
 * other response replaces it. Fetches run on first data load, on every onResume, on each gesture
 * and on each "yd" MessageEvent received while the screen is started.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.GetSiJiDingDanListApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.other.ToolUtils;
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
 * 司机运单列表
 */
public final class DingDanSiJiListActivity extends AppActivity implements OnRefreshLoadMoreListener,
        BaseAdapter.OnChildClickListener ,BaseAdapter.OnItemClickListener{

    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private DingDanSijiListAdapter mAdapter;

    private TitleBar titleBar;

    private AppCompatTextView txt_nodata;

    private int currentPosition;

    /**
     * Raw state filter from the intent, e.g. "4,3". It is sent to the server unchanged and matched
     * exactly to pick the title.
     */
    private String orderStates;

    /**
     * Backing list handed to the adapter. It is cleared before a non-load-more response is added
     * and appended to during load-more.
     */
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();
    /**
     * One-based page to request. Refresh, "yd" events, opening details and onPause reset it to 1;
     * load-more raises it, and a failed load-more lowers it again.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * Total record count reported by the server, compared with the adapter's item count to detect
     * the last page.
     */
    private int allCount = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_yundan_list;
    }

    @Override
    protected void initView() {
        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("没有运单信息哦！");
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null,
                172, 108, false,
                true, false, false);

        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // Load-more starts only from the user's pull gesture, not automatically when the end of
        // the list is reached.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);
        titleBar = findViewById(R.id.title);

        orderStates = getIntent().getStringExtra("orderStates");

        // Titles match the exact extra string. A missing or unlisted value such as "3,4" falls
        // back to the generic title.
        if ("0".equals(orderStates)){
            titleBar.setTitle("待接单");
        }else if ("1".equals(orderStates)){
            titleBar.setTitle("待装货");
        }else if ("2".equals(orderStates)){
            titleBar.setTitle("运输中");
        }else if ("4,3".equals(orderStates)){
            titleBar.setTitle("待审核");
        }else if ("5,6,7".equals(orderStates)){
            titleBar.setTitle("已签收");
        }else if ("-1".equals(orderStates)){
            titleBar.setTitle("已取消");
        }else {
            titleBar.setTitle("运单列表");
        }

        mAdapter = new DingDanSijiListAdapter(this);
        mAdapter.setOnItemClickListener(this);

        // Only img_call opens the dial dialog. Clicks on either action button fall through to the
        // same detail navigation as an item tap.
        mAdapter.setOnChildClickListener(R.id.img_call,this); // 打电话
        mAdapter.setOnChildClickListener(R.id.txt_caozuo1,this); // 按钮1
        mAdapter.setOnChildClickListener(R.id.txt_caozuo2,this); // 按钮2


        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setEnableOverScrollDrag(true); // 滑动到底部会有弹性效果
    }

    @Override
    protected void initData() {
        getData(0);
    }

    @Override
    protected void onResume() {
        // onPause sets pageNumber to 1, so returning to this screen reloads the first page and
        // replaces whatever pages were loaded before.
        super.onResume();
        //刷新运单列表
        getData(0);
    }

    // 页面可见期间接收推送转来的 MessageEvent（PushMessageReceiver 发出）
    @Override
    protected void onStart() {
        super.onStart();
        // Registration in onStart is paired with unregistration in onStop, so events arrive only
        // while the screen is started, and each registration is undone before the next onStart.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        // A "yd" event refetches from page 1 and replaces the list.
        if (event.message.equals("yd")){
            Log.d("PushMessageReceiver","运单刷新了");
            pageNumber = 1;
            getData(0);
        }
    }

    private void getData(int state){
        // The user id comes from AppApplication.info, so without it no request is sent.
        if (AppApplication.info == null) {
            toast("网络忙，请重启App重试");
            return;
        }
        // A null or empty token is sent as the literal string "null".
        EasyHttp.post(this)
                .api(new GetSiJiDingDanListApi()
                        .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                        .setUserId(AppApplication.info.getId())
                        .setorderStates(orderStates)
                        .setpageSize(pageSize)
                        .setpageNumber(pageNumber))
                .request(new HttpCallback<ResultClassBean>(this) {

                    @Override
                    public void onSucceed(ResultClassBean result) {
                        // When OnTokenInvalid.doIt returns true for this result, the list, paging
                        // and refresh state are left untouched.
                        if (OnTokenInvalid.doIt(DingDanSiJiListActivity.this,result)){return;}
                        if (result.getCode() == 200 && result.getResult() != null) {

                            allCount = result.getResult().getTotal();
                            // Load-more appends and anything else replaces. For example, page 1
                            // gives 10 records, then pulling up loads page 2 and adds 10 more, for
                            // 20 in total.
                            if (!mRefreshLayout.isLoading()) {
                                mData.clear();
                            }
                            mData.addAll(result.getResult().getRecords());
                            mAdapter.setData(mData);
                            setNoData();
                        }else {
                            // Undoes the page increment of a rejected load-more, so after page 3
                            // fails the next pull asks for page 3 again.
                            if (mRefreshLayout.isLoading() && pageNumber > 1) {
                                pageNumber--;
                            }
                            if (result.getMessage() != null)toast(result.getMessage());
                            setNoData();
                        }
                        // With allCount 23 and pages of 10, page 3 brings the item count to 23.
                        // Since 23 >= 23, it is marked as the last page and the footer shows no
                        // more data.
                        if (mRefreshLayout.isLoading()) {
                            // 如果加载的数量达到了总数量，就提示已经没有更多数据了
                            mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                            mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                        }
                        // Both are finished because the callback does not track whether a refresh
                        // or a load-more started the request.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (mRefreshLayout.isLoading() && pageNumber > 1) {
                            pageNumber--;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Only a cancellation adds this toast; other errors are left to the base
                        // callback's handling.
                        if (e.toString().contains("CancelException")) {
                            toast("服务器连接异常");
                        }
                    }
                });
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        toDetails(position);
    }

    //不同状态进不同的详情activity
    private void toDetails(int position){
        Intent intent;
        // Orders in state 0 open DaiJieDanActivity with type "djd"; every other state opens
        // DingDanXiangQingSiJiActivity with type "dd". Both receive the record as "data".
        if (mData.get(position).getOrderState() == 0){
            intent = new Intent(this, DaiJieDanActivity.class);
            intent.putExtra("type", "djd");
        }else {
            intent = new Intent(this, DingDanXiangQingSiJiActivity.class);
            intent.putExtra("type", "dd");
        }
        intent.putExtra("data",mData.get(position));
        pageNumber = 1;
        currentPosition = position;
        // The result callback ignores the returned data. The list is reloaded from page 1 through
        // onResume when this screen comes back.
        startActivityForResult(intent,(requestCode,data) -> {});
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        if (childView.getId() == R.id.img_call) {

            try {
                String mobile,title;
                // Business "1" shows the platform's company phone and name; any other value shows
                // the cargo owner's. An exception here, such as a null business value or a missing
                // info object, is caught and shown as a toast.
                if (mData.get(position).getBusiness().equals("1")){
                    mobile = mData.get(position).getPlatformInfoVo().getCompanyPhone();
                    title = mData.get(position).getPlatformInfoVo().getCompanyName();
                }else {
                    mobile = mData.get(position).getCargoOwnerInfoVo().getMobile();
                    title = mData.get(position).getCargoOwnerInfoVo().getCompanyName();
                }
                new MessageDialog.Builder(this)
                        // 标题可以不用填写
                        .setTitle(title)
                        // 内容必须要填写
                        .setMessage(mobile)
                        // 确定按钮文本
                        .setConfirm("拨打")
                        // 设置 null 表示不显示取消按钮
                        .setCancel("取消")
                        .setTextColor(R.id.tv_ui_cancel,getResources().getColor(R.color.blue))
                        .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.blue))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                ToolUtils.callPhone(mobile,DingDanSiJiListActivity.this);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } catch (Exception e) {
                toast(e.toString());
            }

        } else {
            toDetails(position);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the no-more-data flag lets load-more work again after an earlier run reached
        // the last page.
        pageNumber = 1;
        mRefreshLayout.setNoMoreData(false);
        getData(0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so getData asks for the next page; a failure rolls it
        // back.
        pageNumber++;
        getData(0);
    }

    private void setNoData(){
        // Swaps the list for the empty-state text whenever the adapter holds no items, after both
        // accepted and rejected responses.
        if (mAdapter.getCount()==0){
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        }else {
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pageNumber = 1;
    }
}
