/*
 * Lists the questions of one category and opens the answer of a tapped question in the in-app
 * browser. The category id and title come from the Intent extras set by ChangJianWenTiActivity.
 * getData rereads them on each call, sets the title bar, then requests the current page. Paging,
 * replace-or-append and the last-page check follow the category list's pattern. A tapped row's
 * reply text is turned into a URL on the configured server host.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.MsgCustMessldContent;
import com.braravel.huoyun.sj.http.response.MsgCustCategoryListBean;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.ui.adapter.MsgCustCategoryListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题
 */
public class ChangJianWenTiContentActivity extends AppActivity implements BaseAdapter.OnChildClickListener, OnRefreshLoadMoreListener {

    private AppCompatTextView txt_nodata;
    private TitleBar tb_cjwtcontent;
    private WrapRecyclerView rv_cjwt_content;
    private SmartRefreshLayout mRefreshLayout;
    private MsgCustCategoryListAdapter mAdapter;
    private List<MsgCustCategoryListBean.Result.Content> guiZeData = new ArrayList<>();
    /**
     * pageNumber is 1-based. allCount is the list size, plus one when the latest page came back
     * full, and only the last-page check reads it.
     */
    private int id,pageNumber=1,pageSize=15,allCount=0;
    /**
     * title holds the category name from the Intent and is reused as the browser page title.
     */
    private String title,status;

    @Override
    protected int getLayoutId() {
        return R.layout.changjianwenticontent_activity;
    }

    @Override
    protected void initView() {
        txt_nodata=findViewById(R.id.txt_nodata);
        txt_nodata.setText("暂无数据！");
        UIUtils.setTextViewDrawable(getContext(),txt_nodata, R.mipmap.common_list_null,172,108,false,true,false,false);
        tb_cjwtcontent=findViewById(R.id.tb_cjwtcontent);
        rv_cjwt_content=findViewById(R.id.rv_cjwt_content);
        mRefreshLayout=findViewById(R.id.rl_status_refresh);
        mRefreshLayout.setEnableAutoLoadMore(false);
        // Same adapter class as the category screen, but built with the "content" type string
        // instead of an empty one.
        mAdapter=new MsgCustCategoryListAdapter(this,"content");
        mAdapter.setOnChildClickListener(R.id.item_guize_list,this);
        rv_cjwt_content.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }


    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        try {
             // Reads the category id on every call, defaulting to 0 when the extra is missing.
             // This local value is what the request sends.
             int id=getIntent().getIntExtra("id",0);
             title=getIntent().getStringExtra("title");
             // The title bar is set again on every page request, including refresh and load-more.
             tb_cjwtcontent.setTitle(title);
             // A missing or empty token is sent as the text "null", together with the category id
             // and the current page.
             EasyHttp.get(this).api(new MsgCustMessldContent()
                     .setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null")
                     .setmsgCustCategoryId(id)
                     .setpageNumber(pageNumber)
                     .setpageSize(pageSize)).request(new HttpCallback<MsgCustCategoryListBean>(this) {
                         @Override
                         public void onSucceed(MsgCustCategoryListBean data) {
                             // When this check returns true, the callback ends before touching the
                             // list or finishing the indicators.
                             if (OnTokenInvalid.doIt(ChangJianWenTiContentActivity.this,data)){
                                 return;
                             }
                             if (data.getCode()==200){
                                 // A refresh or the first load replaces the questions, while a
                                 // load-more appends the new page.
                                 if (!mRefreshLayout.isLoading()){
                                     guiZeData.clear();
                                 }
                                 guiZeData.addAll(data.getResult().getContent());
                                 // For example, 15 rows on page 1 give 16, so load-more stays on.
                                 // A short page of 3 after that gives 18, which equals the item
                                 // count.
                                 allCount=guiZeData.size()+(data.getResult().getContent().size()<pageSize?0:1);
                                 mAdapter.setData(guiZeData);
                                 setNoData();
                             }if (mRefreshLayout.isLoading()){
                                 // Evaluated only during load-more. On a non-200 response it
                                 // reuses the previous allCount.
                                 mAdapter.setLastPage(mAdapter.getItemCount()>=allCount);
                                 mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                             }
                             mRefreshLayout.finishRefresh();
                             mRefreshLayout.finishLoadMore();
                 }
             });
        }catch (Exception e){

        }
    }
    private void setNoData() {
        if (mAdapter.getCount()==0){
            rv_cjwt_content.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        }else {
            rv_cjwt_content.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // The reply text is used as a path: its first character is dropped and the rest is
        // appended to the server host, so "/x/y" becomes host plus "x/y". An empty string makes
        // substring(1, 0) throw.
        String urlpart=guiZeData.get(position).getReplayMess();
        BrowserActivity.start(this,EasyConfig.getInstance().getServer().getHost()+urlpart.substring(1,urlpart.length()),title);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNumber=1;
        // Resets no-more-data so that paging restarts cleanly from page 1.
        mRefreshLayout.setNoMoreData(false);
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The callback appends this page because the layout reports that it is loading.
        pageNumber+=1;
        getData();
    }
}
