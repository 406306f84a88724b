/*
 * Shows the settlement detail list for one settlement record passed in through the intent extra
 * "data". initView reads that record and wires up the list, then initData posts a request keyed by
 * the record's settle bill id, fills the shared mData list and the adapter with the returned
 * records, and switches between the list and the empty hint. Tapping a row opens order details,
 * and the two row buttons open the appointment screen or dial the driver. getSiJiData and
 * getOrderInfo follow the same token-check-then-code-200 pattern.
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
import com.braravel.huoyun.sj.http.request.GetAppsettlementIdApi;
import com.braravel.huoyun.sj.http.request.GetJSZXDDApi;
import com.braravel.huoyun.sj.http.request.GetSiJiListApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultClassBean2;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.adapter.HuoZhuJSZX1Adapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public final class PiPeiSiJiActivity extends AppActivity
                implements BaseAdapter.OnChildClickListener,
        BaseAdapter.OnItemClickListener {
    /**
     * Source of the settle bill id and of the route and vehicle filters. It is null if the extra
     * is absent.
     */
    ResultClassBean.Result.Records settlementRecord;

    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;

    private HuoZhuJSZX1Adapter mAdapter;
    /**
     * Backing list shared by the load callbacks and onChildClick, which indexes it by adapter
     * position. Each successful load clears and refills it, so it must match what the adapter
     * shows.
     */
    private final List<ResultClassBean.Result.Records> mData = new ArrayList<>();
    private AppCompatTextView txt_nodata;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity;
    }


    @Override
    protected void initView() {
        settlementRecord = (ResultClassBean.Result.Records) getSerializable("data");
        setTitle("结算信息明细");
        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("暂无结算单数据!");
        UIUtils.setTextViewDrawable(getContext(),txt_nodata,R.mipmap.common_list_null,172,108,false,true,false,false);

        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // Both pull-to-refresh and load-more are off, so the list is filled only by the load
        // started in initData.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);

        mAdapter = new HuoZhuJSZX1Adapter(this);
        // Child listeners are registered by view id, and onChildClick switches on these same two
        // ids.
        mAdapter.setOnChildClickListener(R.id.siji_caozuo_btn, this);
        mAdapter.setOnChildClickListener(R.id.siji_call, this);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        getAppsettlementId();

    }
    /**
     * 结算接单管理
     */
    private void getAppsettlementId() {
        // Any exception while building or sending the request leaves the list empty and shows the
        // empty hint. This includes a settle bill id that is not a plain decimal int.
        try {
            EasyHttp.post(this)
                    .api(new GetAppsettlementIdApi()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setsettleId(Integer.parseInt(settlementRecord.getSettleBillId())))
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean bean) {
                            // When the token check returns true, the callback stops here and
                            // leaves the list and visibility as they were.
                            if (OnTokenInvalid.doIt(PiPeiSiJiActivity.this, bean)) {
                                return;
                            }
                            // Any other code keeps the previous contents, but the visibility is
                            // still recomputed below.
                            if (bean.getCode()==200){
                                mData.clear();
                                mData.addAll(bean.getResult().getRecords());
                                mAdapter.setData(mData);
                            }
                            mRefreshLayout.finishRefresh();
                            setNoData();
                        }
                    });

        }catch (Exception e){
            // A null settlementRecord also lands here, because the NullPointerException from
            // getSettleBillId is caught.
            setNoData();
        }

    }
    /**
     * 司机列表
     */
    private void getSiJiData() {
        // Queries with the record's begin and end area codes, vehicle type and vehicle length,
        // then replaces the list the same way getAppsettlementId does.
        EasyHttp.post(this)
                .api(new GetSiJiListApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setbeginAreaCode(settlementRecord.getBeginAreaCode())
                        .setendAreaCode(settlementRecord.getEndAreaCode())
                        .setvehicleType(settlementRecord.getVehicleType())
                        .setvehicleLength(settlementRecord.getVehicleLength()))
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean bean) {
                        if (OnTokenInvalid.doIt(PiPeiSiJiActivity.this, bean)) {
                            return;
                        }
                        if (bean.getCode()==200){
                            mData.clear();
                            mData.addAll(bean.getResult().getRecords());
                            mAdapter.setData(mData);
                        }
                        mRefreshLayout.finishRefresh();
                        setNoData();
                    }
                });
    }

    /**
     * Decides from the adapter's item count, not from mData. For example, zero items hides the
     * list and shows the "暂无结算单数据!" hint.
     */
    private void setNoData(){
        if (mAdapter.getCount()==0){
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        }else {
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        switch (childView.getId()) {
            case R.id.siji_caozuo_btn:
                Intent intent=new Intent(this,XuanZeYuYueHuoYuanActivity.class);
                // Passes the whole record as a Serializable extra, and the target screen reads it
                // under the key "data".
                intent.putExtra("data",mData.get(position));
                startActivity(intent);
                break;
            case R.id.siji_call:
                // Dials the mobile number from the record's appointed-driver info. The position
                // comes from the adapter, so it relies on mData matching the adapter's contents.
                ToolUtils.callPhone(mData.get(position).getAppointDriverInfoVo().getMobile(),this);
                break;
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(this, DingDanXiangQingSiJiActivity.class);
        // Appending "" turns the order id into a String extra, and the type "order1" is passed
        // along with it.
        intent.putExtra("id",mAdapter.getItem(position).getOrderId()+"");
        intent.putExtra("type","order1");
        startActivity(intent);
    }

    /**
     * Widens the int id to a Long for the request. On code 200 it opens the settlement order
     * detail screen with the result and type "js".
     */
    private void getOrderInfo(int id) {
        EasyHttp.get(this)
                .api(new GetJSZXDDApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setorderId(Long.valueOf(id)))
                .request(new HttpCallback<ResultClassBean2>(this) {
                    @Override
                    public void onSucceed(ResultClassBean2 bean) {
                        if (OnTokenInvalid.doIt(PiPeiSiJiActivity.this, bean)) {
                            return;
                        }
                        if (bean.getCode()==200){
                            Intent intent=new Intent(PiPeiSiJiActivity.this,DingDanXiangQingSiJJieSuaniActivity.class);
                            intent.putExtra("data",bean.getResult());
                            intent.putExtra("type","js");
                            startActivity(intent);
                        }else {
                            // A failure message is shown only when the server supplies one.
                            // Otherwise the failure is silent.
                            if (bean.getMessage()!=null){
                                toast(bean.getMessage());
                            }
                        }

                    }
                });
    }

}
