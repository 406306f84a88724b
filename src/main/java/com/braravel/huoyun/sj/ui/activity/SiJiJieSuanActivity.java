/*
 * Lists a driver's settlement records for one status, page by page, with pull-to-refresh and
 * manual load-more. The status arrives as the intent extra set by start and picks both the title
 * and the server query. getData is the single fetch path. onRefresh resets pageNumber to 1 and
 * onLoadMore increments it before calling getData, and the callback uses
 * mRefreshLayout.isLoading() to tell them apart: it replaces mData on refresh and appends on
 * load-more. Tapping a row opens the order detail screen for that record.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.DebugLog;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.GetJieSuanDanListApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.ui.adapter.HuoZhuJSZXAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SiJiJieSuanActivity extends AppActivity implements OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener{

    private TitleBar title;
    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private HuoZhuJSZXAdapter mAdapter;
    private AppCompatTextView txt_nodata;
    /**
     * 1-based page number sent with each request; onRefresh and onLoadMore move it and onFail
     * rolls it back.
     */
    private int pageNumber = 1;
    private int pageSize = 15;
    /**
     * Total record count last reported by the server, used to detect the last page.
     */
    private int allCount = 0;
    /**
     * Values 1, 2 and 3 get their own titles, and any other value leaves the layout's title.
     */
    private int status;
    /**
     * Backing list shared by the adapter and toDetails, so row positions index into it directly.
     */
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();

    @DebugLog
    public static void start(Activity context, int status) {
        // The status travels as the "status" extra, which initView reads back.
        final Intent intent = new Intent(context, SiJiJieSuanActivity.class);
        intent.putExtra("status", status);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.sijijiesuan_activity;
    }

    @Override
    protected void initView() {
        title = findViewById(R.id.title);
        status = getInt("status");
        if(status==1){
            title.setTitle("待结算");
        }else if(status==2){
            title.setTitle("结算中");
        }else if(status==3){
            title.setTitle("已结算");
        }
        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("暂时没有结算信息哦！");
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null,172,108, false, true, false,false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // Load-more happens only on an explicit pull, not when the list scrolls to its end.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new HuoZhuJSZXAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {

        EasyHttp.post(this)
                .api(new GetJieSuanDanListApi()
                        .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                        .setUserId(AppApplication.info.getId())
                        .setstatus(status)
                        .setpageSize(pageSize)
                        .setpageNumber(pageNumber))
                .request(new HttpCallback<ResultClassBean>(this){

                    @Override
                    public void onSucceed(ResultClassBean result) {
                        if (OnTokenInvalid.doIt(SiJiJieSuanActivity.this, result)) return;
                        if(result.getCode()==200){
                            allCount = result.getResult().getTotal();
                            // Keep the loaded items when appending the next page
                            if(!mRefreshLayout.isLoading()){
                                mData.clear();
                            }
                            mData.addAll(result.getResult().getRecords());
                            mAdapter.setData(mData);
                            setNoData();
                        }
                        if (mRefreshLayout.isLoading()) {
                            // Example: with total 32 and page size 15, the adapter holds 32 items
                            // after the third page, and 32 >= 32 switches load-more off. This
                            // check runs only on load-more, not on refresh.
                            mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                            mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                        }
                        // Both finish calls run whichever gesture started the request, including
                        // on a non-200 code, where the list stays as it was.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (mRefreshLayout.isLoading()) {
                            // Undoes onLoadMore's increment so the next pull asks for the same
                            // page again.
                            pageNumber--;
                        }
                        mRefreshLayout.finishRefresh(false);
                        mRefreshLayout.finishLoadMore(false);
                        // Only a failure whose text contains CancelException shows a toast here.
                        if(e.toString().contains("CancelException")){
                            toast("服务器连接异常");
                        }
                    }
                });
    }
    private void setNoData() {
        // Shows the empty message in place of the list when the adapter has no items.
        if(mAdapter.getCount()==0){
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        }else{
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        toDetails(position);
    }

    private void toDetails(int position) {
        Intent intent = new Intent(this,DingDanXiangQingSiJiActivity.class);
        intent.putExtra("type","order1");
        intent.putExtra("id",mData.get(position).getOrderId());
        // The whole record goes along with its order id, and the result from the detail screen is
        // ignored.
        intent.putExtra("data",mData.get(position));
        startActivityForResult(intent, (resultCode, data) -> {

        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at the first page.
        pageNumber = 1;
        getData();
    }
}
