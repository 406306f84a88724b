/*
 * Shows the adjustment entries for one order, whose id is read from the intent extra "orderId".
 * initView sets up the refresh layout, list, adapter and empty-state text. initData and each
 * pull-to-refresh call getData, which posts GetAdjustmentApi with the stored token and that order
 * id. On a 200 reply the entries go into msgData, which is handed to the adapter, and setNoData
 * shows either the list or the empty-state text. The refresh indicator is stopped after any
 * failure and after any reply not taken by the token check.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.app.Activity;
import android.content.Context;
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
import com.braravel.huoyun.sj.aop.DebugLog;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.GetAdjustmentApi;
import com.braravel.huoyun.sj.http.response.AdjustmentBean;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.ui.adapter.AdjustmentListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AdjustmentReasonActivity extends AppActivity implements OnRefreshListener, BaseAdapter.OnItemClickListener {

    private SmartRefreshLayout mRefreshLayout;    //刷新控件
    private WrapRecyclerView mRecyclerView;       //列表视图

    private AdjustmentListAdapter mAdapter;        //适配器

    private AppCompatTextView txt_nodata;
    /**
     * The order whose adjustments are listed; it is sent with every request.
     */
    private String orderId;
    private int pageNumber = 1;
    private int pageSize = 100;


    /**
     * Rows shown by the adapter, kept across requests so that a load-more can append to them
     * instead of replacing them.
     */
    private List<AdjustmentBean.Result> msgData = new ArrayList<>();

    /**
     * Can be called from any Context; a context that is not an Activity has no task of its own, so
     * FLAG_ACTIVITY_NEW_TASK is added before starting.
     */
    @DebugLog
    public static void start(Context context) {
        Intent intent = new Intent(context, AdjustmentReasonActivity.class);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adjustment_reason;
    }

    @Override
    protected void initView() {
        txt_nodata = findViewById(R.id.txt_nodata);
        orderId = getIntent().getStringExtra("orderId");
        txt_nodata.setText("暂时没有数据");
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // Reaching the end of the list does not start a load-more on its own.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new AdjustmentListAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        try {
            // A null or empty token is sent as the literal text "null" rather than left out.
            EasyHttp.post(this)
                    .api(new GetAdjustmentApi().setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null").setOrderId(orderId))
                    .request(new HttpCallback<AdjustmentBean>(this) {
                        @Override
                        public void onSucceed(AdjustmentBean data) {

                            // When doIt returns true, the rest of this handler, including stopping
                            // the indicator, does not run.
                            if (OnTokenInvalid.doIt(AdjustmentReasonActivity.this, data)) {
                                return;
                            }
                            // A code other than 200 leaves msgData and the adapter unchanged.
                            if (data.getCode() == 200) {
                                // During a load-more the new rows are appended; otherwise the old
                                // rows are cleared first, so 3 rows followed by a refresh that
                                // returns 2 leaves 2.
                                if (!mRefreshLayout.isLoading()) {
                                    msgData.clear();
                                }
                                msgData.addAll(data.getResult());
                                // The same list object is passed each time, so the adapter gets
                                // the merged rows rather than just the latest reply.
                                mAdapter.setData(msgData);
                                setNoData();
                            }
                            // Both calls run whether the code was 200 or not, so the indicator
                            // stops after any reply not taken by the token check.
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // Any failure stops the indicator; only a failure whose text contains
                            // "CancelException" shows the toast.
                            if (e.toString().contains("CancelException")) {
                                toast("服务器连接异常");
                            }
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * Called after setData, so the adapter's count reflects the latest reply; exactly one of the
     * list and the empty text is visible.
     */
    private void setNoData() {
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
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }
}
