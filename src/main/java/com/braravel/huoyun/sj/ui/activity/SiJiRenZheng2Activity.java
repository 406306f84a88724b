/*
 * Collects a driver's license images and details. On start it fetches any saved license record for
 * the current user and fills the form. If no record comes back, it falls back to image file IDs
 * saved in SPUtil storage. Tapping either license image opens a bottom sheet to take a photo or
 * pick one from the gallery; the image is compressed with Luban, uploaded with a front or back
 * file type, and the response fills the form and stores the returned file ID. Form values live in
 * public static fields shared across instances. Submitting validates the form and, after a
 * one-second success animation, opens SiJiRenZheng3Activity; a result code 666 coming back is
 * passed on to this screen's caller.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.tools.SPUtil;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.DebugLog;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.GetJiaShiZhengInfoApi;
import com.braravel.huoyun.sj.http.request.UploadJiaShiZhengInfoApi;
import com.braravel.huoyun.sj.http.request.UploadJiaShiZhengInfoApi2;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.UrlTool;
import com.braravel.huoyun.sj.ui.dialog.DateDialog;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.utils.DataUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 司机认证单证
 */
public final class SiJiRenZheng2Activity extends AppActivity {

    /**
     * Sent as the upload file type for the license front image. fileType is compared against it to
     * decide which fields an upload response fills.
     */
    private static final String DRIVER_FONT_PIC = "DRIVER_FONT_PIC";        //驾驶证正面照
    /**
     * File type for the license back image. An upload of this type only records the back file ID
     * and the archive number.
     */
    private static final String DRIVER_BACK_PIC = "DRIVER_BACK_PIC";    //驾驶证副本照
    /**
     * Read on submit, where it must not be empty. getData disables it when the driver status is 1
     * or 2.
     */
    ClearEditText cet_issuingOrganizations;
    /**
     * Path of the photo returned by CameraActivity. It must be set before cameraPhoto runs,
     * because cameraPhoto compresses this path and later shows it in currentImg.
     */
    private String filePath = "";
    /**
     * The image view the next upload result is drawn into. It is chosen by the last tap on either
     * license image.
     */
    AppCompatImageView currentImg;
    /**
     * Holds one of the two constants above and is set by the last image tap. The upload callbacks
     * read it when the response arrives, not when the photo was chosen, so the latest tap decides
     * where a pending response goes.
     */
    String fileType;

    @SingleClick
    @Override
    public void onClick(View view) {
        // Any exception thrown while handling a click is caught and dropped, so the click simply
        // has no further effect.
        try {
            // This is a separate if rather than part of the else-if chain below, but no view
            // matches both.
            if (view == cet_yearlyInspectionDate) {
                // The yearly inspection date can only be picked from the current year up to 100
                // years ahead.
                setRiQi(Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR),Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) + 100,"请选择驾驶证年检日期",cet_yearlyInspectionDate);
            }
            // tv1 and tv2 are the camera and gallery buttons of the bottom sheet. They exist only
            // after initView inflates dialogView, and md is already built by the time they can be
            // tapped.
            if (view == tv1) {
                md.dismiss();
                // The sheet is dismissed before the camera opens. The listener then runs when
                // CameraActivity hands back a file.
                CameraActivity.start(SiJiRenZheng2Activity.this, new CameraActivity.OnCameraListener() {
                    @Override
                    public void onSelected(File file) {
                        // filePath is stored first because cameraPhoto reads the field rather than
                        // taking a parameter.
                        filePath = file.getPath();
                        cameraPhoto();
                    }
                });

            } else if (view == tv2) {
                // The gallery picker starts before the sheet closes. fileType and currentImg were
                // already set by the image tap that opened the sheet.
                pickPhoto();
                md.dismiss();

            } else if (view == sjrz_jsz_img1) {
                // The type and target view are both set before the sheet opens, so the chosen
                // photo is uploaded as the front image and drawn here.
                fileType = DRIVER_FONT_PIC;
                currentImg = sjrz_jsz_img1;
                // The bottom sheet is built on the first tap with the shared dialogView and kept
                // in md. Later taps on either image just show it again.
                if (md == null) {
                    md = new MenuDialog.Builder(SiJiRenZheng2Activity.this)
                            .setContentView(dialogView)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                } else {
                    md.show();
                }

            } else if (view == sjrz_jsz_img2) {
                // Same as the front image, but the upload is typed as the back side and drawn into
                // the second image view.
                fileType = DRIVER_BACK_PIC;
                currentImg = sjrz_jsz_img2;
                if (md == null) {
                    md = new MenuDialog.Builder(SiJiRenZheng2Activity.this)
                            .setContentView(dialogView)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                } else {
                    md.show();
                }

            } else if (view == next_commit) {
                // A file ID of zero means no front image has been uploaded or loaded yet. The IDs
                // are set by getData or by a successful upload.
                if (driverFontPicFileID == 0) {
                    // Each failed check shows a toast, flashes the button's error state through
                    // showError, and stops.
                    toast("请上传驾驶证主页");
                    showError();
                    return;
                }
                if (driverBackPicFileID == 0) {
                    toast("请上传驾驶证副页");
                    showError();
                    return;
                }
                // The static value is refreshed from the field on every submit, so manual edits
                // win over what an upload filled in.
                issuingOrganizations = cet_issuingOrganizations.getText().toString();
                if (issuingOrganizations.equals("")) {
                    toast("请输入驾驶证发证机关");
                    showError();
                    return;
                }

                yearlyInspectionDate = cet_yearlyInspectionDate.getText().toString();

                // Eight characters matches the yyyyMMdd text that setRiQi writes. An empty or
                // differently formatted value is rejected.
                if (yearlyInspectionDate.equals("") || yearlyInspectionDate.length() != 8) {
                    toast("请选择正确的驾驶证年检日期");
                    showError();
                    return ;
                }
                licenseNum = sjrz_cet_jszh.getText().toString();
                if (licenseNum.equals("")) {
                    toast("请输入驾驶证号");
                    showError();
                    return;
                }
                // Without user info the form stops with a prompt to restart. The uploads and
                // getData depend on the same info object.
                if (AppApplication.info == null) {
                    toast("网络忙，请重启App重试");
                    return;
                }
                // goToNext runs its own checks on the start and end dates before moving on.
                goToNext();
            }
        }catch (Exception e){}
    }

    /**
     * Validity start and end date views. They are filled by getData or an upload and changed
     * through setRiQi.
     */
    AppCompatTextView sjrz_cet_jsz_start_date, sjrz_cet_jsz_end_date;
    /**
     * 生成日期选择器
     */
    private void setRiQi(int minYear,int maxYear,String title,AppCompatTextView cet_date){
        new DateDialog.Builder(SiJiRenZheng2Activity.this,minYear,maxYear)
                .setTitle(title)
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                // 设置默认日期
                .setDate(cet_date.getText().toString())
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // A fresh Calendar keeps the current time of day, which the yyyyMMdd
                        // pattern drops.
                        Calendar calendar=Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        //注意：java中Month是从0~11表示的
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.DATE, day);
                        // Picking day 5 of month 3 sets calendar month 2 above. It formats as the
                        // year followed by 0305, eight characters in all, which is what the length
                        // checks expect.
                        SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
                        cet_date.setText(sdf.format(calendar.getTime()));
                    }

                    // Cancelling leaves the view's text as it was.
                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    /**
     * Bottom sheet built lazily on the first image tap. tv3 and the camera and gallery handlers
     * dismiss it, so they rely on it already existing.
     */
    BaseDialog md;
    /**
     * Inflated once in initView and used as the content of md. The three buttons are looked up
     * from it.
     */
    View dialogView;
    private AppCompatTextView tv1, tv2, tv3;
    private AppCompatTextView id1_txt, id2_txt;

    /**
     * Binds the views, labels the three sheet buttons, and wires click handling. It must run
     * before any click, because onClick compares the clicked view against these fields.
     */
    @Override
    protected void initView() {
        sjrz_jsz_img1 = findViewById(R.id.sjrz_jsz_img1);
        sjrz_jsz_img2 = findViewById(R.id.sjrz_jsz_img2);
        sjrz_cet_jszh = findViewById(R.id.sjrz_cet_jszh);
        sjrz_cet_cclzrq = findViewById(R.id.sjrz_cet_cclzrq);
        sjrz_cet_zjcx = findViewById(R.id.sjrz_cet_zjcx);
        sjrz_cet_jsz_start_date = findViewById(R.id.sjrz_cet_jsz_start_date);
        sjrz_cet_jsz_end_date = findViewById(R.id.sjrz_cet_jsz_end_date);
        next_commit = findViewById(R.id.next_commit);

        id1_txt = findViewById(R.id.id1_txt);
        id2_txt = findViewById(R.id.id2_txt);
        cet_yearlyInspectionDate = findViewById(R.id.cet_yearlyInspectionDate);
        cet_issuingOrganizations = findViewById(R.id.cet_issuingOrganizations);
        // Inflated without a parent; MenuDialog later takes it as its content view.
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
        // The third button only closes the sheet, leaving fileType and currentImg as the last tap
        // set them.
        tv3.setOnClickListener(view -> {
            md.dismiss();
        });
        // Views passed here are the ones onClick checks. The start and end date views get their
        // own listeners below instead.
        setOnClickListener(cet_yearlyInspectionDate, tv1, tv2, sjrz_jsz_img1, sjrz_jsz_img2, sjrz_cet_jszh, sjrz_cet_cclzrq, sjrz_cet_zjcx, next_commit);
        sjrz_cet_jsz_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Start and end dates allow 50 years back up to 100 years ahead. That range is
                // wider than the one for the inspection date.
                setRiQi(Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 50,Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) + 100,"请选择驾驶证有效开始日期",sjrz_cet_jsz_start_date);
            }
        });
        sjrz_cet_jsz_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               setRiQi(Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 50,Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) + 100,"请选择驾驶证有效结束日期",sjrz_cet_jsz_end_date);
            }
        });


    }


    private AppCompatImageView sjrz_jsz_img1, sjrz_jsz_img2;
    ClearEditText sjrz_cet_jszh, sjrz_cet_cclzrq, sjrz_cet_zjcx;


    private AppCompatTextView cet_yearlyInspectionDate;
    private SubmitButton next_commit;


    @Override
    protected int getLayoutId() {
        return R.layout.sijirenzheng2_activity;
    }

    /**
     * getData runs during data setup. Any exception is swallowed, so a failed setup leaves the
     * form as laid out.
     */
    @Override
    protected void initData() {
        try {
            getData();
        }catch (Exception e){

        }

    }

    /**
     * Form values are public static fields, shared by every instance of this class and kept after
     * the activity closes. getData, the upload callbacks, onClick and goToNext all overwrite them.
     */
    public static String driverType;// 准驾车型
    public static String licenseStartDate;// 有效期开始时间
    public static String licenseEndDate;// 有效期结束时间
    public static String yearlyInspectionDate;// 驾驶证年检日期
    public static String issueDate;
    public static String licenseNum;// 驾驶证号
    public static String archiveNo;// 驾驶证档案编号
    public static String issuingOrganizations;// 发证机关
    /**
     * Zero means no image yet, and onClick refuses to submit while either ID is zero.
     */
    public static long driverFontPicFileID;//影像编号-驾驶证正面照
    public static long driverBackPicFileID;//影像编号-驾驶证副面照
    /**
     * Holds the record loaded by getData, with its dates set to the hyphen-free versions.
     * submitInfo sends these values rather than the form's.
     */
    private ResultClassBean.Result result2=new ResultClassBean.Result();
    /**
     * Loads the saved license record for the current user and fills both images and the form. If
     * there is none, it tries the file IDs stored under driverFontPicFileID and
     * driverBackPicFileID.
     */
    private void getData() {
        try {
            if (AppApplication.info == null) {
                toast("网络忙，请重启App重试");
                return;
            }
            // When the token is null or empty, the literal text null is sent instead. Every
            // request in this class uses the same fallback.
            EasyHttp.post(this)
                    .api(new GetJiaShiZhengInfoApi()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setUserId(AppApplication.info.getId()))
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            // OnTokenInvalid checks the response first. A true return ends
                            // handling here.
                            if (OnTokenInvalid.doIt(SiJiRenZheng2Activity.this, result)) return;
                            if (result.getCode() != 200) {
                                if (result.getMessage() != null)
                                    toast(result.getMessage());
                                return;
                            }
                            // A result with a non-null ID is treated as an existing record.
                            // Otherwise the stored file IDs are tried.
                            if (result.getResult() != null && result.getResult().getId() != null) {
                                driverFontPicFileID = new Long(result.getResult().getDriverFontPicFileID());
                                // The image URL is built from the file ID and token, and the
                                // ID-card placeholder shows while loading or on error. Corners are
                                // rounded by 5 dp, which at a density of 3.0 is 15 px.
                                GlideApp.with(getActivity()).load(UrlTool.getFileUrl(driverFontPicFileID + "", AppApplication.token)).placeholder(R.mipmap.rz_sfz_zm).error(R.mipmap.rz_sfz_zm).transform(new RoundedCorners((int) TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 5,
                                        getResources().getDisplayMetrics()))).into(sjrz_jsz_img1);
                                driverBackPicFileID = new Long(result.getResult().getDriverBackPicFileID());
                                GlideApp.with(getActivity()).load(UrlTool.getFileUrl(driverBackPicFileID + "", AppApplication.token)).placeholder(R.mipmap.rz_sfz_fm).error(R.mipmap.rz_sfz_fm).transform(new RoundedCorners((int) TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 5,
                                        getResources().getDisplayMetrics()))).into(sjrz_jsz_img2);

                                result2=result.getResult();

                                // Removing hyphens turns yyyy-MM-dd text into the eight-character
                                // yyyyMMdd form. When the server gives null, the static field
                                // keeps its earlier value, and that value is copied into result2.
                                if(result.getResult().getStartDate()!=null)
                                    licenseStartDate = result.getResult().getStartDate().replaceAll("-","");
                                result2.setStartDate(licenseStartDate);
                                if(result.getResult().getEndDate()!=null)
                                    licenseEndDate = result.getResult().getEndDate().replaceAll("-","");
                                result2.setEndDate(licenseEndDate);
                                if(result.getResult().getIssueDate()!=null)
                                    issueDate = result.getResult().getIssueDate().replaceAll("-","");
                                result2.setIssueDate(issueDate);

                                licenseNum = result.getResult().getNum();
                                sjrz_cet_jszh.setText(licenseNum);
                                sjrz_cet_cclzrq.setText(issueDate);
                                driverType = result.getResult().getDriverType();
                                sjrz_cet_zjcx.setText(driverType);
                                sjrz_cet_jsz_start_date.setText(licenseStartDate);
                                // An end date of 长期 is shown as today's date plus 99 years instead
                                // of the literal text.
                                if(licenseEndDate.equals("长期")){
                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                                    Calendar calendar = Calendar.getInstance();
                                    try {
                                        Integer year = calendar.get(Calendar.YEAR);
                                        Integer month = calendar.get(Calendar.MONTH) + 1;
                                        Integer day = calendar.get(Calendar.DAY_OF_MONTH);
                                        // Today's year, month and day are rebuilt into text and
                                        // parsed, giving a date at midnight. Month 3 appears as 3,
                                        // which the yyyy-MM-dd pattern still parses.
                                        calendar.setTime(df.parse(year + "-" + month + "-" + day));
                                        Date d = df.parse(year + "-" + month + "-" + day);
                                        Calendar c=Calendar.getInstance();
                                        c.setTime(d);
                                        // Adding 99 years to year Y gives Y+99 with the same month
                                        // and day. Removing the hyphens then leaves eight digits.
                                        c.add(Calendar.YEAR,99);
                                        String date=df.format(c.getTime());
                                        sjrz_cet_jsz_end_date.setText(date.replace("-",""));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }else {
                                    sjrz_cet_jsz_end_date.setText(licenseEndDate);
                                }
                                issuingOrganizations = result.getResult().getIssuingOrganizations();
                                cet_issuingOrganizations.setText(issuingOrganizations);
                                // The inspection date is shown exactly as returned, without hyphen
                                // removal.
                                cet_yearlyInspectionDate.setText(result.getResult().getYearlyInspectionDate());
                                try {
                                    // Driver status 1 or 2 makes both images and the organization
                                    // and inspection fields non-interactive and recolours the text
                                    // black80. Any exception here, such as missing driver info, is
                                    // ignored.
                                    if (AppApplication.info.getDriverInfoVo().getDriverUserStatus() == 1 || AppApplication.info.getDriverInfoVo().getDriverUserStatus() == 2) {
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
                            } else {
                                // Appending empty text turns whatever SPUtil returns into a
                                // string.
                                String cardNo = SPUtil.getData(SiJiRenZheng2Activity.this, "driverFontPicFileID", "") + "";
                                try {

                                    // An empty or non-numeric stored value makes new Long throw.
                                    // Control then goes to the catch, which leaves both IDs at
                                    // zero.
                                    driverFontPicFileID = new Long(cardNo);
                                    if (cardNo.equals("")) {
                                    } else {
                                        GlideApp.with(SiJiRenZheng2Activity.this).load(UrlTool.getFileUrl(cardNo, AppApplication.token)).transform(new RoundedCorners((int) TypedValue.applyDimension(
                                                TypedValue.COMPLEX_UNIT_DIP, 5,
                                                getResources().getDisplayMetrics()))).into(sjrz_jsz_img1);
                                        // The back ID is read only after the front ID has parsed.
                                        cardNo = SPUtil.getData(SiJiRenZheng2Activity.this, "driverBackPicFileID", "") + "";
                                        driverBackPicFileID = new Long(cardNo);
                                        GlideApp.with(SiJiRenZheng2Activity.this).load(UrlTool.getFileUrl(cardNo, AppApplication.token)).transform(new RoundedCorners((int) TypedValue.applyDimension(
                                                TypedValue.COMPLEX_UNIT_DIP, 5,
                                                getResources().getDisplayMetrics()))).into(sjrz_jsz_img2);
                                    }
                                } catch (Exception e) {
                                    // Both IDs are reset together, so submit is blocked until both
                                    // images are uploaded again.
                                    driverFontPicFileID = 0;
                                    driverBackPicFileID = 0;
                                }

                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            // A network failure shows a toast and flashes the submit button's
                            // error state.
                            toast("信息获取失败，请检查网络连接！");
                            showError();
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Flashes the submit button's error state and returns it to normal after 1000 ms.
     */
    private void showError() {
        next_commit.showError();
        postDelayed(() -> next_commit.reset(),
                1000);

    }


    /**
     * Sends the record in result2 as getData loaded it, with dates in yyyyMMdd form and its stored
     * file IDs. A code of 200 continues to goToNext; anything else shows the message and the error
     * state.
     */
    private void submitInfo() {
        try {
             EasyHttp.post(this)
                    .api(new UploadJiaShiZhengInfoApi2()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setUserId(AppApplication.info.getId())
                            .setname(result2.getName())
                            .setnum(result2.getNum())
                            .setdriverType(result2.getDriverType())
                            .setstartDate(result2.getStartDate())
                            .setendDate(result2.getEndDate())
                            .setissueDate(result2.getIssueDate())
                            .setaddr(result2.getAddr())
                            .setsex(result2.getSex())
                            .setarchiveNo(result2.getArchiveNo())
                            .setdriverFontPicFileID(result2.getDriverFontPicFileID())
                            .setdriverBackPicFileID(result2.getDriverBackPicFileID())
                    )
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            if (OnTokenInvalid.doIt(SiJiRenZheng2Activity.this, result)) return;
                            if (result.getCode() == 200) {
                                goToNext();
                            } else {
                                if (result.getMessage() != null)
                                    toast(result.getMessage());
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


    /**
     * Re-reads the form into the static fields and checks that the start and end dates are eight
     * characters. Only then does it show success and, one second later, open SiJiRenZheng3Activity
     * with the license number.
     */
    private void goToNext() {
        issuingOrganizations = cet_issuingOrganizations.getText().toString();
        licenseStartDate = sjrz_cet_jsz_start_date.getText().toString();
        // The start date must be exactly eight characters, matching what setRiQi and the 99-year
        // expansion write.
        if (licenseStartDate.equals("") || licenseStartDate.length() != 8 ) {
            toast("请选择正确的驾驶证有效开始日期");
            showError();
            return;
        }
        licenseEndDate = sjrz_cet_jsz_end_date.getText().toString();
        if (licenseEndDate.equals("") || licenseEndDate.length() != 8 ) {
            toast("请选择正确的驾驶证有效结束日期");
            showError();
            return;
        }else if(licenseEndDate.equals("长期")){
            licenseEndDate = "21230808";//随机一个很远的日期
        }

        // The inspection date and license number are read again here, because getData and uploads
        // may have changed the fields since onClick read them.
        yearlyInspectionDate = cet_yearlyInspectionDate.getText().toString();
        licenseNum = sjrz_cet_jszh.getText().toString();
        // The success state stays visible for 1000 ms before the button resets and the next step
        // opens. The delayed block runs after this method has returned.
        next_commit.showSucceed();
        postDelayed(() -> {
            next_commit.reset();

            SiJiRenZheng3Activity.start(this,licenseNum);
        }, 1000);

    }


    /**
     * Lets the user pick a gallery image, then compresses, uploads and previews it. A front-side
     * response also fills the license fields.
     */
    private void pickPhoto() {
        try {
            ImageSelectActivity.start(SiJiRenZheng2Activity.this, new ImageSelectActivity.OnPhotoSelectListener() {
                // 图片选择成功的回调
                @Override
                public void onSelected(List<String> data) {
                    // This check runs when the selection comes back, before any compression
                    // starts.
                    if (AppApplication.info == null) {
                        toast("网络忙，请重启App重试");
                        return;

                    }
                    // Only the first selected image is used. Luban leaves files under 100 KB
                    // uncompressed and writes its output into the app's private files directory.
                    Luban.with(SiJiRenZheng2Activity.this)
                            .load(data.get(0))
                            .ignoreBy(100)
                            .putGear(10)
                            .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // The compressed file is uploaded with the type chosen by the
                                    // last image tap.
                                    EasyHttp.post(SiJiRenZheng2Activity.this)
                                            .api(new UploadJiaShiZhengInfoApi()
                                                    .setFile(file)
                                                    .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                                    .setUserId(AppApplication.info.getId())
                                                    .setFileType(SiJiRenZheng2Activity.this.fileType))
                                            .request(new HttpCallback<ResultClassBean>(SiJiRenZheng2Activity.this) {
                                                @Override
                                                public void onSucceed(ResultClassBean result) {
                                                    if (OnTokenInvalid.doIt(SiJiRenZheng2Activity.this, result))
                                                        return;
                                                    if (result.getCode() != 200) {
                                                        if (result.getMessage() != null)
                                                            toast(result.getMessage());
                                                        return;
                                                    }
                                                    // The preview shows the original picked image, not
                                                    // the compressed copy. It goes into whichever view
                                                    // currentImg names when the response arrives.
                                                    GlideApp.with(getActivity()).load(data.get(0)).transform(new RoundedCorners((int) TypedValue.applyDimension(
                                                            TypedValue.COMPLEX_UNIT_DIP, 5,
                                                            getResources().getDisplayMetrics()))).into(currentImg);

                                                    // A front-image upload returns the license fields,
                                                    // which overwrite both the form and the static
                                                    // values. A back-image upload only supplies its file
                                                    // ID and archive number.
                                                    if (fileType.equals(DRIVER_FONT_PIC)) {
                                                        licenseNum = result.getResult().getNum();
                                                        sjrz_cet_jszh.setText(licenseNum);

                                                        issueDate = result.getResult().getIssueDate();
                                                        sjrz_cet_cclzrq.setText(issueDate);

                                                        licenseStartDate = result.getResult().getStartDate();
                                                        // Dates that DataUtils.isYyyyMMdd rejects are
                                                        // cleared, so the user must pick them before
                                                        // goToNext accepts the form.
                                                        if(DataUtils.isYyyyMMdd(licenseStartDate))
                                                            sjrz_cet_jsz_start_date.setText(licenseStartDate);
                                                        else
                                                            sjrz_cet_jsz_start_date.setText("");

                                                        licenseEndDate = result.getResult().getEndDate();
                                                        // 長期 handling matches getData: today plus 99 years,
                                                        // written as eight digits.
                                                        if(licenseEndDate.equals("长期")){
                                                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                                                            Calendar calendar = Calendar.getInstance();
                                                            try {
                                                                Integer year = calendar.get(Calendar.YEAR);
                                                                Integer month = calendar.get(Calendar.MONTH) + 1;
                                                                Integer day = calendar.get(Calendar.DAY_OF_MONTH);
                                                                calendar.setTime(df.parse(year + "-" + month + "-" + day));
                                                                Date d = df.parse(year + "-" + month + "-" + day);
                                                                Calendar c=Calendar.getInstance();
                                                                c.setTime(d);
                                                                c.add(Calendar.YEAR,99);
                                                                String date=df.format(c.getTime());
                                                                sjrz_cet_jsz_end_date.setText(date.replace("-",""));
                                                            } catch (ParseException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }else if(DataUtils.isYyyyMMdd(licenseEndDate))
                                                            sjrz_cet_jsz_end_date.setText(licenseEndDate);
                                                        else
                                                            sjrz_cet_jsz_end_date.setText("");

                                                        driverType = result.getResult().getDriverType();
                                                        sjrz_cet_zjcx.setText(driverType);

                                                        // The returned file ID replaces the front ID, which
                                                        // lets the front-image check in onClick pass.
                                                        driverFontPicFileID = new Long(result.getResult().getFileId());

                                                        issuingOrganizations = result.getResult().getIssuingOrganizations();
                                                        cet_issuingOrganizations.setText(issuingOrganizations);
                                                    } else {
                                                        // The back ID is set from the same getFileId field
                                                        // the front branch uses; only the file type sent
                                                        // decides which side it is.
                                                        driverBackPicFileID = new Long(result.getResult().getFileId());

                                                        archiveNo = result.getResult().getArchiveNo();
                                                    }

                                                }

                                                @Override
                                                public void onFail(Exception e) {
                                                    // On a network failure only a toast appears. The
                                                    // previous preview and IDs are left as they were.
                                                    toast("连接服务器失败，请稍后重试");

                                                }
                                            });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // If compression fails, nothing is uploaded and the user is
                                    // asked to choose again.
                                    toast("图片压缩失败，请重新选择");
                                }
                            }).launch();    //启动压缩

                }


            });
        }catch (Exception e){}

    }

    /**
     * Runs the same compress, upload and fill sequence as pickPhoto. The source here is filePath
     * from the camera, and the preview loads that path.
     */
    private void cameraPhoto() {
        try {
            Luban.with(SiJiRenZheng2Activity.this)
                    .load(filePath)
                    .ignoreBy(100)
                    .putGear(10)
                    .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The compressed camera photo is uploaded with the type from the last
                            // image tap.
                            EasyHttp.post(SiJiRenZheng2Activity.this)
                                    .api(new UploadJiaShiZhengInfoApi()
                                            .setFile(file).setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                            .setUserId(AppApplication.info.getId())
                                            .setFileType(SiJiRenZheng2Activity.this.fileType))
                                    .request(new HttpCallback<ResultClassBean>(SiJiRenZheng2Activity.this) {
                                        @Override
                                        public void onSucceed(ResultClassBean result) {
                                            if (OnTokenInvalid.doIt(SiJiRenZheng2Activity.this, result))
                                                return;
                                            if (result.getCode() != 200) {
                                                if (result.getMessage() != null)
                                                    toast(result.getMessage());
                                                return;
                                            }
                                            // The preview loads filePath as it stands when the
                                            // response arrives.
                                            GlideApp.with(getActivity()).load(filePath).transform(new RoundedCorners((int) TypedValue.applyDimension(
                                                    TypedValue.COMPLEX_UNIT_DIP, 5,
                                                    getResources().getDisplayMetrics()))).into(currentImg);

                                            // The front-side response fills the license fields
                                            // here, just as in pickPhoto.
                                            if (fileType.equals(DRIVER_FONT_PIC)) {
                                                licenseNum = result.getResult().getNum();
                                                sjrz_cet_jszh.setText(licenseNum);

                                                issueDate = result.getResult().getIssueDate();
                                                sjrz_cet_cclzrq.setText(issueDate);

                                                licenseStartDate = result.getResult().getStartDate();
                                                if(DataUtils.isYyyyMMdd(licenseStartDate))
                                                    sjrz_cet_jsz_start_date.setText(licenseStartDate);
                                                else
                                                    sjrz_cet_jsz_start_date.setText("");

                                                licenseEndDate = result.getResult().getEndDate();
                                                // An end date of 长期 becomes today plus 99 years as
                                                // eight digits; other values must pass isYyyyMMdd or
                                                // are cleared.
                                                if(licenseEndDate.equals("长期")){
                                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                                                    Calendar calendar = Calendar.getInstance();
                                                    try {
                                                        Integer year = calendar.get(Calendar.YEAR);
                                                        Integer month = calendar.get(Calendar.MONTH) + 1;
                                                        Integer day = calendar.get(Calendar.DAY_OF_MONTH);
                                                        calendar.setTime(df.parse(year + "-" + month + "-" + day));
                                                        Date d = df.parse(year + "-" + month + "-" + day);
                                                        Calendar c=Calendar.getInstance();
                                                        c.setTime(d);
                                                        c.add(Calendar.YEAR,99);
                                                        String date=df.format(c.getTime());
                                                        sjrz_cet_jsz_end_date.setText(date.replace("-",""));
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                    }
                                                }else if(DataUtils.isYyyyMMdd(licenseEndDate))
                                                    sjrz_cet_jsz_end_date.setText(licenseEndDate);
                                                else
                                                    sjrz_cet_jsz_end_date.setText("");

                                                driverType = result.getResult().getDriverType();
                                                sjrz_cet_zjcx.setText(driverType);

                                                // A successful front upload sets the ID that the
                                                // first check in onClick requires.
                                                driverFontPicFileID = new Long(result.getResult().getFileId());

                                                issuingOrganizations = result.getResult().getIssuingOrganizations();
                                                cet_issuingOrganizations.setText(issuingOrganizations);
                                            } else {
                                                // The back upload sets the second required ID and
                                                // records the archive number.
                                                driverBackPicFileID = new Long(result.getResult().getFileId());

                                                archiveNo = result.getResult().getArchiveNo();
                                            }

                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            // A network failure leaves the form and IDs unchanged.
                                            toast("连接服务器失败，请稍后重试");

                                        }
                                    });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // If compression fails, nothing is uploaded.
                            toast("图片压缩失败，请重新选择");
                        }
                    }).launch();    //启动压缩
        }catch (Exception e){}

    }

    private static int dus = 0;

    /**
     * Opens this screen for a result under request code 666.
     */
    @DebugLog
    public static void start(Activity context, int dus1) {
        Intent intent = new Intent(context, SiJiRenZheng2Activity.class);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivityForResult(intent, 666);

    }

     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         super.onActivityResult(requestCode, resultCode, data);
         // When a screen started from here returns result code 666, the same code is set as this
         // screen's result and it closes. A caller that handles 666 the same way closes in turn.
         if (resultCode == 666) {
             setResult(666);
             finish();
         }
     }
}
