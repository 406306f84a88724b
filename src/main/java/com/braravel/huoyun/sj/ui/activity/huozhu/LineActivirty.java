/*
 * Shows a pull-to-refresh list of ResultClassBean line records, with placeholder text when it is
 * empty, and opens ModifyLineActivity from the add button. getData posts GetCommonLineApi with
 * empty begin and end area codes. Its callback rewrites or extends mData, hands it to LineAdapter
 * and calls setNoData, which picks between the list and the placeholder by the adapter's count.
 * mData, allCount and the refresh layout's loading state are shared by the callback and setNoData.
 * The input-tip and POI search callbacks only write to the log.
 */
package com.braravel.huoyun.sj.ui.activity.huozhu;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.http.request.GetCommonLineApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.ui.adapter.LineAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LineActivirty extends AppActivity implements Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener, BaseAdapter.OnChildClickListener,
        BaseAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    private SmartRefreshLayout rl_refresh;
    private AppCompatTextView tv_addline, txt_nodata;
    private WrapRecyclerView mRecyclerView;
    private LineAdapter mAdapter;
    /**
     * Total record count reported by the server, compared with the adapter's item count to tell
     * whether the last page has been reached.
     */
    private int allCount;
    /**
     * Backing list given to the adapter; a plain refresh clears it first, while a load-more
     * appends to it.
     */
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.showlinehuohzu_activirty;
    }

    @Override
    protected void initView() {
        txt_nodata = findViewById(R.id.txt_nodata);
        tv_addline = findViewById(R.id.tv_addline);
        txt_nodata.setText("没有路线信息哦！");
        UIUtils.setTextViewDrawable(this, txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);
        rl_refresh = findViewById(R.id.rl_refresh);
        // With auto load-more off, reaching the end of the list does not start a load by itself;
        // only an explicit pull-up does.
        rl_refresh.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mAdapter = new LineAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnChildClickListener(R.id.img_call, this);
        rl_refresh.setOnRefreshLoadMoreListener(this);
        setOnClickListener(tv_addline);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {

        try {
            // Without AppApplication.info no request is sent; the user gets a toast and the list
            // keeps its current state.
            if (com.braravel.huoyun.sj.app.AppApplication.info == null) {
                toast("网络忙，请重启App重试");
                return;
            }
            // 查询路线信息
            EasyHttp.post(LineActivirty.this)
                    .api(new GetCommonLineApi()
                            .setAccessToken(com.braravel.huoyun.sj.app.AppApplication.token != null && !com.braravel.huoyun.sj.app.AppApplication.token.equals("") ? com.braravel.huoyun.sj.app.AppApplication.token + "" : "null")
                            .setbeginAreaCode("")
                            .setendAreaCode("")
                    ).request(new HttpCallback<ResultClassBean>(LineActivirty.this) {
                @Override
                public void onSucceed(ResultClassBean result) {
                    // When OnTokenInvalid.doIt returns true the callback returns here, before the
                    // refresh and load-more indicators are finished.
                    if (OnTokenInvalid.doIt(LineActivirty.this, result))
                        return;
                    if (result.getCode() != 200 || result.getResult() == null) {
                        if (result.getMessage() != null)
                            toast(result.getMessage());
                        setNoData();
                    } else {
                        allCount = result.getResult().getTotal();
                        // During a load-more the new records are appended; otherwise the old list
                        // is dropped, so a refresh shows only the returned page.
                        if (!rl_refresh.isLoading())
                            mData.clear();
                        mData.addAll(result.getResult().getRecords());
                        mAdapter.setData(mData);
                        setNoData();
                    }
                    if (rl_refresh.isLoading()) {
                        // Example: with allCount 25, 20 items after the load is not the last page,
                        // while 25 items is, and the layout is then told there is no more data.
                        mAdapter.setLastPage(mAdapter.getItemCount() >= allCount); //总数
                        rl_refresh.setNoMoreData(mAdapter.isLastPage());//默认完成加载所有数据
                    }
                    rl_refresh.finishRefresh();
                    rl_refresh.finishLoadMore();
                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    // Only failures whose text contains CancelException add a toast on top of the
                    // default handling in super.onFail.
                    if (e.toString().contains("CancelException")) {
                        toast("服务器连接异常");
                    }
                }
            });
            // 测试数据
            mData = new ArrayList<>();
            mData.clear();
            mData.add(new ResultClassBean.Result.Records());
            mData.add(new ResultClassBean.Result.Records());
            mData.add(new ResultClassBean.Result.Records());
            mData.add(new ResultClassBean.Result.Records());
            mAdapter.setData(mData);
            mRecyclerView.setAdapter(mAdapter);
            setNoData();
        } catch (Exception ex) {

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Writes the address and name of each tip to the log under the tag asdf; nothing changes on
     * screen.
     */
    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        for (Tip tip : list) {
            EasyLog.print("asdf", tip.getAddress() + " " + tip.getName());
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        for (PoiItem poiItem : poiResult.getPois()) {
            EasyLog.print("asdf", poiItem.getAdName() + " " + poiItem.getDirection());
        }
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {

    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }

    private void setNoData() {
        // Decides by the adapter's own count, so it must run after setData to reflect the latest
        // records.
        if (mAdapter.getCount() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the add button is handled; it opens ModifyLineActivity without extras.
        if (view == tv_addline) {
            startActivity(ModifyLineActivity.class);
        }
    }

}
