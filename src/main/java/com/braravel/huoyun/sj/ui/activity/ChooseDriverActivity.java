/*
 * Shows a paged list of drivers and hands the picked one back to the caller. getData posts
 * GetFreeJoinDriverVoApi with pageNumber and pageSize; onRefresh restarts at page 1 and onLoadMore
 * moves to the next page, and the reply either replaces or extends driverData depending on whether
 * the layout is loading more. The choose button returns the driver's id, name, vehicle number and
 * approved load with result code 777 and closes the screen; the call button shows the driver's
 * phone in a dialog before dialing.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.View;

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
import com.braravel.huoyun.sj.http.request.GetFreeJoinDriverVoApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.adapter.ChooseDriverAdapter;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择司机
 */
public class ChooseDriverActivity extends AppActivity
        implements OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener, BaseAdapter.OnChildClickListener {

    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private ChooseDriverAdapter mAdapter;
    private AppCompatTextView txt_nodata;
    /**
     * One-based page sent with each request; onLoadMore raises it before fetching and onFail
     * lowers it again if that load-more fails.
     */
    private int pageNumber = 1;
    private int pageSize = 15;
    /**
     * Total from the last successful reply, compared with the adapter's item count to decide
     * whether more pages remain.
     */
    private int allCount = 0;
    /**
     * Accumulates pages in request order; adapter positions index straight into it.
     */
    private List<ResultClassBean.Result.Records> driverData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.choosedriver_activity;
    }

    @Override
    protected void initView() {
        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("暂时没有司机哦！");
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // Load-more fires only on an explicit pull-up, not when scrolling reaches the end.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new ChooseDriverAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnChildClickListener(R.id.img_call, this);
        // The call icon and choose button both report child clicks, and onChildClick tells them
        // apart by view id.
        mAdapter.setOnChildClickListener(R.id.tv_choose, this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }


    private void getData() {

            try {
                EasyHttp.post(this)
                        .api(new GetFreeJoinDriverVoApi()
                                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                .setpageSize(pageSize)
                                .setpageNumber(pageNumber)
                        ).request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean bean) {
                        if (OnTokenInvalid.doIt(ChooseDriverActivity.this, bean)) return;
                        if (bean.getCode() == 200) {
                            // When the code is not 200, allCount and the list keep their old
                            // values.
                            allCount = bean.getResult().getTotalElements();
                            //接在后面
                            if (!mRefreshLayout.isLoading()) {//刷新
                                driverData.clear();
                            }
                            driverData.addAll(bean.getResult().getRecords());
                            mAdapter.setData(driverData);
                            setNoData();
                        }
                        if (mRefreshLayout.isLoading()) {
                            // Checked only after a load-more, e.g. with allCount 20, a second page
                            // that brings the count to 20 gives 20 >= 20, marks the last page and
                            // disables further pull-ups.
                            mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                            mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Undoes the page step of a failed load-more so the next pull-up asks for
                        // the same page again; a failed refresh leaves page 1.
                        if (mRefreshLayout.isLoading() && pageNumber > 1) {
                            pageNumber--;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        if (e.toString().contains("CancelException")) {
                            toast("服务器连接异常");
                        }
                    }
                });
            } catch (Exception e) {
                // An exception while building or sending the request is only logged, and the
                // indicators are not stopped.
                e.printStackTrace();
            }

    }

    /**
     * Row taps do nothing; a driver is picked only through the choose button.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }

    private void setNoData() {
        // An empty list hides the RecyclerView and shows the no-driver hint; any rows restore it.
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
        // Page 1 plus a non-loading state makes the reply clear the list before adding.
        pageNumber = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber++;
        getData();
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, final int position) {
        // After setResult and finish, execution still reaches the call-icon check below, which
        // does not match this view id.
        if (childView.getId() == R.id.tv_choose) {
            Intent intent = new Intent(this, DaiJieDanActivity.class);
            intent.putExtra("id", driverData.get(position).getDriverId());
            intent.putExtra("name", driverData.get(position).getDriverName());
            intent.putExtra("num", driverData.get(position).getVehicleNum());
            intent.putExtra("approvedLoad", driverData.get(position).getApprovedLoad());
            // Result code 777 carries the four extras back to the activity that started this one.
            setResult(777, intent);
            finish();
        }
        try {
            // The call action applies only to clicks from this screen's own list.
            if (recyclerView == mRecyclerView && childView.getId() == R.id.img_call) {//点击拨打电话
                final String phone = driverData.get(position).getDriverPhone();
                // A null phone shows the toast instead of the dialog; any exception in this block,
                // such as a position outside driverData, shows the same toast through the catch.
                if (phone != null) {
                    new MessageDialog.Builder(this)
                            .setTitle("拨打电话")
                            .setMessage(phone)
                            .setConfirm("拨打")
                            .setCancel("取消")
                            .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.blue))
                            .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.blue))
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    ToolUtils.callPhone(phone, ChooseDriverActivity.this);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    // Cancel closes the dialog without dialing.
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    toast("未获取到手机号");
                }
            }
        } catch (Exception e) {
            toast("未获取到手机号");
        }
    }
}
