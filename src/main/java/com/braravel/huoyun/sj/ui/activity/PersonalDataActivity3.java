/*
 * Shows the driver's profile screen and lets the driver replace their avatar. Each resume fetches
 * the user record, saves it as JSON in shared preferences and in the global AppApplication.info,
 * and then redraws the screen from that global: name, masked phone, boss phone, round avatar, and
 * colored driver and vehicle certification labels. Tapping the avatar row opens a bottom menu
 * built from a layout inflated in initView, with camera, album and cancel buttons. A photo from
 * either source is compressed with Luban and uploaded with the token and user id. A 200 reply
 * redraws the avatar and stores the returned value in the global record. The phone row opens
 * another screen, and the certification rows open other screens too. The vehicle row opens only
 * after driver certification has passed the gate in onClick.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.tools.SPUtil;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.UpLoadHeadApi;
import com.braravel.huoyun.sj.http.request.UserInfoApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.UrlTool;
import com.braravel.huoyun.sj.http.response.UserInfoBean;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.widget.SelectPicPopupWindow;

import java.io.File;

import okhttp3.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * desc   : 个人资料
 */
public final class PersonalDataActivity3 extends AppActivity {

    private SettingBar person_name;
    private SettingBar person_phone;
    private SettingBar person_renzheng;
    private SettingBar person_renzheng_siji;
    private SettingBar bossphone;
    /**
     * Target of both Glide loads: setInfo loads the server avatar into it, and the upload
     * callbacks load the local image into it.
     */
    AppCompatImageView person_photo;
    /**
     * Created on the first tap of the avatar row and reused after that. The tv1, tv2 and tv3
     * handlers dismiss it, which works because those buttons are shown only inside this dialog.
     */
    BaseDialog menuDialog;

    /**
     * Inflated once with no parent and used as the menu dialog's content. The dialog itself sets
     * the height to WRAP_CONTENT.
     */
    View dialogView;
    SelectPicPopupWindow menuWindow;
    private String mAvatarUrl;

    private final String mProvince = "广东省";
    private final String mCity = "广州市";
    private final String mArea = "天河区";

    /**
     * Defaults to 0, which counts as not certified. setInfo overwrites it only when driver info
     * exists, so a later record without driver info keeps the previous value. onClick reads it to
     * decide whether the vehicle row may open.
     */
    private int driverUserStatus = 0;//司机的认证状态
    /**
     * Follows the same rule as driverUserStatus: setInfo updates it only when driver info is
     * present. onClick passes it to the vehicle certification screen under the key "rs".
     */
    private int registStatus = 0;//车辆认证状态


    @Override
    protected int getLayoutId() {
        return R.layout.personal_data_activity3;
    }

    @Override
    protected void initView() {
        person_photo = findViewById(R.id.person_photo);
        person_name = (SettingBar) findViewById(R.id.person_name);
        person_phone = (SettingBar) findViewById(R.id.person_phone);
        person_renzheng = (SettingBar) findViewById(R.id.person_renzheng_yh);
        person_renzheng_siji = (SettingBar) findViewById(R.id.person_renzheng_siji);

        viewMask = findViewById(R.id.viewMask);


        sbar_person_photo = (SettingBar) findViewById(R.id.sbar_person_photo);
        bossphone = (SettingBar) findViewById(R.id.bossphone);
        dialogView = getLayoutInflater().inflate(R.layout.dialog_san_ge_btn, null);
        tv1 = (AppCompatTextView) dialogView.findViewById(R.id.btn1);
        tv1.setText("拍照");
        tv1.setTextColor(getResources().getColor(R.color.blue));
        tv2 = (AppCompatTextView) dialogView.findViewById(R.id.btn2);
        tv2.setText("从相册获取");
        tv2.setTextColor(getResources().getColor(R.color.blue));
        tv3 = (AppCompatTextView) dialogView.findViewById(R.id.btn3);
        tv3.setText("取消");
        tv3.setTextColor(getResources().getColor(R.color.blue));
        tv3.setOnClickListener(v -> {
            menuDialog.dismiss();
        });
        // tv3 is left out because it already has its own dismiss lambda. The remaining views, tv1
        // and tv2 included, all go through onClick.
        setOnClickListener(sbar_person_photo, person_name, person_phone, person_renzheng, person_renzheng_siji, tv1, tv2);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user record is fetched again on every resume, including the return from the phone or
        // certification screens. This is what refreshes the labels, since the result callbacks of
        // those screens are empty.
        getData();
    }

    private void getData() {
        // Any exception thrown while building or sending the request is discarded, so the screen
        // keeps whatever it showed before.
        try {
            getInfo();
        } catch (Exception e) {
        }
    }

    private void setInfo() {//显示界面

        try {
            person_name.setRightText(AppApplication.info.getNickName());
            String phone = AppApplication.info.getMobile();
            // The code assumes an 11-digit number. For example, "13812345678" becomes
            // "138****5678". A shorter or null value throws, and the catch at the end of setInfo
            // then skips every field after the name.
            person_phone.setRightText(phone.substring(0, 3) + "****" + phone.substring(7, 11));

            String headPhotoUrl = "";
            headPhotoUrl = AppApplication.info.getAvatar();

            // A userType of 1 fills the boss phone from the driver info, and 3 hides that row. Any
            // other value leaves the row as the layout defines it.
            int userType = AppApplication.info.getUserType();
            if (userType == 1) {
                if (AppApplication.info.getDriverInfoVo() != null)
                    bossphone.setRightText(AppApplication.info.getDriverInfoVo().getCarOwnerPhone());//老板
            } else if (userType == 3) {
                bossphone.setVisibility(View.GONE);
            }

            // If the built URL fails to load, or while it is loading, the default user icon is
            // shown. The image is center-cropped first and then cut to a circle.
            GlideApp.with(this)
                    .load(UrlTool.getFileUrl(headPhotoUrl, AppApplication.token))
                    .placeholder(R.mipmap.user)
                    .error(R.mipmap.user)
                    .transform(new MultiTransformation(new CenterCrop(), new CircleCrop()))
                    .into(person_photo);

            int greenColor = Color.rgb(60, 179, 113);
            int blueColor = Color.rgb(80, 148, 243);
            int redColor = Color.rgb(220, 20, 60);
            String yhz = "";
            int yhc = 0;
            String drv = "";
            int dre = 0;

            // The status maps 0 to unverified in red, 1 to verified in green, 2 to under review in
            // blue and 3 to expired in red.
            if (AppApplication.info.getDriverInfoVo() != null)
                driverUserStatus = AppApplication.info.getDriverInfoVo().getDriverUserStatus();
            if (driverUserStatus == 0) {
                yhz = "未认证";
                yhc = redColor;
            } else if (driverUserStatus == 1) {
                yhz = "已认证";
                yhc = greenColor;
            } else if (driverUserStatus == 2) {
                yhz = "审核中";
                yhc = blueColor;
            } else if (driverUserStatus == 3) {
                yhz = "已过期";
                yhc = redColor;
            } else {
                // An unknown status shows empty text in red.
                yhc = redColor;
            }
            person_renzheng.setRightText(yhz);
            person_renzheng.setRightColor(yhc);

            if (AppApplication.info.getDriverInfoVo() != null)
                registStatus = AppApplication.info.getDriverInfoVo().getRegistStatus();
            if (registStatus == 0) {
                drv = "未认证";
                dre = redColor;
            } else if (registStatus == 1) {
                drv = "已认证";
                dre = greenColor;
            } else if (registStatus == 2) {
                drv = "审核中";
                dre = blueColor;
            } else if (registStatus == 3) {
                drv = "已过期";
                dre = redColor;
            } else {
                // Any registStatus above 3 or below 0 shows as cancelled in red, unlike the driver
                // row, which leaves its text empty.
                drv = "已注销";
                dre = redColor;
            }
            person_renzheng_siji.setRightText(drv);
            person_renzheng_siji.setRightColor(dre);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void getInfo() {
        // A null or empty token is sent as the literal string "null" rather than being left out.
        // The two upload requests apply the same rule.
        GetRequest getRequest = EasyHttp.get(this)
                .api(new UserInfoApi()
                        .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token));

        getRequest.request(new HttpCallback<UserInfoBean>(this) {
            @Override
            public void onSucceed(UserInfoBean result) {
                // When OnTokenInvalid.doIt returns true, nothing else in this callback runs.
                if (OnTokenInvalid.doIt(PersonalDataActivity3.this, result, false)) {
                    return;
                }

                // The order matters here: AppApplication.info must be replaced before setInfo
                // runs, because setInfo reads only from that global. The same object is also
                // written as JSON under the key "info".
                if (result.getCode() == 200) {
                    SPUtil.saveData(PersonalDataActivity3.this, "info", new Gson().toJson(result.getResult()));
                    AppApplication.info = result.getResult();
                    setInfo();
                } else if (result.getMessage() != null) {
                    toast(result.getMessage());
                }

            }

            @Override
            public void onFail(Exception e) {
                toast("获取个人信息失败");
            }

            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onEnd(Call call) {
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View view) {

        // The menu closes before the camera opens. The camera callback stores the photo path in
        // filePath before calling cameraPhoto, which reads that field rather than taking a
        // parameter.
        if (view == tv1) {
            menuDialog.dismiss();
            CameraActivity.start(this, file -> {
                filePath = file.getPath();
                cameraPhoto();
            });
        } else if (view == tv2) {
            // With the permission granted, the picker opens at once. Otherwise an explanation
            // dialog is shown, and its dismiss listener calls pickPhoto, so the picker opens
            // however that dialog is closed.
            if (XXPermissions.isGranted(this, Permission.READ_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)) {
                // 有读写内存卡的权限
                pickPhoto();
                menuDialog.dismiss();


            } else {
                new BaseDialog.Builder<>(this)
                        // 设置不能取消
                        .setCanceledOnTouchOutside(false)
                        // 设置弹窗布局
                        .setContentView(R.layout.yunshuwancheng_dialog)
                        // 设置弹窗动画
                        .setAnimStyle(BaseDialog.ANIM_SCALE)
                        // 设置文本
                        .setText(R.id.tv_wancheng_title, "即将申请权限")
                        .setText(R.id.tv_zhuyishixiang, "读写权限：用于查看和选取相册中所需照片\n" +
                                "存储权限：用于您拍摄的照片储存到本地")

                        .setOnClickListener(R.id.btn_dialog_custom_ok, (BaseDialog.OnClickListener<Button>) (dialog, button) -> {
                            // 关闭弹窗
                            dialog.dismiss();
                        })
                        .addOnDismissListener(dialog -> {
                            Log.d("--------", "Dialog 销毁了");

                            pickPhoto();
                            menuDialog.dismiss();
                        })
                        .show();


            }

        } else if (view == sbar_person_photo) {
            // The dialog is built and shown together on the first tap, and later taps only show it
            // again.
            if (menuDialog == null) {
                menuDialog = new MenuDialog.Builder(this)
                        .setContentView(dialogView) // 设置显示的内容
                        .setGravity(Gravity.BOTTOM)      // 设置 Dialog 重心
                        .setHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            } else {
                menuDialog.show();
            }
        } else if (view == person_name) {// 姓名
            // Tapping the name row does nothing.
            return;

        } else if (view == person_phone) {// 修改手机号码
            // 跳转到修改手机号码界面
            startActivity(ModifyPhoneActivity.class);

        } else if (view == person_renzheng) {
            //司机认证
            Intent in = new Intent(this, SiJiRenZheng1Activity.class);
            // The current driver status goes to the certification screen under "dus". The result
            // callback is empty because onResume refetches the record when this screen returns.
            in.putExtra("dus",driverUserStatus);
            startActivityForResult(in, (resultCode, data) -> {

            });

        } else if (view == person_renzheng_siji) {//车辆认证，需先通过司机认证
            // The vehicle screen is blocked only for status 0 and status 3. Status 1, status 2 and
            // unknown values all open it.
            if (driverUserStatus == 0) {
                toast("请先进行司机认证");
            } else if (driverUserStatus == 3) {
                toast("请先进行司机认证");
            } else {
                Intent in = new Intent(this, CheLiangRenZhengActivity.class);
                in.putExtra("rs",registStatus);
                startActivityForResult(in, (resultCode, data) -> {

                });
            }


        }

    }

    /**
     * 拍照或者从相册获取图片
     */

    private AppCompatTextView tv1;
    private AppCompatTextView tv2;
    private AppCompatTextView tv3;
    private SettingBar sbar_person_photo;
    private View viewMask;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This only delegates to the superclass. Screens opened with a result callback receive
        // their results through the base activity, not through this method.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 图片压缩
     */

    private void pickPhoto() {
        try {
            // Only the first selected image is used.
            ImageSelectActivity.start(this, list -> {
                // This check runs before compressing because the upload needs
                // AppApplication.info.getId().
                if (AppApplication.info == null) {
                    toast("网络忙，请重启App重试");
                    return;
                }

                // Luban leaves images smaller than 100 KB uncompressed. Output goes to the app's
                // internal files directory.
                Luban.with(this)
                        .load(list.get(0))
                        .ignoreBy(100)
                        .putGear(10)
                        .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                // 压缩开始前调用
                            }

                            @Override
                            public void onSuccess(File file) {
                                // 压缩成功后调用，返回压缩后的图片文件
                                PostRequest postRequest = EasyHttp.post(PersonalDataActivity3.this)
                                        .api(new UpLoadHeadApi()
                                                .setFile(file)
                                                .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                                                .setUserId(AppApplication.info.getId()));
                                postRequest.request(new HttpCallback<ResultClassBean>(PersonalDataActivity3.this) {

                                    @Override
                                    public void onSucceed(ResultClassBean result) {
                                        if (OnTokenInvalid.doIt(PersonalDataActivity3.this, result)) {
                                            return;
                                        }

                                        if (result.getCode() == 200) {//上传图片返回的url地址
                                            // The preview comes from the local compressed file
                                            // rather than the server address, so the image appears
                                            // without another download.
                                            GlideApp.with(getActivity()).load(file)
                                                    .transform(new MultiTransformation(new CenterCrop(), new CircleCrop()))
                                                    .into(person_photo);

                                            // The result is stored as a string in the global
                                            // record. The next onResume fetch replaces it with the
                                            // server's copy.
                                            AppApplication.info.setAvatar("" + result.getResult());
                                        } else if (result.getMessage() != null) {
                                            toast(result.getMessage());
                                        }

                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        toast("连接服务器失败，请稍后重试");
                                    }
                                });

                            }

                            // Compression failures show a message to the user, and nothing is
                            // uploaded.
                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                toast("图片处理失败，请重试");
                            }
                        }).launch();

            });

        } catch (Exception e) {
        }

    }


    /**
     * 拍照的上传图片
     */

    String filePath = "";//照片路径

    /**
     * This mirrors the picker upload but compresses the camera photo named by filePath. It
     * therefore depends on the camera callback having set that field first.
     */
    private void cameraPhoto() {
        try {
            if (AppApplication.info == null) {
                toast("网络忙，请重启App重试");
                return;
            }
            // The compression settings are the same as in pickPhoto: images under 100 KB are left
            // as they are, and the app files directory is the target.
            Luban.with(this)
                    .load(filePath)
                    .ignoreBy(100)
                    .putGear(10)
                    .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            // 压缩开始前调用
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            PostRequest postRequest = EasyHttp.post(PersonalDataActivity3.this)
                                    .api(new UpLoadHeadApi()
                                            .setFile(file)
                                            .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                                            .setUserId(AppApplication.info.getId()));
                            postRequest.request(new HttpCallback<ResultClassBean>(PersonalDataActivity3.this) {

                                @Override
                                public void onSucceed(ResultClassBean result) {
                                    if (OnTokenInvalid.doIt(PersonalDataActivity3.this, result)) {
                                        return;
                                    }

                                    if (result.getCode() == 200) {//上传图片返回的url地址
                                        // Unlike the picker path, the preview loads the
                                        // uncompressed camera file from filePath, not the
                                        // compressed one.
                                        GlideApp.with(getActivity()).load(filePath)
                                                .transform(new MultiTransformation(new CenterCrop(), new CircleCrop()))
                                                .into(person_photo);

                                        // The global avatar is updated in the same way as in the
                                        // picker path, and the next fetch overwrites it.
                                        AppApplication.info.setAvatar("" + result.getResult());
                                    } else if (result.getMessage() != null) {
                                        toast(result.getMessage());
                                    }

                                }

                                @Override
                                public void onFail(Exception e) {
                                    toast("连接服务器失败，请稍后重试");
                                }
                            });

                        }

                        // As with the picker path, a failed compression shows a message and ends
                        // without an upload.
                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            toast("图片处理失败，请重试");
                        }
                    }).launch();

        } catch (Exception e) {
        }
    }
}
