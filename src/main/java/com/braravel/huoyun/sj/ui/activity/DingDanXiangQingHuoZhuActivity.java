/*
 * Shows one freight order's details on the shipper side and drives the actions allowed in its
 * current state. initView binds the views, reads the order record passed under "data" and builds a
 * picker with two cancel reasons. initData then uses the order state to choose which progress
 * steps are highlighted, which cards appear and what the bottom button says. onClick sends taps
 * either to sub-screens or to server calls, and doIt posts a state change and closes the screen
 * with result 6 on success. Sub-screens that return result 6 copy their weights or picture IDs
 * back into the shared orderRecord, which later screens receive.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.hjq.base.BaseActivity;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.ChangeDingDanZhuangTaiApi;
import com.braravel.huoyun.sj.http.request.GetCheGuiJiApi;
import com.braravel.huoyun.sj.http.request.GetSCJSDApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultClassBean2;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The screen sets result 6 in three cases: the system back key, the title bar's left view, and a
 * successful state change. The caller therefore gets 6 whether or not anything changed.
 */
public final class DingDanXiangQingHuoZhuActivity extends AppActivity {


    /**
     * Order state cached by initData; onClick reads it to decide what the bottom button does, so
     * both stay consistent with the same value.
     */
    private int os;
    /**
     * Cancel-reason picker built in initView. Picking a reason sends the cancel request at once
     * through onItemClick, while its onOKClick callback is left empty.
     */
    BDTools dbt_cancel;
    private LinearLayout ddxq_state_wenzi_layer,ddxq_state_dian_layer;
    private AppCompatTextView ddxqDzhTxt, ddxqYszTxt, ddxqDqrTxt, ddxqYqsTxt;
    private AppCompatTextView ddxqDzhDian, ddxqYszDian, ddxqDqrDian, ddxqYqsDian;
    private AppCompatTextView ddxqStateLine1, ddxqStateLine2, ddxqStateLine3;



    private AppCompatTextView ddxqDdbh, ddxqXcgj;
    private AppCompatTextView ddxqZhd, ddxqZhsj, ddxq_zzds, ddxqXhd, ddxqXhsj, ddxq_qsds;
    private AppCompatTextView ddxqDanjia, ddxqWeight, ddxqChexing, ddxqGoods, ddxqHwxq;


    private CardView ddxq_jiesuan_layer;
    private AppCompatTextView ddxq_yjyf, ddxq_hsfy, ddxq_sjyf, ddxq_qita, ddxq_sjje;

    private CardView ddxq_dingzheng_layer;
    private AppCompatTextView ddxqTihuodanHuidan;



    private CardView ddxq_xieyi_layer;
    private AppCompatTextView ddxq_xieyi;



    private AppCompatTextView ddxq_btn1_commit, ddxq_btn2_commit;


    /**
     * Order received from the launching screen. initData and every request read it, and result
     * callbacks patch its fields in place so later screens get the updated values.
     */
    ResultClassBean.Result.Records orderRecord;

    @Override
    protected int getLayoutId() {
        return R.layout.dingdanxiangqing_huozhu_activity;
    }

    @Override
    protected void initView() {
        // initData calls getOrderState on this record without a null check, so the launching
        // screen must put a Records object under "data".
        orderRecord = (ResultClassBean.Result.Records) getSerializable("data");

        ddxq_state_wenzi_layer = findViewById(R.id.ddxq_state_wenzi_layer);
        ddxq_state_dian_layer = findViewById(R.id.ddxq_state_dian_layer);

        ddxqDzhTxt = findViewById(R.id.ddxq_dzh_txt);
        ddxqYszTxt = findViewById(R.id.ddxq_ysz_txt);
        ddxqDqrTxt = findViewById(R.id.ddxq_dqr_txt);
        ddxqYqsTxt = findViewById(R.id.ddxq_yqs_txt);

        ddxqStateLine1 = findViewById(R.id.ddxq_state_line1);
        ddxqStateLine2 = findViewById(R.id.ddxq_state_line2);
        ddxqStateLine3 = findViewById(R.id.ddxq_state_line3);
        ddxqDzhDian = findViewById(R.id.ddxq_dzh_dian);


        ddxqYszDian = findViewById(R.id.ddxq_ysz_dian);


        ddxqDqrDian = findViewById(R.id.ddxq_djs_dian);


        ddxqYqsDian = findViewById(R.id.ddxq_ywc_dian);





        ddxqDdbh = findViewById(R.id.ddxq_ddbh);
        ddxqXcgj = findViewById(R.id.ddxq_xcgj);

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

        //运费结算
        ddxq_jiesuan_layer = findViewById(R.id.ddxq_jiesuan_layer);
        ddxq_yjyf = findViewById(R.id.ddxq_yjyf);
        ddxq_hsfy = findViewById(R.id.ddxq_hsfy);
        ddxq_sjyf = findViewById(R.id.ddxq_sjyf);
        ddxq_qita = findViewById(R.id.ddxq_qita);
        ddxq_sjje = findViewById(R.id.ddxq_sjje);

        //顶证卡片
        ddxq_dingzheng_layer = findViewById(R.id.ddxq_dingzheng_layer);
        ddxqTihuodanHuidan = findViewById(R.id.ddxq_tihuodan_huidan);


        //协议
        ddxq_xieyi_layer = findViewById(R.id.ddxq_xieyi_layer);
        ddxq_xieyi = findViewById(R.id.ddxq_xieyi);


        //按钮
        ddxq_btn1_commit = findViewById(R.id.ddxq_btn1_commit);
        ddxq_btn2_commit = findViewById(R.id.ddxq_btn2_commit);


        //取消订单原因弹窗
        dbt_cancel = new BDTools(this, null, 0, "请选择您要取消的原因");
        List<ResultListBean.Result> dd1 = new ArrayList<>();
        ResultListBean.Result dd = new ResultListBean.Result();
        dd.setDescription("双方已协商一致");
        dd1.add(dd);
        ResultListBean.Result dr = new ResultListBean.Result();
        dr.setDescription("其他");
        dd1.add(dr);
        dbt_cancel.setDdlData(dd1);
        dbt_cancel.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onItemClick() {
                // Sends state -1 with the chosen reason text as desc; the success tip is shown
                // only after the server answers 200.
                doIt(-1, "订单取消成功", dbt_cancel.getSelectValue().getDescription());
            }

            @Override
            public void onOKClick(String value, String description) {

            }
        });


        // These views are routed to onClick; the branch there for ddxq_btn1_commit does nothing,
        // and initData hides that button in every state it handles.
        setOnClickListener(ddxqXcgj, ddxqHwxq, ddxq_dingzheng_layer, ddxqTihuodanHuidan,
                ddxq_xieyi, ddxq_btn1_commit, ddxq_btn2_commit
        );

        // The title bar's back arrow sets result 6 before finishing, matching onBackPressed, so
        // the caller sees the same code either way.
        getTitleBar().getLeftView().setOnClickListener(v -> {
            setResult(6);
            finish();
        });


    }

    @Override
    protected void initData() {
        // The state checks below are cumulative: each "os > n" block overrides what the previous
        // one set, so the last matching block wins. Trace: os = 3 runs the > 1 and > 2 blocks,
        // ending with an enabled "确认订单" button, the 协议 and 顶证 cards shown and two progress steps
        // colored. os = 5 runs all four, ending with "去评价" and the settlement card in place of the
        // 顶证 card. A state of 0 or below -1 matches no block and keeps the layout's defaults.
        os = orderRecord.getOrderState();
        if (os == -1) {
            //已取消
            ddxq_btn1_commit.setVisibility(View.GONE);
            // The server's own state description goes inside the parentheses, and the button is
            // disabled so it cannot act.
            ddxq_btn2_commit.setText("已取消("+orderRecord.getOrderStateDesc()+")");
            ddxq_btn2_commit.setEnabled(false);
            ddxq_btn2_commit.setClickable(false);

            ddxq_state_wenzi_layer.setVisibility(View.GONE);
            ddxq_state_dian_layer.setVisibility(View.GONE);
        }
        // State 1 is the only state whose button opens the cancel picker; no progress step is
        // colored yet.
        if (os == 1) {
            //待装车
            ddxq_btn1_commit.setVisibility(View.GONE);
            ddxq_btn2_commit.setVisibility(View.VISIBLE);
            ddxq_btn2_commit.setText("取消订单");
            ddxq_btn2_commit.setEnabled(true);
            ddxq_btn2_commit.setClickable(true);
        }

        // From state 2 on, the first progress step is colored and the 协议 card appears; for exactly
        // 2 the button stays disabled.
        if (os > 1) {
            //已装货(待司机卸货)
            ddxq_btn1_commit.setVisibility(View.GONE);
            ddxq_btn2_commit.setVisibility(View.VISIBLE);
            ddxq_btn2_commit.setText("待司机卸货");
            ddxq_btn2_commit.setEnabled(false);
            ddxq_btn2_commit.setClickable(false);
            ddxqYszTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
            ddxqYszDian.setTextColor(getResources().getColor(R.color.common_accent_color));
            ddxqStateLine1.setTextColor(getResources().getColor(R.color.common_accent_color));

            ddxq_xieyi_layer.setVisibility(View.VISIBLE);
        }

        // For exactly 3 the button is enabled, and onClick's os == 3 branch opens the confirmation
        // dialog.
        if (os > 2) {
            ddxq_btn2_commit.setText("确认订单");
            ddxq_btn2_commit.setEnabled(true);
            ddxq_btn2_commit.setClickable(true);
            //卸货 顶证
            ddxq_dingzheng_layer.setVisibility(View.VISIBLE);
            ddxqDqrTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
            ddxqDqrDian.setTextColor(getResources().getColor(R.color.common_accent_color));
            ddxqStateLine2.setTextColor(getResources().getColor(R.color.common_accent_color));
        }

        // State 4 disables the button again; it recolors the same three views as the > 2 block, so
        // no extra step lights up.
        if (os > 3) {
            ddxq_btn2_commit.setText("待平台审核");
            ddxq_btn2_commit.setEnabled(false);
            ddxq_btn2_commit.setClickable(false);
            //待结算
            ddxqDqrTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
            ddxqDqrDian.setTextColor(getResources().getColor(R.color.common_accent_color));
            ddxqStateLine2.setTextColor(getResources().getColor(R.color.common_accent_color));

        }

        // State 5 and above fetch the settlement amounts asynchronously; the card shows its layout
        // defaults until the response fills it.
        if (os > 4) {
            ddxq_btn2_commit.setText("去评价");
            ddxq_btn2_commit.setEnabled(true);
            ddxq_btn2_commit.setClickable(true);
            ddxq_jiesuan_layer.setVisibility(View.VISIBLE);
            ddxq_dingzheng_layer.setVisibility(View.GONE);
            jiesuanInfo();

            ddxqYqsTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
            ddxqYqsDian.setTextColor(getResources().getColor(R.color.common_accent_color));
            ddxqStateLine3.setTextColor(getResources().getColor(R.color.common_accent_color));

        }




        ddxqDdbh.setText(orderRecord.getOrderNo());
        ddxqZhd.setText(orderRecord.getBeginCityName());
        // A missing date shows a masked placeholder instead of an empty field; the end date below
        // does the same.
        ddxqZhsj.setText(orderRecord.getStartDate() != null ? orderRecord.getStartDate() : "**•**•** **:**:**");
        // A zero weight leaves the field empty; a weight of 30 is shown between "装载：" and "吨".
        ddxq_zzds.setText(orderRecord.getTransGoodWeight() != 0 ? "装载：" + orderRecord.getTransGoodWeight() + "吨" : "");
        ddxqXhd.setText(orderRecord.getEndCityName());
        ddxqXhsj.setText(orderRecord.getEndDate() != null ? orderRecord.getEndDate() : "**•**•** **:**:**");
        ddxq_qsds.setText(orderRecord.getRealGoodWeight() != 0 ? "签收：" + orderRecord.getRealGoodWeight() + "吨" : "");


        ddxqDanjia.setText(orderRecord.getGoodsUnitPrice() + "元/吨");
        ddxqWeight.setText(orderRecord.getGoodWeight() + "吨");
        // Two lookups in BaseData tables, vehicle length first and vehicle type second, joined by
        // "/".
        ddxqChexing.setText(BDTools.getSelectString(BaseData.chechang_data, orderRecord.getVehicleLength()) + "/" + BDTools.getSelectString(BaseData.chexing_data, orderRecord.getVehicleType()));
        ddxqGoods.setText(orderRecord.getGoodSubType());

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == ddxqXcgj) {
            // The track page needs the track points, which getXCGJ fetches and hands on.
            getXCGJ();
        } else if (view == ddxq_dingzheng_layer) {
            // The 顶证 screen gets the current record; on result 6 only the two weights are copied
            // back, not the picture IDs.
            Intent i = new Intent(this, DingZhengShuLiangActivity.class);
            i.putExtra("data", orderRecord);
            startActivityForResult(i, (resultCode, data) -> {
                if (resultCode == 6) {
                    // Reading data here assumes the child screen always returns an intent whenever
                    // it sets 6.
                    ResultClassBean.Result.Records v = (ResultClassBean.Result.Records) data.getSerializableExtra("data");
                    orderRecord.setTransGoodWeight(v.getTransGoodWeight());
                    orderRecord.setRealGoodWeight(v.getRealGoodWeight());
                }
            });
        } else if (view == ddxqTihuodanHuidan) {
            // Flag 0 is passed through to the document screen; its result is handled by oacb.
            goToDanJu(0);

        } else if (view == ddxq_xieyi) {
            // The contract URL is the server host plus a fixed path with the token and order id as
            // query parameters; a null token becomes the text "null" through string concatenation.
            BrowserActivity.start(this, EasyConfig.getInstance().getServer().getHost()+"freight/system/contract?accessToken="+AppApplication.token+"&orderId="+orderRecord.getId(), "车辆运输协议");
        } else if (view == ddxqHwxq) {
            Intent i = new Intent(this, HuoWuXiangQingHuoZhuActivity.class);
            i.putExtra("data", orderRecord);
            startActivity(i);
        } else if (view == ddxq_btn1_commit) {

        } else if (view == ddxq_btn2_commit) {

            // Only states -1, 1, 3 and above 4 are handled here; 2 and 4 do nothing, which matches
            // their disabled buttons.
            if (os == -1) {
                //已取消

            } else if (os == 1) {
                //待装车  取消订单
                dbt_cancel.show();

            } else if (os == 3) {
                //因卸货  确认订单
                new MessageDialog.Builder(this)
                        .setTitle("确认订单")
                        .setMessage("请确认订单(实结金额)是否正确")
                        .setConfirm("确认订单")
                        .setCancel("再看看")
                        .setCancelable(false)
                        .setTextColor(R.id.tv_ui_cancel,getResources().getColor(R.color.gray))
                        .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.common_accent_color))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // Confirming sends state 4 with no description; cancelling the
                                // dialog leaves the order as it is.
                                doIt(4, "确认订单成功", null);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
            } else if (os > 4) {
                //去评价
                Intent i = new Intent(this, FaBiaoPingJiaActivity.class);
                i.putExtra("data", orderRecord);
                // The evaluation screen's result is ignored, so the order shown here is not
                // refreshed after it returns.
                startActivityForResult(i,(resultCode, data) -> {

                });
            }
        }
    }


    /**
     * Opens the document screen with the current order and a flag; oacb merges whatever that
     * screen returns.
     */
    private void goToDanJu(int flag) {
        Intent intent = new Intent(this, HuoYunDanjuActivity.class);
        intent.putExtra("data", orderRecord);
        intent.putExtra("flag", flag);
        startActivityForResult(intent, oacb);
    }

    /**
     * Field-initialized callback, so it exists before any click. On result 6 it copies both
     * picture IDs and both weights into orderRecord.
     */
    private BaseActivity.OnActivityCallback oacb = ((resultCode, data) -> {
        if (resultCode == 6) {
            ResultClassBean.Result.Records v = (ResultClassBean.Result.Records) data.getSerializableExtra("data");
            orderRecord.setDeliveryOrderPicId(v.getDeliveryOrderPicId());
            orderRecord.setReceiptOrderPicId(v.getReceiptOrderPicId());
            orderRecord.setTransGoodWeight(v.getTransGoodWeight());
            orderRecord.setRealGoodWeight(v.getRealGoodWeight());
        }
    });


    /**
     * Posts a new state for this order; desc is the cancel reason, or null when confirming.
     */
    final void doIt(int state, String tip, String desc) {
        // Without user info there is no user id to send, so the request is skipped with a toast.
        if (AppApplication.info == null) {
            toast("网络忙，请重启App重试");
            return;
        }


        EasyHttp.post(this)
                .api(new ChangeDingDanZhuangTaiApi()
                        .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                        .setuserId(AppApplication.info.getId())
                        .setorderId(orderRecord.getId() + "")
                        .setstate(state)
                        .setdesc(desc))
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean result) {
                        if (OnTokenInvalid.doIt(DingDanXiangQingHuoZhuActivity.this, result)) return;
                        // On 200 the screen waits 1000 ms before the toast, setResult(6) and
                        // finish, so the tip appears just before the screen closes.
                        if (result.getCode() == 200) {
                            postDelayed(() -> {
                                toast(tip);
                                setResult(6);
                                finish();
                            }, 1000);
                        } else if (result.getMessage() != null) {
                            // Other codes toast the server message if there is one and otherwise
                            // fail silently; the screen stays open.
                            toast(result.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // The extra toast appears only when the exception text contains
                        // "CancelException"; every other failure is left to super.onFail.
                        if (e.toString().contains("CancelException")) {
                            toast("服务器连接异常");
                        }
                    }
                });

    }


    /**
     * Loads this order's settlement amounts into the 运费结算 card.
     */
    private void jiesuanInfo() {
        // Same user-info guard as doIt, because the request carries the user id.
        if (AppApplication.info == null) {
            toast("网络忙，请重启App重试");
            return;
        }


        EasyHttp.get(this)
                .api(new GetSCJSDApi()
                        .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                        .setUserId(AppApplication.info.getId())
                        .setorderId(orderRecord.getId() + "")
                )
                .request(new HttpCallback<ResultClassBean2>(this) {
                    @Override
                    public void onSucceed(ResultClassBean2 result) {
                        if (OnTokenInvalid.doIt(DingDanXiangQingHuoZhuActivity.this, result)) return;
                        if (result.getCode() == 200) {
                            // The "0.00" pattern always prints two decimals, e.g. 1234.5 becomes
                            // "1234.50元".
                            DecimalFormat fnum = new DecimalFormat("0.00");
                            ddxq_yjyf.setText(fnum.format(result.getResult().getSfreightFee()) + "元");
                            // The damage deduction is prefixed with a minus sign, so 12 is shown
                            // as "-12.00元".
                            ddxq_hsfy.setText("-" + fnum.format(result.getResult().getDamageCargo()) + "元");
                            ddxq_sjyf.setText(fnum.format(result.getResult().getRfreightFee()) + "元");
                            ddxq_qita.setText(fnum.format(result.getResult().getPlatformServiceFee()) + "元");
                            ddxq_sjje.setText(fnum.format(result.getResult().getAmount()) + "元");
                        } else if (result.getMessage() != null) {
                            toast(result.getMessage());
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
     * Unlike the other two requests, this one has no user-info check and sends only the token and
     * the order id.
     */
    private void getXCGJ() {
        EasyHttp.get(this)
                .api(new GetCheGuiJiApi()
                        .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                        .setorderId(orderRecord.getId() + ""))
                .request(new HttpCallback<ResultListBean>(this) {
                    @Override
                    public void onSucceed(ResultListBean result) {
                        if (OnTokenInvalid.doIt(DingDanXiangQingHuoZhuActivity.this, result)) return;
                        if (result.getCode() == 200) {
                            // A null or empty point list only shows a toast and does not open the
                            // track screen.
                            if (result.getResult() == null || result.getResult().size() == 0) {
                                toast("暂无行车轨迹数据");
                                return;
                            }
                            Intent i = new Intent(DingDanXiangQingHuoZhuActivity.this, XingCheGuiJiActivity.class);
                            // The whole response is passed on, so ResultListBean must be
                            // Serializable or Parcelable for putExtra to accept it.
                            i.putExtra("data", result);
                            startActivity(i);
                        } else if (result.getMessage() != null) {
                            toast(result.getMessage());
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

    @Override
    public void onBackPressed() {
        // Result 6 is set before super finishes the activity, so the caller receives it on a back
        // press too.
        setResult(6);
        super.onBackPressed();
    }
}
