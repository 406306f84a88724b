package com.braravel.huoyun.sj.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.app.TitleBarFragment;
import com.braravel.huoyun.sj.http.request.ActualCarrierRelieveVehicleApi;
import com.braravel.huoyun.sj.http.request.DriverSignoutApi;
import com.braravel.huoyun.sj.http.request.ExamineApproveApi;
import com.braravel.huoyun.sj.http.request.GetApplyJoinDriverVoApi;
import com.braravel.huoyun.sj.http.response.DriverListBean;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.activity.CarListActivity;
import com.braravel.huoyun.sj.ui.adapter.DriverManagerAdapter;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 司机列表
 */
public class DriverManagerFragment extends TitleBarFragment<AppActivity>
        implements OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener, BaseAdapter.OnChildClickListener {

    /**
     * The status is sent unchanged as the driver-state filter of every list request this fragment
     * makes.
     */
    public static DriverManagerFragment newInstance(int status) {
        return new DriverManagerFragment(status);
    }

    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private AppCompatTextView  txt_nodata;

    private DriverManagerAdapter mAdapter;

    public DriverManagerFragment() {
    }

    // status is kept in the arguments, so a fragment the system re-creates asks for the same drivers.
    public DriverManagerFragment(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        setArguments(args);
    }

    /**
     * Page numbers start at 1. onRefresh resets the page to 1, and onLoadMore raises it before
     * each request.
     */
    private int      pageNumber = 1;
    private int      pageSize   = 15;
    private int      allCount   = 0;
    private int      status;

    private List<DriverListBean.Result> driverlist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.status_fragment;
    }

    @Override
    protected void initView() {
        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("暂时没有司机信息哦！");
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // Turning auto load-more off means the next page is fetched only when the user pulls up.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);

        mAdapter = new DriverManagerAdapter(getContext());
        mAdapter.setOnItemClickListener(this);
        // The three buttons share one click handler, onChildClick, which branches on the view id.
        mAdapter.setOnChildClickListener(R.id.tv_consent, this);
        mAdapter.setOnChildClickListener(R.id.tv_refuse, this);
        mAdapter.setOnChildClickListener(R.id.call, this);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        status = getArguments().getInt("status");
        getData();
    }

    private void getData() {
        // When the token is null or empty, the literal string "null" is sent instead. This same
        // fallback is repeated in every request below.
        EasyHttp.post(this).api(new GetApplyJoinDriverVoApi()
                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                .setdriverState(status + "")
                .setpageSize(pageSize)
                .setpageNumber(pageNumber)
                .setnamePhone("")
        ).request(new HttpCallback<DriverListBean>(this) {
            @Override
            public void onSucceed(DriverListBean data) {
                // When OnTokenInvalid.doIt returns true, the response is not processed further,
                // and the refresh and load-more indicators are left as they are.
                if (OnTokenInvalid.doIt(getAttachActivity(), data))
                    return;
                if (data.getCode() == 200) {

                    // A pull-to-refresh replaces the list, while a load-more appends the next page
                    // to the rows already shown. For example, after page 2 with a page size of 15,
                    // the list can hold up to 30 rows.
                    if (!mRefreshLayout.isLoading()) {
                        //不是加载更多的时候清空数据
                        driverlist.clear();
                    }
                    driverlist.addAll(data.getResult());
                    allCount = driverlist.size() + (data.getResult().size() < pageSize ? 0 : 1);
                    // The adapter gets the same list instance each time, so driverlist is what
                    // position indexes refer to in onChildClick.
                    mAdapter.setData(driverlist);

                    setNoData();
                }
                // The last-page state is only recalculated during a load-more. A refresh clears it
                // in onRefresh instead.
                if (mRefreshLayout.isLoading()) {
                    //判断数据是否是最后一页
                    mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                    mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                }
                // Both are called because either a refresh or a load-more may be running. They
                // also run when the code is not 200, so the indicator stops even though the list
                // stays unchanged.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // A failed load-more gives its page number back so the same page is asked for again.
                if (mRefreshLayout.isLoading()) {
                    pageNumber--;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // The base callback handles the failure first. The extra toast is shown only when
                // the exception text contains "CancelException".
                if (e.toString().contains("CancelException"))
                    toast("服务器连接异常");
            }
        });
    }

    private void setNoData() {
        // The empty placeholder replaces the list whenever the adapter has no rows, including
        // after a refresh that returns nothing.
        if(mAdapter.getCount()==0){
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        }else {
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(@NonNull RecyclerView recyclerView, @NonNull View itemView, int position) {

    }

    // 审批
    private void examineApprove(int type, int ID, String driverName) {
        try {
            // Type 2 approves the join request and type 3 rejects it. Any other type does nothing.
            // The type is sent as the join state.
            if (type == 2) {
                MessageDialog.Builder builder = new MessageDialog.Builder(getAttachActivity());
                builder.setTitle("是否同意");
                builder.setMessage("您确定同意" + " " + driverName + " " + "加入公司运输队吗？");
                builder.setConfirm("同意").setCancel("取消");
                builder.setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray));
                builder.setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color));
                builder.setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The request is made only after the user confirms. Cancelling just closes
                        // the dialog.
                        EasyHttp.post(DriverManagerFragment.this).api(new ExamineApproveApi()
                                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                .setjoinState(type + "")
                                .settransportDriverId(ID)
                        ).request(new HttpCallback<DriverListBean>(DriverManagerFragment.this) {
                            @Override
                            public void onSucceed(DriverListBean data) {
                                if (OnTokenInvalid.doIt(getAttachActivity(), data)) {
                                    return;
                                }
                                if (data.getCode() == 200) {
                                    // On success the whole list is reloaded from page 1, so the
                                    // driver's new state and buttons are redrawn.
                                    onRefresh(mRefreshLayout);
                                    toast(driverName+"已成功加入公司运输队");
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                                if (e.toString().contains("CancelException"))
                                    toast("服务器连接异常");
                            }
                        });
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();

            } else if (type == 3) {
                MessageDialog.Builder builder = new MessageDialog.Builder(getAttachActivity());
                builder.setTitle("是否拒绝");
                builder.setMessage("您确定拒绝" + " " + driverName + " " + "加入公司运输队吗？");
                builder.setConfirm("拒绝").setCancel("取消");
                builder.setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray));
                builder.setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.red));
                builder.setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        EasyHttp.post(DriverManagerFragment.this).api(new ExamineApproveApi()
                                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                .setjoinState(type + "")
                                .settransportDriverId(ID)
                        ).request(new HttpCallback<DriverListBean>(DriverManagerFragment.this) {
                            @Override
                            public void onSucceed(DriverListBean data) {
                                if (OnTokenInvalid.doIt(getAttachActivity(), data))
                                    return;
                                if (data.getCode() == 200) {
                                    onRefresh(mRefreshLayout);
                                    toast("已成功拒绝"+driverName+"加入公司运输队");
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                                if (e.toString().contains("CancelException"))
                                    toast("服务器连接异常");
                            }
                        });
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
            }
        } catch (Exception e) {

        }
    }

    // 司机离职
    private void singnout(int transportDriverIDid) {
        try {
            // This request removes the driver from the transport team. It is sent with no
            // confirmation of its own, because onChildClick shows the dialog first.
            EasyHttp.post(DriverManagerFragment.this).api(new DriverSignoutApi()
                    .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                    .settransportDriverId(transportDriverIDid)
            ).request(new HttpCallback<DriverListBean>(DriverManagerFragment.this) {
                @Override
                public void onSucceed(DriverListBean data) {
                    if (OnTokenInvalid.doIt(getAttachActivity(), data))
                        return;
                    if (data.getCode() == 200) {
                        toast("移出成功");
                        onRefresh(mRefreshLayout);
                    }
                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    if (e.toString().contains("CancelException"))
                        toast("服务器连接异常");
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void onChildClick(@NonNull RecyclerView recyclerView, @NonNull View childView, int position) {
        // One button serves two actions, and its label decides which one runs: "移出" removes an
        // existing member, and any other label rejects a join request.
        if (childView.getId() == R.id.tv_refuse) {
            //拒绝，移出
            AppCompatTextView button = (AppCompatTextView) childView;
            if (button.getText().toString().equals("移出")) {
                MessageDialog.Builder builder = new MessageDialog.Builder(getAttachActivity());
                builder.setTitle("确认移出");
                builder.setMessage("您确定将 " + driverlist.get(position).getDriverName() + " " + "移出公司运输队吗？");
                builder.setConfirm("移出").setCancel("取消");
                builder.setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray));
                builder.setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.red));
                builder.setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The position is read from driverlist when the user confirms, not when
                        // the dialog opens.
                        singnout(driverlist.get(position).getTransportDriverId());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();

                    }
                }).show();
            } else {
                examineApprove(3,
                        driverlist.get(position).getTransportDriverId(),
                        driverlist.get(position).getDriverName());
            }
        } else if (childView.getId() == R.id.tv_consent) {
            //同意，解绑或绑定车辆
            AppCompatTextView button = (AppCompatTextView) childView;
            // The consent button's label also selects the action: unbind the vehicle, bind a
            // vehicle, or otherwise approve the join request.
            if (button.getText().toString().equals("解绑车辆")) {
                MessageDialog.Builder builder = new MessageDialog.Builder(getAttachActivity());
                builder.setTitle("确认解绑");
                builder.setMessage("您确定将 " + driverlist.get(position).getDriverName() + " 与 " + driverlist.get(position).getVehicleNum() + " 解除绑定吗？");
                builder.setConfirm("解绑").setCancel("取消");
                builder.setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray));
                builder.setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.red));
                builder.setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        remove(driverlist.get(position).getTransportDriverId());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();

                    }
                }).show();
            } else if (button.getText().toString().equals("绑定车辆")) {
                // The car picker opens only when the driver has no vehicle number. Otherwise the
                // tap does nothing.
                if (driverlist.get(position).getVehicleNum() == null) {
                    Intent intent = new Intent(getContext(), CarListActivity.class);
                    // CarListActivity receives the mode "un" along with the driver's id and name.
                    intent.putExtra("type", "un");
                    intent.putExtra("id", driverlist.get(position).getTransportDriverId());
                    intent.putExtra("name", driverlist.get(position).getDriverName());
                    startActivityForResult(intent, (resultCode, data) -> {
                        // Only result code 666 triggers a reload. Any other result leaves the list
                        // as it is.
                        if (resultCode == 666)
                            onRefresh(mRefreshLayout);
                    });
                }
            } else {
                examineApprove(2,
                        driverlist.get(position).getTransportDriverId(),
                        driverlist.get(position).getDriverName());
            }
        } else {
            try {
                if (childView.getId() == R.id.call) {
                    // When the driver has no phone number, the call button does nothing.
                    if (driverlist.get(position).getDriverPhone()!=null){
                        MessageDialog.Builder builder = new MessageDialog.Builder(getAttachActivity());
                        builder.setTitle("拨打电话");
                        builder.setMessage(driverlist.get(position).getDriverPhone());
                        builder.setConfirm("拨打").setCancel("取消");
                        builder.setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.blue));
                        builder.setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.blue));
                        builder.setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                ToolUtils.callPhone(driverlist.get(position).getDriverPhone(), getAttachActivity());
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();

                            }
                        }).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNumber = 1;
        // Clearing the no-more-data flag re-enables load-more after an earlier last page was
        // reached.
        mRefreshLayout.setNoMoreData(false);
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNumber++;
        getData();
    }

    // 解绑车辆
    private void remove( int transportDriverIDid) {
        try {
            // This request releases the vehicle bound to the driver. On success the list is
            // reloaded so the button label switches back.
            EasyHttp.post(DriverManagerFragment.this).api(new ActualCarrierRelieveVehicleApi()
                    .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                    .settransportDriverId(transportDriverIDid)
            ).request(new HttpCallback<DriverListBean>(DriverManagerFragment.this) {
                @Override
                public void onSucceed(DriverListBean data) {
                    if (OnTokenInvalid.doIt(getAttachActivity(), data))
                        return;
                    if (data.getCode() == 200) {
                        onRefresh(mRefreshLayout);
                        toast("解绑成功");
                    }
                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    if (e.toString().contains("CancelException"))
                        toast("服务器连接异常");
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the request when onResume runs before initView has set up the
        // views. Otherwise the list is reloaded from page 1 on every resume, for example after
        // returning from another screen.
        if (mRefreshLayout != null) {
            onRefresh(mRefreshLayout);
        }
    }
}
