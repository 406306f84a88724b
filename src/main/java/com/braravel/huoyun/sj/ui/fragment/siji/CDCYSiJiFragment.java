/*
 * Lists the drivers of one fleet group a page at a time, with pull-down refresh and pull-up
 * load-more. initData takes the group id from the fragment arguments and fetches page 1 into views
 * that initView must already have bound. onRefresh, onLoadMore and the response callback share
 * pageNumber, mData and allCount: refresh restarts at page 1, load-more advances a page, and a
 * failed load-more steps back. Each successful reply either replaces the rows or appends to them,
 * then updates the empty-state view and the last-page flag.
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
import com.braravel.huoyun.sj.http.request.GetWoDeCheDuiSiJiListApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.ui.adapter.WDCheDuiCYSiJiListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 所属车队
 */
public final class CDCYSiJiFragment extends TitleBarFragment<AppActivity>
        implements OnRefreshLoadMoreListener{

    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private AppCompatTextView txt_nodata;
    private WDCheDuiCYSiJiListAdapter mAdapter;
    /**
     * Accumulates the driver records of all loaded pages; it is emptied only when a response
     * arrives outside a pull-up.
     */
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();
    private int pageNumber=1;//页数
    private int pageSize=15;//条数
    /**
     * Total reported by the server, used with the adapter's item count to tell when no page is
     * left.
     */
    private int allCount=0;//总条数
    private int groupId;//车队ID

    /**
     * Used by the system on re-creation, when the framework restores the arguments stored by the
     * int constructor.
     */
    public CDCYSiJiFragment() {
    }

    // groupId is kept in the arguments, so a fragment the system re-creates asks for the same fleet.
    public CDCYSiJiFragment(int groupId) {
        Bundle args = new Bundle();
        args.putInt("groupId", groupId);
        setArguments(args);
    }

    public static CDCYSiJiFragment newInstance(int groupId) {
        return new CDCYSiJiFragment(groupId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.status_fragment;
    }

    @Override
    protected void initView() {
        txt_nodata = (AppCompatTextView) findViewById(R.id.txt_nodata);
        txt_nodata.setText("暂无司机信息！");
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // Auto load-more is disabled, so only a manual pull-up asks for the next page.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);
        // 创建适配器并指定布局
        mAdapter = new WDCheDuiCYSiJiListAdapter(getAttachActivity());
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Reads the group id that newInstance stored; Bundle.getInt gives 0 when the key is
        // absent.
        groupId = getArguments().getInt("groupId");
        getData();
    }

    /**
     * 获取司机列表
     */
    private void getData(){
        // An empty or null token is replaced by the text "null", and AppApplication.info must be
        // non-null because its id is read directly.
        EasyHttp.post(this)
                .api(new GetWoDeCheDuiSiJiListApi()
                .setAccessToken(AppApplication.token!=null && !AppApplication.token.equals("")?AppApplication.token:"null")
                .setUserId(AppApplication.info.getId())
                .setgroupId(groupId)
                .setpageSize(pageSize)
                .setpageNumber(pageNumber))
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean result) {
                        // When OnTokenInvalid.doIt returns true, nothing below runs, including the
                        // finish calls.
                        if (OnTokenInvalid.doIt(getAttachActivity(),result)){
                            return;
                        }
                        if (result.getCode()==200) {
                            allCount=result.getResult().getTotal();
                            // Outside a pull-up the old rows are cleared, so a refresh shows only
                            // page 1, while a load-more keeps them: 15 rows plus a page of 15
                            // makes 30.
                            if (!mRefreshLayout.isLoading())
                                mData.clear();
                            mData.addAll(result.getResult().getRecords());
                            mAdapter.setData(mData);
                            setNoData();
                        }
                        if (mRefreshLayout.isLoading()) {
                            // Checked only during a pull-up. With allCount 20 and pageSize 15,
                            // page 2 brings the count to 20, so 20 >= 20 marks the last page and
                            // disables further pulls.
                            mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                            mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                        }
                        // Both indicators are finished because the callback does not know whether
                        // a refresh or a load-more started it.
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
     * When the adapter is empty, the list is hidden and the "no driver" text is shown in its
     * place; otherwise the reverse.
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
        // Resets the last-page flag set by an earlier load-more so the user can pull up again.
        mRefreshLayout.setNoMoreData(false);
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNumber was raised just above; onFail takes it back if this request fails.
        pageNumber++;
        getData();//加载更多的数据
    }
}
