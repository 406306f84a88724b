/*
 * Shows one freight order to the driver and lets them act on it according to its numeric order
 * state. initData fetches the order by the intent's "id", stores it in orderResult, and then
 * setData copies the state into orderState and builds the screen. The click handlers then branch
 * on orderState: they can open the loading or unloading screens, post a cancellation with state
 * -1, post a confirmation with state 5 (which creates and reloads the settlement), or open the
 * rating screen. A navigation tap opens a bottom sheet of three map apps, each launched with route
 * intents built from the order's begin and end coordinates, and also requests one location fix.
 * The AMap location client is created in initData and destroyed in onDestroy; when uploadOnFix is
 * set, a fix within 1000 m of the order's end point is posted to the server.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseActivity;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.ChangeDingDanZhuangTaiApi;
import com.braravel.huoyun.sj.http.request.DoSCJSDApi;
import com.braravel.huoyun.sj.http.request.DoXHDWDSCApi;
import com.braravel.huoyun.sj.http.request.GetJSZXDDApi;
import com.braravel.huoyun.sj.http.request.GetSCJSDApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultClassBean2;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.http.response.ResultRecord;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.GpsUtils;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class DingDanXiangQingSiJi2Activity extends AppActivity {
    /**
     * Title bar whose right-hand title shows the order's abnormal-state text in setData; its left
     * view is rewired in initView to return result code 6.
     */
    private TitleBar tb_ddxq_title;

    /**
     * Row of state labels, paired with the dot row below; setData hides both for a cancelled
     * order.
     */
    private LinearLayout ddxq_state_wenzi_layer;
    private AppCompatTextView ddxqDzhTxt;
    private AppCompatTextView ddxqYszTxt;
    private AppCompatTextView ddxqDqrTxt;
    private AppCompatTextView ddxqYqsTxt;
    private LinearLayout ddxq_state_dian_layer;
    /**
     * Progress dots and the lines between them; setData tints each with the accent colour once
     * orderState passes that step's threshold.
     */
    private AppCompatTextView ddxqDzhDian;
    private AppCompatTextView ddxqStateLine1;
    private AppCompatTextView ddxqYszDian;
    private AppCompatTextView ddxqStateLine2;
    private AppCompatTextView ddxqDqrDian;
    private AppCompatTextView ddxqStateLine3;
    private AppCompatTextView ddxqYqsDian;
    private AppCompatTextView ddxqDdbh;
    private AppCompatTextView ddxqZhd;
    private AppCompatTextView ddxqZhsj;//装货时间
    private AppCompatTextView ddxqXhd;
    private AppCompatTextView ddxqXhsj;
    private AppCompatTextView ddxqDanjia;
    private AppCompatTextView ddxqWeight;
    private AppCompatTextView ddxqChexing;
    private AppCompatTextView ddxqGoods;

    private AppCompatTextView ddxqHwxq;
    /**
     * Settlement card; its five amount views below are filled only by jiesuanInfo once the
     * settlement request succeeds.
     */
    private CardView ddxq_jiesuan_layer;
    private AppCompatTextView ddxq_yjyf;
    private AppCompatTextView ddxq_hsfy;
    private AppCompatTextView ddxq_sjyf;
    private AppCompatTextView ddxq_qita;
    private AppCompatTextView ddxq_sjje;
    private CardView ddxq_dingzheng_layer;
    /**
     * Tapping this view opens the document screen; the flag it passes depends on orderState.
     */
    private AppCompatTextView ddxqTihuodanHuidan;
    private CardView ddxq_xieyi_layer;
    /**
     * Secondary button, shown only in state 1 as "取消订单"; it opens the cancellation reason picker.
     */
    private AppCompatTextView ddxq_btn1_commit;
    /**
     * Main action button; its text, enabled state and tap action all depend on orderState.
     */
    private AppCompatTextView ddxq_btn2_commit;
    private AppCompatTextView ddxq_nav;
    private AppCompatTextView ddxq_xieyi;
    private AppCompatTextView ddxq_zzds;//在装吨数
    private AppCompatTextView ddxq_qsds;//签收吨数

    /**
     * Buttons of the map-chooser sheet: tv1 opens AMap, tv2 Baidu Maps and tv3 Tencent Maps, while
     * tv4 closes the sheet.
     */
    private AppCompatTextView tv1;
    private AppCompatTextView tv2;
    private AppCompatTextView tv3;
    private AppCompatTextView tv4;
    /**
     * Inflated once in initView and reused as the content view every time menuDialog is shown.
     */
    View dialogView;
    /**
     * Built lazily on the first navigation tap and reshown after that; it stays null until then.
     */
    BaseDialog menuDialog;
    private AppCompatTextView currentTv;
    /**
     * Order detail from the server. It is null until the detail request succeeds, so any handler
     * that reads it earlier throws inside its try block.
     */
    ResultRecord.Result orderResult;
    private String orderId;
    /**
     * Copied from orderResult in setData and stays 0 until then; -1 is handled as cancelled, and
     * 1, 2, 4 and values above 4 each choose a different button action.
     */
    private int orderState;
    ResultRecord resultRecord;
    /**
     * Price row: hidden for cancelled orders and in state 1, and shown again once the state is
     * above 4.
     */
    private LinearLayout ll_ddxq_price;
    /**
     * Bottom picker that lists the two cancellation reasons; choosing one posts state -1 together
     * with that reason.
     */
    BDTools dbt_cancel;

    private BaseActivity.OnActivityCallback onActivityCallback = (resultCode, data) -> {
        if (resultCode == 6) {
            ResultClassBean.Result.Records records = (ResultClassBean.Result.Records) data.getSerializableExtra("data");
        }
    };

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base activity before initView looks up its views.
        return R.layout.dingdanxiangqing_siji_activity;
    }

    @Override
    protected void initView() {
        // All view lookups and listener wiring share this one try block. An exception from any
        // step ends setup at that point, and nothing is logged.
        try {
            tb_ddxq_title = findViewById(R.id.tb_ddxq_title);
            ddxq_state_wenzi_layer = findViewById(R.id.ddxq_state_wenzi_layer);
            ddxq_state_dian_layer = findViewById(R.id.ddxq_state_dian_layer);

            ddxqDzhTxt = findViewById(R.id.ddxq_dzh_txt);
            ddxqYszTxt = findViewById(R.id.ddxq_ysz_txt);
            ddxqDqrTxt = findViewById(R.id.ddxq_dqr_txt);
            ddxqYqsTxt = findViewById(R.id.ddxq_yqs_txt);
            ddxqDzhDian = findViewById(R.id.ddxq_dzh_dian);
            ddxqStateLine1 = findViewById(R.id.ddxq_state_line1);
            ddxqYszDian = findViewById(R.id.ddxq_ysz_dian);
            ddxqStateLine2 = findViewById(R.id.ddxq_state_line2);
            ddxqDqrDian = findViewById(R.id.ddxq_djs_dian);
            ddxqStateLine3 = findViewById(R.id.ddxq_state_line3);
            ddxqYqsDian = findViewById(R.id.ddxq_ywc_dian);

            ddxqDdbh = findViewById(R.id.ddxq_ddbh);
            ddxqZhd = findViewById(R.id.ddxq_zhd);
            ddxqZhsj = findViewById(R.id.ddxq_zhsj);
            ddxq_zzds = findViewById(R.id.ddxq_zzds);
            ddxqXhd = findViewById(R.id.ddxq_xhd);
            ddxqXhsj = findViewById(R.id.ddxq_xhsj);
            ddxq_qsds = findViewById(R.id.ddxq_qsds);
            ddxqDanjia = findViewById(R.id.ddxq_danjia);
            ddxqWeight = findViewById(R.id.ddxq_weight);
            ddxqChexing = findViewById(R.id.ddxq_chexing);
            ddxqGoods = findViewById(R.id.ddxq_goods);

            ddxqHwxq = findViewById(R.id.ddxq_hwxq);

            ddxq_jiesuan_layer = findViewById(R.id.ddxq_jiesuan_layer);
            ddxq_yjyf = findViewById(R.id.ddxq_yjyf);
            ddxq_hsfy = findViewById(R.id.ddxq_hsfy);
            ddxq_sjyf = findViewById(R.id.ddxq_sjyf);
            ddxq_qita = findViewById(R.id.ddxq_qita);
            ddxq_sjje = findViewById(R.id.ddxq_sjje);

            ddxq_dingzheng_layer = findViewById(R.id.ddxq_dingzheng_layer);
            ddxqTihuodanHuidan = findViewById(R.id.ddxq_tihuodan_huidan);
            ddxq_xieyi_layer = findViewById(R.id.ddxq_xieyi_layer);
            ddxq_xieyi = findViewById(R.id.ddxq_xieyi);
            ddxq_btn1_commit = findViewById(R.id.ddxq_btn1_commit);
            ddxq_btn2_commit = findViewById(R.id.ddxq_btn2_commit);
            ddxq_nav = findViewById(R.id.ddxq_nav);
            ll_ddxq_price = findViewById(R.id.ll_ddxq_price);

            ddxqTihuodanHuidan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Document flag: 1 when the order is in state 1 or 2, otherwise 0. For
                    // example, state 4 passes 0 and state 2 passes 1.
                    int a = 0;
                    if (orderState == 1) {
                        a = 1;
                    }
                    if (orderState == 2) {
                        a = 1;
                    }
                    goToDanJu(a);
                }
            });

            ddxq_btn1_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only shows the picker; the actual state change happens in the picker's item
                    // callback.
                    dbt_cancel.show();
                }
            });

            ddxq_btn2_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelled orders do nothing here. setData also disables the button in that
                    // state, so this guard only matters before that happens.
                    if (orderState == -1) {
                        return;
                    }
                    // State 1 opens the loading screen and state 2 opens the unloading screen,
                    // each with the whole order as the serialized "data" extra.
                    if (orderState == 1) {
                        Intent intent = new Intent(DingDanXiangQingSiJi2Activity.this, Loading1Activity.class);
                        intent.putExtra("data", orderResult);
                        startActivity(intent);
                        return;
                    }
                    if (orderState == 2) {
                        Intent intent = new Intent(DingDanXiangQingSiJi2Activity.this, UnLoad1Activity.class);
                        intent.putExtra("data", orderResult);
                        startActivity(intent);
                        return;
                    }
                    // In state 4 the driver confirms the settled amount. Confirming posts state 5,
                    // and changeOrderState treats 5 specially by generating the settlement instead
                    // of closing the screen.
                    if (orderState == 4) {
                        new MessageDialog.Builder(DingDanXiangQingSiJi2Activity.this)
                                .setTitle("确认订单")
                                .setMessage("请确认订单(实结金额)是否正确")
                                .setConfirm("确认订单")
                                .setCancel("再看看")
                                .setCancelable(false)
                                .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        changeOrderState(5, "确认订单成功", null);
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                    }
                                })
                                .show();
                        return;
                    }
                    // States above 4 open the rating screen, and its result is ignored.
                    if (orderState > 4) {
                        Intent intent = new Intent(DingDanXiangQingSiJi2Activity.this, FaBiaoPingJiaActivity.class);
                        startActivityForResult(intent, (resultCode, data) -> {
                        });
                        return;
                    }
                }
            });
            ddxq_xieyi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // parseInt throws for a null or non-numeric id, and the catch below
                        // swallows that. An id of "0" shows a toast instead of opening anything.
                        if (Integer.parseInt(orderResult.getDeliveryOrderContractId()) == 0) {
                            toast("未获取到协议");
                            return;
                        }
                        // Without the storage permission the PDF opens only from onGranted, after
                        // the user grants it, and a denial does nothing. The URL is the server
                        // host, then "freight/file/view/", then the contract id.
                        if (!XXPermissions.isGranted(DingDanXiangQingSiJi2Activity.this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            XXPermissions.with(DingDanXiangQingSiJi2Activity.this)
                                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean allGranted) {
                                            String url = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + orderResult.getDeliveryOrderContractId();
                                            PdfActivity.start(DingDanXiangQingSiJi2Activity.this, url);
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                        }
                                    });
                            return;
                        }

                        String url = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + orderResult.getDeliveryOrderContractId();
                        PdfActivity.start(DingDanXiangQingSiJi2Activity.this, url);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The sheet view is built here before any order data exists, so its buttons read
            // orderResult only when they are tapped.
            dialogView = getLayoutInflater().inflate(R.layout.dialog_si_ge_btn, null);
            tv1 = dialogView.findViewById(R.id.btn1);
            tv1.setText("高德地图");
            tv2 = dialogView.findViewById(R.id.btn2);
            tv2.setText("百度地图");
            tv3 = dialogView.findViewById(R.id.btn3);
            tv3.setText("腾讯地图");
            tv4 = dialogView.findViewById(R.id.btn4);
            tv4.setText("取消");
            // This view becomes visible only through menuDialog, which the first navigation tap
            // creates, so menuDialog exists whenever this runs.
            tv4.setOnClickListener(v -> {
                menuDialog.dismiss();
            });
            // Picker with no initial data and index 0, given two fixed reason entries below
            // instead of data from the server.
            dbt_cancel = new BDTools(this, null, 0, "请选择您要取消的原因");
            List<ResultListBean.Result> list = new ArrayList<>();
            ResultListBean.Result m = new ResultListBean.Result();
            m.setDescription("双方已协商一致");
            list.add(m);
            ResultListBean.Result n = new ResultListBean.Result();
            n.setDescription("其他");
            list.add(n);
            dbt_cancel.setDdlData(list);
            dbt_cancel.setOnClickListener(new BDTools.OnClickListener() {
                @Override
                public void onItemClick() {
                    // The chosen entry's description is sent as the desc of the state -1 change,
                    // so the server receives the reason text itself.
                    changeOrderState(-1, "订单取消成功", dbt_cancel.getSelectValue().getDescription());
                }

                @Override
                public void onOKClick(String value, String text) {

                }
            });

            // Only these views are routed to onClick from here. The other views keep the
            // listeners attached above.
            setOnClickListener(ddxq_nav, ddxqHwxq, ddxq_dingzheng_layer, tv1, tv2, tv3);

            // The back arrow, like onBackPressed, sets result code 6 before finishing so the
            // calling screen gets the same result either way.
            getTitleBar().getLeftView().setOnClickListener(v -> {
                setResult(6);
                finish();
            });
        } catch (Exception e) {

        }
    }

    /**
     * Reads the package list with flags 0, copies every package name into a list and checks that
     * list for the target. A null list leaves the names empty, so the method returns false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从packageInfos中将包名逐一取出，放入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    //------------地图应用包名
    public static final String BAIDU_PACKGENAME = "com.baidu.BaiduMap";
    /**
     * Each package name serves both for the install check and for the market link opened when that
     * app is missing.
     */
    public static final String GAODE_PACKGENAME = "com.autonavi.minimap";
    public static final String TENCENT_PACKGENAME = "com.tencent.map";

    @Override
    protected void initData() {
        try {
            // The id string goes through new Long. A null or non-numeric id throws while the
            // request is being built, and the outer catch then also skips the location client
            // setup below.
            orderId = getIntent().getStringExtra("id");
            EasyHttp.get(this)
                    .api(new GetJSZXDDApi()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setorderId(new Long(orderId))
                    )
                    .request(new HttpCallback<ResultRecord>(this) {
                        @Override
                        public void onSucceed(ResultRecord data) {
                            // When OnTokenInvalid.doIt returns true, that call has dealt with the
                            // response and nothing else runs.
                            if (OnTokenInvalid.doIt(DingDanXiangQingSiJi2Activity.this, data)) return;
                            // Only code 200 stores the order and renders it. Any other code shows
                            // the server message, or an empty toast when the message is null.
                            if (data.getCode() == 200) {
                                orderResult = data.getResult();
                                setData();
                            } else {
                                String errormsg = "";
                                if (data.getMessage() != null) {
                                    errormsg = data.getMessage();
                                }
                                toast(errormsg);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // The base callback deals with the failure first; an extra toast is
                            // added only when the exception text contains "CancelException".
                            if (e.toString().contains("CancelException")) {
                                toast("服务器连接异常");
                            }
                        }
                    });
            // Created once per screen with a one-shot option, so each startLocation delivers one
            // fix to locationListener.
            locationClient = new AMapLocationClient(getApplicationContext());
            locationOption = getDefaultOption();
            locationClient.setLocationOption(locationOption);
            locationClient.setLocationListener(locationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData() {
        try {
            // This separate try means a failure here leaves orderState unchanged while the rest of
            // the screen is still built.
            orderState = orderResult.getOrderState();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Abnormal state 1, 2 or 3 sets one of three right-hand titles; any other value leaves
            // the title unchanged.
            int ii = orderResult.getAbnormalState();
            if (ii == 1) {
                tb_ddxq_title.setRightTitle("正常");
            } else if (ii == 2) {
                tb_ddxq_title.setRightTitle("异常");
            } else if (ii == 3) {
                tb_ddxq_title.setRightTitle("异常处理结束");
            }


            // Cancelled: the button shows "已取消" plus the server's state description and is
            // disabled, and the progress rows, price row and navigation are hidden.
            if (orderState == -1) {
                ddxq_btn2_commit.setVisibility(View.VISIBLE);
                ddxq_btn2_commit.setText("已取消" + "(" + orderResult.getOrderStateDesc() + ")");
                ddxq_btn2_commit.setEnabled(false);
                ddxq_btn2_commit.setClickable(false);
                ddxq_state_wenzi_layer.setVisibility(View.GONE);
                ddxq_state_dian_layer.setVisibility(View.GONE);
                ll_ddxq_price.setVisibility(View.GONE);
                ddxq_nav.setVisibility(View.GONE);
            }
            if (orderState == 1) {
                ddxq_btn2_commit.setText("确认装货");
                ddxq_btn1_commit.setVisibility(View.VISIBLE);
                ddxq_btn1_commit.setText("取消订单");
                ll_ddxq_price.setVisibility(View.GONE);
                // For user type 4 the main button is hidden in state 1, and again by the next
                // block for any state above 1.
                if (AppApplication.info.getUserType() == 4) {
                    ddxq_btn2_commit.setVisibility(View.GONE);
                }
            }
            // The threshold blocks add up, so a later block overrides an earlier one's button
            // text. In state 3, for example, "> 1" sets "确认卸货", then "> 2" replaces it with a
            // disabled "待审核", and "> 3" does not apply.
            if (orderState > 1) {
                ddxq_btn2_commit.setText("确认卸货");
                ddxqYszTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxqYszDian.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxqStateLine1.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxq_xieyi_layer.setVisibility(View.VISIBLE);
                if (AppApplication.info.getUserType() == 4) {
                    ddxq_btn2_commit.setVisibility(View.GONE);
                }

            }
            if (orderState > 2) {
                ddxq_btn2_commit.setText("待审核");
                ddxq_btn2_commit.setEnabled(false);
                ddxq_btn2_commit.setClickable(false);
                ddxqDqrTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxqDqrDian.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxqStateLine2.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxq_nav.setVisibility(View.GONE);
            }
            if (orderState > 3) {
                ddxq_btn2_commit.setText("待审核");
                ddxq_btn2_commit.setEnabled(false);
                ddxq_btn2_commit.setClickable(false);
                ddxqDqrTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxqDqrDian.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxqStateLine2.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxq_nav.setVisibility(View.GONE);
            }
            // Above 4 the button is enabled again as "去评价", the price row is shown and the
            // settlement amounts are fetched.
            if (orderState > 4) {
                ddxq_btn2_commit.setText("去评价");
                ddxq_btn2_commit.setEnabled(true);
                ddxq_btn2_commit.setClickable(true);
                ll_ddxq_price.setVisibility(View.VISIBLE);
                jiesuanInfo();
                ddxqYqsTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxqYqsDian.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxqStateLine3.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxq_nav.setVisibility(View.GONE);
            }

            // A null estimated time is shown as a masked placeholder; otherwise the time is shown
            // with "前" after it.
            ddxqZhsj.setText(orderResult.getEstimateLoadingTime() != null ? orderResult.getEstimateLoadingTime() + "前" : "**•**•** **:**:**");//装货日期时间
            ddxqXhsj.setText(orderResult.getEstimateDischargeTime() != null ? orderResult.getEstimateDischargeTime() + "前" : "**•**•** **:**:**");//卸货日期时间
            ddxqDdbh.setText(orderResult.getOrderNo());// 订单编号
            ddxqZhd.setText(orderResult.getBeginCityName());//装货地点
            // Weight text goes through BigDecimal from the double's string form. For example, 30.0
            // becomes "30.0", stripTrailingZeros makes it 3E+1, and toPlainString prints "30",
            // while 12.5 stays "12.5".
            if (orderResult.getTransGoodWeight() > 0) {
                if (orderResult.getStartDate() == null) {
                    ddxq_zzds.setText(new StringBuilder().append("装载：").append(new BigDecimal(String.valueOf(orderResult.getTransGoodWeight())).stripTrailingZeros().toPlainString()).append("吨").append(" **•**•** **:**:**").toString());

                }
            }
            if (orderResult.getRealGoodWeight() > 0) {
                if (orderResult.getEndDate() == null) {
                    ddxq_qsds.setText(new StringBuilder().append("签收：").append(new BigDecimal(String.valueOf(orderResult.getRealGoodWeight())).stripTrailingZeros().toPlainString()).append("吨").append(" **•**•** **:**:**").toString());
                }
            }
            ddxqXhd.setText(orderResult.getEndCityName());//卸货地点
            ddxqDanjia.setText(orderResult.getGoodsUnitPrice() + "元/吨");//运费
            ddxqWeight.setText(orderResult.getGoodWeight() + "吨");//吨数
            // The length and type codes are turned into labels through the BaseData tables. The
            // insurance check further down writes new text into this view.
            ddxqChexing.setText(com.braravel.huoyun.sj.other.BDTools.getSelectString(BaseData.chechang_data, orderResult.getDriverInfoVo().getVehicleLength()) + "/" +
                    com.braravel.huoyun.sj.other.BDTools.getSelectString(BaseData.chexing_data, orderResult.getDriverInfoVo().getVehicleType()));//车型
            ddxqGoods.setText(orderResult.getGoodSubType());//货物
            // From state 2 on, the loaded weight is shown with its start date, or with the mask
            // when there is no date. A weight of 0 prints "装载：0吨" plus the mask.
            if (orderState > 1) {
                ddxq_zzds.setText(orderResult.getTransGoodWeight() != 0 ? new StringBuilder().append("装载：").append(new BigDecimal(String.valueOf(orderResult.getTransGoodWeight())).stripTrailingZeros().toPlainString()).append("吨").append(" ").append(orderResult.getStartDate() != null ? orderResult.getStartDate() : "**•**•** **:**:**").toString() : "装载：0吨 **•**•** **:**:**");//在装吨数
                ddxq_btn1_commit.setVisibility(View.GONE);
                ddxq_btn2_commit.setText("确认卸货");
                ddxqYszTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxqYszDian.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxqStateLine1.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxq_xieyi_layer.setVisibility(View.VISIBLE);
            }
            // From state 3 on, the signed weight is shown in the same way, using the end date.
            if (orderState > 2) {
                ddxq_qsds.setText(orderResult.getRealGoodWeight() != 0 ? new StringBuilder().append("签收：").append(new BigDecimal(String.valueOf(orderResult.getRealGoodWeight())).stripTrailingZeros().toPlainString()).append("吨").append(" ").append(orderResult.getEndDate() != null ? orderResult.getEndDate() : "**•**•** **:**:**").toString() : "签收：0吨 **•**•** **:**:**");
                ddxq_btn2_commit.setText("待审核");
                ddxq_btn2_commit.setEnabled(false);
                ddxq_btn2_commit.setClickable(false);
                ddxqDqrTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxqDqrDian.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxqStateLine2.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxq_nav.setVisibility(View.GONE);


            }
            // A positive weight with no date gets the mask-only text again, which matches what the
            // state blocks above produce for that case.
            if (orderResult.getTransGoodWeight() > 0) {
                if (orderResult.getStartDate() == null) {
                    ddxq_zzds.setText(new StringBuilder().append("装载：").append(new BigDecimal(String.valueOf(orderResult.getTransGoodWeight())).stripTrailingZeros().toPlainString()).append("吨").append(" **•**•** **:**:**").toString());

                }
            }
            if (orderResult.getRealGoodWeight() > 0) {
                if (orderResult.getEndDate() == null) {
                    ddxq_qsds.setText(new StringBuilder().append("签收：").append(new BigDecimal(String.valueOf(orderResult.getRealGoodWeight())).stripTrailingZeros().toPlainString()).append("吨").append(" **•**•** **:**:**").toString());
                }
            }

            if (orderState > 4) {
                ddxq_btn2_commit.setText("去评价");
                ddxq_btn2_commit.setEnabled(true);
                ddxq_btn2_commit.setClickable(true);
                ll_ddxq_price.setVisibility(View.VISIBLE);
                jiesuanInfo();
                ddxqYqsTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxqYqsDian.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxqStateLine3.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxq_nav.setVisibility(View.GONE);
            }
            ddxqXhd.setText(orderResult.getEndCityName());//卸货地点
            ddxqXhsj.setText(orderResult.getEstimateDischargeTime() != null ? orderResult.getEstimateDischargeTime() + "前" : "**•**•** **:**:**");//卸货日期时间
            // The price is written again, this time from the driver's unit price with trailing
            // zeros removed, and this replaces the goods unit price text set earlier.
            ddxqDanjia.setText(new BigDecimal(String.valueOf(orderResult.getDriverUnitPrice())).stripTrailingZeros().toPlainString() + "元/吨");//运费
            ddxqWeight.setText(new BigDecimal(String.valueOf(orderResult.getGoodWeight())).stripTrailingZeros().toPlainString() + "吨");//吨数
            // An insurance flag of "1" shows "未投保" and any other value shows "已投保". A null flag
            // throws from equals, the catch below takes it, and the goods text after it is then
            // not written.
            if (orderResult.getIsInsure().equals("1")) {
                ddxqChexing.setText("未投保");
            } else {
                ddxqChexing.setText("已投保");
            }

            ddxqGoods.setText(orderResult.getGoodSubType());//货物

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //跳转单据
    private void goToDanJu(int a) {
        // Passes the whole order, the 0/1 flag worked out by the caller and the fixed type
        // "default" to the document screen.
        Intent intent = new Intent(DingDanXiangQingSiJi2Activity.this, HuoYunDanju1Activity.class);
        intent.putExtra("data", orderResult);
        intent.putExtra("flag", a);
        intent.putExtra("type", "default");
        startActivity(intent);
    }

    //修改订单状态
    final void changeOrderState(int state, final String toasttext, String desc) {
        EasyHttp.post(this)
                .api(new ChangeDingDanZhuangTaiApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setuserId(AppApplication.info.getId())
                        .setstate(state)
                        .setdesc(desc)
                )
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean data) {
                        if (OnTokenInvalid.doIt(DingDanXiangQingSiJi2Activity.this, data)) return;
                        if (data.getCode() == 200) {
                            // For any state except 5, after 1000 ms it toasts the given text, sets
                            // result 6 and finishes. State 5 stays on screen and goes on to the
                            // settlement steps.
                            if (state != 5) {
                                // 延迟关闭
                                postDelayed(() -> {
                                    toast(toasttext);
                                    DingDanXiangQingSiJi2Activity.this.setResult(6);
                                    finish();
                                }, 1000);
                            } else {
                                jiesuan();
                            }

                        } else if (data.getMessage() != null) {
                            toast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (e.toString().contains("CancelException")) {
                            toast("服务器连接异常");
                        }
                    }
                });
    }

    /**
     * Posts a settlement-generation request for the current user. On success it calls jiesuanInfo
     * to load the amounts, and a null error message falls back to a fixed text.
     */
    private void jiesuan() {
        EasyHttp.post(this)
                .api(new DoSCJSDApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setUserId(AppApplication.info.getId())
                )
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean data) {
                        if (OnTokenInvalid.doIt(DingDanXiangQingSiJi2Activity.this, data)) return;
                        if (data.getCode() == 200) {
                            jiesuanInfo();
                        } else {
                            String errormsg = "报错了，错误信息为null";
                            if (data.getMessage() != null) {
                                errormsg = data.getMessage();
                            }
                            toast(errormsg);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (e.toString().contains("CancelException")) {
                            toast("服务器连接异常");
                        }
                    }
                });
    }

    /**
     * Fetches the settlement for this user and order id and formats each amount with "0.00". For
     * example, 12.5 shows as "12.50元", and a damage amount of 3 shows as "-3.00元" because the
     * minus sign is added here.
     */
    private void jiesuanInfo() {
        EasyHttp.get(this)
                .api(new GetSCJSDApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setUserId(AppApplication.info.getId())
                        .setorderId("" + orderResult.getId())
                )
                .request(new HttpCallback<ResultClassBean2>(this) {
                    @Override
                    public void onSucceed(ResultClassBean2 data) {
                        if (OnTokenInvalid.doIt(DingDanXiangQingSiJi2Activity.this, data)) return;
                        if (data.getCode() == 200) {
                            DecimalFormat df = new DecimalFormat("0.00");
                            ddxq_yjyf.setText(df.format(data.getResult().getSfreightFee()) + "元");//运费
                            ddxq_hsfy.setText("-" + df.format(data.getResult().getDamageCargo()) + "元");//货损货差
                            ddxq_sjyf.setText(df.format(data.getResult().getRfreightFee()) + "元");//实际运费
                            ddxq_qita.setText(df.format(data.getResult().getPlatformServiceFee()) + "元");//其他费用
                            ddxq_sjje.setText(df.format(data.getResult().getAmount()) + "元");//实结金额
                        } else if (data.getMessage() != null) {
                            toast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (e.toString().contains("CancelException")) {
                            toast("服务器连接异常");
                        }
                    }
                });
    }


    /**
     * Posts the last stored fix as plain decimal strings. On success it toasts and finishes
     * without setting a result code.
     */
    private void uploadWeizhi() {
        EasyHttp.post(this)
                .api(new DoXHDWDSCApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setlat(lat + "")
                        .setlng(lng + "")
                )
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean data) {
                        if (OnTokenInvalid.doIt(DingDanXiangQingSiJi2Activity.this, data)) return;
                        if (data.getCode() == 200) {
                            toast("确认卸货成功");
                            finish();
                        } else if (data.getMessage() != null) {
                            toast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (e.toString().contains("CancelException")) {
                            toast("服务器连接异常");
                        }
                    }
                });
    }

    //--------------------------------------定位

    private AMapLocationClient locationClient = null;
    /**
     * Option built by getDefaultOption and cleared together with the client in destroyLocation.
     */
    private AMapLocationClientOption locationOption = null;
    /**
     * Both are 0.0 until the first successful fix; the Tencent route in state 2 uses them as its
     * start point.
     */
    private double lat, lng;//经纬度
    /**
     * Set just before a location request whose fix should be uploaded, and cleared by the listener
     * as soon as one valid fix is used.
     */
    private boolean uploadOnFix;

    /**
     * High-accuracy mode, a 30000 ms network timeout and one-shot mode, so each startLocation
     * gives one callback; Wi-Fi scanning is off.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setHttpTimeOut(30000);
        mOption.setOnceLocation(true);
        mOption.setWifiScan(false);
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return mOption;
    }

    //定位回调接口
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location or a nonzero error code is ignored, and uploadOnFix then stays set
            // until a later valid fix.
            if (location != null && location.getErrorCode() == 0) {
                // The stored coordinates are updated before the flag check, so a fix started by a
                // navigation tap also refreshes them.
                lat = location.getLatitude();
                lng = location.getLongitude();
                LatLng sss = new LatLng(lat, lng);
                if (!uploadOnFix) {
                    return;
                }
                uploadOnFix = false;
                // Distance in metres from the fix to the order's end coordinates. Under 1000 m the
                // position is uploaded; otherwise only a toast is shown. This runs only for a fix
                // started by the unloading button, not for one started by the navigation tap.
                LatLng eee = new LatLng(orderResult.getEndLat(), orderResult.getEndLng());
                float s = AMapUtils.calculateLineDistance(sss, eee);
                // For example, a fix 800 m from the end point posts the position, while one 1500 m
                // away only shows the toast.
                if (s < 1000) {
                    //到场
                    uploadWeizhi();
                } else {
                    toast("您还未到达指定装货地点，请到达后操作");
                }
            }
        }
    };

    /**
     * A permanent denial shows a toast and does not ask again. Otherwise location starts only when
     * every requested permission is granted, and no denial callback is given.
     */
    private void startLocation() {
        // 判断用户是否永久拒绝了定位权限申请
        if (XXPermissions.isPermanentDenied(this, "android.permission.ACCESS_FINE_LOCATION")) {
            toast("定位权限被拒绝，请手动授予");
            return;
        }
        XXPermissions.with(this)
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            locationClient.startLocation();
                        } else {
                            toast("获取部分权限成功，但部分权限未正常授予");
                        }
                    }
                });
    }

    /**
     * The null check, together with clearing both fields, makes a second call do nothing.
     */
    private void destroyLocation() {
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
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, so the location client is released whenever the screen is
        // destroyed.
        destroyLocation();

    }

    @Override
    public void onBackPressed() {
        // Sets result 6 before the base back handling finishes the activity, so the result reaches
        // the caller.
        this.setResult(6);
        super.onBackPressed();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            // Logs the view and the current state on every dispatched tap.
            EasyLog.print("asdf", view + "," + orderState);
            // Each branch compares the view by identity and returns, so at most one branch runs
            // per tap.
            if (view == ddxq_nav) {
                currentTv = ddxq_nav;
                try {
                    // Each navigation tap also requests a location fix, which only updates the
                    // stored coordinates.
                    startLocation();
                    // The sheet is created with bottom gravity, a height of -2 and a bottom
                    // animation on first use, and later taps just show it again.
                    if (menuDialog == null) {
                        menuDialog = new MenuDialog.Builder(this)
                                // 设置内容 View
                                .setContentView(dialogView)
                                // 设置重力
                                .setGravity(Gravity.BOTTOM)
                                .setHeight(-2)
                                // 设置动画
                                .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                                .show();
                    } else {
                        menuDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Each map branch closes the sheet first. If the app is missing it opens the store
            // page and stops; otherwise it routes only in states 1 and 2, and in other states the
            // tap only closes the sheet.
            if (view == tv1) {

                // 跳转高德地图
                menuDialog.dismiss();
                boolean b = isAvilible(this, GAODE_PACKGENAME);
                if (!b) {
                    toast("您尚未安装高德地图");
                    Uri uri = Uri.parse("market://details?id=" + GAODE_PACKGENAME);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return;
                }
                // In state 1 AMap gets a route from the order's begin point to its end point; in
                // state 2 it gets turn-by-turn navigation to the end point only.
                if (orderState == 1) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(
                            "androidamap://route?sourceApplication=appName" +
                                    "&slat=" + orderResult.getBeginLat() +
                                    "&slon=" + orderResult.getBeginLng() +
                                    "&sname=" + "" +
                                    "&dlat=" + orderResult.getEndLat() +
                                    "&dlon=" + orderResult.getEndLng() +
                                    "&dname=" + "目的地" +
                                    "&dev=0" +
                                    "&t=2"));
                    startActivity(intent);
                } else if (orderState == 2) {
                    try {
                        Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" +
                                getResources().getString(R.string.app_name) +
                                "&poiname=" + "目的地" +
                                "&lat=" + orderResult.getEndLat() +
                                "&lon=" + orderResult.getEndLng() +
                                "&dev=0");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            if (view == tv2) {
                menuDialog.dismiss();
                GpsUtils.gcj02_To_Bd09(orderResult.getEndLat(), orderResult.getEndLng());
                boolean c = isAvilible(this, BAIDU_PACKGENAME);
                if (!c) {
                    toast("您尚未安装百度地图");
                    Uri uri = Uri.parse("market://details?id=" + BAIDU_PACKGENAME);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return;
                }
                // In state 1 Baidu Maps gets driving directions from begin to end, formatted with
                // %s so the doubles keep their default string form; in state 2 it is sent the end
                // coordinates as a geocoder location.
                if (orderState == 1) {
                    try {
                        LatLng begin = new LatLng(orderResult.getBeginLat(), orderResult.getBeginLng());
                        LatLng end = new LatLng(orderResult.getEndLat(), orderResult.getEndLng());
                        //驾车路线，起点为装货地，终点为卸货地
                        String uri = String.format("baidumap://map/direction?origin=%s,%s&destination=%s,%s&mode=driving&src=com.34xian.demo",
                                begin.latitude, begin.longitude, end.latitude, end.longitude);

                        Intent intent = new Intent();
                        intent.setData(Uri.parse(uri));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (orderState == 2) {
                    String uri = "baidumap://map/geocoder?location="
                            + orderResult.getEndLat() + "," + orderResult.getEndLng();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    startActivity(intent);
                }
                return;
            }
            if (view == tv3) {
                menuDialog.dismiss();
                boolean c = isAvilible(this, TENCENT_PACKGENAME);
                if (!c) {
                    toast("您尚未安装腾讯地图");
                    Uri uri = Uri.parse("market://details?id=" + TENCENT_PACKGENAME);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return;
                }
                // In state 1 Tencent Maps gets a driving plan from the order's begin point, and in
                // state 2 from the last stored fix.
                if (orderState == 1) {
                    try {
                        String url = "qqmap://map/routeplan?type=drive&" + "from=&" + "fromcoord=" + orderResult.getBeginLat() + "," + orderResult.getBeginLng() + "&" + "to=目的地&tocoord=" + orderResult.getEndLat() + "," + orderResult.getEndLng() + "&policy=0" + "&referer=appName";
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (orderState == 2) {
                    try {
                        String url = "qqmap://map/routeplan?type=drive&" + "from=&" + "fromcoord=" + lat + "," + lng + "&" + "to=目的地&tocoord=" + orderResult.getEndLat() + "," + orderResult.getEndLng() + "&policy=0" + "&referer=appName";
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            // Opens the quantity-correction screen and ignores its result.
            if (view == ddxq_dingzheng_layer) {
                Intent intent = new Intent(this, DingZhengShuLiangActivity.class);
                startActivityForResult(intent, (resultCode, data) -> {
                });
                return;
            }
            // Same 0/1 document flag rule as the listener attached in initView.
            if (view == ddxqTihuodanHuidan) {
                int a = 0;
                if (orderState == 1) {
                    a = 1;
                }
                if (orderState == 2) {
                    a = 1;
                }
                goToDanJu(a);
                return;
            }
            // Same contract check and PDF opening as the listener attached in initView.
            if (view == ddxq_xieyi) {
                try {
                    if (Integer.parseInt(orderResult.getDeliveryOrderContractId()) == 0) {
                        toast("未获取到协议");
                        return;
                    }
                    if (!XXPermissions.isGranted(DingDanXiangQingSiJi2Activity.this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        XXPermissions.with(DingDanXiangQingSiJi2Activity.this)
                                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        String url = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + orderResult.getDeliveryOrderContractId();
                                        PdfActivity.start(DingDanXiangQingSiJi2Activity.this, url);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    }
                                });
                        return;
                    }
                    String url = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + orderResult.getDeliveryOrderContractId();
                    PdfActivity.start(DingDanXiangQingSiJi2Activity.this, url);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            // Opens the goods detail screen with the whole order as "data".
            if (view == ddxqHwxq) {
                Intent intent = new Intent(DingDanXiangQingSiJi2Activity.this, DaiJieDan1Activity.class);
                intent.putExtra("data", orderResult);
                startActivity(intent);
                return;
            }

            if (view == ddxq_btn1_commit) {
                dbt_cancel.show();
                return;
            }

            // Same per-state actions as the listener attached in initView, except that state 2
            // starts a location check instead of opening the unloading screen.
            if (view == ddxq_btn2_commit) {
                if (orderState == -1) {
                    return;
                }
                if (orderState == 1) {
                    Intent intent = new Intent(this, LoadingActivity.class);
                    intent.putExtra("data", orderResult);
                    startActivity(intent);
                    return;
                }
                if (orderState == 2) {
                    // The flag must be set before the request starts, because the listener reads
                    // it when the fix arrives.
                    uploadOnFix = true;
                    startLocation();
                    return;
                }
                if (orderState == 4) {
                    new MessageDialog.Builder(DingDanXiangQingSiJi2Activity.this)
                            .setTitle("确认订单")
                            .setMessage("请确认订单(实结金额)是否正确")
                            .setConfirm("确认订单")
                            .setCancel("再看看")
                            .setCancelable(false)
                            .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                            .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    changeOrderState(5, "确认订单成功", null);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();
                    return;
                }
                if (orderState > 4) {
                    Intent intent = new Intent(this, FaBiaoPingJiaActivity.class);
                    startActivityForResult(intent, (resultCode, data) -> {
                    });
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The detail request is sent only from initData, and the method called here on each resume
        // has an empty body.
        refreshData();
    }

    private void refreshData() {

    }
}
