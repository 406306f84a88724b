/*
 * Shows the signed-in user's profile from the shared AppApplication.info and lets them replace the
 * avatar by camera or gallery. Each onResume fills the rows from that shared object, so edits made
 * on other screens show up on return. Tapping the avatar-change row opens a bottom sheet built
 * once from dialogView, and its two action buttons send an image through Luban compression and
 * then the UpLoadHeadApi upload. The two verification rows open their own screens, and a result
 * code of 666 from either screen closes this one. A successful upload writes the returned value
 * back into AppApplication.info as the avatar.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.UpLoadHeadApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.ui.activity.huozhu.HuoZhuRenZheng1Activity;
import com.braravel.huoyun.sj.ui.activity.huozhu.HuoZhuRenZheng2Activity;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public final class PersonalDataActivity2 extends AppActivity {
    private final String mProvince = "广东省";
    private final String mCity = "广州市";
    private final String mArea = "天河区";
    AppCompatImageView person_photo;
    private SettingBar person_name;// 姓名
    private SettingBar person_phone;// 手机
    private SettingBar person_renzheng;// 实名认证
    private SettingBar com_renzheng;
    private SettingBar updapterphoto;
    private AppCompatTextView tv1;
    private AppCompatTextView tv2;
    private AppCompatTextView tv3;
    private String mAvatarUrl;
    /**
     * Inflated once in initView and handed to the dialog as its content, so the dialog's three
     * buttons are the tv1, tv2 and tv3 wired below.
     */
    View dialogView;
    /**
     * Created on the first tap of updapterphoto and then reused with show(); tv1, tv2 and tv3 can
     * only be tapped after that, so their md.dismiss() calls find it set.
     */
    BaseDialog md;
    /**
     * Written by the camera callback before cameraPhoto runs, because cameraPhoto compresses from
     * this path and later displays it.
     */
    String filePath = "";

    /**
     * Both codes persist between resumes, so if getCompanyLicense() returns null the last value
     * (initially 0) still sets the row text.
     */
    private int dus=0;
    private int rs=0;

    @Override
    protected int getLayoutId() {
        return R.layout.personal_data_activity2;
    }

    @Override
    protected void initView() {
        person_photo = findViewById(R.id.person_photo);
        person_name = findViewById(R.id.person_name);
        person_phone = findViewById(R.id.person_phone);
        person_renzheng = findViewById(R.id.person_renzheng);
        com_renzheng = findViewById(R.id.com_renzheng);
        updapterphoto = findViewById(R.id.updapterphoto);

        dialogView = getLayoutInflater().inflate(R.layout.dialog_san_ge_btn, null);
        tv1 = dialogView.findViewById(R.id.btn1);
        tv1.setText("拍照");
        tv1.setTextColor(getResources().getColor(R.color.blue));

        tv2 = dialogView.findViewById(R.id.btn2);
        tv2.setText("从相册获取");
        tv2.setTextColor(getResources().getColor(R.color.blue));

        tv3 = dialogView.findViewById(R.id.btn3);
        tv3.setText("取消");
        tv3.setTextColor(getResources().getColor(R.color.blue));

        // Only closes the sheet; tv1 and tv2 go through onClick instead, where each also dismisses
        // it.
        tv3.setOnClickListener(view -> md.dismiss());

        setOnClickListener(updapterphoto, person_photo, person_name, person_phone, person_renzheng, com_renzheng, tv1, tv2);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // With no profile loaded there is nothing to show, and getData would fail on the first
        // info access.
        if (AppApplication.info == null) return;

        getData();
    }

    private void getData() {
        // Glide cancels an earlier request into the same view when a newer one starts, so the
        // avatar load below replaces this circular placeholder.
        GlideApp.with(getActivity()).load(R.drawable.avatar_placeholder_ic).placeholder(R.drawable.avatar_placeholder_ic).error(R.drawable.avatar_placeholder_ic).transform(new MultiTransformation(new CenterCrop(), new CircleCrop())).into(person_photo);


        person_name.setRightText(AppApplication.info.getNickName());

        GlideApp.with(this).load(AppApplication.info.getAvatar())
                .placeholder(R.mipmap.user)
                .error(R.mipmap.user)
                .into(person_photo);

        String mobile = AppApplication.info.getMobile();
        // Keeps the first three and the last four of an 11-character number, for example
        // 13812345678 becomes 138****5678. Any mobile shorter than 11 characters makes substring
        // throw.
        person_phone.setRightText(mobile.substring(0, 3) + "****" + mobile.substring(7, 11));


        int bhs = Color.rgb(60, 179, 113);// 绿色
        int lan = Color.rgb(80, 148, 243);//蓝色
        int hhs = Color.rgb(220, 20, 60);// 红色

        String s = "";
        // Red is the default, so a code outside 0 to 3 leaves this row red with empty text.
        int bbb = hhs;

        if(AppApplication.info.getCompanyLicense()!=null){
            dus = AppApplication.info.getCompanyLicense().getCompanyStatus();
        }

        // Maps the company status to a label and color: 0 not verified (red), 1 verified (green),
        // 2 under review (blue), 3 expired (red).
        if(dus==0) {
            // 未认证
            bbb = hhs;
            s = "未认证";
        }else if(dus==1) {
            // 已认证
            bbb = bhs;
            s = "已认证";
        }else if(dus==2) {
            // 审核中
            bbb = lan;
            s = "审核中";
        }else if(dus==3){
            // 已过期
            bbb = hhs;
            s = "已过期";
        }
        person_renzheng.setRightText(s);
        person_renzheng.setRightColor(bbb);

        int bbb2 = hhs;
        String s2 = "";

        if(AppApplication.info.getCompanyLicense()!=null){
            rs = AppApplication.info.getCompanyLicense().getCompanyUserStatus();
        }

        // Uses the same mapping as above, except that any code outside 0 to 3 reads as cancelled
        // in red instead of leaving the text empty.
        if(rs==0) {
            // 未认证
            bbb2 = hhs;
            s2 = "未认证";
        }else if(rs==1) {
            // 已认证
            bbb2 = bhs;
            s2 = "已认证";
        }else if(rs==2) {
            // 审核中
            bbb2 = lan;
            s2 = "审核中";
        }else if(rs==3){
            // 已过期
            bbb2 = hhs;
            s2 = "已过期";
        }else {
            // 已注销
            bbb2 = hhs;
            s2 = "已注销";
        }

        com_renzheng.setRightText(s2);
        com_renzheng.setRightColor(bbb2);
    }

    @SingleClick
    @Override
    public void onClick(View v) {

        if(v == tv1) {

            md.dismiss();
            // The camera screen returns the captured file; its path is stored first because
            // cameraPhoto takes no argument and reads filePath.
            CameraActivity.start(this, file -> {
                filePath = file.getPath();

                cameraPhoto();

            });


        }else if(v == tv2){

            pickPhoto();
            md.dismiss();

        }else if (v == updapterphoto) {

            // The sheet is built only once. Later taps show the same instance, so the button texts
            // and colors set in initView are kept.
            if(md == null) {
                MenuDialog.Builder builder = new MenuDialog.Builder(this);
                MenuDialog.Builder mmm = builder.setContentView(dialogView)
                .setGravity(Gravity.BOTTOM)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimStyle(BaseDialog.ANIM_BOTTOM);
                md = mmm.show();
            }else {
                md.show();
            }

        } else if (v == person_name) {

        } else if (v == person_phone) {

            startActivity(ModifyPhoneActivity.class);

        } else if (v == person_renzheng) {

            // A result code of 666 from the verification flow closes this profile screen as well.
            startActivityForResult(new Intent(this, HuoZhuRenZheng1Activity.class), (resultCode, data) -> {
                if (resultCode == 666) {
                    finish();
                }
            });

        }

        // This is a separate if rather than another else-if, so it is checked after the chain
        // above. Only one of these views is ever the clicked one, so the result is the same.
        if (v == com_renzheng) {
            // The business-license screen opens only when the company user status is 1, verified.
            // Otherwise a toast asks the user to complete real-name verification first.
            if(AppApplication.info.getCompanyLicense()!=null&&AppApplication.info.getCompanyLicense().getCompanyUserStatus()==1){
                // 营业执照认证
                startActivityForResult(new Intent(this, HuoZhuRenZheng2Activity.class), (resultCode, data) -> {
                    if (resultCode == 666) {
                        finish();
                    }
                });

            }else{
                toast("请先进行实名认证");
            }


        }
    }

    /**
     * 选择照片
     */
    private void pickPhoto() {
        try {
            // The selection callback checks for a loaded profile before compressing, because the
            // upload needs info.getId().
            ImageSelectActivity.start(this, list -> {
                if (AppApplication.info == null) {
                    toast("网络忙，请重启App重试");
                    return;
                }
                // Compresses only the first selected image into the app's private files directory.
                // Luban leaves images under 100 KB uncompressed.
                Luban.with(this).load(list.get(0)).ignoreBy(100).putGear(10).setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // An empty or null token is sent as the literal string "null"
                                // rather than being left out.
                                EasyHttp.post(PersonalDataActivity2.this).api(new UpLoadHeadApi().setFile(file).setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token).setUserId(AppApplication.info.getId())).request(new HttpCallback<ResultClassBean>(PersonalDataActivity2.this) {
                                    @Override
                                    public void onSucceed(ResultClassBean result) {
                                        // When doIt returns true, the token was judged invalid and
                                        // handled there, so nothing else runs.
                                        if (OnTokenInvalid.doIt(PersonalDataActivity2.this, result)) return;
                                        if (result.getCode() != 200) {
                                            // A non-200 code shows the server message if there is
                                            // one, and both the avatar and the stored profile stay
                                            // unchanged.
                                            if (result.getMessage() != null) toast(result.getMessage());
                                            return;
                                        }
                                        // Shows the local compressed file at once, then stores the
                                        // server result as the avatar, so the next getData loads
                                        // the new image.
                                        GlideApp.with(getActivity()).load(file).transform(new MultiTransformation(new CenterCrop(), new CircleCrop())).into(person_photo);
                                        AppApplication.info.setAvatar("" + result.getResult());
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        toast("连接服务器失败，请稍后重试");
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                                toast("图片压缩失败，请重新选择");
                            }
                        })
                        .launch();
            });
        } catch (Exception e) {
            // Only exceptions thrown while starting the picker land here. Compression and upload
            // report their errors through their own callbacks.
            EasyLog.print("asdf", e.toString());
        }
    }

    /**
     * 拍照
     */
    private void cameraPhoto() {
        try {
            // Returns before compressing when no profile is loaded, because the upload needs
            // info.getId().
            if (AppApplication.info == null) {
                toast("网络忙，请重启App重试");
                return;
            }
            // Uses the same compression settings as pickPhoto, but reads the source path from
            // filePath.
            Luban.with(this).load(filePath).ignoreBy(100).putGear(10).setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath()).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Uses the same token fallback and user id as the gallery upload.
                            EasyHttp.post(PersonalDataActivity2.this).api(new UpLoadHeadApi().setFile(file).setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token).setUserId(AppApplication.info.getId())).request(new HttpCallback<ResultClassBean>(PersonalDataActivity2.this) {
                                @Override
                                public void onSucceed(ResultClassBean result) {
                                    if (OnTokenInvalid.doIt(PersonalDataActivity2.this, result)) return;
                                    if (result.getCode() != 200) {
                                        if (result.getMessage() != null) toast(result.getMessage());
                                        return;
                                    }
                                    // Unlike the gallery path, this shows the original camera file
                                    // from filePath rather than the compressed file that was
                                    // uploaded.
                                    GlideApp.with(getActivity()).load(filePath).transform(new MultiTransformation(new CenterCrop(), new CircleCrop())).into(person_photo);
                                    AppApplication.info.setAvatar("" + result.getResult());
                                }

                                @Override
                                public void onFail(Exception e) {
                                    toast("连接服务器失败，请稍后重试");
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A compression failure makes no upload attempt, and the current
                            // avatar stays in place.
                            toast("图片压缩失败，请重新选择");
                        }
                    })
                    .launch();
        } catch (Exception e) {
        }
    }

}
