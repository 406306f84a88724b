/*
 * Shows a list fetched from GetApplyJoinInvoiceVoApi and refetches it on pull-to-refresh. Each
 * response either hands off to OnTokenInvalid or replaces driverlist and passes it to
 * FaPiaoAdapter, then switches between the list and the empty-text view. driverlist is shared
 * state: the response handler fills it, and onChildClick reads the same positions to open
 * GetInvoicesActivity with that row's num and driver name. getData uses mRefreshLayout, mAdapter
 * and txt_nodata, so initView must have assigned them before any request runs. onResume separately
 * builds an Identity from the logged-in driver's data when that driver has a num and status 1.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alct.mdp.model.Identity;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.GetApplyJoinInvoiceVoApi;
import com.braravel.huoyun.sj.http.response.DriverListBean;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.ui.adapter.FaPiaoAdapter;
import com.braravel.huoyun.sj.utils.STSDK;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 *  司机列表
 */
public class FaPiaoActivity extends AppActivity
    implements BaseAdapter.OnChildClickListener, OnRefreshListener
{

    private TitleBar title;
    private WrapRecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private FaPiaoAdapter  mAdapter;
    private AppCompatTextView txt_nodata;

    /**
     * Rows from the latest successful response; onChildClick indexes it by adapter position, so it
     * must hold exactly the rows last given to the adapter.
     */
    private List<DriverListBean.Result> driverlist = new ArrayList<>();
    private int status;





    @Override
    protected int getLayoutId() {
        return R.layout.drivermanager_activity;
    }

    @Override
    protected void initView() {
        title     = findViewById(R.id.title);
        txt_nodata=findViewById(R.id.txt_nodata);
        txt_nodata.setText("暂时没有司机信息哦！");
        // Attaches the empty-list image, sized 172 by 108, to the no-data text.
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null, 172, 108,false,true,false,false);

        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // Auto load-more is off, so pull-to-refresh is the only gesture that triggers another
        // getData.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new FaPiaoAdapter(this);
        // Only taps on the confirmInvoice view inside a row reach onChildClick.
        mAdapter.setOnChildClickListener(R.id.confirmInvoice, this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);

        title.setTitle("发票管理");

    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        PostRequest  api_  =  EasyHttp.post(this) .api(new GetApplyJoinInvoiceVoApi().
                setAccessToken(
                        ((AppApplication.token==null||AppApplication.token.equals("")) ? "null" : AppApplication.token)
                       )
                .setnamePhone(""));

        api_.request(new HttpCallback<DriverListBean>(this)
        {
            @Override
            public void onSucceed(DriverListBean bean) {

                // When OnTokenInvalid.doIt returns true, only the refresh finish runs after it.
                if (OnTokenInvalid.doIt(FaPiaoActivity.this, bean)) {
                    mRefreshLayout.finishRefresh();
                    return;
                }

                if (bean.getCode() == 200) {
                    // Emptied when a response arrives, so a refresh replaces the list instead of
                    // appending to the old rows.
                    driverlist.clear();
                    // Rows are added only when the layout is not loading; otherwise the
                    // just-cleared list goes to the adapter and the empty view appears.
                    if (!mRefreshLayout.isLoading()) {
                       driverlist.addAll(bean.getResult());
                    }
                    // Giving the adapter driverlist keeps the click positions in onChildClick
                    // aligned with what is shown.
                    mAdapter.setData(driverlist);
                    setNoData();

                }else if(bean.getMessage()!=null){
                    toast(bean.getMessage());

                }
                // Reached on every non-token path, so the refresh spinner always stops.
                mRefreshLayout.finishRefresh();
            }
            @Override
            public void onFail(Exception e){
                super.onFail(e);
                // Stops the spinner on failure; only a failure whose text contains CancelException
                // gets the extra connection toast.
                mRefreshLayout.finishRefresh();
                if(e.toString().contains("CancelException")){
                    toast("服务器连接异常");
                }
            }
        });
    }

    private void setNoData(){
        // For example, a 200 response with zero rows gives a count of 0, so the list hides and the
        // empty text shows.
        if(mAdapter.getCount()==0){
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        }else{
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try
        {
            // Any exception here, such as a null AppApplication.info, is caught and ignored, so
            // onResume never fails because of it.
            if(AppApplication.info.getDriverInfoVo()!=null)
            {
                // Drivers without a num, or with a status other than 1, skip building the
                // Identity.
                if(AppApplication.info.getDriverInfoVo().getNum()==null){
                    return;
                }
                if(AppApplication.info.getDriverInfoVo().getDriverUserStatus()!=1){
                    return;
                }
                Identity identity = new Identity();
                identity.setEnterpriseCode( STSDK.enterprise_code);
                identity.setAppIdentity( STSDK.app_identity);
                identity.setAppKey(STSDK.app_key );
                identity.setDriverIdentity( AppApplication.info.getDriverInfoVo().getNum());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        if (childView.getId() == R.id.confirmInvoice) {
            Intent intent=new Intent(FaPiaoActivity.this, com.braravel.huoyun.sj.ui.activity.GetInvoicesActivity.class);
            // position comes from the adapter and indexes driverlist directly, so the two must be
            // the same size.
            intent.putExtra("idcard",driverlist.get(position).getNum());
            intent.putExtra("name",driverlist.get(position).getDriverName());
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }
}
