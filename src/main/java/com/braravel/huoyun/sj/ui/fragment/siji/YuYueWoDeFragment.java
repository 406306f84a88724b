/*
 * Shows a paged, pull-to-refresh list of drivers who reserved the user's posted cargo. Pull-down
 * resets to page one and pull-up asks for the next page, and both go through getData. getData
 * posts the page request with EasyHttp. Its callback then replaces or appends to mData according
 * to whether a load-more is in progress. pageNumber, allCount and mData are shared between these
 * handlers and the callback. Tapping a row opens the cargo detail screen, and the call button
 * dials that driver.
 */
package com.braravel.huoyun.sj.ui.fragment.siji;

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
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.app.TitleBarFragment;
import com.braravel.huoyun.sj.http.request.GetSiJiYuYueWoDeApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.activity.HuoYuanXiangQingSiJiActivity;
import com.braravel.huoyun.sj.ui.adapter.SiJiYuYueFragmentAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 司机预约我发布的货源列表
 */
public final class YuYueWoDeFragment  extends TitleBarFragment<AppActivity> implements OnRefreshLoadMoreListener,
        BaseAdapter.OnItemClickListener,BaseAdapter.OnChildClickListener{


    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;

    /**
     * Holds every loaded page in order, and click positions index straight into it, so it must
     * stay in step with what the adapter shows.
     */
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();
    private SiJiYuYueFragmentAdapter mAdapter;

    private  AppCompatTextView txt_nodata;


    /**
     * One-based page index that is sent with each request and is moved by onRefresh, onLoadMore
     * and a failed load-more.
     */
    private int pageNumber=1;
    private int pageSize=15;
    /**
     * Server-reported total record count, compared with the adapter's item count to detect the
     * last page.
     */
    private int allCount=0;

    public static YuYueWoDeFragment newInstance() {
        return new YuYueWoDeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.status_fragment;
    }


    @Override
    protected void initView() {

        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("还没有司机预约您发布的货源");
        UIUtils.setTextViewDrawable(getContext(),txt_nodata, R.mipmap.common_list_null, 172, 108,false,true,false,false);

        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // The next page loads only when the user pulls up, not automatically on reaching the
        // bottom.
        mRefreshLayout.setEnableAutoLoadMore(false);

        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new SiJiYuYueFragmentAdapter(getAttachActivity());
        mAdapter.setFlag(1);

        mAdapter.setOnItemClickListener(this);
        // Only the siji_call view inside a row reports to onChildClick.
        mAdapter.setOnChildClickListener(R.id.siji_call,this);

        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    //提交获取司机预约信息
    private void getData(){
        // When no token is stored, the literal text "null" is sent as the access token.
        String token = "null";
        if(AppApplication.token!=null&&!AppApplication.token.equals("")){
            token =  AppApplication.token;
        }
        EasyHttp.post(this).api(new GetSiJiYuYueWoDeApi()
                .setAccessToken(token)
                .setpageSize(pageSize)
                .setpageNumber(pageNumber)
        ).request(new HttpCallback<ResultClassBean>(this) {
            @Override
            public void onSucceed(ResultClassBean bean) {
                 // If the token handler reports true, the callback returns here and leaves the
                 // list as it was.
                 if(OnTokenInvalid.doIt(getAttachActivity(),bean)){
                     return;
                 }
                if (bean.getCode()==200) {
                    allCount = bean.getResult().getTotal();
                    // A refresh replaces the list, while a load-more appends to it. For example,
                    // pages 1 and 2 of 15 records each leave 30 items.
                    if(!mRefreshLayout.isLoading()){
                        mData.clear();
                    }
                    mData.addAll(bean.getResult().getRecords());

                    mAdapter.setData(mData);
                    setNoData();
                }
                // Last-page detection runs only on load-more. With allCount 32 and pageSize 15,
                // page 3 brings the item count to 32, so no more data is flagged.
                if (mRefreshLayout.isLoading()) {
                    // 设置列表有没有新数据
                    mAdapter.setLastPage(mAdapter.getItemCount()>=allCount);

                    mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                }
                // Both are called because this callback cannot tell which indicator the user
                // started.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // A failed load-more goes back to the page that was last shown.
                if (mRefreshLayout.isLoading() && pageNumber > 1) {
                    pageNumber--;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    //无数据提示显示与隐藏
    private void setNoData(){
        // An empty adapter hides the list and shows the placeholder text instead.
        if(mAdapter.getCount()==0){
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        }else{
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }

    //item点击事件
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        //跳转货源详情信息
        Intent intent = new Intent(getAttachActivity(), HuoYuanXiangQingSiJiActivity.class);
        // The position indexes mData directly, so it must match the adapter's item order.
        intent.putExtra("data",mData.get(position));
        intent.putExtra("flag",1);
        startActivity(intent);
    }

    //item子view点击事件
    @Override
    public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
        // Dials the mobile number taken from the appointed driver's info on the tapped record.
        ToolUtils.callPhone(mData.get(position).getAppointDriverInfoVo().getMobile(),getAttachActivity());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The no-more-data flag is cleared so that pulling up works again after the end was
        // reached earlier.
        pageNumber = 1;
        mRefreshLayout.setNoMoreData(false);
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request. onFail steps it back if the load fails.
        pageNumber++;
        getData();
    }
}
