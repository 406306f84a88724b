/*
 * Shows one freight order to the cargo owner and lets them act on it according to its state.
 * initView reads the order and a flag from the launch extras, binds the views and prepares a
 * cancel-reason picker. initData then reads the order state once into zhuangtai and runs a chain
 * of cumulative threshold checks that set the progress colors, the visible cards and the main
 * button's text. onClick routes taps to state-dependent actions, to child screens whose results
 * are copied back into the held order, or to one of three network calls. The title-bar back, the
 * system back and a successful state change each set result code 6 before finishing.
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

public final class DingDanXiangQingHuoZhuJSZXActivity extends AppActivity {


    private AppCompatTextView ddxqDdbh;

    /**
     * Both progress rows (labels and dots) are hidden entirely when the order is cancelled.
     */
    private LinearLayout ddxq_state_wenzi_layer;
    private LinearLayout ddxq_state_dian_layer;

    private AppCompatTextView ddxqDzhTxt;
    private AppCompatTextView ddxqYszTxt;
    private AppCompatTextView ddxqDqrTxt;
    private AppCompatTextView ddxqYqsTxt;

    /**
     * Step dots and connecting lines are recolored with the accent color as the order passes each
     * stage in initData.
     */
    private AppCompatTextView ddxqDzhDian;
    private AppCompatTextView ddxqStateLine1;
    private AppCompatTextView ddxqYszDian;
    private AppCompatTextView ddxqStateLine2;
    private AppCompatTextView ddxqDqrDian;
    private AppCompatTextView ddxqStateLine3;
    private AppCompatTextView ddxqYqsDian;

    private AppCompatTextView ddxqXcgj;

    private AppCompatTextView ddxqZhd;
    private AppCompatTextView ddxqZhsj;
    private AppCompatTextView ddxq_zzds;
    private AppCompatTextView ddxqXhd;
    private AppCompatTextView ddxqXhsj;
    private AppCompatTextView ddxq_qsds;
    private AppCompatTextView ddxqDanjia;
    private AppCompatTextView ddxqWeight;
    private AppCompatTextView ddxqChexing;
    private AppCompatTextView ddxqGoods;
    private AppCompatTextView ddxqHwxq;

    /**
     * Settlement card, made visible only for states above 4, when jiesuanInfo fills its five
     * amounts.
     */
    private CardView ddxq_jiesuan_layer;

    private AppCompatTextView ddxq_yjyf;
    private AppCompatTextView ddxq_hsfy;
    private AppCompatTextView ddxq_sjyf;
    private AppCompatTextView ddxq_qita;
    private AppCompatTextView ddxq_sjje;

    /**
     * Quantity-correction card, shown from state 3 and hidden again above 4; it is itself
     * registered as a click target.
     */
    private CardView ddxq_dingzheng_layer;
    private AppCompatTextView ddxqTihuodanHuidan;

    /**
     * Transport-agreement card, shown from state 2 onward.
     */
    private CardView ddxq_xieyi_layer;
    private AppCompatTextView ddxq_xieyi;

    private AppCompatTextView ddxq_btn1_commit;
    private AppCompatTextView ddxq_btn2_commit;

    /**
     * The order being displayed, passed in by the caller; the correction and receipt screens'
     * results overwrite its weights and picture ids so that later screens opened from here see the
     * updated values.
     */
    ResultClassBean2.Result data;

    /**
     * Taken from the launch extras; 0 shows the driving-track button, and the value is forwarded
     * unchanged to the receipt screen.
     */
    int flag = 0;
    /**
     * Snapshot of the order state taken in initData; onClick branches on it, and it is not
     * refreshed because a successful state change finishes the screen.
     */
    private int zhuangtai;

    /**
     * Picker listing the cancellation reasons; choosing one submits the cancellation at once.
     */
    BDTools dbt_cancel;

    @Override
    protected int getLayoutId() {
        return R.layout.dingdanxiangqing_huozhu_activity;
    }

    @Override
    protected void initView() {
        // data must be non-null here, since initData and every click handler dereference it
        // without checks.
        data = (ResultClassBean2.Result) getSerializable("data");
        flag = getInt("flag");
        ddxq_state_wenzi_layer = (LinearLayout) findViewById(R.id.ddxq_state_wenzi_layer);
        ddxq_state_dian_layer = (LinearLayout) findViewById(R.id.ddxq_state_dian_layer);

        ddxqDzhTxt = (AppCompatTextView) findViewById(R.id.ddxq_dzh_txt);
        ddxqYszTxt = (AppCompatTextView) findViewById(R.id.ddxq_ysz_txt);
        ddxqDqrTxt = (AppCompatTextView) findViewById(R.id.ddxq_dqr_txt);
        ddxqYqsTxt = (AppCompatTextView) findViewById(R.id.ddxq_yqs_txt);
        ddxqDzhDian = (AppCompatTextView) findViewById(R.id.ddxq_dzh_dian);
        ddxqStateLine1 = (AppCompatTextView) findViewById(R.id.ddxq_state_line1);
        ddxqYszDian = (AppCompatTextView) findViewById(R.id.ddxq_ysz_dian);
        ddxqStateLine2 = (AppCompatTextView) findViewById(R.id.ddxq_state_line2);
        ddxqDqrDian = (AppCompatTextView) findViewById(R.id.ddxq_djs_dian);
        ddxqStateLine3 = (AppCompatTextView) findViewById(R.id.ddxq_state_line3);
        ddxqYqsDian = (AppCompatTextView) findViewById(R.id.ddxq_ywc_dian);

        ddxqDdbh = (AppCompatTextView) findViewById(R.id.ddxq_ddbh);

        ddxqXcgj = (AppCompatTextView) findViewById(R.id.ddxq_xcgj);
        // The track button is visible only when flag is 0, e.g. flag 1 hides it.
        ddxqXcgj.setVisibility(flag == 0 ? View.VISIBLE : View.GONE);

        ddxqZhd = (AppCompatTextView) findViewById(R.id.ddxq_zhd);
        ddxqZhsj = (AppCompatTextView) findViewById(R.id.ddxq_zhsj);
        ddxq_zzds = (AppCompatTextView) findViewById(R.id.ddxq_zzds);
        ddxqXhd = (AppCompatTextView) findViewById(R.id.ddxq_xhd);
        ddxqXhsj = (AppCompatTextView) findViewById(R.id.ddxq_xhsj);
        ddxq_qsds = (AppCompatTextView) findViewById(R.id.ddxq_qsds);
        ddxqDanjia = (AppCompatTextView) findViewById(R.id.ddxq_danjia);
        ddxqWeight = (AppCompatTextView) findViewById(R.id.ddxq_weight);
        ddxqChexing = (AppCompatTextView) findViewById(R.id.ddxq_chexing);
        ddxqGoods = (AppCompatTextView) findViewById(R.id.ddxq_goods);
        ddxqHwxq = (AppCompatTextView) findViewById(R.id.ddxq_hwxq);

        ddxq_jiesuan_layer =  (CardView) findViewById(R.id.ddxq_jiesuan_layer);
        ddxq_yjyf = (AppCompatTextView) findViewById(R.id.ddxq_yjyf);
        ddxq_hsfy = (AppCompatTextView) findViewById(R.id.ddxq_hsfy);
        ddxq_sjyf = (AppCompatTextView) findViewById(R.id.ddxq_sjyf);
        ddxq_qita = (AppCompatTextView) findViewById(R.id.ddxq_qita);
        ddxq_sjje = (AppCompatTextView) findViewById(R.id.ddxq_sjje);

        ddxq_dingzheng_layer = (CardView) findViewById(R.id.ddxq_dingzheng_layer);
        ddxqTihuodanHuidan = (AppCompatTextView) findViewById(R.id.ddxq_tihuodan_huidan);

        ddxq_xieyi_layer = (CardView) findViewById(R.id.ddxq_xieyi_layer);
        ddxq_xieyi = (AppCompatTextView) findViewById(R.id.ddxq_xieyi);

        ddxq_btn1_commit = (AppCompatTextView) findViewById(R.id.ddxq_btn1_commit);
        ddxq_btn2_commit = (AppCompatTextView) findViewById(R.id.ddxq_btn2_commit);

        // Two fixed reasons are offered; the chosen item's description becomes the desc sent with
        // the cancel request.
        dbt_cancel = new BDTools(this, null, 0, "请选择您要取消的原因");
        List<ResultListBean.Result> ddl_data = new ArrayList<>();
        ResultListBean.Result temp_d = new ResultListBean.Result();
        temp_d.setDescription("双方已协商一致");
        ddl_data.add(temp_d);
        ResultListBean.Result temp_j = new ResultListBean.Result();
        temp_j.setDescription("其他");
        ddl_data.add(temp_j);
        dbt_cancel.setDdlData(ddl_data);
        dbt_cancel.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onOKClick(String code, String name) {

            }

            // Selecting a reason cancels immediately with state -1 and no further confirmation;
            // onOKClick is left empty.
            @Override
            public void onItemClick() {
                doIt(-1, "订单取消成功", dbt_cancel.getSelectValue().getDescription());
            }
        });

        setOnClickListener(ddxqXcgj,
                ddxqHwxq,
                ddxq_dingzheng_layer,
                ddxqTihuodanHuidan,
                ddxq_xieyi,
                ddxq_btn1_commit,
                ddxq_btn2_commit
        );

        // The title-bar back sets the same result code 6 as the system back, so the caller sees a
        // uniform result however the user leaves.
        getTitleBar().getLeftView().setOnClickListener(v -> {
            setResult(6);
            finish();
        });
    }

    @Override
    protected void initData() {
        // The checks below are cumulative, not exclusive: later matches overwrite the button text
        // and visibility set by earlier ones. For example, state 5 passes the checks for above 1,
        // 2, 3 and 4, so the button ends as the evaluate label, the correction card is shown and
        // then hidden, and the settlement is fetched. A state of 0, or a negative value other than
        // -1, matches nothing and keeps the layout defaults.
        zhuangtai = data.getOrderState();
        if (zhuangtai == -1) {//订单取消
            ddxq_btn1_commit.setVisibility(View.GONE);
            ddxq_btn2_commit.setText("已取消(" + data.getOrderStateDesc() + ")");
            ddxq_btn2_commit.setEnabled(false);
            ddxq_btn2_commit.setClickable(false);
            ddxq_state_wenzi_layer.setVisibility(View.GONE);
            ddxq_state_dian_layer.setVisibility(View.GONE);
        }
        // State 1 is the only state in which the button opens the cancel picker.
        if (zhuangtai == 1) {
            ddxq_btn1_commit.setVisibility(View.GONE);
            ddxq_btn2_commit.setVisibility(View.VISIBLE);
            ddxq_btn2_commit.setText("取消订单");
            ddxq_btn2_commit.setEnabled(true);
            ddxq_btn2_commit.setClickable(true);
        }
        // State 2 shows a waiting label and disables the button; the higher checks re-enable it.
        if (zhuangtai > 1) {//待司机卸货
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
        // From state 3 the button reads confirm, but onClick submits the confirmation only when
        // the state equals 3 exactly.
        if (zhuangtai > 2) {
            ddxq_btn2_commit.setText("确认订单");

            ddxq_btn2_commit.setEnabled(true);
            ddxq_btn2_commit.setClickable(true);

            ddxq_dingzheng_layer.setVisibility(View.VISIBLE);

            ddxqDqrTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
            ddxqDqrDian.setTextColor(getResources().getColor(R.color.common_accent_color));
            ddxqStateLine2.setTextColor(getResources().getColor(R.color.common_accent_color));
        }
        if (zhuangtai > 3) {
            ddxq_btn2_commit.setText("确认订单");

            ddxq_btn2_commit.setEnabled(true);
            ddxq_btn2_commit.setClickable(true);

            ddxqDqrTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
            ddxqDqrDian.setTextColor(getResources().getColor(R.color.common_accent_color));
            ddxqStateLine2.setTextColor(getResources().getColor(R.color.common_accent_color));
        }
        // Above 4 the order is finished: the settlement amounts are loaded asynchronously into the
        // settlement card, and the correction card is hidden.
        if (zhuangtai > 4) {//完成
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

        ddxqDdbh.setText(data.getOrderNo());
        ddxqZhd.setText(data.getBeginCityName());
        // A null date is shown as a masked placeholder instead of empty text.
        ddxqZhsj.setText(data.getStartDate() != null ? data.getStartDate() : "**•**•** **:**:**");
        // A weight of exactly 0.0 is treated as not yet recorded and leaves the label empty; for
        // 12.5 it reads the load prefix followed by 12.5 and the ton unit.
        ddxq_zzds.setText(data.getTransGoodWeight() != 0.0 ? "装载：" + data.getTransGoodWeight() + "吨" : "");
        ddxqXhd.setText(data.getEndCityName());
        ddxqXhsj.setText(data.getEndDate() != null ? data.getEndDate() : "**•**•** **:**:**");
        ddxq_qsds.setText(data.getRealGoodWeight() != 0.0 ? "签收：" + data.getRealGoodWeight() + "吨" : "");
        ddxqDanjia.setText(data.getGoodsUnitPrice() + "元/吨");
        ddxqWeight.setText(data.getGoodWeight() + "吨");
        // Length and type codes are turned into display names through the lookup tables in
        // BaseData, then joined with a slash.
        ddxqChexing.setText(BDTools.getSelectString(BaseData.chechang_data, data.getVehicleLength()) + "/" + BDTools.getSelectString(BaseData.chexing_data, data.getVehicleType()));
        ddxqGoods.setText(data.getGoodSubType());
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == ddxqXcgj) {
            getXCGJ();
        } else if (v == ddxq_dingzheng_layer) {//点击定正数量
            Intent intent = new Intent(DingDanXiangQingHuoZhuJSZXActivity.this, DingZhengShuLiangActivity.class);
            // The correction screen reads a Records; it uses only the id and the two weights.
            ResultClassBean.Result.Records record = new ResultClassBean.Result.Records();
            // The order id is narrowed to int because that is the type Records takes.
            record.setId((int) data.getId());
            record.setTransGoodWeight(data.getTransGoodWeight());
            record.setRealGoodWeight(data.getRealGoodWeight());
            intent.putExtra("data", record);
            startActivityForResult(intent, (resultCode, data1) -> {
                // Only result code 6 carries corrected weights back; any other code leaves the
                // held order unchanged.
                if (resultCode == 6) {
                    ResultClassBean.Result.Records temp_data = (ResultClassBean.Result.Records) data1.getSerializableExtra("data");
                    data.setTransGoodWeight(temp_data.getTransGoodWeight());
                    data.setRealGoodWeight(temp_data.getRealGoodWeight());
                }
            });
        } else if (v == ddxqTihuodanHuidan) {//点击提货单回单
            goToDanJu(flag);
        } else if (v == ddxq_xieyi) {//点击运输协议
            // The agreement page URL is the configured server host plus the contract path, with
            // the token and order id as query parameters.
            BrowserActivity.start(DingDanXiangQingHuoZhuJSZXActivity.this,
                    EasyConfig.getInstance().getServer().getHost() + "freight/system/contract?accessToken=" + AppApplication.token + "&orderId=" + data.getId(),
                    "车辆运输协议");
        }  else if (v == ddxqHwxq) {
            Intent intent = new Intent(DingDanXiangQingHuoZhuJSZXActivity.this, HuoWuXiangQingHuoZhu2Activity.class);
            intent.putExtra("data", data);
            startActivity(intent);
        } else if (v == ddxq_btn1_commit) {

        } else if (v == ddxq_btn2_commit) {
            // A cancelled order's button is disabled in initData, so this branch takes no action.
            if (zhuangtai == -1) {//订单取消

            } else if (zhuangtai == 1) {
                dbt_cancel.show();
            } else if (zhuangtai == 3) {//确认订单
                // Confirmation needs an explicit dialog tap; the dialog cannot be dismissed by
                // touching outside it, and only the confirm choice submits state 4.
                new MessageDialog.Builder(this)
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
                                doIt(4, "确认订单成功", null);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
            } else if (zhuangtai >  4) {//去评价
                // The evaluation screen gets the whole order; its result is ignored.
                Intent intent = new Intent(DingDanXiangQingHuoZhuJSZXActivity.this, FaBiaoPingJia2Activity.class);
                intent.putExtra("data", data);
                startActivityForResult(intent, (resultCode, data) -> {

                });
            }
        }
    }

    //带上类型跳转到回单页
    private void goToDanJu(int flag) {
        // Forwards the order and flag to the receipt screen; its result is handled by
        // onActivityCallback.
        Intent intent = new Intent(DingDanXiangQingHuoZhuJSZXActivity.this, HuoYunDanju2Activity.class);
        intent.putExtra("data", data);
        intent.putExtra("flag", flag);
        startActivityForResult(intent, onActivityCallback);
    }
    /**
     * On result code 6, copies both picture ids and both weights from the returned order into the
     * held one, so later correction or evaluation screens start from the updated values.
     */
    private BaseActivity.OnActivityCallback onActivityCallback = (resultCode, data1) -> {
        if (resultCode == 6) {
            ResultClassBean2.Result temp_data = (ResultClassBean2.Result) data1.getSerializableExtra("data");
            data.setDeliveryOrderPicId(temp_data.getDeliveryOrderPicId());
            data.setReceiptOrderPicId(temp_data.getReceiptOrderPicId());
            data.setTransGoodWeight(temp_data.getTransGoodWeight());
            data.setRealGoodWeight(temp_data.getRealGoodWeight());
        }
    };

    /**
     * 取消订单、确认订单请求
     */
    final void doIt(int state, String tip, String desc) {
        // Without the logged-in user's info there is no user id to send, so the request is skipped
        // and a message is shown.
        if (AppApplication.info == null) {
            toast("网络忙，请重启App重试");
            return;
        }
        // A null or empty token is sent as the literal text "null" rather than omitted. The
        // callers use state -1 with the chosen reason for cancel and state 4 with a null desc for
        // confirm.
        EasyHttp.post(this)
                .api(new ChangeDingDanZhuangTaiApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setuserId(AppApplication.info.getId())
                        .setorderId("" + data.getId())
                        .setstate(state)
                        .setdesc(desc)
                )
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean result) {
                        //是否过期
                        if (OnTokenInvalid.doIt(DingDanXiangQingHuoZhuJSZXActivity.this, result)) return;
                        // On code 200, the tip, the result code and finish are delayed by 1000 ms;
                        // the screen stays open until then.
                        if (result.getCode() == 200) {
                            //操作成功
                            postDelayed(() -> {
                                toast(tip);
                                setResult(6);
                                finish();
                            }, 1000);
                        } else if (result.getMessage() != null) {
                            toast(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads the settlement for this order; it is called only from initData when the state is above
     * 4.
     */
    private void jiesuanInfo() {
        if (AppApplication.info == null) {
            toast("网络忙，请重启App重试");
            return;
        }
        EasyHttp.get(this)
                .api(new GetSCJSDApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setUserId(AppApplication.info.getId())
                        .setorderId("" + data.getId())
                )
                .request(new HttpCallback<ResultClassBean2>(this) {
                    @Override
                    public void onSucceed(ResultClassBean2 result) {
                        //是否过期
                        if (OnTokenInvalid.doIt(DingDanXiangQingHuoZhuJSZXActivity.this, result)) return;
                        if (result.getCode() == 200) {
                            // Amounts are shown with two decimals, so 1234.5 becomes "1234.50元".
                            // The damage deduction is prefixed with a minus, e.g. 12.3 shows as
                            // "-12.30元".
                            DecimalFormat df = new DecimalFormat("0.00");
                            ddxq_yjyf.setText(df.format(result.getResult().getSfreightFee()) + "元");
                            ddxq_hsfy.setText("-" + df.format(result.getResult().getDamageCargo()) + "元");
                            ddxq_sjyf.setText(df.format(result.getResult().getRfreightFee()) + "元");
                            ddxq_qita.setText(df.format(result.getResult().getPlatformServiceFee()) + "元");
                            ddxq_sjje.setText(df.format(result.getResult().getAmount()) + "元");
                        } else if (result.getMessage() != null) {
                            toast(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the vehicle track; unlike the other two calls, it does not check for user info
     * because only the token and order id are sent.
     */
    private void getXCGJ() {
        EasyHttp.get(this)
                .api(new GetCheGuiJiApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setorderId("" + data.getId())
                )
                .request(new HttpCallback<ResultListBean>(this) {
                    @Override
                    public void onSucceed(ResultListBean result) {
                        //是否过期
                        if (OnTokenInvalid.doIt(DingDanXiangQingHuoZhuJSZXActivity.this, result)) return;
                        if (result.getCode() == 200) {
                            // A null or empty track list shows a no-data message instead of
                            // opening the track screen; otherwise the whole response object is
                            // passed on.
                            if (result.getResult() == null || result.getResult().size() == 0) {
                                toast("暂无行车轨迹数据");
                            } else {
                                Intent intent = new Intent(DingDanXiangQingHuoZhuJSZXActivity.this, XingCheGuiJiActivity.class);
                                intent.putExtra("data", result);
                                startActivity(intent);
                            }
                        } else if (result.getMessage() != null) {
                            toast(result.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Sets result 6 before the default back handling finishes the activity, matching the
        // title-bar back.
        setResult(6);
        super.onBackPressed();
    }
}
