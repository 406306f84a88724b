/*
 * Lists the vehicles a user can put on an order and walks the chosen one through a confirmation
 * dialog into an agreement page. initView reads the launch extras (flag, the "data" record, pdId,
 * entrustedId), and initData fetches the vehicle list from one of two endpoints chosen by user
 * type; pull-to-refresh and load-more both re-run that same fetch. Tapping a row's choose button
 * checks the vehicle's registration status and bound driver, stores the driver id, and after
 * confirmation opens BrowserActivity1 through scan when flag is "0" or distributeLeaflets
 * otherwise. A result code of 888 from a started activity is passed back to the caller and closes
 * this screen.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.DriverOrderVehicleListApi;
import com.braravel.huoyun.sj.http.request.TransportOrderVehicleListApi;
import com.braravel.huoyun.sj.http.response.CarListBean;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.ui.adapter.ChooseCarAdapter;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单选择车辆
 */
public class ChooseCarActivity extends AppActivity
        implements OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener, BaseAdapter.OnChildClickListener {

    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private ChooseCarAdapter mAdapter;
    /**
     * Set by qiangdan from the row that passed the checks, and read afterwards by scan and
     * distributeLeaflets to build the agreement URL.
     */
    private String driverId;
    /**
     * Launch extra: "0" sends the confirmation to scan, and any other value, including null when
     * the extra is absent, sends it to distributeLeaflets.
     */
    private String flag;
    /**
     * Order id from the launch intent, 0 when the extra is absent; sent as orderId by
     * distributeLeaflets.
     */
    private int pdId;
    /**
     * Entrust id from the launch intent, 0 when absent; scan sends it in the URL and as an extra
     * argument.
     */
    private int entrustedId;
    /**
     * Order record from the serializable "data" extra, handed on unchanged to BrowserActivity1 by
     * distributeLeaflets.
     */
    ResultClassBean.Result.Records rcbrr;
    private AppCompatTextView txt_nodata;
    private int pageNumber = 1;
    private int pageSize = 15;
    private int allCount = 0;
    /**
     * Backs the adapter and is indexed by row position in onChildClick, so it must hold the same
     * rows in the same order as the adapter.
     */
    private List<CarListBean.Result> driverData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.choosecar_activity;
    }

    @Override
    protected void initView() {
        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("暂时没有车辆哦！");
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // Load-more fires only on an explicit pull-up, not when the list is scrolled to its end.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new ChooseCarAdapter(this);
        mAdapter.setOnItemClickListener(this);
        // Only the tv_choose view of each row reports child clicks here, and onChildClick still
        // checks that id.
        mAdapter.setOnChildClickListener(R.id.tv_choose, this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        flag = getIntent().getStringExtra("flag");
        rcbrr = (ResultClassBean.Result.Records) getSerializable("data");
        pdId = getIntent().getIntExtra("pdId", 0);
        entrustedId = getIntent().getIntExtra("entrustedId", 0);

    }

    @Override
    protected void initData() {
        getData();
    }


    private void getData() {

        // User type 1 fetches through DriverOrderVehicleListApi; every other type, including 4,
        // fetches through TransportOrderVehicleListApi. Both callbacks handle the reply the same
        // way.
        if (AppApplication.info.getUserType() == 1) {
            try {//司机获取车辆
                // A null or empty token is sent as the literal text "null".
                EasyHttp.post(this)
                        .api(new DriverOrderVehicleListApi()
                                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        ).request(new HttpCallback<CarListBean>(this) {
                    @Override
                    public void onSucceed(CarListBean bean) {
                        // When the token check handles the reply, the method returns before the
                        // refresh and load-more indicators are stopped.
                        if (OnTokenInvalid.doIt(ChooseCarActivity.this, bean)) return;
                        // Any other code leaves the current list unchanged, but the indicators
                        // below are still stopped.
                        if (bean.getCode() == 200) {
                            // The request has no paging, so every reply, including a pull-up
                            // load-more, replaces the list.
                            driverData.clear();//刷新
                            driverData.addAll(bean.getResult());
                            mAdapter.setData(driverData);
                            // setNoData reads the adapter's count, so it must run after setData.
                            setNoData();
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Failures are matched by the exception's text. Only a cancellation shows
                        // the toast; every failure stops the indicators.
                        if (e.toString().contains("CancelException")) {
                            toast("服务器连接异常");
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
            } catch (Exception e) {
                // An exception while building or sending the request is only logged; the
                // indicators are not stopped on this path.
                e.printStackTrace();
            }
        } else {//其他用户类型获取车辆
            try {
                EasyHttp.post(this)
                        .api(new TransportOrderVehicleListApi()
                                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        ).request(new HttpCallback<CarListBean>(this) {
                    @Override
                    public void onSucceed(CarListBean bean) {
                        // Same handling as the driver branch above.
                        if (OnTokenInvalid.doIt(ChooseCarActivity.this, bean)) return;
                        if (bean.getCode() == 200) {
                            driverData.clear();//刷新
                            driverData.addAll(bean.getResult());
                            mAdapter.setData(driverData);
                            setNoData();
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (e.toString().contains("CancelException")) {
                            toast("服务器连接异常");
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Row taps do nothing; a vehicle is picked only through its choose button.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }

    /**
     * 抢单
     */
    private void qiangdan(String id, String num, String name) {
        // Stored in a field because the dialog's listener, and then scan or distributeLeaflets,
        // read it after this method has returned.
        driverId = id;
        // The dialog cannot be dismissed by back or an outside tap, so the user must press one of
        // its two buttons.
        new MessageDialog.Builder(this)
                .setTitle("确认接单")
                .setMessage("请确认此次运输车辆为（" + num + " " + name + "），接单后请及时上传磅单点击确认装货")
                .setConfirm("确认")
                .setCancel("再看看")
                .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Comparing with "0".equals keeps a null flag from throwing; null takes
                        // the distributeLeaflets path.
                        if ("0".equals(flag)) {
                            scan();
                        } else {
                            distributeLeaflets();
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    /**
     * 查看《电子合同》
     */
    public void scan() {
        try {
            // Type 1 requests the driver contract keyed by entrustedId alone; other types also add
            // driverId, e.g. entrustedId 12 and driverId "7" give
            // "freight/system/scanContract?accessToken=<token>&entrustedId=12&driverId=7" after
            // the host. Both pass driverId and entrustedId as strings too.
            if (AppApplication.info.getUserType() == 1) {
                BrowserActivity1.start(this, EasyConfig.getInstance().getServer().getHost() +
                                "freight/system/scanDriverContract?accessToken="
                                + AppApplication.token + "&entrustedId=" + entrustedId
                        , "车辆运输协议", 1, null, driverId + "", entrustedId + "");
            } else {
                BrowserActivity1.start(this, EasyConfig.getInstance().getServer().getHost() +
                                "freight/system/scanContract?accessToken="
                                + AppApplication.token + "&entrustedId=" + entrustedId + "&driverId=" + driverId
                        , "车辆运输协议", 1, null, driverId + "", entrustedId + "");
            }

        } catch (Exception e) {
            // Any exception is only logged and this screen stays open.
            e.printStackTrace();
        }
    }

    /**
     * 送货派单 司机的运输车辆协议    id 司机
     */
    private void distributeLeaflets() {
        try {
            // User type 4 uses the transport-company agreement; BrowserActivity sends the driver it
            // reads from DaiJieDanActivity.driverId.
            if (AppApplication.info.getUserType() == 4) {
                // Integer.parseInt throws NumberFormatException for a null or non-numeric
                // driverId; the empty catch below then absorbs it and no page opens.
                DaiJieDanActivity.driverId = Integer.parseInt(driverId);
                BrowserActivity1.start(this, EasyConfig.getInstance().getServer().getHost() +
                                "freight/system/transportationCompany?accessToken="
                                + AppApplication.token + "&orderId=" + pdId + "&driverId=" + driverId
                        , "车辆运输协议", 1, rcbrr);
            } else {
                // Other user types pass driverId as a trailing argument instead of through the
                // static DaiJieDanActivity.driverId.
                BrowserActivity1.start(this, EasyConfig.getInstance().getServer().getHost() +
                                "freight/system/contract?accessToken="
                                + AppApplication.token + "&orderId=" + pdId + "&driverId=" + driverId
                        , "车辆运输协议", 1, rcbrr, driverId + "");
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 888 from any activity started here is forwarded unchanged and this screen
        // finishes; other codes leave it open.
        if (resultCode == 888) {
            setResult(888);
            finish();
        }
    }

    private void setNoData() {
        // An empty reply hides the list and shows the no-vehicle hint; any rows restore the list
        // and hide the hint.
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
        pageNumber++;
        getData();
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // Status 0, 2, 3 and 4 each block the pick with their own toast; status 1, or any other
        // value, falls through to the driver check.
        if (childView.getId() == R.id.tv_choose) {
            //"0未认证，1已认证，2审核中，3已过期，4已注销"
            if(driverData.get(position).getRegistStatus() == 0){
                toast("车辆未认证，请重新选择");
                return;
            }
            if(driverData.get(position).getRegistStatus() == 2){
                toast("车辆信息审核中，请重新选择");
                return;
            }
            if(driverData.get(position).getRegistStatus() == 3){
                toast("车辆信息已过期，请重新选择");
                return;
            }
            if(driverData.get(position).getRegistStatus() == 4){
                toast("车辆已注销，请重新选择");
                return;
            }
            // A vehicle with no driver name is treated as having no bound driver and cannot be
            // picked.
            if(driverData.get(position).getDriverName() == null){
                toast("车辆未绑定司机，请重新选择");
                return;
            }
            // Only a row that passed every check reaches here, e.g. a status-1 vehicle with a
            // driver name confirms with its driverId, vehicleNum and driverName.
            qiangdan(driverData.get(position).getDriverId(),
                    driverData.get(position).getVehicleNum(),
                    driverData.get(position).getDriverName());
        }
    }
}
