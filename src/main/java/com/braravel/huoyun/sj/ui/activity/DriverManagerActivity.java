/*
 * Lists the drivers of the carrier's transport team and lets the user remove a driver, unbind a
 * driver's vehicle, or pick a vehicle for a driver. getData posts the current filter and refills
 * driverlist, which is the same list the adapter shows, so adapter positions index straight into
 * it. The remove and unbind requests each call getData again after a 200 response. The list is
 * also refetched on pull-to-refresh, in onResume, and when the vehicle picker returns code 666.
 * setNoData swaps between the list and the empty-state text after each successful load.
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
import com.braravel.huoyun.sj.http.request.ActualCarrierRelieveVehicleApi;
import com.braravel.huoyun.sj.http.request.DriverSignoutApi;
import com.braravel.huoyun.sj.http.request.GetApplyJoinDriverVoApi;
import com.braravel.huoyun.sj.http.response.DriverListBean;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.ui.adapter.DriverManagerAdapter;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DriverManagerActivity extends AppActivity implements OnRefreshListener, BaseAdapter.OnItemClickListener,
        BaseAdapter.OnChildClickListener {

    /**
     * Private and never assigned in this class, so it stays 0 and is sent as the driver-state
     * filter "0".
     */
    private int status;

    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private AppCompatTextView txt_nodata;

    private DriverManagerAdapter mAdapter;

    /**
     * Filled only by getData and handed to the adapter as the same instance, so a child-click
     * position is a valid index here only while both stay in step.
     */
    private List<DriverListBean.Result> driverlist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.drivermanager_activity;
    }

    @Override
    protected void initView() {
        txt_nodata=findViewById(R.id.txt_nodata);
        txt_nodata.setText("暂时没有司机信息哦！");
        // Shows the empty-list image with the message; it is hidden again by setNoData once rows
        // arrive.
        UIUtils.setTextViewDrawable(getContext(),txt_nodata,R.mipmap.common_list_null
                ,172,108, false,true,false,false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new DriverManagerAdapter(getContext());
        mAdapter.setOnItemClickListener(this);
        // Only these two child ids reach onChildClick; a tap on the row itself goes to the empty
        // onItemClick.
        mAdapter.setOnChildClickListener(R.id.tv_consent,this);
        mAdapter.setOnChildClickListener(R.id.remove,this);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.setEnableAutoLoadMore(false);
        // Load-more is switched off, so only pull-to-refresh calls onRefresh.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Posts the token, the status filter and an empty name/phone filter, and replaces the list
     * with the response rows.
     */
    private void getData(){
            EasyHttp.post(this)
                    .api(new GetApplyJoinDriverVoApi()
                            .setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null")
                            .setdriverState(status+"")
                            .setnamePhone(""))
                    .request(new HttpCallback<DriverListBean>(this) {

                        @Override
                        public void onSucceed(DriverListBean result) {
                            // When the token check handles the response, the method returns here,
                            // before the refresh indicator is finished.
                            if(OnTokenInvalid.doIt(DriverManagerActivity.this, result))return;
                            if(result.getCode()==200){
                                // With load-more disabled the layout should not be loading, so
                                // each successful response clears the old rows first instead of
                                // appending.
                                if(!mRefreshLayout.isLoading()){
                                    driverlist.clear();
                                }
                                driverlist.addAll(result.getResult());
                                mAdapter.setData(driverlist);
                                setNoData();
                            }
                            // Runs for any response code other than the token case above, so a
                            // non-200 reply still stops the pull-to-refresh spinner but leaves the
                            // list unchanged.
                            mRefreshLayout.finishRefresh();
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // Only failures whose text names CancelException get this extra toast;
                            // other errors are left to the base callback's onFail.
                            if(e.toString().contains("CancelException"))toast("服务器连接异常");
                        }
                    });
    }

    private void setNoData(){
        // Decided from the adapter's count after setData, not from driverlist directly.
        if(mAdapter.getCount()==0){
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        }else{
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the driver with the given transport-driver id from the team; a 200 reply shows a
     * toast and reloads, and other codes are ignored.
     */
    private void singnout(int id){
        try {
            EasyHttp.post(this)
                    .api(new DriverSignoutApi()
                            .setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null")
                            .settransportDriverId(id))
                    .request(new HttpCallback<DriverListBean>(this) {

                        @Override
                        public void onSucceed(DriverListBean result) {
                            if(OnTokenInvalid.doIt(DriverManagerActivity.this, result))return;
                            if(result.getCode()==200){
                                toast("移出成功");
                                getData();
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            if(e.toString().contains("CancelException"))toast("服务器连接异常");
                        }
                    });
        }catch (Exception e){

        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        int id = childView.getId();
        if (id == R.id.remove) {
            // Removal only happens after the user confirms; cancel just dismisses the dialog.
            new MessageDialog.Builder(this)
                    .setTitle("确认移出")
                    .setMessage("您确定将 " + driverlist.get(position).getDriverName() + " 移出公司运输队吗？")
                    .setConfirm("移出")
                    .setCancel("取消")
                    .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.red))
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // The row is read again when the user confirms, so it uses whatever
                            // driverlist holds at that position at that moment.
                            singnout(driverlist.get(position).getTransportDriverId());
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }else if (id == R.id.tv_consent) {
            // A non-null vehicle number means the driver already has a vehicle, so the button
            // offers unbinding; otherwise it leads to choosing one.
            if(driverlist.get(position).getVehicleNum()!=null){
                new MessageDialog.Builder(this)
                        .setTitle("确认解绑")
                        .setMessage("您确定将 " + driverlist.get(position).getDriverName() + " 与 "
                                + driverlist.get(position).getVehicleNum() + " 解除绑定吗？")
                        .setConfirm("解绑")
                        .setCancel("取消")
                        .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                        .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.red))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // Unbinds through the relieve-vehicle request, which reloads the
                                // list after a 200 reply.
                                remove(driverlist.get(position).getTransportDriverId());
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }else {
                // Only status 1 may open the vehicle picker; status 2 and any other value just
                // show a toast.
                if(driverlist.get(position).getDriverUserStatus()==1){
                    Intent intent = new Intent(getContext(), CarListActivity.class);
                    // The picker receives the mode "un" plus this driver's id and name.
                    intent.putExtra("type","un");
                    intent.putExtra("id",driverlist.get(position).getTransportDriverId());
                    intent.putExtra("name",driverlist.get(position).getDriverName());
                    startActivityForResult(intent, (resultCode, data) -> {
                        // Result code 666 from the picker triggers a reload; any other code leaves
                        // the list as it is.
                        if(resultCode==666){
                            getData();
                        }
                    });
                }else if(driverlist.get(position).getDriverUserStatus()==2){
                    toast("该司机暂未通过审核，无法调度车辆");
                }else {
                    toast("该司机未认证，无法调度车辆");
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * Unbinds the driver's vehicle; on 200 it reloads the list and then shows the success toast.
     */
    private void remove(int id){
        try {
            EasyHttp.post(this)
                    .api(new ActualCarrierRelieveVehicleApi()
                            .setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null")
                            .settransportDriverId(id))
                    .request(new HttpCallback<DriverListBean>(this) {

                        @Override
                        public void onSucceed(DriverListBean result) {
                            if(OnTokenInvalid.doIt(DriverManagerActivity.this, result))return;
                            if(result.getCode()==200){
                                getData();
                                toast("解绑成功");
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            if(e.toString().contains("CancelException"))toast("服务器连接异常");
                        }
                    });
        }catch (Exception e){

        }
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // mRefreshLayout is set in initView, so this guard skips the fetch if the views are not
        // bound yet; otherwise each resume refetches the list.
        if(mRefreshLayout!=null){
            getData();
        }
    }
}
