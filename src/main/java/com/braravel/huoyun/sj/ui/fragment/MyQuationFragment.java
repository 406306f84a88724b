/*
 * Lists the driver's quoted cargo orders for a driver state fixed at creation, paged with
 * pull-to-refresh and pull-up load-more, and lets the driver open an order's details or call its
 * contact. onRefresh and onLoadMore set the shared pageNumber before getData posts the request.
 * The callback replaces mData on a refresh or first load, appends to it during a load-more, and
 * swaps the list with the empty message. Row taps open the details activity, which can trigger a
 * refresh on return, and the call icon opens a confirmation dialog that dials the chosen number.
 */
package com.braravel.huoyun.sj.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.app.TitleBarFragment;
import com.braravel.huoyun.sj.http.request.GetQuotedorderGoodsApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.activity.HuoYuanXiangQingSiJiActivity;
import com.braravel.huoyun.sj.ui.adapter.HomeSijiListAdapter;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 各种状态的列表
 */
public final class MyQuationFragment extends TitleBarFragment<AppActivity>
        implements OnRefreshLoadMoreListener,   BaseAdapter.OnItemClickListener,
        BaseAdapter.OnChildClickListener {

    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private AppCompatTextView txt_nodata;

    public static MyQuationFragment newInstance(String states) {
        return new MyQuationFragment(states);
    }

    /**
     * Public no-argument constructor that the system uses when it re-creates the fragment; the
     * arguments saved by the other constructor are restored along with it.
     */
    public MyQuationFragment() {
    }

    // status is kept in the arguments, so a fragment the system re-creates asks for the same list.
    public MyQuationFragment(String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        setArguments(args);
    }

    private HomeSijiListAdapter mAdapter;
    /**
     * Shared by the adapter and both click handlers, so a click position indexes the same record
     * the row shows.
     */
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();

    private String status;
    /**
     * One-based. A refresh or the reload after the details page resets it to 1, and each load-more
     * raises it by one before the request is sent.
     */
    private int pageNumber=1;
    private int pageSize=15;
    /**
     * Total reported by the last successful response; on load-more, an item count of 30 against a
     * total of 30 marks the last page, while 29 does not.
     */
    private int allCount=0;

    @Override
    protected int getLayoutId() {
        return R.layout.myquotation_fragment;
    }


    @Override
    protected void initView() {
        // Sent with each request as the driver state.
        status = getArguments().getString("status");
        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("暂无抢单数据！");
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        mRecyclerView = findViewById(R.id.rv_status_list);
         mRefreshLayout.setEnableAutoLoadMore(false);
        mAdapter = new HomeSijiListAdapter(getAttachActivity());
        mAdapter.setOnItemClickListener(this);
        // Child clicks are registered only for the call icon, and onChildClick checks for it
        // again.
        mAdapter.setOnChildClickListener(R.id.img_call,this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Posts one request for the current pageNumber, pageSize and status, so pageNumber must be set
     * before the call; a missing or empty token is sent as the text "null". Exceptions thrown
     * while building or sending the request are caught and dropped.
     */
    private void getData() {
        try {
            EasyHttp.post(this)
                    .api(new GetQuotedorderGoodsApi()
                            .setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null")
                            .setpageSize(pageSize)
                            .setpageNumber(pageNumber)
                            .setdriverState(status))


                    .request(new HttpCallback<ResultClassBean>(this) {

                        @Override
                        public void onSucceed(ResultClassBean result) {
                            // A true result from OnTokenInvalid.doIt ends the callback before the
                            // list or the refresh layout is touched.
                            if (OnTokenInvalid.doIt(getAttachActivity(), result)) return;

                            if (result.getCode() == 200) {

                                allCount=result.getResult().getTotal();

                                // During a load-more earlier pages are kept; any other response
                                // replaces the list.
                                if (!mRefreshLayout.isLoading()) {
                                    mData.clear();
                                }

                                mData.addAll(result.getResult().getRecords());
                                mAdapter.setData(mData);
                                setNoData();
                            }
                            // A refresh never sets the last page here; onRefresh clears the
                            // no-more-data state before fetching.
                            if (mRefreshLayout.isLoading()) {
                                //加载更多时，已加载条数达到总数则没有更多数据
                                mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                                mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                            }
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
                            // The match is on the exception's string form, so any exception whose
                            // class name or message contains that text shows the toast, after both
                            // spinners have already been finished.
                            if(e.toString().contains("CancelException"))
                                toast("服务器连接异常");
                        }
                    });}catch (Exception e){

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

    /**
     * {@link OnRefreshLoadMoreListener}
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNumber = 1;
        // Lets load-more run again after an earlier last page.
        mRefreshLayout.setNoMoreData(false);
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before fetching; onFail lowers it again when the request fails.
        pageNumber++;
        getData();
    }




    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent it = new Intent(getAttachActivity(), HuoYuanXiangQingSiJiActivity.class);
        // The whole record goes along as an extra together with its goods id, so the record type
        // must be one that putExtra accepts, Serializable or Parcelable.
        it.putExtra("data", mData.get(position));
        it.putExtra("id", mData.get(position).getGoodId());
        startActivityForResult(it, (resultCode, data) -> {
            if (resultCode==666){ //详情页返回 666 时刷新列表
                // onRefresh is called directly, resetting pageNumber and the no-more-data state
                // just as a pull-down would; other result codes leave the list unchanged.
                onRefresh(mRefreshLayout);
            }
        });
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // Acts only for the call icon in this fragment's own list.
        if (recyclerView == mRecyclerView && childView.getId() == R.id.img_call) {
            String mobile="";
            String name="";
            // A business value of "1" takes the name and phone from the platform info; any other
            // value takes the company name and mobile from the cargo owner info.
            if(mData.get(position).getBusiness().equals("1")){
                name=mData.get(position).getPlatformInfoVo().getCompanyName();
                mobile=mData.get(position).getPlatformInfoVo().getCompanyPhone();
            }
            else {
                name=mData.get(position).getCargoOwnerInfoVo().getCompanyName();
                mobile=mData.get(position).getCargoOwnerInfoVo().getMobile();
            }
            // The anonymous listener can capture only an effectively final variable, and mobile is
            // reassigned above, so it is copied here.
            String finalMobile = mobile;
            new MessageDialog.Builder(getContext())
                    .setTitle(name)
                    .setMessage(mobile)
                    .setConfirm("拨打")
                    .setCancel("取消")
                    .setTextColor(R.id.tv_ui_cancel,getResources().getColor(R.color.blue))
                    .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.blue))
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // Confirming dials the number captured when the dialog was built.
                            ToolUtils.callPhone(finalMobile,getActivity());

                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }


}
