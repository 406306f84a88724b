/*
 * Shows one tab of transport companies for the driver, fetched with ApplyAppTransportainListVoApi
 * and filtered by the name held in JoinDriverListActivity. initView reads the tab status from the
 * arguments and wires the adapter and the refresh layout. The list loads from initData, from
 * pull-down, and again each time the fragment resumes. Every load runs through getData, which for
 * status 2 shows only the placeholder. Row taps handle only the phone icon, which opens a dial
 * dialog for the company's contact number.
 */
package com.braravel.huoyun.sj.ui.fragment;

import android.os.Bundle;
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
import com.braravel.huoyun.sj.app.TitleBarFragment;
import com.braravel.huoyun.sj.http.request.AddTransportationApi;
import com.braravel.huoyun.sj.http.request.ApplyAppTransportainListVoApi;
import com.braravel.huoyun.sj.http.response.AppTransporttationBean;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultStringBean;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.activity.JoinDriverListActivity;
import com.braravel.huoyun.sj.ui.adapter.JoinDriverListAdapter;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class JoinDriverListFragment extends TitleBarFragment<AppActivity> implements OnRefreshLoadMoreListener,BaseAdapter.OnItemClickListener, BaseAdapter.OnChildClickListener {
    private AppCompatTextView txt_nodata;
    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private JoinDriverListAdapter mAdapter;
    private int pageNumber = 1;
    private int pageSize = 15;
    private int allCount = 0;
    /**
     * Rows shown by the adapter; onChildClick indexes it by adapter position, so it must match the
     * adapter's order.
     */
    private List<AppTransporttationBean.Transporttation> result = new ArrayList<>();
    private int status;

    public static JoinDriverListFragment newInstance(int status) {
        return new JoinDriverListFragment(status);
    }

    public JoinDriverListFragment() {
    }

    // status is kept in the arguments, so a fragment the system re-creates shows the same tab.
    public JoinDriverListFragment(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.status_fragment;
    }

    @Override
    protected void initView() {
        // "status" comes from newInstance; a missing key yields 0, which sets no placeholder text.
        status = getArguments().getInt("status");
        txt_nodata = findViewById(R.id.txt_nodata);
        if (status == 1) {
            txt_nodata.setText("暂时没有运输公司哦！");
        } else if (status == 2) {
            txt_nodata.setText("暂时没有调度组哦！");
        }
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        mRefreshLayout.setEnableAutoLoadMore(false);
        // The company list comes whole (the request has no page), so load-more is off.
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new JoinDriverListAdapter(getContext());
        mAdapter.setOnItemClickListener(this);
        // Both ids send taps to onChildClick, but only img_call is acted on there, so a tv_update
        // tap reaches it and is ignored.
        mAdapter.setOnChildClickListener(R.id.tv_update, this);
        mAdapter.setOnChildClickListener(R.id.img_call, this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData () {
        getData();
    }

    private void getData() {
        // Status 2 shows the placeholder without any request, and a pull-down ends at once.
        if (status==2){
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
            mRefreshLayout.finishRefresh();
            return;
        }
        // An absent or empty token is sent as the text "null". The name filter is read from
        // JoinDriverListActivity's static field each time a request starts.
        EasyHttp.post(this)
                .api(new ApplyAppTransportainListVoApi()
                        .setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null")
                        .setname(JoinDriverListActivity.transportationName)
                )
                .request(new HttpCallback<AppTransporttationBean>(this) {
                    @Override
                    public void onSucceed(AppTransporttationBean bean) {
                        // A true result from the token check ends the handler before the
                        // indicators are finished.
                        if (OnTokenInvalid.doIt(getAttachActivity(), bean)) {
                            return;
                        }
                        if (bean.getCode() == 200) {
                            // Rows are replaced unless a load-more is running, so repeated loads
                            // from resume or refresh do not pile up duplicates.
                            if (!mRefreshLayout.isLoading()) {
                                result.clear();
                            }
                            result.addAll(bean.getResult());
                            mAdapter.setData(result);
                            setNoData();
                        }
                        // Unlike the company-join tab, no last-page or no-more-data state is set
                        // here; both indicators are simply ended.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Ends only the pull-down indicator, and toasts only when the exception
                        // text contains CancelException.
                        super.onFail(e);
                        mRefreshLayout.finishRefresh();
                        if (e.toString().contains("CancelException")) {
                            toast("服务器连接异常");
                        }
                    }
                });
    }

    private void setNoData() {
        // Chooses between list and placeholder from the adapter count after setData.
        if (mAdapter.getCount() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }
    /**
     * 事件反馈
     */
    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // Wrapped in a try so that a failure building the dialog, such as a position no longer in
        // result, is printed instead of thrown.
        if (childView.getId() == R.id.img_call) {
            try {
                new MessageDialog.Builder(getContext())
                        .setTitle("拨打电话")
                        .setMessage(result.get(position).getContactPhone())
                        .setConfirm("拨打")
                        .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.blue))
                        .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.blue))
                        .setCancel("取消")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // Dials the number shown in the dialog, read from result again at
                                // confirm time.
                                ToolUtils.callPhone(result.get(position).getContactPhone(),getAttachActivity());
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        }).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * item点击事件反馈
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts from page 1 with the no-more-data flag cleared, then reloads and replaces the
        // rows.
        pageNumber = 1;
        mRefreshLayout.setNoMoreData(false);
        getData();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page and reloads; with a load-more running, new rows are appended to
        // result.
        pageNumber++;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment returns to the foreground, so the list reflects changes
        // made on other screens.
        getData();
    }
    /**
     * Posts a join request for the given company id. On code 200 nothing visible happens; any
     * other code shows the server's message when it is not null.
     */
    private void addTransportation(int transportationId) {
        EasyHttp.post(this)
                .api(new AddTransportationApi()
                        .setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null")
                        .settransportationId(transportationId)
                )
                .request(new HttpCallback<ResultStringBean>(this) {
                    @Override
                    public void onSucceed(ResultStringBean bean) {
                        if (OnTokenInvalid.doIt(getAttachActivity(), bean)) {
                            return;
                        }
                        if (bean.getCode()!=200 && bean.getMessage()!=null){
                            toast(bean.getMessage());
                        }
                    }
                });
    }
}
