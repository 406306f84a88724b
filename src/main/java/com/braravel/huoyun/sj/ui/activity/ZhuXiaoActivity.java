/*
 * Lets a logged-in user disable their account after re-entering the login password. A click on
 * atv_zhuxiao runs confirmPassword, which sends the password to a verification API. Only a 200
 * reply leads to zhuXiao, which sends the disable request. Its 200 reply leads to clearInfo, which
 * wipes the session and opens the login screen. clearInfo also calls pause, which reports a pause
 * to LocationOpenApi when a shipment start location is recorded and, once the SDK succeeds, resets
 * the shared STUserInformation fields and stops the background job.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.tools.SPUtil;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.DisableApi;
import com.braravel.huoyun.sj.http.request.DoYanZhengMiMaApi;
import com.braravel.huoyun.sj.http.response.GuiZeBean;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.manager.ActivityManager;
import com.braravel.huoyun.sj.utils.STUserInformation;
import com.ykun.live_library.service.JobHandlerService;

import java.util.List;

public class ZhuXiaoActivity extends AppActivity implements View.OnClickListener {


    /**
     * Holds the password typed for confirmation; atv_zhuxiao below is the control that starts the
     * whole flow.
     */
    private AppCompatEditText edt_zhuxiao;
    private AppCompatTextView atv_zhuxiao;
    ResultClassBean.Result.Records rcbrr;

    @Override
    protected int getLayoutId() {
        return R.layout.zhuxiao_activity;
    }

    @Override
    protected void initView() {
        edt_zhuxiao = findViewById(R.id.edt_zhuxiao);
        atv_zhuxiao = findViewById(R.id.atv_zhuxiao);
        setOnClickListener(atv_zhuxiao);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // Only atv_zhuxiao starts the flow; clicks on other views do nothing here.
        if(v == atv_zhuxiao){
            confirmPassword();
        }
    }

    private void confirmPassword(){
        try {
            // Input is trimmed, so a password of only spaces counts as empty and shows the "enter
            // login password" toast instead of a request.
            String passaord = edt_zhuxiao.getText().toString().trim();
            if(passaord.isEmpty() || passaord == null || passaord.equals("")){
                toast("请输入登录密码");
            }else{
                // When AppApplication.token is null or "", the literal string "null" is sent as
                // the access token, so the request always carries some token value.
                EasyHttp.post(this)
                        .api(new DoYanZhengMiMaApi().setAccessToken(
                                AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                                .setUserId(AppApplication.info.getId())
                                .setpassword(passaord))
                        .request(new HttpCallback<GuiZeBean>(this) {
                            @Override
                            public void onSucceed(GuiZeBean result) {
                                // When OnTokenInvalid.doIt returns true for this result, nothing
                                // more runs here.
                                if (OnTokenInvalid.doIt(ZhuXiaoActivity.this, result)) return;
                                // The disable request is sent only after the server accepts the
                                // password with code 200; any other code stops the flow.
                                if (result.getCode() == 200) {
                                    try {
                                        toast("验证成功");
                                        zhuXiao();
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
                                // Only failures whose text contains "CancelException" get the
                                // connection-error toast; every other failure gets only the base
                                // class handling.
                                if (e.toString().contains("CancelException")) {
                                    toast("服务器连接异常");
                                }
                            }
                        });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Uses the same token fallback and user id as the verification request; it is reached only
     * from a successful password check.
     */
    private void zhuXiao() {
        try {
            EasyHttp.post(ZhuXiaoActivity.this)
                    .api(new DisableApi()
                            .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                            .setUserId(AppApplication.info.getId()))
                    .request(new HttpCallback<GuiZeBean>(ZhuXiaoActivity.this) {
                        @Override
                        public void onSucceed(GuiZeBean result) {
                            if (OnTokenInvalid.doIt(ZhuXiaoActivity.this, result)) return;
                            if (result.getCode() == 200) {
                                try {
                                    toast("注销成功");
                                    // Stays "" when info is null, so the saved key is then just
                                    // "zhuxiaozhanghao" with an empty value.
                                    String TrueMobile = "";
                                    if (AppApplication.info != null) {
                                        TrueMobile = AppApplication.info.getMobile();
                                    }
                                    // Stores the mobile under a key that contains it: mobile "123"
                                    // is saved as "123" under key "zhuxiaozhanghao123".
                                    SPUtil.saveData(ZhuXiaoActivity.this, "zhuxiaozhanghao" + TrueMobile, TrueMobile);
                                    // Must run after the mobile is read, because clearInfo sets
                                    // AppApplication.info to null.
                                    clearInfo();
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
        } catch (Exception e) {
        }
    }

    private void clearInfo() {
        // Clears the session in memory and in SPUtil, so a later launch finds no token or user
        // info.
        AppApplication.token = "";
        AppApplication.info = null;
        SPUtil.saveData(ZhuXiaoActivity.this, "token", "");
        SPUtil.saveData(ZhuXiaoActivity.this, "type", null);
        SPUtil.saveData(ZhuXiaoActivity.this, "info", "");
        // The login screen is started before the other activities are finished, so the user lands
        // on it.
        LoginActivity.start(ZhuXiaoActivity.this, "", "");
        // 断去服务
        pause("[03]换手机|换车|换人");
        // Runs last, after the login screen is started and the location pause is requested.
        ActivityManager.getInstance().finishAllActivities(LoginActivity.class);
    }
    /**
     * Returns at once when st_startLocationText is "", so it does nothing when no shipment start
     * is recorded. Otherwise it builds ShippingNoteInfo entries from the actual start and current
     * coordinates and asks LocationOpenApi to pause reporting for the stored vehicle and driver.
     */
    private void pause(String reason) {
        if (STUserInformation.st_startLocationText.equals("")) return;
        double userBeginLng = STUserInformation.st_actualbeginLng;
        double userBeginLag = STUserInformation.st_actualbeginLat;
        double currentLng = STUserInformation.currentLng;
        double currentLag = STUserInformation.currentLag;
        ShippingNoteInfo[] info = STUserInformation.getShippingNoteInfos(getApplicationContext(), userBeginLng, userBeginLag, currentLng, currentLag);
        LocationOpenApi.pause(getApplicationContext(), STUserInformation.st_vehicleNumber, STUserInformation.st_driverName, reason, info, new OnResultListener() {
            @Override
            public void onFailure(String code, String msg) {
                // On failure only a log line is written; the STUserInformation fields are kept and
                // the job keeps running.
                Log.d("JOB-->省厅SDK", "pause->暂停失败");
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> shippingNoteInfos) {
                // The fields are reset before the job stops, so nothing still running reads data
                // from the paused shipment.
                NullSDKUserInformation();
                JobHandlerService.stopJob();
            }
        });
    }
    /**
     * Sets each shipment field back to "" or 0, and the serial number to "0000". Clearing
     * st_startLocationText makes any later pause call return early.
     */
    private void NullSDKUserInformation() {
        STUserInformation.st_vehicleNumber = "";
        STUserInformation.st_driverName = "";
        STUserInformation.st_shippingNoteNumber = "";
        STUserInformation.st_serialNumber = "0000";
        STUserInformation.st_startCountrySubdivisionCode = "";
        STUserInformation.st_endCountrySubdivisionCode = "";
        STUserInformation.st_startLongitude = 0;
        STUserInformation.st_startLatitude = 0;
        STUserInformation.st_endLongitude = 0;
        STUserInformation.st_endLatitude = 0;
        STUserInformation.st_startLocationText = "";
        STUserInformation.st_endLocationText = "";
        STUserInformation.st_orderId = "";
        STUserInformation.st_actualbeginLng = 0;
        STUserInformation.st_actualbeginLat = 0;
        STUserInformation.st_interval = 0;
    }
}
