/*
 * Settings screen for the driver account, where each row opens another screen, clears caches or
 * starts logout or account cancellation. initView binds the rows and builds the logout sheet's
 * view once, and onClick dispatches by comparing the clicked view with each field. Logout runs
 * comfirmQuit, then clearInfo, then pause. Along the way it wipes app-wide statics on
 * AppApplication, STSDK and STUserInformation and the saved preferences, then reports a pause to
 * the location SDK if a shipment is being tracked. Last, it finishes every activity except the
 * login screen.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import cn.jpush.android.api.JPushInterface;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hjq.base.BaseActivity;
import com.hjq.base.BaseDialog;
import com.hjq.permissions.XXPermissions;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.tools.SPUtil;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.DebugLog;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.manager.ActivityManager;
import com.braravel.huoyun.sj.manager.CacheDataManager;
import com.braravel.huoyun.sj.manager.ThreadPoolManager;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.braravel.huoyun.sj.ui.dialog.WaitDialog;
import com.braravel.huoyun.sj.utils.STSDK;
import com.braravel.huoyun.sj.utils.STUserInformation;
import com.ykun.live_library.service.JobHandlerService;

import java.util.List;

/**
 * desc   : 设置
 */
public final class SheZhiActivity extends AppActivity {


    /**
     * Created lazily on the first cache-clear tap and reused by later taps.
     */
    private BaseDialog mWaitDialog;

    /**
     * Inflated once in initView and used as the content of menuDialog, which is built on the first
     * logout tap and then only re-shown.
     */
    View dialogView;
    BaseDialog menuDialog;

    private AppCompatTextView btn1, sz_logout, sz_zhuxiao;
    private SettingBar sz_about, sz_setting,sz_qchc, sz_guize, sz_czdlmm, sz_xgzfmm;
    private AppCompatTextView logout_cancel, logout_exit;
    ResultClassBean.Result.Records records;

    @DebugLog
    public static void start(Context context) {
        // A context that is not an Activity has no task to join, so NEW_TASK is added for it.
        Intent intent = new Intent(context, SheZhiActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shezhi_activity;
    }


    @Override
    protected void initView() {

        sz_about = findViewById(R.id.sz_about);
        sz_qchc  = findViewById(R.id.sz_qchc);
        sz_guize  = findViewById(R.id.sz_guize);
        sz_logout =  findViewById(R.id.sz_logout);
        sz_czdlmm = findViewById(R.id.sz_czdlmm);
        sz_xgzfmm = findViewById(R.id.sz_xgzfmm);

        sz_zhuxiao = findViewById(R.id.sz_zhuxiao);
        sz_setting = findViewById(R.id.sz_setting);

        // 退出弹窗
        dialogView = getLayoutInflater().inflate(R.layout.dialog_san_ge_btn, null);
        // The first button of the three-button layout serves as the prompt text.
        btn1 = dialogView.findViewById(R.id.btn1);
        btn1.setText("您确定要退出账号么？");
        logout_exit = dialogView.findViewById(R.id.btn2);
        logout_exit.setText("退出");
        logout_exit.setOnClickListener(v ->
                comfirmQuit()
        );
        logout_cancel = dialogView.findViewById(R.id.btn3);
        logout_cancel.setText("取消");
        // menuDialog is non-null here, because these buttons are only visible inside it.
        logout_cancel.setOnClickListener(v -> menuDialog.dismiss());


        // All eight rows route to onClick below.
        setOnClickListener(sz_about,sz_setting, sz_qchc, sz_guize, sz_logout, sz_czdlmm, sz_xgzfmm, sz_zhuxiao);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == sz_about) {
            startActivity(AboutActivity.class);
        }

        if (view == sz_setting) {
            XXPermissions.startPermissionActivity(this);
        }

        if (view == sz_czdlmm) {
            // Result code 6 from the password screen also closes this settings screen.
            startActivityForResult(new Intent(this, ModifyPwdActivity.class), (resultCode, data) -> {
                if (resultCode == 6) {
                    finish();
                }
            });
        }


        if (view == sz_xgzfmm ) {
            // Without the cached user info, the certification status cannot be checked, so the
            // flow stops with a toast.
            if (AppApplication.info==null){
                toast("网络忙，请重启App重试");
                return;
            }
            Intent intent = new Intent(this, SheZhiZhiFuPwdActivity.class);
           try {
               // Status 0 (not certified) and 2 (under review) block entry; any other value goes
               // on. An exception here is swallowed, so the pay-password screen still opens.
               int driverUserStatus = AppApplication.info.getDriverInfoVo().getDriverUserStatus();
               AppApplication.info.getDriverInfoVo().getRegistStatus();
               if (driverUserStatus==0){
                 toast("请先进行司机认证");
                 return;
               }
               if (driverUserStatus==2 ){
                   toast("认证资料正在审核，请耐心等待");
                   return;
               }
           }catch (Exception e){

           }
            // flag 0 asks the next screen to set a new pay password; flag 1 is used once one
            // exists.
            if (STUserInformation.whetherPassword == 0){
                toast("请先设置支付密码");
                intent.putExtra("flag",0);
            }else {
                intent.putExtra("flag",1);
            }
            startActivityForResult(intent, new BaseActivity.OnActivityCallback() {
                @Override
                public void onActivityResult(int resultCode, Intent data) {
                    // Result code 66 from the pay-password screen closes this screen too.
                    if (resultCode == 66) {
                        finish();
                    }
                }
            });
        }

        if (view == sz_qchc) {
            if (mWaitDialog == null) {
                mWaitDialog = new WaitDialog.Builder(this)
                        .setMessage("正在清除缓存...")
                        .create();
            }

            if (!mWaitDialog.isShowing()) {
                mWaitDialog.show();
            }

            // After a 1500 ms delay, Glide's memory cache is cleared on the main thread. Disk
            // clearing runs on a pool thread because Glide requires disk work off the main thread,
            // and the new size is posted back to the UI thread. The dialog and toast do not wait
            // for the disk work to end.
            postDelayed(() -> {
                // 清除内存
                GlideApp.get(getActivity()).clearMemory();
                // 清除磁盘
                ThreadPoolManager.getInstance().execute(() -> {
                    CacheDataManager.clearAllCache(SheZhiActivity.this);
                    GlideApp.get(getActivity()).clearDiskCache();
                    post(() -> sz_qchc.setRightText(CacheDataManager.getTotalCacheSize(getActivity())));
                });

                mWaitDialog.dismiss();
                toast("缓存清除成功！");
            }, 1500);
        }

        if (view == sz_guize) {
            startActivity(GuiZeActivity.class);
        }

        if (view == sz_logout) {
            // The builder's show() both creates and displays the sheet, so later taps only need
            // show().
            if (menuDialog == null) {
                menuDialog = new MenuDialog.Builder(this)
                        .setContentView(dialogView)
                        .setGravity(Gravity.BOTTOM)
                        .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        // 设置动画样式
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            } else {
                menuDialog.show();
            }
        }


        // Confirming opens the cancellation screen; cancelling does nothing.
        if (view == sz_zhuxiao) {
            new MessageDialog.Builder(getActivity())
                    .setTitle("注销警告")
                    .setMessage("您确认要注销账号吗？确认后，账号将冻结15个工作日，15个工作日后您的个人账号信息将会被删除，删除后无法恢复！15个工作日内如果您要放弃注销账号，可联系客服处理！")
                    // 确定按钮文本
                    .setConfirm("确认")
                    .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tv_ui_confirm, Color.rgb(254, 103, 84))
                    .setCancel("取消")
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            zhuXiao();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();
        }
    }

    /**
     * 注销
     */
    final void zhuXiao() {
        startActivity(ZhuXiaoActivity.class);
    }
    /**
     * 退出登录
     */
    private void comfirmQuit() {
        // The sheet is dismissed before the session data is wiped and the other activities are
        // finished.
        menuDialog.dismiss();
        clearInfo();
    }
    /**
     * 清空数据
     */
    private void clearInfo() {
        // The in-memory token and user info are cleared first, then the persisted copies, so a
        // later start does not restore the session.
        AppApplication.token = "";
        AppApplication.info = null;
        SPUtil.saveData(SheZhiActivity.this, "token", "");

        SPUtil.saveData(SheZhiActivity.this, "type", null);
        SPUtil.saveData(SheZhiActivity.this, "info", "");

        //退出登录时解除极光推送与账号绑定
        JPushInterface.deleteAlias(this, 1);

        // The STSDK fields are reset so that the next login sets them again.
        STSDK.st_sdk_safetycode = "";
        STSDK.st_sdk_pattern = "";
        STSDK.st_sdk_enterpriseSenderCode = "";

        // The login screen is started before the others are finished, so finishAllActivities can
        // spare it and the app keeps a visible screen.
        LoginActivity.start(SheZhiActivity.this, "", "");
        // The pause reason string goes to the location SDK as is. Its result arrives
        // asynchronously, after this activity may already be finished, which is why pause passes
        // the application context.
        pause("[03]换手机|换车|换人");

        ActivityManager.getInstance().finishAllActivities(LoginActivity.class);
    }

    private  void pause(String interruptReason){
        // An empty start location means no shipment is being tracked, so nothing is reported and
        // the tracking state is left as is.
        if (STUserInformation.st_startLocationText.equals("")){

        }else {
            double lng = STUserInformation.st_actualbeginLng;
            double lat = STUserInformation.st_actualbeginLat;
            double currentLon = STUserInformation.currentLng;
            double currentLat = STUserInformation.currentLag;
            // The shipping notes are built from the recorded actual start point and the last known
            // current position.
            ShippingNoteInfo[] array = STUserInformation.getShippingNoteInfos(getApplicationContext(),lng,lat, currentLon, currentLat);

            LocationOpenApi.pause(getApplicationContext(),
                    STUserInformation.st_vehicleNumber,
                    STUserInformation.st_driverName,
                    interruptReason,
                    array,
                    new OnResultListener()

            {
                @Override
                public void onFailure(String msg, String code) {
                    // On failure the state is only logged: the tracking fields stay set and the
                    // background job keeps running.
                    Log.d("JOB-->省厅SDK", "pause->暂停失败");
                }

                @Override
                public void onSuccess(List<ShippingNoteInfo> declareList) {
                    /**
                     * 清空用户信息并停止定位任务
                     */
                    NullSDKUserInformation();
                    // The tracking fields are reset before the job is stopped.
                    JobHandlerService.stopJob();
                }

            });
        }
    }

    /**
     * 给用户信息赋初始值
     */
    private void NullSDKUserInformation() {
        // These are reset to initial values: empty strings, serial number "0000", zero coordinates
        // and a zero interval. An empty st_startLocationText makes later pause calls skip
        // reporting.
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
        STUserInformation.st_interval = 0l;

    }

    @Override
    protected void initData() {
        // On opening, the clear-cache row shows the current cache size. The delayed clear in
        // onClick refreshes it afterwards.
        sz_qchc.setRightText(CacheDataManager.getTotalCacheSize(this));
    }
}
