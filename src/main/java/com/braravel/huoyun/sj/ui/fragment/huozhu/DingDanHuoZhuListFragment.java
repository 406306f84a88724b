/*
 * Shows one tab of the shipper's orders as a list paged 10 rows at a time, filtered by the
 * order-state string stored in the fragment arguments. initData reads that filter and loads page
 * 1. A refresh starts over at page 1, a load-more appends the next page, and the total the server
 * reports decides when paging stops. Tapping a row or either action button opens a screen chosen
 * by the order's state, and a result code 6 from that screen reloads page 1 quietly. The call
 * button dials the driver's mobile number.
 */
package com.braravel.huoyun.sj.ui.fragment.huozhu;

import android.content.Intent;
import android.os.Bundle;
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
import com.braravel.huoyun.sj.http.request.GetHuoZhuDingDanListApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.activity.DaiJieDanHuoZhuActivity;
import com.braravel.huoyun.sj.ui.activity.DingDanXiangQingHuoZhuActivity;
import com.braravel.huoyun.sj.ui.adapter.DingDanHuoZhuListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public final class DingDanHuoZhuListFragment extends TitleBarFragment<AppActivity>
        implements OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener, BaseAdapter.OnChildClickListener {
    private WrapRecyclerView mRecyclerView;
    private DingDanHuoZhuListAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * Total order count from the last successful response; load-more stops once the adapter holds
     * this many rows.
     */
    private int allCount = 0;
    private AppCompatTextView txt_nodata;
    /**
     * Null for the 全部 tab. Kept in the arguments, so a fragment the system re-creates filters the
     * same way. It is passed unchanged to setorderStates on every request.
     */
    private String orderStates;

    public static DingDanHuoZhuListFragment newInstance() {
        return new DingDanHuoZhuListFragment(null);
    }


    public static DingDanHuoZhuListFragment newInstance(String orderStates) {
        return new DingDanHuoZhuListFragment(orderStates);
    }

    /**
     * The system uses this no-argument constructor when it re-creates the fragment, then restores
     * the arguments that the other constructor saved.
     */
    public DingDanHuoZhuListFragment() {
    }

    public DingDanHuoZhuListFragment(String orderStates) {
        Bundle args = new Bundle();
        args.putString("orderStates", orderStates);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.status_fragment;
    }


    @Override
    protected void initView() {
        txt_nodata=findViewById(R.id.txt_nodata);
        txt_nodata.setText("没有订单信息哦！");
        UIUtils.setTextViewDrawable(getContext(),txt_nodata,R.mipmap.common_list_null,172,108,false,true,false,false);

        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new DingDanHuoZhuListAdapter(getAttachActivity());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnChildClickListener(R.id.img_call, this);
        mAdapter.setOnChildClickListener(R.id.txt_caozuo1, this);
        mAdapter.setOnChildClickListener(R.id.txt_caozuo2, this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Must be read before the first request, because every request sends it.
        orderStates = getArguments().getString("orderStates");
        getData(0);
    }

    /**
     * origin 0 is used by first load, refresh and load-more. Any other value comes only from a
     * detail screen returning code 6, after pageNumber is reset to 1. It shows no toasts, and
     * overrides onStart and onEnd with empty bodies.
     */
    private void getData(int origin) {
        // Both branches send the same request: the user id from AppApplication.info, the state
        // filter, pageSize and the current pageNumber. The literal text "null" is sent as the
        // token when AppApplication.token is null or empty.
        if (origin == 0) {
            EasyHttp.post(this).api(new GetHuoZhuDingDanListApi().setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null").setUserId(AppApplication.info.getId()).setorderStates(orderStates).setpageSize(pageSize).setpageNumber(pageNumber)).request(new HttpCallback<ResultClassBean>(this) {
                @Override
                public void onSucceed(ResultClassBean bean) {
                    // When doIt returns true, the response is dropped and nothing below runs.
                    if (OnTokenInvalid.doIt(getAttachActivity(), bean))
                        return;

                    if (bean.getCode() == 200) {
                        // A 200 with no result shows the server's message, if there is one, and
                        // leaves the rows as they are.
                        if (bean.getResult() == null) {
                            if (bean.getMessage() != null) {
                                toast(bean.getMessage());
                            }
                            setNoData();
                        } else {
                            allCount = bean.getResult().getTotal();
                            // isLoading is true only during a pull-up load-more, and then the page
                            // is appended; otherwise the list is replaced.
                            if (!mRefreshLayout.isLoading()) {
                                mData.clear();
                            }
                            mData.addAll(bean.getResult().getRecords());
                            mAdapter.setData(mData);
                            setNoData();
                        }
                    } else {
                        // Any code other than 200 shows the message if one is present, and the
                        // rows stay.
                        if (bean.getMessage() != null) {
                            toast(bean.getMessage());
                        }
                        setNoData();
                    }

                    if (mRefreshLayout.isLoading()) {
                        // Worked example with a total of 23 and pages of 10: page 2 brings the
                        // count to 20, which is under 23, so more can load. Page 3 brings it to
                        // 23, which meets the total, so the last-page flag stops further pull-ups.
                        // This runs before finishLoadMore, which ends the loading state.
                        mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                        mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                    }
                    mRefreshLayout.finishRefresh();//完成刷新
                    mRefreshLayout.finishLoadMore();//完成加载更多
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
        } else {
            // pageNumber is 1 here and no load-more is running, so a success replaces the whole
            // list with the first page.
            EasyHttp.post(this).api(new GetHuoZhuDingDanListApi().setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null").setUserId(AppApplication.info.getId()).setorderStates(orderStates).setpageSize(pageSize).setpageNumber(pageNumber)).request(new HttpCallback<ResultClassBean>(this) {
                @Override
                public void onSucceed(ResultClassBean bean) {
                    if (OnTokenInvalid.doIt(getAttachActivity(), bean))
                        return;

                    // A 200 with no result leaves the current rows, as when origin is 0.
                    if (bean.getCode() == 200 && bean.getResult() != null) {
                        allCount = bean.getResult().getTotal();
                        if (!mRefreshLayout.isLoading()) {
                            mData.clear();
                        }
                        mData.addAll(bean.getResult().getRecords());
                        mAdapter.setData(mData);
                        setNoData();
                    }

                    if (mRefreshLayout.isLoading()) {
                        mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                        mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                    }
                    mRefreshLayout.finishRefresh();//完成刷新
                    mRefreshLayout.finishLoadMore();//完成加载更多
                }

                @Override
                public void onStart(Call call) {
                }

                @Override
                public void onEnd(Call call) {
                }
            });
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        toDetails(position);
    }

    private void toDetails(int position) {
        Intent intent;
        // Orders in state 0 open the awaiting-acceptance screen; every other state opens the order
        // detail screen.
        if (mData.get(position).getOrderState() == 0) {
            intent = new Intent(getAttachActivity(), DaiJieDanHuoZhuActivity.class);
            // The screen reads its mode from "type" and shows nothing without it; the shipper only
            // views the order, so not the accepting mode "djd".
            intent.putExtra("type", "dd");
        } else {
            intent = new Intent(getAttachActivity(), DingDanXiangQingHuoZhuActivity.class);
        }
        // The whole record for the row, read from mData by position, is passed under "data".
        intent.putExtra("data", mData.get(position));
        // The callback runs when the opened screen returns; only code 6 reloads, and any other
        // code leaves the list as it is.
        startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == 6) {
                //刷新更新当前的请求列表
                pageNumber = 1;
                // Cleared so that load-more works again if an earlier page had set the flag.
                mRefreshLayout.setNoMoreData(false);
                getData(1);
            }
        });
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
        // img_call dials the mobile number from the row's driver info. txt_caozuo1 and txt_caozuo2
        // both fall to the else and open the same screen as tapping the row.
        if (itemView.getId() == R.id.img_call) {
            ToolUtils.callPhone(mData.get(position).getDriverInfoVo().getMobile(), getAttachActivity());
        } else {
            toDetails(position);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh starts over at page 1 and clears the no-more-data flag that a last page may
        // have set.
        pageNumber = 1;
        mRefreshLayout.setNoMoreData(false);
        getData(0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request. If the request fails, onFail gives it back.
        pageNumber++;
        getData(0);
    }

    private void setNoData() {
        // The placeholder shows only when the adapter holds no rows. The first branch calls this
        // after each handled response, so the placeholder follows the data.
        if (mAdapter.getCount() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }
}
