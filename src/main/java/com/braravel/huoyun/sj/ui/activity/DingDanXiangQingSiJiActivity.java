/*
 * Shows one freight order's details to the signed-in user and drives the actions allowed in its
 * current state. initData, and every onResume through refreshData, fetches the order detail into
 * orderResult. setData merges that detail into orderRecord, the record passed in the intent, then
 * styles the progress markers, texts and buttons from orderState, userType and the assigned
 * driver. onClick routes taps to cancel or refuse, the document upload screens, state-5
 * confirmation, rating, a contract PDF and external map navigation. A one-shot AMap location fix
 * fills lat, lng and address, which the Tencent route link and uploadWeizhi read.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.alct.mdp.model.Goods;
import com.alct.mdp.model.Location;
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
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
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
import com.braravel.huoyun.sj.other.GpsUtils;
import com.braravel.huoyun.sj.other.StringUtil;
import com.braravel.huoyun.sj.ui.dialog.InputDialog;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.braravel.huoyun.sj.utils.LngLatChangeUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the lifecycle hooks getLayoutId, initView, initData, onResume and onDestroy. Results
 * from child screens come back through activityResultCallback, and result code 6 is returned to
 * this screen's own caller from onBackPressed.
 */
public final class DingDanXiangQingSiJiActivity extends AppActivity {
    /**
     * Builds a location stamp and a single-item goods list from the current fix and orderResult.
     * gd2bd takes (lat, lng) and its result is read as [0] = latitude and [1] = longitude. Needs
     * orderResult loaded and getGoodType to be a decimal integer string; otherwise parseInt throws
     * a NumberFormatException out of the calling callback.
     */
    private void SWSign() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Location location = new Location();
        double[] d = LngLatChangeUtils.gd2bd(lat, lng);
        location.setBaiduLongitude(d[1]);
        location.setBaiduLatitude(d[0]);
        location.setLocation(address);
        // SimpleDateFormat.format accepts the millisecond long as a Number and renders it in local
        // time with the pattern above.
        location.setTime(dateFormat.format(System.currentTimeMillis()));
        List<Goods> list = new ArrayList<>();
        Goods goods = new Goods();
        goods.setItemNo(Integer.parseInt(orderResult.getGoodType()));
        goods.setGoodsName(orderResult.getGoodSubType());
        // The int cast truncates weights toward zero, so 30.7 becomes 30.
        int quantity = (int) orderResult.getTransGoodWeight();
        int receivedQuantity = (int) orderResult.getRealGoodWeight();
        // Lost quantity is the shortfall clamped at zero: transported 30.7 and received 28.4 give
        // 30 - 28 = 2, while received 31 against 30 gives -1, recorded as 0. Damage is reported as
        // 0 in every case.
        int damageQuantity = quantity - receivedQuantity;
        goods.setQuantity(quantity);
        goods.setReceivedQuantity(receivedQuantity);
        goods.setDamageQuantity(0);
        goods.setLostQuantity(damageQuantity > 0 ? damageQuantity : 0);
        goods.setUnit("吨");
        list.add(goods);
    }

    /**
     * Builds the same location stamp that SWSign starts with: the last fix converted by gd2bd
     * (latitude at [0], longitude at [1]), the address from the last AMap result and the current
     * local time.
     */
    private void buildPodRecord() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Location location = new Location();
        double[] d = LngLatChangeUtils.gd2bd(lat, lng);
        location.setBaiduLongitude(d[1]);
        location.setBaiduLatitude(d[0]);
        location.setLocation(address);
        location.setTime(dateFormat.format(System.currentTimeMillis()));
    }

    /**
     * Opens HuoYunDanjuActivity with the list record and a flag chosen in onClick. When
     * isFirstResume is false, which holds after any onResume, the fresh detail is sent as well and
     * type is "refresh"; otherwise type is only "default". The child's result goes to
     * activityResultCallback, which copies picture ids and weights back on result code 6.
     */
    private void goToDanJu(int flag) {
        Intent intent = new Intent(this, HuoYunDanjuActivity.class);
        intent.putExtra("data", orderRecord);
        intent.putExtra("flag", flag);
        if (!isFirstResume) {
            intent.putExtra("type", "refresh");
            intent.putExtra("refresh", orderResult);
        } else {
            intent.putExtra("type", "default");
        }
        startActivityForResult(intent, activityResultCallback);
    }

    /**
     * Posts a new state and a free-text reason for this order on behalf of the current user. On
     * success it hides the cancel/refuse button when the state is -1 and reloads through
     * refreshData. It then either shows msg after one second or, for state 5, starts jiesuan to
     * post and fetch the settlement. A non-200 code only toasts the server message; transport
     * failures fall to the default HttpCallback handling.
     */
    private void changeOrderState(int state, String msg, String desc) {
        PostRequest postRequest = EasyHttp.post(this)
                .api(new ChangeDingDanZhuangTaiApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setuserId(AppApplication.info.getId())
                        .setorderId("" + orderRecord.getId())
                        .setstate(state)
                        .setdesc(desc));
        postRequest.request(new HttpCallback<ResultClassBean>(this) {
            @Override
            public void onSucceed(ResultClassBean result) {
                // OnTokenInvalid.doIt runs first in every callback here, and when it returns true
                // the response is dropped without touching the screen.
                if (OnTokenInvalid.doIt(DingDanXiangQingSiJiActivity.this, result)) return;
                if (result.getCode() == 200) {
                    if (state == -1) {
                        ddxq_btn1_commit.setVisibility(View.GONE);
                    }
                    refreshData();
                    // The 1000 ms delay posts the toast after the reload request has gone out.
                    // State 5 shows no toast and chains into jiesuan instead.
                    if (state != 5)
                        postDelayed(() -> toast(msg), 1000);
                    else {
                        jiesuan();
                    }
                } else {
                    if (result.getMessage() != null)
                        toast(result.getMessage());
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    /**
     * Posts a review decision for the order: reviewType is sent as its decimal string and
     * failRemark as the refusal text. On success it builds the goods and location records through
     * SWSign and buildPodRecord from the last fix and orderResult, then reloads. A non-200 code
     * only toasts the message.
     */
    final void examineSettlement(int reviewType, String tip, String failRemark) {
        PostRequest postJieSuanApiRequest = EasyHttp.post(this)
                .api(new JieSuanApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setorderId(orderRecord.getId())
                        .settoExamine("" + reviewType)
                        .setrefuseDesc(failRemark)
                );
        postJieSuanApiRequest.request(new HttpCallback<ResultClassBean>(this) {
            @Override
            public void onSucceed(ResultClassBean result) {
                if (OnTokenInvalid.doIt(DingDanXiangQingSiJiActivity.this, result)) return;
                if (result.getCode() == 200) {
                    // SWSign reads orderResult as last loaded; refreshData replaces it only when
                    // its own response arrives later.
                    SWSign();
                    buildPodRecord();
                    refreshData();
                } else {
                    if (result.getMessage() != null)
                        toast(result.getMessage());
                }
            }
        });
    }

    /**
     * Posts DoSCJSDApi for this order and user, and calls jiesuanInfo to show the amounts only on
     * a 200 reply. Any other code toasts the message, or a fixed text when the message is null.
     */
    private void jiesuan() {
        PostRequest postDoSCJSDApiRequest = EasyHttp.post(this)
                .api(new DoSCJSDApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setUserId(AppApplication.info.getId())
                        .setorderId("" + orderRecord.getId()));
        postDoSCJSDApiRequest.request(new HttpCallback<ResultClassBean>(this) {
            @Override
            public void onSucceed(ResultClassBean result) {
                if (OnTokenInvalid.doIt(DingDanXiangQingSiJiActivity.this, result)) return;
                if (result.getCode() == 200) {
                    jiesuanInfo();
                } else {
                    toast(result.getMessage() != null ? result.getMessage() : "报错了，错误信息为null");
                }
            }
        });
    }

    /**
     * GETs the amounts for this order and user and writes them into the price card, each followed
     * by "元". Called after jiesuan succeeds, and from setData for states above 4 when userType is
     * 3 or 1.
     */
    private void jiesuanInfo() {
        GetRequest getGetSCJSDApiRequest = EasyHttp.get(this)
                .api(new GetSCJSDApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setUserId(AppApplication.info.getId())
                        .setorderId("" + orderRecord.getId()));
        getGetSCJSDApiRequest.request(new HttpCallback<ResultClassBean2>(this) {
            @Override
            public void onSucceed(ResultClassBean2 result) {
                if (OnTokenInvalid.doIt(DingDanXiangQingSiJiActivity.this, result)) return;
                if (result.getCode() == 200) {
                    // If result.getResult() is null the first setText throws and the outer catch
                    // shows "无结算数据"; fields already written keep their new text.
                    try {
                        tv_ddxq_yjyf.setText(result.getResult().getSfreightFee() + "元");
                        tv_ddxq_hsfy.setText(result.getResult().getDamageCargo() + "元");
                        tv_ddxq_sjyf.setText(result.getResult().getPlatformServiceFee() + "元");
                        tv_ddxq_sjyf.setText(result.getResult().getRfreightFee() + "元");
                        tv_ddxq_sjje.setText(result.getResult().getAmount() + "元");
                        tv_ddxq_yftz.setText(result.getResult().getAdjustment() + "元");
                        // A missing adjustment remark becomes "无". An exception here is swallowed
                        // so that the oil and ETC fields below are still filled.
                        try {
                            adjustmentremarks = result.getResult().getAdjustmentremarks();
                            if (adjustmentremarks == null) {
                                adjustmentremarks = "无";
                            }
                        } catch (Exception e) {

                        }

                        // Oil and ETC amounts are written only when non-null. A null keeps the
                        // view's existing text instead of showing "null元".
                        if (result.getResult().getOilcostCargo() != null) {
                            tv_ddxq_oilcostCargo.setText(result.getResult().getOilcostCargo() + "元");
                        }
                        if (result.getResult().getEtcCargo() != null) {
                            tv_ddxq_etcCargo.setText(result.getResult().getEtcCargo() + "元");
                        }
                    } catch (Exception e) {
                        toast("无结算数据");
                    }
                } else {
                    if (result.getMessage() != null)
                        toast(result.getMessage());
                }
            }
        });
    }

    /**
     * Fills the same price card as jiesuanInfo, but reads from JieSuan1Api (a POST with the order
     * id only) under result.getDriverDetails(); setData calls it in state 3. Any exception while
     * filling, including a null result or null driver details, is swallowed without a toast,
     * unlike jiesuanInfo.
     */
    private void jiesuanInfo1() {
        PostRequest getGetSCJSDApiRequest = EasyHttp.post(this)
                .api(new JieSuan1Api()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setorderId(orderRecord.getId()));
        getGetSCJSDApiRequest.request(new HttpCallback<JieSuanBean>(this) {
            @Override
            public void onSucceed(JieSuanBean result) {
                if (OnTokenInvalid.doIt(DingDanXiangQingSiJiActivity.this, result)) return;
                if (result.getCode() == 200) {
                    try {
                        tv_ddxq_yjyf.setText(result.getResult().getDriverDetails().getSfreightFee() + "元");
                        tv_ddxq_hsfy.setText(result.getResult().getDriverDetails().getDamageCargo() + "元");
                        tv_ddxq_sjyf.setText(result.getResult().getDriverDetails().getRfreightFee() + "元");
                        tv_ddxq_sjje.setText(result.getResult().getDriverDetails().getAmount() + "元");
                        tv_ddxq_yftz.setText(result.getResult().getDriverDetails().getAdjustment() + "元");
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
                    if (result.getMessage() != null)
                        toast(result.getMessage());
                }
            }
        });
    }

    /**
     * Posts the vehicle number, the last fix's lat and lng as strings, the current time through
     * StringUtil.convertToTime, and the order id. Success is silent, and a non-200 reply is shown
     * only when it carries a message. lat and lng are read as they stand, so before any fix both
     * are 0.0.
     */
    private void uploadWeizhi() {
        PostRequest postDoXHDWDSCApiRequest = EasyHttp.post(this)
                .api(new DoXHDWDSCApi().setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null").setvehicleNum(
                        orderRecord.getVehicleNum()).setlat("" + lat).setlng("" + lng).settimes(
                        StringUtil.convertToTime(System.currentTimeMillis())).setorderId(orderRecord.getId()));
        postDoXHDWDSCApiRequest.request(new HttpCallback<ResultClassBean>(this) {
            @Override
            public void onSucceed(ResultClassBean result) {
                if (OnTokenInvalid.doIt(DingDanXiangQingSiJiActivity.this, result)) return;
                if (result.getCode() != 200 && result.getMessage() != null) {
                    toast(result.getMessage());
                }
            }
        });

    }

    /**
     * Converts a coordinate pair for the Baidu map link. It takes the polar radius and angle of
     * (lon, lat), adds small sine and cosine corrections, converts back, and shifts by fixed
     * offsets. Returns a new array ordered [latitude, longitude], which is the order the geocoder
     * URI uses.
     */
    private double[] gcj02ToBd09(double wgLat, double wgLon) {
        double z = Math.sqrt(wgLon * wgLon + wgLat * wgLat) + 0.00002 * Math.sin(wgLat * 52.35987755982988);
        double theta = Math.atan2(wgLat, wgLon) + 0.000003 * Math.cos(wgLon * 52.35987755982988);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        double[] ll = new double[2];
        ll[0] = bd_lat;
        ll[1] = bd_lon;
        return ll;
    }

    /**
     * Single handler for the ten views registered in initView. It matches the tapped view by
     * identity, and most branches return once handled. Several actions depend on orderState as set
     * by setData, so a tap before the first setData sees state 0.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == ll_img) {
            // The adjustment screen receives only the order id, as a string.
            Intent intent = new Intent(this, AdjustmentReasonActivity.class);
            intent.putExtra("orderId",orderRecord.getId()+"");
            startActivity(intent);
            return;
        }
        if (view == ddxqTihuodanHuidan) {
            // Flag 1 in states 1 and 2, and 0 in every other state, including -1.
            goToDanJu(orderState == 1 || orderState == 2 ? 1 : 0);
            return;
        }
        if (view == ddxq_xieyi) {
            // A contract id of 0 is treated as no contract, and only a toast is shown.
            if(orderRecord.getDeliveryOrderContractId()==0) {
                toast("未获取到协议");
                return;
            }
            // MANAGE_EXTERNAL_STORAGE is requested first when missing. The PDF opens from the
            // callback only on grant; a denial shows nothing because only onGranted is overridden.
            if (!XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)) {
                XXPermissions.with(this)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {

                                // The PDF URL is the configured server host, then
                                // freight/file/view/, then the contract id.
                                PdfActivity.start(DingDanXiangQingSiJiActivity.this,
                                        EasyConfig.getInstance().getServer().getHost()+"freight/file/view/"+orderRecord.getDeliveryOrderContractId());

                            }
                        });
                return;
            }
            PdfActivity.start(DingDanXiangQingSiJiActivity.this,
                    EasyConfig.getInstance().getServer().getHost()+"freight/file/view/"+orderRecord.getDeliveryOrderContractId());
            return;
        }
        if (view == ddxqHwxq) {
            try {
                // After a refresh the owner and individual user blocks are rebuilt from
                // orderResult. A null owner block throws into the empty outer catch, and the
                // navigation below still happens.
                if (refresh) {
                    try {
                        ResultClassBean.Result.Records.IndividualUserVo individualUserVo = new ResultClassBean.Result.Records.IndividualUserVo();
                        individualUserVo.setName(orderResult.getIndividualUserVo().getName());
                        individualUserVo.setIndividualName(orderResult.getIndividualUserVo().getIndividualName());
                        individualUserVo.setAvatar(orderResult.getIndividualUserVo().getAvatar());
                        individualUserVo.setContactPhone(orderResult.getIndividualUserVo().getContactPhone());
                        orderRecord.setIndividualUserVo(individualUserVo);
                    } catch (Exception e) {

                    }
                    ResultClassBean.Result.Records.OwnerUserVo ownerUserVo = new ResultClassBean.Result.Records.OwnerUserVo();
                    ownerUserVo.setName(orderResult.getOwnerUserVo().getName());
                    ownerUserVo.setAffiliatedCompanyName(orderResult.getOwnerUserVo().getAffiliatedCompanyName());
                    ownerUserVo.setAvatar(orderResult.getOwnerUserVo().getAvatar());
                    orderRecord.setOwnerUserVo(ownerUserVo);
                }

            } catch (Exception e) {

            }
            Intent intent;
            // Type "order" sends the fresh detail to DaiJieDan1Activity. Any other type sends the
            // merged record to DaiJieDanActivity in details mode. type must be non-null here
            // because it comes straight from the intent extra.
            if (type.equals("order")) {
                intent = new Intent(this, DaiJieDan1Activity.class);
                intent.putExtra("data", orderResult);
            } else {
                intent = new Intent(this, DaiJieDanActivity.class);
                intent.putExtra("data", orderRecord);
                intent.putExtra("type", "details");
                intent.putExtra("ym", "详细信息");
            }
            startActivity(intent);
            return;
        }
        if (view == ddxq_btn1_commit) {
            // State 1 shows the reason picker built in initView, and every other state shows a
            // free-text refusal dialog. Both paths end in changeOrderState(-1, ...).
            if (orderState == 1) {
                dbt_cancel.show();
            } else {
                new InputDialog.Builder(this)
                        .setTitle("拒绝驳回")
                        .setHint("请输入拒绝原因")
                        .setConfirm("拒绝")
                        .setCancel("再看看")
                        .setCancelable(true)
                        .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                        .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.otherred))
                        .setListener((dialog, content) -> changeOrderState(-1, "订单取消成功", content))
                        .show();
            }
            return;
        }
        if (view == ddxq_btn2_commit) {
            // A tap in state -1 is ignored. Every other state requests a location fix first, and
            // its result lands in lat, lng and address asynchronously.
            if (orderState == -1) return;
            startLocation();
            // Re-upload mode is detected by exact label text and checked before orderState, so any
            // change to that label changes which screen opens.
            if (ddxq_btn2_commit.getText().toString().equals("重新上传装货单据")) {
                Intent intent = new Intent(this, LoadingActivity.class);
                intent.putExtra("type", "update");
                intent.putExtra("data", orderRecord);
                startActivity(intent);
                return;
            }
            // State 1 opens the loading upload screen and state 2 the unloading one, each with the
            // merged record.
            if (orderState == 1) {
                Intent intent = new Intent(this, LoadingActivity.class);
                intent.putExtra("data", orderRecord);
                startActivity(intent);
                return;
            }
            if (orderState == 2) {
                if (ddxq_btn2_commit.getText().toString().equals("重新上传卸货单据")) {
                    Intent intent = new Intent(this, UnLoadActivity.class);
                    intent.putExtra("type", "update");
                    intent.putExtra("data", orderRecord);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(this, UnLoadActivity.class);
                intent.putExtra("data", orderRecord);
                startActivity(intent);
                return;
            }
            // State 3 asks for confirmation. Confirming posts state 5, which also triggers jiesuan
            // through changeOrderState.
            if (orderState == 3) {
                new MessageDialog.Builder(this)
                        .setTitle("确认运单")
                        .setMessage("请确认运单(实结金额)是否正确")
                        .setConfirm("确认")
                        .setCancel("再看看")
                        .setCancelable(false)
                        .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                        .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                        .setListener(dialog -> {
                            changeOrderState(5, "已完成", "");
                        })
                        .show();
                return;
            }
            // States above 4 open the rating screen. Its result callback does nothing, so this
            // screen updates only through the refresh on resume. State 4 falls through with
            // nothing but the location request.
            if (orderState > 4) {
                Intent intent = new Intent(this, FaBiaoPingJiaActivity.class);
                intent.putExtra("data", orderRecord);
                startActivityForResult(intent, (resultCode, data) -> {

                });
            }
        }
        if (view == ddxq_nav) {
            // currentTv records which view asked for the location fix; locationListener uploads
            // the position only when it equals ddxq_btn2_commit.
            currentTv = ddxq_nav;
            try {
                startLocation();
                // The bottom menu is built once around dialogView from initView and reused
                // afterwards. Its buttons tv1 to tv3 are handled further down, and tv4 by its own
                // listener.
                if (menuDialog == null) {
                    menuDialog = new MenuDialog.Builder(this)
                            .setContentView(dialogView)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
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

        if (view == tv1) {
            menuDialog.dismiss();
            boolean isAvilible = isAvilible(this, GAODE_PACKGENAME);
            if (!isAvilible) {
                toast("您尚未安装高德地图");
                Uri uri = Uri.parse("market://details?id=" + GAODE_PACKGENAME);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                return;
            }
            // Only states 1 and 2 navigate: state 1 to the begin coordinates, state 2 to the end
            // coordinates. In other states the menu closes and nothing else happens; tv2 and tv3
            // follow the same split.
            if (orderState == 1) {
                try {
                    Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" + getResources().getString(R.string.app_name) + "&poiname=装货地&lat=" + orderRecord.getBeginLat() + "&lon=" + orderRecord.getBeginLng() + "&dev=0");
                    startActivity(intent);
                    return;

                } catch (Exception e) {
                    Log.d("--------------", "启动导航出现错误:" + e.getMessage());
                    e.printStackTrace();
                }
            } else if (orderState == 2) {
                try {
                    Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" + getResources().getString(R.string.app_name) + "&poiname=目的地&lat=" + orderRecord.getEndLat() + "&lon=" + orderRecord.getEndLng() + "&dev=0");
                    startActivity(intent);
                    return;

                } catch (Exception e) {
                    Log.d("--------------", "启动导航出现错误:" + e.getMessage());
                    e.printStackTrace();
                }
            }


        }

        if (view == tv2) {
            menuDialog.dismiss();
            GpsUtils.gcj02_To_Bd09(orderRecord.getEndLat(), orderRecord.getEndLng());
            boolean isAvilible = isAvilible(this, BAIDU_PACKGENAME);
            if (!isAvilible) {
                toast("您尚未安装百度地图");
                Uri uri = Uri.parse("market://details?id=" + BAIDU_PACKGENAME);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                return;
            }
            // State 1 converts only the start point and state 2 only the end point. The Baidu link
            // opens a geocoder view at the converted point, not a route.
            if (orderState == 1) {
                try {
                    LatLng sourceLatLng = new LatLng(orderRecord.getBeginLat(), orderRecord.getBeginLng());
                    LatLng destinationLatLng = new LatLng(orderRecord.getEndLat(), orderRecord.getEndLng());
                    double[] d = gcj02ToBd09(sourceLatLng.latitude, sourceLatLng.longitude);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/geocoder?location=" + d[0] + "," + d[1]));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (orderState == 2) {
                double[] d = gcj02ToBd09(orderRecord.getEndLat(), orderRecord.getEndLng());
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/geocoder?location=" + d[0] + "," + d[1]));
                startActivity(intent);
            }
        }
        if (view == tv3) {
            menuDialog.dismiss();
            boolean isAvilible = isAvilible(this, TENCENT_PACKGENAME);
            if (isAvilible) {
                if (orderState == 1) {
                    try {
                        // The Tencent link routes from the current fix to the target. The fix
                        // started by the nav tap arrives asynchronously and lat and lng stay 0.0
                        // until then, so an early tap sends 0.0,0.0 as the origin.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=" + lat + "," + lng + "&to=装货地&tocoord=" + orderRecord.getBeginLat() + "," + orderRecord.getBeginLng() + "&policy=0&referer=appName"));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (orderState == 2) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=" + lat + "," + lng + "&to=目的地&tocoord=" + orderRecord.getEndLat() + "," + orderRecord.getEndLng() + "&policy=0&referer=appName"));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            } else {
                toast("您尚未安装腾讯地图");
                Uri uri = Uri.parse("market://details?id=" + TENCENT_PACKGENAME);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                return;
            }

        }
    }

    /**
     * Entry mode read from the intent extra "type". "order" and "order1" mean only an id was
     * passed and the detail must be fetched. A missing extra leaves it null, which makes later
     * equals calls throw.
     */
    private String type = "";
    /**
     * Id text used only by initData's first fetch; refreshData resolves its own orderIdValue.
     */
    private String orderId = "";
    /**
     * State last chosen by setData: from orderResult after a refresh, from orderRecord otherwise.
     * It is 0 before setData runs, and -1 is the value changeOrderState posts when cancelling or
     * refusing.
     */
    private int orderState;
    private LinearLayout ddxq_state_wenzi_layer, ddxq_state_dian_layer;
    private AppCompatTextView ddxqDzhTxt, ddxqYszTxt, ddxqDqrTxt, ddxqYqsTxt, ddxqDshTxt;
    private AppCompatTextView ddxqDzhDian, ddxqYszDian, ddxqDqrDian, ddxqYqsDian, ddxqDshDian;
    private AppCompatTextView ddxqStateLine1, ddxqStateLine2, ddxqStateLine3, ddxqStateLine4;
    private AppCompatTextView ddxqDdbh;// 订单编号
    private AppCompatTextView ddxqZhd, ddxqZhsj, ddxq_zzds;// 装货点
    private AppCompatTextView ddxqXhd, ddxqXhsj, ddxq_qsds;// 卸货点
    private AppCompatTextView ddxqDanjia;// 单价
    private AppCompatTextView ddxqWeight, ddxqChexing;// 承运人
    private AppCompatTextView ddxqGoods;// 货物
    private AppCompatTextView ddxqHwxq;
    private AppCompatTextView ddxq_yjyf;// 预计运费
    private AppCompatTextView ddxq_hsfy;// 货损赔付
    private AppCompatTextView ddxq_sjyf;// 实结运费
    private AppCompatTextView ddxq_sjje;// 实结金额
    private AppCompatTextView ddxq_qita;
    private AppCompatTextView ddxqTihuodanHuidan;
    private CardView ddxq_xieyi_layer;
    private AppCompatTextView ddxq_xieyi;
    private AppCompatTextView ddxq_btn1_commit, ddxq_btn2_commit;
    private AppCompatTextView tv_ddxq_yjyf;
    private LinearLayout ll_ddxq_price;
    private AppCompatTextView ddxq_nav;
    private LinearLayout ll_bottom;
    /**
     * Created on the first nav tap and reused afterwards. tv1 to tv4 call dismiss on it, and those
     * buttons are reachable only while it exists.
     */
    BaseDialog menuDialog;
    View dialogView;
    private AppCompatTextView tv1, tv2, tv3, tv4;
    /**
     * Reason picker for state 1. Its item click posts state -1 with the chosen description.
     */
    BDTools dbt_cancel;
    /**
     * Starts false and onResume sets it false again, so every resume, the first included, calls
     * refreshData, and setData takes its orderResult branches.
     */
    private boolean isFirstResume;
    /**
     * Copied from AppApplication.info at the top of setData. The values 1, 3 and 4 change which
     * buttons and prices appear.
     */
    private int userType;
    /**
     * List-style record received in the intent extra "data". setData fills or overwrites it from
     * orderResult, and it is the record that child screens receive.
     */
    ResultClassBean.Result.Records orderRecord;
    /**
     * Latest detail from GetJSZXDDApi; null until the first successful fetch.
     */
    ResultRecord.Result orderResult;
    /**
     * Result handler for HuoYunDanjuActivity. On code 6 the returned record's picture ids and
     * weights are copied into orderRecord, and any other code is ignored. A code 6 without data
     * would throw on getSerializableExtra.
     */
    private BaseActivity.OnActivityCallback activityResultCallback = (resultCode, data) -> {
        if (resultCode == 6) {
            ResultClassBean.Result.Records records = (ResultClassBean.Result.Records) data.getSerializableExtra("data");
            orderRecord.setDeliveryOrderPicId(records.getDeliveryOrderPicId());
            orderRecord.setReceiptOrderPicId(records.getReceiptOrderPicId());
            orderRecord.setTransGoodWeight(records.getTransGoodWeight());
            orderRecord.setRealGoodWeight(records.getRealGoodWeight());
        }
    };
    /**
     * Set true once a refreshData response has arrived. From then on setData reads the state,
     * contract id, names and the user blocks used by onClick from orderResult.
     */
    private boolean refresh = false;
    private TitleBar tb_ddxq_title;
    private LinearLayout ll_img;
    private AppCompatImageView img;
    private AppCompatTextView tv_ddxq_yftz;
    private AppCompatTextView tv_ddxq_oilcostCargo;
    private AppCompatTextView tv_ddxq_etcCargo, tv_ddxq_hsfy, tv_ddxq_sjyf, tv_ddxq_sjje;
    /**
     * Last adjustment remark from either settlement response, with null replaced by "无".
     */
    private String adjustmentremarks;

    @Override
    protected int getLayoutId() {
        return R.layout.dingdanxiangqing_siji_activity;
    }

    public static final String GAODE_PACKGENAME = "com.autonavi.minimap";
    public static final String BAIDU_PACKGENAME = "com.baidu.BaiduMap";
    public static final String TENCENT_PACKGENAME = "com.tencent.map";

    /**
     * Reloading on every resume means changes made on the upload, rating or document screens
     * appear when this screen returns to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstResume) {
            refreshData();
        }
        isFirstResume = false;
    }

    /**
     * Binds the views, prepares the cancel-reason picker with two fixed reasons, and inflates the
     * four-button map menu once. All tap targets except tv4 are routed to onClick. tv4 only
     * dismisses the menu, and the title bar's left view finishes the activity.
     */
    @Override
    protected void initView() {
        tv_ddxq_yftz = findViewById(R.id.tv_ddxq_yftz);
        img = findViewById(R.id.img);
        ll_img = findViewById(R.id.ll_img);
        tv_ddxq_oilcostCargo = findViewById(R.id.tv_ddxq_oilcostCargo);
        tv_ddxq_etcCargo = findViewById(R.id.tv_ddxq_etcCargo);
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
        ddxqDshDian = findViewById(R.id.ddxq_dsh_dian);
        ddxqDshTxt = findViewById(R.id.ddxq_dsh_txt);
        ddxqStateLine4 = findViewById(R.id.ddxq_state_line4);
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
        ddxq_yjyf = findViewById(R.id.ddxq_yjyf);
        ddxq_hsfy = findViewById(R.id.ddxq_hsfy);
        ddxq_sjyf = findViewById(R.id.ddxq_sjyf);
        ddxq_qita = findViewById(R.id.ddxq_qita);
        ddxq_sjje = findViewById(R.id.ddxq_sjje);
        ddxqTihuodanHuidan = findViewById(R.id.ddxq_tihuodan_huidan);
        ddxq_xieyi_layer = findViewById(R.id.ddxq_xieyi_layer);
        ddxq_xieyi = findViewById(R.id.ddxq_xieyi);
        ddxq_btn1_commit = findViewById(R.id.ddxq_btn1_commit);
        ddxq_btn2_commit = findViewById(R.id.ddxq_btn2_commit);
        tv_ddxq_yjyf = findViewById(R.id.tv_ddxq_yjyf);
        tv_ddxq_hsfy = findViewById(R.id.tv_ddxq_hsfy);
        tv_ddxq_sjyf = findViewById(R.id.tv_ddxq_sjyf);
        tv_ddxq_sjje = findViewById(R.id.tv_ddxq_sjje);
        ll_ddxq_price = findViewById(R.id.ll_ddxq_price);
        ddxq_nav = findViewById(R.id.ddxq_nav);
        ll_bottom = findViewById(R.id.ll_bottom);
        // BDTools is given this activity, a null argument, 0 and the picker title. getSelectValue
        // later returns one of the two Result entries added below.
        dbt_cancel = new BDTools(this, null, 0, "请选择您要取消的原因");
        List<ResultListBean.Result> list = new ArrayList<>();
        ResultListBean.Result res1 = new ResultListBean.Result();
        res1.setDescription("双方已协商一致");
        list.add(res1);
        ResultListBean.Result res2 = new ResultListBean.Result();
        res2.setDescription("其他");
        list.add(res2);
        dbt_cancel.setDdlData(list);
        dbt_cancel.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onItemClick() {
                changeOrderState(-1, "订单取消成功", dbt_cancel.getSelectValue().getDescription());
            }

            @Override
            public void onOKClick(String key, String value) {

            }
        });
        // dialogView is inflated with a null parent so it can be handed to MenuDialog later. tv1
        // to tv3 are labelled for the three map apps, and tv4 cancels.
        dialogView = getLayoutInflater().inflate(R.layout.dialog_si_ge_btn, null);
        tv1 = dialogView.findViewById(R.id.btn1);
        tv1.setText("高德地图");
        tv2 = dialogView.findViewById(R.id.btn2);
        tv2.setText("百度地图");
        tv3 = dialogView.findViewById(R.id.btn3);
        tv3.setText("腾讯地图");
        tv4 = dialogView.findViewById(R.id.btn4);
        tv4.setText("取消");
        tv4.setOnClickListener(view -> menuDialog.dismiss());
        setOnClickListener(ll_img, ddxq_nav, ddxqHwxq, ddxqTihuodanHuidan, ddxq_xieyi, ddxq_btn1_commit, ddxq_btn2_commit, tv1, tv2, tv3);
        getTitleBar().getLeftView().setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Merges orderResult into orderRecord, then styles the whole screen from orderState. The steps
     * run in order: a full copy when opened by id or after a refresh, per-field copies that each
     * fail alone, the title badge from abnormalState, then state rules applied cumulatively from
     * low to high so later rules override earlier ones. Exceptions are logged and stop the
     * remaining styling. The final button hiding after the try still runs, except when state 3
     * returns early.
     */
    private void setData() {
        try {
            userType = AppApplication.info.getUserType();
            // userType 4 relabels the documents entry as "查看".
            if(userType==4){
                ddxqTihuodanHuidan.setText("查看");
            }
            // The full copy runs when the screen was opened by id (type order or order1) or after
            // any refresh, and a missing orderRecord is created first. A null orderResult throws
            // to the outer catch and skips all styling.
            if (type.equals("order") || type.equals("order1") || refresh) {
                if (orderRecord == null)
                    orderRecord = new ResultClassBean.Result.Records();
                orderRecord.setAbnormalState(orderResult.getAbnormalState());
                orderRecord.setOrderState(orderResult.getOrderState());
                orderRecord.setOrderNo(orderResult.getOrderNo());
                orderRecord.setBeginCityName(orderResult.getBeginCityName());
                orderRecord.setEstimateLoadingTime(orderResult.getEstimateLoadingTime());
                orderRecord.setTransGoodWeight(orderResult.getTransGoodWeight());
                orderRecord.setRealGoodWeight(orderResult.getRealGoodWeight());
                orderRecord.setEndCityName(orderResult.getEndCityName());
                orderRecord.setEstimateDischargeTime(orderResult.getEstimateDischargeTime());
                orderRecord.setDriverUnitPrice(orderResult.getDriverUnitPrice());
                orderRecord.setActualbeginLat(orderResult.getActualbeginLat());
                orderRecord.setActualbeginLng(orderResult.getActualbeginLng());
                orderRecord.setBeginProvinceName(orderResult.getBeginProvinceName());
                orderRecord.setEndProvinceName(orderResult.getEndProvinceName());
                orderRecord.setVehicleNum(orderResult.getVehicleNum());
                // Goods weight from the detail is taken only when the record has none (0).
                if (orderRecord.getGoodWeight() == 0)
                    orderRecord.setGoodWeight(orderResult.getGoodWeight());
                orderRecord.setIsInsure(orderResult.getIsInsure());
                orderRecord.setGoodSubType(orderResult.getGoodSubType());
                orderRecord.setDeliveryOrderPicId(orderResult.getDeliveryOrderPicId());
                orderRecord.setReceiptOrderPicId(orderResult.getReceiptOrderPicId());
                orderRecord.setPayType(orderResult.getPayType());
                orderRecord.setBagType(orderResult.getBagType());
                orderRecord.setUseVehicleType(orderResult.getUseVehicleType());
                orderRecord.setInvoicing(orderResult.getInvoicing());
                ResultClassBean.Result.Records.AppointDriverInfoVo appointDriverInfoVo = new ResultClassBean.Result.Records.AppointDriverInfoVo();
                // Driver, platform and vehicle blocks are copied without their own try, so a null
                // block in the detail aborts the rest of setData through the outer catch.
                appointDriverInfoVo.setDriverCode(orderResult.getDriverInfoVo().getDriverCode());
                appointDriverInfoVo.setVehicleLength(orderResult.getDriverInfoVo().getVehicleLength());
                appointDriverInfoVo.setNickName(orderResult.getDriverInfoVo().getNickName());
                appointDriverInfoVo.setVehicleType(orderResult.getDriverInfoVo().getVehicleType());
                appointDriverInfoVo.setUserId(orderResult.getDriverInfoVo().getUserId());
                appointDriverInfoVo.setMobile(orderResult.getDriverInfoVo().getMobile());
                orderRecord.setDriverInfoVo(appointDriverInfoVo);
                ResultClassBean.Result.Records.PlatformInfoVo platformInfoVo = new ResultClassBean.Result.Records.PlatformInfoVo();
                platformInfoVo.setAvatar(orderResult.getPlatformInfoVo().getAvatar());
                platformInfoVo.setCompanyName(orderResult.getPlatformInfoVo().getCompanyName());
                platformInfoVo.setCompanyPhone(orderResult.getPlatformInfoVo().getCompanyPhone());
                platformInfoVo.setAbbreviation(orderResult.getPlatformInfoVo().getAbbreviation());
                orderRecord.setPlatformInfoVo(platformInfoVo);
                orderRecord.setBeginAreaName(orderResult.getBeginAreaName());
                orderRecord.setBeginAddress(orderResult.getBeginAddress());
                orderRecord.setEndAreaName(orderResult.getEndAreaName());
                orderRecord.setEndAddress(orderResult.getEndAddress());
                orderRecord.setDriverUnitPrice(orderResult.getDriverUnitPrice());
                orderRecord.setPrescription(orderResult.getPrescription());
                orderRecord.setPretendEnclosure(orderResult.getPretendEnclosure());
                orderRecord.setLoadingTime(orderResult.getLoadingTime());
                orderRecord.setDischargeEnclosure(orderResult.getDischargeEnclosure());
                orderRecord.setGoodsUnitPrice(orderResult.getGoodsUnitPrice());
                orderRecord.setCargoDamage(orderResult.getCargoDamage());
                orderRecord.setContent(orderResult.getContent());
                orderRecord.setExtracContactName(orderResult.getExtracContacttName());
                orderRecord.setExtractPhone(orderResult.getExtractPhone());
                orderRecord.setTakeContactName(orderResult.getTakeContactName());
                orderRecord.setTakePhone(orderResult.getTakePhone());
                orderRecord.setOrderStateDesc(orderResult.getOrderStateDesc());
                // Individual and owner blocks are optional: a null one is skipped by its empty
                // catch, and the copy continues.
                try {
                    ResultClassBean.Result.Records.IndividualUserVo individualUserVo = new ResultClassBean.Result.Records.IndividualUserVo();
                    individualUserVo.setName(orderResult.getIndividualUserVo().getName());
                    individualUserVo.setIndividualName(orderResult.getIndividualUserVo().getIndividualName());
                    individualUserVo.setAvatar(orderResult.getIndividualUserVo().getAvatar());
                    orderRecord.setIndividualUserVo(individualUserVo);
                } catch (Exception e) {

                }
                try {
                    ResultClassBean.Result.Records.OwnerUserVo ownerUserVo = new ResultClassBean.Result.Records.OwnerUserVo();
                    ownerUserVo.setName(orderResult.getOwnerUserVo().getName());
                    ownerUserVo.setAffiliatedCompanyName(orderResult.getOwnerUserVo().getAffiliatedCompanyName());
                    ownerUserVo.setAvatar(orderResult.getOwnerUserVo().getAvatar());
                    orderRecord.setOwnerUserVo(ownerUserVo);
                } catch (Exception e) {

                }
                ResultClassBean.Result.Records.VehicleInfoVo vehicleInfoVo = new ResultClassBean.Result.Records.VehicleInfoVo();
                vehicleInfoVo.setVehicleLength(orderResult.getVehicleInfoVo().getVehicleLength());
                vehicleInfoVo.setVehicleType(orderResult.getVehicleInfoVo().getVehicleType());
                vehicleInfoVo.setVehicleNum(orderResult.getVehicleInfoVo().getVehicleNum());
                orderRecord.setVehicleInfoVo(vehicleInfoVo);
                // The contract id arrives as text. A non-numeric or null value leaves the record's
                // previous id, and onClick treats 0 as absent.
                try {
                    orderRecord.setDeliveryOrderContractId(Integer.parseInt(orderResult.getDeliveryOrderContractId()));
                } catch (Exception e) {

                }
                orderRecord.setAbnormalState(orderResult.getAbnormalState());
                orderRecord.setApprovedLoad(orderResult.getApprovedLoad());
                orderRecord.setBagType(orderResult.getBagType());
                orderRecord.setBusiness(orderResult.getBusiness());
                orderRecord.setCargoDamage(orderResult.getCargoDamage());
                orderRecord.setCreateTime(orderResult.getCreateTime());
                orderRecord.setDeliveryOrderPicId(orderResult.getDeliveryOrderPicId());
                orderRecord.setDriverPayType(orderResult.getDriverPayType());
                orderRecord.setDriverTotalPrice(orderResult.getDriverTotalPrice() + "");
                orderRecord.setEndDate(orderResult.getEndDate());
                orderRecord.setEstimateDischargeTime(orderResult.getEstimateDischargeTime());
                orderRecord.setEstimateLoadingTime(orderResult.getEstimateLoadingTime());
                orderRecord.setGoodType(orderResult.getGoodType());
                orderRecord.setGoodsUnitPrice(orderResult.getGoodsUnitPrice());
                orderRecord.setInvoicing(orderResult.getInvoicing());
                orderRecord.setIsInsure(orderResult.getIsInsure());
                orderRecord.setOrderState(orderResult.getOrderState());
                orderRecord.setPiece(orderResult.getPiece());
                orderRecord.setPricingType(orderResult.getPricingType());
                orderRecord.setPricingMethod(orderResult.getPricingMethod());
                orderRecord.setRealGoodWeight(orderResult.getRealGoodWeight());
                orderRecord.setRealOrderAmt(orderResult.getRealOrderAmt());
                orderRecord.setStartDate(orderResult.getStartDate());
                orderRecord.setTransGoodWeight(orderResult.getTransGoodWeight());
                orderRecord.setUseVehicleType(orderResult.getUseVehicleType());
                orderRecord.setVolume(orderResult.getVolume());
                // Both picture ids are parsed in one try, so a bad car picture id also skips the
                // goods picture id.
                try {
                    orderRecord.setManCarOrderPicId(Integer.parseInt(orderResult.getManCarOrderPicId()));
                    orderRecord.setManGoodsOrderPicId(Integer.parseInt(orderResult.getManGoodsOrderPicId()));
                } catch (Exception e) {

                }
                orderRecord.setId(orderResult.getId());
                orderRecord.setInvoicing(orderResult.getInvoicing());
            }

            // These per-field copies run in every entry mode. When orderResult is still null, each
            // throws into its empty catch and orderRecord keeps its own values.
            try {
                orderRecord.setOrderState(orderResult.getOrderState());
                orderRecord.setActualbeginLat(orderResult.getActualbeginLat());
                orderRecord.setActualbeginLng(orderResult.getActualbeginLng());
            } catch (Exception e) {

            }
            try {
                orderRecord.setDeliveryOrderPicId(orderResult.getDeliveryOrderPicId());
                orderRecord.setManGoodsOrderPicId(Integer.parseInt(orderResult.getManGoodsOrderPicId()));
            } catch (Exception e) {

            }
            try {
                orderRecord.setManCarOrderPicId(Integer.parseInt(orderResult.getManCarOrderPicId()));
                orderRecord.setReceiptOrderPicId(orderResult.getReceiptOrderPicId());
            } catch (Exception e) {

            }
            try {
                ResultClassBean.Result.Records.IndividualUserVo individualUserVo = new ResultClassBean.Result.Records.IndividualUserVo();
                individualUserVo.setName(orderResult.getIndividualUserVo().getName());
                individualUserVo.setIndividualName(orderResult.getIndividualUserVo().getIndividualName());
                individualUserVo.setAvatar(orderResult.getIndividualUserVo().getAvatar());
                individualUserVo.setContactPhone(orderResult.getIndividualUserVo().getContactPhone());
                orderRecord.setIndividualUserVo(individualUserVo);
            } catch (Exception e) {

            }
            try {
                ResultClassBean.Result.Records.OwnerUserVo ownerUserVo = new ResultClassBean.Result.Records.OwnerUserVo();
                ownerUserVo.setName(orderResult.getOwnerUserVo().getName());
                ownerUserVo.setAffiliatedCompanyName(orderResult.getOwnerUserVo().getAffiliatedCompanyName());
                ownerUserVo.setAvatar(orderResult.getOwnerUserVo().getAvatar());
                ownerUserVo.setContactPhone(orderResult.getOwnerUserVo().getContactPhone());
                orderRecord.setOwnerUserVo(ownerUserVo);
            } catch (Exception e) {

            }
            try {
                orderRecord.setLoadingExamineState(orderResult.getLoadingExamineState());
                orderRecord.setDischargeExamineState(orderResult.getDischargeExamineState());
            } catch (Exception e) {

            }
            // abnormalState 1, 2 and 3 each set the title's right text and colour; any other value
            // leaves the title unchanged.
            try {
                int abnormalState = orderRecord.getAbnormalState();
                if (abnormalState == 1) {
                    tb_ddxq_title.setRightColor(getResources().getColor(R.color.green));
                    tb_ddxq_title.setRightTitle("正常");

                } else if (abnormalState == 2) {
                    tb_ddxq_title.setRightTitle("异常");
                    tb_ddxq_title.setRightColor(getResources().getColor(R.color.red));
                } else if (abnormalState == 3) {
                    tb_ddxq_title.setRightColor(getResources().getColor(R.color.gray));
                    tb_ddxq_title.setRightTitle("异常处理结束");
                }

                // After a refresh the state comes from the detail, otherwise from the record
                // passed in. The contract id is reparsed from the detail in the same try.
                if (refresh)
                    try {
                        orderState = orderResult.getOrderState();
                        orderRecord.setDeliveryOrderContractId(Integer.parseInt(orderResult.getDeliveryOrderContractId()));
                    } catch (Exception e) {

                    }
                else orderState = orderRecord.getOrderState();
                try {
                    if (refresh) {
                        orderRecord.setTakeName(orderResult.getTakeName());
                        orderRecord.setExtractName(orderResult.getExtractName());
                    }
                } catch (Exception e) {

                }
                // In state -1 the second button becomes a disabled label holding the state
                // description, and the progress rows, price card and nav entry are hidden.
                if (orderState == -1) {
                    ddxq_btn2_commit.setVisibility(View.VISIBLE);
                    ddxq_btn2_commit.setText("已取消(" + orderRecord.getOrderStateDesc() + ")");
                    if (refresh)
                        ddxq_btn2_commit.setText("已取消(" + orderResult.getOrderStateDesc() + ")");
                    ddxq_btn2_commit.setEnabled(false);
                    ddxq_btn2_commit.setClickable(false);
                    ddxq_state_wenzi_layer.setVisibility(View.GONE);
                    ddxq_state_dian_layer.setVisibility(View.GONE);
                    ll_ddxq_price.setVisibility(View.GONE);
                    ddxq_nav.setVisibility(View.GONE);

                }
                ddxqDdbh.setText(orderRecord.getOrderNo());
                // Reads orderResult directly, so rendering from here on needs a loaded detail.
                // With orderResult null the exception is caught below and the remaining state
                // styling is skipped.
                ddxqZhd.setText(orderRecord.getBeginCityName() + " " + orderResult.getBeginAreaName());
                ddxqZhsj.setText(orderRecord.getEstimateLoadingTime() != null ? (orderRecord.getEstimateLoadingTime() + " 前") : "**•**•** **:**:**");
                ddxqXhd.setText(orderRecord.getEndCityName() + " " + orderResult.getEndAreaName());
                ddxqXhsj.setText(orderRecord.getEstimateDischargeTime() != null ? (orderRecord.getEstimateDischargeTime() + " 前") : "**•**•** **:**:**");
                // The unit price goes through a BigDecimal built from its decimal string, with
                // trailing zeros stripped: 120.5 prints as "120.5" and 120.0 as "120".
                ddxqDanjia.setText(new BigDecimal(String.valueOf(orderRecord.getDriverUnitPrice())).stripTrailingZeros().toPlainString() + "元/吨");//司机单价
                ddxqWeight.setText(orderRecord.getDriverInfoVo().getNickName());
                ddxqChexing.setText(orderRecord.getVehicleNum());
                // When the assigned driver is not the signed-in user, the second button is hidden
                // in state 2.
                if (orderRecord.getDriverInfoVo().getUserId() != AppApplication.info.getId()) {
                    if (orderState == 2) ddxq_btn2_commit.setVisibility(View.GONE);
                }
                ddxqGoods.setText(orderRecord.getGoodSubType());

                // State 1 sets the load-upload and cancel buttons and hides the price card.
                // userType 4 loses the upload button and userType 1 the cancel button.
                if (orderState == 1) {
                    ddxq_btn2_commit.setText("上传装货磅单");
                    ddxq_btn1_commit.setVisibility(View.VISIBLE);
                    ddxq_btn1_commit.setText("取消订单");
                    ll_ddxq_price.setVisibility(View.GONE);
                    if (AppApplication.info.getUserType() == 4) ddxq_btn2_commit.setVisibility(View.GONE);
                    if (AppApplication.info.getUserType() == 1) {
                        ddxq_btn1_commit.setVisibility(View.GONE);
                        if (orderState > 1) {
                            ll_bottom.setVisibility(View.GONE);
                        }
                    }

                }
                // States above 1 add the loading line. The weight appears only in states 3 and 5:
                // with transGoodWeight 30.0 and no start date, the text is "装载：30 吨 " followed by
                // the star placeholder. States 2 and 4 show just "装载：" and the date, and a zero
                // weight always shows the fixed zero text.
                if (orderState > 1) {
                    // With isFirstResume false this reads the fresh detail; the else branch uses
                    // the record passed in.
                    if (!isFirstResume) {
                        String desc = orderState == 3 || orderState == 5 ? (new BigDecimal(String.valueOf(orderResult.getTransGoodWeight())).stripTrailingZeros().toPlainString() + " 吨 ") : "";
                        ddxq_zzds.setText(orderResult.getTransGoodWeight() != 0 ? ("装载：" + desc + (orderResult.getStartDate() != null ? orderResult.getStartDate() : "**•**•** **:**:**")) : "装载：0吨 **•**•** **:**:**");
                    } else {
                        String desc = orderState == 3 || orderState == 5 ? (new BigDecimal(String.valueOf(orderRecord.getTransGoodWeight())).stripTrailingZeros().toPlainString() + " 吨 ") : "";
                        ddxq_zzds.setText(orderRecord.getTransGoodWeight() != 0 ? ("装载：" + desc + (orderRecord.getStartDate() != null ? orderRecord.getStartDate() : "**•**•** **:**:**")) : "装载：0吨 **•**•** **:**:**");

                    }

                    ddxq_btn1_commit.setVisibility(View.GONE);
                    ddxq_btn2_commit.setText("上传卸货榜单");
                    ddxqYszTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxqYszDian.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxqStateLine1.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxq_xieyi_layer.setVisibility(View.VISIBLE);
                }
                // From state 3 on, userType 1 sees neither the bottom bar nor the price card.
                if (orderState > 2 && AppApplication.info.getUserType() == 1) {
                    ll_bottom.setVisibility(View.GONE);
                    ll_ddxq_price.setVisibility(View.GONE);
                }
                // States above 3 add the signing line and turn the second button into a disabled
                // "待审核" label. States above 4 relabel it again below.
                if (orderState > 3) {
                    if (!isFirstResume) {
                        String desc = orderState == 3 || orderState == 5 ? (new BigDecimal(String.valueOf(orderResult.getRealGoodWeight())).stripTrailingZeros().toPlainString() + " 吨 ") : "";
                        ddxq_qsds.setText(orderResult.getRealGoodWeight() != 0 ? ("签收：" + desc + (orderResult.getEndDate() != null ? orderResult.getEndDate() : "**•**•** **:**:**")) : "签收：0吨 **•**•** **:**:**");
                    } else {
                        String desc = orderState == 3 || orderState == 5 ? (new BigDecimal(String.valueOf(orderRecord.getRealGoodWeight())).stripTrailingZeros().toPlainString() + " 吨 ") : "";
                        ddxq_qsds.setText(orderRecord.getRealGoodWeight() != 0 ? ("签收：" + desc + (orderRecord.getEndDate() != null ? orderRecord.getEndDate() : "**•**•** **:**:**")) : "签收：0吨 **•**•** **:**:**");

                    }
                    ddxq_btn2_commit.setText("待审核");
                    ddxq_btn2_commit.setEnabled(false);
                    ddxq_btn2_commit.setClickable(false);
                    ddxqDshTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxqDshDian.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxqStateLine2.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxq_nav.setVisibility(View.GONE);
                }
                // State 3 highlights the next step, shows the price card, loads amounts through
                // jiesuanInfo1, then hides both buttons unless userType is 3, which gets confirm
                // and refuse. The return ends setData here, so the picture URLs, the driver-id and
                // userType visibility rules and the final hiding below do not run for state 3.
                if (orderState == 3) {
                    ddxqDshTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxqDshDian.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxqStateLine2.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxqDqrTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxqDqrDian.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxqStateLine3.setTextColor(getResources().getColor(R.color.common_accent_color));
                    ddxq_nav.setVisibility(View.GONE);
                    ll_ddxq_price.setVisibility(View.VISIBLE);
                    jiesuanInfo1();
                    if (!isFirstResume) {
                        String deStr = orderState == 3 || orderState == 5 ? (new BigDecimal(String.valueOf(orderResult.getRealGoodWeight())).stripTrailingZeros().toPlainString() + " 吨 ") : "";
                        ddxq_qsds.setText(orderResult.getRealGoodWeight() != 0 ? ("签收：" + deStr + (orderResult.getEndDate() != null ? orderResult.getEndDate() : "**•**•** **:**:**")) : "签收：0吨 **•**•** **:**:**");
                    } else {
                        String deStr = orderState == 3 || orderState == 5 ? (new BigDecimal(String.valueOf(orderRecord.getRealGoodWeight())).stripTrailingZeros().toPlainString() + " 吨 ") : "";
                        ddxq_qsds.setText(orderRecord.getRealGoodWeight() != 0 ? ("签收：" + deStr + (orderRecord.getEndDate() != null ? orderRecord.getEndDate() : "**•**•** **:**:**")) : "签收：0吨 **•**•** **:**:**");

                    }
                    ddxq_btn2_commit.setVisibility(View.GONE);
                    ddxq_btn1_commit.setVisibility(View.GONE);
                    if (userType == 3) {
                        ddxq_btn2_commit.setVisibility(View.VISIBLE);
                        ddxq_btn2_commit.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.button_round_selector_huoyun));
                        ddxq_btn2_commit.setClickable(true);
                        ddxq_btn2_commit.setEnabled(true);
                        ddxq_btn2_commit.setText("确认");
                        ddxq_btn1_commit.setVisibility(View.VISIBLE);
                        ddxq_btn1_commit.setText("拒绝");
                        ll_ddxq_price.setVisibility(View.VISIBLE);
                        jiesuanInfo1();
                    }

                    return;
                }
                // States above 4 enable "去评价" and show the price card. Amounts load through
                // jiesuanInfo only for userType 3 or 1.
                if (orderState > 4) {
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
                    if (userType == 3 || userType == 1) {
                        jiesuanInfo();
                    }

                }
                try {
                    // State 4 greys the next step and hides the price card; nothing else set above
                    // is undone.
                    if (orderState == 4) {
                        ddxqDqrTxt.setTextColor(getResources().getColor(R.color.gray));
                        ddxqDqrDian.setTextColor(getResources().getColor(R.color.gray));
                        ddxqStateLine3.setTextColor(getResources().getColor(R.color.gray));
                        ll_ddxq_price.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
                try {
                    // When a weight exists but its date does not, the line is rewritten to show
                    // the weight with the star placeholder in any state reaching this point. This
                    // overrides the state-4 text that left the weight out.
                    if (!isFirstResume) {
                        if (orderResult.getTransGoodWeight() > 0 && orderResult.getStartDate() == null) {
                            ddxq_zzds.setText("装载：" + (new BigDecimal(String.valueOf(orderResult.getTransGoodWeight())).stripTrailingZeros().toPlainString() + " 吨 **•**•** **:**:**"));
                        }
                        if (orderResult.getRealGoodWeight() > 0 && orderResult.getEndDate() == null) {
                            ddxq_qsds.setText("签收：" + (new BigDecimal(String.valueOf(orderResult.getRealGoodWeight())).stripTrailingZeros().toPlainString() + " 吨 **•**•** **:**:**"));
                        }
                    }
                } catch (Exception e) {

                }
                // Each picture URL joins the server host, freight/file/view/, the picture id and
                // the current token, with preview=true.
                deliveryOrderPicId = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + orderRecord.getDeliveryOrderPicId() + "?accessToken=" + AppApplication.token + "&preview=true";
                receiptOrderPicId = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + orderRecord.getReceiptOrderPicId() + "?accessToken=" + AppApplication.token + "&preview=true";
                manCarOrderPicId = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + orderRecord.getManCarOrderPicId() + "?accessToken=" + AppApplication.token + "&preview=true";
                manGoodsOrderPicId = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + orderRecord.getManGoodsOrderPicId() + "?accessToken=" + AppApplication.token + "&preview=true";
                try {
                    // Anyone other than the assigned driver loses the second button here. The
                    // userType rules below can show it again from state 3 on.
                    if (orderRecord.getDriverInfoVo().getUserId() != AppApplication.info.getId())
                        ddxq_btn2_commit.setVisibility(View.GONE);
                } catch (Exception e) {

                }
                // Only states 4 and above reach this block, since state 3 returned earlier.
                // userType 3 always sees the second button, and userType 1 sees it only in state
                // 5.
                if (orderState > 2) {
                    if(userType ==3) {
                        ddxq_btn2_commit.setVisibility(View.VISIBLE);
                    }else if(userType==1) {
                        if(orderState==5)
                            ddxq_btn2_commit.setVisibility(View.VISIBLE);
                        else
                            ddxq_btn2_commit.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // the upload and cancel buttons stay hidden on this screen
        if ("上传装货磅单".equals(ddxq_btn2_commit.getText().toString()) ||
                "上传卸货榜单".equals(ddxq_btn2_commit.getText().toString())) {
            // The match is on exact label text after all rules, so changing the label strings in
            // setData also changes this hiding.
            ddxq_btn2_commit.setVisibility(View.GONE);
        }
        if ("取消订单".equals(ddxq_btn1_commit.getText().toString())) {
            ddxq_btn1_commit.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the one-shot AMap client, then loads by entry mode. For order and order1 the id
     * extra (text for order, int for order1) is fetched from the server; otherwise the serialized
     * "data" record is used directly. setData runs only when a "data" record exists. Without one,
     * the detail stays in orderResult and rendering waits for refreshData, whose 200 reply
     * schedules setData.
     */
    @Override
    protected void initData() {
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
        try {
            type = getIntent().getStringExtra("type");
            if (type.equals("order") || type.equals("order1")) {
                if (type.equals("order")) {
                    orderId = getIntent().getStringExtra("id");
                } else if (type.equals("order1")) {
                    int id = getIntent().getIntExtra("id", 0);
                    orderId = id + "";
                }
                GetRequest getGetJSZXDDApiRequest = EasyHttp.get(this)
                        .api(new GetJSZXDDApi().setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null").setorderId(new Long(orderId)));//获取订单
                getGetJSZXDDApiRequest.request(new HttpCallback<ResultRecord>(this) {
                    @Override
                    public void onSucceed(ResultRecord result) {
                        if (OnTokenInvalid.doIt(DingDanXiangQingSiJiActivity.this, result))
                            return;
                        if (result.getCode() == 200) {
                            orderResult = result.getResult();
                            orderRecord = (ResultClassBean.Result.Records) getSerializable("data");
                            if (orderRecord != null) {
                                setData();
                            }
                        } else {
                            result.getMessage();
                        }
                    }
                });

            } else {
                try {
                    orderRecord = (ResultClassBean.Result.Records) getSerializable("data");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (orderRecord != null)
                    setData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * File-view URLs rebuilt by setData from the record's picture ids.
     */
    private String deliveryOrderPicId, receiptOrderPicId, manCarOrderPicId, manGoodsOrderPicId;
    /**
     * Last fix as AMap reported it; 0.0 until the first successful fix.
     */
    private double lat;
    private double lng;
    private String address;
    private AppCompatTextView currentTv;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Only results with error code 0 are accepted; a failed fix leaves the previous lat, lng and
     * address. The upload runs only when currentTv is ddxq_btn2_commit.
     */
    AMapLocationListener locationListener = aMapLocation -> {
        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                lat = aMapLocation.getLatitude();
                lng = aMapLocation.getLongitude();
                address = aMapLocation.getAddress();
                float distance = AMapUtils.calculateLineDistance(new LatLng(lat, lng), new LatLng(orderRecord.getEndLat(), orderRecord.getEndLng()));
                if (currentTv == ddxq_btn2_commit) {
                    uploadWeizhi();
                }
            }
        }
    };

    /**
     * Requests one high-accuracy fix with a 30 s HTTP timeout and no Wi-Fi scan. Because
     * setOnceLocation is true, each startLocation call yields a single result.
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

    /**
     * A permanently denied location permission only shows a toast. Otherwise the permission is
     * requested or confirmed, and the client starts only when everything asked for is granted.
     */
    private void startLocation() {
        if (XXPermissions.isPermanentDenied(this, Permission.ACCESS_FINE_LOCATION)) {
            toast("定位权限被拒绝，请手动授予");
            return;
        }
        XXPermissions.with(this)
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

    /**
     * Releases the AMap client and clears both references; onDestroy calls it after super.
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
        destroyLocation();
    }

    /**
     * Returns result code 6 to the caller on back, the same code activityResultCallback expects
     * from HuoYunDanjuActivity.
     */
    @Override
    public void onBackPressed() {
        setResult(6);
        super.onBackPressed();
    }

    /**
     * Collects every installed package name and checks membership, and a null list counts as not
     * installed. On Android 11 and later the list holds only packages visible to this app.
     */
    public static boolean isAvilible(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }

    /**
     * Fetches the detail again. On a 200 reply it stores it, schedules setData 100 ms later and
     * sets refresh. Because refresh is set right after posting, setData always runs with refresh
     * true. Non-200 replies toast the message, and exceptions such as a missing type extra or a
     * bad id are logged with no request sent.
     */
    private void refreshData() {
        try {
            // The order id is resolved once and then reused. order1 reads the int extra (unless
            // the id came as a String, as from PiPeiSiJiActivity), other types use the record id,
            // and with no record the String id extra is parsed. A parse failure is caught and no
            // request is sent.
            if (orderIdValue <= 0) {
                if (getIntent().getStringExtra("type").equals("order1") && getIntent().getStringExtra("id") == null) {
                    orderIdValue = (long) getIntent().getIntExtra("id", 0);
                } else if (orderRecord != null)
                    orderIdValue = new Long(orderRecord.getId());
                else {
                    orderIdValue = new Long(getIntent().getStringExtra("id"));
                }
            }
            GetRequest getGetJSZXDDApiRequest = EasyHttp.get(this)
                    .api(new GetJSZXDDApi().setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setorderId(orderIdValue));
            getGetJSZXDDApiRequest.request(new HttpCallback<ResultRecord>(this) {
                @Override
                public void onSucceed(ResultRecord result) {
                    if (OnTokenInvalid.doIt(DingDanXiangQingSiJiActivity.this, result))
                        return;
                    if (result.getCode() == 200) {
                        orderResult = result.getResult();
                        postDelayed(() -> {
                            setData();
                        }, 100);
                        refresh = true;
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
     * Cached id for refreshData. 0 means unresolved, so the first successful resolution is reused
     * for every later refresh.
     */
    Long orderIdValue = new Long(0);
}
