/*
 * Shows one cargo listing and lets the user accept it. initView reads the listing from the "data"
 * extra into rcbrr and binds the views. initData fills them with the route, weights, prices,
 * vehicle needs and the posting company's details. onClick either calls the company's mobile
 * number or shows a confirmation dialog whose confirm runs doSth. doSth posts the acceptance
 * request, and on code 200 shows a success dialog that returns result 666 and closes the screen.
 * btn_commit's state is reset on each cancel, rejection or failure so the user can try again.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.DoSaoMaJieDanApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultClassBean2;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Objects;

public final class HuoYuanXiangQingSiJiSaoMaoActivity extends AppActivity {
    /**
     * Display pattern with no year or seconds; the creation time is parsed with sdfP and
     * reformatted through this one for the date view.
     */
    private java.text.SimpleDateFormat sdf=new java.text.SimpleDateFormat("MM-dd HH:mm");
    private SimpleDateFormat sdfP=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Set once in initView, then read by initData, onClick and doSth, including its
     * getAppointCompanyInfoVo() result, so the "data" extra must be present before those run.
     */
    ResultClassBean2.Result rcbrr;
    private AppCompatTextView hyxqCfdSsq;
    private AppCompatTextView hyxqCfdXxdz;
    private AppCompatTextView hyxqMddSsq;
    private AppCompatTextView hyxqMddXxdz;
    private AppCompatTextView hyxqHwmc;
    private AppCompatTextView hyxqDate;
    private AppCompatTextView hyxqYfdj;
    private AppCompatTextView hyxqYxhs;
    private AppCompatTextView hyxqHwsl;
    private AppCompatTextView hyxq_sysl;
    private AppCompatTextView hyxqBzxx;
    private AppCompatTextView hyxqHybh;
    private AppCompatTextView hyxqZcyq;
    private AppCompatTextView hyxq_jysl_hpl;
    private AppCompatTextView hyxq_hzgsmc;
    private AppCompatImageView hyxq_hztx_img;
    private AppCompatImageView hyxq_call;

    @Override
    protected int getLayoutId() {
        return R.layout.huoyuanxiangqing_siji_saoma_activity;
    }


    @Override
    protected void initView() {
        // The value stored under "data" is cast to ResultClassBean2.Result; an object of another
        // type fails here with ClassCastException.
        rcbrr= (ResultClassBean2.Result) getSerializable("data");
        hyxqCfdSsq = (AppCompatTextView) findViewById(R.id.hyxq_cfd_ssq);
        hyxqCfdXxdz = (AppCompatTextView) findViewById(R.id.hyxq_cfd_xxdz);
        hyxqMddSsq = (AppCompatTextView) findViewById(R.id.hyxq_mdd_ssq);
        hyxqMddXxdz = (AppCompatTextView) findViewById(R.id.hyxq_mdd_xxdz);
        hyxqHwmc = (AppCompatTextView) findViewById(R.id.hyxq_hwmc);
        hyxqDate = (AppCompatTextView) findViewById(R.id.hyxq_date);
        hyxqYfdj = (AppCompatTextView) findViewById(R.id.hyxq_yfdj);
        hyxqYxhs = (AppCompatTextView) findViewById(R.id.hyxq_yxhs);
        hyxqHwsl = (AppCompatTextView) findViewById(R.id.hyxq_hwsl);
        hyxq_sysl = (AppCompatTextView) findViewById(R.id.hyxq_sysl);
        hyxqBzxx = (AppCompatTextView) findViewById(R.id.hyxq_bzxx);
        hyxqHybh = (AppCompatTextView) findViewById(R.id.hyxq_hybh);
        hyxqZcyq = (AppCompatTextView) findViewById(R.id.hyxq_zcyq);
        btn_commit=findViewById(R.id.btn_commit);

        hyxq_hztx_img = (AppCompatImageView) findViewById(R.id.hyxq_hztx_img);
        hyxq_hzgsmc = (AppCompatTextView) findViewById(R.id.hyxq_hzgsmc);
        hyxq_jysl_hpl = (AppCompatTextView) findViewById(R.id.hyxq_jysl_hpl);
        hyxq_call = (AppCompatImageView) findViewById(R.id.hyxq_call);


        // Registers both clickable views so their taps reach onClick below, which tells them apart
        // by reference.
        setOnClickListener(btn_commit,hyxq_call);
    }

    @Override
    protected void initData() {
        // Province, city and area are joined with slashes; string concatenation turns any null
        // part into the text "null".
        hyxqCfdSsq.setText(rcbrr.getBeginProvinceName()+"/"+rcbrr.getBeginCityName()+"/"+rcbrr.getBeginAreaName());
        hyxqCfdXxdz.setText(rcbrr.getBeginAddress());
        hyxqMddSsq.setText(rcbrr.getEndProvinceName()+"/"+rcbrr.getEndCityName()+"/"+rcbrr.getEndAreaName());
        hyxqMddXxdz.setText(rcbrr.getEndAddress());
        hyxqHwmc.setText(rcbrr.getGoodSubType());
        try {
            // sdfP must match the server string exactly ("yyyy-MM-dd HH:mm:ss"); if it does not,
            // ParseException is caught and the date view keeps whatever the layout gave it.
            hyxqDate.setText(     sdf.format(Objects.requireNonNull(sdfP.parse(rcbrr.getCreateTime())))  );
        } catch (ParseException e) {
        }
        hyxqYfdj.setText(rcbrr.getFreightUnitPrice() + "元/吨");
        // Shows the cargo damage in tons and the unit freight price side by side, reusing the
        // price already shown above.
        hyxqYxhs.setText(rcbrr.getCargoDamage() + "吨" + " · " + rcbrr.getFreightUnitPrice() + "元/吨");
        hyxqHwsl.setText(rcbrr.getTotalGoodWeight() + "吨");
        hyxq_sysl.setText(rcbrr.getGoodWeight() + "吨");

        // The "" + prefix converts the value to a String for setText, so a null content or number
        // shows as "null".
        hyxqBzxx.setText("" + rcbrr.getContent());
        hyxqHybh.setText("" + rcbrr.getGoodNo());
        // Each code goes with its BaseData table to BDTools.getSelectString. The labels are joined
        // as bag type/pay type, then two spaces, then use vehicle type/vehicle length/vehicle
        // type.
        String vehicleRequirement = BDTools.getSelectString(BaseData.zxfs_data, rcbrr.getBagType()) + "/" + BDTools.getSelectString(BaseData.jsfs_data, rcbrr.getPayType()) + "  " + BDTools.getSelectString(BaseData.yclx_data,
                rcbrr.getUseVehicleType()) + "/" + BDTools.getSelectString(BaseData.chechang_data, rcbrr.getVehicleLength()) + "/" + BDTools.getSelectString(BaseData.chexing_data, rcbrr.getVehicleType())
                ;
        hyxqZcyq.setText(vehicleRequirement);
        // Placeholder and error image are both R.mipmap.user, so the default picture stays while
        // loading and when the avatar cannot be loaded.
        GlideApp.with(this).load(rcbrr.getAppointCompanyInfoVo().getAvatar()).placeholder(R.mipmap.user)// 占位图
                .error(R.mipmap.user)// 异常占位图
                .into(hyxq_hztx_img);
        hyxq_hzgsmc.setText("" + rcbrr.getAppointCompanyInfoVo().getCompanyName());
        // With an order count of 12 and a good rate of 98, this reads "交易12 好评率98%".
        hyxq_jysl_hpl.setText("交易" + rcbrr.getAppointCompanyInfoVo().getOrdernum() + " 好评率" + rcbrr.getAppointCompanyInfoVo().getGoodRate() + "%");


    }


    SubmitButton btn_commit;
    /**
     * The first button asks for confirmation in a dialog that cannot be dismissed from outside.
     * The call icon dials the posting company's mobile.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        if(btn_commit==v){
            new MessageDialog.Builder(getActivity())
                    .setTitle("确认接单")
                    .setMessage("是否确认承接此资源，并开始运输任务？")
                    .setConfirm("确认")
                    .setTextColor(R.id.tv_ui_cancel,getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.common_accent_color))
                    .setCancel("再看看")
                    .setCancelable(false)

                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            doSth();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                          // Declining returns the submit button to its normal state so it can be
                          // pressed again.
                          btn_commit.reset();
                        }
                    })
                    .show();
        }else if(hyxq_call==v){
            // The "" suffix turns a null mobile into the text "null" before it is passed to
            // callPhone.
            ToolUtils.callPhone(rcbrr.getAppointCompanyInfoVo().getMobile()+"",this);

        }

    }

    /**
     * Builds and sends the acceptance request from the logged-in user and the listing's company
     * user, driver user and good ids. The outcome is handled in the callback below.
     */
    public void doSth(){
        try {
            PostRequest request = EasyHttp.post(this);
            DoSaoMaJieDanApi api = new DoSaoMaJieDanApi();
            // A null or empty token is sent as the literal string "null" rather than omitted.
            api.setAccessToken(AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null")
                    .setUserId(AppApplication.info.getId())
                    .setcompanyUserId(rcbrr.getCompanyUserId())
                    .setdriverUserId(rcbrr.getDriverUserId()).setgoodId(rcbrr.getGoodId()+"")
            ;
            request.api(api).request(new HttpCallback<ResultClassBean>(this) {
                @Override
                public void onSucceed(ResultClassBean result) {
                    // When OnTokenInvalid.doIt returns true, the result is not examined further.
                    if(OnTokenInvalid.doIt(HuoYuanXiangQingSiJiSaoMaoActivity.this,result)){
                        return;
                    }
                    // Only code 200 counts as an accepted order. Any other code resets the button
                    // and shows the server message, if there is one.
                    if(result.getCode()==200){
                        // Marks the button as succeeded before the success dialog appears; that
                        // dialog has no cancel button and cannot be dismissed from outside.
                        btn_commit.showSucceed();
                        new MessageDialog.Builder(getActivity())
                                .setTitle("接单成功")
                                .setMessage("您已接单成功，可在(订单模块-待装货)查看订单情况")
                                .setConfirm("确认")
                                .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.common_accent_color))

                                .setCancel(null)
                                // 设置 null 表示不显示取消按钮
                                .setCancelable(false)

                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        // Result code 666 tells the calling screen that the
                                        // listing was accepted, so it can react before this screen
                                        // closes.
                                        setResult(666);
                                        finish();

                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        btn_commit.reset();
                                    }
                                })
                                .show();

                    }else{
                        // A non-200 code re-enables the button so the user can retry after reading
                        // the toast.
                        btn_commit.reset();
                        if(result.getMessage()!=null){ toast(result.getMessage());}
                    }

                }

                @Override
                public void onFail(Exception e) {
                    // Keeps the callback's default failure handling, then re-enables the button so
                    // a network error does not leave it stuck.
                    super.onFail(e);
                    btn_commit.reset();
                }

            });
        } catch (Exception e) {

        }
    }
}
