/*
 * Shows the driver's customer list, one page at a time, with pull-to-refresh and pull-up paging,
 * plus a separate customer count label. initData sends the list request and the count request
 * independently, so either may finish first. The list request reads pageNumber and pageSize. Its
 * callback checks the refresh layout's loading state to decide whether to replace or append to
 * msgData, then finishes both gestures. onRefresh and onLoadMore only adjust pageNumber before
 * calling getData, and a failed load-more steps the page back.
 */
package com.braravel.huoyun.sj.ui.activity;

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
import com.braravel.huoyun.sj.http.request.GetSiJiWoDeKeHuCountApi;
import com.braravel.huoyun.sj.http.request.GetSiJiWoDeKeHuListApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.adapter.WoDeKeHuListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public final class WoDeKeHuActivity extends AppActivity
    implements  OnRefreshLoadMoreListener,
        BaseAdapter.OnChildClickListener{
    /**
     * Customer count label, and the empty-list message that replaces the list when it has no rows.
     */
    private AppCompatTextView wdkh_kehushu,txt_nodata;

    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;

    private WoDeKeHuListAdapter mAdapter;

    /**
     * 1-based page to request next; reset to 1 on refresh and increased before each load-more
     * request.
     */
    private int pageNumber = 1;
    private int pageSize = 15;
    /**
     * Total record count from the last successful list response, compared with the adapter's item
     * count to detect the last page.
     */
    private int allCount = 0;

    /**
     * Rows gathered across pages; this same list is handed to the adapter after each successful
     * load.
     */
    private List<ResultClassBean.Result.Records> msgData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.wodekehu_activity;
    }

    @Override
    protected void initView() {
        wdkh_kehushu = findViewById(R.id.wdkh_kehushu);
        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("您还没有客户信息！");
        UIUtils.setTextViewDrawable(
                getContext(),
                txt_nodata,
                R.mipmap.common_list_null,
                172,
                108,
                false,
                true,
                false,
                false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // Load-more runs only on an explicit pull-up, not automatically when the list is scrolled
        // to its end.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new WoDeKeHuListAdapter(this);
        // Only the call icon in each row is wired to onChildClick.
        mAdapter.setOnChildClickListener(R.id.img_call,this);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        getStatusBarConfig().statusBarDarkFont(false).init();
    }

    @Override
    protected void initData() {
        getData();

        getKeHuCountData();
    }

    private void getData(){
        // Sends the literal text "null" as the access token when no token is stored or it is
        // empty.
        String _val = "null";
        if (AppApplication.token != null && !AppApplication.token.equals("")) {
            _val = AppApplication.token;
        }
        EasyHttp.post(this)
                .api(new GetSiJiWoDeKeHuListApi().
                        setAccessToken(_val).
                        setpageSize(pageSize).
                        setpageNumber(pageNumber))
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean result) {

                        // When the token check reports true, the callback stops here before
                        // touching the list or the refresh layout.
                        if(OnTokenInvalid.doIt(WoDeKeHuActivity.this,result)){return;}

                        if(result.getCode() == 200){
                            allCount = result.getResult().getTotalElements();
                            // A refresh replaces the rows, while a load-more appends the new page
                            // to them.
                            if (!mRefreshLayout.isLoading()) {
                                msgData.clear();
                            }
                            msgData.addAll(result.getResult().getRecords());
                            mAdapter.setData(msgData);
                            setNoData();
                        }

                        if (mRefreshLayout.isLoading()) {
                            // 表示当前已经全部加载完成
                            mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                            mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                        }

                        // Both are finished because the callback does not track which gesture
                        // started the request.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed load-more keeps the page number it had before the pull-up.
                        if (mRefreshLayout.isLoading()) {
                            pageNumber--;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    private void getKeHuCountData(){
        String _val = "null";
        if (AppApplication.token != null && !AppApplication.token.equals("")) {
            _val = AppApplication.token;
        }
        EasyHttp.get(this)
                .api(new GetSiJiWoDeKeHuCountApi().
                        setAccessToken(_val).
                        setUserId(AppApplication.info.getId()))
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean result) {

                        if(OnTokenInvalid.doIt(WoDeKeHuActivity.this,result)){return;}

                        if(result.getCode() == 200){
                            wdkh_kehushu.setText("客户数："+result.getResult().getServiceUvCnt());
                        }
                    }
                });
    }

    private void setNoData(){
        // Hides the list and shows the empty message when the adapter holds no rows.
        if (mAdapter.getCount() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        }else{
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always starts again from the first page; the success callback then clears the
        // old rows.
        pageNumber = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increments first so the request asks for the next page; onFail undoes this if the
        // request fails.
        pageNumber++;
        getData();
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
        // Rows without company info ignore the tap; otherwise the call icon dials that company's
        // mobile number.
        if(mAdapter.getItem(position).getAppointCompanyInfoVo()!=null){
            ToolUtils.callPhone(mAdapter.getItem(position).getAppointCompanyInfoVo().getMobile(),this);
        }
    }
}
