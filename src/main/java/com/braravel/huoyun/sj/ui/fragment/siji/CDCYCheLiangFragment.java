/*
 * Shows one fleet group's vehicles as a paged list that the user can refresh by pulling down or
 * extend by pulling up. The group id comes from the fragment arguments, and initData reads it and
 * requests page 1. That request relies on initView having already bound the refresh layout, list,
 * adapter and empty-state text, because the response callback uses all of them. pageNumber is
 * shared by the gesture handlers and the callback: onRefresh resets it to 1, onLoadMore raises it,
 * and a failed load-more lowers it again. A successful response replaces or extends mData,
 * depending on whether a pull-up is running, then decides whether more pages remain.
 */
package com.braravel.huoyun.sj.ui.fragment.siji;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.app.TitleBarFragment;
import com.braravel.huoyun.sj.http.request.GetWoDeCheDuiCheLiangListApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.ui.adapter.WDCheDuiCYCheLiangListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 所属车队
 */
public final class CDCYCheLiangFragment extends TitleBarFragment<AppActivity>
        implements OnRefreshLoadMoreListener{

    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private AppCompatTextView txt_nodata;
    private WDCheDuiCYCheLiangListAdapter mAdapter;
    /**
     * Holds every page fetched so far; a refresh response clears it first, a load-more response
     * appends to it, and it is then passed whole to the adapter.
     */
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();
    private int pageNumber=1;//页数
    private int pageSize=15;//条数
    /**
     * Total record count from the last successful response, compared with the adapter's item count
     * to find the last page.
     */
    private int allCount=0;//总条数
    private int groupId;//车队ID

    /**
     * Needed when the system re-creates the fragment; the framework then restores the arguments
     * that the int constructor stored.
     */
    public CDCYCheLiangFragment() {
    }

    // groupId is kept in the arguments, so a fragment the system re-creates asks for the same fleet.
    public CDCYCheLiangFragment(int groupId) {
        Bundle args = new Bundle();
        args.putInt("groupId", groupId);
        setArguments(args);
    }

    public static CDCYCheLiangFragment newInstance(int groupId) {
        return new CDCYCheLiangFragment(groupId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.status_fragment;
    }

    @Override
    protected void initView() {
        txt_nodata = (AppCompatTextView) findViewById(R.id.txt_nodata);
        txt_nodata.setText("暂无车辆信息！");
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // With auto load-more off, the next page is requested only when the user pulls up, not
        // when the list simply scrolls to its end.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);
        // 创建适配器并指定布局
        mAdapter = new WDCheDuiCYCheLiangListAdapter(getAttachActivity());
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Expects the arguments that newInstance or the int constructor set; a missing "groupId"
        // key reads as 0.
        groupId = getArguments().getInt("groupId");
        getData();
    }

    /**
     * 获取车辆信息列表
     */
    private void getData(){
        // The token is sent as the literal text "null" when it is null or empty, and the user id
        // comes from AppApplication.info, which must already be set.
        EasyHttp.post(this)
                .api(new GetWoDeCheDuiCheLiangListApi()
                        .setAccessToken(AppApplication.token!=null && !AppApplication.token.equals("")?AppApplication.token:"null")
                        .setUserId(AppApplication.info.getId())
                        .setgroupId(groupId)
                        .setpageSize(pageSize)
                        .setpageNumber(pageNumber)
                ).request(new HttpCallback<ResultClassBean>(this) {
            @Override
            public void onSucceed(ResultClassBean result) {
                // A true result from OnTokenInvalid.doIt ends the callback here, before any list
                // update or finish call.
                if (OnTokenInvalid.doIt(getAttachActivity(),result)){
                    return;
                }
                if (result.getCode()==200) {
                    allCount=result.getResult().getTotal();
                    // isLoading() is true only during a pull-up, so a refresh or the first load
                    // drops the old rows and a load-more appends: 15 rows shown plus 15 more gives
                    // 30.
                    if (!mRefreshLayout.isLoading())
                        mData.clear();
                    mData.addAll(result.getResult().getRecords());
                    mAdapter.setData(mData);
                    setNoData();
                }
                if (mRefreshLayout.isLoading()) {
                    // The last page is only judged after a load-more. With allCount 32, page 2
                    // leaves 30 items (not last), and page 3 brings 32, where 32 >= 32 stops
                    // further pulls.
                    mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                    mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                }
                // Both finish calls are made because the callback does not track which gesture
                // started the request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // A failed load-more gives its page number back so the same page is asked for again.
                if (mRefreshLayout.isLoading()) pageNumber--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });

    }


    /**
     * Swaps the list for the empty-state text whenever the adapter has no items, so a refresh that
     * returns no records hides the list.
     */
    private void setNoData() {
        if (mAdapter.getCount()==0){
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        }else {
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }


    /**
     * {@link OnRefreshLoadMoreListener}
     */

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNumber=1;
        // Clears the no-more-data flag a previous last page set, so pulling up works again after a
        // refresh.
        mRefreshLayout.setNoMoreData(false);
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request; onFail lowers it back if this load-more fails.
        pageNumber++;
        getData();
    }
}
