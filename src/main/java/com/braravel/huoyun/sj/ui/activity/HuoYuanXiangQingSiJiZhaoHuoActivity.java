/*
 * Shows one cargo listing that arrives as the serialized "data" extra, and lets the user book it
 * or phone the company that posted it. initView reads the listing and binds the views. initData
 * then fills every field from the listing's search object and calls getData, which asks the server
 * whether this user has already booked it and locks the booking button if so. Tapping the booking
 * button opens a confirm dialog whose confirm action calls doSth, which posts the booking and
 * locks the button when it succeeds.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.DoYuYueApi;
import com.braravel.huoyun.sj.http.request.GetHuoYuanXiangQingApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Objects;

public final class HuoYuanXiangQingSiJiZhaoHuoActivity extends AppActivity {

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
    private AppCompatImageView hyxq_hztx_img;
    private AppCompatTextView hyxq_hzgsmc;
    private AppCompatTextView hyxq_jysl_hpl;
    private AppCompatImageView hyxq_call;
    private AppCompatTextView hyxq_yuyue;
    /**
     * The listing received from the launching screen. Both requests, all display code and the
     * phone action read its search object, so it must be set before initData runs.
     */
    ResultClassBean.Result.Content rcbrr;

    /**
     * 时间格式
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat sdfP = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected int getLayoutId() {
        return R.layout.huoyuanxiangqing_siji_activity;
    }

    @Override
    protected void initView() {
        // The cast assumes the caller put a ResultClassBean.Result.Content under the key "data".
        rcbrr = (ResultClassBean.Result.Content ) getSerializable("data");

        hyxqCfdSsq = findViewById(R.id.hyxq_cfd_ssq);
        hyxqCfdXxdz = findViewById(R.id.hyxq_cfd_xxdz);
        hyxqMddSsq = findViewById(R.id.hyxq_mdd_ssq);
        hyxqMddXxdz = findViewById(R.id.hyxq_mdd_xxdz);
        hyxqHwmc = findViewById(R.id.hyxq_hwmc);
        hyxqDate = findViewById(R.id.hyxq_date);
        hyxqYfdj = findViewById(R.id.hyxq_yfdj);
        hyxqYxhs = findViewById(R.id.hyxq_yxhs);
        hyxqHwsl = findViewById(R.id.hyxq_hwsl);
        hyxq_sysl = findViewById(R.id.hyxq_sysl);
        hyxqBzxx = findViewById(R.id.hyxq_bzxx);
        hyxqHybh = findViewById(R.id.hyxq_hybh);
        hyxqZcyq = findViewById(R.id.hyxq_zcyq);
        hyxq_hztx_img = findViewById(R.id.hyxq_hztx_img);
        hyxq_hzgsmc = findViewById(R.id.hyxq_hzgsmc);
        hyxq_jysl_hpl = findViewById(R.id.hyxq_jysl_hpl);
        hyxq_call = findViewById(R.id.hyxq_call);
        hyxq_yuyue = findViewById(R.id.hyxq_yuyue);
        // Made visible in code, so the layout may hide this button by default for other uses.
        hyxq_yuyue.setVisibility(View.VISIBLE);

        // Both views send their taps to onClick, which tells them apart by identity.
        setOnClickListener(hyxq_yuyue, hyxq_call);
    }

    @Override
    protected void initData() {
        // Province, city and area are joined with "/" for the start point, and the end point is
        // built the same way below.
        hyxqCfdSsq.setText(rcbrr.getSearchObject().getBeginProvinceName() + "/"+rcbrr.getSearchObject().getBeginCityName() + "/"+rcbrr.getSearchObject().getBeginAreaName());
        hyxqCfdXxdz.setText(rcbrr.getSearchObject().getBeginAddress());
        hyxqMddSsq.setText(rcbrr.getSearchObject().getEndProvinceName() + "/"+rcbrr.getSearchObject().getEndCityName() + "/"+rcbrr.getSearchObject().getEndAreaName());
        hyxqMddXxdz.setText(rcbrr.getSearchObject().getEndAddress());
        hyxqHwmc.setText(rcbrr.getSearchObject().getGoodSubType());
        try {
            // Parses the full timestamp, then reformats it. If parsing throws ParseException, the
            // view keeps whatever text the layout gave it.
            hyxqDate.setText(sdf.format(Objects.requireNonNull(sdfP.parse(rcbrr.getSearchObject().getCreateTime()))));
        }
        catch (ParseException e) {
        }

        hyxqYfdj.setText(rcbrr.getSearchObject().getFreightUnitPrice()+"元/吨");
        // Combines getCargoDamage, shown as tons, with the freight unit price per ton.
        hyxqYxhs.setText(rcbrr.getSearchObject().getCargoDamage()+"吨 · "+rcbrr.getSearchObject().getFreightUnitPrice()+"元/吨");
        // Total weight in tons, followed by the number of orders already taken from
        // getRelationship.
        hyxqHwsl.setText(rcbrr.getSearchObject().getTotalGoodWeight()+"吨 · 已接"+rcbrr.getSearchObject().getRelationship()+"单");
        hyxq_sysl.setText(rcbrr.getSearchObject().getGoodWeight()+"吨");
        // Prefixing "" turns any value into text, so a null field shows as the word "null".
        hyxqBzxx.setText("" + rcbrr.getSearchObject().getContent());
        hyxqHybh.setText("" + rcbrr.getSearchObject().getGoodNo());
        // Maps five codes, each through its own BaseData option list, using
        // BDTools.getSelectString. The first two are joined by "/", then two spaces, then the last
        // three joined by "/".
        String text0 = BDTools.getSelectString(BaseData.zxfs_data,rcbrr.getSearchObject().getBagType())+"/"+ BDTools.getSelectString(BaseData.jsfs_data,rcbrr.getSearchObject().getPayType())+ "  "+BDTools.getSelectString(BaseData.yclx_data,rcbrr.getSearchObject().getUseVehicleType())+"/"+BDTools.getSelectString(BaseData.chechang_data,rcbrr.getSearchObject().getVehicleLength())+"/"+ BDTools.getSelectString(BaseData.chexing_data,rcbrr.getSearchObject().getVehicleType());
        hyxqZcyq.setText(text0);

        // Loads the company avatar with Glide, showing the user mipmap while loading and whenever
        // the load fails.
        GlideApp.with(this).load(rcbrr.getSearchObject().getAppointCompanyInfoVo().getAvatar()).placeholder(R.mipmap.user).error(R.mipmap.user).into(hyxq_hztx_img);
        hyxq_hzgsmc.setText("" + rcbrr.getSearchObject().getAppointCompanyInfoVo().getCompanyName());
        hyxq_jysl_hpl.setText("交易"+rcbrr.getSearchObject().getAppointCompanyInfoVo().getOrdernum()+" 好评率"+rcbrr.getSearchObject().getAppointCompanyInfoVo().getGoodRate()+"%");

        // Runs last so that the server's booking state can override the button's default clickable
        // state.
        getData();
    }

    /**
     * 获取数据
     */
    public void getData() {
        // Without user info there is no user id to send, so it shows a toast and makes no request.
        if (AppApplication.info == null) {
            toast("网络忙，请重启App重试");
            return;
        }
        try {
            // GET request carrying the token (the literal "null" when the token is null or empty),
            // the user id and this listing's good id.
            EasyHttp.get(this)
                    .api(new GetHuoYuanXiangQingApi().setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null").setUserId(AppApplication.info.getId())
                            .setgoodId(rcbrr.getSearchObject().getGoodId()))
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            // OnTokenInvalid.doIt returning true means it has already handled the
                            // response, so nothing else runs.
                            if(OnTokenInvalid.doIt(HuoYuanXiangQingSiJiZhaoHuoActivity.this, result)) return;

                            // Only a 200 code together with appointState 1 counts as booked. Any
                            // other result, including an error code, leaves the button clickable.
                            if(result.getCode() == 200 && result.getResult().getAppointState() == 1){  //已预约
                                hyxq_yuyue.setClickable(false);
                                hyxq_yuyue.setText("已预约");
                            }else{
                                hyxq_yuyue.setClickable(true);
                            }
                        }
                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // Only failures whose text contains "CancelException" get this extra
                            // toast. Other errors are left to the superclass handler.
                            if (e.toString().contains("CancelException"))
                                toast("服务器连接异常");
                        }
                    });

        }
        catch (Exception e) {
        }

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Compares references against the stored view fields rather than comparing view ids.
        if(hyxq_yuyue == view){
            // Asks for confirmation first. Only the confirm button starts the booking request, and
            // cancel just closes the dialog.
            new MessageDialog.Builder(this.getActivity())
                    .setTitle("确认预约")
                    .setMessage("您确认预约该资源吗？")
                    // 确定按钮文本
                    .setConfirm("确定")
                    .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                    .setCancel("取消")
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            doSth();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();
        }else if(hyxq_call == view){
            // The "" prefix turns the company mobile into a String before it is passed to
            // ToolUtils.callPhone.
            ToolUtils.callPhone(""+rcbrr.getSearchObject().getAppointCompanyInfoVo().getMobile(),this);
        }
    }
    /**
     * 执行操作
     */
    public void doSth() {
        // Same guard as getData: with no user info, no request is sent.
        if (AppApplication.info == null) {
            toast("网络忙，请重启App重试");
            return;
        }
        try {
            // POST that books the listing, sending the company user id, driver user id and good id
            // taken from the listing.
            EasyHttp.post(this)
                    .api(new DoYuYueApi().setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null").setUserId(AppApplication.info.getId())
                            .setcompanyUserId(rcbrr.getSearchObject().getCompanyUserId())
                            .setdriverUserId(rcbrr.getSearchObject().getDriverUserId())
                            .setgoodId(rcbrr.getSearchObject().getGoodId()))
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            if(OnTokenInvalid.doIt(HuoYuanXiangQingSiJiZhaoHuoActivity.this, result)) return;
                            // On code 200 the button is locked and relabelled just as getData
                            // does. Otherwise the server's message is shown when one exists, and
                            // nothing happens when it is null.
                            if(result.getCode() == 200){
                                toast("预约成功！");
                                hyxq_yuyue.setClickable(false);
                                hyxq_yuyue.setText("已预约");
                            }else if(result.getMessage() != null){
                                toast(result.getMessage());
                            }
                        }
                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            if (e.toString().contains("CancelException"))
                                toast("服务器连接异常");
                        }
                    });

        }
        catch (Exception e) {
        }

    }

}
