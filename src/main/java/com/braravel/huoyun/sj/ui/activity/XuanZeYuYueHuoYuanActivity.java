/*
 * Lists available cargo offers and books the one the driver picks. initData loads the offers with
 * status "0" into mData and the adapter. Tapping a row's acb child marks that position as checked.
 * The commit button, after a confirmation dialog, posts a booking that joins the checked offer's
 * goodId with the driver and vehicle from the record passed in under "data". A successful booking
 * shows a toast and closes the screen, while server messages and connection failures appear as
 * toasts.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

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
import com.braravel.huoyun.sj.http.request.DoYuYueApi;
import com.braravel.huoyun.sj.http.request.GetPeiHuoDaTingApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.ui.adapter.XuanZeYuYueHuoYuanListAdapter;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：选择预约货源
 */
public final class XuanZeYuYueHuoYuanActivity extends AppActivity
        implements BaseAdapter.OnChildClickListener {
    private WrapRecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private AppCompatTextView txt_nodata;
    private XuanZeYuYueHuoYuanListAdapter mAdapter;
    /**
     * Offers as last loaded; the adapter's checked position is used as an index into this list
     * when booking, so its order has to match the adapter's.
     */
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();
    private AppCompatButton yuyue_commit;
    /**
     * Record passed by the caller that supplies driverUserId and vehicleId for the booking
     * request; it is only read once the user confirms.
     */
    ResultClassBean.Result.Records rcbrr;

    @Override
    protected int getLayoutId() {
        return R.layout.xuanze_yuyue_huoyuan_activity;
    }

    @Override
    protected void initView() {
        rcbrr = (ResultClassBean.Result.Records) getSerializable("data");
        yuyue_commit = (AppCompatButton) findViewById(R.id.yuyue_commit);
        txt_nodata = (AppCompatTextView) findViewById(R.id.txt_nodata);
        txt_nodata.setText("没有可选择的预约信息哦！");
        // 显示无数据图标
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null,
                172, 108, false, true, false, false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // With both gestures off, the list is loaded once from initData and never refreshed or
        // paged.
        mRefreshLayout.setEnableLoadMore(false);//禁止加载更多
        mRefreshLayout.setEnableRefresh(false);//禁止刷新
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new XuanZeYuYueHuoYuanListAdapter(this);
        mAdapter.setOnChildClickListener(R.id.acb,this);
        mRecyclerView.setAdapter(mAdapter);
        // 设置点击事件
        setOnClickListener(yuyue_commit);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        EasyHttp.post(this)
                .api(new GetPeiHuoDaTingApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setstatus("0"))
                .request(new HttpCallback<ResultClassBean>(this) {

                    @Override
                    public void onSucceed(ResultClassBean data) {
                        // When OnTokenInvalid.doIt returns true the response is not handled
                        // further; otherwise only code 200 replaces the list, and other codes
                        // leave the list and empty view as they were.
                        if (OnTokenInvalid.doIt(XuanZeYuYueHuoYuanActivity.this, data)) return;
                        if (data.getCode() == 200) {
                            mData.clear();
                            mData.addAll(data.getResult().getRecords());
                            mAdapter.setData(mData);
                            setNoData();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Only failures whose text contains CancelException get the connection
                        // toast; any other failure gets only the base callback's handling.
                        if (e.toString().contains("CancelException")) {
                            toast("服务器连接异常");
                        }
                    }
                });
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == yuyue_commit) {
            // -1 means no row is checked, so the dialog does not open until the driver selects an
            // offer.
            if(mAdapter.getCheckedPostion()==-1){
                toast("请选择预约的货源");
                return;
            }
            new MessageDialog.Builder(getActivity())
                    .setTitle("确认预约")
                    .setMessage("预约后请在(我的-预约)查看情况")
                    // 确定按钮文本
                    .setConfirm("预约")
                    .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                    .setCancel(getString(R.string.common_cancel))
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // The booking request is sent only from the confirm button; cancel
                            // does nothing here.
                            yuYue();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    }).show();

        }
    }

    /**
     * 开启预约
     */
    final void yuYue() {
        // Sends the logged-in user's id as both userId and companyUserId, the driver and vehicle
        // from rcbrr, and goodId from the checked entry of mData; a checked position of 2 books
        // mData.get(2).
        EasyHttp.post(this)
                .api(new DoYuYueApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setUserId(AppApplication.info.getId())
                        .setcompanyUserId(AppApplication.info.getId())
                        .setdriverUserId(rcbrr.getDriverUserId())
                        .setgoodId(mData.get(mAdapter.getCheckedPostion()).getGoodId())
                        .setvehicleId(rcbrr.getVehicleId()))
                .request(new HttpCallback<ResultClassBean>(this) {

                    @Override
                    public void onSucceed(ResultClassBean data) {
                        if (OnTokenInvalid.doIt(XuanZeYuYueHuoYuanActivity.this, data)) return;
                        // Code 200 closes this screen after the toast; any other code keeps it
                        // open and shows the server message when one is present.
                        if (data.getCode() == 200) {
                            toast("预约成功");
                            finish();
                        } else {
                            if(data.getMessage()!=null)
                            {
                                toast(data.getMessage());
                            }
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
    }

    private void setNoData() {
        // Works from the adapter's count, so it reflects whatever setData last received.
        if (mAdapter.getCount() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }

    /**
     * 列表子控件点击
     *
     * @param recyclerView RecyclerView对象
     * @param childView    列表子控件对象
     * @param position     被点击的条目位置
     */
    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        mAdapter.setCheckedPosition(position);
    }
}
