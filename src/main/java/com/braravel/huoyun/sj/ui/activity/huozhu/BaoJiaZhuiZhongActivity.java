/*
 * Shows a filterable, paged list of cargo listings fetched from the server, with filters for
 * origin area, destination area and pricing type. Each filter change, pull-to-refresh or reload
 * request resets paging to page one and calls getData, which replaces the list; pull-up load-more
 * bumps the page and calls getData, which appends instead. Whether the refresh layout is in its
 * loading state is the shared signal that tells the response handler whether to append or replace,
 * and whether to update the no-more-data state. Tapping a row opens a detail screen, and a 666
 * result from it reloads the list.
 */
package com.braravel.huoyun.sj.ui.activity.huozhu;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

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
import com.braravel.huoyun.sj.http.request.GetPeiHuoDaTingApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.ui.activity.HuoYuanXiangQingHuoZhuActivity;
import com.braravel.huoyun.sj.ui.adapter.HomeHuoZhuListAdapter;
import com.braravel.huoyun.sj.ui.dialog.AddressDialogMy;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.widget.XCollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BaoJiaZhuiZhongActivity extends AppActivity
        implements BaseAdapter.OnItemClickListener,
        XCollapsingToolbarLayout.OnScrimsListener,
        OnRefreshLoadMoreListener {
    private LinearLayout bjzz_chufadi;
    private AppCompatTextView bjzz_chufadi_txt;
    private LinearLayout bjzz_mudidi;
    private AppCompatTextView bjzz_mudidi_txt;
    private LinearLayout bjzz_djlx;
    private AppCompatTextView bjzz_djlx_txt;
    private SmartRefreshLayout rl_status_refresh;
    private WrapRecyclerView rv_status_list;

    /**
     * Backing list handed to the adapter, so adapter positions index straight into it when a row
     * is clicked.
     */
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();

    private HomeHuoZhuListAdapter mAdapter;
    /**
     * Built lazily on the first tap of the pricing-type selector and reused afterwards.
     */
    BaseDialog mdDjlx;
    View dialogViewDjlx;
    private AppCompatTextView tv1, tv2, tv3, tv4, tv5;

    /**
     * Start empty, so the first request sends empty area codes and the address dialogs open with
     * no preset province or city.
     */
    private String cfd_pro = "", cfd_city = "", cfd_area = "";
    private String mdd_pro = "", mdd_city = "", mdd_area = "";
    private String cfd_proCode = "", cfd_cityCode = "", cfd_areaCode = "";
    private String mdd_proCode = "", mdd_cityCode = "", mdd_areaCode = "";

    /**
     * One-based page index sent with each request; reset to 1 by every refresh or filter change.
     */
    private int pageNumber = 1;
    private int pageSize = 15;

    /**
     * Total matching records reported by the server, compared with the adapter's item count to
     * detect the last page.
     */
    private int allCount = 0;//数据库中总的数据数量
    /** The pricing filter: "" all, "1" fixed price, "2" bidding; null until one is picked. */
    private String pricingMethod;

    private AppCompatTextView txt_nodata;

    @Override
    protected int getLayoutId() {
        return R.layout.baojiazhuizhong_activity;
    }

    @Override
    protected void initView() {
        bjzz_chufadi = findViewById(R.id.bjzz_chufadi);
        bjzz_chufadi_txt = findViewById(R.id.bjzz_chufadi_txt);
        bjzz_mudidi = findViewById(R.id.bjzz_mudidi);
        bjzz_mudidi_txt = findViewById(R.id.bjzz_mudidi_txt);
        bjzz_djlx = findViewById(R.id.bjzz_djlx);
        bjzz_djlx_txt = findViewById(R.id.bjzz_djlx_txt);
        rl_status_refresh = findViewById(R.id.rl_status_refresh);
        rv_status_list = findViewById(R.id.rv_status_list);
        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("没有货源信息哦！");
        UIUtils.setTextViewDrawable(this, txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);
        // Load-more fires only when the user pulls up, not automatically on reaching the end of
        // the list.
        rl_status_refresh.setEnableAutoLoadMore(false);
        rv_status_list = findViewById(R.id.rv_status_list);
        mAdapter = new HomeHuoZhuListAdapter(this);
        mAdapter.setOnItemClickListener(this);
        rv_status_list.setAdapter(mAdapter);

        rl_status_refresh.setOnRefreshLoadMoreListener(this);

        // Pricing-type menu: btn1 is a grey caption, btn2 to btn4 pick all, fixed or bidding
        // pricing, and btn5 only closes the menu.
        dialogViewDjlx = getLayoutInflater().inflate(R.layout.dialog_wu_ge_btn, null);
        tv1 = dialogViewDjlx.findViewById(R.id.btn1);
        tv1.setText("选择定价类型");
        tv1.setTextColor(getResources().getColor(R.color.gray));
        tv1.setTextSize(12);
        tv2 = dialogViewDjlx.findViewById(R.id.btn2);
        tv2.setText("全部");
        tv3 = dialogViewDjlx.findViewById(R.id.btn3);
        tv3.setText("定价");
        tv4 = dialogViewDjlx.findViewById(R.id.btn4);
        tv4.setText("竞价");
        tv5 = dialogViewDjlx.findViewById(R.id.btn5);
        tv5.setText("取消");
        tv5.setOnClickListener(view -> mdDjlx.dismiss());

        // The three pricing options are routed to onClick; the caption is not, so tapping it does
        // nothing.
        setOnClickListener(bjzz_chufadi, bjzz_mudidi, bjzz_djlx, tv2, tv3, tv4);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Sends the current page, page size, origin and destination area codes and pricing filter;
     * only the area codes, not the province or city codes, reach the request.
     */
    private void getData() {
        EasyHttp.post(this)
                .api(new GetPeiHuoDaTingApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setpageSize(pageSize)
                        .setpageNumber(pageNumber)
                        .setbeginAreaCode(cfd_areaCode)
                        .setendAreaCode(mdd_areaCode)
                        .setpricingMethod(pricingMethod)
                )
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean bean) {
                        // When the token-invalid handler takes over, the response is not processed
                        // any further.
                        if (OnTokenInvalid.doIt(BaoJiaZhuiZhongActivity.this, bean)) return;
                        if (bean.getCode() == 200) {
                            allCount = bean.getResult().getTotal();
                            // A response that arrives during a pull-up load-more is appended; any
                            // other response, from a refresh, filter change or first load,
                            // replaces the list.
                            if (!rl_status_refresh.isLoading()) {
                                mData.clear();
                            }

                            mData.addAll(bean.getResult().getRecords());

                            mAdapter.setData(mData);

                            setNoData();
                        }

                        // Example with page size 15 and a total of 32: loads bring 15, then 30
                        // items, which is below 32, so more stay available; the third page brings
                        // 32, which is at least 32, so the list is marked as having no more data.
                        if (rl_status_refresh.isLoading()) {
                            mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                            rl_status_refresh.setNoMoreData(mAdapter.isLastPage());
                        }
                        // Both finish calls are made so that whichever indicator is active stops,
                        // whether the request was a refresh or a load-more.
                        rl_status_refresh.finishRefresh();
                        rl_status_refresh.finishLoadMore();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (rl_status_refresh.isLoading()) {
                            // Undoes the increment from onLoadMore so the next pull-up asks for
                            // the same page again.
                            pageNumber--;
                        }
                        rl_status_refresh.finishRefresh();
                        rl_status_refresh.finishLoadMore();
                    }
                });
    }

    private void setNoData() {
        // Swaps the list for the empty-state text when the adapter holds no rows, for example when
        // a filter matches nothing.
        if (mAdapter.getCount() == 0) {
            rv_status_list.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        } else {
            rv_status_list.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == bjzz_chufadi) {
            // The dialog opens on the previously chosen province and city, and the callback stores
            // all names and codes for the next time it opens.
            new AddressDialogMy.Builder(getContext(), true)
                    .setTitle("选择出发地")
                    .setProvince(cfd_pro)
                    .setCity(cfd_city)
                    .setListener((dialog, province, city, area, provinceCode, cityCode, areaCode) -> {
                        cfd_pro = province;
                        cfd_city = city;
                        cfd_area = area;
                        cfd_proCode = provinceCode;
                        cfd_cityCode = cityCode;
                        cfd_areaCode = areaCode;
                        bjzz_chufadi_txt.setText(area);

                        // A new origin resets paging and re-enables load-more before fetching, so
                        // the results start again from page one.
                        pageNumber = 1;
                        rl_status_refresh.setNoMoreData(false);
                        getData();
                    })
                    .show();
        } else if (view == bjzz_mudidi) {
            new AddressDialogMy.Builder(getContext(), true)
                    .setTitle("选择目的地")
                    .setProvince(mdd_pro)
                    .setCity(mdd_city)
                    .setListener((dialog, province, city, area, provinceCode, cityCode, areaCode) -> {
                        mdd_pro = province;
                        mdd_city = city;
                        mdd_area = area;
                        mdd_proCode = provinceCode;
                        mdd_cityCode = cityCode;
                        mdd_areaCode = areaCode;
                        bjzz_mudidi_txt.setText(area);

                        pageNumber = 1;
                        rl_status_refresh.setNoMoreData(false);
                        getData();
                    })
                    .show();
        } else if (view == bjzz_djlx) {
            // The first tap builds and shows the bottom menu from the inflated view; later taps
            // re-show the same dialog.
            if (mdDjlx == null) {
                mdDjlx = new MenuDialog.Builder(getContext())
                        .setContentView(dialogViewDjlx)
                        .setGravity(Gravity.BOTTOM)
                        .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            } else {
                mdDjlx.show();
            }
        } else if (view == tv2) {
            // These buttons only exist inside that menu, so mdDjlx has already been built by the
            // time they can be clicked.
            mdDjlx.dismiss();
            bjzz_djlx_txt.setText("全部");
            // An empty string asks for every pricing type, while "1" and "2" below select fixed
            // price and bidding.
            pricingMethod = "";
            pageNumber = 1;
            rl_status_refresh.setNoMoreData(false);
            getData();
        } else if (view == tv3) {
            mdDjlx.dismiss();
            bjzz_djlx_txt.setText("定价");
            pricingMethod = "1";
            pageNumber = 1;
            rl_status_refresh.setNoMoreData(false);
            getData();
        } else if (view == tv4) {
            mdDjlx.dismiss();
            bjzz_djlx_txt.setText("竞价");
            pricingMethod = "2";
            pageNumber = 1;
            rl_status_refresh.setNoMoreData(false);
            getData();
        }
    }

    /**
     * 列表item被点击
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(this, HuoYuanXiangQingHuoZhuActivity.class);
        // The tapped record itself is passed to the detail screen under the key "data".
        intent.putExtra("data", mData.get(position));
        startActivityForResult(intent, (resultCode, data) -> {
            // Result code 666 from the detail screen triggers a reload from the first page with
            // the current filters.
            if (resultCode == 666) {
                pageNumber = 1;
                rl_status_refresh.setNoMoreData(false);
                getData();
            }
        });
    }

    @Override
    public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {

    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the request; onFail decrements it again if the request
        // fails.
        pageNumber++;
        getData();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        // Clears any earlier no-more-data state so that load-more works again after the list is
        // reloaded.
        rl_status_refresh.setNoMoreData(false);
        getData();
    }
}
