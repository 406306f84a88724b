/*
 * Collects a driver's identity card, driving license and qualification certificate photos and
 * details, then submits them as one driver record. initView binds the views and builds a shared
 * camera/gallery menu. initData reads the driver status, switches the form to read-only for status
 * 1 or 2, and starts three independent fetches that prefill the form from the server or, when no
 * record exists, from ids stored with SPUtil. Tapping an image or upload button stores fileType
 * and currentImg. The menu then routes to a cameraPhotoN or pickPhotoN routine, which compresses
 * the picture with Luban, uploads it, shows it, and copies the returned fields into the views and
 * into static fields. The commit button validates those fields, asks for confirmation and calls
 * submitInfo1 or submitInfo2, whose success paths pick the next screen from SPUtil flags.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.tools.SPUtil;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.DriverInfoApi;
import com.braravel.huoyun.sj.http.request.GetCardInfoApi;
import com.braravel.huoyun.sj.http.request.GetCongYeZiGeZhengInfoApi;
import com.braravel.huoyun.sj.http.request.GetJiaShiZhengInfoApi;
import com.braravel.huoyun.sj.http.request.UploadCardInfoApi;
import com.braravel.huoyun.sj.http.request.UploadCardInfoApi2;
import com.braravel.huoyun.sj.http.request.UploadCongYeZiGeZhengInfoApi;
import com.braravel.huoyun.sj.http.request.UploadJiaShiZhengInfoApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.UrlTool;
import com.braravel.huoyun.sj.other.StringUtil;
import com.braravel.huoyun.sj.ui.dialog.DateDialog;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.braravel.huoyun.sj.ui.dialog.SelectDialog;
import com.braravel.huoyun.sj.utils.DataUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Form state is split between instance fields and public static fields. The static ones belong to
 * the class rather than to one screen, so values from an earlier instance in the same process stay
 * in place until a fetch, an upload or the commit handler overwrites them.
 */
public final class SiJiRenZheng1Activity extends AppActivity  {
    /**
     * Copied from AppApplication.info in initView. The value 1 shows the identity card section
     * (ll_sfz) and any other value hides it. getData3 reads this field, while initData reads the
     * user type again into a local.
     */
    private int userType;
    private LinearLayout ll_sfz;
    /**
     * Identity card front and back previews. A tap on either, or on its matching upload button,
     * sets fileType to IDCARD_FONT_PIC or IDCARD_BACK_PIC before the photo menu opens.
     */
    private AppCompatImageView sjrz_sfz_id_img1,sjrz_sfz_id_img2;
    //身份证信息
    ClearEditText sjrz_cet_id;
    private ClearEditText cet_owner_phone;
    /**
     * Driving license inputs. getData2 and the driving-license upload responses fill them, and the
     * commit handler reads driverType, licenseNum and issuingOrganizations back from them. The
     * commit handler rejects the form when the vehicle class or license number text is empty.
     */
    ClearEditText cet_issuingOrganizations /*签发机关*/,
                    sjrz_cet_zjcx /*准驾车型*/,
                    sjrz_cet_jszh /*驾驶证号*/,
                    sjrz_cet_cclzrq /*初次领证日期*/;
    /**
     * Shows the yearly inspection date exactly as getData2 receives it. The commit handler copies
     * its text into yearlyInspectionDate. getData2 disables it and greys its text when the driver
     * status is 1 or 2.
     */
    private AppCompatTextView cet_yearlyInspectionDate /*年检到期*/;
    /**
     * Driving license validity range. A server or upload value of "长期" is shown as today plus 99
     * years. At commit, a start or end text that is literally "长期" is replaced by a fixed literal.
     */
    AppCompatTextView sjrz_cet_jsz_start_date, sjrz_cet_jsz_end_date;
    /**
     * Identity card record received by getData, with its dates stripped of dashes. Back-side
     * uploads later patch its back file id, dates and issue field, and getData3 writes the
     * qualification expiry into it. submitInfo builds its request from this object.
     */
    private ResultClassBean.Result result1 = new ResultClassBean.Result();


    /**
     * Acts as the submit button. When initData relabels it "返回" it only closes the screen.
     * Validation failures show its error state, and a delayed call resets it after 1000 ms so it
     * can be pressed again.
     */
    SubmitButton ok_commit;
    private LinearLayout ll_jsz; //驾驶证面
    private AppCompatImageView sjrz_jsz_img1,sjrz_jsz_img2,sjrz_cyzgz_img1;
    /**
     * Server ids of the uploaded driving-license main and sub pages. The value 0 means nothing is
     * uploaded yet, and the commit handler refuses to continue until both are non-zero.
     */
    public static long driverFontPicFileID, //图片地址ID
            driverBackPicFileID; //图片地址ID
    /**
     * Driving license and identity card values shared by the fetches, the upload callbacks, the
     * commit handler and submitInfo1/submitInfo2. The request builders read these fields directly,
     * so whatever was assigned last is what gets sent.
     */
    public static String licenseNum, //证号
            issuingOrganizations , //签发机关

    issueDate, //初次领证日期

    yearlyInspectionDate, //年检到期
            startDate, //有效期限
            endDate, //有效期限
            archiveNo, //档案
            driverType, //准驾车型
            licenseStartDate, //有效期限
            licenseEndDate; //有效期限
    /**
     * Set by authentication() from the driver status and passed to SiJiRenZheng2Activity by
     * submitInfo. It stays 0 when initData never calls authentication().
     */
    private int userStatus = 0;
    /**
     * Driving license record from getData2. Its start, end and issue dates are replaced by the
     * dash-free static values. If the server leaves a date null, the previous static value is
     * written in.
     */
    private ResultClassBean.Result result2 = new ResultClassBean.Result();
    /**
     * Qualification certificate record kept from the getData3 response.
     */
    private ResultClassBean.Result result3 = new ResultClassBean.Result();



    /**
     * Upload buttons that repeat the click behaviour of the image next to them. authentication()
     * hides all five when the driver status is 1 or 2.
     */
    private AppCompatButton sub_jsy_sfzzm,sub_zc_sfzfm,sub_jsy_jszzy,sub_jsy_jszfy,sub_jsy_cyzgz;

    /**
     * Qualification certificate number. The license number is copied into it by getData2 and by
     * driving-license uploads. getData3 overwrites it with workLicenseNo, so the fetch whose
     * response arrives last decides the shown value.
     */
    ClearEditText sjrz_cyzgz_id;

    /**
     * Qualification expiry display. getData3 fills it from the server, or with today plus one
     * month when the server value is empty. Its text becomes workLicenseExpiryTime at commit.
     */
    private AppCompatTextView sjrz_cyzgz_date;
    AppCompatTextView sjrz_cet_id_start_date;
    AppCompatTextView sjrz_cet_id_end_date;
    /**
     * Sex and birthday pickers. The values come from a SelectDialog or DateDialog, or from a
     * front-side identity upload. The commit handler reads both texts without checking them, so an
     * empty value is sent as an empty string.
     */
    AppCompatTextView sjrz_cet_sex;
    AppCompatTextView sjrz_cet_birthday;
    ClearEditText sjrz_cet_name;
    private AppCompatTextView id1_txt;
    private AppCompatTextView id2_txt;
    /**
     * Agreement line. Clicking the view opens the agreement page built from the server host and
     * the token. initData also replaces its text with a span over the bracketed title.
     */
    private AppCompatTextView tv_xieyi;
    /**
     * Must be checked before the commit continues. initData clears it synchronously, and
     * getData3's response can then tick it and lock it when the driver status is 1 or 2.
     */
    private AppCompatCheckBox check;
    private String idStr;
    public static String  birth,
            nationality;  //民族
    //实名信息
    public static long  idCardFontPicFileId,
            idCardBackPicFileId;
    /**
     * Set by the last image or upload-button tap. The menu handlers use it to choose the upload
     * routine, the request sends it as the file type, and the upload callbacks read it to decide
     * which fields the response fills. The callbacks read the field when the response arrives, so
     * a new tap in between changes how an earlier upload is applied.
     */
    String fileType;
    /**
     * The view that receives the uploaded picture. It is read inside the upload callback, so it
     * follows the same timing rule as fileType.
     */
    AppCompatImageView currentImg;
    /**
     * Identity values sent by submitInfo1/submitInfo2. name and num are re-read from the text
     * fields at commit. sex and address come from the picker or the upload response.
     */
    public static String name, /*姓名*/
            num, /*身份证号码*/
            sex, /*性别*/
            address; /*地址*/
    /**
     * Qualification certificate photo ids. workLicensePicFileId must be non-zero to commit.
     * workBackLicensePicFileId is assigned only when fileType is DRIVER_WORKBACK_PIC, and at
     * confirm a value of 0 selects submitInfo2 instead of submitInfo1.
     */
    long workLicensePicFileId,  //图片地址ID
            workBackLicensePicFileId;  //图片地址ID
    /**
     * Qualification number and expiry that submitInfo1/submitInfo2 send. getData3, the license
     * uploads and the commit handler all assign them.
     */
    private String workLicenseNo,                //证件编号
            workLicenseExpiryTime,              //工作证件有效期
            sincerityExpiryTime;                //承诺到期日期
    /**
     * Shows the commitment-version expiry from getData3 with dashes removed. submitInfo1 and
     * submitInfo2 send its text, not the sincerityExpiryTime field.
     */
    private AppCompatTextView tv_sincerityExpiryTime;

    /**
     * Buttons inside the photo menu. initView relabels btn1 as camera, btn2 as gallery and btn3 as
     * cancel.
     */
    private AppCompatTextView tv1;
    private AppCompatTextView tv2;
    private AppCompatTextView tv3;
    /**
     * Inflated once in initView. Every image tap reuses this same menu content.
     */
    View dialogView; //Menu弹出框DialogView
    /**
     * Created on the first image tap with dialogView at the bottom of the screen. Later taps only
     * call show(), so the menu keeps its setup.
     */
    BaseDialog md; //Menu弹出框Dialog
    /**
     * Path of the latest camera capture. cameraPhoto, cameraPhoto2 and cameraPhoto3 compress it,
     * and their success callbacks load the same path into currentImg, so a newer capture before
     * the response replaces what gets displayed.
     */
    String filePath = "";
    private LinearLayout ll_zgz;
    /**
     * Restored from SPUtil only in getData's fallback branch when the server has no identity
     * record.
     */
    long holdIdCardFileId,driverPhotosFileId;

    /**
     * Handles every registered click by comparing the view against each field in turn. The whole
     * body sits in one try, so an exception in any branch is printed and the click is dropped
     * without closing the screen.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            // Camera choice. The menu closes first, and then fileType picks which compression and
            // upload routine receives the captured file.
            if (view == tv1) {
                md.dismiss();
                if ("IDCARD_FONT_PIC".equals(fileType) || "IDCARD_BACK_PIC".equals(fileType))  //身份证
                {
                    // CameraActivity hands back the captured file. Its path is kept in filePath
                    // because cameraPhoto reads it from there rather than taking a parameter.
                    CameraActivity.start(SiJiRenZheng1Activity.this, file -> {
                        filePath = file.getPath();
                        cameraPhoto();
                    });
                } else if ("DRIVER_FONT_PIC".equals(fileType) || "DRIVER_BACK_PIC".equals(fileType)) {  //驾驶证
                    CameraActivity.start(SiJiRenZheng1Activity.this, file -> {
                        filePath = file.getPath();
                        cameraPhoto2();
                    });
                } else if ("DRIVER_WORK_PIC".equals(fileType)) { //从业资格
                    CameraActivity.start(SiJiRenZheng1Activity.this, file -> {
                        filePath = file.getPath();
                        cameraPhoto3();
                    });
                }
            } else if (view == tv2) {
                md.dismiss();
                if ("IDCARD_FONT_PIC".equals(fileType) || "IDCARD_BACK_PIC".equals(fileType))
                    pickPhoto();
                else if ("DRIVER_FONT_PIC".equals(fileType) || "DRIVER_BACK_PIC".equals(fileType)) {
                    pickPhoto2();
                } else if ("DRIVER_WORK_PIC".equals(fileType)) { //从业资格
                    pickPhoto3();
                }
            } else if (view == sjrz_sfz_id_img1) {
                fileType = "IDCARD_FONT_PIC";
                currentImg = sjrz_sfz_id_img1;
                // The first tap builds and shows md. Later taps show the same dialog again.
                if (md == null) {
                    md = new MenuDialog.Builder(this)
                            .setContentView(dialogView)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                } else {
                    md.show();
                }
            } else if (view == sub_jsy_sfzzm) {
                fileType = "IDCARD_FONT_PIC";
                currentImg = sjrz_sfz_id_img1;
                if (md == null) {
                    md = new MenuDialog.Builder(this)
                            .setContentView(dialogView)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                } else {
                    md.show();
                }
            } else if (view == sjrz_sfz_id_img2) { //身份证反面
                fileType = "IDCARD_BACK_PIC";
                currentImg = sjrz_sfz_id_img2;
                if (md == null) {
                    md = new MenuDialog.Builder(this)
                            .setContentView(dialogView)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                } else {
                    md.show();
                }
            }
            else if (view == sub_zc_sfzfm) {
                fileType = "IDCARD_BACK_PIC";
                currentImg = sjrz_sfz_id_img2;
                if (md == null) {
                    md = new MenuDialog.Builder(this)
                            .setContentView(dialogView)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                } else {
                    md.show();
                }
            } else if (view == sjrz_jsz_img1) { //驾驶证面
                fileType = "DRIVER_FONT_PIC";
                currentImg = sjrz_jsz_img1;
                if (md == null) {
                    md = new MenuDialog.Builder(this)
                            .setContentView(dialogView)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                } else {
                    md.show();
                }
            }else if (view == sub_jsy_jszzy) { //驾驶证面
                fileType = "DRIVER_FONT_PIC";
                currentImg = sjrz_jsz_img1;
                if (md == null) {
                    md = new MenuDialog.Builder(this)
                            .setContentView(dialogView)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                } else {
                    md.show();
                }
            }

            else if (view == sjrz_jsz_img2) { //驾驶证背面
                fileType = "DRIVER_BACK_PIC";
                currentImg = sjrz_jsz_img2;
                if (md == null) {
                    md = new MenuDialog.Builder(this)
                            .setContentView(dialogView)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                } else {
                    md.show();
                }
            }else if (view == sub_jsy_jszfy) { //驾驶证背面
                fileType = "DRIVER_BACK_PIC";
                currentImg = sjrz_jsz_img2;
                if (md == null) {
                    md = new MenuDialog.Builder(this)
                            .setContentView(dialogView)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                } else {
                    md.show();
                }
            }

            else if (view == sjrz_cyzgz_img1) { //从业资格证
                currentImg = sjrz_cyzgz_img1;
                fileType = "DRIVER_WORK_PIC";
                if (md == null) {
                    md = new MenuDialog.Builder(this)
                            .setContentView(dialogView)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                } else {
                    md.show();
                }
            } else if (view == sub_jsy_cyzgz ) { //从业资格证
                currentImg = sjrz_cyzgz_img1;
                fileType = "DRIVER_WORK_PIC";
                if (md == null) {
                    md = new MenuDialog.Builder(this)
                            .setContentView(dialogView)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                } else {
                    md.show();
                }
            } else if (view == tv_xieyi) {
                // Builds the agreement address from the configured server host, a fixed path and
                // the current token as a query parameter.
                String url = EasyConfig.getInstance().getServer().getHost() + "freight/system/authentication?accessToken=" + AppApplication.token;
                BrowserActivity.start(SiJiRenZheng1Activity.this, url, "平台认证协议");
            } else if (view == sjrz_cet_sex) { //性别
                // Offers two options with the first preselected. The chosen text is stored both in
                // the static sex field and in the view.
                List<String> datas = new ArrayList<>();
                datas.add("男");
                datas.add("女");
                new SelectDialog.Builder(this)
                        .setTitle("请选择你的性别")
                        .setList(datas.toArray(new String[]{}))
                        .setSingleSelect()
                        .setSelect(0)
                        .setListener(new SelectDialog.OnListener<String>() {
                            @Override
                            public void onSelected(BaseDialog dialog, HashMap<Integer, String> data) {
                                // An empty selection map leaves the current value unchanged.
                                if (data.size() <= 0) return;
                                // Takes the first value in HashMap order: the map is keyed by list
                                // position, so data.get(0) would be null for "女".
                                sex = data.values().toArray()[0].toString();
                                sjrz_cet_sex.setText(sex);
                            }
                        })
                        .show();
            } else if (view == sjrz_cet_birthday) { //出生日期
                // The birthday picker covers the current year back to 100 years earlier.
                new DateDialog.Builder(this, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 100, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR))
                        .setTitle("请选择出生日期")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new DateDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                // DateDialog returns a month from 1 to 12, while Calendar.MONTH
                                // counts from 0, hence month - 1. For example, year 1990, month 3,
                                // day 5 formats as "19900305".
                                Calendar ca = Calendar.getInstance();
                                ca.set(Calendar.YEAR, year);
                                ca.set(Calendar.MONTH, month - 1);
                                ca.set(Calendar.DATE, day);
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                final String dateStr = sdf.format(ca.getTime());
                                sjrz_cet_birthday.setText(dateStr);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
            } else if (view == sjrz_cet_id_start_date) {//有效期限
                // Identity validity pickers accept years from 50 years ago to 100 years ahead, and
                // both write a yyyyMMdd string.
                new DateDialog.Builder(this, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 50, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) + 100)
                        .setTitle("请选择有效开始日期")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new DateDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                Calendar ca = Calendar.getInstance();
                                ca.set(Calendar.YEAR, year);
                                ca.set(Calendar.MONTH, month - 1);
                                ca.set(Calendar.DATE, day);
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                final String dateStr = sdf.format(ca.getTime());
                                sjrz_cet_id_start_date.setText(dateStr);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
            } else if (view == sjrz_cet_id_end_date) {//有效期限至
                new DateDialog.Builder(this, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 50, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) + 100)
                        .setTitle("请选择有效结束日期")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new DateDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                Calendar ca = Calendar.getInstance();
                                ca.set(Calendar.YEAR, year);
                                ca.set(Calendar.MONTH, month - 1);
                                ca.set(Calendar.DATE, day);
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                final String dateStr = sdf.format(ca.getTime());
                                sjrz_cet_id_end_date.setText(dateStr);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
            } else if (view == ok_commit) {
                // initData sets this label for driver status 1 or 2. In that mode the button only
                // closes the screen and validates nothing.
                if(ok_commit.getText().toString().equals("返回")){
                   finish();
                }else{
                    // Checks run in a fixed order: identity front, identity back, license main,
                    // license sub, then name and identity number. The first failure shows a toast,
                    // puts the button in its error state, schedules a reset after 1000 ms and
                    // returns.
                    if (idCardFontPicFileId==0) {
                        toast("请上传身份证正面");
                        ok_commit.showError();
                        postDelayed(() -> ok_commit.reset(), 1000);
                        return;
                    }
                    if (idCardBackPicFileId==0) {
                        toast("请上传身份证反面");
                        ok_commit.showError();
                        postDelayed(() -> ok_commit.reset(), 1000);
                        return;
                    }
                    if (driverFontPicFileID==0) {
                        toast("请上传驾驶证主页");
                        ok_commit.showError();
                        postDelayed(() -> ok_commit.reset(), 1000);
                        return;
                    }
                    if (driverBackPicFileID==0) {
                        toast("请上传驾驶证副页");
                        ok_commit.showError();
                        postDelayed(() -> ok_commit.reset(), 1000);
                        return;
                    }
                    // The static name is assigned before the empty check, so a rejected commit
                    // still leaves the empty value in the static field.
                    name = sjrz_cet_name.getText().toString();
                    if (sjrz_cet_name.getText().toString().equals("")) {
                        toast("请输入姓名");
                        ok_commit.showError();
                        postDelayed(() -> ok_commit.reset(), 1000);
                        return;
                    }
                    num = sjrz_cet_id.getText().toString();
                    if (sjrz_cet_id.getText().toString().equals("")) {
                        toast("请输入身份证号");
                        ok_commit.showError();
                        postDelayed(() -> ok_commit.reset(), 1000);
                        return;
                    }
                    // Sex, birthday and identity dates are copied from their views without
                    // validation.
                    sex = sjrz_cet_sex.getText().toString();
                    birth = sjrz_cet_birthday.getText().toString();
                    startDate = sjrz_cet_id_start_date.getText().toString();
                    endDate = sjrz_cet_id_end_date.getText().toString();
                    // An identity end date shown literally as "长期" is sent as a fixed literal
                    // instead of that text.
                    if("长期".equals(endDate)){
                        endDate="21310808";
                    }
                    issuingOrganizations = cet_issuingOrganizations.getText().toString();
                    yearlyInspectionDate = cet_yearlyInspectionDate.getText().toString();
                    // The assignment inside the condition stores the vehicle class before testing
                    // it. showError gives the same error-then-reset behaviour as the inline checks
                    // above.
                    if ("".equals(driverType = sjrz_cet_zjcx.getText().toString())) {
                        toast("请输入准驾车型");
                        showError();
                        return;
                    }
                    if ((licenseNum = sjrz_cet_jszh.getText().toString()).equals("")) {
                        toast("请输入驾驶证号");
                        showError();
                        return;
                    }
                    issuingOrganizations = cet_issuingOrganizations.getText().toString();

                    licenseStartDate = sjrz_cet_jsz_start_date.getText().toString();
                    licenseEndDate = sjrz_cet_jsz_end_date.getText().toString();
                    // A license end date shown literally as "长期" is sent as a different fixed
                    // literal.
                    if("长期".equals(licenseEndDate)){
                        licenseEndDate="21230808";
                    }
                    yearlyInspectionDate = cet_yearlyInspectionDate.getText().toString();

                    licenseNum = sjrz_cet_jszh.getText().toString();
                    // The identity number text must equal the license number text exactly. The
                    // comparison is case-sensitive, so values that differ only by a trailing X
                    // against x are rejected as different people.
                    if (!num.equals(licenseNum)) {
                        toast("车主认证和司机认证必须为同一人");
                        showError();
                        return;
                    }

                    //从业资格证
                    if (workLicensePicFileId==0) {
                        toast("请上传从业资格证");
                        showError();
                        return;
                    }

                    if(sjrz_cyzgz_id.getText().toString().equals("")){
                        toast("请输入从业资格证号");
                        showError();
                        return;
                    }
                    workLicenseNo = sjrz_cyzgz_id.getText().toString();
                    workLicenseExpiryTime = sjrz_cyzgz_date.getText().toString();
                    // The agreement box is tested after all data checks, so its toast appears only
                    // once everything else passes.
                    if(!check.isChecked()){
                        toast("请勾选平台认证协议");
                        showError();
                        return;
                    }
                    // name and num are read once more right before the dialog, so they match the
                    // text fields at confirm time.
                    name = sjrz_cet_name.getText().toString();
                    num = sjrz_cet_id.getText().toString();

                    // The button shows success while the confirm dialog is open. Both dialog
                    // buttons reset it before anything else runs.
                    ok_commit.showSucceed();
                    new MessageDialog.Builder(SiJiRenZheng1Activity.this)
                            // 标题可以不用填写
                            .setTitle("确认提交")
                            // 内容必须要填写
                            .setMessage("请确认您提交的认证信息真实准确")
                            // 确定按钮文本
                            .setConfirm("提交")
                            // 设置 null 表示不显示取消按钮
                            .setCancel("再看看")
                            .setCancelable(false, R.id.close_btn)
                            .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                            .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))

                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    ok_commit.reset();
                                    // Without a back-side qualification id the request goes
                                    // through submitInfo2, which leaves out that id and can
                                    // continue to vehicle certification. With one, submitInfo1
                                    // sends it.
                                    if (workBackLicensePicFileId == 0L) {
                                        submitInfo2();
                                    } else {
                                        submitInfo1();
                                    }
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    ok_commit.reset();
                                }
                            })
                            .show();
                }


            }
        } catch (Exception e) {
            // The exception is printed, and the button may stay in whatever state it had reached.
            e.printStackTrace();
        }
    }

    /**
     * Opens a DateDialog limited to minYear..maxYear and prefilled with the target view's current
     * text. The picked date is written back into that view as yyyyMMdd.
     */
    private void setRiQi(int minYear, int maxYear, String title, final AppCompatTextView tv) {
        new DateDialog.Builder(SiJiRenZheng1Activity.this, minYear, maxYear)
                .setTitle(title)
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setDate(tv.getText().toString())
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        Calendar ca = Calendar.getInstance();
                        ca.set(Calendar.YEAR, year);
                        ca.set(Calendar.MONTH, month - 1);
                        ca.set(Calendar.DATE, day);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                        final String dateStr = sdf.format(ca.getTime());
                        tv.setText(dateStr);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    /**
     * A child screen that finishes with result code 666 makes this screen pass the same code to
     * its own caller and close, so the code travels back up the chain.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 666) {
            setResult(666);
            finish();
        }
    }

    /**
     * Shared failure feedback: the error state, then a reset 1000 ms later.
     */
    private void showError() {
        ok_commit.showError();
        postDelayed(() -> ok_commit.reset(), 1000);
    }

    /**
     * Sends the identity record held in result1 rather than the on-screen fields, except the end
     * date, which is read from its view. On code 200 it shows success, opens SiJiRenZheng2Activity
     * with userStatus after 1000 ms, and resets the button another 1000 ms after that.
     */
    private void submitInfo() {
        try {
            EasyHttp.post(this)
                    .api(new UploadCardInfoApi2()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setUserId(AppApplication.info.getId())
                            .setnum(result1.getNum())
                            .setname(result1.getName())
                            .setaddress(result1.getAddress())
                            .setbirth(result1.getBirth())
                            .setsex(result1.getSex())
                            .setnationality(result1.getNationality())
                            .setstartDate(result1.getStartDate())
                            .setendDate(sjrz_cet_id_end_date.getText().toString())
                            .setIssue(result1.getIssue())
                            .setidCardFontPicFileId(result1.getIdCardFontPicFileId())
                            .setidCardBackPicFileId(result1.getIdCardBackPicFileId())
                    )
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            // When OnTokenInvalid.doIt returns true, the callback stops before
                            // looking at the result code. Every callback here starts this way.
                            if (OnTokenInvalid.doIt(SiJiRenZheng1Activity.this, result)) return;
                            if (result.getCode() == 200) {
                            ok_commit.showSucceed();
                            postDelayed(() -> {
                                SiJiRenZheng2Activity.start(SiJiRenZheng1Activity.this,userStatus);
                                postDelayed(() -> ok_commit.reset(), 1000);
                            }, 1000);
                        } else {
                            // A non-200 reply shows the server message if it has one, then the
                            // error state.
                            if (result.getMessage() != null) toast(result.getMessage());
                            showError();
                        }
                        }

                        @Override
                        public void onFail(Exception e) {
                            toast("信息保存失败，请重新操作！");
                            showError();
                        }
                    });
        } catch (Exception e) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sijirenzheng1_activity;
    }

    @Override
    protected void initView() {
        userType= AppApplication.info.getUserType();
        ll_sfz = findViewById(R.id.ll_sfz);
        sjrz_sfz_id_img1 = findViewById(R.id.sjrz_sfz_id_img1);
        sjrz_sfz_id_img2 = findViewById(R.id.sjrz_sfz_id_img2);
        sjrz_cet_name = findViewById(R.id.sjrz_cet_name);
        sjrz_cet_id = findViewById(R.id.sjrz_cet_id);
        sjrz_cet_sex = findViewById(R.id.sjrz_cet_sex);
        sjrz_cet_birthday = findViewById(R.id.sjrz_cet_birthday);
        sjrz_cet_id_start_date = findViewById(R.id.sjrz_cet_id_start_date);
        sjrz_cet_id_end_date = findViewById(R.id.sjrz_cet_id_end_date);
        ok_commit = findViewById(R.id.ok_commit);
        ll_jsz = findViewById(R.id.ll_jsz);
        sjrz_jsz_img1 = findViewById(R.id.sjrz_jsz_img1);
        sjrz_jsz_img2 = findViewById(R.id.sjrz_jsz_img2);
        sjrz_cet_jszh = findViewById(R.id.sjrz_cet_jszh);
        sjrz_cet_cclzrq = findViewById(R.id.sjrz_cet_cclzrq);
        sjrz_cet_zjcx = findViewById(R.id.sjrz_cet_zjcx);
        sjrz_cet_jsz_start_date = findViewById(R.id.sjrz_cet_jsz_start_date);
        sjrz_cet_jsz_end_date = findViewById(R.id.sjrz_cet_jsz_end_date);
        ok_commit = findViewById(R.id.ok_commit);
        id1_txt = findViewById(R.id.id1_txt);
        id2_txt = findViewById(R.id.id2_txt);
        cet_yearlyInspectionDate=findViewById(R.id.cet_yearlyInspectionDate);
        cet_issuingOrganizations=findViewById(R.id.cet_issuingOrganizations);

        sub_jsy_sfzzm=findViewById(R.id.sub_jsy_sfzzm);
        sub_zc_sfzfm=findViewById(R.id.sub_zc_sfzfm);
        sub_jsy_jszzy=findViewById(R.id.sub_jsy_jszzy);
        sub_jsy_jszfy=findViewById(R.id.sub_jsy_jszfy);
        sub_jsy_cyzgz=findViewById(R.id.sub_jsy_cyzgz);

        ll_zgz=findViewById(R.id.ll_zgz);
        sjrz_cyzgz_img1=findViewById(R.id.sjrz_cyzgz_img1);
        sjrz_cyzgz_id=findViewById(R.id.sjrz_cyzgz_id);
        sjrz_cyzgz_date=findViewById(R.id.sjrz_cyzgz_date);
        tv_xieyi=findViewById(R.id.tv_xieyi);
        check=findViewById(R.id.check);
        tv_sincerityExpiryTime=findViewById(R.id.tv_sincerityExpiryTime);

        // Any user type other than 1 hides the identity card inputs. The commit checks still
        // require identity photo ids, which the fallback branches in getData can restore from
        // SPUtil.
        if(userType==1){
            ll_sfz.setVisibility(View.VISIBLE);
        }else {
            ll_sfz.setVisibility(View.GONE);
        }

        //Dialog
        dialogView = getLayoutInflater().inflate(R.layout.dialog_san_ge_btn, null);
        // The three-button layout is reused for the photo menu. tv1 and tv2 go through onClick,
        // while tv3 has its own listener that only closes the menu.
        tv1 = dialogView.findViewById(R.id.btn1);
        tv1.setText("拍照");
        tv1.setTextColor(getResources().getColor(R.color.blue));
        tv2 = dialogView.findViewById(R.id.btn2);
        tv2.setText("从相册获取");
        tv2.setTextColor(getResources().getColor(R.color.blue));
        tv3 = dialogView.findViewById(R.id.btn3);
        tv3.setText("取消");
        tv3.setTextColor(getResources().getColor(R.color.blue));
        // md already exists whenever this button is visible, because the menu is only shown after
        // md has been built.
        tv3.setOnClickListener(view -> {
            md.dismiss();
        });
        // Registering a view for clicks makes it clickable again. authentication() must therefore
        // run after this call for its setClickable(false) calls to stick.
        setOnClickListener(
                tv1, tv2, //DialogClick
                sjrz_sfz_id_img1, sjrz_sfz_id_img2, sjrz_cet_name, sjrz_cet_id,
                sjrz_cet_sex, sjrz_cet_birthday,
                sjrz_cet_id_start_date, sjrz_cet_id_end_date,
                ok_commit,
                sjrz_jsz_img1, sjrz_jsz_img2,
                sjrz_cyzgz_img1,
                tv_xieyi,
                sub_jsy_sfzzm,sub_zc_sfzfm,sub_jsy_jszzy,sub_jsy_jszfy,sub_jsy_cyzgz
        );
    }

    /**
     * Works out the driver status, locks the form for status 1 or 2, then starts the identity
     * fetch, builds the agreement span and starts the license and qualification fetches. The three
     * requests are independent, so their responses can arrive in any order.
     */
    @Override
    protected void initData() {
        try {
            // Shadows the userType field with the same source value. For user type 1 a missing
            // driverInfoVo throws, and the inner catch turns that into status 0. For other types a
            // null driverInfoVo is skipped.
            int userType= AppApplication.info.getUserType();
            int status = 0;
            try {
                if(userType==1){
                    status = AppApplication.info.getDriverInfoVo().getDriverUserStatus();
                }else {
                    if(AppApplication.info.getDriverInfoVo()!=null){
                        status = AppApplication.info.getDriverInfoVo().getDriverUserStatus();
                    }
                }

            } catch (Exception e) {
                status = 0;
            }
            // Only statuses 1 and 2 switch the form to read-only. Any other value, including the
            // fallback 0, leaves it editable.
            if(status==1||status==2){
                ok_commit.setText("返回");
                authentication();
            }
            // An exception earlier in this try skips getData, but the span and the other two
            // fetches below still run.
            this.getData();  //证件
        } catch (Exception e) {
        }

        // The link span covers just the bracketed title. prompt is 9 characters and title is 8,
        // so xieyi is 9 and the span covers indexes 9 to 17.
        String prompt = "提交认证表明您认可";
        String title = "《平台认证协议》";
        String line = prompt + title;
        int xieyi = line.indexOf("《平台认证协议》");

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(line);

        // The span opens a fixed policy address in BrowserActivity under the same title as the
        // view's own click handler.
        ClickableSpan myClickSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = "https://app.example/freight/admin/policy";
                BrowserActivity.start(SiJiRenZheng1Activity.this,url, "平台认证协议");
            }
        };
        // Flags 0 means no special inclusive or exclusive rule on the span edges.
        builder.setSpan(myClickSpan1, xieyi, xieyi+title.length(), 0);
        tv_xieyi.setText(builder);

        // getData2 and getData3 both write the qualification number field and workLicenseNo, and
        // getData3 also patches result1, which getData replaces if its reply comes later. The
        // field values therefore depend on arrival order.
        this. getData2();
        getData3();
        // This runs before any fetch reply arrives, so getData3 can still tick the box later for a
        // locked record.
        check.setChecked(false);
    }

    //获取信息
    private void getData() {
        // Fetches the stored identity card record. A record counts as present when the result and
        // its id are non-null: it fills the views and static fields. Otherwise the photo ids saved
        // with SPUtil are restored.
        try {
            // Without the logged-in user info no request is made and the user is asked to restart.
            if (AppApplication.info == null) {
                toast("网络忙，请重启App重试");
                return;
            }
            AppApplication.info.getId();
            EasyHttp.post(this)
                    .api(new GetCardInfoApi()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setUserId(AppApplication.info.getId())

                    )

                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            if (OnTokenInvalid.doIt(SiJiRenZheng1Activity.this, result))
                                return;
                            if (result.getCode() == 200) {

                                // A missing result or missing id means there is no server record,
                                // so the else branch restores saved ids.
                                if(result.getResult()!=null&&result.getResult().getId()!=null){
                                    try {
                                        // If the id cannot be turned into a Long, the catch leaves
                                        // idCardFontPicFileId at its earlier value and skips the
                                        // image.
                                        idCardFontPicFileId = new Long(result.getResult().getIdCardFontPicFileId());
                                        // The corner radius is 5 dp converted to pixels for the
                                        // current screen. At a density of 3.0 that is 15 px. The
                                        // placeholder drawable is also shown when loading fails.
                                        GlideApp.with(getActivity()).load(UrlTool.getFileUrl(""+idCardFontPicFileId, AppApplication.token)).placeholder(R.mipmap.rz_sfz_zm).error(R.mipmap.rz_sfz_zm)
                                                .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                .into(sjrz_sfz_id_img1);
                                    }catch (Exception e){}
                                    try {
                                        idCardBackPicFileId = new Long(result.getResult().getIdCardBackPicFileId());
                                        GlideApp.with(getActivity()).load(UrlTool.getFileUrl(""+idCardBackPicFileId, AppApplication.token)).placeholder(R.mipmap.rz_sfz_fm).error(R.mipmap.rz_sfz_fm)
                                                .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                .into(sjrz_sfz_id_img2);

                                    }catch (Exception e){}
                                    // result1 now refers to the server object itself. Its dates
                                    // have dashes removed, so "2020-01-02" becomes "20200102". A
                                    // null start date becomes "", and a null end date throws,
                                    // which the catch absorbs.
                                    result1 = result.getResult();
                                    try {
                                        result1.setStartDate(result.getResult().getStartDate()==null?"":result.getResult().getStartDate().replaceAll("-",""));
                                        result1.setEndDate(result.getResult().getEndDate().replaceAll("-",""));

                                    }catch (Exception e){}


                                    // Prefills the inputs and the static fields used at submit.
                                    // nationality is only stored, not shown.
                                    name = result.getResult().getName();
                                    sjrz_cet_name.setText(name);
                                    num = result.getResult().getNum();
                                    sjrz_cet_id.setText(num);
                                    sex = result.getResult().getSex();
                                    sjrz_cet_sex.setText(sex);
                                    birth = result.getResult().getBirth();
                                    sjrz_cet_birthday.setText(birth);
                                    nationality = result.getResult().getNationality();
                                    try {
                                        // A null start date throws inside this try, and startDate
                                        // keeps its previous value before being shown.
                                        startDate = result.getResult().getStartDate().replace("-","");
                                    }catch (Exception e){}

                                    sjrz_cet_id_start_date.setText(startDate);
                                    endDate = result.getResult().getEndDate();
                                    // "长期" is shown as today plus 99 years in yyyyMMdd form, so
                                    // year Y is shown as year Y + 99 on the same month and day.
                                    if("长期".equals(endDate)){
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                        Calendar ca = Calendar.getInstance();
                                        try {
                                            Integer y = ca.get(Calendar.YEAR);//获取年
                                            Integer M = ca.get(Calendar.MONTH)+1;//获取月
                                            Integer d = ca.get(Calendar.DAY_OF_MONTH);//获取日
                                            // Building "y-M-d" and parsing it back drops the time
                                            // of day. For example, month 3 and day 5 give "Y-3-5",
                                            // which the "yyyy-MM-dd" pattern still parses. Adding
                                            // 99 years to 29 February moves to the 28th when the
                                            // target year has no leap day.
                                            ca.setTime(sdf.parse(y+"-"+M+"-"+d));
                                            Date date1=sdf.parse(y+"-"+M+"-"+d);
                                            //把date转换成Calendar
                                            Calendar cal= Calendar.getInstance();
                                            cal.setTime(date1);
                                            cal.add(Calendar.YEAR,99);
                                            //把Calendar转换回date
                                            sjrz_cet_id_end_date.setText(sdf.format(cal.getTime()).replace("-",""));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }else{
                                        sjrz_cet_id_end_date.setText(endDate);
                                    }

                                    // Re-reading the view makes the static endDate match what is
                                    // shown, including the converted "长期" date.
                                    endDate  = sjrz_cet_id_end_date.getText().toString();

                                }else {
                                    try {
                                        // An empty saved value makes new Long("") throw. The catch
                                        // then sets both identity photo ids to 0. The same happens
                                        // when any later saved id fails to parse, even if the
                                        // front id parsed.
                                        String picid1 =""+ SPUtil.getData(SiJiRenZheng1Activity.this,"idCardFontPicFileId","");
                                        idCardFontPicFileId = new Long(picid1);
                                        if(!picid1.equals("")){
                                            GlideApp.with(SiJiRenZheng1Activity.this).load(UrlTool.getFileUrl(picid1,AppApplication.token)).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                    .into(sjrz_sfz_id_img1);

                                            String picid2 =""+ SPUtil.getData(SiJiRenZheng1Activity.this,"idCardBackPicFileId","");
                                            idCardBackPicFileId = new Long(picid2);
                                            GlideApp.with(SiJiRenZheng1Activity.this).load(UrlTool.getFileUrl(picid2,AppApplication.token)).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                    .into(sjrz_sfz_id_img2);

                                            String picid3 =""+ SPUtil.getData(SiJiRenZheng1Activity.this,"holdIdCardFileId","");
                                            // These two ids are restored only in this fallback and
                                            // only when a front id was saved.
                                            holdIdCardFileId = new Long(picid3);

                                            String picid4 =""+ SPUtil.getData(SiJiRenZheng1Activity.this,"driverPhotosFileId","");
                                            driverPhotosFileId = new Long(picid4);
                                        }
                                    }catch (Exception e){
                                        idCardFontPicFileId = 0l;
                                        idCardBackPicFileId = 0l;
                                    }
                                }
                            } else {
                                // Non-200 replies only show the server message. No fields change.
                                if (result.getMessage() != null) toast(result.getMessage());
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            // Network failure shows a toast and puts the commit button in its
                            // error state for 1000 ms.
                            toast("信息获取失败，请检查网络连接！");
                            showError();
                        }
                    });
        } catch (Exception e) {

        }
    }


    //获取信息
    private void getData2() {
        // Fetches the driving license record and fills the license views, static license fields
        // and result2. When no record exists it restores the license photo ids saved with SPUtil.
        try {
            if (AppApplication.info == null) {
                toast("网络忙，请重启App重试");
                return;
            }
            EasyHttp.post(this)
                    .api(new GetJiaShiZhengInfoApi()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setUserId(AppApplication.info.getId())
                    )
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            if (OnTokenInvalid.doIt(SiJiRenZheng1Activity.this, result))
                                return;
                            if (result.getCode() == 200) {

                                // Record present. The file ids are converted without their own
                                // try, unlike in getData.
                                if(result.getResult()!=null&&result.getResult().getId()!=null){
                                    //驾驶证资料
                                    driverFontPicFileID = new Long(result.getResult().getDriverFontPicFileID());
                                    GlideApp.with(getActivity()).load(UrlTool.getFileUrl(""+driverFontPicFileID, AppApplication.token)).placeholder(R.mipmap.rz_sfz_zm).error(R.mipmap.rz_sfz_zm)
                                            .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                            .into(sjrz_jsz_img1);

                                    driverBackPicFileID = new Long(result.getResult().getDriverBackPicFileID());
                                    GlideApp.with(getActivity()).load(UrlTool.getFileUrl(""+driverBackPicFileID, AppApplication.token)).placeholder(R.mipmap.rz_sfz_fm).error(R.mipmap.rz_sfz_fm)
                                            .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                            .into(sjrz_jsz_img2);

                                    // Each date keeps its previous static value when the server
                                    // sends null. Otherwise dashes are removed, and the result is
                                    // written into result2.
                                    result2 = result.getResult();
                                    if(result.getResult().getStartDate()!=null){
                                        licenseStartDate = result.getResult().getStartDate().replaceAll("-","");
                                    }
                                    result2.setStartDate(licenseStartDate);
                                    if(result.getResult().getEndDate()!=null){
                                        licenseEndDate = result.getResult().getEndDate().replaceAll("-","");
                                    }
                                    result2.setEndDate(licenseEndDate);
                                    if(result.getResult().getIssueDate()!=null){
                                        issueDate = result.getResult().getIssueDate().replaceAll("-","");
                                    }
                                    result2.setIssueDate(issueDate);

                                    // The license number also becomes the default qualification
                                    // number, both in the view and in workLicenseNo, until
                                    // getData3's reply overrides it.
                                    licenseNum = result.getResult().getNum();
                                    sjrz_cet_jszh.setText(licenseNum);
                                    sjrz_cyzgz_id.setText(licenseNum);
                                    workLicenseNo=licenseNum;
                                    sjrz_cet_cclzrq.setText(issueDate);
                                    driverType = result.getResult().getDriverType();
                                    sjrz_cet_zjcx.setText(driverType);

                                    sjrz_cet_jsz_start_date.setText(licenseStartDate);
                                    // Same "长期" conversion as for the identity end date: today
                                    // plus 99 years, without dashes.
                                    if("长期".equals(licenseEndDate)){
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                        Calendar ca = Calendar.getInstance();
                                        try {
                                            Integer y = ca.get(Calendar.YEAR);//获取年
                                            Integer M = ca.get(Calendar.MONTH)+1;//获取月
                                            Integer d = ca.get(Calendar.DAY_OF_MONTH);//获取日
                                            ca.setTime(sdf.parse(y+"-"+M+"-"+d));
                                            Date date1=sdf.parse(y+"-"+M+"-"+d);
                                            //把date转换成Calendar
                                            Calendar cal= Calendar.getInstance();
                                            cal.setTime(date1);
                                            cal.add(Calendar.YEAR,99);
                                            //把Calendar转换回date
                                            sjrz_cet_jsz_end_date.setText(sdf.format(cal.getTime()).replace("-",""));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                    }else{
                                        sjrz_cet_jsz_end_date.setText(licenseEndDate);
                                    }
                                    issuingOrganizations = result.getResult().getIssuingOrganizations();
                                    cet_issuingOrganizations.setText(issuingOrganizations);

                                    // The inspection date is shown exactly as received, dashes
                                    // included.
                                    cet_yearlyInspectionDate.setText(result.getResult().getYearlyInspectionDate());
                                    // A missing driverInfoVo throws here and is absorbed, so
                                    // nothing is locked in that case.
                                    try {
                                        int status = AppApplication.info.getDriverInfoVo().getDriverUserStatus();
                                        if(status==1||status==2){
                                            sjrz_jsz_img1.setClickable(false);
                                            sjrz_jsz_img2.setClickable(false);
                                            cet_issuingOrganizations.setClickable(false);
                                            cet_issuingOrganizations.setEnabled(false);
                                            cet_issuingOrganizations.setTextColor(getResources().getColor(R.color.black80));
                                            cet_yearlyInspectionDate.setClickable(false);
                                            cet_yearlyInspectionDate.setEnabled(false);
                                            cet_yearlyInspectionDate.setTextColor(getResources().getColor(R.color.black80));
                                        }
                                    } catch (Exception e) {

                                    }
                                }else {
                                    // Fallback: an empty saved main-page id throws on conversion,
                                    // and both license ids are set to 0.
                                    String picid1 =""+ SPUtil.getData(SiJiRenZheng1Activity.this,"driverFontPicFileID","");
                                    try {
                                        driverFontPicFileID = new Long(picid1);
                                        if(!picid1.equals("")){
                                            GlideApp.with(SiJiRenZheng1Activity.this).load(UrlTool.getFileUrl(picid1,AppApplication.token)).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                    .into(sjrz_jsz_img1);

                                            String picid2 =""+ SPUtil.getData(SiJiRenZheng1Activity.this,"driverBackPicFileID","");
                                            driverBackPicFileID = new Long(picid2);
                                            GlideApp.with(SiJiRenZheng1Activity.this).load(UrlTool.getFileUrl(picid2,AppApplication.token)).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                    .into(sjrz_jsz_img2);
                                        }
                                    }catch (Exception e){
                                        driverFontPicFileID = 0l;
                                        driverBackPicFileID = 0l;
                                    }


                                }

                            } else {
                                if (result.getMessage() != null) toast(result.getMessage());
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            toast("信息获取失败，请检查网络连接！");
                            showError();
                        }
                    });
        } catch (Exception e) {

        }
    }
    //获取信息
    private void getData3() {
        // Fetches the qualification certificate record and fills its number, expiry and commitment
        // expiry. When no record exists it stores the current in-memory values with SPUtil and
        // shows them back.
        try {


            // Uses the field set in initView. The status reads below only touch driverInfoVo and
            // keep no result.
            int userType = this.userType;
            try {
                if(userType==1){
                    AppApplication.info.getDriverInfoVo().getDriverUserStatus();

                }else {
                    if(AppApplication.info.getDriverInfoVo()!=null){
                        AppApplication.info.getDriverInfoVo().getDriverUserStatus();
                    }
                }

            } catch (Exception e) {
            }



            EasyHttp.post(this)
                    .api(new GetCongYeZiGeZhengInfoApi()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setUserId(AppApplication.info.getId())

                    )

                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            if (OnTokenInvalid.doIt(SiJiRenZheng1Activity.this, result))
                                return;
                            if (result.getCode() == 200) {

                                if(result.getResult()!=null&&result.getResult().getId()!=null){
                                    try {
                                        // A bad photo id is absorbed here, leaving
                                        // workLicensePicFileId unchanged and the placeholder in
                                        // view.
                                        workLicensePicFileId = new Long(result.getResult().getWorkLicensePicFileId());
                                        GlideApp.with(getActivity()).load(UrlTool.getFileUrl(""+workLicensePicFileId, AppApplication.token)).placeholder(R.mipmap.rz_cyzgz).error(R.mipmap.rz_cyzgz)
                                                .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                .into(sjrz_cyzgz_img1);
                                    }catch (Exception e){}

                                    result3 = result.getResult();

                                    tv_sincerityExpiryTime.setText(result.getResult().getSincerityExpiryTime()==null?"":result.getResult().getSincerityExpiryTime().replace("-",""));
                                    // workLicenseExpiryTime changes only when the server sends a
                                    // value, with dashes removed. Whatever it holds is then copied
                                    // into result1.
                                    if(result.getResult().getWorkLicenseExpiryTime()!=null){
                                        workLicenseExpiryTime = result.getResult().getWorkLicenseExpiryTime()==null?"":result.getResult().getWorkLicenseExpiryTime().replaceAll("-","");
                                    }
                                    result1.setWorkLicenseExpiryTime(workLicenseExpiryTime);
                                    // When the record has a non-empty num, workLicenseNo takes the
                                    // record's work license number. Otherwise it keeps its earlier
                                    // value, which is the license number if getData2 replied
                                    // first.
                                    if(result.getResult().getNum()!=null&&!"".equals(result.getResult().getNum())){
                                        workLicenseNo =result.getResult().getWorkLicenseNo();
                                    }else{
                                        sjrz_cyzgz_id.setText(idStr);
                                    }
                                    sjrz_cyzgz_id.setText(workLicenseNo);

                                    //过期时间
                                    if(StringUtil.isEmptyOrNullString(result.getResult().getWorkLicenseExpiryTime())){
                                        Calendar calendar = Calendar.getInstance();
                                        int month = 1; //未填写时默认为一个月后

                                        calendar.add(Calendar.MONTH, month);
                                        SimpleDateFormat expireTimeFormat = new SimpleDateFormat("yyyyMMdd");
                                        sjrz_cyzgz_date.setText( expireTimeFormat.format(calendar.getTime()));
                                    }else{
                                        sjrz_cyzgz_date.setText(workLicenseExpiryTime);

                                    }


                                    //承诺版
                                    sincerityExpiryTime=result.getResult().getSincerityExpiryTime()==null?"":result.getResult().getSincerityExpiryTime().replace("-","");
                                    tv_sincerityExpiryTime.setText(sincerityExpiryTime);

                                    // For status 1 or 2 the qualification inputs are locked and
                                    // the agreement box is ticked and locked. A missing
                                    // driverInfoVo skips this.
                                    try {
                                        int status = AppApplication.info.getDriverInfoVo().getDriverUserStatus();
                                        if(status==1||status==2){
                                            sjrz_cyzgz_img1.setClickable(false);
                                            sjrz_cyzgz_id.setClickable(false);
                                            sjrz_cyzgz_id.setEnabled(false);
                                            sjrz_cyzgz_id.setTextColor(getResources().getColor(R.color.black80));
                                            check.setChecked(true);
                                            check.setClickable(false);
                                        }
                                    } catch (Exception e) {

                                    }


                                }else {
                                    // The save runs before the read, so the values read back are
                                    // the ones just written. The saved id is a long turned into
                                    // text, so a zero id is stored as "0" rather than an empty
                                    // string.
                                    try {
                                        SPUtil.saveData(SiJiRenZheng1Activity.this, "workLicensePicFileId", "" + workLicensePicFileId);
                                        SPUtil.saveData(SiJiRenZheng1Activity.this, "workLicenseNo", workLicenseNo);
                                        SPUtil.saveData(SiJiRenZheng1Activity.this, "workLicenseExpiryTime", workLicenseExpiryTime);
                                        String picid1 =""+ SPUtil.getData(SiJiRenZheng1Activity.this,"workLicensePicFileId","");
                                        if(!picid1.equals("")){
                                            workLicensePicFileId = new Long(picid1);

                                            sjrz_cyzgz_id.setText(""+SPUtil.getData(SiJiRenZheng1Activity.this,"workLicenseNo",""));
                                            sjrz_cyzgz_date.setText(""+SPUtil.getData(SiJiRenZheng1Activity.this,"workLicenseExpiryTime",""));
                                        }
                                }catch (Exception e){
                                }
                                }

                            } else {
                                // Non-200 replies only show the server message.
                                if (result.getMessage() != null) toast(result.getMessage());
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            toast("信息获取失败，请检查网络连接！");
                            showError();
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * Lets the user pick a gallery image for the identity card. The image is compressed to app
     * storage, uploaded with the current fileType, and the response fills the front-side or
     * back-side fields.
     */
    private void pickPhoto() {
        try {
            ImageSelectActivity.start(this, data -> {
                if (AppApplication.info == null) {
                    toast("网络忙，请重启App重试");
                    return;
                }
                // Only the first selected image is used. ignoreBy(100) leaves files under 100 KB
                // uncompressed. Output goes to the app's private files directory.
                Luban.with(SiJiRenZheng1Activity.this)
                        .load(data.get(0))
                        .ignoreBy(100)
                        .putGear(10)//压缩等级
                        .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())//压缩文件路径
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                EasyHttp.post(SiJiRenZheng1Activity.this)
                                        .api(new UploadCardInfoApi()
                                                .setFile(file)//设置上传的文件
                                                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                                .setUserId(AppApplication.info.getId())
                                                .setFileType(fileType)//文件类型
                                        )
                                        .request(new HttpCallback<ResultClassBean>(SiJiRenZheng1Activity.this) {
                                            @Override
                                            public void onSucceed(ResultClassBean result) {
                                                if (OnTokenInvalid.doIt(SiJiRenZheng1Activity.this, result))
                                                    return;
                                                if (result.getCode() == 200) {
                                                    // The preview shows the originally selected image,
                                                    // not the compressed upload.
                                                    GlideApp.with(SiJiRenZheng1Activity.this)
                                                            .load(data.get(0))
                                                            .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                            .into(currentImg);
                                                    // A front-side response fills name, number, sex,
                                                    // birthday, address, nationality and the front photo
                                                    // id. Any other fileType is handled as the back
                                                    // side.
                                                    if (fileType.equals("IDCARD_FONT_PIC")) { //身份证正面
                                                        name = result.getResult().getName();
                                                        sjrz_cet_name.setText(name);
                                                        num = result.getResult().getNum();
                                                        sjrz_cet_id.setText(num);
                                                        sex = result.getResult().getSex();

                                                        sjrz_cet_sex.setText(sex);
                                                        birth = result.getResult().getBirth();
                                                        // The birthday is shown only when DataUtils accepts
                                                        // it as yyyyMMdd, and is otherwise shown empty. The
                                                        // static birth keeps the raw value until the commit
                                                        // re-reads the view.
                                                        if(DataUtils.isYyyyMMdd(birth)){
                                                            sjrz_cet_birthday.setText(birth);
                                                        }else{
                                                            sjrz_cet_birthday.setText("");
                                                        }

                                                        address = result.getResult().getAddress();
                                                        // No try surrounds this conversion, so a missing
                                                        // file id throws inside the callback.
                                                        idCardFontPicFileId = new Long(result.getResult().getFileId());
                                                        nationality = result.getResult().getNationality();

                                                    } else { //身份证反面
                                                        // The static startDate keeps the raw value even when
                                                        // the view is cleared because the value is not
                                                        // yyyyMMdd.
                                                        startDate = result.getResult().getStartDate();
                                                        if(DataUtils.isYyyyMMdd(startDate)){
                                                            sjrz_cet_id_start_date.setText(startDate);
                                                        }else{
                                                            sjrz_cet_id_start_date.setText("");
                                                        }

                                                        endDate = result.getResult().getEndDate();
                                                        idCardBackPicFileId = new Long(result.getResult().getFileId());
                                                        // "长期" is shown as today plus 99 years. Other end
                                                        // dates are shown only if they are yyyyMMdd.
                                                        if("长期".equals(endDate)){
                                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                                            Calendar ca = Calendar.getInstance();
                                                            try {
                                                                Integer y = ca.get(Calendar.YEAR);//获取年
                                                                Integer M = ca.get(Calendar.MONTH)+1;//获取月
                                                                Integer d = ca.get(Calendar.DAY_OF_MONTH);//获取日
                                                                ca.setTime(sdf.parse(y+"-"+M+"-"+d));
                                                                Date date1=sdf.parse(y+"-"+M+"-"+d);
                                                                //把date转换成Calendar
                                                                Calendar cal= Calendar.getInstance();
                                                                cal.setTime(date1);
                                                                cal.add(Calendar.YEAR,99);
                                                                //把Calendar转换回date
                                                                sjrz_cet_id_end_date.setText(sdf.format(cal.getTime()).replace("-",""));
                                                            } catch (ParseException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }else{
                                                            if(DataUtils.isYyyyMMdd(endDate)){
                                                                sjrz_cet_id_end_date.setText(endDate);
                                                            }else{
                                                                sjrz_cet_id_end_date.setText("");
                                                            }

                                                        }


                                                        // Back-side data is mirrored into result1 for
                                                        // submitInfo, with dates stripped of dashes and
                                                        // nulls turned into "".
                                                        result1.setIdCardBackPicFileId(result.getResult().getFileId());//FileId
                                                        result1.setStartDate(result.getResult().getStartDate()==null?"":result.getResult().getStartDate().replaceAll("-",""));
                                                        result1.setEndDate(result.getResult().getEndDate()==null?"":result.getResult().getEndDate().replaceAll("-",""));
                                                        result1.setIssue(result.getResult().getIssue());
                                                    }
                                                } else {
                                                    if (result.getMessage() != null) toast(result.getMessage());
                                                }
                                            }

                                            @Override
                                            public void onFail(Exception e) {
                                                // A failed upload leaves the preview and all ids
                                                // unchanged.
                                                toast("图片上传失败，请稍后重试");
                                            }
                                        });
                            }

                            @Override
                            public void onError(Throwable e) {
                                toast("图片压缩失败，请重新选择");
                            }
                        }).launch();
            });
        } catch (Exception e) {
        }
    }

    /**
     * Camera variant of pickPhoto. It compresses the file at filePath and uploads it as identity
     * card data. Response handling runs inside a try, so a missing field stops the remaining
     * updates silently.
     */
    private void cameraPhoto() {
        try {
            Luban.with(SiJiRenZheng1Activity.this)
                    .load(filePath)//传入要压缩的图片
                    .ignoreBy(100)
                    .putGear(10)//压缩等级
                    .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())//压缩文件路径
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            EasyHttp.post(SiJiRenZheng1Activity.this)
                                    .api(new UploadCardInfoApi()
                                            .setFile(file)//设置上传的文件
                                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                            .setUserId(AppApplication.info.getId())
                                            .setFileType(fileType)//文件类型
                                    )
                                    .request(new HttpCallback<ResultClassBean>(SiJiRenZheng1Activity.this) {
                                        @Override
                                        public void onSucceed(ResultClassBean result) {
                                            if (OnTokenInvalid.doIt(SiJiRenZheng1Activity.this, result))
                                                return;
                                            if (result.getCode() == 200) {
                                                // The preview loads filePath, so it shows the latest
                                                // capture at the time the response arrives.
                                                GlideApp.with(getActivity())
                                                        .load(filePath)
                                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                        .into(currentImg);
                                                try {
                                                    if (fileType.equals("IDCARD_FONT_PIC")) { //身份证正面
                                                        name = result.getResult().getName();
                                                        sjrz_cet_name.setText(name);
                                                        num = result.getResult().getNum();
                                                        sjrz_cet_id.setText(num);
                                                        sex = result.getResult().getSex();

                                                        sjrz_cet_sex.setText(sex);
                                                        birth = result.getResult().getBirth();
                                                        if(DataUtils.isYyyyMMdd(birth)){
                                                            sjrz_cet_birthday.setText(birth);
                                                        }else{
                                                            sjrz_cet_birthday.setText("");
                                                        }

                                                        address = result.getResult().getAddress();
                                                        idCardFontPicFileId = new Long(result.getResult().getFileId());
                                                        nationality = result.getResult().getNationality();

                                                    } else { //身份证反面
                                                        startDate = result.getResult().getStartDate();
                                                        if(DataUtils.isYyyyMMdd(startDate)){
                                                            sjrz_cet_id_start_date.setText(startDate);
                                                        }else{
                                                            sjrz_cet_id_start_date.setText("");
                                                        }

                                                        endDate = result.getResult().getEndDate();
                                                        idCardBackPicFileId = new Long(result.getResult().getFileId());

                                                        if("长期".equals(endDate)){
                                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                                            Calendar ca = Calendar.getInstance();
                                                            try {
                                                                Integer y = ca.get(Calendar.YEAR);//获取年
                                                                Integer M = ca.get(Calendar.MONTH)+1;//获取月
                                                                Integer d = ca.get(Calendar.DAY_OF_MONTH);//获取日
                                                                ca.setTime(sdf.parse(y+"-"+M+"-"+d));
                                                                Date date1=sdf.parse(y+"-"+M+"-"+d);
                                                                //把date转换成Calendar
                                                                Calendar cal= Calendar.getInstance();
                                                                cal.setTime(date1);
                                                                cal.add(Calendar.YEAR,99);
                                                                //把Calendar转换回date
                                                                sjrz_cet_id_end_date.setText(sdf.format(cal.getTime()).replace("-",""));
                                                            } catch (ParseException e) {
                                                                e.printStackTrace();
                                                            }

                                                        }else{
                                                            if(DataUtils.isYyyyMMdd(endDate)){
                                                                sjrz_cet_id_end_date.setText(endDate);
                                                            }else{
                                                                sjrz_cet_id_end_date.setText("");
                                                            }

                                                        }
                                                        result1.setIdCardBackPicFileId(result.getResult().getFileId());//FileId
                                                        // Unlike pickPhoto, null dates are not guarded here.
                                                        // A null value throws into the catch below, and
                                                        // result1 keeps its old dates and issue.
                                                        result1.setStartDate(result.getResult().getStartDate().replaceAll("-",""));
                                                        result1.setEndDate(result.getResult().getEndDate().replaceAll("-",""));
                                                        result1.setIssue(result.getResult().getIssue());
                                                    }
                                                }catch (Exception e){}
                                            } else {
                                                if (result.getMessage() != null) toast(result.getMessage());
                                            }
                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            toast("连接服务器失败，请稍后重试");
                                        }
                                    });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 压缩过程出现问题时调用
                            EasyLog.print("adf", e.toString());
                            toast("图片压缩失败，请重新选择");
                        }
                    }).launch();
        } catch (Exception e) {
        }
    }




//----------------------------驾驶证-----------------------------------

    private void pickPhoto2() {
        // Lets the user pick a gallery image for the driving license. A main-page response fills
        // the license number, dates, vehicle class and issuing authority. Any other fileType
        // stores only the sub-page id and the archive number.
        try {
            ImageSelectActivity.start(this, data -> {
                if (AppApplication.info == null) {
                    toast("网络忙，请重启App重试");
                    return;
                }
                Luban.with(SiJiRenZheng1Activity.this)
                        .load(data.get(0))
                        .ignoreBy(100)
                        .putGear(10)//压缩等级
                        .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())//压缩文件路径
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                EasyHttp.post(SiJiRenZheng1Activity.this)
                                        .api(new UploadJiaShiZhengInfoApi()
                                                .setFile(file)//设置上传的文件
                                                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                                .setUserId(AppApplication.info.getId())
                                                .setFileType(fileType)//文件类型
                                        )
                                        .request(new HttpCallback<ResultClassBean>(SiJiRenZheng1Activity.this) {
                                            @Override
                                            public void onSucceed(ResultClassBean result) {
                                                if (OnTokenInvalid.doIt(SiJiRenZheng1Activity.this, result))
                                                    return;
                                                if (result.getCode() == 200) {
                                                    GlideApp.with(SiJiRenZheng1Activity.this)
                                                            .load(data.get(0))
                                                            .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                            .into(currentImg);

                                                    // The license number also replaces the qualification
                                                    // number text here. workLicenseNo itself is only
                                                    // updated at commit from that view.
                                                    if (fileType.equals("DRIVER_FONT_PIC")) {
                                                        licenseNum = result.getResult().getNum();
                                                        sjrz_cet_jszh.setText(licenseNum);
                                                        sjrz_cyzgz_id.setText(licenseNum);
                                                        // The first issue date is shown and stored as
                                                        // received, without the yyyyMMdd check applied to
                                                        // the validity dates.
                                                        issueDate = result.getResult().getIssueDate();
                                                        sjrz_cet_cclzrq.setText(issueDate);

                                                        licenseStartDate = result.getResult().getStartDate();
                                                        if(DataUtils.isYyyyMMdd(licenseStartDate)){
                                                            sjrz_cet_jsz_start_date.setText(licenseStartDate);
                                                        }else{
                                                            sjrz_cet_jsz_start_date.setText("");
                                                        }

                                                        licenseEndDate = result.getResult().getEndDate();
                                                        // Same "长期" handling as the identity card: today
                                                        // plus 99 years, otherwise shown only if yyyyMMdd.
                                                        if("长期".equals(licenseEndDate)){
                                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                                            Calendar ca = Calendar.getInstance();
                                                            try {
                                                                Integer y = ca.get(Calendar.YEAR);//获取年
                                                                Integer M = ca.get(Calendar.MONTH)+1;//获取月
                                                                Integer d = ca.get(Calendar.DAY_OF_MONTH);//获取日
                                                                ca.setTime(sdf.parse(y+"-"+M+"-"+d));
                                                                Date date1=sdf.parse(y+"-"+M+"-"+d);
                                                                //把date转换成Calendar
                                                                Calendar cal= Calendar.getInstance();
                                                                cal.setTime(date1);
                                                                cal.add(Calendar.YEAR,99);
                                                                //把Calendar转换回date
                                                                sjrz_cet_jsz_end_date.setText(sdf.format(cal.getTime()).replace("-",""));
                                                            } catch (ParseException e) {
                                                                e.printStackTrace();
                                                            }

                                                        }else{
                                                            if(DataUtils.isYyyyMMdd(licenseEndDate)){
                                                                sjrz_cet_jsz_end_date.setText(licenseEndDate);
                                                            }else{
                                                                sjrz_cet_jsz_end_date.setText("");
                                                            }

                                                        }

                                                        driverType = result.getResult().getDriverType();
                                                        sjrz_cet_zjcx.setText(driverType);
                                                        driverFontPicFileID = new Long(result.getResult().getFileId());
                                                        issuingOrganizations = result.getResult().getIssuingOrganizations();
                                                        cet_issuingOrganizations.setText(issuingOrganizations);


                                                    } else {
                                                        // The sub-page response contributes only its file id
                                                        // and archiveNo.
                                                        driverBackPicFileID = new Long(result.getResult().getFileId());
                                                        archiveNo = result.getResult().getArchiveNo();

                                                    }
                                                } else {
                                                    if (result.getMessage() != null) toast(result.getMessage());
                                                }
                                            }

                                            @Override
                                            public void onFail(Exception e) {
                                                toast("图片上传失败，请稍后重试");
                                            }
                                        });
                            }

                            @Override
                            public void onError(Throwable e) {
                                toast("图片压缩失败，请重新选择");
                            }
                        }).launch();
            });
        } catch (Exception e) {
        }
    }

    /**
     * Camera variant of pickPhoto2. It compresses filePath, uploads it as driving license data,
     * and applies the response in the same way.
     */
    private void cameraPhoto2() {
        try {
            Luban.with(SiJiRenZheng1Activity.this)
                    .load(filePath)//传入要压缩的图片
                    .ignoreBy(100)
                    .putGear(10)//压缩等级
                    .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())//压缩文件路径
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            EasyHttp.post(SiJiRenZheng1Activity.this)
                                    .api(new UploadJiaShiZhengInfoApi()
                                            .setFile(file)//设置上传的文件
                                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                            .setUserId(AppApplication.info.getId())
                                            .setFileType(fileType)//文件类型
                                    )
                                    .request(new HttpCallback<ResultClassBean>(SiJiRenZheng1Activity.this) {
                                        @Override
                                        public void onSucceed(ResultClassBean result) {
                                            if (OnTokenInvalid.doIt(SiJiRenZheng1Activity.this, result))
                                                return;
                                            if (result.getCode() == 200) {
                                                GlideApp.with(getActivity())
                                                        .load(filePath)
                                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                        .into(currentImg);
                                                if(fileType.equals("DRIVER_FONT_PIC")){
                                                    licenseNum = result.getResult().getNum();
                                                    sjrz_cet_jszh.setText(licenseNum);
                                                    sjrz_cyzgz_id.setText(licenseNum);

                                                    issueDate = result.getResult().getIssueDate();
                                                    sjrz_cet_cclzrq.setText(issueDate);
                                                    licenseStartDate = result.getResult().getStartDate();
                                                    if(DataUtils.isYyyyMMdd(licenseStartDate)){
                                                        sjrz_cet_jsz_start_date.setText(licenseStartDate);
                                                    }else{
                                                        sjrz_cet_jsz_start_date.setText("");
                                                    }
                                                    licenseEndDate = result.getResult().getEndDate();
                                                    if("长期".equals(licenseEndDate)){
                                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                                        Calendar ca = Calendar.getInstance();
                                                        try {
                                                            Integer y = ca.get(Calendar.YEAR);//获取年
                                                            Integer M = ca.get(Calendar.MONTH)+1;//获取月
                                                            Integer d = ca.get(Calendar.DAY_OF_MONTH);//获取日
                                                            ca.setTime(sdf.parse(y+"-"+M+"-"+d));
                                                            Date date1=sdf.parse(y+"-"+M+"-"+d);
                                                            //把date转换成Calendar
                                                            Calendar cal= Calendar.getInstance();
                                                            cal.setTime(date1);
                                                            cal.add(Calendar.YEAR,99);
                                                            //把Calendar转换回date
                                                            sjrz_cet_jsz_end_date.setText(sdf.format(cal.getTime()).replace("-",""));
                                                        } catch (ParseException e) {
                                                            e.printStackTrace();
                                                        }

                                                    }else{
                                                        if(DataUtils.isYyyyMMdd(licenseEndDate)){
                                                            sjrz_cet_jsz_end_date.setText(licenseEndDate);
                                                        }else{
                                                            sjrz_cet_jsz_end_date.setText("");
                                                        }

                                                    }

                                                    driverType = result.getResult().getDriverType();
                                                    sjrz_cet_zjcx.setText(driverType);

                                                    driverFontPicFileID = new Long(result.getResult().getFileId());
                                                    issuingOrganizations = result.getResult().getIssuingOrganizations();
                                                    cet_issuingOrganizations.setText(issuingOrganizations);
                                                }else{
                                                    driverBackPicFileID = new Long(result.getResult().getFileId());
                                                    archiveNo = result.getResult().getArchiveNo();

                                                }

                                            } else {
                                                if (result.getMessage() != null) toast(result.getMessage());
                                            }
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
                    }).launch();
        } catch (Exception e) {

        }
    }

  //从业资格证
    private void pickPhoto3() {
        // Lets the user pick a gallery image for the qualification certificate. Only the returned
        // file id is kept, in the main or back id according to fileType, and then the preview is
        // updated.
        try {
            ImageSelectActivity.start(this, data -> {
                if (AppApplication.info == null) {
                    toast("网络忙，请重启App重试");
                    return;
                }
                Luban.with(SiJiRenZheng1Activity.this)
                        .load(data.get(0))
                        .ignoreBy(100)
                        .putGear(10)//压缩等级
                        .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())//压缩文件路径
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                EasyHttp.post(SiJiRenZheng1Activity.this)
                                        .api(new UploadCongYeZiGeZhengInfoApi()
                                                .setFile(file)//设置上传的文件
                                                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                                .setUserId(AppApplication.info.getId())
                                                .setfileType(fileType)//文件类型
                                        )
                                        .request(new HttpCallback<ResultClassBean>(SiJiRenZheng1Activity.this) {
                                            @Override
                                            public void onSucceed(ResultClassBean result) {
                                                if (OnTokenInvalid.doIt(SiJiRenZheng1Activity.this, result))
                                                    return;
                                                if (result.getCode() == 200) {

                                                    // DRIVER_WORK_PIC fills workLicensePicFileId and
                                                    // DRIVER_WORKBACK_PIC fills
                                                    // workBackLicensePicFileId. Any other value still
                                                    // updates the preview but changes no id.
                                                    if (fileType.equals("DRIVER_WORK_PIC")) {
                                                        workLicensePicFileId = new Long(result.getResult().getFileId());
                                                    }else if(fileType.equals("DRIVER_WORKBACK_PIC")){
                                                        workBackLicensePicFileId = new Long(result.getResult().getFileId());
                                                    }
                                                    GlideApp.with(SiJiRenZheng1Activity.this)
                                                            .load(data.get(0))
                                                            .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                            .into(currentImg);

                                                } else {
                                                    if (result.getMessage() != null) toast(result.getMessage());
                                                }
                                            }

                                            @Override
                                            public void onFail(Exception e) {
                                                toast("图片上传失败，请稍后重试");
                                            }
                                        });
                            }

                            @Override
                            public void onError(Throwable e) {
                                toast("图片压缩失败，请重新选择");
                            }
                        }).launch();
            });
        } catch (Exception e) {
        }
    }

    /**
     * Camera variant of pickPhoto3. It uploads the compressed capture and keeps only the returned
     * file id.
     */
    private void cameraPhoto3() {
        try {
            Luban.with(SiJiRenZheng1Activity.this)
                    .load(filePath)//传入要压缩的图片
                    .ignoreBy(100)
                    .putGear(10)//压缩等级
                    .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())//压缩文件路径
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            EasyHttp.post(SiJiRenZheng1Activity.this)
                                    .api(new UploadCongYeZiGeZhengInfoApi()
                                            .setFile(file)//设置上传的文件
                                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                            .setUserId(AppApplication.info.getId())
                                            .setfileType(fileType)//文件类型
                                    )
                                    .request(new HttpCallback<ResultClassBean>(SiJiRenZheng1Activity.this) {
                                        @Override
                                        public void onSucceed(ResultClassBean result) {
                                            if (OnTokenInvalid.doIt(SiJiRenZheng1Activity.this, result))
                                                return;
                                            if (result.getCode() == 200) {
                                                if (fileType.equals("DRIVER_WORK_PIC")) {
                                                    workLicensePicFileId = new Long(result.getResult().getFileId());
                                                }else if(fileType.equals("DRIVER_WORKBACK_PIC")){
                                                    workBackLicensePicFileId = new Long(result.getResult().getFileId());
                                                }
                                                GlideApp.with(getActivity())
                                                        .load(filePath)
                                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                        .into(currentImg);

                                            } else {
                                                if (result.getMessage() != null) toast(result.getMessage());
                                            }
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
                    }).launch();
        } catch (Exception e) {

        }
    }

    //---------------------------------------------
    final void submitInfo1() {
        // Sends every identity, license and qualification value, including the back-side
        // qualification id. Ids are sent as text except workBackLicensePicFileId, which is passed
        // as a long. The commitment expiry comes from its view.
        try {
        EasyHttp.post(this)
                .api(new DriverInfoApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setUserId(AppApplication.info.getId())
                        .setidCardFontPicFileId(""+idCardFontPicFileId)//身份证地址ID
                        .setidCardBackPicFileId(""+idCardBackPicFileId)//身份证地址ID
                        .setname(name)//"姓名"
                        .setnum(num)//"身份证号"
                        .setsex(sex)
                        .setbirth(birth)//"出生日期"
                        .setnationality(nationality)//"民族"
                        .setstartDate(startDate)//"有效期限"
                        .setendDate(endDate)//"有效期限"
                        .setaddress(address)//"地址"
                        .setdriverFontPicFileID(""+driverFontPicFileID)//"图片地址id"
                        .setdriverBackPicFileID(""+driverBackPicFileID)//"图片地址id"
                        .setlicenseNum(licenseNum)//"证号"
                        .setissuingOrganizations(issuingOrganizations)//"签发机关"
                        .setissueDate(issueDate)//"初次领证日期"
                        .setdriverType(driverType)//"准驾车型"
                        .setlicenseStartDate(licenseStartDate)//"有效期限"
                        .setlicenseEndDate(licenseEndDate)//"有效期限"
                        .setyearlyInspectionDate(yearlyInspectionDate)//"年检到期"
                        //--从业资格证
                        .setworkLicensePicFileId(""+workLicensePicFileId)//"图片地址ID"
                        .setworkBackLicensePicFileId(workBackLicensePicFileId)//"图片地址ID"
                        .setworkLicenseNo(workLicenseNo)//"证件编号"
                        .setworkLicenseExpiryTime(workLicenseExpiryTime)
                //--从业资格证   承诺版
                .setsincerityExpiryTime(tv_sincerityExpiryTime.getText().toString())//"有效期限"



                )
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean result) {
                        if (OnTokenInvalid.doIt(SiJiRenZheng1Activity.this, result)) return;
                        // On code 200 the button shows success, and after 1000 ms the next screen
                        // is chosen from the SPUtil flags "rzdj" and "rztztypecl", both defaulting
                        // to "0". For example, rzdj "0" with rztztypecl "1" opens
                        // CommonTiJiaoHouActivity, while rzdj "1" opens CommonTiJiaoHouXinActivity
                        // tagged "sj".
                        if (result.getCode() == 200) {
                            ok_commit.showSucceed();
                            postDelayed(() -> {
                                ok_commit.reset();
                                String rztztypecl = (String) SPUtil.getData(getContext(),"rztztypecl","0");
                                if(!"1".equals((String) SPUtil.getData(getContext(),"rzdj","0")) && !"0".equals(rztztypecl)){
                                    Intent it = new Intent(SiJiRenZheng1Activity.this, CommonTiJiaoHouActivity.class);
                                    startActivity(it);
                                }else{
                                    Intent it = new Intent(SiJiRenZheng1Activity.this, CommonTiJiaoHouXinActivity.class);
                                    it.putExtra("zlrztype","sj");
                                    startActivity(it);
                                }
                                // This screen closes once the next screen has been started.
                                finish();
                            }, 1000);
                        } else {
                            // A rejected submission shows the message and resets the button so the
                            // user can submit again.
                            if (result.getMessage() != null) toast(result.getMessage());
                            ok_commit.reset();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Network failure only shows a toast. The button was already reset when
                        // the dialog was confirmed.
                        toast("提交失败，请重新选择上传");
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //---------------------------------------------
    final void submitInfo2() {
        // Same payload as submitInfo1 but without the back-side qualification id. It runs when
        // that id is 0.
        try {
        EasyHttp.post(this)
                .api(new DriverInfoApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setUserId(AppApplication.info.getId())
                        .setidCardFontPicFileId(""+idCardFontPicFileId)//身份证地址ID
                        .setidCardBackPicFileId(""+idCardBackPicFileId)//身份证地址ID
                        .setname(name)//"姓名"
                        .setnum(num)//"身份证号"
                        .setsex(sex)
                        .setbirth(birth)//"出生日期"
                        .setnationality(nationality)//"民族"
                        .setstartDate(startDate)//"有效期限"
                        .setendDate(endDate)//"有效期限"
                        .setaddress(address)//"地址"
                        .setdriverFontPicFileID(""+driverFontPicFileID)//"图片地址id"
                        .setdriverBackPicFileID(""+driverBackPicFileID)//"图片地址id"
                        .setlicenseNum(licenseNum)//"证号"
                        .setissuingOrganizations(issuingOrganizations)//"签发机关"
                        .setissueDate(issueDate)//"初次领证日期"
                        .setdriverType(driverType)//"准驾车型"
                        .setlicenseStartDate(licenseStartDate)//"有效期限"
                        .setlicenseEndDate(licenseEndDate)//"有效期限"
                        .setyearlyInspectionDate(yearlyInspectionDate)//"年检到期"
                        //--从业资格证
                        .setworkLicensePicFileId(""+workLicensePicFileId)//"图片地址ID"
                        .setworkLicenseNo(workLicenseNo)//"证件编号"
                        .setworkLicenseExpiryTime(workLicenseExpiryTime)
                    //--从业资格证   承诺版
                    .setsincerityExpiryTime(tv_sincerityExpiryTime.getText().toString())//"有效期限"



            )
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            if (OnTokenInvalid.doIt(SiJiRenZheng1Activity.this, result)) return;
                            if (result.getCode() == 200) {
                                ok_commit.showSucceed();
                                postDelayed(() -> {
                                    ok_commit.reset();
                                    // Records with SPUtil that driver certification was submitted
                                    // before choosing the next screen.
                                    SPUtil.saveData(getContext(),"rztztypesj","1");
                                    String rztztypecl = (String) SPUtil.getData(getContext(),"rztztypecl","0");
                                    // With rzdj "1" and rztztypecl still "0", vehicle
                                    // certification opens next with empty extras and gc "0". Every
                                    // other combination opens CommonTiJiaoHouActivity.
                                    if("1".equals((String) SPUtil.getData(getContext(),"rzdj","0")) && "0".equals(rztztypecl)){
                                        Intent it = new Intent(getContext(), CheLiangRenZhengActivity.class);
                                        it.putExtra("companyName","");
                                        it.putExtra("roadPermitNo","");
                                        it.putExtra("roadPermitNoDate","");
                                        it.putExtra("add","");
                                        it.putExtra("gc","0");
                                        startActivity(it);
                                    }else{
                                        Intent it = new Intent(SiJiRenZheng1Activity.this, CommonTiJiaoHouActivity.class);
                                        startActivity(it);
                                    }
                                    finish();
                                }, 1000);
                            } else {
                                if (result.getMessage() != null) toast(result.getMessage());
                                ok_commit.reset();
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            toast("提交失败，请重新选择上传");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the driver status in userStatus, and for status 1 or 2 hides the upload buttons and
     * disables the identity and license inputs. A missing driverInfoVo throws and is absorbed,
     * leaving everything editable.
     */
    private void authentication() {
        try {
            int status = AppApplication.info.getDriverInfoVo().getDriverUserStatus();
            userStatus=status;
            if(status==1||status==2){
                sub_jsy_sfzzm.setVisibility(View.GONE);
                sub_zc_sfzfm.setVisibility(View.GONE);
                sub_jsy_jszzy.setVisibility(View.GONE);
                sub_jsy_jszfy.setVisibility(View.GONE);
                sub_jsy_cyzgz.setVisibility(View.GONE);
                // setClickable(false) only holds because initView registered these listeners
                // earlier. A later setOnClickListener would make the views clickable again.
                sjrz_sfz_id_img1.setClickable(false);
                sjrz_sfz_id_img2.setClickable(false);
                noClick(sjrz_cet_name);
                noClick(sjrz_cet_id);
                noClick(sjrz_cet_zjcx);

                noClick(sjrz_cet_jszh);

                sjrz_cet_sex.setClickable(false);
                sjrz_cet_birthday.setClickable(false);

                sjrz_cet_id_start_date.setClickable(false);
                sjrz_cet_id_end_date.setClickable(false);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Turns off both clicks and editing on an input and greys its text, so a locked value stays
     * visible but cannot change.
     */
    private void noClick( ClearEditText cp){
            cp.setClickable(false);
            cp.setEnabled(false);
            cp.setTextColor(getResources().getColor(R.color.black80));
        }

}
