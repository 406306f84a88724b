/*
 * Detects an invalid session from a response (a null bean or code 401) and logs the user out.
 * Logout clears the in-memory token and info, the saved preferences and the STSDK fields, opens
 * the login screen and finishes the other activities. It also pauses the location reporting and
 * clears its STUserInformation state once the pause succeeds. The static tokenDialog is the shared
 * state: while it is non-null, later responses are reported as handled, so one expired session
 * yields a single prompt. A return of true tells the caller to stop processing the response.
 */
package com.braravel.huoyun.sj.http.response;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hjq.base.BaseDialog;
import com.hjq.widget.tools.SPUtil;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.manager.ActivityManager;
import com.braravel.huoyun.sj.ui.activity.LoginActivity;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.braravel.huoyun.sj.utils.STSDK;
import com.braravel.huoyun.sj.utils.STUserInformation;
import com.ykun.live_library.service.JobHandlerService;

import java.util.List;

public class OnTokenInvalid {
    /**
     * Static, so it is shared by every activity: non-null from showDialog until setDataNull resets
     * it.
     */
    static BaseDialog tokenDialog;

    /**
     * 处理token问题
     *
     * @param activity  上下文
     * @param baseBean  实体
     */
    public static boolean doIt(Activity activity,BaseBean baseBean) {
        // A null bean is treated as a failed request and logs out at once with no dialog; this
        // check runs before the dialog check, so it applies even while a prompt is open.
        if (baseBean == null) {
            setDataNull(activity);
            return true;
        }
        // While a prompt is pending, every response counts as handled, so no second dialog is
        // stacked on top.
        if (tokenDialog !=null) {
            return true;
        }
        // Only 401 triggers the prompt; any other code returns false and the caller carries on.
        if (baseBean.getCode() == 401) {
            showDialog(activity);
            return true;
        }
        return false;
    }

    /**
     * Same checks as doIt above, except that on 401 isExit chooses between prompting (true) and
     * logging out silently (false).
     */
    public static boolean doIt(Activity activity, BaseBean baseBean,boolean isExit){
        if (baseBean == null) {
            setDataNull(activity);
            return true;
        }
        if (tokenDialog !=null) {
            return true;
        }
        if (baseBean.getCode() == 401) {
            if(isExit){
                showDialog(activity);
            }else {
                setDataNull(activity);
            }
            return true;
        }
        return false;
    }


    private static void showDialog(Activity activity) {
        // Removes the push alias with sequence 1, so push messages for this account stop reaching
        // the device.
        JPushInterface.deleteAlias(activity, 1);
        // The dialog has no cancel button and cannot be dismissed, so confirming, which runs
        // setDataNull, is the only way to close it.
        tokenDialog = new MessageDialog.Builder(activity)
                .setTitle("账号异常！")
                .setMessage("您的账号已在其他设备登录！")
                .setConfirm("确认")
                .setCancel(null)
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        setDataNull(activity);

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }

                })
                .show();
    }

    private static void setDataNull(Activity activity) {
        // Clears the session in memory first, then in preferences, so that neither the running app
        // nor the next launch still sees the old token.
        AppApplication.token = "";
        AppApplication.info = null;
        SPUtil.saveData(activity, "token", "");
        SPUtil.saveData(activity, "type", null);
        SPUtil.saveData(activity, "info", "");
        // Login is started before finishAllActivities is called with LoginActivity.class, so a
        // login screen is in place when the other activities close.
        LoginActivity.start(activity, "", "");
        // Reset here so that a later 401 from a new session can prompt again.
        tokenDialog = null;
        // The reason text is passed straight to the location SDK's pause call.
        pause(activity, "[03]换手机|换车|换人");
        ActivityManager.getInstance().finishAllActivities(LoginActivity.class);
        STSDK.st_sdk_safetycode ="";
        STSDK.st_sdk_pattern ="";
        STSDK.st_sdk_enterpriseSenderCode="";
    }

    /**
     * 暂停服务
     * @param endReason 结束原因
     */
    private static void pause(Context context, String endReason){
        //未记录起点时无需暂停
        if (STUserInformation.st_startLocationText.equals("")){
            // An empty start location means no trip is being recorded, so there is nothing to
            // pause.
            return;
        }

        // Built from the actual start point and the current position, so the pause reports where
        // the trip ran from and where it stopped.
        ShippingNoteInfo[] shippingNoteInfos = STUserInformation.getShippingNoteInfos(context,STUserInformation.st_actualbeginLng,STUserInformation.st_actualbeginLat,
                STUserInformation.currentLng,STUserInformation.currentLag);

        LocationOpenApi.pause(context, STUserInformation.st_vehicleNumber, STUserInformation.st_driverName,endReason,shippingNoteInfos, new OnResultListener() {
            @Override
            public void onFailure(String code, String msg) {
                // On failure the trip fields stay set and the background job keeps running; only a
                // log line records it.
                Log.d("JOB-->省厅SDK","pause->暂停失败");
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> data) {
                // Trip state is cleared and the job stopped only after the SDK confirms the pause.
                NullSDKUserInformation();
                JobHandlerService.stopJob();
            }
        });
    }

    /**
     * 清空省厅SDK
     */
    private static void NullSDKUserInformation() {
        STUserInformation.st_vehicleNumber = "";
        STUserInformation.st_driverName = "";
        STUserInformation.st_shippingNoteNumber = "";
        // Reset to "0000" rather than to an empty string, unlike the other text fields.
        STUserInformation.st_serialNumber = "0000";
        STUserInformation.st_startCountrySubdivisionCode = "";
        STUserInformation.st_endCountrySubdivisionCode = "";
        // Coordinates return to 0.0 and the interval to 0; the current position fields currentLng
        // and currentLag are left as they are.
        STUserInformation.st_startLongitude = 0.0;
        STUserInformation .st_startLatitude= 0.0;
        STUserInformation.st_endLongitude= 0.0;
        STUserInformation.st_endLatitude= 0.0;
        STUserInformation.st_startLocationText = "";
        STUserInformation.st_endLocationText= "";
        STUserInformation.st_orderId = "";
        STUserInformation.st_actualbeginLng = 0.0;
        STUserInformation.st_actualbeginLat = 0.0;
        STUserInformation.st_interval = 0;
    }

}
