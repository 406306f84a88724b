/*
 * Shows a paged, pull-to-refresh list of records from GetSiJiListApi, filtered by departure area,
 * destination area, vehicle type and vehicle length, under a collapsing header whose two counters
 * are fetched from GetYueCheTopApi on every resume. Header and filter clicks pass through a
 * repeat-click check that builds a tag from the method and its argument, and drops a second
 * identical tag inside the SingleClick interval before doOnClick dispatches by view identity.
 * Filter changes, refresh and the type/length confirm reset pageNumber to 1 and re-request.
 * Load-more increments pageNumber, and the response callback uses the refresh layout's loading
 * state to choose between appending to mData and replacing it.
 */
package com.braravel.huoyun.sj.ui.fragment.huozhu;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.aop.SingleClickAspect;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.app.TitleBarFragment;
import com.braravel.huoyun.sj.http.request.GetSiJiListApi;
import com.braravel.huoyun.sj.http.request.GetYueCheTopApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.activity.SearchSiJiActivity;
import com.braravel.huoyun.sj.ui.activity.XuanZeYuYueHuoYuanActivity;
import com.braravel.huoyun.sj.ui.activity.huozhu.MainActivity;
import com.braravel.huoyun.sj.ui.adapter.CXCCListAdapter;
import com.braravel.huoyun.sj.ui.adapter.YueCheListAdapter;
import com.braravel.huoyun.sj.ui.dialog.AddressDialogMy;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.widget.XCollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * Serves as the click, child-click, scrim and refresh/load-more listener at once, so each callback
 * first works out which view or list fired before acting.
 */
public final class YueCheHuoZhuFragment extends TitleBarFragment<MainActivity> implements XCollapsingToolbarLayout.OnScrimsListener, BaseAdapter.OnChildClickListener, OnRefreshLoadMoreListener {
    /**
     * Filled by the first onClick through a reflective lookup, then reused by every later click so
     * the lookup is not repeated.
     */
    private static Annotation cachedSingleClickAnnotation;
    private XCollapsingToolbarLayout mCollapsingToolbarLayout;

    private AppCompatTextView yueche_title,yueche_kehushu,yueche_fuwuzhong,yueche_search;
    private LinearLayout yueche_sx_chufadi, yueche_sx_mudidi,yueche_sx_chexingchechang;
    private AppCompatTextView yueche_sx_chufadi_txt, yueche_sx_mudidi_txt, yueche_sx_chexingchechang_txt;

    /**
     * Inflated once in initView and handed to the same MenuDialog on every open, so the grid
     * adapters and their highlighted cells keep their state between openings.
     */
    View dialogView;
    private AppCompatTextView cxcc_queding;
    private WrapRecyclerView cxcc_cc_wrv, cxcc_cx_wrv;
    CXCCListAdapter cxAdapter, ccAdapter;
    private int cc_index=0; //默认展示不限
    private int cx_index=0; //默认展示不限
    /**
     * Grid taps write only these pending indexes; confirm copies them into cc_index and cx_index,
     * which are the ones used to read request values from dataCheChang and dataCheXing.
     */
    private int cc_index_pending=0;
    private int cx_index_pending=0;
    /**
     * Index 0 is the "不限" entry added by getBaseData and the rest come from BaseData, so an index
     * of 0 selects the unrestricted option.
     */
    List<ResultListBean.Result> dataCheXing=new ArrayList<>();
    List<ResultListBean.Result> dataCheChang=new ArrayList<>();

    private AppCompatTextView txt_nodata;
    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    private YueCheListAdapter mAdapter;


    /**
     * Stays null until the type/length filter is first tapped; doOnClick then builds it and later
     * taps only reshow it.
     */
    BaseDialog md;

    public static YueCheHuoZhuFragment newInstance() {
        return new YueCheHuoZhuFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.yueche_huozhu_fragment;
    }

    @Override
    protected void initView() {
        mCollapsingToolbarLayout = (XCollapsingToolbarLayout) findViewById(R.id.ctl_yueche_bar);

        yueche_title = (AppCompatTextView) findViewById(R.id.yueche_title);
        yueche_kehushu = (AppCompatTextView) findViewById(R.id.yueche_kehushu);
        yueche_fuwuzhong = (AppCompatTextView) findViewById(R.id.yueche_fuwuzhong);
        yueche_search = (AppCompatTextView) findViewById(R.id.yueche_search);
        UIUtils.setTextViewDrawable(getContext(),yueche_search, R.mipmap.common_search, 15, 15,true,false,false,false);

        yueche_sx_chufadi = (LinearLayout) findViewById(R.id.yueche_sx_chufadi);
        yueche_sx_chufadi_txt = (AppCompatTextView) findViewById(R.id.yueche_sx_chufadi_txt);
        yueche_sx_mudidi = (LinearLayout) findViewById(R.id.yueche_sx_mudidi);
        yueche_sx_mudidi_txt = (AppCompatTextView) findViewById(R.id.yueche_sx_mudidi_txt);
        yueche_sx_chexingchechang = (LinearLayout) findViewById(R.id.yueche_sx_chexingchechang);
        yueche_sx_chexingchechang_txt = (AppCompatTextView) findViewById(R.id.yueche_sx_chexingchechang_txt);

        dialogView = getLayoutInflater().inflate(R.layout.dialog_choose_chexing, null);
        // Cancel only dismisses: the pending indexes and grid highlights stay as they are, and a
        // later confirm applies whatever is pending at that moment.
        dialogView.findViewById(R.id.cxcc_cancel).setOnClickListener(view -> {
            md.dismiss();
        });
        cxcc_queding = (AppCompatTextView) dialogView.findViewById(R.id.cxcc_queding);

        // Both grids use four columns; each adapter reports taps on R.id.txt to onChildClick,
        // which tells the two apart by their RecyclerView.
        GridLayoutManager layoutManager_cc = new GridLayoutManager(getAttachActivity(), 4);
        layoutManager_cc.setOrientation(RecyclerView.VERTICAL);
        cxcc_cc_wrv = (WrapRecyclerView) dialogView.findViewById(R.id.cxcc_cc_wrv);
        cxcc_cc_wrv.setLayoutManager(layoutManager_cc);
        ccAdapter = new CXCCListAdapter(getAttachActivity());
        ccAdapter.setOnChildClickListener(R.id.txt,this);
        cxcc_cc_wrv.setAdapter(ccAdapter);

        GridLayoutManager layoutManager_cx = new GridLayoutManager(getAttachActivity(), 4);
        layoutManager_cx.setOrientation(RecyclerView.VERTICAL);
        cxcc_cx_wrv = (WrapRecyclerView) dialogView.findViewById(R.id.cxcc_cx_wrv);
        cxcc_cx_wrv.setLayoutManager(layoutManager_cx);
        cxAdapter = new CXCCListAdapter(getAttachActivity());
        cxAdapter.setOnChildClickListener(R.id.txt,this);
        cxcc_cx_wrv.setAdapter(cxAdapter);

        // 给这个 ToolBar 设置滚动监听
        mCollapsingToolbarLayout.setOnScrimsListener(this);

        //设置空数据
        txt_nodata = (AppCompatTextView) findViewById(R.id.txt_nodata);
        txt_nodata.setText("暂时没有车辆信息哦！");
        UIUtils.setTextViewDrawable(getContext(),txt_nodata, R.mipmap.common_list_null, 172, 108,false,true,false,false);


        // 列表
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.rl_status_refresh);
        // With auto load-more off, the next page is requested only when the user pulls up, through
        // onLoadMore.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = (WrapRecyclerView) findViewById(R.id.rv_status_list);
        mAdapter = new YueCheListAdapter(getAttachActivity());
        // Both buttons in a list row call onChildClick, which switches on the child's id.
        mAdapter.setOnChildClickListener(R.id.siji_caozuo_btn,this);
        mAdapter.setOnChildClickListener(R.id.siji_call,this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        setOnClickListener(yueche_search,yueche_sx_chufadi,yueche_sx_mudidi,yueche_sx_chexingchechang,cxcc_queding);
    }

    @Override
    protected void initData() {
        // getBaseData must run first because getSiJiData reads dataCheXing.get(cx_index) and
        // dataCheChang.get(cc_index), which need the index-0 entries to exist.
        getBaseData();
        getSiJiData();
    }

    /**
     * 获取车型车长基本数据
     */
    private void getBaseData() {
        // A single "不限" object with a description but no value set is placed at index 0 of both
        // lists, so the default filter sends whatever getValue() returns for it.
        ResultListBean.Result temp=new ResultListBean.Result();
        temp.setDescription("不限");
        dataCheXing.add(temp);
        dataCheXing.addAll(BaseData.chexing_data);
        cxAdapter.setData(dataCheXing);

        dataCheChang.add(temp);
        dataCheChang.addAll(BaseData.chechang_data);
        ccAdapter.setData(dataCheChang);
    }

    /**
     * 页面大小
     */
    private int pageSize = 15;
    /**
     * 页面号码
     */
    private int pageNumber = 1;

    /**
     * Names go back into AddressDialogMy as its starting province and city, so the picker reopens
     * at the last choice.
     */
    private String cfd_pro = "";
    private String cfd_city = "";
    private String cfd_area = "";
    private String mdd_pro = "";
    private String mdd_city = "";
    private String mdd_area = "";

    /**
     * Only the two area codes are sent to GetSiJiListApi; the province and city codes are stored
     * alongside them.
     */
    private String cfd_proCode = "";
    private String cfd_cityCode = "";
    private String cfd_areaCode = "";
    private String mdd_proCode = "";
    private String mdd_cityCode = "";
    private String mdd_areaCode = "";
    /**
     * 总条数
     */
    private int allCount = 0;

    /**
     * 数据列表
     */
    private List<ResultClassBean.Result.Records> mData = new ArrayList<>();

    /**
     * 获取司机列表
     */
    private void getSiJiData() {
        // The request reads the current page and all four active filters, so callers set
        // pageNumber and the filter fields before calling.
        EasyHttp.post(this)
                .api(new GetSiJiListApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setpageSize(pageSize)
                        .setpageNumber(pageNumber)
                        .setbeginAreaCode(cfd_areaCode)
                        .setendAreaCode(mdd_areaCode)
                        .setvehicleType(dataCheXing.get(cx_index).getValue())
                        .setvehicleLength(dataCheChang.get(cc_index).getValue())
                )
                .request(new HttpCallback<ResultClassBean>(this) {

                    @Override
                    public void onSucceed(ResultClassBean result) {
                        // When OnTokenInvalid.doIt returns true, the callback stops there and
                        // skips the list update and the indicator finish calls below.
                        if (OnTokenInvalid.doIt(getAttachActivity(), result)) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            allCount = result.getResult().getTotal();
                            // A response that arrives while load-more is running is a next page
                            // and is appended. In every other case (first load, refresh, filter
                            // change) the list is replaced.
                            if (!mRefreshLayout.isLoading()) {
                                mData.clear();
                            }
                            mData.addAll(result.getResult().getRecords());
                            mAdapter.setData(mData);
                            setNoData();
                        }

                        // Example with pageSize 15 and allCount 32: page 2 gives 30 items, which
                        // is below 32, so more stays allowed; page 3 gives 32, which is at least
                        // 32, so the last page is set and no more data is shown.
                        if (mRefreshLayout.isLoading()) {
                            mAdapter.setLastPage(mAdapter.getItemCount() >= allCount);
                            mRefreshLayout.setNoMoreData(mAdapter.isLastPage());
                        }
                        // Both finish calls run even when the code isn't 200, so neither indicator
                        // is left spinning after a failed business result.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                });
    }

    /**
     * 获取顶部数据
     */
    private void getTopData() {
        // Reads AppApplication.info.getId(), so info must already be set whenever the fragment
        // resumes.
        EasyHttp.get(this)
                .api(new GetYueCheTopApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setUserId(AppApplication.info.getId())
                )
                .request(new HttpCallback<ResultClassBean>(this) {

                    @Override
                    public void onSucceed(ResultClassBean result) {
                        if (OnTokenInvalid.doIt(getAttachActivity(), result)) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            yueche_kehushu.setText("客户数："+result.getResult().getServiceUvCnt());
                            yueche_fuwuzhong.setText("服务中："+result.getResult().getServiceCnt());
                        }
                    }

                    // These empty overrides replace what HttpCallback does by default at request
                    // start and end, for this header request only.
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the two counters are refreshed each time the fragment comes
        // back into view.
        getTopData();
    }

    // 根据列表是否为空切换空数据提示
    private void setNoData() {
        // Checks after each successful list load; an empty result hides the list and shows the
        // text and image prepared in initView.
        if (mAdapter.getCount() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        } else{
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }




    /**
     * Describes the execution of onClick(View). It is built once in the static initializer and
     * shared by every click.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

    static
    {
        initJoinPoints();
    }

    private static void initJoinPoints()
    {
        Factory _factory = new Factory("YueCheHuoZhuFragment.java", YueCheHuoZhuFragment.class);
        joinPointStaticPart = _factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                _factory.makeMethodSig("1", "onClick", "com.braravel.huoyun.sj.ui.fragment.huozhu.YueCheHuoZhuFragment", "android.view.View",
                        "view", "", "void"), 279);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // The join point carries this fragment and the clicked view as its one argument, which
            // handleSingleClick reads through getArgs to build the tag.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = cachedSingleClickAnnotation;
            if (annotation == null) {
                annotation = YueCheHuoZhuFragment.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                cachedSingleClickAnnotation = annotation;
            }
            // A null annotation cast to SingleClick would make singleClick.value() throw inside
            // handleSingleClick; onClick carries the annotation, so the lookup finds it.
            handleSingleClick(this, v, joinPoint, singleClickAspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any failure, checked or not, leaves onClick unchanged; the "throw" in front lets the
            // compiler treat the path as ending here.
            throw rethrow(throwable);
        }
    }

    private static final void handleSingleClick(YueCheHuoZhuFragment _this, View view,
                                        JoinPoint joinPoint, SingleClickAspect singleClickAspect,
                                        ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        // 初始化点击的唯一标记
        CodeSignature codeSignature = (CodeSignature) proceedingJoinPoint.getSignature();
        // Tag example: "com.braravel.huoyun.sj.ui.fragment.huozhu.YueCheHuoZhuFragment.onClick(<view
        // text>)". The argument's string form is part of it.
        String tag = codeSignature.getDeclaringType().getName() + "." + codeSignature.getName();

        // 拼接方法参数作为标记的一部分
        StringBuilder stringBuilder = new StringBuilder(tag);
        stringBuilder.append("(");
        Object[] objects = proceedingJoinPoint.getArgs();
        // Arguments are joined with ", "; onClick has one, so the tag ends with "(" + view + ")".
        for (int i = 0, length = objects.length; i < length; i++) {
            Object object = objects[i];
            if (i == 0) {
                stringBuilder.append(object);
            } else {
                stringBuilder.append(", ").append(object);
            }
        }
        tag = stringBuilder.append(")").toString();

        // 判断是否快速点击
        long time = System.currentTimeMillis();
        // The last time and tag are kept on the shared aspect instance. With a value of 500 ms,
        // for example, a second tap on the same view 300 ms after an accepted one is only logged,
        // while a tap on a different view goes through at once.
        if (time - SingleClickAspect.ajc$inlineAccessFieldGet$com_braravel_huoyun_sj_aop_SingleClickAspect$com_braravel_huoyun_sj_aop_SingleClickAspect$mLastTime(singleClickAspect) < singleClick.value() && tag.equals(SingleClickAspect.ajc$inlineAccessFieldGet$com_braravel_huoyun_sj_aop_SingleClickAspect$com_braravel_huoyun_sj_aop_SingleClickAspect$mLastTag(singleClickAspect))) {

            Timber.tag("SingleClick");
            Timber.i("%s 毫秒内发生快速点击：%s", singleClick.value(), tag);

        } else {

            // Time and tag are updated only for accepted clicks, so the interval is measured from
            // the last click that actually ran, not from ignored taps.
            SingleClickAspect.ajc$inlineAccessFieldSet$com_braravel_huoyun_sj_aop_SingleClickAspect$com_braravel_huoyun_sj_aop_SingleClickAspect$mLastTime(singleClickAspect, time);
            SingleClickAspect.ajc$inlineAccessFieldSet$com_braravel_huoyun_sj_aop_SingleClickAspect$com_braravel_huoyun_sj_aop_SingleClickAspect$mLastTag(singleClickAspect, tag);
            doOnClick(_this, view, joinPoint);
        }
    }

    /**
     * Branches compare the view by identity with the fields set in initView. cxcc_queding lives in
     * dialogView but was registered through the same setOnClickListener call.
     */
    private static final void doOnClick(YueCheHuoZhuFragment _this, View view, JoinPoint point) {
        // 处理按钮的点击事件逻辑
        if (view == _this.yueche_search) {
            //搜索司机
            _this.startActivity(SearchSiJiActivity.class);
        } else if (view == _this.yueche_sx_chufadi) {
            //出发地
            new AddressDialogMy.Builder(_this.getContext(), true)
                    .setTitle("选择出发地")
                    .setProvince(_this.cfd_pro)
                    .setCity(_this.cfd_city)
                    .setListener((dialog, pro, city, area, proCode, cityCode, areaCode) -> {
                        // The area name becomes the filter label, and the new area code takes
                        // effect in the getSiJiData call below.
                        _this.cfd_pro=pro;
                        _this.cfd_city=city;
                        _this.cfd_area=area;
                        _this.cfd_proCode = proCode;
                        _this.cfd_cityCode = cityCode;
                        _this.cfd_areaCode = areaCode;
                        _this.yueche_sx_chufadi_txt.setText(area);
                        // The page and the no-more-data flag are reset so that a filtered result
                        // can load its next pages again. Because no load-more is running, the
                        // response replaces the list.
                        _this.pageNumber = 1;
                        _this.mRefreshLayout.setNoMoreData(false);
                        _this.getSiJiData();
                    })
                    .show();
        } else if (view == _this.yueche_sx_mudidi) {
            //目的地
            new AddressDialogMy.Builder(_this.getContext(), true)
                    .setTitle("选择目的地")
                    .setProvince(_this.mdd_pro)
                    .setCity(_this.mdd_city)
                    .setListener((dialog, pro, city, area, proCode, cityCode, areaCode) -> {
                        _this.mdd_pro=pro;
                        _this.mdd_city=city;
                        _this.mdd_area=area;
                        _this.mdd_proCode = proCode;
                        _this.mdd_cityCode = cityCode;
                        _this.mdd_areaCode = areaCode;
                        _this.yueche_sx_mudidi_txt.setText(area);
                        _this.pageNumber = 1;
                        _this.mRefreshLayout.setNoMoreData(false);
                        _this.getSiJiData();
                    })
                    .show();
        } else if (view == _this.yueche_sx_chexingchechang) {
            //车型/车长选择框显示
            if(_this.md==null){
                // Built on the first tap around the shared dialogView, bottom-anchored with the
                // bottom animation, and kept in md for later taps.
                _this.md =  new MenuDialog.Builder(_this.getAttachActivity())
                        .setContentView(_this.dialogView)
                        .setGravity(Gravity.BOTTOM)
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            }else{
                _this.md.show();
            }

        } else if (view == _this.cxcc_queding) {
            //车型/车长选择确认按钮
            _this.md.dismiss();
            // Only here do the grid choices become active filters. Opening the dialog and tapping
            // cells without confirming leaves the request unchanged.
            _this.cc_index=_this.cc_index_pending;
            _this.cx_index=_this.cx_index_pending;
            _this.pageNumber = 1;
            _this.mRefreshLayout.setNoMoreData(false);
            // The label shows length then type, for example "不限/不限" when neither grid has been
            // changed from index 0.
            String chechang=_this.ccAdapter.getItem(_this.cc_index).getDescription();
            String chexing=_this.cxAdapter.getItem(_this.cx_index).getDescription();
            _this.yueche_sx_chexingchechang_txt.setText(chechang+"/"+chexing);
            _this.getSiJiData();
        }
    }

    // 将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is,
        // without being wrapped.
        throw (T) thrown;
    }








    /**
     * {@link XCollapsingToolbarLayout.OnScrimsListener}
     */

    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    /**
     * Ties the status bar font to the scrim: dark text while the collapsed toolbar's scrim is
     * shown, light text otherwise.
     */
    @Override
    public boolean isStatusBarDarkFont() {
        // 返回真表示黑色字体
        return mCollapsingToolbarLayout.isScrimsShown();
    }

    @Override
    public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
        // Shown means a light bar behind the header, so the texts turn black or black60 and the
        // status bar font turns dark. The hidden branch undoes both.
        if (shown) {

            yueche_title.setTextColor(ContextCompat.getColor(getAttachActivity(),R.color.black));
            yueche_kehushu.setBackgroundResource(R.drawable.home_search_bar_gray_bg);
            yueche_fuwuzhong.setTextColor(ContextCompat.getColor(getAttachActivity(),R.color.black60));

            // 设置沉浸式状态栏
            getStatusBarConfig().statusBarDarkFont(true).init();
        } else {

            yueche_title.setTextColor(ContextCompat.getColor(getAttachActivity(),R.color.white));
            yueche_kehushu.setBackgroundResource(R.drawable.home_search_bar_transparent_bg);
            yueche_fuwuzhong.setTextColor(ContextCompat.getColor(getAttachActivity(),R.color.white60));

            // 设置沉浸式状态栏
            getStatusBarConfig().statusBarDarkFont(false).init();
        }
    }



    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // Three lists report here: the two dialog grids, which only record a pending choice and
        // move the highlight, and the main list, whose row buttons act at once.
        if(recyclerView==cxcc_cc_wrv ||recyclerView==cxcc_cx_wrv){
            //车型车长选择框
            if(recyclerView==cxcc_cc_wrv){
                cc_index_pending=position;
            }else{
                cx_index_pending=position;
            }
            // setCheckedPosition moves the visible highlight in the tapped grid only; the other
            // grid keeps its own selection.
            CXCCListAdapter ada=recyclerView==cxcc_cc_wrv?ccAdapter:cxAdapter;
            ada.setCheckedPosition(position);
        } else{
            switch (childView.getId()) {
                case R.id.siji_call:
                    // position indexes mData, which is the same list given to mAdapter.setData, so
                    // rows and records line up.
                    ToolUtils.callPhone(mData.get(position).getAppointDriverInfoVo().getMobile(),getAttachActivity());
                    break;
                case R.id.siji_caozuo_btn:
                    Intent intent=new Intent(getAttachActivity(), XuanZeYuYueHuoYuanActivity.class);
                    // The whole record is passed under "data"; putExtra accepts it only because
                    // Records is Serializable or Parcelable.
                    intent.putExtra("data",mData.get(position));
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * {@link OnRefreshLoadMoreListener}
     */

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data flag so that a list which had reached its end can page again
        // after refresh.
        pageNumber = 1;
        mRefreshLayout.setNoMoreData(false);
        getSiJiData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is bumped before the request, and the response appends because the layout is in
        // its loading state.
        pageNumber++;
        getSiJiData();
    }
}
