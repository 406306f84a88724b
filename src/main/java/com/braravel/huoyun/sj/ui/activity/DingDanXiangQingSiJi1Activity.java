/*
 * Shows one freight order to the signed-in user and moves it through its states. initData loads
 * the order named by the "id" extra and prepares a single-shot AMap location client. onResume
 * reloads the same order, and each successful load stores it in orderInfo and calls setData, which
 * sets os and picks labels, colours and visible buttons from os and the user type. Button taps
 * change the order through doIt or doIt1, which then redraw or close the screen, while settlement
 * figures come from jiesuanInfo or jiesuanInfo1. Map taps pass coordinates from orderInfo, or from
 * the last location result, to an installed map app.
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
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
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
import com.braravel.huoyun.sj.http.request.JieSuan1Api;
import com.braravel.huoyun.sj.http.request.JieSuanApi;
import com.braravel.huoyun.sj.http.response.JieSuanBean;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultClassBean2;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.http.response.ResultRecord;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.GpsUtils;
import com.braravel.huoyun.sj.ui.dialog.InputDialog;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Relies on AppActivity helpers such as toast, postDelayed, getTitleBar, setOnClickListener and
 * startActivityForResult. Most handlers wrap their work in try/catch, so a failure is logged or
 * swallowed rather than crashing the screen, and the rest of that handler is skipped.
 */
public final class DingDanXiangQingSiJi1Activity extends AppActivity  {

    /**
     * Labels of the detail card. ddxqChexing is written twice in setData: first with vehicle
     * length and type, then with the insurance status. In every state except 3, which returns
     * before the second write, the insurance text is what ends up on screen.
     */
    private AppCompatTextView ddxq_sjyf,ddxq_hsfy,ddxq_yjyf,ddxq_sjje,tv_ddxq_oilcostCargo,tv_ddxq_etcCargo,
            ddxq_qita,ddxq_btn1_commit,ddxq_btn2_commit,ddxqGoods,ddxqHwxq,ddxqChexing,ddxqXhd,ddxqXhsj,
            ddxqWeight,ddxqDanjia,ddxqZhd, ddxqZhsj,ddxq_zzds,ddxq_qsds,ddxqDdbh,tv_ddxq_yftz,tv1,tv2,tv3,tv4;
    private TitleBar tb_ddxq_title;
    /**
     * Latitude and longitude of the latest successful location result. Both start at 0.0 and only
     * locationListener writes them. uploadWeizhi sends them, and the Tencent route in state 2 uses
     * them as its start point.
     */
    private double lat, lng;

    /**
     * Reverse-geocoded address of the latest successful location result, stored together with lat
     * and lng.
     */
    String address = "";
    /**
     * Package names that isAvilible checks before each map app is launched; the market fallback
     * URIs in onClick name the same packages.
     */
    public static final String GAODE_PACKGENAME = "com.autonavi.minimap";
    public static final String BAIDU_PACKGENAME = "com.baidu.BaiduMap";
    public static final String TENCENT_PACKGENAME = "com.tencent.map";
    /**
     * Order state copied from orderInfo at the start of setData. Both rendering and every click
     * branch read it. -1 gets the 已取消 label, 1 gets 确认装货, 2 gets 确认卸货, 3 gets the 确认/拒绝 pair for
     * user type 3, 4 gets the disabled 待审核, and above 4 gets 去评价.
     */
    private int os;
    /**
     * Order id as received in the "id" extra. Only initData reads it; later reloads use
     * orderInfo.getId() instead.
     */
    private String orderId;
    private LinearLayout ll_bottom,ll_img;
    ResultRecord rr;
    /**
     * Latest order returned by the server, replaced on every successful load. It is null until the
     * first load succeeds, so handlers that read it before then throw inside their try and the
     * exception is only logged.
     */
    ResultRecord.Result orderInfo;
    private AppCompatTextView currentTv;
    /**
     * Bottom-sheet content with four buttons, inflated once in initView and reused every time md
     * is shown.
     */
    View dialogView;
    /**
     * Map-choice dialog, built on the first navigation tap and reused afterwards. tv1 to tv4
     * dismiss it without a null check. This works because those buttons are only on screen once
     * the dialog exists.
     */
    BaseDialog md;
    /**
     * When invoked with 6, reads the "data" extra into a local ResultClassBean records entry
     * through an unchecked cast.
     */
    private BaseActivity.OnActivityCallback oacb = (i, intent) -> {
        if (i == 6) {
            ResultClassBean.Result.Records khs = (ResultClassBean.Result.Records) intent.getSerializableExtra("data");
        }
    };

    /**
     * Created in initData and released by destroyLocation. startLocation calls it inside the
     * permission callback and relies on initData having got far enough to create it.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Set only just before an unloading-button location request, and cleared by locationListener
     * on its next successful result. Results requested by the navigation tap therefore never
     * trigger an upload.
     */
    private boolean uploadOnFix;
    /**
     * Bottom picker holding two fixed cancel reasons. Choosing one cancels the order through doIt
     * with state -1 and the chosen description as the reason.
     */
    BDTools dbt_cancel;
    /**
     * Fires once per startLocation call because the option is single-shot. On success it stores
     * the position in lat, lng and address, then measures the straight-line distance in metres to
     * the order's end point, but only for a fix started by the unloading button, not for one
     * started by the navigation tap. The position is uploaded only when it is within 1000 m;
     * otherwise the user is told to arrive first. Results with a non-zero error code are dropped
     * without a message.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                if (0 == location.getErrorCode()) {
                    lat = location.getLatitude();
                    lng = location.getLongitude();
                    address = location.getAddress();

                    LatLng startPos = new LatLng(lat, lng);
                    // The position is stored before this check, so a navigation-triggered result
                    // still updates lat and lng for the Tencent route even though no upload
                    // follows.
                    if (!uploadOnFix) {
                        return;
                    }
                    // Cleared before the distance test, so a later result from another request
                    // cannot upload a second time.
                    uploadOnFix = false;
                    LatLng endPos = new LatLng(orderInfo.getEndLat(), orderInfo.getEndLng());
                    // The distance is the straight line in metres between the current position and
                    // the order's end point. For example, 850 passes and calls uploadWeizhi, while
                    // 1200 shows the toast. Exactly 1000 also counts as too far.
                    float distance = AMapUtils.calculateLineDistance(startPos, endPos);
                    if (distance < 1000) {
                        uploadWeizhi();
                    } else {
                        toast("您还未到达指定装货地点，请到达后操作");
                    }
                }
            }
        }
    };
    private AppCompatTextView ddxqDshTxt;
    private AppCompatTextView ddxqStateLine4;
    private AppCompatTextView ddxqDshDian;
    private AppCompatTextView ddxqDzhTxt;
    private AppCompatTextView ddxqYszTxt;
    private AppCompatTextView ddxqDqrTxt;
    private AppCompatTextView ddxqYqsTxt;
    private AppCompatTextView ddxqDzhDian;
    private AppCompatTextView ddxqStateLine1;
    private AppCompatTextView ddxqYszDian;
    private AppCompatTextView ddxqStateLine2;
    private AppCompatTextView ddxqDqrDian;
    private AppCompatTextView ddxqStateLine3;
    private AppCompatTextView ddxqYqsDian;
    private LinearLayout ddxq_state_wenzi_layer,ddxq_state_dian_layer;
    private CardView ddxq_jiesuan_layer;
    private AppCompatTextView ddxq_nav;
    private CardView ddxq_dingzheng_layer;
    private AppCompatTextView ddxqTihuodanHuidan;
    private CardView ddxq_xieyi_layer;
    private AppCompatTextView ddxq_xieyi;
    private LinearLayout ll_ddxq_price;
    /**
     * Adjustment reason from the latest settlement query. It becomes "无" when the server sends
     * none and stays null until a settlement query succeeds. The ll_img tap shows the same 无调整原因
     * toast for null and for "无".
     */
    private String adjustmentremarks;

    @Override
    protected int getLayoutId() {
        return R.layout.dingdanxiangqing_siji_activity;
    }

    @Override
    protected void initView() {
        // The single empty catch at the end swallows any failure in this block, leaving every
        // listener after the failing line unattached without any log.
        try {
            tv_ddxq_yftz = findViewById(R.id.tv_ddxq_yftz);
            ll_img = findViewById(R.id.ll_img);
            ll_bottom = findViewById(R.id.ll_bottom);
            ddxqDshTxt = findViewById(R.id.ddxq_dsh_txt);
            ddxqStateLine4 = findViewById(R.id.ddxq_state_line4);
            ddxqDshDian = findViewById(R.id.ddxq_dsh_dian);
            tb_ddxq_title = findViewById(R.id.tb_ddxq_title);
            tv_ddxq_oilcostCargo = findViewById(R.id.tv_ddxq_oilcostCargo);
            tv_ddxq_etcCargo = findViewById(R.id.tv_ddxq_etcCargo);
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
                    // The documents screen gets flag 1 while loading or unloading (states 1 and 2)
                    // and 0 in every other state, including cancelled and completed orders.
                    goToDanJu(os == 1 || os == 2 ? 1 : 0);
                }
            });

            ddxq_btn1_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // State 3 shows 拒绝 (user type 3): the activity's onClick asks for the reason
                    // and rejects through doIt1.
                    if (os == 3) {
                        DingDanXiangQingSiJi1Activity.this.onClick(v);
                        return;
                    }
                    // Any state other than 3 opens the cancel-reason picker. That includes state
                    // 1, where this button reads 取消订单.
                    dbt_cancel.show();
                }
            });
            ddxq_btn2_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // State -1 ignores taps. States 1 and 2 open the loading and unloading screens
                    // with the order. State 3 (user type 3's 确认) confirms through the activity's
                    // onClick and doIt1. State 4 asks for confirmation and then sends state 5.
                    // States above 4 open the rating screen.
                    if (os == -1) {
                        return;
                    } else if (os == 1) {
                        // The whole order goes to Loading1Activity under "data"; this listener
                        // handles state 1 itself and does not reach the activity onClick.
                        Intent intent = new Intent(DingDanXiangQingSiJi1Activity.this, Loading1Activity.class);
                        intent.putExtra("data", orderInfo);
                        startActivity(intent);
                    } else if (os == 2) {
                        Intent intent = new Intent(DingDanXiangQingSiJi1Activity.this, UnLoad1Activity.class);
                        intent.putExtra("data", orderInfo);
                        startActivity(intent);
                    } else if (os == 3) {
                        DingDanXiangQingSiJi1Activity.this.onClick(v);
                    } else if (os == 4) {
                        // Confirming sends state 5. On success doIt runs jiesuan and then
                        // jiesuanInfo, so the screen stays open and fills in the figures instead
                        // of closing.
                        MessageDialog.Builder md = new MessageDialog.Builder(DingDanXiangQingSiJi1Activity.this)
                                .setTitle("确认订单")
                                .setMessage("请确认订单(实结金额)是否正确")
                                // 确定按钮文本
                                .setConfirm("确认订单")
                                .setCancel("再看看")
                                .setCancelable(false)
                                .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                                .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                                .setListener(new MessageDialog.OnListener() {

                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        doIt(5, "确认订单成功", null);
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                    }
                                });
                        md.show();
                    } else if (os > 4) {
                        // The rating screen's result callback is empty. The order is still
                        // reloaded when this screen returns, because onResume calls refreshData.
                        Intent intent = new Intent(DingDanXiangQingSiJi1Activity.this, FaBiaoPingJiaActivity.class);
                        startActivityForResult(intent, (resultCode, data) -> {

                        });
                    }
                }
            });
            ddxq_xieyi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The contract id must parse as a non-zero integer. A null or non-numeric
                        // id throws NumberFormatException, which the catch only logs, and 0 shows
                        // 未获取到协议.
                        if (Integer.parseInt(orderInfo.getDeliveryOrderContractId()) == 0) {
                            toast("未获取到协议");
                            return;
                        }

                        // The PDF opens only once MANAGE_EXTERNAL_STORAGE is held. If the request
                        // is denied, onDenied does nothing and the tap has no visible effect.
                        if (!XXPermissions.isGranted(DingDanXiangQingSiJi1Activity.this, Permission.MANAGE_EXTERNAL_STORAGE)) {
                            XXPermissions.with(DingDanXiangQingSiJi1Activity.this)
                                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // The URL is the configured EasyHttp server host
                                            // followed by freight/file/view/ and the contract id.
                                            // For id 42 it ends in freight/file/view/42.
                                            String url = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + orderInfo.getDeliveryOrderContractId();
                                            PdfActivity.start(DingDanXiangQingSiJi1Activity.this, url);
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {

                                        }
                                    });
                        } else {
                            String url = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + orderInfo.getDeliveryOrderContractId();
                            PdfActivity.start(DingDanXiangQingSiJi1Activity.this, url);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Built once here and handed to MenuDialog on the first navigation tap. tv1 to tv3
            // route to the activity onClick, while tv4 only closes the menu.
            dialogView = getLayoutInflater().inflate(R.layout.dialog_si_ge_btn, null);
            tv1 = dialogView.findViewById(R.id.btn1);
            tv1.setText("高德地图");
            tv2 = dialogView.findViewById(R.id.btn2);
            tv2.setText("百度地图");
            tv3 = dialogView.findViewById(R.id.btn3);
            tv3.setText("腾讯地图");
            tv4 = dialogView.findViewById(R.id.btn4);
            tv4.setText("取消");

            tv4.setOnClickListener(v -> {
                md.dismiss();
            });

            // The picker starts with exactly two descriptions. When an item is chosen, onItemClick
            // reads the entry from getSelectValue and sends its description as the cancel reason.
            dbt_cancel = new BDTools(this, null, 0, "请选择您要取消的原因");
            List<ResultListBean.Result> data1 = new ArrayList();
            ResultListBean.Result data2a = new ResultListBean.Result();
            data2a.setDescription("双方已协商一致");
            data1.add(data2a);

            ResultListBean.Result data2b = new ResultListBean.Result();
            data2b.setDescription("其他");
            data1.add(data2b);
            dbt_cancel.setDdlData(data1);

            dbt_cancel.setOnClickListener(new BDTools.OnClickListener() {
                @Override
                public void onOKClick(String v, String msg) {

                }

                @Override
                public void onItemClick() {
                    doIt(-1, "订单取消成功", dbt_cancel.getSelectValue().getDescription()
                    );
                }
            });
            // Only these views go straight to the activity onClick. The two bottom buttons forward
            // to it only in state 3. The documents and contract labels never do, because their own
            // listeners handle them.
            setOnClickListener(ddxq_nav, ddxqHwxq, ddxq_dingzheng_layer, ll_img, tv1, tv2, tv3);
            // This arrow and the system back in onBackPressed both set result code 6 before
            // closing, so the caller gets the same code whichever way the screen is left.
            getTitleBar().getLeftView().setOnClickListener(v -> {
                setResult(6);
                finish();
            });
        } catch (Exception e) {

        }
    }

    /**
     * Calls onDestroy on the AMap client and clears both references, so a second call finds null
     * and does nothing.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client after the base teardown, so no listener callback is
        // delivered after the screen is gone.
        destroyLocation();
    }

    @Override
    public void onBackPressed() {
        setResult(6);
        super.onBackPressed();
    }

    /**
     * Collects every package name the package manager returns and checks whether the target is
     * among them; a null list yields false. Each map button calls this before launching and opens
     * the market page when it returns false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        // 将包名逐一取出，加入packageNames中
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                String packName = installedPackages.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名
        return packageNames.contains(packageName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the order on every return to the foreground, including after screens started
        // from here close, and redraws it through setData.
        refreshData();
    }

    /**
     * Reloads orderInfo by its current id and redraws it after a 100 ms delay. If orderInfo is
     * still null, getId throws and the catch only logs it. Unlike initData, a non-200 code is
     * shown as a toast. doIt1 also calls this after a successful review decision.
     */
    private void refreshData() {
        try {
            EasyHttp.get(this)
                    .api(new GetJSZXDDApi()
                            .setAccessToken(  AppApplication.token != null && !AppApplication.token.equals("") ?  AppApplication.token : "null")
                            .setorderId(new Long(orderInfo.getId()))
                    )
                    .request(new HttpCallback<ResultRecord>(this) {
                        @Override
                        public void onSucceed(ResultRecord result) {
                            // When OnTokenInvalid.doIt returns true, nothing else in this callback
                            // runs; every response handler here starts with the same check.
                            if (OnTokenInvalid.doIt(DingDanXiangQingSiJi1Activity.this, result)) {
                                return;
                            }
                            if (result.getCode() == 200) {
                                orderInfo = result.getResult(); //获取最新数据
                                postDelayed(() -> {
                                    setData();
                                }, 100);
                            } else {
                                toast(result.getMessage());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the first load from the "id" extra and then prepares the location client. Both steps
     * share one try, so a missing or non-numeric id makes new Long throw and the location client
     * is never created, which later leaves startLocation without a client.
     */
    @Override
    protected void initData() {
        try {
            orderId = getIntent().getStringExtra("id");
            EasyHttp.get(this)
                    .api(new GetJSZXDDApi()
                            .setAccessToken(  AppApplication.token != null && !AppApplication.token.equals("") ?  AppApplication.token : "null")
                            .setorderId(new Long(orderId))
                    )
                    .request(new HttpCallback<ResultRecord>(this) {
                        @Override
                        public void onSucceed(ResultRecord result) {
                            if (OnTokenInvalid.doIt(DingDanXiangQingSiJi1Activity.this, result)) {
                                return;
                            }
                            if (result.getCode() == 200) {
                                orderInfo = result.getResult();
                                setData();
                            } else {
                                // A non-200 code is read but not shown, so the screen keeps its
                                // layout defaults until a later reload succeeds.
                                result.getMessage();
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // Only failures whose text contains CancelException add the 服务器连接异常
                            // toast; any other failure gets only what super.onFail does.
                            if (e.toString().contains("CancelException")) {
                                toast("服务器连接异常");
                            }
                        }
                    });


            locationClient = new AMapLocationClient(getApplicationContext());

            // The single-shot option and the listener are attached once here; each startLocation
            // call then reuses this client.
            locationOption = getDefaultOption();
            /**
             * 设置定位参数
             */
            locationClient.setLocationOption(locationOption);
            locationClient.setLocationListener(locationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the screen from orderInfo. State blocks run in order and later ones overwrite
     * earlier labels. For os 4, the os>1 block labels the main button 确认卸货, then the os>3 block
     * relabels it 待审核 and disables it. State 3 returns early, so only the other states reach the
     * shared tail with unit price, weight, insurance and user-type rules.
     */
    private void setData() {
        try {
            try {
                // Read in its own try, so a failure here keeps the previous os and rendering
                // continues with it.
                os = orderInfo.getOrderState();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                int abnormalState = orderInfo.getAbnormalState();
                // Only values 1 to 3 set a right title; any other value leaves the title as it
                // was.
                if (abnormalState == 1) {
                    tb_ddxq_title.setRightTitle("正常");
                } else if (abnormalState == 2) {
                    tb_ddxq_title.setRightTitle("异常");
                } else if (abnormalState == 3) {
                    tb_ddxq_title.setRightTitle("异常处理结束");
                }
                try {
                    // Hides the main button when the order's driver is not the signed-in user. The
                    // same check runs again in the tail, and for states above 2 user type 3 shows
                    // the button again.
                    if (orderInfo.getDriverInfoVo().getUserId() != AppApplication.info.getId()) {
                        ddxq_btn2_commit.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
                // A missing estimate time shows the masked placeholder instead of a time. For a
                // known time, 前 is appended to it.
                ddxqZhsj.setText(orderInfo.getEstimateLoadingTime() != null ? orderInfo.getEstimateLoadingTime() + "前" : "**•**•** **:**:**");
                ddxqXhsj.setText(orderInfo.getEstimateDischargeTime() != null ? orderInfo.getEstimateDischargeTime() + "前" : "**•**•** **:**:**");
                ddxqDdbh.setText(orderInfo.getOrderNo());
                ddxqZhd.setText(orderInfo.getBeginCityName());
                // Weights go through BigDecimal so trailing zeros drop. 30.0 strips to 3E+1, and
                // toPlainString prints that as 30. The placeholder stands in for a loading date
                // that is still missing.
                if (orderInfo.getTransGoodWeight() > 0 && orderInfo.getStartDate() == null) {
                    ddxq_zzds.setText("装载：" + new BigDecimal(String.valueOf(orderInfo.getTransGoodWeight())).stripTrailingZeros().toPlainString()+ "吨"+" **•**•** **:**:**");
                }
                if (orderInfo.getRealGoodWeight() > 0 && orderInfo.getEndDate() == null) {
                    ddxq_qsds.setText("签收：" + new BigDecimal(String.valueOf(orderInfo.getRealGoodWeight())).stripTrailingZeros().toPlainString()+ "吨"+" **•**•** **:**:**");
                }
                ddxqXhd.setText(orderInfo.getEndCityName());
                // Shows the goods unit price. The shared tail replaces it with the driver unit
                // price for every state except 3.
                ddxqDanjia.setText(orderInfo.getGoodsUnitPrice()+"元/吨");

                ddxqWeight.setText( orderInfo.getGoodWeight()+"吨");
                // Vehicle length and type codes become text through the BaseData tables. A null
                // driver info throws here, and the inner catch then skips the rest of setData.
                ddxqChexing.setText( BDTools.getSelectString(BaseData.chechang_data, orderInfo.getDriverInfoVo().getVehicleLength())
                        + "/" + BDTools.getSelectString(BaseData.chexing_data, orderInfo.getDriverInfoVo().getVehicleType()));
                ddxqGoods.setText(orderInfo.getGoodSubType());

                // A cancelled order shows a disabled main button with the state description, and
                // hides the progress rows, the price block and navigation.
                if (os == -1) {
                    ddxq_btn2_commit.setVisibility(View.VISIBLE);
                    ddxq_btn2_commit.setText("已取消(" + orderInfo.getOrderStateDesc() + ")");
                    ddxq_btn2_commit.setEnabled(false);
                    ddxq_btn2_commit.setClickable(false);
                    ddxq_state_wenzi_layer.setVisibility(View.GONE);
                    ddxq_state_dian_layer.setVisibility(View.GONE);
                    ll_ddxq_price.setVisibility(View.GONE);
                    ddxq_nav.setVisibility(View.GONE);
                }
                if (os == 1) {
                    ddxq_btn2_commit.setText("确认装货");
                    ddxq_btn1_commit.setVisibility(View.VISIBLE);
                    ddxq_btn1_commit.setText("取消订单");
                    ll_ddxq_price.setVisibility(View.GONE);
                    // In state 1, user type 4 loses the confirm-loading button and user type 1
                    // loses the cancel button.
                    if (AppApplication.info.getUserType() == 4) {
                        ddxq_btn2_commit.setVisibility(View.GONE);
                    }
                    if (AppApplication.info.getUserType() == 1) {
                        ddxq_btn1_commit.setVisibility(View.GONE);
                        if (os > 1) {
                            ll_bottom.setVisibility(View.GONE);

                        }
                    }
                }
                if (os > 1) {
                    // Every state after loading shows the loaded weight and date, hides the cancel
                    // button, colours the first progress step and shows the contract row. A zero
                    // weight prints as 装载：0吨 with the placeholder.
                    ddxq_zzds.setText(orderInfo.getTransGoodWeight() != 0
                            ? "装载：" + new BigDecimal(String.valueOf(orderInfo.getTransGoodWeight())).stripTrailingZeros().toPlainString() + "吨 " + (orderInfo.getStartDate() != null ? orderInfo.getStartDate() : "**•**•** **:**:**")
                            : "装载：0吨" + " **•**•** **:**:**");
                    ddxq_btn1_commit.setVisibility(View.GONE);
                    ddxq_btn2_commit.setText("确认卸货");
                    ddxqYszTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxqYszDian.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxqStateLine1.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxq_xieyi_layer.setVisibility(View.VISIBLE);
                }
                if (os > 3) {
                    // From state 4 on, the signed weight and date are shown and the main button is
                    // disabled as 待审核; later blocks re-enable it for states above 4.
                    ddxq_qsds.setText(orderInfo.getRealGoodWeight() != 0
                            ? "签收：" + new BigDecimal(String.valueOf(orderInfo.getRealGoodWeight())).stripTrailingZeros().toPlainString() + "吨 " + (orderInfo.getEndDate() != null ? orderInfo.getEndDate() : "**•**•** **:**:**")
                            : "签收：0吨" + " **•**•** **:**:**");
                    ddxq_btn2_commit.setText("待审核");
                    ddxq_btn2_commit.setEnabled(false);
                    ddxq_btn2_commit.setClickable(false);
                    ddxqDshTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxqDshDian.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxqStateLine2.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxq_nav.setVisibility(View.GONE);

                }
                // State 3 colours the first three progress steps and hides navigation and both
                // buttons; the user-type check below decides whether the buttons come back.
                if (os == 3) {

                    ddxqDshTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxqDshDian.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxqStateLine2.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxqDqrTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxqDqrDian.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxqStateLine3.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxq_nav.setVisibility(View.GONE);
                    ddxq_qsds.setText(orderInfo.getRealGoodWeight() != 0
                            ? "签收：" + new BigDecimal(String.valueOf(orderInfo.getRealGoodWeight())).stripTrailingZeros().toPlainString() + "吨 " + (orderInfo.getEndDate() != null ? orderInfo.getEndDate() : "**•**•** **:**:**")
                            : "签收：0吨" + " **•**•** **:**:**");
                    ddxq_btn2_commit.setVisibility(View.GONE);
                    ddxq_btn1_commit.setVisibility(View.GONE);
                    // Only user type 3 gets the 确认 and 拒绝 pair and the price block, which
                    // jiesuanInfo1 fills. Other user types see no bottom button in this state.
                    if (AppApplication.info.getUserType() == 3) {
                        ddxq_btn2_commit.setVisibility(View.VISIBLE);
                        ddxq_btn2_commit.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_round_selector_huoyun));
                        ddxq_btn2_commit.setText("确认");
                        ddxq_btn2_commit.setClickable(true);
                        ddxq_btn2_commit.setEnabled(true);

                        ddxq_btn1_commit.setVisibility(View.VISIBLE);
                        ddxq_btn1_commit.setText("拒绝");

                        ll_ddxq_price.setVisibility(View.VISIBLE);
                        //查询结算信息
                        jiesuanInfo1();
                    }

                    // Returning here skips the shared tail, so state 3 keeps the goods unit price
                    // and vehicle text and does not apply the user-type rules below.
                    return;
                }

                else if (os > 4) {
                    // Someone other than the order's driver loses the whole bottom bar once the
                    // order is past review.
                    if (orderInfo.getDriverInfoVo().getUserId() != AppApplication.info.getId()) {
                        ll_bottom.setVisibility(View.GONE);
                    }
                    ddxqDqrTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxqDqrDian.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxqStateLine3.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxq_btn2_commit.setText("去评价");
                    ddxq_btn2_commit.setEnabled(true);
                    ddxq_btn2_commit.setClickable(true);

                    ll_ddxq_price.setVisibility(View.VISIBLE);
                    ddxqYqsTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxqYqsDian.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxqStateLine4.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxq_nav.setVisibility(View.GONE);
                    jiesuanInfo();
                }
                // Re-applies the weight-with-placeholder text in case a state block above wrote
                // its own version while the date was still missing.
                if (orderInfo.getTransGoodWeight() > 0 && orderInfo.getStartDate() == null) {
                    ddxq_zzds.setText("装载：" + new BigDecimal(String.valueOf(orderInfo.getTransGoodWeight())).stripTrailingZeros().toPlainString()+ "吨"+" **•**•** **:**:**");
                }
                if (orderInfo.getRealGoodWeight() > 0 && orderInfo.getEndDate() == null) {
                    ddxq_qsds.setText("签收：" + new BigDecimal(String.valueOf(orderInfo.getRealGoodWeight())).stripTrailingZeros().toPlainString()+ "吨"+" **•**•** **:**:**");
                }
                ddxqXhd.setText(orderInfo.getEndCityName());
                ddxqXhsj.setText(orderInfo.getEstimateDischargeTime() != null ? orderInfo.getEstimateDischargeTime() + "前" : "**•**•** **:**:**");
                // The driver unit price replaces the goods unit price written earlier; for
                // example, 120.50 prints as 120.5元/吨.
                ddxqDanjia.setText(new BigDecimal(String.valueOf(orderInfo.getDriverUnitPrice())).stripTrailingZeros().toPlainString() + "元/吨");
                ddxqWeight.setText(new BigDecimal(String.valueOf(orderInfo.getGoodWeight())).stripTrailingZeros().toPlainString() + "吨");

                // A null insurance flag throws here, and the catch then skips the user-type rules
                // below.
                if (orderInfo.getIsInsure().equals("1")){
                    ddxqChexing.setText("未投保");//1.不保险，0，保险
                }else {
                    ddxqChexing.setText("已投保");
                }
                ddxqGoods.setText(orderInfo.getGoodSubType());
                int ut = AppApplication.info.getUserType();

                try {
                    if (orderInfo.getDriverInfoVo().getUserId() != AppApplication.info.getId()) {
                        ddxq_btn2_commit.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }

                // For states above 2, user type 3 always sees the main button. User type 1 loses
                // the main button, the price block and the whole bottom bar.
                if (os > 2) {
                    if (ut == 3) {
                        ddxq_btn2_commit.setVisibility(View.VISIBLE);
                    } else if (ut == 1) {
                        ddxq_btn2_commit.setVisibility(View.GONE);
                        ll_ddxq_price.setVisibility(View.GONE);
                        ll_bottom.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared handler for the views registered in initView and for the state 3 forwards from the
     * bottom buttons. v is compared by identity, so at most one branch acts per tap, and any
     * exception is logged by the outer catch.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            if (v == ll_img) {
                try {
                    // adjustmentremarks is null until a settlement query returns. equals then
                    // throws, and the catch shows the same 无调整原因 toast as the 无 case.
                    if (adjustmentremarks.equals("无")) {
                        toast("无调整原因");
                        return;
                    }
                    new MessageDialog.Builder(this.getActivity())
                            .setTitle("调整原因")
                            .setMessage(adjustmentremarks)
                            // 确定按钮文本
                            .setConfirm("确定")
                            .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                            .setCancel(null)
                            .setListener(new MessageDialog.OnListener() {

                                @Override
                                public void onConfirm(BaseDialog dialog) {

                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();
                } catch (Exception e) {
                    toast("无调整原因");
                }
                return;
            }
            // Opening the map menu also starts a location request, which only updates the stored
            // position. The menu dialog is built on the first tap and reused afterwards.
            if (v == ddxq_nav) {
                currentTv = ddxq_nav;
                try {
                    startLocation();
                    if (md == null) {
                        md = new MenuDialog.Builder(this)
                                .setContentView(dialogView)
                                .setGravity(Gravity.BOTTOM)
                                .setHeight(-2)
                                .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                                .show();
                    } else {
                        md.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            if (v == tv1) {
                md.dismiss();
                // When the app is missing, the market page opens. If no store app can handle that
                // intent, the exception reaches the outer catch and is only logged.
                boolean f = DingDanXiangQingSiJi1Activity.isAvilible(DingDanXiangQingSiJi1Activity.this, GAODE_PACKGENAME);
                if (!f) {
                    toast("您尚未安装高德地图");
                    Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return;
                }
                // State 1 asks Amap for a route from the order's start point to its end point, and
                // state 2 starts navigation to the end point. In other states the tap only closes
                // the menu.
                if (os == 1) {
                    Intent intent = new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(
                                    "androidamap://route?sourceApplication=appName&slat=" + orderInfo.getBeginLat() + "&slon=" + orderInfo.getBeginLng() + "&sname=&dlat=" + orderInfo.getEndLat() + "&dlon=" + orderInfo.getEndLng() + "&dname=目的地&dev=0&t=2"
                            ));
                    startActivity(intent);
                } else if (os == 2) {

                    try {
                        // Intent.getIntent parses the URI string and can throw URISyntaxException,
                        // so it has its own try.
                        Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" + getResources().getString(R.string.app_name) + "&poiname=目的地&lat=" + orderInfo.getEndLat() + "&lon=" + orderInfo.getEndLng() + "&dev=0");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (v == tv2) {//百度地图
                md.dismiss();
                double[] doublebd09 = GpsUtils.gcj02_To_Bd09(orderInfo.getEndLat(), orderInfo.getEndLng());
                boolean f = DingDanXiangQingSiJi1Activity.isAvilible(DingDanXiangQingSiJi1Activity.this, BAIDU_PACKGENAME);
                if (!f) {
                    toast("您尚未安装百度地图");
                    Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return;
                }

                // State 1 asks Baidu for a driving route from the order's start point to its end
                // point. State 2 opens Baidu's geocoder view at the end point. In other states the
                // tap only closes the menu.
                if (os == 1) {
                    try {
                        LatLng ll = new LatLng(orderInfo.getBeginLat(), orderInfo.getBeginLng());
                        LatLng ll1 = new LatLng(orderInfo.getEndLat(), orderInfo.getEndLng());
                        // %s prints each latitude and longitude with its default decimal text.
                        String url = String.format(
                                "baidumap://map/direction?origin=%s,%s&destination=%s,%s&mode=driving&src=com.34xian.demo",
                                ll.latitude, ll.longitude, ll1.latitude, ll1.longitude);

                        Intent intent = new Intent();
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (os == 2) {
                    Intent intent = new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(
                                    "baidumap://map/geocoder?location=" + orderInfo.getEndLat() + "," + orderInfo.getEndLng()
                            ));
                    startActivity(intent);
                }
            }
            if (v == tv3) {//腾讯地图
                md.dismiss();
                boolean f = DingDanXiangQingSiJi1Activity.isAvilible(DingDanXiangQingSiJi1Activity.this, TENCENT_PACKGENAME);
                if (!f) {
                    toast("您尚未安装腾讯地图");
                    Uri uri = Uri.parse("market://details?id=com.tencent.map");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return;
                }
                // State 1 plans a Tencent drive from the order's start point to its end point.
                // State 2 plans it from the last stored location instead.
                if (os == 1) {

                    try {
                        Intent intent = new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse(
                                        "qqmap://map/routeplan?type=drive&from=&fromcoord=" + orderInfo.getBeginLat() + "," + orderInfo.getBeginLng() + "&to=目的地&tocoord=" + orderInfo.getEndLat() + "," + orderInfo.getEndLng() + "&policy=0&referer=appName"
                                ));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (os == 2) {
                    try {
                        // lat and lng come from the location request made when the map menu
                        // opened. If that request has not returned yet, they are still 0.0, or the
                        // values from an earlier result.
                        Intent intent = new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse(
                                        "qqmap://map/routeplan?type=drive&from=&fromcoord=" + lat + "," + lng + "&to=目的地&tocoord=" + orderInfo.getEndLat() + "," + orderInfo.getEndLng() + "&policy=0&referer=appName"
                                ));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            if (v == ddxq_dingzheng_layer) {
                // Opens the quantity-correction screen with an empty result callback; onResume
                // still reloads the order when it returns.
                startActivityForResult(new Intent(this, DingZhengShuLiangActivity.class), (resultCode, data) -> {

                });
            } else if (v == ddxqTihuodanHuidan) {
                goToDanJu(os == 1 || os == 2 ? 1 : 0);
            } else if (v == ddxq_xieyi) {
                try {
                    if (Integer.parseInt(orderInfo.getDeliveryOrderContractId()) == 0) {
                        toast("未获取到协议");
                        return;
                    }

                    if (!XXPermissions.isGranted(DingDanXiangQingSiJi1Activity.this, Permission.MANAGE_EXTERNAL_STORAGE)) {

                        XXPermissions.with(DingDanXiangQingSiJi1Activity.this)
                                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        String url = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + orderInfo.getDeliveryOrderContractId();
                                        PdfActivity.start(DingDanXiangQingSiJi1Activity.this, url);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {

                                    }
                                });
                    } else {
                        String url = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + orderInfo.getDeliveryOrderContractId();
                        PdfActivity.start(DingDanXiangQingSiJi1Activity.this, url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (v == ddxqHwxq) {
                Intent intent = new Intent(this, DaiJieDan1Activity.class);
                // The goods-detail screen gets the whole current order under "data".
                intent.putExtra("data", orderInfo);
                startActivity(intent);
            } else if (v == ddxq_btn1_commit) {
                // From the button listener this runs only in state 3, so the input dialog is
                // shown. Its reason is sent as the rejection, with code 2, through doIt1.
                if (os == 1) {
                    dbt_cancel.show();
                } else {
                    InputDialog.Builder md = new InputDialog.Builder(this)
                            .setTitle("拒绝驳回")
                            .setHint("请输入拒绝原因")
                            // 确定按钮文本
                            .setConfirm("拒绝")
                            .setCancel("再看看")
                            .setCancelable(true)
                            .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                            .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.otherred))
                            .setListener(new InputDialog.OnListener() {

                                @Override
                                public void onConfirm(BaseDialog dialog, String content) {
                                    // An empty reason is refused with a toast, and the dialog's
                                    // own dismissal behaviour decides whether it stays open.
                                    if (content.equals("")) {
                                        toast("请输入拒绝原因");
                                        return;
                                    }
                                    doIt1(2, "拒绝成功", content);
                                }

                            });
                    md.show();
                }

            } else if (v == ddxq_btn2_commit) {
                // The button listener forwards only state 3 here, and its confirm sends code 1
                // through doIt1. The state 2 branch arms uploadOnFix and requests a location,
                // which locationListener turns into a distance-checked upload.
                if (os == -1) {
                    return;
                } else if (os == 1) {
                    Intent intent = new Intent(this, LoadingActivity.class);
                    intent.putExtra("data", orderInfo);
                    startActivity(intent);
                } else if (os == 2) {
                    uploadOnFix = true;
                    startLocation();
                } else if (os == 3) {
                    MessageDialog.Builder md = new MessageDialog.Builder(DingDanXiangQingSiJi1Activity.this)
                            .setTitle("确认运单")
                            .setMessage("请确认运单(实结金额)是否正确")
                            // 确定按钮文本
                            .setConfirm("确认")
                            .setCancel("再看看")
                            .setCancelable(false)
                            .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                            .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                            .setListener(new MessageDialog.OnListener() {

                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    doIt1(1, "确认运单成功", null);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            });
                    md.show();
                } else if (os > 4) {
                    Intent intent = new Intent(this, FaBiaoPingJiaActivity.class);
                    startActivityForResult(intent, (resultCode, data) -> {

                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the review decision for this order through JieSuanApi. Code 1 confirms with a null
     * reason, and code 2 rejects with the typed reason. A 200 reply reloads and redraws the order
     * through refreshData; any other reply shows the server message when there is one.
     */
    final void doIt1(int c, String msg, String reason) {

        EasyHttp.post(this)
                .api(new JieSuanApi()
                        .setAccessToken(  AppApplication.token != null && !AppApplication.token.equals("") ?  AppApplication.token : "null")
                        .setorderId(orderInfo.getId())
                        .settoExamine(c + "")
                        .setrefuseDesc(reason)
                )
                .request(new HttpCallback<ResultClassBean>(this   ) {
                    @Override
                    public void onSucceed(ResultClassBean result) {
                        if (OnTokenInvalid.doIt(DingDanXiangQingSiJi1Activity.this, result)) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            refreshData();
                        } else {
                            if (result.getMessage() != null) {
                                toast(result.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Opens the documents screen with the current order, the flag chosen by the caller and the
     * type "default".
     */
    private void goToDanJu(int flag) {
        Intent intent = new Intent(DingDanXiangQingSiJi1Activity.this, HuoYunDanju1Activity.class);
        intent.putExtra("data", orderInfo);
        intent.putExtra("flag", flag);
        intent.putExtra("type", "default");
        startActivity(intent);
    }

    /**
     * Changes the order state through ChangeDingDanZhuangTaiApi, sending the user id, the order id
     * as text, the new state and an optional reason. Cancel passes -1 with the picked reason, and
     * order confirmation passes 5 with no reason.
     */
    private void doIt(int state, String msg, String reason) {

        EasyHttp.post(this)
                .api(new ChangeDingDanZhuangTaiApi()
                        .setAccessToken(  AppApplication.token != null && !AppApplication.token.equals("") ?  AppApplication.token : "null")
                        .setuserId(AppApplication.info.getId())
                        .setorderId(orderInfo.getId() + "")
                        .setstate(state)
                        .setdesc(reason)
                )
                .request(new HttpCallback<ResultClassBean>(this   ) {
                    @Override
                    public void onSucceed(ResultClassBean result) {
                        if (OnTokenInvalid.doIt(DingDanXiangQingSiJi1Activity.this, result)) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            // State 5 keeps the screen open and chains into jiesuan to produce and
                            // show the settlement figures.
                            if (state == 5) {
                                jiesuan();
                            } else {
                                // Any other state, such as cancel, ends the screen after 1000 ms
                                // with the given message and result code 6.
                                postDelayed(() -> {
                                    toast(msg);
                                    setResult(6);
                                    finish();
                                }, 1000);
                            }
                        } else {
                            if (result.getMessage() != null) {
                                toast(result.getMessage());
                            }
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
     * Asks DoSCJSDApi, with only the user id, to produce the settlement, and on a 200 reply loads
     * the figures through jiesuanInfo. A non-200 reply without a message shows a fixed fallback
     * text.
     */
    private void jiesuan() {
        EasyHttp.post(this)
                .api(new DoSCJSDApi()
                        .setAccessToken(  AppApplication.token != null && !AppApplication.token.equals("") ?  AppApplication.token : "null")
                        .setUserId(AppApplication.info.getId())
                )
                .request(new HttpCallback<ResultClassBean>(this   ) {
                    @Override
                    public void onSucceed(ResultClassBean result) {
                        if (OnTokenInvalid.doIt(DingDanXiangQingSiJi1Activity.this, result)) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            jiesuanInfo();
                        } else {
                            toast(result.getMessage() != null ? result.getMessage() : "报错了，错误信息为null");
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
     * Fills the price block from GetSCJSDApi for this order and user. Used for states above 4 and
     * after confirming with state 5.
     */
    private void jiesuanInfo() {
        EasyHttp.get(this)
                .api(new GetSCJSDApi()
                        .setAccessToken(  AppApplication.token != null && !AppApplication.token.equals("") ?  AppApplication.token : "null")
                        .setUserId(AppApplication.info.getId())
                        .setorderId("" + orderInfo.getId())
                )
                .request(new HttpCallback<ResultClassBean2>(this   ) {
                    @Override
                    public void onSucceed(ResultClassBean2 result) {
                        if (OnTokenInvalid.doIt(DingDanXiangQingSiJi1Activity.this, result)) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            try {
                                // Each amount is shown as the server returns it with 元 appended;
                                // the damage amount is also prefixed with a minus sign.
                                ddxq_yjyf.setText(result.getResult().getSfreightFee() + "元");
                                ddxq_hsfy.setText("- " + result.getResult().getDamageCargo() + "元");
                                ddxq_sjyf.setText(result.getResult().getRfreightFee() + "元");
                                ddxq_qita.setText(result.getResult().getPlatformServiceFee() + "元");
                                ddxq_sjje.setText(result.getResult().getAmount() + "元");
                                // addReduce "1" prints the adjustment with a plus sign and "2"
                                // with a minus sign; for example, "2" with 50 shows "- 50元". Any
                                // other value leaves the adjustment label unchanged.
                                String y = result.getResult().getAddReduce();
                                if (y != null) {
                                    try {
                                        if (y.equals("1")) {
                                            tv_ddxq_yftz.setText("+ " + result.getResult().getAdjustment() + "元");
                                        } else if (y.equals("2")) {
                                            tv_ddxq_yftz.setText("- " + result.getResult().getAdjustment() + "元");
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                                try {
                                    // Stores the reason for the ll_img tap, falling back to "无"
                                    // when the server sends none.
                                    adjustmentremarks = result.getResult().getAdjustmentremarks();
                                    if (adjustmentremarks == null) {
                                        adjustmentremarks = "无";
                                    }
                                } catch (Exception e) {

                                }
                                // Oil and ETC amounts are written only when present, so a missing
                                // value leaves whatever the label already showed.
                                if (result.getResult().getOilcostCargo() != null) {
                                    tv_ddxq_oilcostCargo.setText(result.getResult().getOilcostCargo() + "元");
                                }
                                if (result.getResult().getEtcCargo() != null) {
                                    tv_ddxq_etcCargo.setText(result.getResult().getEtcCargo() + "元");
                                }
                            } catch (Exception e) {

                            }
                        } else {
                            if (result.getMessage() != null) {
                                toast(result.getMessage());
                            }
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
     * Fills the same price labels as jiesuanInfo but reads them from driverDetails of JieSuan1Api.
     * setData calls it only for user type 3 in state 3. It does not write ddxq_qita and has no
     * onFail override, so failures get only the callback's default handling.
     */
    private void jiesuanInfo1() {
        EasyHttp.post(this)
                .api(new JieSuan1Api()
                        .setAccessToken(  AppApplication.token != null && !AppApplication.token.equals("") ?  AppApplication.token : "null")
                        .setorderId(orderInfo.getId())
                )
                .request(new HttpCallback<JieSuanBean>(this   ) {
                    @Override
                    public void onSucceed(JieSuanBean result) {
                        if (OnTokenInvalid.doIt(DingDanXiangQingSiJi1Activity.this, result)) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            try {


                                ddxq_yjyf.setText(result.getResult().getDriverDetails().getSfreightFee() + "元");
                                ddxq_hsfy.setText("- " + result.getResult().getDriverDetails().getDamageCargo() + "元");
                                ddxq_sjyf.setText(result.getResult().getDriverDetails().getRfreightFee() + "元");
                                ddxq_sjje.setText(result.getResult().getDriverDetails().getAmount() + "元");
                                String sjy=result.getResult().getDriverDetails().getAddReduce();
                                if (sjy != null) {
                                    try {
                                        if (sjy.equals("1")) {
                                            tv_ddxq_yftz.setText("+ " + result.getResult().getDriverDetails().getAdjustment() + "元");
                                        } else if (sjy.equals("2")) {
                                            tv_ddxq_yftz.setText("- " + result.getResult().getDriverDetails().getAdjustment() + "元");
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                                try {
                                    adjustmentremarks = result.getResult().getDriverDetails().getAdjustmentremarks();
                                    if (adjustmentremarks == null) {
                                        adjustmentremarks = "无";
                                    }
                                } catch (Exception e) {

                                }
                                if (result.getResult().getDriverDetails().getOilcostCargo() != null) {
                                    tv_ddxq_oilcostCargo.setText(result.getResult().getDriverDetails().getOilcostCargo() + "元");
                                }
                                if (result.getResult().getDriverDetails().getEtcCargo() != null) {
                                    tv_ddxq_etcCargo.setText(result.getResult().getDriverDetails().getEtcCargo() + "元");
                                }
                            } catch (Exception e) {

                            }

                        } else {
                            if (result.getMessage() != null) {
                                toast(result.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Sends the stored lat and lng as strings together with the token. A 200 reply reports 确认卸货成功
     * and closes the screen without setting a result code.
     */
    private void uploadWeizhi() {
        EasyHttp.post(this)
                .api(new DoXHDWDSCApi()
                        .setAccessToken(  AppApplication.token != null && !AppApplication.token.equals("") ?  AppApplication.token : "null")
                        .setlat(lat + "")
                        .setlng(lng + "")
                )
                .request(new HttpCallback<ResultClassBean>(this   ) {
                    @Override
                    public void onSucceed(ResultClassBean result) {
                        if (OnTokenInvalid.doIt(DingDanXiangQingSiJi1Activity.this, result)) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            toast("确认卸货成功");
                            finish();
                        } else {
                            if (result.getMessage() != null) {
                                toast(result.getMessage());
                            }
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
     * Each startLocation call with this option yields at most one callback, so every unloading
     * tap re-runs the distance check.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setOnceLocation(true);//设置为单次定位
        mOption.setWifiScan(false); //关闭wifi扫描
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言为默认语言
        return mOption;
    }

    /**
     * A permanently denied location permission only shows a toast. Otherwise the permission is
     * requested, or confirmed if already held. The single-shot request starts only when every
     * requested permission is granted; a partial grant shows a toast instead.
     */
    private void startLocation() {
        if (XXPermissions.isPermanentDenied(DingDanXiangQingSiJi1Activity.this, Permission.ACCESS_FINE_LOCATION)) {
            toast("定位权限被拒绝，请手动授予");
        } else {
            XXPermissions.with(this)
                    // 申请定位权限
                    .permission(Permission.ACCESS_FINE_LOCATION)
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
    }
}
