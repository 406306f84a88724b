/*
 * Lists the driver's settlement orders for one status in a paged, pull-to-refresh list, and writes
 * two settlement totals into views owned by the host activity. Each getData call sends two
 * requests: the paged list for the current status and page, and the overall statistics. Refresh
 * resets to page one and replaces the rows, while load-more advances the page and appends. The
 * layout's isLoading state tells the response handler which of the two it is answering. Tapping a
 * row opens the order detail screen, and the phone button offers to call either the platform or
 * the cargo owner.
 */
package com.braravel.huoyun.sj.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.braravel.huoyun.sj.http.request.GetJSZXDDApi;
import com.braravel.huoyun.sj.http.request.GetJieSuanDanListApi;
import com.braravel.huoyun.sj.http.request.GetJieSuanTongJiApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultClassBean2;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.activity.DingDanXiangQingSiJiActivity;
import com.braravel.huoyun.sj.ui.adapter.HuoZhuJSZXAdapter;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 司机端-结算中心
 */
public final class JieSuanZhongXinFragment extends TitleBarFragment<AppActivity> implements OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener, BaseAdapter.OnChildClickListener {
    /**
     * Shown in place of the list when the adapter holds no rows; setNoData switches between the
     * two.
     */
    private AppCompatTextView txt_nodata;
    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private HuoZhuJSZXAdapter mAdapter;
    /**
     * This is the list handed to the adapter, so positions from the click callbacks index straight
     * into it.
     */
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();
    /**
     * pageNumber is 1-based and is changed by onRefresh, onLoadMore and a failed load-more;
     * pageSize is sent unchanged with every list request.
     */
    private int pageNumber=1;
    private int pageSize=15;
    /**
     * The total record count from the last successful list response, compared with the adapter's
     * item count to find the last page.
     */
    private int allCount=0;
    private int status;

    public static JieSuanZhongXinFragment newInstance(int status) {
        return new JieSuanZhongXinFragment(status);
    }

    /**
     * The public no-argument constructor lets the system re-create the fragment; the status then
     * comes back from the saved arguments.
     */
    public JieSuanZhongXinFragment() {
    }

    /**
     * status is sent with every list request and is also given to the adapter as its flag. It is
     * kept in the arguments, so a fragment the system re-creates lists the same settlements.
     */
    public JieSuanZhongXinFragment(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        setArguments(args);
    }

    @Override
    protected void initView() {
        // Reads status before the adapter is built, because setFlag below needs it. The arguments
        // exist only when the fragment was made with a status, as newInstance does.
        status = getArguments().getInt("status");
        txt_nodata=findViewById(R.id.txt_nodata);
        txt_nodata.setText("暂无结算单数据！");
        UIUtils.setTextViewDrawable(getContext(),txt_nodata,R.mipmap.common_list_null,172,108,false,true,false,false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        mRefreshLayout.setEnableAutoLoadMore(false);//禁用自动加载更多
        mRecyclerView = findViewById(R.id.rv_status_list);

        mAdapter = new HuoZhuJSZXAdapter(getAttachActivity());
        mAdapter.setFlag(status);
        mAdapter.setOnItemClickListener(this);
        // Only img_call is registered for child clicks, so onChildClick receives no other id.
        mAdapter.setOnChildClickListener(R.id.img_call,this);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData(){
        // A missing or empty token is sent as the text "null", as in the other requests here.
        EasyHttp.post(this)
                .api(new GetJieSuanDanListApi()
                        .setAccessToken(AppApplication.token!=null && !AppApplication.token.equals("")?AppApplication.token:"null")
                        .setUserId(AppApplication.info.getId())
                        .setstatus(status)
                        .setpageSize(pageSize)
                        .setpageNumber(pageNumber))
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean result) {
                        if (OnTokenInvalid.doIt(getAttachActivity(), result)) {
                            return;
                        }
                        if(result.getCode()==200){
                            // allCount is updated before the list changes, so the last-page check
                            // below uses the latest total.
                            allCount=result.getResult().getTotal();
                            // When no load-more is running, the response is for page one and
                            // replaces the old rows; during a load-more the new page is appended
                            // instead.
                            if(!mRefreshLayout.isLoading()) {//刷新
                                mData.clear();
                            }
                            mData.addAll(result.getResult().getRecords());
                            mAdapter.setData(mData);
                            setNoData();
                        }
                        //没有更多数据
                        if(mRefreshLayout.isLoading()) {//加载更多
                            // With pageSize 15 and a total of 32, pages 1, 2 and 3 bring the item
                            // count to 15, 30 and then 32. Only at 32 does the count reach the
                            // total, so only then does the footer switch to no more data. This
                            // check runs even when the code is not 200.
                            mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                            mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                        }
                        // Both finish calls run on every success that passes the token check,
                        // whichever gesture started the request.
                        mRefreshLayout.finishRefresh();//调用刷新完成，取消刷新头
                        mRefreshLayout.finishLoadMore();//调用加载结束，取消加载头
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed load-more gives its page number back so the same page is asked for again.
                        if(mRefreshLayout.isLoading()) {
                            pageNumber--;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        if(e.toString().contains("CancelException")){
                            toast("服务器连接异常");
                        }
                    }
                });

        // The statistics request goes out together with the list request, so refresh and load-more
        // also fetch the two totals again.
        EasyHttp.post(this)
                .api(new GetJieSuanTongJiApi()
                        .setAccessToken(AppApplication.token!=null && !AppApplication.token.equals("")?AppApplication.token:"null"))
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean result) {
                        if (OnTokenInvalid.doIt(getAttachActivity(), result)) {
                            return;
                        }
                        if(result.getCode()==200){
                            // The totals go into the host's jszx_djsje/jszx_yjsje, whether the host
                            // is JieSuanZhongXinActivity or siji.JieSuanZhongXinFragment.
                            try {
                                // For example 5 formats as "5.00" and 1234.5 as "1234.50", with no
                                // thousands separator. If the host lacks either view, findViewById
                                // returns null and the exception is swallowed, leaving the totals
                                // unchanged.
                                DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                                String totalCharge = decimalFormat.format(result.getResult().getTotalCharge());//format 返回的是字符串
                                ((TextView) getAttachActivity().findViewById(R.id.jszx_djsje)).setText(totalCharge+"元");
                                String finishedBalance = decimalFormat.format(result.getResult().getFinishedBalance());//format 返回的是字符串
                                ((TextView) getAttachActivity().findViewById(R.id.jszx_yjsje)).setText(finishedBalance+"元");
                            }catch(Exception e){}
                        }else{
                            if(result.getMessage()!=null) {
                                toast(result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if(e.toString().contains("CancelException")){
                            toast("服务器连接异常");
                        }
                    }
                });
    }

    private void setNoData(){
        // Visibility is decided from the adapter's count, so it reflects the list just set,
        // including a refresh that returns no records.
        if(mAdapter.getCount()==0){
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        }else{
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }

    // RecyclerView 条目点击监听
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // The detail screen is opened with the row's order id and the type "order1" as extras.
        Intent intent = new Intent(getAttachActivity(),DingDanXiangQingSiJiActivity.class);
        intent.putExtra("type","order1");
        intent.putExtra("id",mData.get(position).getOrderId());
        startActivity(intent);
    }

    /**
     * Fetches the order by id and opens the detail screen with the full result object plus the
     * type and order id extras; the int id is boxed to Long for the request.
     */
    private void getOrderInfo(int oderId){
        EasyHttp.get(this)
                .api(new GetJSZXDDApi()
                        .setAccessToken(AppApplication.token!=null && !AppApplication.token.equals("")?AppApplication.token:"null")
                        .setorderId(Long.valueOf(oderId)))
                .request(new HttpCallback<ResultClassBean2>(this) {
                    @Override
                    public void onSucceed(ResultClassBean2 result) {
                        if (OnTokenInvalid.doIt(getAttachActivity(), result)) {
                            return;
                        }
                        if(result.getCode()==200){
                            Intent intent=new Intent(getAttachActivity(), DingDanXiangQingSiJiActivity.class);
                            intent.putExtra("data",result.getResult());
                            intent.putExtra("type","order1");
                            intent.putExtra("id",result.getResult().getOrderId());
                            startActivity(intent);
                        }else{
                            if(result.getMessage()!=null) {
                                toast(result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if(e.toString().contains("CancelException")){
                            toast("服务器连接异常");
                        }
                    }
                });
    }

    // RecyclerView 条目按钮点击监听
    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        switch (childView.getId()) {
            case R.id.img_call:
                try {
                String mobile = "";
                String companyName="";
                // Business "1" takes the phone and name from the platform info; any other value
                // uses the cargo owner's mobile and company name.
                if (mData.get(position).getBusiness().equals("1")) {
                    mobile = mData.get(position).getPlatformInfoVo().getCompanyPhone();
                    companyName = mData.get(position).getPlatformInfoVo().getCompanyName();
                } else {
                    mobile = mData.get(position).getCargoOwnerInfoVo().getMobile();
                    companyName = mData.get(position).getCargoOwnerInfoVo().getCompanyName();
                }
                // mobile is reassigned above, so it is not effectively final; the anonymous
                // listener captures this copy instead.
                String finalMobile = mobile;
                new MessageDialog.Builder(getAttachActivity())
                        .setTitle(companyName)
                        .setMessage(mobile)
                        // 确定按钮文本
                        .setConfirm("拨打")
                        // 设置取消按钮文本
                        .setCancel("取消")

                        .setTextColor(R.id.tv_ui_cancel,getResources().getColor(R.color.blue))
                        .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.blue))
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                ToolUtils.callPhone(finalMobile, getAttachActivity());
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                }catch(Exception e){
                // Any exception while reading the record or building the dialog, such as a null
                // business value or info object, ends here: the stack trace is printed and no
                // dialog appears.
                e.printStackTrace();
            }
                break;
        }
    }

    /**
     * {@link OnRefreshLoadMoreListener}
     */

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh starts from page one and clears the no-more-data state, so load-more works again
        // after the list was exhausted.
        pageNumber=1;
        //恢复
        mRefreshLayout.setNoMoreData(false);
        //刷新分页信息
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent; a failure puts it back in onFail.
        pageNumber++;
        //刷新分页信息
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        try{
            // Requests again only while a load-more is still in progress, using the current page
            // number; an ordinary return to the page keeps the existing list.
            if(mRefreshLayout.isLoading()){
                getData();
            }
        }catch(Exception e){}
    }

    @Override
    protected int getLayoutId() {
        return R.layout.status_fragment;
    }
}
