/*
 * Searches appointment drivers by a typed term and lists them page by page. The search button or
 * the keyboard search key stores the term and loads page 1, and pulling up loads the next page
 * with the same stored term. Each successful page goes into mData, which also feeds the adapter.
 * The row buttons use mData to dial the driver or open the booking screen with the chosen record.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.view.ClearEditText;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.GetSiJiListApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.adapter.YueCheListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 搜索司机（按司机信息查询约车司机列表）
 */
public final class SearchSiJiActivity extends AppActivity implements BaseAdapter.OnChildClickListener, OnLoadMoreListener {

    private ClearEditText et_search_siji;
    private AppCompatTextView tv_search_siji, txt_nodata;
    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private YueCheListAdapter mAdapter;
    /**
     * Passed to the adapter and used by onChildClick, so list positions match this list.
     */
    private final List<ResultClassBean.Result.Records> mData = new ArrayList<>();

    /**
     * The last submitted term; load-more reuses it even if the field has since been edited.
     */
    private String driverInfo = "";
    /**
     * A one-based page index, advanced before a request and stepped back when that request fails.
     */
    private int pageNumber = 1;
    private final int pageSize = 15;

    @Override
    protected int getLayoutId() {
        return R.layout.search_siji_activity;
    }

    @Override
    protected void initView() {
        et_search_siji = findViewById(R.id.et_search_siji);
        tv_search_siji = findViewById(R.id.tv_search_siji);
        txt_nodata = findViewById(R.id.txt_nodata);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        mRecyclerView = findViewById(R.id.rv_status_list);

        mAdapter = new YueCheListAdapter(this);
        mAdapter.setOnChildClickListener(R.id.siji_caozuo_btn, this);
        mAdapter.setOnChildClickListener(R.id.siji_call, this);
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh is off, and load-more runs only on an explicit pull. A new search is the
        // only way to restart from page 1.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setOnLoadMoreListener(this);

        // 软键盘的搜索键与搜索按钮相同
        et_search_siji.setOnEditorActionListener((v, actionId, event) -> {
            // Routes through onClick, so both paths share the empty check and the reset.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onClick(tv_search_siji);
                return true;
            }
            return false;
        });
        setOnClickListener(tv_search_siji);
    }

    @Override
    protected void initData() {
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == tv_search_siji) {
            driverInfo = et_search_siji.getText() == null ? "" : et_search_siji.getText().toString().trim();
            // Whitespace-only input is rejected, since the term is trimmed first.
            if (driverInfo.isEmpty()) {
                toast("请输入司机姓名、手机号或车牌号");
                return;
            }
            hideKeyboard(et_search_siji);
            // A new search starts at page 1 and turns load-more back on after an earlier last page
            // turned it off.
            pageNumber = 1;
            mRefreshLayout.setNoMoreData(false);
            getSiJiData();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The callbacks undo the increment if the page does not load.
        pageNumber++;
        getSiJiData();
    }

    /**
     * 司机列表（第 1 页替换列表，之后的页追加）
     */
    private void getSiJiData() {
        EasyHttp.post(this)
                .api(new GetSiJiListApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setpageSize(pageSize)
                        .setpageNumber(pageNumber)
                        .setdriverInfo(driverInfo))
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean result) {
                        // When OnTokenInvalid.doIt returns true, nothing else in this callback
                        // runs.
                        if (OnTokenInvalid.doIt(SearchSiJiActivity.this, result)) {
                            return;
                        }
                        // Only pages after the first are rolled back, so the index never goes
                        // below 1.
                        if (result.getCode() != 200 && pageNumber > 1) {
                            pageNumber--;
                        }
                        if (result.getCode() == 200) {
                            if (pageNumber == 1) {
                                mData.clear();
                            }
                            mData.addAll(result.getResult().getRecords());
                            mAdapter.setData(mData);
                            // It is the last page when the shown count reaches the server total.
                            // With a total of 32 and 15 per page, counts go 15, 30, then 32, so
                            // there is no more data after the third page.
                            mAdapter.setLastPage(mAdapter.getItemCount() >= result.getResult().getTotal());
                            mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                            setNoData();
                        } else if (result.getMessage() != null) {
                            toast(result.getMessage());
                        }
                        // Ends the load-more animation for both success and error codes.
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed load-more returns to the page already shown, so the next pull
                        // asks for the same page again.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    // 根据列表是否为空切换空数据提示
    private void setNoData() {
        // Hides the list and shows the empty hint when no rows are loaded.
        if (mAdapter.getCount() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        switch (childView.getId()) {
            case R.id.siji_call:
                // position indexes mData, which holds the same records the adapter shows.
                ToolUtils.callPhone(mData.get(position).getAppointDriverInfoVo().getMobile(), this);
                break;
            case R.id.siji_caozuo_btn:
                Intent intent = new Intent(this, XuanZeYuYueHuoYuanActivity.class);
                // The whole record is passed as the "data" extra.
                intent.putExtra("data", mData.get(position));
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
