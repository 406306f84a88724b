/*
 * Shows the server's vehicle list and lets the user drive or stop driving a vehicle, edit one,
 * bind one to a driver, or add a new one. getData picks one of two list requests from the "type"
 * intent extra. It runs from initData, onResume and pull-to-refresh, and again after each
 * successful drive, unbind or bind call. Each successful response fills the shared carlist, which
 * backs the adapter and is indexed by row position in onChildClick; setNoData then switches
 * between the list and the empty placeholder. Every HTTP callback first hands the response to
 * OnTokenInvalid.doIt and stops if that returns true.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.ActualCarrierBindingVehicleApi;
import com.braravel.huoyun.sj.http.request.DriveVehicleApi;
import com.braravel.huoyun.sj.http.request.TransportVehicleListApi;
import com.braravel.huoyun.sj.http.request.UnBoundDriverVehicleApi;
import com.braravel.huoyun.sj.http.request.UnboundVehicleListApi;
import com.braravel.huoyun.sj.http.response.CarListBean;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.ui.adapter.CarListAdapter;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CarListActivity extends AppActivity implements OnTitleBarListener, OnRefreshListener, BaseAdapter.OnItemClickListener, BaseAdapter.OnChildClickListener {
    private TitleBar title;
    /**
     * Public static flag, reset to false each time getData takes the non-"un" branch.
     */
    public static boolean isUn;
    private AppCompatTextView txt_nodata;
    private WrapRecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private CarListAdapter mAdapter;
    /**
     * Vehicle picked in the bind dialog; onChildClick sets it before bindingDriver reads it, so it
     * must be assigned before that request is built.
     */
    private int vehicleId;
    private AppCompatButton btn_add_cl;
    /**
     * Single list instance that the adapter is given through setData, so a row position from the
     * adapter indexes straight into it.
     */
    private List<CarListBean.Result> carlist = new ArrayList<>();
    private String companyName = "";
    private String roadPermitNo = "";
    private String roadPermitNoDate = "";
    /**
     * Static copy of the "type" intent extra, re-read on every getData call, so a refresh always
     * uses the current intent.
     */
    public static String type;

    /**
     * Driver id from the "id" extra, only filled in "un" mode and sent by bindingDriver; it stays
     * 0 when the extra is absent.
     */
    private int transportDriverId;

    @Override
    protected int getLayoutId() {
        return R.layout.carlist_activity;
    }

    @Override
    protected void initView() {
        txt_nodata = (AppCompatTextView) findViewById(R.id.txt_nodata);
        // Shown only when the adapter is empty ("no vehicle information yet").
        txt_nodata.setText("暂时没有车辆信息哦！");
        // Attaches the empty-list image to the placeholder text view.
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);

        title = findViewById(R.id.title);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // Only pull-to-refresh is used; load-more is switched off here and again below.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);
        btn_add_cl = findViewById(R.id.btn_add_cl);

        mAdapter = new CarListAdapter(this);
        mAdapter.setOnItemClickListener(this);
        // Only taps on these two child views reach onChildClick; row taps go to the empty
        // onItemClick.
        mAdapter.setOnChildClickListener(R.id.tv_update, this);
        mAdapter.setOnChildClickListener(R.id.driver, this);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(this);
        // Closes any pending load-more state before load-more is disabled, so the layout is not
        // left in a loading state.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableLoadMore(false);
        // Routes the add button to onClick.
        setOnClickListener(btn_add_cl);
    }

    @Override
    protected void initData() {
        // First load of the list; onResume also calls getData, so returning from the add or edit
        // screen reloads it.
        getData();
    }

    private void getData() {
        try {
            // Read once and captured by the list callback below; if the user info is missing, the
            // outer catch swallows the error and no request is sent.
            int userType = AppApplication.info.getUserType();
            try {
                // Separate try so a missing driver info object or customer type only skips this
                // title change and does not stop the list request.
                if (AppApplication.info.getDriverInfoVo().getCustomerType().equals("3")) {
                    title.setRightTitle("");
                }
            } catch (Exception e) {

            }

            type = getIntent().getStringExtra("type");
            // "un" mode lists vehicles that can be bound to a driver and retitles the screen for
            // binding; any other value, including null, loads the normal vehicle list.
            if ("un".equals(type)) {
                title.setTitle("绑定车辆");
                title.setRightTitle("");
                // Defaults to 0 when the caller passes no "id" extra.
                transportDriverId = getIntent().getIntExtra("id", 0);
                // The token falls back to the literal text "null" when it is null or empty, so the
                // request always carries some token value.
                EasyHttp.post(this)
                        .api(new UnboundVehicleListApi()
                                .setAccessToken(null != AppApplication.token && !AppApplication.token.equals("") ? AppApplication.token : "null"))
                        .request(new HttpCallback<CarListBean>(this) {
                            @Override
                            public void onSucceed(CarListBean bean) {
                                if (OnTokenInvalid.doIt(CarListActivity.this, bean)) {
                                    return;
                                }
                                // Only code 200 changes the list; other codes leave the current
                                // rows on screen, and the spinner is still stopped below.
                                if (bean.getCode() == 200) {
                                    // With load-more off this is normally false, so each response
                                    // replaces the list instead of being appended to it.
                                    if (!mRefreshLayout.isLoading()) {
                                        carlist.clear();
                                    }
                                    carlist.addAll(bean.getResult());
                                    mAdapter.setData(carlist);
                                    setNoData();
                                }
                                // Ends the pull-to-refresh animation whatever code came back.
                                mRefreshLayout.finishRefresh();
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                                mRefreshLayout.finishRefresh();
                                // Only a cancelled request gets this "server connection error"
                                // toast; other failures are left to the base callback.
                                if (e.toString().contains("CancelException")) {
                                    toast("服务器连接异常");
                                }
                            }
                        });

            } else {
                isUn = false;
                EasyHttp.post(this)
                        .api(new TransportVehicleListApi()
                                .setAccessToken(null != AppApplication.token && !AppApplication.token.equals("") ? AppApplication.token : "null"))
                        .request(new HttpCallback<CarListBean>(this) {
                            @Override
                            public void onSucceed(CarListBean bean) {
                                if (OnTokenInvalid.doIt(CarListActivity.this, bean)) {
                                    return;
                                }
                                if (bean.getCode() == 200) {
                                    if (!mRefreshLayout.isLoading()) {
                                        carlist.clear();
                                    }
                                    carlist.addAll(bean.getResult());
                                    mAdapter.setData(carlist);
                                    setNoData();
                                    // Both branches clear the right title for userType 1, whether
                                    // or not the list has vehicles.
                                    if (userType == 1 && carlist.size() <= 0) {
                                        title.setRightTitle("");
                                    } else if (userType == 1 && carlist.size() > 0) {
                                        title.setRightTitle("");
                                    }
                                }
                                // Same spinner handling as the "un" branch.
                                mRefreshLayout.finishRefresh();
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                                mRefreshLayout.finishRefresh();
                                if (e.toString().contains("CancelException")) {
                                    toast("服务器连接异常");
                                }
                            }
                        });

            }
        } catch (Exception e) {

        }
    }

    /**
     * Row taps do nothing; all actions go through child views.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }


    @SingleClick
    @Override
    public void onClick(View view) {
        // Only the add button is handled; any exception from the checks or the screen launch is
        // swallowed.
        try {
            if (view == btn_add_cl) {
                addCL();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Checks the account's certification status before opening the add-vehicle screen.
     */
    private void addCL() {

        int userType = AppApplication.info.getUserType();

        // userType 1 takes its status from the driver info; every other type reads the carrier
        // status. This lookup is outside the try, so a null info object ends in onClick's catch
        // and nothing opens.
        int rsStatus = 0;
        if (userType == 1) {
            rsStatus = AppApplication.info.getDriverInfoVo().getDriverUserStatus();
        } else {
            rsStatus = AppApplication.info.getTransportationVo().getActualCarrierStatus();
        }
        try {
            // Status 0 stops with a "please complete certification first" toast; e.g. userType 3
            // with carrier status 0 returns here, while status 1 falls through to open the screen.
            // User types other than 1, 3 and 4 skip the check.
            if (userType == 3) {
                if (rsStatus == 0) {
                    toast("请先进行资料认证");
                    return;
                }
            } else if (userType == 4) {
                // Reads the same carrier status that rsStatus already holds for this type.
                if (AppApplication.info.getTransportationVo().getActualCarrierStatus() == 0) {
                    toast("请先进行资料认证");
                    return;
                }
            } else if (userType == 1) {
                if (rsStatus == 0) {
                    toast("请先进行资料认证");
                    return;
                }
            }

        } catch (Exception e) {
            // An exception inside the checks is only printed, and the add screen still opens.
            e.printStackTrace();
        }

        startActivityChe();

    }

    private void startActivityChe() {
        // Add mode: "add" and "gc" extras are sent, unlike the edit path in onChildClick, which
        // sends "type" = "update" and the vehicle id.
        Intent intent = new Intent(this, CheLiangRenZhengActivity.class);
        intent.putExtra("add", "");
        intent.putExtra("gc", "0");
        startActivity(intent);
    }

    /**
     * 设置空数据提示
     */
    private void setNoData() {
        // Uses the adapter's count rather than carlist, so it reflects whatever setData was last
        // given.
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
        // Pull-to-refresh simply repeats the full load.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Reloads on every return to the screen, so changes made on the add or edit screen
            // show up.
            getData();
        } catch (Exception e) {

        }
    }

    /**
     * Asks the server to make the current user the driver of vehicle vid.
     */
    private void driverVehivle(int vid) {
        try {
            EasyHttp.post(this)
                    .api(new DriveVehicleApi()
                            .setAccessToken(null != AppApplication.token && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setvehicleId(vid)
                    )
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean bean) {
                            if (OnTokenInvalid.doIt(CarListActivity.this, bean)) {
                                return;
                            }
                            // On 200 the list is reloaded so the row shows its new driver; other
                            // codes toast the server's message.
                            if (bean.getCode() == 200) {
                                toast("驾驶成功");
                                getData();
                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }, 1000);
                            } else {
                                toast(bean.getMessage());
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // Same cancelled-request toast as the list requests.
                            if (e.toString().contains("CancelException")) {
                                toast("服务器连接异常");
                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * Asks the server to remove the driver from vehicle vid; the row's driver then reads as null
     * after the reload.
     */
    private void removeVehivle(int vid) {
        try {
            EasyHttp.post(this)
                    .api(new UnBoundDriverVehicleApi()
                            .setAccessToken(null != AppApplication.token && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setvehicleId(vid)
                    )
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean bean) {
                            if (OnTokenInvalid.doIt(CarListActivity.this, bean)) {
                                return;
                            }
                            // Mirrors driverVehivle: success toast and reload, otherwise the
                            // server's message.
                            if (bean.getCode() == 200) {
                                toast("解除成功");
                                getData();
                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }, 1000);
                            } else {
                                toast(bean.getMessage());
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            if (e.toString().contains("CancelException")) {
                                toast("服务器连接异常");
                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        try {
            // position indexes carlist directly; an out-of-range index or a bad driver id throws
            // into the catch at the end and is only printed.
            switch (childView.getId()) {
                case R.id.driver:
                    String driverId = carlist.get(position).getDriverId();
                    // A null driver id means no one drives the vehicle, so the user is offered to
                    // drive it.
                    if (driverId == null) {
                        new MessageDialog.Builder(this)
                                .setTitle("温馨提示")
                                .setMessage("您确定驾驶 " + carlist.get(position).getVehicleNum() + " 吗？")
                                .setConfirm("驾驶")
                                .setCancel("取消")
                                .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                                .setListener(new MessageDialog.OnListener() {

                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        // Registration status decides the outcome: only 1 sends
                                        // the drive request; 0, 2, 3 and 4 toast not certified,
                                        // under review, expired and cancelled; any other value
                                        // does nothing.
                                        int rts = carlist.get(position).getRegistStatus();
                                        if (rts == 0) {
                                            toast("车辆未认证");
                                        } else if (rts == 1) {
                                            driverVehivle(carlist.get(position).getVehicleId());
                                        } else if (rts == 2) {
                                            toast("车辆审核中，请耐心等待");
                                        } else if (rts == 3) {
                                            toast("车辆已过期，请更新资料");
                                        } else if (rts == 4) {
                                            toast("车辆已注销，请重新提交资料");
                                        }

                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        // Drive dialog's cancel closes it explicitly.
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        // An expired vehicle (status 3) that has a driver cannot be released here;
                        // the user is told to update its data first.
                        if (carlist.get(position).getRegistStatus() == 3) {
                            toast("该车辆资料已过期，请更新");
                            return;
                        }
                        // The driver id arrives as text and is parsed to compare with the
                        // logged-in user's id; text that is not a number throws
                        // NumberFormatException into the catch and no dialog shows.
                        if (Integer.parseInt(driverId) == AppApplication.info.getId()) {
                            // Current user drives it: offer to stop driving. setCancelable(false)
                            // means only the buttons close the dialog.
                            new MessageDialog.Builder(getContext())
                                    .setTitle("温馨提示")
                                    .setMessage("确认解除驾驶" + carlist.get(position).getVehicleNum() + "吗?")
                                    .setConfirm("解除")
                                    .setCancel("取消")
                                    .setCancelable(false)
                                    .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                                    .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.red))
                                    .setListener(new MessageDialog.OnListener() {

                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            // Reads the vehicle id at confirm time, from whatever
                                            // carlist holds then.
                                            removeVehivle(carlist.get(position).getVehicleId());
                                        }

                                        @Override
                                        public void onCancel(BaseDialog dialog) {
                                        }
                                    })
                                    .show();
                        } else {
                            // Someone else drives it: the dialog names that driver before offering
                            // to release them.
                            new MessageDialog.Builder(getContext())
                                    .setTitle("温馨提示")
                                    .setMessage("确认解除 " + carlist.get(position).getDriverName() + " 驾驶 " + carlist.get(position).getVehicleNum() + " 吗?")
                                    .setConfirm("解除")
                                    .setCancel("取消")
                                    .setCancelable(false)
                                    .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                                    .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.red))
                                    .setListener(new MessageDialog.OnListener() {

                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            removeVehivle(carlist.get(position).getVehicleId());
                                        }

                                        @Override
                                        public void onCancel(BaseDialog dialog) {
                                        }
                                    })
                                    .show();
                        }
                    }
                    break;
                case R.id.tv_update:
                    // Looks up the first tv_update in the activity's view tree, not the view that
                    // was tapped, and branches on its text.
                    AppCompatTextView tvupdate = findViewById(R.id.tv_update);
                    String tname = tvupdate.getText().toString();

                    // "编辑" (edit) opens the vehicle form in update mode; any other text takes the
                    // binding path.
                    if (tname.equals("编辑")) {
                        Intent intent = new Intent(this, CheLiangRenZhengActivity.class);
                        intent.putExtra("type", "update");
                        intent.putExtra("id", carlist.get(position).getVehicleId());
                        // The registration status is sent as text under both "vehiclestatus" and
                        // "dus".
                        intent.putExtra("vehiclestatus", "" + carlist.get(position).getRegistStatus());
                        intent.putExtra("dus", "" + carlist.get(position).getRegistStatus());
                        startActivity(intent);
                    } else {
                        // Stored in the field because bindingDriver takes no arguments and reads
                        // it from there.
                        vehicleId = carlist.get(position).getVehicleId();
                        // 绑定逻辑处理
                        new MessageDialog.Builder(this)
                                .setTitle("确认绑定")
                                .setMessage("您确定将 " + getIntent().getStringExtra("name") + " 与 " + carlist.get(position).getVehicleNum() + " 进行绑定吗？")
                                .setConfirm("绑定")
                                .setCancel("取消")
                                .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                                .setListener(new MessageDialog.OnListener() {

                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        // Same status rules as the drive dialog; only status 1
                                        // goes on to the bind request.
                                        int rts = carlist.get(position).getRegistStatus();
                                        if (rts == 0) {
                                            toast("车辆未认证");
                                        } else if (rts == 1) {
                                            bindingDriver();
                                        } else if (rts == 2) {
                                            toast("车辆审核中，请耐心等待");
                                        } else if (rts == 3) {
                                            toast("车辆已过期，请更新资料");
                                        } else if (rts == 4) {
                                            toast("车辆已注销，请重新提交资料");
                                        }
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds the vehicle in vehicleId to the driver in transportDriverId and, once it succeeds,
     * returns to the caller.
     */
    private void bindingDriver() {
        try {
            EasyHttp.post(this)
                    .api(new ActualCarrierBindingVehicleApi()
                            .setAccessToken(null != AppApplication.token && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .settransportDriverId(transportDriverId)
                            .setvehicleId(vehicleId)
                    )
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean bean) {
                            if (OnTokenInvalid.doIt(CarListActivity.this, bean)) {
                                return;
                            }
                            // Only code 200 gets feedback here; other codes are silent, unlike the
                            // drive and unbind calls.
                            if (bean.getCode() == 200) {
                                toast("绑定成功");
                                getData();
                                // Waits 1000 ms so the success toast can be seen before the screen
                                // closes.
                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Result code 666 tells the calling screen that a binding
                                        // was made.
                                        setResult(666);
                                        finish();
                                    }
                                }, 1000);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // Same cancelled-request toast as the other requests.
                            if (e.toString().contains("CancelException")) {
                                toast("服务器连接异常");
                            }
                        }
                    });
        } catch (Exception e) {

        }
    }


}
