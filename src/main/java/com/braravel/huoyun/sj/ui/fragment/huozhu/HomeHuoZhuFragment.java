/*
 * Shows a paged list of cargo listings with filters for origin, destination, pricing method and
 * status, plus actions to publish, edit, finish, close, reopen or delete a listing. initView wires
 * the views, adapter, drop-downs and pricing menu, and initData fills the filter choices and asks
 * for the first page. onResume requests location permission, shows the company name and checks for
 * unread messages. getData is the one path to the server list: filter changes, pull-to-refresh,
 * load-more and a 666 result from the detail or publish screen all go through it, sharing
 * pageNumber and the filter fields. A successful one-shot location fix is uploaded to the server.
 */
package com.braravel.huoyun.sj.ui.fragment.huozhu;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.SPUtil;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.app.TitleBarFragment;
import com.braravel.huoyun.sj.http.request.ChangeHuoYuanZhuangTaiApi;
import com.braravel.huoyun.sj.http.request.GetPeiHuoDaTingApi;
import com.braravel.huoyun.sj.http.request.GetWeiDuXiaoXiShuApi;
import com.braravel.huoyun.sj.http.request.UpdateUserLocationApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.http.response.UserInfoBean;
import com.braravel.huoyun.sj.other.AppConfig;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.ui.activity.FaBuHuoYuanActivity;
import com.braravel.huoyun.sj.ui.activity.HuoYuanXiangQingHuoZhuActivity;
import com.braravel.huoyun.sj.ui.activity.MessageActivity;
import com.braravel.huoyun.sj.ui.activity.huozhu.BaoJiaZhuiZhongActivity;
import com.braravel.huoyun.sj.ui.activity.huozhu.MainActivity;
import com.braravel.huoyun.sj.ui.adapter.HomeHuoZhuListAdapter;
import com.braravel.huoyun.sj.ui.dialog.AddressDialogMy;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.braravel.huoyun.sj.widget.XCollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 首页货主
 */
public final class HomeHuoZhuFragment extends TitleBarFragment<MainActivity>
        implements XCollapsingToolbarLayout.OnScrimsListener,
        OnRefreshLoadMoreListener,
        BaseAdapter.OnItemClickListener, BaseAdapter.OnChildClickListener {


    private XCollapsingToolbarLayout mCollapsingToolbarLayout;
    private Toolbar mToolbar;
    private AppCompatTextView home_com_name;
    private AppCompatTextView home_xiaoxi;
    private AppCompatTextView home_xiaoxi_dian;
    private AppCompatTextView home_fabu;
    private AppCompatTextView tv_bjgz;
    private WrapRecyclerView mRecyclerView;
    private AppCompatTextView txt_nodata;
    private SmartRefreshLayout mRefreshLayout;
    private HomeHuoZhuListAdapter mAdapter;
    /**
     * Backing list for the adapter: getData clears it on a first-page load and appends to it on
     * load-more, and the click handlers index it by adapter position.
     */
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();
    private LinearLayout home_sx_chufadi;
    private AppCompatTextView home_sx_chufadi_txt;
    private LinearLayout home_sx_mudidi;
    private AppCompatTextView home_sx_mudidi_txt;
    private LinearLayout home_sx_huowu;
    private AppCompatTextView home_sx_huowu_txt;
    private LinearLayout home_sx_state;
    private AppCompatTextView home_sx_state_txt;
    /**
     * Origin names and codes, filled by the origin dialog; the province and city names preset that
     * dialog next time, and only the area code is sent with the list request.
     */
    private String cfd_pro = "";
    private String cfd_city = "";
    private String cfd_area = "";
    /**
     * Destination names and codes, filled the same way as the origin fields; only mdd_areaCode
     * reaches getData, as endAreaCode.
     */
    private String mdd_pro = "";
    private String mdd_city = "";
    private String mdd_area = "";
    private String cfd_proCode = "";
    private String cfd_cityCode = "";
    private String cfd_areaCode = "";
    private String mdd_proCode = "";
    private String mdd_cityCode = "";
    private String mdd_areaCode = "";
    /** The pricing filter: "" all, "1" fixed price, "2" bidding; null until one is picked. */
    private String pricingMethod;
    /**
     * Goods-type drop-down; the value of its selected entry becomes goodType in getData, and its
     * choices begin with a 不限 entry whose value is null.
     */
    private BDTools bdt_goods_type;
    /**
     * Status drop-down, filled in initData with seven entries valued "0" to "6"; picking one
     * reloads the list.
     */
    private BDTools bdt_hyzt;
    /**
     * Bottom menu for the pricing filter, built on the first tap of home_sx_huowu and reused after
     * that; dialogViewDjlx, inflated once in initView, is its content, and tv1 to tv5 are that
     * view's buttons.
     */
    BaseDialog mdDjlx;
    View dialogViewDjlx;
    private AppCompatTextView tv1, tv2, tv3, tv4, tv5;
    // 高德地图start
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    List<ResultListBean.Result> dagoodsTypeData = new ArrayList<>();
    private int huowu_index = 0;
    /**
     * Coordinates of the last fix with error code 0, overwritten by each such fix and sent
     * straight to the server.
     */
    private double lat;
    private double lng;
    private String provinceName;//省
    private String cityName;//市
    private String areaName;//区
    private String addressName;//地址
    /**
     * Handles each fix from the client started in startLocation; a fix with a non-zero error code
     * is dropped with no upload and no message, and a null fix only prints to standard error.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                //解析定位结果
                if (loc.getErrorCode() == 0) {
                    lat = loc.getLatitude();
                    lng = loc.getLongitude();
                    provinceName = loc.getProvince();//省
                    cityName = loc.getCity();//市
                    areaName = loc.getDistrict();//区
                    addressName = loc.getAddress();//地址
                    int type = (int) SPUtil.getData(getAttachActivity(), "type", 0);
                    // 上传当前定位信息
                    EasyHttp.post(getAttachActivity())
                            .api(new UpdateUserLocationApi()
                                    // token
                                    .setAccessToken(
                                            (AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                                    .setLng(lng)
                                    .setLat(lat)
                                    .setProvinceName(provinceName)
                                    .setCityName(cityName)
                                    .setAreaName(areaName)
                                    .setAddressName(addressName)
                    )
                            .request(new HttpCallback<UserInfoBean>((OnHttpListener) getAttachActivity()) {
                                @Override
                                public void onSucceed(UserInfoBean data) {
                                    // An invalid token is handled first; any other non-200 code
                                    // shows the server message, while success stays silent.
                                    OnTokenInvalid.doIt(getAttachActivity(), data);
                                    if (data.getCode() != 200) {
                                        toast(data.getMessage());
                                    }
                                }

                                @Override
                                public void onStart(Call call) {
                                }

                                @Override
                                public void onEnd(Call call) {
                                }
                            });
                }
            } else {
                System.err.println("定位失败，loc is null");
            }
        }
    };
    // 配货大厅 start
    private int pageNumber = 1;
    /**
     * Rows requested per page, sent with every list request.
     */
    private int pageSize = 15;
    /**
     * Total row count from the last successful response; load-more compares the adapter's item
     * count with it to find the last page.
     */
    private int allCount = 0;

    // 配货大厅 end

    // 点击事件 start
    @Override
    @SingleClick
    public void onClick(View view) {
        // The filter bars, publish, message and quote-tracking buttons, and the pricing menu's
        // choices all come through this one handler and are told apart by view identity.
        if (view == home_xiaoxi) {
            MessageActivity.start(getContext());
        } else if (view == tv_bjgz) {
            startActivity(BaoJiaZhuiZhongActivity.class);
        } else if (view == home_fabu) {
            // Publishing needs the logged-in user's info; if it has not loaded, the user is asked
            // to restart instead.
            if (AppApplication.info == null) {
                toast("网络忙，请重启App重试");
                return;
            }
            // Publishing is allowed when there is no company license or its company user status is
            // 1; any other status asks for real-name verification first. Position 0 is passed only
            // because goFaBu does not read it when not editing.
            if (AppApplication.info.getCompanyLicense() == null || AppApplication.info.getCompanyLicense().getCompanyUserStatus() == 1) {
                goFaBu(0, false);
            } else {
                toast("请先到(我的->个人资料)进行实名认证");
            }
        } else if (view == home_sx_chufadi) {
            // The dialog is preset with the last chosen province and city, so it reopens where the
            // user left it.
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
                        // The filter applies at once, starting again from the first page.
                        home_sx_chufadi_txt.setText(area);
                        getData();
                    })
                    .show();
        } else if (view == home_sx_mudidi) {
            // Same flow as the origin picker, storing into the mdd_ fields.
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
                        home_sx_mudidi_txt.setText(area);
                        getData();
                    })
                    .show();
        } else if (view == home_sx_huowu) {
            // Built only on the first tap with the view inflated in initView; later taps show the
            // same dialog again.
            if (mdDjlx == null) {
                mdDjlx = new MenuDialog.Builder(getContext())
                        .setContentView(dialogViewDjlx)
                        .setGravity(Gravity.BOTTOM)
                        .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            } else {
                mdDjlx.show();
            }
        } else if (view == tv2) {
            // The tv2 to tv4 branches can fire only once the menu exists, since these buttons live
            // in its content view; each sets the label and pricingMethod to "", "1" or "2" and
            // reloads from page 1.
            mdDjlx.dismiss();
            home_sx_huowu_txt.setText("全部");
            pricingMethod = "";
            pageNumber = 1;
            getData();
        } else if (view == tv3) {
            mdDjlx.dismiss();
            home_sx_huowu_txt.setText("定价");
            pricingMethod = "1";
            pageNumber = 1;
            getData();
        } else if (view == tv4) {
            mdDjlx.dismiss();
            home_sx_huowu_txt.setText("竞价");
            pricingMethod = "2";
            pageNumber = 1;
            getData();
        } else if (view == home_sx_state) {
            // Shows the status drop-down; its item handler, set in initView, reloads the list.
            bdt_hyzt.show();
        }
    }
    // 点击事件 end

    public static HomeHuoZhuFragment newInstance() {
        return new HomeHuoZhuFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_huozhu_fragment;
    }

    @Override
    protected void initView() {
        // initData fills bdt_goods_type and bdt_hyzt and getData reads them, so they must be built
        // here before either runs.
        mCollapsingToolbarLayout = findViewById(R.id.ctl_home_bar);
        mToolbar = findViewById(R.id.tb_home_title);
        home_com_name = findViewById(R.id.home_com_name);
        home_xiaoxi = findViewById(R.id.home_xiaoxi);
        home_xiaoxi_dian = findViewById(R.id.home_xiaoxi_dian);
        home_fabu = findViewById(R.id.home_fabu);
        tv_bjgz = findViewById(R.id.tv_bjgz);
        UIUtils.setTextViewDrawable(getContext(), home_xiaoxi, R.mipmap.home_xiaoxi, 24, 24, false, true, false, false);
        UIUtils.setTextViewDrawable(getContext(), tv_bjgz, R.mipmap.bjgz, 24, 24, false, true, false, false);
        home_sx_chufadi = findViewById(R.id.home_sx_chufadi);
        home_sx_chufadi_txt = findViewById(R.id.home_sx_chufadi_txt);
        home_sx_mudidi = findViewById(R.id.home_sx_mudidi);
        home_sx_mudidi_txt = findViewById(R.id.home_sx_mudidi_txt);
        home_sx_huowu = findViewById(R.id.home_sx_huowu);
        home_sx_huowu_txt = findViewById(R.id.home_sx_huowu_txt);
        home_sx_state = findViewById(R.id.home_sx_state);
        home_sx_state_txt = findViewById(R.id.home_sx_state_txt);
        // 这里需要注意：使用了沉浸式 ToolBar 就不要再使用 ImmersionBar 提供的 fitsSystemWindows(true) 或者 statusBarView() 这两种方式了
        // 否则就会出现两个状态栏高度的空白，具体可以用 Uiautomator Viewer 分析查看布局层次
        ImmersionBar.setTitleBar(getAttachActivity(), mToolbar);
        // Scrim changes of the collapsing toolbar drive the text colors and status bar font in
        // onScrimsStateChange.
        mCollapsingToolbarLayout.setOnScrimsListener(this);
        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("没有货源信息哦！");
        UIUtils.setTextViewDrawable(getAttachActivity(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // Load-more does not start by itself at the end of the list; the user has to pull up,
        // which calls onLoadMore.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);
        // 创建适配器
        mAdapter = new HomeHuoZhuListAdapter(getAttachActivity());
        mAdapter.setOnItemClickListener(this);
        // Both action buttons of a row share onChildClick, which tells them apart by their text,
        // not by id.
        mAdapter.setOnChildClickListener(R.id.txt_caozuo1, this);
        mAdapter.setOnChildClickListener(R.id.txt_caozuo2, this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The goods-type drop-down is bound to the same label view as the pricing menu; choosing
        // an item reloads the list with its value as goodType.
        bdt_goods_type = new BDTools(getAttachActivity(), home_sx_huowu_txt, 300, "请选择货物分类");
        bdt_goods_type.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onItemClick() {
                getData();
            }

            @Override
            public void onOKClick(String selectGoods, String selectValue) {

            }
        });

        bdt_hyzt = new BDTools(getAttachActivity(), home_sx_state_txt, 0, "请选择货源状态");
        bdt_hyzt.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onItemClick() {
                getData();
            }

            @Override
            public void onOKClick(String selectGoods, String selectValue) {

            }
        });
        // Inflated without a parent because it becomes the content of the pricing MenuDialog built
        // on first use.
        dialogViewDjlx = getLayoutInflater().inflate(R.layout.dialog_wu_ge_btn, null);
        tv1 = dialogViewDjlx.findViewById(R.id.btn1);
        tv1.setText("选择定价类型");
        // btn1 is styled as a smaller gray caption; btn2 to btn4 are the choices handled in
        // onClick, and btn5 closes the menu.
        tv1.setTextColor(getResources().getColor(R.color.gray));
        tv1.setTextSize(12f);
        tv2 = dialogViewDjlx.findViewById(R.id.btn2);
        tv2.setText("全部");
        tv3 = dialogViewDjlx.findViewById(R.id.btn3);
        tv3.setText("定价");
        tv4 = dialogViewDjlx.findViewById(R.id.btn4);
        tv4.setText("竞价");
        tv5 = dialogViewDjlx.findViewById(R.id.btn5);
        tv5.setText("取消");
        tv5.setOnClickListener(v -> mdDjlx.dismiss());
        // tv5 is left out here because it already has its own dismiss listener.
        setOnClickListener(tv1, tv2, tv3, tv4, home_fabu, home_sx_chufadi, home_sx_mudidi, home_sx_huowu, home_sx_state, home_xiaoxi, tv_bjgz);
    }

    /**
     * 初始化
     */
    @Override
    protected void initData() {
        // 定位初始化
        locationClient = new AMapLocationClient(getAttachActivity().getApplicationContext());
        // The client is configured here but started only in startLocation, after permission is
        // granted.
        locationOption = getDefaultOption();
        /**
         * 设置定位参数
         */
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        // A leading 不限 entry with a null value stands for no goods-type filter; the app's goods
        // categories from BaseData follow it.
        ResultListBean.Result dasdf = new ResultListBean.Result();
        dasdf.setDescription("不限");
        dasdf.setValue(null);
        List<ResultListBean.Result> s = new ArrayList<>();
        s.add(dasdf);
        s.addAll(BaseData.hwfl_data);
        bdt_goods_type.setDdlData(s);
        // Each status's value is its index as a string, so 全部 is "0" and 审核失败 is "6".
        String[] title = {"全部", "待执行", "报价中", "已关闭", "已完结", "审核中", "审核失败"};
        List<ResultListBean.Result> dasdf2 = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            ResultListBean.Result dasdf1 = new ResultListBean.Result();
            dasdf1.setDescription(title[i]);
            dasdf1.setValue(i + "");
            dasdf2.add(dasdf1);
        }
        bdt_hyzt.setDdlData(dasdf2);
        // 获取货源大厅信息
        getData();
    }

    /**
     * 自动新版本判断更新
     */
    private void updateVersion() {
        // No dialog when base data has not loaded or the server version string equals the
        // installed version name; the match is exact, so any difference counts as an update.
        if (BaseData.jichu_data == null || AppConfig.getVersionName().equals(BaseData.jichu_data.getAndroidEdition())) {
            toast(R.string.update_no_update);
            return;
        }
        // Wording and cancel button depend on whether the update is marked 不强制; any other value is
        // treated as a forced update.
        new MessageDialog.Builder(getActivity())
                .setTitle("新版本提示")
                .setMessage("不强制".equals(BaseData.jichu_data.getIsForcedUpdate()) ? "发现新版本，请前往应用商店更新" : "发现新版本，此版本需强制更新！请前往应用商店更新")
                .setConfirm("去更新")
                .setCancel("不强制".equals(BaseData.jichu_data.getIsForcedUpdate()) ? "再看看" : "退出")
                .setCancelable(false, R.id.close_btn)
                .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Opens the download address with a VIEW intent, letting the system choose
                        // the app that handles it.
                        if (BaseData.jichu_data != null && BaseData.jichu_data.getAndroidDownload() != null) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            // 获取需要更新的版本地址
                            Uri content_url = Uri.parse(BaseData.jichu_data.getAndroidDownload());
                            intent.setData(content_url);
                            startActivity(intent);
                        } else {
                            toast("更新链接为空，请稍候再试！");
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // For a forced update, cancelling closes the screen through finish().
                        if (!"不强制".equals(BaseData.jichu_data.getIsForcedUpdate())) {
                            finish();
                        }
                    }
                })
                .show();
    }

    /**
     * 配货大厅
     */
    private void getData() {
        // Anything but a load-more starts again from the first page, with load-more enabled.
        if (!mRefreshLayout.isLoading()) {
            pageNumber = 1;
            mRefreshLayout.setNoMoreData(false);
        }
        // Filters go out as they stand: empty area codes until a place is picked, a null
        // pricingMethod until the pricing menu is used, and the value of the goods-type selection.
        EasyHttp.post(this)
                .api(new GetPeiHuoDaTingApi()
                        // token
                        .setAccessToken(
                                (AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                        .setpageSize(pageSize)
                        .setpageNumber(pageNumber)
                        .setbeginAreaCode(cfd_areaCode)
                        .setendAreaCode(mdd_areaCode)
                        .setgoodType(bdt_goods_type.getSelectValue().getValue())
                        .setpricingMethod(pricingMethod)
                )
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean data) {
                        // A token-invalid result stops here, before the list or the refresh layout
                        // is touched.
                        if (OnTokenInvalid.doIt(getAttachActivity(), data)) return;
                        if (data.getCode() == 200) {
                            // The total is kept for the last-page check below; a first-page load
                            // replaces the rows, while a load-more appends them.
                            allCount = data.getResult().getTotal();
                            if (!mRefreshLayout.isLoading()) mData.clear();
                            mData.addAll(data.getResult().getRecords());
                            mAdapter.setData(mData);
                            // 设置无货源数据
                            setNoData();
                        }
                        if (mRefreshLayout.isLoading()) {
                            // The last page is reached once the shown rows reach the total. For
                            // example, with a total of 32 and 15 per page the count goes 15, 30,
                            // then 32 after page 3, which turns load-more off.
                            mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                            mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                        }
                        // 给SmartRefreshLayout设置加载更多完成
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
     * 销毁定位
     */
    @Override
    public void onDestroy() {
        // Releases the location client along with the fragment.
        super.onDestroy();
        destroyLocation();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // With a single fix per start, each startLocation call brings at most one location
        // callback and therefore one upload.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); // 设置定位模式为高精度模式
        mOption.setHttpTimeOut(30000); // 设置网络请求超时时间为30秒
        mOption.setOnceLocation(true); // 设置单次定位
        mOption.setWifiScan(false); // 关闭wifi扫描
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT); // 设置逆地理信息的语言为默认语言
        return mOption;
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Android 6.0 需要动态申请权限
        if (!(boolean) SPUtil.getData(getAttachActivity(), "isFirstLocation", true) && XXPermissions.isPermanentDenied(getAttachActivity(), Permission.ACCESS_FINE_LOCATION)) {
            // 被永久拒绝时提示手动授予
            toast("定位权限被拒绝，请手动授予");
            return;
        }
        // The request runs on each call; both outcomes clear isFirstLocation, so from then on a
        // permanent denial is caught by the check above and only a toast is shown.
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        SPUtil.saveData(getAttachActivity(), "isFirstLocation", false);
                        // Location starts only when every requested permission was granted.
                        if (all) {
                            //开始定位
                            locationClient.startLocation();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        SPUtil.saveData(getAttachActivity(), "isFirstLocation", false);
                    }
                });
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // The fields are cleared after destruction, so a repeat call does nothing.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onResume() {
        // Runs on each return to this screen, so each resume asks for one new fix and refreshes
        // the header and unread dot.
        super.onResume();
        // Any exception from the permission request or location start is swallowed, so the header
        // update below still runs.
        try {
            startLocation();
        } catch (Exception e) {
        }
        // Both the company name and the unread check need a loaded company license; the name is
        // shown only when it is non-empty.
        if (AppApplication.info != null && AppApplication.info.getCompanyLicense() != null) {
            if (AppApplication.info.getCompanyLicense().getCompanyName() != null
                    && !"".equals(AppApplication.info.getCompanyLicense().getCompanyName())) {
                home_com_name.setText(AppApplication.info.getCompanyLicense().getCompanyName());
            }
            // getMsgCount reads info.getId(), which the null check above guards.
            getMsgCount();
        }
    }

    /**
     * 获取未读消息数
     */
    private void getMsgCount() {
        EasyHttp.get(this)
                .api(new GetWeiDuXiaoXiShuApi()
                        // token
                        .setAccessToken(
                                (AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                        .setUserId(AppApplication.info.getId())
                )
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean data) {
                        // On code 200 any non-null result shows the red dot, whatever it holds,
                        // and a null result hides it; a non-200 code leaves the dot as it was.
                        if (OnTokenInvalid.doIt(getAttachActivity(), data)) return;
                        if (data.getCode() == 200) {
                            if (data.getResult() != null) {
                                home_xiaoxi_dian.setVisibility(View.VISIBLE);
                            } else {
                                home_xiaoxi_dian.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Dark status bar text only while the scrim shows, the same choice onScrimsStateChange
        // makes when it updates the bar.
        return mCollapsingToolbarLayout.isScrimsShown();
    }

    @Override
    public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
        // A shown scrim switches to black text, a gray message button background and a dark status
        // bar font; otherwise the text is white on a transparent background with a light font.
        if (shown) {
            // 显示出来了
            home_com_name.setTextColor(ContextCompat.getColor(getAttachActivity(), R.color.black));
            home_xiaoxi.setBackgroundResource(R.drawable.home_search_bar_gray_bg);
            home_xiaoxi.setTextColor(ContextCompat.getColor(getAttachActivity(), R.color.black60));
            // 修改状态栏颜色
            getStatusBarConfig().statusBarDarkFont(true).init();
        } else {
            // 还没显示出来或者已经消失了
            home_com_name.setTextColor(ContextCompat.getColor(getAttachActivity(), R.color.white));
            home_xiaoxi.setBackgroundResource(R.drawable.home_search_bar_transparent_bg);
            home_xiaoxi.setTextColor(ContextCompat.getColor(getAttachActivity(), R.color.white60));
            // 修改状态栏颜色
            getStatusBarConfig().statusBarDarkFont(false).init();
        }
    }

    /**
     * 配货大厅item单机事件
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // The row at the clicked position goes to the detail screen as the data extra; a result
        // code of 666 from it reloads the list from page 1.
        Intent anso = new Intent(getAttachActivity(), HuoYuanXiangQingHuoZhuActivity.class);
        anso.putExtra("data", mData.get(position));
        startActivityForResult(anso, (resultCode, data) -> {
            if (resultCode == 666) getData();
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts paging and turns load-more back on before reloading.
        pageNumber = 1;
        mRefreshLayout.setNoMoreData(false);
        getData();
    }

    /**
     * 设置无货源数据
     */
    private void setNoData() {
        // Switches between the list and the empty message by the adapter's count; it runs after
        // each successful load and after each removal.
        if (mAdapter.getCount() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request; getData keeps it because the layout is loading,
        // and a failure steps it back, so a failed page 2 is asked for again on the next pull.
        pageNumber++;
        getData();
    }

    /**
     * 点击item中的按钮事件
     */
    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // The action is chosen by the button's visible text; the status codes sent are 2 to
        // finish, 1 to close, 0 to reopen and -1 to delete, and any other text opens the listing
        // for editing.
        switch (((AppCompatTextView) childView).getText().toString()) {
            case "完结":
                doCaoZuo("确认完结", "完结后将不能操作该货源，是否确认", 2, mData.get(position).getGoodId(), position);
                break;
            case "关闭接单":
                doCaoZuo("确认关闭", "关闭后将不能继续接单，是否确认", 1, mData.get(position).getGoodId(), position);
                break;
            case "开启接单":
                doCaoZuo("确认开启", "开启后将开始继续接单，是否确认", 0, mData.get(position).getGoodId(), position);
                break;
            case "删除":
                doCaoZuo("确认删除", "是否确认删除此条货源信息", -1, mData.get(position).getGoodId(), position);
                break;
            default:
                goFaBu(position, true);
                break;
        }
    }

    /**
     * 发布或者编辑货源信息
     */
    private void goFaBu(int position, boolean isEdit) {
        // Only when editing is the row attached as the data extra; a result code of 666 from the
        // publish screen reloads the list.
        Intent anso = new Intent(getAttachActivity(), FaBuHuoYuanActivity.class);
        if (isEdit) anso.putExtra("data", mData.get(position));
        startActivityForResult(anso, (resultCode, data) -> {
            if (resultCode == 666) getData();
        });
    }

    /**
     * 操作
     */
    private void doCaoZuo(String title, String content, int status, int goodId, int position) {
        // Nothing is sent until the user confirms; the cancel handler does nothing.
        new MessageDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(content)
                .setConfirm("确认")
                .setCancel("取消")
                .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        doSomething(status, goodId, position);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).show();
    }

    /**
     * 操作请求
     */
    private void doSomething(int status, int goodId, int position) {
        // Sends the new status for the given listing id; position is read only after a successful
        // reply, to remove the row.
        EasyHttp.post(this)
                .api(new ChangeHuoYuanZhuangTaiApi()
                        // token
                        .setAccessToken(
                                (AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                        .setstatus(status)
                        .setgoodId(goodId)
                )
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean data) {
                        if (OnTokenInvalid.doIt(getAttachActivity(), data)) return;
                        if (data.getCode() == 200) {
                            // On success a finished or deleted row is removed at the position
                            // captured when the dialog opened. Closing or reopening reloads the list.
                            if (status == 1 || status == 0) {
                                getData();
                                return;
                            }
                            mAdapter.removeItem(position);
                            setNoData();
                        }
                    }
                });
    }

}
