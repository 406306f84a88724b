/*
 * Screen that lets a signed-in user replace the account phone number. On open it loads a captcha
 * image. The user then asks for SMS codes for the new number, which needs the captcha, and for the
 * current number, and finally submits both numbers and both codes. A successful change wipes the
 * stored login state, pauses location reporting if STUserInformation holds a start location, and
 * goes back to login. captchaId is shared state: getImgCode sets it and getCode sends it, and a
 * non-200 reply to either SMS request or to the change request loads a new captcha.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.tools.SPUtil;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.model.HttpData2;
import com.braravel.huoyun.sj.http.request.ChangeMobileApi;
import com.braravel.huoyun.sj.http.request.GetImgCodeIdApi;
import com.braravel.huoyun.sj.http.request.SendEditMobileSmsApi;
import com.braravel.huoyun.sj.http.request.SendUsedMobileSmsApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.manager.ActivityManager;
import com.braravel.huoyun.sj.utils.STUserInformation;
import com.ykun.live_library.service.JobHandlerService;

import java.util.List;

/**
 *    desc   : 修改手机号
 */
public final class ModifyPhoneActivity extends AppActivity {

    /**
     * The current number; at submit it must equal the mobile in AppApplication.info.
     */
    private ClearEditText mdf_old_phone;
    private ClearEditText mdf_new_phone;
    private ClearEditText mdf_code;

    /**
     * Typed captcha text, the captcha image (tapping it reloads) and the countdown button for the
     * new-number SMS.
     */
    private ClearEditText mdf_img_code;
    private AppCompatImageView mdf_img_show_code;
    private CountdownView mdf_send_yzm;

    /**
     * The code sent to the current number and the countdown button that requests it.
     */
    private ClearEditText mdf_code_jiu;
    private CountdownView mdf_send_yzm_jiu;

    /**
     * Stays empty until a captcha load succeeds; getCode sends whatever is stored at the time.
     */
    private String captchaId = "";

    private AppCompatTextView mdf_btn_commit;

    @Override
    protected int getLayoutId() {
        return R.layout.modify_phone_activity;
    }

    @Override
    protected void initView() {
        mdf_old_phone = findViewById(R.id.mdf_old_phone);
        mdf_new_phone = findViewById(R.id.mdf_new_phone);
        mdf_code = findViewById(R.id.mdf_code);

        mdf_code_jiu = findViewById(R.id.mdf_code_jiu);
        mdf_img_code = findViewById(R.id.mdf_img_code);
        mdf_img_show_code = findViewById(R.id.mdf_img_show_code);
        mdf_send_yzm = findViewById(R.id.mdf_send_yzm);
        mdf_send_yzm_jiu = findViewById(R.id.mdf_send_yzm_jiu);

        mdf_btn_commit = findViewById(R.id.mdf_btn_commit);

        // All four views go to onClick, which tells them apart by reference.
        setOnClickListener(mdf_btn_commit,mdf_send_yzm,mdf_send_yzm_jiu,mdf_img_show_code);
    }

    @Override
    protected void initData() {
        // Loads the captcha at start so captchaId is set before the user can ask for a new-number
        // SMS.
        getImgCode();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == mdf_send_yzm){
            if (mdf_new_phone.getText().toString().equals("")){
                toast("新手机号不能为空");
                return;
            }
            if (mdf_img_code.getText().toString().equals("")){
                toast("图形验证码不能为空");
                return;
            }
            // Only the length is checked: "1380013800" (10 chars) is rejected, while any 11
            // characters pass.
            if (mdf_new_phone.getText().toString().length()==11){
                getCode();
            }else {
                toast("新手机号输入格式有误");
            }
        }else if (view == mdf_send_yzm_jiu){
            if (mdf_old_phone.getText().toString().equals("")){
                toast("当前手机号不能为空");
                return;
            }
            if (mdf_old_phone.getText().toString().length()==11){
                getCodeJiu();
            }else {
                toast("当前手机号输入格式有误");
            }
        }else if (view == mdf_btn_commit){
            if (mdf_old_phone.getText().toString().equals("")){
                toast("旧手机号不能为空");
                return;
            }
            if (mdf_new_phone.getText().toString().equals("")){
                toast("新手机号不能为空");
                return;
            }
            // An exact string match against the profile number, so "138 0013 8000" fails even if
            // the digits agree.
            if (!mdf_old_phone.getText().toString().equals(AppApplication.info.getMobile())){
                toast("旧手机号输入错误");
                return;
            }
            // The new number is compared with the profile number, not the typed old one; both give
            // the same result here because the check above already made them equal.
            if (mdf_new_phone.getText().toString().equals(AppApplication.info.getMobile())){
                toast("旧手机号和新手机号不能相同");
                return;
            }
            // Codes are checked only after both numbers pass, so number errors are reported first.
            if (mdf_code.getText().toString().equals("")){
                toast("验证码不能为空");
                return;
            }
            if (mdf_code_jiu.getText().toString().equals("")){
                toast("当前手机验证码不能为空");
                return;
            }
            modifyPhone();
        }else if (view == mdf_img_show_code){
            getImgCode();
        }
    }

    /**
     * 修改手机号
     */
    private void modifyPhone(){
        // Posts the new number, the current number and both SMS codes; when the token is null or
        // empty the literal string "null" is sent instead.
        EasyHttp.post(this)
                .api(new ChangeMobileApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setcode(mdf_code.getText().toString())
                        .setusedcode(mdf_code_jiu.getText().toString())
                        .setusedmobile(mdf_old_phone.getText().toString())
                        .setmobile(mdf_new_phone.getText().toString()))
                .request(new HttpCallback<ResultClassBean>(this) {

                    @Override
                    public void onSucceed(ResultClassBean result) {

                        // When OnTokenInvalid.doIt returns true, handling stops here with no toast
                        // and no captcha refresh.
                        if (OnTokenInvalid.doIt(ModifyPhoneActivity.this,result)){
                            return;
                        }
                        if (result.getCode()==200){
                            toast("修改成功,请重新登录");
                            // clearInfo runs before finish so the saved login is wiped and the
                            // login screen started while this activity is still alive.
                            clearInfo();
                            finish();
                            startActivity(LoginActivity.class);
                        }else {
                            if (result.getMessage()!=null){
                                toast(result.getMessage());
                            }
                            // A failed change loads a new captcha, so captchaId matches the image
                            // on screen before the next SMS request.
                            getImgCode();
                        }
                    }
                });
    }

    /**
     * Clears the in-memory token and profile, overwrites the saved "token", "type" and "info"
     * entries, opens login, pauses location reporting, then finishes the other activities.
     */
    private void clearInfo(){
        AppApplication.token = "";
        AppApplication.info = null;
        SPUtil.saveData(this,"token","");
        SPUtil.saveData(this,"type",null);
        SPUtil.saveData(this,"info","");
        LoginActivity.start(this,"","");

        // 【03】换手机或换车
        pause("[03]换手机|换车|换人");
        // Called with LoginActivity.class after LoginActivity.start, so the login screen has
        // already been started.
        ActivityManager.getInstance().finishAllActivities(LoginActivity.class);
    }

    /**
     * 【03】换手机或换车
     * @param remark 为描述性提示
     */
    private void pause(String remark){
        // An empty start location means there is nothing to pause; NullSDKUserInformation sets it
        // to empty, so after a successful pause a second call returns here.
        if (STUserInformation.st_startLocationText.equals("")){
            return;
        }
        // The start point comes from the recorded actual-begin coordinates and the end point from
        // the latest current position.
        double st_actualbeginLng = STUserInformation.st_actualbeginLng;
        double st_actualbeginLat = STUserInformation.st_actualbeginLat;

        double endLng = STUserInformation.currentLng;
        double endLat = STUserInformation.currentLag;
        ShippingNoteInfo[] infos = STUserInformation.getShippingNoteInfos(getApplicationContext(),st_actualbeginLng,st_actualbeginLat,endLng,endLat);

        // The application context is passed because the activity finishes right after clearInfo
        // returns, while the callbacks may arrive later.
        LocationOpenApi.pause(getApplicationContext(), STUserInformation.st_vehicleNumber, STUserInformation.st_driverName, remark, infos,new OnResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> data) {
                // Only on success are the trip fields cleared and the job stopped; a failure just
                // logs, so the fields stay set and a later pause would try again.
                NullSDKUserInformation();//数据清空
                //关闭定时任务
                JobHandlerService.stopJob();
            }

            @Override
            public void onFailure(String code, String message) {
                Log.d("JOB-->省厅SDK", "pause->暂停失败");
            }
        });
    }

    /**
     * Resets every trip field that pause reads: strings to empty, coordinates to 0.0, interval to
     * 0, and the serial number to "0000".
     */
    private void NullSDKUserInformation(){
        STUserInformation.st_vehicleNumber = "";
        STUserInformation.st_driverName = "";
        STUserInformation.st_shippingNoteNumber = "";
        STUserInformation.st_serialNumber = "0000";
        STUserInformation.st_startCountrySubdivisionCode = "";
        STUserInformation.st_endCountrySubdivisionCode = "";
        STUserInformation.st_startLongitude = 0.0;
        STUserInformation.st_startLatitude = 0.0;
        STUserInformation.st_endLongitude = 0.0;
        STUserInformation.st_endLatitude = 0.0;
        STUserInformation.st_startLocationText = "";
        STUserInformation.st_endLocationText = "";
        STUserInformation.st_orderId = "";
        STUserInformation.st_actualbeginLng = 0.0;
        STUserInformation.st_actualbeginLat = 0.0;
        STUserInformation.st_interval = 0;
    }

    /**
     * 获取新手机号验证码
     */
    private void getCode(){
        // Sends the new number with the stored captchaId and the typed captcha text; only a 200
        // reply starts the countdown, which keeps the button from being pressed again too soon.
        EasyHttp.get(this)
                .api(new SendEditMobileSmsApi()
                        .setMobile(mdf_new_phone.getText().toString())
                        .setCaptchaId(captchaId)
                        .setCode(mdf_img_code.getText().toString()))
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean result) {
                        if (result.getCode()==200){
                            toast("验证码发送成功，请查收");
                            mdf_send_yzm.start();
                        }else {
                            if (result.getMessage()!=null){
                                toast(result.getMessage());
                            }
                            // A refused request (for example a wrong captcha) gets a fresh image,
                            // so the user retypes against a new captchaId.
                            getImgCode();
                        }
                    }
                });
    }

    /**
     * 获取旧手机号验证码
     */
    private void getCodeJiu(){
        // Only the current number is sent, with no captcha; a failure still reloads the captcha
        // image.
        EasyHttp.get(this)
                .api(new SendUsedMobileSmsApi()
                        .setMobile(mdf_old_phone.getText().toString())
                )
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean result) {
                        if (result.getCode()==200){
                            toast("验证码发送成功，请查收");
                            mdf_send_yzm_jiu.start();
                        }else {
                            if (result.getMessage()!=null){
                                toast(result.getMessage());
                            }
                            getImgCode();
                        }
                    }
                });
    }

    /**
     * 获取图形码
     */
    private void getImgCode(){
        // Asks for a captcha id, then loads its image from the configured server host.
        EasyHttp.get(this)
                .api(new GetImgCodeIdApi())
                .request(new HttpCallback<HttpData2<?>>(this) {
                    @Override
                    public void onSucceed(HttpData2<?> result) {

                        // Any non-200 reply shows the failed image; tapping it requests another captcha.
                        if (result.getCode()!=200){
                            mdf_img_show_code.setImageResource(R.mipmap.reg_code_get_failed);
                            return;
                        }
                        // The image URL is host + "freight/common/captcha/draw/" + captchaId; a
                        // loading image shows until it arrives and the failed image shows on
                        // error.
                        captchaId = result.getResult();
                        GlideApp.with(getActivity())
                                .load(EasyConfig.getInstance().getServer().getHost() + "freight/common/captcha/draw/" + captchaId)
                                .placeholder(R.mipmap.reg_img_code_loading)
                                .error(R.mipmap.reg_code_get_failed)
                                .into(mdf_img_show_code);

                    }
                });
    }

    /**
     * Only delegates to getImgCode.
     */
    private void resetImgCode() {
        getImgCode();
    }
}
