/*
 * Shows the categories of common questions as a paged list and opens the questions of a tapped
 * category. Refresh and load-more adjust pageNumber and call getData, which fetches the page with
 * a GET request. Depending on whether a load-more is running, the result replaces or extends
 * guiZeData. The adapter is built with an empty type string and reports taps on the
 * item_guize_list child view. A tap leads to ChangJianWenTiContentActivity with the category id
 * and name.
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
import com.braravel.huoyun.sj.http.request.GetMsgCustCategoryList;
import com.braravel.huoyun.sj.http.response.MsgCustCategoryListBean;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.ui.adapter.MsgCustCategoryListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：常见问题分类
 */
public class ChangJianWenTiActivity extends AppActivity implements BaseAdapter.OnChildClickListener, OnRefreshLoadMoreListener {
    private AppCompatTextView txt_nodata;
    private WrapRecyclerView rv_cjwt;
    private MsgCustCategoryListAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Holds the categories received since the last refresh. onChildClick indexes this list
     * directly, so its order must match the adapter positions.
     */
    private List<MsgCustCategoryListBean.Result.Content> guiZeData = new ArrayList<>();
    private int pageNumber = 1;
    private int pageSize = 15;
    /**
     * Expected total for the last-page check: the list size, plus one when the latest page came
     * back full. For example, 15 rows from a 15-row page give 16.
     */
    private int allCount = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.changjianwenti_activity;
    }

    @Override
    protected void initView() {
        txt_nodata=findViewById(R.id.txt_nodata);
        txt_nodata.setText("暂无数据！");
        UIUtils.setTextViewDrawable(getContext(),txt_nodata, R.mipmap.common_list_null,172,108,false,true,false,false);
        rv_cjwt=findViewById(R.id.rv_cjwt);
        mRefreshLayout=findViewById(R.id.rl_status_refresh);
        // With auto load-more off, further pages are fetched only when the user pulls up at the
        // bottom.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mAdapter=new MsgCustCategoryListAdapter(this,"");
        // Only taps on the item_guize_list child view reach onChildClick.
        mAdapter.setOnChildClickListener(R.id.item_guize_list,this);
        rv_cjwt.setAdapter(mAdapter);
    mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        try {
            // A missing or empty token is sent as the text "null". The page number and size come
            // from the fields that the refresh handlers set.
            EasyHttp.get(this).api(new GetMsgCustCategoryList()
                    .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                    .setpageNumber(pageNumber)
                    .setpageSize(pageSize)).
                    request(new HttpCallback<MsgCustCategoryListBean>(this) {
                        @Override
                        public void onSucceed(MsgCustCategoryListBean data) {
                            // When this check returns true, the callback ends without changing the
                            // list or finishing the indicators.
                            if (OnTokenInvalid.doIt(ChangJianWenTiActivity.this, data)) {
                                return;
                            }
                            if (data.getCode() == 200) {
                                // A refresh or the first load replaces the categories, while a
                                // load-more keeps them and appends the new page.
                                if (!mRefreshLayout.isLoading()){
                                    guiZeData.clear();
                                }
                                guiZeData.addAll(data.getResult().getContent());
                                allCount=guiZeData.size()+(data.getResult().getContent().size()<pageSize?0:1);
                                mAdapter.setData(guiZeData);
                                setNoData();
                            }
                            if (mRefreshLayout.isLoading()){
                                // Runs only during load-more. For example, if page 2 brings 4 rows
                                // after 15, allCount is 19, and 19 >= 19 turns on no-more-data.
                                mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                                mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                            }
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                    });
        } catch (Exception e) {
        }
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        Intent intent=new Intent(this, ChangJianWenTiContentActivity.class);
        // The id and category text travel as the "id" and "title" extras, which the content screen
        // reads on every request.
        intent.putExtra("id",guiZeData.get(position).getId());
        intent.putExtra("title",guiZeData.get(position).getCategoryMess());
        startActivity(intent);
    }
    private void setNoData() {
        if (mAdapter.getCount()==0){
            rv_cjwt.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        }else {
            rv_cjwt.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }
    //刷新加载
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNumber=1;
        // Clears any no-more-data state left by a last page, so load-more works again after the
        // refresh.
        mRefreshLayout.setNoMoreData(false);
        getData();
    }
    //加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The success callback appends this page because the layout is in its loading state.
        pageNumber+=1;
        getData();
    }
}
