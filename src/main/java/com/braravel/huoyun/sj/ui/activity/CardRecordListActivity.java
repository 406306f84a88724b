/*
 * Lists the user's refuelling records page by page and opens the detail screen for a tapped row.
 * Pull-to-refresh resets pageNumber to 1, load-more increments it, and both call getData. getData
 * posts the page request, and its callback either replaces or appends to mData depending on
 * whether the refresh layout is in its load-more state. The collected list is handed to the
 * adapter, the empty-state text is toggled, and both refresh indicators are finished at the end of
 * the callback so the layout accepts the next gesture.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.braravel.huoyun.sj.http.request.CardRecordApi;
import com.braravel.huoyun.sj.http.response.CardRecordListBean;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.ui.adapter.CardRecordListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：加油记录
 */
public final class CardRecordListActivity extends AppActivity implements OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener {
    private AppCompatTextView txt_nodata;
    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private CardRecordListAdapter mAdapter;
    /**
     * Holds every page received since the last refresh, in server order. The adapter is given this
     * list after each successful page.
     */
    private List<CardRecordListBean.Result.Records> mData = new ArrayList<>();
    /**
     * This 1-based page index is sent with each request. onRefresh resets it, onLoadMore
     * increments it, and a failed load-more steps it back.
     */
    private int pageNumber = 1;
    private int pageSize = 15;
    /**
     * Expected total, used only by the last-page check. It is the current size, plus one when the
     * latest page came back full.
     */
    private int allCount = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity;
    }

    @Override
    protected void initView() {
        txt_nodata = findViewById(R.id.txt_nodata);
        setTitle("加油记录");
        txt_nodata.setText("您暂时没有加油记录哦！");
        UIUtils.setTextViewDrawable(getContext(),txt_nodata, R.mipmap.common_list_null,172,108,false,true,false,false);

        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter=new CardRecordListAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        // Routes both pull gestures to onRefresh and onLoadMore below.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    //获取数据
    private void getData() {
        // Without user info, no request is sent. The indicators are still finished so that a
        // pending pull does not keep spinning.
        if (AppApplication.info==null){
            toast("网络忙，请重启App重试");
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }else {
            try {
                // An empty or missing token is sent as the literal text "null".
                EasyHttp.post(this).api(new CardRecordApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setpageSize(pageSize)
                        .setpageNumber(pageNumber)).request(new HttpCallback<CardRecordListBean>(this) {
                    @Override
                    public void onSucceed(CardRecordListBean data) {
                        // When this check returns true, the callback stops at once, leaving the
                        // list and the refresh indicators untouched.
                        if (OnTokenInvalid.doIt(CardRecordListActivity.this,data)) {
                            return;
                        }
                        if (data.getCode() == 200) {
                            // isLoading separates a load-more from a refresh or the first load.
                            // The latter two replace the list, while a load-more appends the new
                            // page.
                            if (!mRefreshLayout.isLoading()) {
                               mData.clear();
                            }
                            mData.addAll(data.getResult().getRecords());
                            // A full page adds one to the expected count. With 15 rows from page
                            // 1, allCount is 16, so 15 >= 16 fails and load-more stays enabled. If
                            // page 2 then returns 6 rows, allCount is 21, and 21 >= 21 marks the
                            // last page.
                            allCount=mData.size()+(data.getResult().getRecords().size()<pageSize?0:1);
                            //刷新数据
                            mAdapter.setData(mData);
                            setNoData();
                        }
                        if (mRefreshLayout.isLoading()) {
                            // The last-page flag is recomputed only during load-more. For a
                            // non-200 code it uses the previous allCount.
                            mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                            mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                        }
                        //不论请求是否成功都刷新还有加载状态
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        if (data.getCode() != 200) {
                        }
                        //不论请求是否成功都刷新还有加载状态
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (mRefreshLayout.isLoading()) {
                            // Undoes the increment from onLoadMore so the next load-more asks for
                            // the same page again.
                            pageNumber-=1;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
            } catch (Exception e) {
            }
        }
    }
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent=new Intent(this, CardRecordDetailsActivity.class);
        // The detail screen reads this "data" extra and casts it back to Records.
        intent.putExtra("data",mAdapter.getItem(position));
        startActivity(intent);
    }

    private void setNoData() {
       // Uses the adapter's count, so the result reflects the list just passed to setData.
       if (mAdapter.getCount()==0){
           mRecyclerView.setVisibility(View.GONE);
           txt_nodata.setVisibility(View.VISIBLE);
       }else {
           mRecyclerView.setVisibility(View.VISIBLE);
           txt_nodata.setVisibility(View.GONE);
       }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts from page 1. The callback then clears mData because no load-more is running.
        pageNumber=1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNumber+=1;
        getData();
    }
}
