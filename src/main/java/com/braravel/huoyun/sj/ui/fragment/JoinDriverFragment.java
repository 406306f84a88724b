/*
 * Shows one tab of transport companies that a driver can ask to join, filtered by the name held in
 * JoinDriverActivity. initView reads the tab status from the arguments, sets the placeholder text
 * and wires the adapter and the refresh layout. initData and onRefresh both go through getData:
 * status 2 only shows the placeholder, while any other status posts the list request and, on
 * success, refills the shared result list and the adapter. A tap on a row's status button runs a
 * confirm dialog and then addTransportation, which reloads the list when the server accepts. A tap
 * on the phone icon offers to dial the company's contact number.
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
import com.braravel.huoyun.sj.http.request.AppTransportainListVoApi;
import com.braravel.huoyun.sj.http.response.AppTransporttationBean;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultStringBean;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.activity.JoinDriverActivity;
import com.braravel.huoyun.sj.ui.adapter.JoinDriverListAdapter;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 加入运输公司
 */
public class JoinDriverFragment extends TitleBarFragment<AppActivity> implements OnRefreshLoadMoreListener,BaseAdapter.OnItemClickListener, BaseAdapter.OnChildClickListener {
    private AppCompatTextView txt_nodata;
    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private JoinDriverListAdapter mAdapter;
    private int pageNumber = 1;
    private int pageSize = 15;
    private int allCount = 0;
    /**
     * Backs the adapter and is indexed by the adapter position in the click handlers, so it must
     * hold the same rows in the same order the adapter shows.
     */
    private List<AppTransporttationBean.Transporttation> result = new ArrayList<>();
    /**
     * Tab kind read from the arguments: 1 is the company tab, 2 is the tab that never loads.
     */
    private int status;

    public static JoinDriverFragment newInstance(int status) {
        return new JoinDriverFragment(status);
    }

    public JoinDriverFragment() {
    }

    // status is kept in the arguments, so a fragment the system re-creates shows the same tab.
    public JoinDriverFragment(int status) {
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
        // Needs the "status" argument that newInstance stores; if the key is absent, getInt
        // returns 0, which matches neither branch and leaves the layout's own placeholder text.
        status = getArguments().getInt("status");
        txt_nodata = findViewById(R.id.txt_nodata);
        if (status == 1) {
            txt_nodata.setText("暂时没有运输公司哦！");
        } else if (status == 2) {
            txt_nodata.setText("暂时没有调度组哦！");
        }
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // The company list comes whole (the request has no page), so load-more is off.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new JoinDriverListAdapter(getContext());
        mAdapter.setOnItemClickListener(this);
        // Only these two child views report to onChildClick; taps elsewhere in a row go to
        // onItemClick.
        mAdapter.setOnChildClickListener(R.id.tv_status, this);
        mAdapter.setOnChildClickListener(R.id.img_call, this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData () {
        getData();
    }

    private void getData() {
        // Status 2 has no list to load: the placeholder is shown directly, no request is made, and
        // a pull-down ends at once.
        if (status==2){
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
            mRefreshLayout.finishRefresh();
            return;
        }
        // When no token is held, either null or empty, the literal text "null" is sent as the
        // access token. The name filter is read from a static field of JoinDriverActivity at the
        // moment of the request.
        EasyHttp.post(this)
                .api(new AppTransportainListVoApi()
                        .setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null")
                        .setname(JoinDriverActivity.transportationName)
                )
                .request(new HttpCallback<AppTransporttationBean>(this) {
                    @Override
                    public void onSucceed(AppTransporttationBean bean) {
                        // If the token check returns true, the rest of the handler is skipped,
                        // including the finish calls below.
                        if (OnTokenInvalid.doIt(getAttachActivity(), bean)) {
                            return;
                        }
                        if (bean.getCode() == 200) {
                            // The list is cleared unless a load-more is running, so each refresh
                            // replaces the rows: 5 rows and then a refresh that returns 3 gives 3
                            // rows, not 8.
                            if (!mRefreshLayout.isLoading()) {
                                result.clear();
                            }
                            result.addAll(bean.getResult());
                            mAdapter.setData(result);
                            // Runs after setData, so the visibility follows the new adapter count.
                            setNoData();
                        }
                        if (mRefreshLayout.isLoading()) {
//              加载更多的话有数据和没数据的处理 集合中数据大于等于总数据则为最后一页
                            mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                            mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                        }
                        // Both finish calls are made so that whichever indicator is showing,
                        // pull-down or pull-up, is ended.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Only the refresh indicator is ended here, and the toast appears only
                        // when the exception text names CancelException; any other failure is left
                        // to the base callback.
                        super.onFail(e);
                        mRefreshLayout.finishRefresh();
                        if (e.toString().contains("CancelException")) {
                            toast("服务器连接异常");
                        }
                    }
                });
    }

    private void setNoData() {
        // An empty adapter hides the list and shows the placeholder; any row does the reverse.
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
        // Both branches read rows from result by position. Each branch is wrapped in its own try,
        // so a failure inside it, such as missing driver info, is printed and the tap does
        // nothing.
        int id = childView.getId();
        if (id == R.id.tv_status) {
            try {
                // The join check uses the driver record held in AppApplication; only status 1 may
                // apply, and any other value gets the verification toast instead.
                int driverUserStatus = AppApplication.info.getDriverInfoVo().getDriverUserStatus();
                AppCompatTextView txtstatus=(AppCompatTextView) childView;
                String statustxt = txtstatus.getText().toString();
                // The button's current label decides the action: only the exact "+ 申请加入" text
                // starts an application, and any other label is ignored.
                if (statustxt.equals("+ 申请加入")) {
                    if (driverUserStatus==1){
                        //申请按钮弹窗提示
                        new MessageDialog.Builder(getAttachActivity())
                                .setTitle("申请加入")
                                .setMessage("确定要加入" + result.get(position).getNickName() + "吗？")
                                .setConfirm("加入")
                                .setCancel("取消")
                                .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        // The company id arrives as a string and is parsed to an
                                        // int for the join request.
                                        addTransportation(Integer.parseInt(result.get(position).getTransportationId()));
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }else {
                        toast("请先进行资料认证");
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A separate check rather than an else; the two ids differ, so at most one branch runs per
        // tap.
        if (id == R.id.img_call) {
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
                                // Dials the same number that the dialog showed as its message.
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
        // Resets the page counter and clears the no-more-data flag before reloading; getData then
        // replaces the rows because no load-more is running.
        pageNumber = 1;
        mRefreshLayout.setNoMoreData(false);
        getData();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page and reloads; because a load-more is running, getData keeps the
        // existing rows and appends the new ones.
        pageNumber++;
        getData();
    }

    @Override
    public void onResume() {
        // No reload happens on resume; after a successful join, the list is refreshed by
        // addTransportation instead.
        super.onResume();
    }
    /**
     * Posts the join request for one company. A 200 code reloads the list so the row buttons
     * reflect the new state; otherwise the server's message is shown if there is one.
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
                        if (bean.getCode()==200) {
                            //重新请求数据,不提示
                            getData();
                        }else if (bean.getMessage()!=null){
                            toast(bean.getMessage());
                        }
                    }
                });
    }
}
