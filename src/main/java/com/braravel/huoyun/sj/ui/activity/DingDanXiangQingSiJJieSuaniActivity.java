/*
 * Shows one order to the driver and moves it forward through its states from a single action
 * button. initView reads the order passed under "data", binds the views and builds a two-reason
 * cancel picker. initData prepares a one-shot location client, then colours the progress bar and
 * labels the buttons from the order state kept in os. onClick branches on os: loading and
 * unloading each check for an uploaded slip and a weight, unloading also uploads a position fix
 * before changing state, confirming the amount chains into a settlement request and a settlement
 * fetch, and later states open the rating screen. orderRecord is shared by every step and is
 * updated when the correction screen returns.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.util.Log;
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
import com.hjq.base.BaseDialog;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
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
import com.braravel.huoyun.sj.http.request.GetSCJSDApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultClassBean2;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.StringUtil;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

//司机端 结算页面
public final class DingDanXiangQingSiJJieSuaniActivity extends AppActivity {
    /**
     * Order shown on this screen; all requests take its id, and the correction result writes new
     * weights into it so the later loading and unloading checks see them.
     */
    ResultClassBean2.Result orderRecord;
    private LinearLayout ddxq_state_wenzi_layer;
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
    private AppCompatTextView ddxqDdbh;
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
    private AppCompatTextView ddxq_yjyf;
    private AppCompatTextView ddxq_hsfy;
    private AppCompatTextView ddxq_sjyf;
    private AppCompatTextView ddxq_qita;
    private AppCompatTextView ddxq_sjje;
    private CardView ddxq_dingzheng_layer;
    private AppCompatTextView ddxqTihuodanHuidan;
    private CardView ddxq_xieyi_layer;
    private AppCompatTextView ddxq_xieyi;
    private AppCompatTextView ddxq_btn1_commit;
    private AppCompatTextView ddxq_btn2_commit;
    private LinearLayout ddxq_state_dian_layer;
    /**
     * Order state copied from orderRecord in initData; onClick reads it to choose what the action
     * button does, with -1 meaning cancelled.
     */
    private int os;
    /**
     * Full view URLs for four order images, each built in initData from the server host, the
     * picture id and the access token.
     */
    private String deliveryOrderPicId;
    private String receiptOrderPicId;
    private String manCarOrderPicId;
    private String manGoodsOrderPicId;
    /**
     * Cancel-reason picker; choosing an item sends state -1 with the chosen reason's description.
     */
    BDTools dbt_cancel;
    private TitleBar tb_ddxq_title;
    private AppCompatTextView ddxq_nav;
    private LinearLayout ll_ddxq_price;
    private AppCompatTextView tv_ddxq_yjyf;
    private AppCompatTextView tv_ddxq_hsfy;
    private AppCompatTextView tv_ddxq_sjyf;
    private AppCompatTextView tv_ddxq_sjje;

    @Override
    protected int getLayoutId() {
        return R.layout.dingdanxiangqing_siji_activity;
    }
    @Override
    protected void initView() {
        // The record must be present and non-null, since initData and every handler read it
        // without checking.
        orderRecord=(ResultClassBean2.Result)getSerializable("data");
        tb_ddxq_title=findViewById(R.id.tb_ddxq_title);
        ddxq_state_wenzi_layer=findViewById(R.id.ddxq_state_wenzi_layer);
        ddxq_state_dian_layer=findViewById(R.id.ddxq_state_dian_layer);
        ddxqDzhTxt=findViewById(R.id.ddxq_dzh_txt);
        ddxqYszTxt=findViewById(R.id.ddxq_ysz_txt);
        ddxqDqrTxt=findViewById(R.id.ddxq_dqr_txt);
        ddxqYqsTxt=findViewById(R.id.ddxq_yqs_txt);
        ddxqDzhDian=findViewById(R.id.ddxq_dzh_dian);
        ddxqStateLine1=findViewById(R.id.ddxq_state_line1);
        ddxqYszDian=findViewById(R.id.ddxq_ysz_dian);
        ddxqStateLine2=findViewById(R.id.ddxq_state_line2);
        ddxqDqrDian=findViewById(R.id.ddxq_djs_dian);
        ddxqStateLine3=findViewById(R.id.ddxq_state_line3);
        ddxqYqsDian=findViewById(R.id.ddxq_ywc_dian);
        ddxqDdbh=findViewById(R.id.ddxq_ddbh);
        ddxqZhd=findViewById(R.id.ddxq_zhd);
        ddxqZhsj=findViewById(R.id.ddxq_zhsj);
        ddxq_zzds=findViewById(R.id.ddxq_zzds);
        ddxqXhd=findViewById(R.id.ddxq_xhd);
        ddxqXhsj=findViewById(R.id.ddxq_xhsj);
        ddxq_qsds=findViewById(R.id.ddxq_qsds);
        ddxqDanjia=findViewById(R.id.ddxq_danjia);
        ddxqWeight=findViewById(R.id.ddxq_weight);
        ddxqChexing=findViewById(R.id.ddxq_chexing);
        ddxqGoods=findViewById(R.id.ddxq_goods);
        ddxqHwxq=findViewById(R.id.ddxq_hwxq);

//运费明细
        ddxq_yjyf=findViewById(R.id.ddxq_yjyf);
        ddxq_hsfy=findViewById(R.id.ddxq_hsfy);
        ddxq_sjyf=findViewById(R.id.ddxq_sjyf);
        ddxq_qita=findViewById(R.id.ddxq_qita);
        ddxq_sjje=findViewById(R.id.ddxq_sjje);
        ddxq_dingzheng_layer=findViewById(R.id.ddxq_dingzheng_layer);
        ddxqTihuodanHuidan=findViewById(R.id.ddxq_tihuodan_huidan);
        ddxq_xieyi_layer=findViewById(R.id.ddxq_xieyi_layer);
        ddxq_xieyi=findViewById(R.id.ddxq_xieyi);
//按钮
        ddxq_btn1_commit=findViewById(R.id.ddxq_btn1_commit);
        ddxq_btn2_commit=findViewById(R.id.ddxq_btn2_commit);
        tv_ddxq_yjyf=findViewById(R.id.tv_ddxq_yjyf);
        tv_ddxq_hsfy=findViewById(R.id.tv_ddxq_hsfy);
        tv_ddxq_sjyf=findViewById(R.id.tv_ddxq_sjyf);
        tv_ddxq_sjje=findViewById(R.id.tv_ddxq_sjje);

        ll_ddxq_price=findViewById(R.id.ll_ddxq_price);

        ddxq_nav=findViewById(R.id.ddxq_nav);
        // The navigation entry is hidden on this screen.
        ddxq_nav.setVisibility(View.GONE);


        // The picker is built with no options; the two reasons are filled in below through
        // setDdlData.
        dbt_cancel=new BDTools(this,null,0,"请选择您要取消的原因");
        List<ResultListBean.Result> ddl=new ArrayList<>();
        ResultListBean.Result result1=new ResultListBean.Result();
        result1.setDescription("双方已协商一致");
        ddl.add(result1);
        ResultListBean.Result result23=new ResultListBean.Result();
        result23.setDescription("其他");
        ddl.add(result23);
        dbt_cancel.setDdlData(ddl);
        dbt_cancel.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onItemClick() {
                // The reason's description goes to the server as the desc of the cancel request;
                // onOKClick is left empty, so only a list pick cancels.
                doIt(-1,"订单取消成功",dbt_cancel.getSelectValue().getDescription());
            }

            @Override
            public void onOKClick(String name,String desc) {

            }
        });

        // Registers these views with the base activity so their taps reach onClick.
        setOnClickListener(
                ddxqHwxq,ddxqTihuodanHuidan,ddxq_xieyi,ddxq_btn1_commit,ddxq_btn2_commit,ddxq_dingzheng_layer);
        TitleBar titleBar=getTitleBar();
        titleBar.getLeftView().setOnClickListener(v -> {
            // Result code 6 is also set by onBackPressed and after a successful state change in
            // doIt.
            setResult(6);
            finish();
        });
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view==ddxq_dingzheng_layer){
            Intent intent=new Intent(this,DingZhengShuLiangActivity.class);
            // The correction screen reads a Records; it uses only the id and the two weights.
            ResultClassBean.Result.Records record=new ResultClassBean.Result.Records();
            // The order id is narrowed to int to fit the Records type.
            record.setId((int) orderRecord.getId());
            record.setTransGoodWeight(orderRecord.getTransGoodWeight());
            record.setRealGoodWeight(orderRecord.getRealGoodWeight());
            intent.putExtra("data",record);
            // Only result code 6 copies the weights back into orderRecord; any other code leaves
            // the order unchanged.
            startActivityForResult(intent,(resultCode, data) -> {
                if (resultCode==6){
                    ResultClassBean.Result.Records temp
                            =(ResultClassBean.Result.Records) data.getSerializableExtra("data");
                    orderRecord.setTransGoodWeight(temp.getTransGoodWeight());//装车吨数
                    orderRecord.setRealGoodWeight(temp.getRealGoodWeight());//签收吨数
                }
            });
        }else if(view==ddxqTihuodanHuidan){
            // The documents screen gets flag 1 while the order is in state 1 or 2 and flag 0
            // otherwise, e.g. os 3 gives 0.
            goToDanJu((os==1||os==2)?1:0);

        }else if(view==ddxq_xieyi){
            // The contract page URL is the server host plus the contract path, with the token and
            // the order id as query values.
            BrowserActivity.start(this,EasyConfig.getInstance().getServer().getHost()+
                    "freight/system/contract?accessToken="+ AppApplication.token
                            +"&orderId="+orderRecord.getId(),
                    "车辆运输协议");

        } else if(view==ddxqHwxq){
            Intent intent=new Intent(this,DaiJieDanJieSuanActivity.class);
            intent.putExtra("data",orderRecord);
            // The type extra "details" is passed along with the whole order record.
            intent.putExtra("type","details");
            startActivity(intent);

        }else if(view==ddxq_btn1_commit){
            dbt_cancel.show();
        }else if(view==ddxq_btn2_commit){
            // Cancelled orders do nothing here; initData also disables the button for them.
            if(os==-1)
                return;
            if (os==1){
                // Concatenating with "" turns a null id into the text "null", so this test catches
                // a missing loading slip without a separate null check.
                if ("null".equals(""+orderRecord.getDeliveryOrderPicId())){
                    toast("请上传装货磅单");
                    // The one-second delay lets the toast show before the documents screen opens
                    // with flag 1 for upload.
                    postDelayed(() -> goToDanJu(1), 1000);
                    return;
                }
                // With the slip uploaded and the weight filled, loading is confirmed by moving the
                // order to state 2.
                if (orderRecord.getTransGoodWeight()==0){
                    toast("请填写装载吨数");
                    postDelayed(() -> goToDanJu(1),1000);
                    return;
                }
                doIt(2,"确认装货成功！",null);
            }else if(os==2){
                // Same "null" text test as above, applied to the receipt picture id.
                if ("null".equals(""+orderRecord.getReceiptOrderPicId())){
                    toast("请上传回单");
                    postDelayed(() -> goToDanJu(1),1000);
                    return;
                }
                if (orderRecord.getRealGoodWeight()==0){
                    toast("请填写签收吨数");
                    postDelayed(() -> goToDanJu(1),1000);
                    return;
                }
                // Unloading is not confirmed here: the location listener uploads the fix, and only
                // a successful upload sends state 3.
                startLocation();

            }else if (os==4){
                // The amount is confirmed through a dialog that cannot be dismissed by tapping
                // outside; cancelling does nothing.
                new MessageDialog.Builder(this)
                        .setTitle("确认订单")
                        .setMessage("请确认订单(实结金额)是否正确")
                        // 确定按钮文本
                        .setConfirm("确认订单")
                        // 取消按钮文本
                        .setCancel("再看看")
                        .setTextColor(R.id.tv_ui_cancel,getResources().getColor(R.color.gray))
                        .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.common_accent_color))
                        .setCancelable(false)
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // State 5 is special in doIt: on success it starts the settlement
                                // request instead of closing the screen.
                                doIt(5,"确认订单成功",null);
                            }
                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        }).show();

            }else  if (os>4){
                // Any state above 4 opens the rating screen with the whole order; the returned
                // result is ignored.
                Intent intent=new Intent(this, FaBiaoPingJiaJieSuanActivity.class);
                intent.putExtra("data",orderRecord);
                startActivityForResult(intent,(resultCode, data) -> {

                });
            }
        }
    }

    /**
     * Opens the documents screen with the full order and the flag chosen by the caller.
     */
    private void goToDanJu(int flag){
        Intent intent=new Intent(this, HuoYunDanjuJieSuanActivity.class);
        intent.putExtra("data",orderRecord);
        intent.putExtra("flag",flag);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
        try {
            int abnormalState=orderRecord.getAbnormalState();
            // Abnormal states 1, 2 and 3 each set a title and colour on the right of the title
            // bar; any other value leaves it unchanged.
            if (abnormalState==1){
                tb_ddxq_title.setRightColor(getResources().getColor(R.color.green));
                tb_ddxq_title.setRightTitle("正常");
            }else if(abnormalState==2){
                tb_ddxq_title.setRightTitle("异常");
                tb_ddxq_title.setRightColor(getResources().getColor(R.color.red));
            }else if(abnormalState==3){
                tb_ddxq_title.setRightColor(getResources().getColor(R.color.gray));
                tb_ddxq_title.setRightTitle("异常处理结束");
            }

            // The checks below are cumulative, not exclusive: os 5 passes the >1, >2, >3 and >4
            // blocks, and the last block wins, so the button ends as "去评价" and enabled; os 3 ends
            // disabled with the correction entry shown.
            os = orderRecord.getOrderState();
            if (os == -1) {
                // The cancelled label includes the state description from the order.
                ddxq_btn2_commit.setText("已取消(" + orderRecord.getOrderStateDesc() + ")");
                ddxq_btn2_commit.setEnabled(false);
                ddxq_btn2_commit.setClickable(false);
                ddxq_state_wenzi_layer.setVisibility(View.GONE);
                ddxq_state_dian_layer.setVisibility(View.GONE);

                ll_ddxq_price.setVisibility(View.GONE);
            }
            // Only state 1 shows the cancel button; the price breakdown stays hidden until the
            // order is past loading.
            if (os == 1) {
                ddxq_btn2_commit.setText("确认装货");
                //撤单
                ddxq_btn1_commit.setVisibility(View.VISIBLE);
                ddxq_btn1_commit.setText("取消订单");
                ll_ddxq_price.setVisibility(View.GONE);
            }
            if (os > 1) {
                //样式1，路上
                ddxq_btn2_commit.setText("确认卸货");
                //1:路上  已装货
                ddxqYszTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxqYszDian.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxqStateLine1.setTextColor(getResources().getColor(R.color.common_accent_color));

                //显示协议
                ddxq_xieyi_layer.setVisibility(View.VISIBLE);

            }
            // From state 3 on the action button is disabled until the >4 block re-enables it.
            if (os > 2) {
                ddxq_btn2_commit.setText("待审核");
                ddxq_btn2_commit.setEnabled(false);
                ddxq_btn2_commit.setClickable(false);
                //显示订正入口
                ddxq_dingzheng_layer.setVisibility(View.VISIBLE);

                ddxqDqrTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxqDqrDian.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxqStateLine2.setTextColor(getResources().getColor(R.color.common_accent_color));
            }
            if (os > 3) {
                ddxq_btn2_commit.setText("待审核");
                ddxq_btn2_commit.setEnabled(false);
                ddxq_btn2_commit.setClickable(false);
                ddxqDqrTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxqDqrDian.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxqStateLine2.setTextColor(getResources().getColor(R.color.common_accent_color));

            }

            // Settlement figures are fetched only once the order is past state 4; the correction
            // entry shown by the >2 block is hidden again.
            if (os > 4) {
                ddxq_btn2_commit.setText("去评价");
                ddxq_btn2_commit.setEnabled(true);
                ddxq_btn2_commit.setClickable(true);
                //隐藏订正入口
                ddxq_dingzheng_layer.setVisibility(View.GONE);

                jiesuanInfo();

                ddxqYqsTxt.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxqYqsDian.setTextColor(getResources().getColor(R.color.common_accent_color));
                ddxqStateLine3.setTextColor(getResources().getColor(R.color.common_accent_color));

            }
            ddxqDdbh.setText(orderRecord.getOrderNo());

            ddxqZhd.setText(orderRecord.getBeginCityName());
            // A null time shows a fixed placeholder instead of the text "null".
            ddxqZhsj.setText(orderRecord.getEstimateLoadingTime() != null ?
                    orderRecord.getEstimateLoadingTime() + "前" : "**•**•** **:**:**");

            String loadedText;
            // A zero weight shows "0吨" and the placeholder even when a start date exists.
            if (orderRecord.getTransGoodWeight() != 0) {
                // Going through String.valueOf and BigDecimal drops trailing zeros without
                // scientific notation: 30.0 becomes 3E+1 after stripTrailingZeros and prints as
                // "30", 12.50 prints as "12.5".
                loadedText = "装载：" + new BigDecimal(String.valueOf(orderRecord.getTransGoodWeight())).stripTrailingZeros().toPlainString() +
                        "吨 " + (orderRecord.getStartDate() != null ? orderRecord.getStartDate() : "**•**•** **:**:**");
            } else
                loadedText = "装载：0吨 **•**•** **:**:**";

            ddxq_zzds.setText(loadedText);
            String signedText;
            if (orderRecord.getRealGoodWeight() != 0) {
                signedText = "签收："
                        + new BigDecimal(String.valueOf(orderRecord.getRealGoodWeight())).stripTrailingZeros().toPlainString()
                        + "吨 " + (orderRecord.getEndDate() != null ? orderRecord.getEndDate() : "**•**•** **:**:**");
            } else
                signedText = "签收：0吨 **•**•** **:**:**";
            ddxq_qsds.setText(signedText);
            ddxqXhd.setText(orderRecord.getEndCityName());
            ddxqXhsj.setText(orderRecord.getEstimateDischargeTime() != null ? orderRecord.getEstimateDischargeTime() + "前" : "**•**•** **:**:**");
            ddxqDanjia.setText(orderRecord.getGoodsUnitPrice() + "元/吨");
            ddxqWeight.setText(orderRecord.getGoodWeight() + "吨");
            // An insure value of "1" selects the first label, anything else the second; a null
            // value throws and ends in the catch below.
            if (orderRecord.getIsInsure().equals("1"))
                ddxqChexing.setText("未投保");
            else
                ddxqChexing.setText("已投保");
            ddxqGoods.setText(orderRecord.getGoodSubType());

            // The picture id is inserted as is, so a null id yields a URL containing the text
            // "null".
            deliveryOrderPicId=EasyConfig.getInstance().getServer().getHost()+"freight/file/view/"
                    +orderRecord.getDeliveryOrderPicId()+"?accessToken="+ AppApplication.token+"&preview=true";
            receiptOrderPicId=EasyConfig.getInstance().getServer().getHost()+"freight/file/view/"
                    +orderRecord.getReceiptOrderPicId()+"?accessToken="+ AppApplication.token+"&preview=true";
            manCarOrderPicId=EasyConfig.getInstance().getServer().getHost()+"freight/file/view/"
                    +orderRecord.getManCarOrderPicId()+"?accessToken="+ AppApplication.token+"&preview=true";
            manGoodsOrderPicId=EasyConfig.getInstance().getServer().getHost()+"freight/file/view/"
                    +orderRecord.getManGoodsOrderPicId()+"?accessToken="+ AppApplication.token+"&preview=true";

        }catch (Exception e){
            toast("错误："+e.getMessage());
            Log.e("-----------------","DingDanXiangQingSiJJieSuaniActivity");
        }
    }

    /**
     * Posts a state change for this order; the token falls back to the literal "null" when it is
     * null or empty.
     */
    final void doIt(int state,String tip,String desc){
        try {
            EasyHttp.post(this)
                    .api(new ChangeDingDanZhuangTaiApi().setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null")
                            .setuserId(AppApplication.info.getId())
                            .setorderId(orderRecord.getId()+"")
                            .setstate(state)
                            .setdesc(desc)
                    )

                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            // When the token-check helper returns true the response is not
                            // processed further.
                            if (OnTokenInvalid.doIt(DingDanXiangQingSiJJieSuaniActivity.this,result)){
                                return;
                            }
                            if (result.getCode()==200){
                                // Every state except 5 waits one second, shows the tip, sets
                                // result 6 and closes; state 5 keeps the screen open to request
                                // settlement.
                                if (state!=5)
                                    postDelayed(() -> {
                                        toast(tip);
                                        setResult(6);
                                        finish();
                                    },1000);
                                else
                                    jiesuan();
                            }else {
                                // A failed change with no message gives no feedback.
                                if (result.getMessage()!=null)
                                    toast(result.getMessage());
                            }
                        }
                    });
        }catch (Exception e){
            //Activity报错
            toast("错误："+e.getMessage());
            Log.e("-----------------","DingDanXiangQingSiJJieSuanActivity错误："+e.getMessage());
        }

    }
    /**
     * Posts the settlement request for this order after the amount is confirmed; on code 200 it
     * refreshes the figures through jiesuanInfo.
     */
    private void jiesuan(){
        try {
            EasyHttp.post(this)
                    .api(new DoSCJSDApi().setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null")
                            .setUserId(AppApplication.info.getId())
                            .setorderId(orderRecord.getId()+"")

                    )

                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            if (OnTokenInvalid.doIt(DingDanXiangQingSiJJieSuaniActivity.this,result)){
                                return;
                            }
                            if (result.getCode()==200){
                                jiesuanInfo();
                            }else {
                                // A failure always gives a toast, with a fixed text when the
                                // server sends no message.
                                toast(result.getMessage()!=null?result.getMessage():"报错了，错误信息为null");
                            }
                        }
                    });
        }catch (Exception e){

        }

    }
    /**
     * Fetches the settlement figures for this order and writes them into the four price views.
     */
    private void jiesuanInfo(){
        try {
            EasyHttp.get(this)
                    .api(new GetSCJSDApi().setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null")
                            .setUserId(AppApplication.info.getId())
                            .setorderId(orderRecord.getId()+"")

                    )

                    .request(new HttpCallback<ResultClassBean2>(this) {
                        @Override
                        public void onSucceed(ResultClassBean2 result) {
                            if (OnTokenInvalid.doIt(DingDanXiangQingSiJJieSuaniActivity.this,result)){
                                return;
                            }
                            if (result.getCode()==200){
                                try {
                                    // Pattern "0.00" gives two decimals and no grouping, so 1234.5
                                    // shows as "1234.50".
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    tv_ddxq_yjyf.setText(df.format(result.getResult().getSfreightFee()) + "元");
                                    // The damage amount is shown with a leading minus sign; the
                                    // amount field fills both remaining views.
                                    tv_ddxq_hsfy.setText("-" + df.format(result.getResult().getDamageCargo()) + "元");
                                    tv_ddxq_sjyf.setText(df.format(result.getResult().getAmount()) + "元");
                                    tv_ddxq_sjje.setText(df.format(result.getResult().getAmount()) + "元");
                                } catch (Exception e) {
                                    toast("无结算数据");
                                }
                            }else {
                                if (result.getMessage()!=null)
                                    toast(result.getMessage());
                            }
                        }
                    });
        }catch (Exception e){
        }
    }


    /**
     * Posts the vehicle number, the last fix from lat and lng, the current time and the order id;
     * a code of 200 then sends state 3 through doIt.
     */
    private void uploadWeizhi(){
        try {
            EasyHttp.post(this)
                    .api(new DoXHDWDSCApi().setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null")
                            .setvehicleNum(orderRecord.getVehicleNum())
                            .setlat(lat+"")
                            .setlng(lng+"")
                            .settimes(StringUtil.convertToTime(System.currentTimeMillis()))
                            .setorderId(orderRecord.getId())

                    )
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            if (OnTokenInvalid.doIt(DingDanXiangQingSiJJieSuaniActivity.this,result)){
                                return;
                            }
                            if (result.getCode()==200){
                                doIt(3,"确认卸货成功！",null);
                            }else {
                               if (result.getMessage()!=null)
                                   toast(result.getMessage());
                            }
                        }
                    });
        }catch (Exception e){

        }

    }

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Start at 0 and are set only by a successful fix in the listener, which calls uploadWeizhi
     * right after.
     */
    private double lat=0;
    private double lng=0;
    /**
     * Receives the single fix started by startLocation; a null location or a non-zero error code
     * does nothing, so the unloading step stops without a message.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {

                    lat = amapLocation.getLatitude();//获取纬度
                    lng = amapLocation.getLongitude();//获取经度

                // 到卸货地的距离，结果未使用
                float dis=AMapUtils.calculateLineDistance(new LatLng(lat,lng),new LatLng(orderRecord.getEndLat(),orderRecord.getEndLng()));
                uploadWeizhi();

                }
            }
        }
    };


    /**
     * Builds the options for one high-accuracy fix with a 30-second network timeout and Wi-Fi
     * scanning turned off.
     */
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度定位模式
        mOption.setHttpTimeOut(30000);//网络请求超时时间 30 秒
        mOption.setOnceLocation(true);//单次定位
        mOption.setWifiScan(false);
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return mOption;
    }


    /**
     * Starts a location fix once fine location permission is held; a permanently denied permission
     * ends with a toast instead.
     */
    private void startLocation(){
        //先判断定位权限是否被永久拒绝
        if (XXPermissions.isPermanentDenied(this,  "android.permission.ACCESS_FINE_LOCATION")) {
                    toast("定位权限被拒绝，请手动授予");
        return;
        }

       XXPermissions.with(this).permission("android.permission.ACCESS_FINE_LOCATION").request(new OnPermissionCallback() {
           @Override
           public void onGranted(List<String> permissions, boolean all) {
               // The fix starts only when every requested permission is granted; no denial
               // callback is given, so a refusal here gives no message.
               if (all) {
                   locationClient.startLocation();
               } else {
                   toast("获取部分权限成功，但部分权限未正常授予");
               }
           }
       });
        }

    /**
     * 销毁定位
     */
    private void destroyLocation(){
        // The null check and reset make repeated calls harmless.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client after the base class finishes its own teardown.
        destroyLocation();
    }

    @Override
    public void onBackPressed() {
        // Sets the same result code 6 as the title bar's back button before the default back
        // handling runs.
        setResult(6);
        super.onBackPressed();
    }

}
