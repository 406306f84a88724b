/*
 * Shows the driver's own bookings as a paged list with pull-to-refresh and pull-up load-more. The
 * first page loads once in initData. onRefresh resets to page 1 and onLoadMore moves to the next
 * page, and both then call getData. Its callback either replaces mData on a refresh or appends to
 * it on load-more, and then passes it to the adapter. The server's total decides when load-more
 * stops, an empty result swaps the list for placeholder text, and the row's call button dials a
 * mobile number.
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
import com.braravel.huoyun.sj.http.request.GetSiJiWoYuYueDeApi;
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
 *    label   : 我预约的
 */
public final class WoYuYueDeFragment extends TitleBarFragment<AppActivity>
        implements OnRefreshLoadMoreListener,
        BaseAdapter.OnItemClickListener,
        BaseAdapter.OnChildClickListener {

    public static WoYuYueDeFragment newInstance() {
        return new WoYuYueDeFragment();
    }
    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private AppCompatTextView txt_nodata;

    private SiJiYuYueFragmentAdapter mAdapter;

    /**
     * Collects the records of every loaded page and is passed whole to the adapter after each
     * successful load; onChildClick reads rows from it by position.
     */
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();


    /**
     * Pages start at 1 and each request asks for pageSize rows. allCount holds the server's total,
     * which marks the last page.
     */
    private int pageNumber = 1;
    private int pageSize = 15;
    private int allCount = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.status_fragment;
    }

    @Override
    protected void initView() {

        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("您还没有预约信息！");
        UIUtils.setTextViewDrawable(getContext(),txt_nodata,R.mipmap.common_list_null,172,108,false,true,false,false);

        mRefreshLayout =  findViewById(R.id.rl_status_refresh);
        // Load-more runs only on an explicit pull-up, not automatically when the list reaches its
        // end.
        mRefreshLayout.setEnableAutoLoadMore(false);

        mRecyclerView =  findViewById(R.id.rv_status_list);

        mAdapter = new SiJiYuYueFragmentAdapter(getAttachActivity());
        mAdapter.setOnItemClickListener(this);
        // Only the call button inside a row is routed to onChildClick, which therefore does not
        // check the view id.
        mAdapter.setOnChildClickListener(R.id.siji_call,this);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getData();//获取司机预约订单(司机端)
    }

    private void getData(){

        EasyHttp.post(this)
                .api(new GetSiJiWoYuYueDeApi()
                        .setAccessToken(AppApplication.token==null||AppApplication.token.equals("")?"null":AppApplication.token)
                        .setpageSize(pageSize)
                        .setpageNumber(pageNumber)

                )
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean bean) {
                        if (OnTokenInvalid.doIt(getAttachActivity(),bean))return;
                        if (bean.getCode()==200){
                            allCount=bean.getResult().getTotal();

                            // isLoading is true only during load-more, so a refresh or the first
                            // load clears the old rows before adding the new page.
                            if (!mRefreshLayout.isLoading()){
                                mData.clear();
                            }
                            mData.addAll(bean.getResult().getRecords());
                            mAdapter.setData(mData);
                            setNoData();
                        }
                        if (mRefreshLayout.isLoading()) {
                            // For example, a total of 32 with a page size of 15 gives 15, then 30,
                            // then 32 rows. After the third page, 32 >= 32, so load-more is
                            // switched off.
                            mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                            mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                        }
                        // Both finish calls run after every response, whichever gesture started
                        // it, including codes other than 200.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed load-more leaves the page number where it was before the request.
                        if (mRefreshLayout.isLoading()) {
                            // For example, a failed request for page 3 puts pageNumber back to 2,
                            // so the next pull-up asks for page 3 again.
                            pageNumber = pageNumber - 1;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                });

    }
    private void setNoData(){
        // With zero rows the list is hidden and the placeholder shown; with any rows it is the
        // reverse.
        if (mAdapter.getCount() == 0){
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        }else {
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }
    /**
     * {@link BaseAdapter.OnItemClickListener}
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(getAttachActivity(), HuoYuanXiangQingSiJiActivity.class);
        // Passes the tapped record to the detail screen under the extra "data".
        intent.putExtra("data", mAdapter.getItem(position));
        intent.putExtra("flag",1);//我预约的
        startActivity(intent);
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // Dials the mobile number from the tapped record's appointDriverInfoVo, reading the row
        // from mData at the adapter position.
        ToolUtils.callPhone(mData.get(position).getAppointDriverInfoVo().getMobile(),getAttachActivity());
    }

    /**
     * {@link OnRefreshLoadMoreListener}
     */

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to the first page and turns load-more back on, since an earlier last page may
        // have switched it off.
        pageNumber=1;
        mRefreshLayout.setNoMoreData(false);
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent; onFail moves it back if the request
        // fails.
        pageNumber=pageNumber+1;
        getData();
    }
}
