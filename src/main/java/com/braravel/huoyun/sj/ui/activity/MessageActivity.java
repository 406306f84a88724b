/*
 * Lists the user's messages in pages of 15, most recently updated first, inside a pull-to-refresh
 * layout. initView wires the adapter and the refresh/load-more listener, and initData loads page
 * 1. onRefresh resets pageNumber to 1 and onLoadMore advances it, and both then call getData.
 * getData's callback either replaces or appends to the shared msgData list, depending on whether a
 * load-more is running, and then uses the server's total to decide whether more pages exist.
 * pageNumber, allCount and msgData are the state these calls share.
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
import com.braravel.huoyun.sj.http.request.GetMessageApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.ui.adapter.MsgListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public final class MessageActivity extends AppActivity
        implements OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener {

    @DebugLog
    public static void start(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);

        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs the new-task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //分页参数
    private int pageNumber = 1; // 当前页
    private int pageSize = 15;// 每页显示数量
    /**
     * Total element count from the last successful response; it is compared with the adapter's
     * item count to detect the last page.
     */
    private int allCount = 0;

    private SmartRefreshLayout mRefreshLayout;

    private WrapRecyclerView mRecyclerView;
    private MsgListAdapter mAdapter;

    private AppCompatTextView txt_nodata;//没有数据

    //消息列表
    private List<ResultClassBean.Result.Content> msgData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity;
    }

    @Override
    protected void initView() {
        txt_nodata = findViewById(R.id.txt_nodata);
        //没有数据
        txt_nodata.setText("暂时没有消息哦！");
        UIUtils.setTextViewDrawable(getContext(),txt_nodata,R.mipmap.common_list_null,172,108,false,true,false,false);

        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // More pages load only on an explicit pull-up, not when the list is merely scrolled to its
        // end.
        mRefreshLayout.setEnableAutoLoadMore(false);

        mRecyclerView = findViewById(R.id.rv_status_list);

        mAdapter = new MsgListAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        try {
            // 请求接口
            String token = AppApplication.token != null ? (!AppApplication.token.equals("") ? AppApplication.token : "null" ): "null";
            // A null or empty token is sent as the string "null"; the requested page is sorted by
            // updateTime in descending order.
            EasyHttp.get(this).api(new GetMessageApi().setAccessToken(token).setpageSize(pageSize).setpageNumber(pageNumber).setsort("updateTime").setorder("desc"))
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            if(OnTokenInvalid.doIt(MessageActivity.this,result)) return;

                            if(result.getCode() == 200){
                                // 更新数据
                                allCount = result.getResult().getTotalElements();
                                // The initial load or a refresh replaces the list, while a
                                // load-more keeps the earlier pages and appends to them.
                                if(!mRefreshLayout.isLoading()){
                                    msgData.clear();
                                }

                                msgData.addAll(result.getResult().getContent());

                                // The same msgData list is handed to the adapter each time, so it
                                // holds every page fetched since the last refresh.
                                mAdapter.setData(msgData);
                                setNoData();
                            }

                            if (mRefreshLayout.isLoading()) {
                                // Example: with 32 messages in all and pages of 15, the third load
                                // brings the count to 32, which meets allCount, so no-more-data is
                                // set.
                                mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                                mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                            }

                            // 刷新完成
                            mRefreshLayout.finishRefresh();
                            // 加载完成
                            mRefreshLayout.finishLoadMore();
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // A failed load-more must not leave the page number advanced
                            if (mRefreshLayout.isLoading()) {
                                pageNumber--;
                            }
                            // Both finish calls run whichever operation was active, so neither
                            // indicator stays spinning after a failure.
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            String message = e.toString();
                            if(message.contains("CancelException")){
                                toast("服务器连接异常");
                            }
                        }
                    });
        }
        catch (Exception e) {
            // Exceptions thrown while building or sending the request are dropped here.
            return;
        }

    }

    private void setNoData(){
        // Shows the empty-state text instead of the list whenever the adapter holds no items,
        // including after a refresh that returns none.
        if(mAdapter.getCount() == 0){
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        }else{
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 is requested again, and because a refresh is not a load-more, the callback clears
        // msgData before adding the results.
        pageNumber = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is raised before the request; onFail lowers it again if the load-more
        // fails, so the next pull retries the same page.
        pageNumber ++;
        getData();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
    }
}
