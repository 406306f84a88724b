/*
 * Shows a paged list of consulting records for the signed-in user, fetched with a GET request 15
 * rows at a time. The first load, pull-to-refresh and every resume ask for page 1 and replace the
 * list. A load-more asks for the next page and appends it. The shared mData list is handed to the
 * adapter after each change, and a tapped row reads it by position to open OrderDetailsActivity.
 * An empty list swaps the recycler for a placeholder text.
 */
package com.braravel.huoyun.sj.ui.fragment;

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
import com.braravel.huoyun.sj.http.request.GetMsgConsultingList;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ZiXunFanKuiBean;
import com.braravel.huoyun.sj.ui.activity.OrderDetailsActivity;
import com.braravel.huoyun.sj.ui.adapter.ZiXunFanKuiFragmentAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public final class ZiXunFanKuiFragment extends TitleBarFragment<AppActivity>
        implements OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener, BaseAdapter.OnChildClickListener {
    private WrapRecyclerView mRecyclerView;
    private ZiXunFanKuiFragmentAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Backing rows for the adapter; onItemClick reads this list by row position.
     */
    private List<ZiXunFanKuiBean.result.Content> mData = new ArrayList<>();
    /**
     * Page to request, counting from 1; reset to 1 on refresh and resume, and advanced by one
     * before a load-more.
     */
    private int pageNumber = 1;
    private int pageSize = 15;
    private int allCount = 0;
    private AppCompatTextView txt_nodata;

    public static ZiXunFanKuiFragment newInstance() {
        return new ZiXunFanKuiFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.status_fragment;
    }

    @Override
    protected void initView() {
        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("暂无咨询内容");
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);

        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // Load-more runs only when the user pulls up, not when the list scrolls near its end.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new ZiXunFanKuiFragmentAdapter(getAttachActivity());
        mAdapter.setFlag(1);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnChildClickListener(R.id.siji_call, this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    public void getData() {
        try {
            // When AppApplication.token is null or empty, the literal text "null" is sent as the
            // access token. The request reads pageNumber as it is built, so callers set the page
            // first.
            EasyHttp.get(this).api(new GetMsgConsultingList().setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null").setpageNumber(pageNumber).setpageSize(pageSize)).request(new HttpCallback<ZiXunFanKuiBean>(this) {
                @Override
                public void onSucceed(ZiXunFanKuiBean bean) {
                    // When doIt returns true, the response is dropped and nothing below runs.
                    if (OnTokenInvalid.doIt(getAttachActivity(), bean)) return;
                    if (bean.getCode() == 200) {
                        // isLoading is true only during a pull-up load-more, and then the page is
                        // appended; the first load, a refresh or a resume replaces the list.
                        if (!mRefreshLayout.isLoading()) {
                            mData.clear();
                        }
                        mData.addAll(bean.getResult().getContent());
                        mAdapter.setData(mData);
                        setNoData();
                    }
                    if (mRefreshLayout.isLoading()) {
                        // A page shorter than pageSize marks the end: with pageSize 15, a
                        // load-more that returns 9 rows sets last page and stops further pull-ups,
                        // and a non-200 code sets it false. This must run before finishLoadMore
                        // below ends the loading state.
                        mAdapter.setLastPage(bean.getCode() == 200 && bean.getResult().getContent().size() < pageSize);
                        mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                    }
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            });
        } catch (Exception e) {
        }
    }

    private void setNoData() {
        if (mAdapter.getCount() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(getAttachActivity(), OrderDetailsActivity.class);
        intent.putExtra("id", mData.get(position).getId());
        intent.putExtra("status", mData.get(position).getHandleState());
        intent.putExtra("describes", mData.get(position).getProblemType());
        intent.putExtra("consultingNo", mData.get(position).getConsultingNo());
        intent.putExtra("level", mData.get(position).getLevel());
        intent.putExtra("type", "zixun");
        startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        mRefreshLayout.setNoMoreData(false);
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber++;
        getData();
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View itemView, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads page 1 and clears the no-more-data flag, so the list
        // is replaced with fresh first-page rows.
        pageNumber = 1;
        mRefreshLayout.setNoMoreData(false);
        getData();
    }
}
