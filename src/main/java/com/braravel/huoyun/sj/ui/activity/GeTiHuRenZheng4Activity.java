/*
 * Runs the individual-business certification form: it fetches any record already on the server
 * and, when one exists, fills every field and locks the form; otherwise the user fills it in by
 * hand or by photo. Tapping one of the four photo slots records a file type and a target image in
 * shared fields, and a bottom dialog then routes to a camera or album method that compresses the
 * image with Luban, uploads it and stores the returned file id, auto-filling fields from
 * recognition results where the server returns them. The submit button's label, set by the switch
 * listener, decides whether a tap goes back, skips ahead to driver certification or submits.
 * Submitting runs a fixed chain of checks, a confirmation dialog and an IndividuaiApi post, and on
 * success it passes result code 666 back to the caller. The bank picker is created in getData and
 * filled by getBanks, and submit reads its selected value.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Switch;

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
import com.braravel.huoyun.sj.aop.DebugLog;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.GetKaiHuBanksApi;
import com.braravel.huoyun.sj.http.request.IndividuaiApi;
import com.braravel.huoyun.sj.http.request.IndividualUserInfoApi;
import com.braravel.huoyun.sj.http.request.UploadCardInfoApi;
import com.braravel.huoyun.sj.http.request.UploadCheLiangRenZhengApi;
import com.braravel.huoyun.sj.http.request.UploadComInfoApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.http.response.UrlTool;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.ui.dialog.DateDialog;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Every network call in this class sends AppApplication.token, or the literal text "null" when the
 * token is null or empty, together with the user id from AppApplication.info. Responses first go
 * through OnTokenInvalid.doIt, and a true result stops the handler before the result code is read.
 */
public final class GeTiHuRenZheng4Activity extends AppActivity {
    /**
     * Bank name, filled from the server record in getData and re-read from cet_cardName when the
     * submit button runs its checks.
     */
    private String cardName;
    /**
     * ID card end date as text. It comes from the server record (dashes removed for display), from
     * back-of-ID recognition (where "长期" is turned into a date 99 years ahead), or from
     * tv_ownerEndDate when the submit checks run, so it holds whatever the label shows at submit
     * time.
     */
    String ownerEndDate;
    /**
     * Bank picker bound to cet_cardName. getData creates it with 300 and a hint text, getBanks
     * loads the list into it, onClick shows it, and submit sends its selected value as cardCode.
     */
    BDTools bdt_khyh;
    @DebugLog
    public static void start(Activity context, String idStr) {
        Intent intent = new Intent(context, GeTiHuRenZheng4Activity.class);
        intent.putExtra("idStr", idStr);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivityForResult(intent,666);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.getihurenzheng4_activity;
    }

    /**
     * Its label text also acts as the screen's mode. onClick and submit compare it with "返回",
     * "继续认证驾驶员" and "提交认证" to choose between going back, moving on to driver certification and
     * submitting.
     */
    private SubmitButton ok_commit;//提交按钮
    /**
     * Photo slots, identified by the fileType each tap sets: img1 is the ID front, img2 the ID
     * back, img4 the business license and img5 the road operation permit. Each loses its tap
     * handling once the server returns a usable file id for it.
     */
    private AppCompatImageView img1,img2,img4,img5;
    /**
     * tv1, tv2 and tv3 live in the bottom photo-source dialog and stand for camera, album and
     * cancel. The others are the agreement text and the road permit date label.
     */
    private AppCompatTextView tv1, tv2, tv3,tv_xieyi,tv_roadPermitNoDate;
    /**
     * Inflated once in initView and reused as the content of mdPhoto, so the same three buttons
     * serve every photo slot.
     */
    View dialogViewPhoto;
    /**
     * Built lazily on the first photo-slot tap and only re-shown after that. tv3's listener
     * dismisses it, which is safe because tv3 can only be tapped while the dialog exists.
     */
    BaseDialog mdPhoto;
    /**
     * Agreement checkbox. Submission stops with a toast while it is unchecked, and
     * authentication() ticks it and locks it for records that already exist.
     */
    private AppCompatCheckBox check;
    /**
     * Shows the ID end date as eight digits (yyyyMMdd); the submit checks read this label instead
     * of a separate field.
     */
    AppCompatTextView tv_ownerEndDate;
    /**
     * Drives the submit button's label only; onCheckedChanged is its single effect in this class.
     */
    private Switch switch_next;

    ClearEditText cet_individualName;
    ClearEditText cet_individualCertNo;
    ClearEditText cet_ownerName;//经营者姓名
    private String roadPermitNo;//道路运输经营许可证号
    private String roadPermitNoDate;//道路运输经营许可证日期
    ClearEditText cet_ownerNum;//经营者身份证号
    private ClearEditText cet_roadPermitNo;//道路运输经营许可证号

    /**
     * Slot the next photo should go to. The tv1 and tv2 handlers choose an upload method by
     * comparing against it, and each upload method copies it into a final local before any
     * asynchronous work starts.
     */
    AppCompatImageView currentImg;
    /**
     * File type code sent with ID and permit uploads and compared in their callbacks. It is set
     * together with currentImg whenever a slot is tapped.
     */
    String fileType;
    /**
     * Path of the latest camera shot, written in the CameraActivity callback just before
     * cameraPhoto, cameraPhoto1 or cameraPhoto2 reads it.
     */
    private String filePath;
    private String cardNumber;

    private ClearEditText cet_contactPhone;
    private ClearEditText cet_cardNumber;
    private ClearEditText cet_cardName;

    //联系电话
    private String mobile = "";
    /**
     * Values that submit sends. sex, birth, ownerStartDate and ownerAddress are set only by the ID
     * recognition callbacks, so they are still null at submit time when the form was filled from
     * the server record.
     */
    String individualName,individualCertNo,ownerName,ownerNum,sex,birth,ownerStartDate,ownerAddress;
    /**
     * File ids default to 0, and submit refuses to go on while any of the four required ids is 0.
     * Each one is set either from the server record or from an upload response;
     * ownerHoldIdCardFileId is written only in the IDCARD_HOID_PIC branch.
     */
    long ownerIdCardFontPicFileId,ownerIdCardBackPicFileId,ownerHoldIdCardFileId,businessLicenseFileId,roadOperPermitPicFileId;


    @Override
    protected void initView() {

        check = (AppCompatCheckBox) findViewById(R.id.check);
        tv_xieyi = (AppCompatTextView) findViewById(R.id.tv_xieyi);

        ok_commit = (SubmitButton) findViewById(R.id.ok_commit);

        img1 = (AppCompatImageView) findViewById(R.id.img1);
        img2 = (AppCompatImageView) findViewById(R.id.img2);
        img4 = (AppCompatImageView) findViewById(R.id.img4);
        img5 = (AppCompatImageView) findViewById(R.id.img5);

        cet_individualName = (ClearEditText) findViewById(R.id.cet_individualName);
        cet_individualCertNo = (ClearEditText) findViewById(R.id.cet_individualCertNo);
        cet_ownerName = (ClearEditText) findViewById(R.id.cet_ownerName);
        cet_ownerNum = (ClearEditText) findViewById(R.id.cet_ownerNum);
        tv_ownerEndDate = (AppCompatTextView) findViewById(R.id.tv_ownerEndDate);
        cet_roadPermitNo = (ClearEditText) findViewById(R.id.cet_roadPermitNo);//道路运输经营许可证
        tv_roadPermitNoDate = (AppCompatTextView) findViewById(R.id.tv_roadPermitNoDate);//道路运输经营许可证期限
        cet_cardName = (ClearEditText) findViewById(R.id.cet_cardName);//开户行
        cet_cardNumber = (ClearEditText) findViewById(R.id.cet_cardNumber);//对公账户
        switch_next = (Switch) findViewById(R.id.switch_next);

        cet_contactPhone = (ClearEditText) findViewById(R.id.cet_contactPhone);

        // Inflated without a parent because it becomes the content view of a MenuDialog later
        // rather than part of the activity layout.
        dialogViewPhoto = getLayoutInflater().inflate(R.layout.dialog_san_ge_btn, null);
        tv1 = (AppCompatTextView) dialogViewPhoto.findViewById(R.id.btn1);
        tv1.setText("拍照");
        tv1.setTextColor(getResources().getColor(R.color.blue));

        tv2 = (AppCompatTextView) dialogViewPhoto.findViewById(R.id.btn2);
        tv2.setText("从相册获取");
        tv2.setTextColor(getResources().getColor(R.color.blue));

        tv3 = (AppCompatTextView) dialogViewPhoto.findViewById(R.id.btn3);
        tv3.setText("取消");
        tv3.setTextColor(getResources().getColor(R.color.blue));
        tv3.setOnClickListener(view -> mdPhoto.dismiss());


        // Sets the submit label. On gives "继续认证驾驶员"; off gives "返回" when the carrier status is 1
        // or 2 and "提交认证" otherwise. Because onClick matches on these exact strings, changing any
        // text here changes what the button does.
        switch_next.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){ok_commit.setText("继续认证驾驶员");}
                else {
                    // Reads AppApplication.info.getTransportationVo() each time the switch flips,
                    // so the label follows the carrier status held at that moment.
                    if (AppApplication.info.getTransportationVo().getActualCarrierStatus() == 1||AppApplication.info.getTransportationVo().getActualCarrierStatus() == 2){ok_commit.setText("返回");}
                    else {
                        ok_commit.setText("提交认证");
                    }

                }
            }
        });
        // Only these views reach onClick. cet_cardName is included so tapping the bank field opens
        // the picker, and the date labels are included so they open the date dialog.
        setOnClickListener(tv_xieyi,cet_cardName,ok_commit, tv1, tv2, img1, img2, img4, img5,tv_ownerEndDate,tv_roadPermitNoDate);
    }

    @Override
    protected void initData() {
        // The bank request is asynchronous, so its callback reaches bdt_khyh only after the
        // response, by which time getData below has created the picker.
        getBanks();
        String add = "提交认证表明您认可";
        String linkString = "《平台认证协议》";
        // Pre-fills the contact phone with the logged-in user's mobile; a server record replaces
        // it in getData.
        mobile = AppApplication.info.getMobile();
        cet_contactPhone.setText(mobile);
        String text = add+linkString;
        // Finds where the link text starts in the joined string. The prefix is 9 characters and
        // the link is 8, so start is 9 and end is 17, and only the bracketed title becomes
        // clickable.
        int start = text.indexOf(linkString);
        int end = start + linkString.length();
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append(text);
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BrowserActivity.start(GeTiHuRenZheng4Activity.this,"https://freight.example/freight/admin/policy","平台认证协议");
            }
        }, start, end, 0);
        tv_xieyi.setText(spanStr);

        getData();

    }
    /**
     * Greys out and disables an input, so the user can no longer edit a value that came from the
     * server record.
     */
    private void noClick(ClearEditText clearEditText){
        clearEditText.setClickable(false);
        clearEditText.setEnabled(false);
        clearEditText.setTextColor(getResources().getColor(R.color.black80));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==666){
            finish();
        }
    }

    /**
     * Loads the user's existing certification record. A response with code 200 and a non-null name
     * fills every field and locks the form through authentication(). Any other code shows the
     * server message, and a network failure shows a toast.
     */
    private void getData() {

        // Creates the bank picker before any request is sent, so onClick and the getBanks callback
        // find it in place.
        bdt_khyh = new BDTools(this, cet_cardName, 300, "请选择开户行");
        bdt_khyh = new BDTools(this, cet_cardName, 300, "请选择开户行");
        getBanks();
        try {
            // The request is sent asynchronously; the statements after this call run before the
            // response arrives.
            EasyHttp.post(this)
                    .api(new IndividualUserInfoApi()
                    .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                    .setUserId(AppApplication.info.getId()))
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            // When OnTokenInvalid.doIt reports the response as handled, the form
                            // is left untouched.
                            if (OnTokenInvalid.doIt(GeTiHuRenZheng4Activity.this, result)) return;
                            if (result.getCode() == 200) {
                                // The owner name being present is the test for an existing record;
                                // without it the form stays editable and blank.
                                if (result.getResult().getName() != null) {
                                    // Each photo has its own try block, so an id that cannot be
                                    // converted skips only that image. The id field keeps its
                                    // previous value, the image is not loaded and the slot stays
                                    // tappable.
                                    try {
                                        ownerIdCardFontPicFileId = new Long(result.getResult().getIdCardFontPicFileId());
                                        // Loads the stored file through a URL built from its id
                                        // and the token, and shows the placeholder if loading
                                        // fails. The 5 dp corner radius is converted to pixels
                                        // first, so a display density of 3 gives 15 px.
                                        GlideApp.with(GeTiHuRenZheng4Activity.this).load(UrlTool.getFileUrl("" + ownerIdCardFontPicFileId, AppApplication.token)).error(R.mipmap.rz_sfz_zm).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))).into(img1);
                                        // Locks the slot only after the id converted, so a slot
                                        // with a usable id cannot start a replacement upload.
                                        img1.setClickable(false);
                                    } catch (Exception e) {

                                    }
                                    try {
                                        ownerIdCardBackPicFileId = new Long(result.getResult().getIdCardBackPicFileId());
                                        GlideApp.with(GeTiHuRenZheng4Activity.this).load(UrlTool.getFileUrl("" + ownerIdCardBackPicFileId, AppApplication.token)).error(R.mipmap.rz_sfz_fm).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))).into(img2);
                                        img2.setClickable(false);
                                    } catch (Exception e) {

                                    }
                                    try {
                                        businessLicenseFileId = new Long(result.getResult().getBusinessLicenseFileId());
                                        // The license slot falls back to the ID-front placeholder
                                        // when its image cannot be loaded.
                                        GlideApp.with(GeTiHuRenZheng4Activity.this).load(UrlTool.getFileUrl("" + businessLicenseFileId, AppApplication.token)).error(R.mipmap.rz_sfz_zm).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))).into(img4);
                                        img4.setClickable(false);
                                    } catch (Exception e) {

                                    }
                                    try {
                                        roadOperPermitPicFileId = new Long(result.getResult().getRoadOperPermitPicFileId());
                                        GlideApp.with(GeTiHuRenZheng4Activity.this).load(UrlTool.getFileUrl("" + roadOperPermitPicFileId, AppApplication.token)).error(R.mipmap.rz_sfz_zm).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))).into(img5);
                                        img5.setClickable(false);
                                    } catch (Exception e) {

                                    }
                                    individualName = result.getResult().getIndividualName();
                                    cet_individualName.setText(individualName);
                                    individualCertNo = result.getResult().getIndividualCertNo();
                                    cet_individualCertNo.setText(individualCertNo);
                                    ownerName = result.getResult().getName();
                                    cet_ownerName.setText(ownerName);
                                    ownerNum = result.getResult().getNum();
                                    cet_ownerNum.setText(ownerNum);
                                    roadPermitNo = result.getResult().getRoadPermitNo();
                                    // Null values become empty text so the labels never show the
                                    // word "null"; the same guard is used for the bank and
                                    // end-date fields below.
                                    cet_roadPermitNo.setText(roadPermitNo==null?"":roadPermitNo);
                                    roadPermitNoDate = result.getResult().getRoadPermitNoDate();
                                    // The server date comes with dashes; removing them gives the
                                    // same eight-digit yyyyMMdd form that the date dialog writes
                                    // into this label.
                                    tv_roadPermitNoDate.setText(roadPermitNoDate==null?"":roadPermitNoDate.replaceAll("-", ""));

                                    cardName = result.getResult().getBankName();
                                    cet_cardName.setText(cardName==null?"":cardName);
                                    cardNumber = result.getResult().getBankCode();
                                    cet_cardNumber.setText(cardNumber==null?"":cardNumber);

                                    ownerEndDate = result.getResult().getEndDate();
                                    tv_ownerEndDate.setText(ownerEndDate==null?"":ownerEndDate.replaceAll("-", ""));
                                    // Replaces the mobile number set in initData with the contact
                                    // phone stored in the record.
                                    cet_contactPhone.setText(result.getResult().getContactPhone());

                                    // Locks the whole form because the record is already on file.
                                    authentication();

                                }
                            } else {
                                if (result.getMessage() != null) {
                                    toast(result.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            toast("信息获取失败，请检查网络连接！");
                        }
                    });
            // Runs right after the request is queued, not after the response, and leaves the
            // switch off when the screen opens.
            switch_next.setChecked(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Locks every input for an existing record and ticks the agreement box, so a locked form can
     * still pass the agreement check in onClick. Exceptions here are ignored, so a failure leaves
     * the remaining views editable.
     */
    private void authentication() {
        try{
            img1.setClickable(false);
            img2.setClickable(false);
            img4.setClickable(false);
            img5.setClickable(false);
            noClick(cet_individualName);
            noClick(cet_individualCertNo);
            noClick(cet_ownerName);
            noClick(cet_ownerNum);
            tv_ownerEndDate.setClickable(false);
            noClick(cet_contactPhone);
            noClick(cet_roadPermitNo);
            tv_roadPermitNoDate.setClickable(false);
            noClick(cet_cardName);
            noClick(cet_cardNumber);
            check.setChecked(true);
            check.setClickable(false);
        }catch (Exception e){

        }

    }

    @Override
    public void onClick(View v) {
        try{
            if (v == tv_xieyi) {//平台认证协议
                // Opens the agreement page at the configured server host with the token appended
                // as a query parameter. This is the page tapping the label opens, separate from
                // the page the span's handler in initData opens.
                BrowserActivity.start(GeTiHuRenZheng4Activity.this, EasyConfig.getInstance()
                        .getServer()
                        .getHost() + "freight/system/authentication" + "?accessToken=" + AppApplication.token, "平台认证协议");
                return;
            }
            if(v==cet_cardName){
                // Shows the bank picker that getBanks filled; its selection is what submit later
                // sends as cardCode.
                bdt_khyh.show();
                return;
            }
            if (v == tv_roadPermitNoDate) {//道路运输经营许可证日期
                /**
                 * 获取当前的年份
                 */
                Calendar calendar = Calendar.getInstance(Locale.CHINA);
                int mYear = calendar.get(Calendar.YEAR);
                int mYear2 = calendar.get(Calendar.YEAR);
                // Offers years from the current year up to 100 years ahead; mYear2 holds the same
                // value as mYear.
                new DateDialog.Builder(GeTiHuRenZheng4Activity.this, mYear, mYear2 + 100)
                        .setTitle("选择有效期")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new DateDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                Calendar c = Calendar.getInstance();
                                c.set(Calendar.YEAR, year);
                                // Calendar months start at 0, so the picked month 3 is stored as 2
                                // and formats back as "03" in yyyyMMdd.
                                c.set(Calendar.MONTH, month - 1);
                                c.set(Calendar.DATE, day);
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                String date = sdf.format(c.getTime());
                                // Writes only the label; roadPermitNoDate takes this text when the
                                // submit checks run.
                                tv_roadPermitNoDate.setText(date);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                return;
            }
            if (v == tv1) {
                // Chooses the upload method by slot: the ID slots go to cameraPhoto1 (card
                // recognition), the permit slot to cameraPhoto and the license slot to
                // cameraPhoto2. If no slot has been tapped yet, none of them match and nothing
                // happens.
                if (currentImg == img1 || currentImg == img2) {
                    mdPhoto.dismiss();
                    // The lambda runs after the camera returns; filePath has to be set before the
                    // upload method reads it.
                    CameraActivity.start(GeTiHuRenZheng4Activity.this, file -> {
                        filePath = file.getPath();
                        cameraPhoto1();
                    });
                } else if (currentImg == img5) {
                    mdPhoto.dismiss();
                    CameraActivity.start(GeTiHuRenZheng4Activity.this, file -> {
                        filePath = file.getPath();
                        cameraPhoto();
                    });
                }else if (currentImg == img4) {
                    mdPhoto.dismiss();
                    CameraActivity.start(GeTiHuRenZheng4Activity.this, file -> {
                        filePath = file.getPath();
                        cameraPhoto2();
                    });
                }
                return;
            }
            if (v == tv2) {
                if (currentImg == img1 || currentImg == img2) {
                    // Same routing as the camera branch, but the album picker opens first and the
                    // dialog is dismissed afterwards.
                    pickPhoto1();
                    mdPhoto.dismiss();
                } else if (currentImg == img5) {
                    pickPhoto();
                    mdPhoto.dismiss();
                }else if (currentImg == img4) {
                    pickPhoto2();
                    mdPhoto.dismiss();
                }
                return;
            }
            if (v == img1) {
                // fileType and currentImg are set before the dialog opens, because the upload
                // methods copy both values as soon as the user chooses a source.
                fileType = "IDCARD_FONT_PIC";
                currentImg = img1;
                // The first tap builds the dialog around dialogViewPhoto, and later taps re-show
                // it, so its three buttons keep the listeners set in initView.
                if (mdPhoto == null) {
                    mdPhoto = new MenuDialog.Builder(GeTiHuRenZheng4Activity.this)
                            .setContentView(dialogViewPhoto)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                } else {
                    mdPhoto.show();
                }
                return;
            }

            if (v == img2) {
                fileType = "IDCARD_BACK_PIC";
                currentImg = img2;
                if (mdPhoto == null) {
                    mdPhoto = new MenuDialog.Builder(GeTiHuRenZheng4Activity.this)
                            .setContentView(dialogViewPhoto)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                } else {
                    mdPhoto.show();
                }
                return;
            }
            if (v == img4) {
                fileType = "BUSINESS_LICENSE_OR_ID_CARD";
                currentImg = img4;
                if (mdPhoto == null) {
                    mdPhoto = new MenuDialog.Builder(GeTiHuRenZheng4Activity.this)
                            .setContentView(dialogViewPhoto)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                } else {
                    mdPhoto.show();
                }
                return;
            }
            if (v == img5) {
                fileType = "ROAD_OPERATION_PERMIT";
                currentImg = img5;
                if (mdPhoto == null) {
                    mdPhoto = new MenuDialog.Builder(GeTiHuRenZheng4Activity.this)
                            .setContentView(dialogViewPhoto)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                } else {
                    mdPhoto.show();
                }
                return;
            }
        }catch (Exception e){

        }
        // Submit handling. "返回" simply closes the screen. Otherwise the checks run in a fixed
        // order: the four file ids, phone, business name, credit code, owner name, ID number, end
        // date, permit number, bank, account and agreement. The first failing check toasts, shows
        // the error state and resets the button after 1000 ms.
        if (v==ok_commit){
            if (ok_commit.getText().toString().equals("返回")){
                finish();
                return;
            }
            // A file id of 0 means no photo has been stored for that slot, either from the server
            // record or from an upload.
            if (ownerIdCardFontPicFileId==0){
                toast("请上传经营者身份证正面");
                ok_commit.showError();
                postDelayed(() -> ok_commit.reset(), 1000);
                return;
            }
            if (ownerIdCardBackPicFileId==0){
                toast("请上传经营者身份证反面");
                ok_commit.showError();
                postDelayed(() -> ok_commit.reset(), 1000);
                return;
            }
            if (businessLicenseFileId==0){
                toast("请上传营业执照");
                ok_commit.showError();
                postDelayed(() -> ok_commit.reset(), 1000);
                return;
            }
            if (roadOperPermitPicFileId==0){
                toast("请上传道路运输经营许可证");
                ok_commit.showError();
                postDelayed(() -> ok_commit.reset(), 1000);
                return;
            }

            if (TextUtils.isEmpty(cet_contactPhone.getText().toString())) {
                toast("请输入联系电话");
                ok_commit.showError();
                postDelayed(() -> ok_commit.reset(), 1000);
                return;
            }
            // The text fields are re-read here, so edits made after auto-fill override the
            // recognised values.
            individualName = cet_individualName.getText().toString();
            if (individualName.equals("")){
                toast("请输入个体户名称");
                ok_commit.showError();
                postDelayed(() -> ok_commit.reset(), 1000);
                return;
            }

            individualCertNo = cet_individualCertNo.getText().toString();
            if ( individualCertNo.equals("")){
                toast("请输入统一社会信用代码");
                ok_commit.showError();
                postDelayed(() -> ok_commit.reset(), 1000);
                return;
            }


            ownerName = cet_ownerName.getText().toString();
            if (ownerName.equals("")){
                toast("请输入经营者姓名");
                ok_commit.showError();
                postDelayed(() -> ok_commit.reset(), 1000);
                return;
            }

            ownerNum = cet_ownerNum.getText().toString();
            if ( ownerNum.equals("")) {
                toast("请输入身份证号");
                ok_commit.showError();
                postDelayed(() -> ok_commit.reset(), 1000);
                return;
            }

            // Comes from the label, which holds the recognised date, the computed date for "长期",
            // or the server date without dashes.
            ownerEndDate = tv_ownerEndDate.getText().toString();
            if (ownerEndDate.equals("")){
                toast("请选择身份证有效期");
                ok_commit.showError();
                postDelayed(() -> ok_commit.reset(), 1000);
                return;
            }

            roadPermitNo = cet_roadPermitNo.getText().toString();
            if (roadPermitNo.equals("")){
                toast("请输入道路运输经营许可证号");
                ok_commit.showError();
                postDelayed(() -> ok_commit.reset(), 1000);
                return;
            }
            // Read with no emptiness check, so an empty date label is sent as an empty string.
            roadPermitNoDate = tv_roadPermitNoDate.getText().toString();

            cardName = cet_cardName.getText().toString();
            if (cardName.equals("")){
                toast("请选择开户行");
                ok_commit.showError();
                postDelayed(() -> ok_commit.reset(), 1000);
                return;
            }

            cardNumber = cet_cardNumber.getText().toString();
            if (cardNumber.equals("")) {
                toast("请输入对公账户");
                ok_commit.showError();
                postDelayed(() -> ok_commit.reset(), 1000);
                return;
            }

            if (!check.isChecked()) {
                toast("请勾选平台认证协议");
                ok_commit.showError();
                postDelayed(() -> ok_commit.reset(), 1000);
                return;
            }

            // With the switch on and the carrier status 1 or 2, the screen skips submission and
            // moves straight on to driver certification. With the switch on and any other status,
            // submission goes ahead and submit() moves on after a success.
            if (ok_commit.getText().toString().equals("继续认证驾驶员")&&(AppApplication.info.getTransportationVo().getActualCarrierStatus()==1||AppApplication.info.getTransportationVo().getActualCarrierStatus()==2)){
                startActivity(SiJiRenZheng1Activity.class);
                ok_commit.reset();
                return;

            }


            // Submission only starts after the user confirms. Cancelling dismisses the dialog and
            // resets the button so it can be tapped again.
            new MessageDialog.Builder(this)
                    .setTitle("确认提交")
                    .setMessage("清确认您提交的信息真实无误")
                    // 确定按钮文本
                    .setConfirm("提交")
                    .setCancel("取消") .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))        //设置id对应的字体颜色
                    .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color)) //设置id对应的字体颜色
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            submit();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                            ok_commit.reset();
                        }
                    })
                    .show();
        }
    }

    /**
     * Sends the whole form with IndividuaiApi. ownerName and ownerNum are each sent under two
     * keys, and the bank name and account come from the current field text. cardCode comes from
     * the picker's selected value rather than the text in cet_cardName. Any exception while
     * building or sending the request ends in the catch, which toasts its message.
     */
    private void submit() {

        try {
            EasyHttp.post(this)
                    .api(new IndividuaiApi()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setUserId(AppApplication.info.getId())
                            .setownerIdCardFontPicFileId(ownerIdCardFontPicFileId+"")
                            .setownerIdCardBackPicFileId(ownerIdCardBackPicFileId+"")
                            .setname(ownerName)
                            .setnum(ownerNum)
                            .setsex(sex)
                            .setbirth(birth)
                            .setstartDate(ownerStartDate)
                            .setendDate(ownerEndDate)
                            .setbusinessLicenseFileId(businessLicenseFileId+"")
                            .setroadOperPermitPicFileId(roadOperPermitPicFileId+"")
                            .setindividualName(individualName)
                            .setindividualCertNo(individualCertNo)
                            .setownerName(ownerName)
                            .setownerNum(ownerNum)
                            .setownerEndDate(ownerEndDate)
                            .setcontactPhone(cet_contactPhone.getText().toString())
                            .setbankName(cet_cardName.getText().toString())
                            .setbankCode(cet_cardNumber.getText().toString())
                            .setcardCode(bdt_khyh.getSelectValue().getValue())
                            .setroadPermitNo(roadPermitNo)
                            .setroadPermitNoDate(roadPermitNoDate)
                            .setownerAddress(ownerAddress)
                    )
                    .request(new HttpCallback<ResultClassBean>(GeTiHuRenZheng4Activity.this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            if (OnTokenInvalid.doIt(GeTiHuRenZheng4Activity.this, result)) return;
                            // On success, the label decides the next step: "继续认证驾驶员" opens driver
                            // certification and leaves this screen open, and any other label shows
                            // the success state and the after-submit screen.
                            if (result.getCode() == 200) {
                                if (ok_commit.getText().toString().equals("继续认证驾驶员")){
                                    startActivity(SiJiRenZheng1Activity.class);
                                    ok_commit.reset();
                                    return;

                                }
                                ok_commit.showSucceed();

                                // Waits 1000 ms so the success state is visible. It then opens the
                                // after-submit screen and, when that returns 666, passes 666 on to
                                // this screen's caller before finishing. The screen finishes
                                // either way.
                                postDelayed(() -> {
                                    ok_commit.reset();
                                    Intent intent = new Intent(GeTiHuRenZheng4Activity.this, CommonTiJiaoHouActivity.class);
                                    startActivityForResult(intent, (resultCode, data) -> {
                                        if (resultCode == 666) {
                                            setResult(666);
                                        }
                                        finish();
                                    });
                                }, 1000);

                            } else {
                                if (result.getMessage() != null) {
                                    toast(result.getMessage());
                                }
                                // Resets the button after a rejected submission so the user can
                                // correct the form and try again.
                                ok_commit.reset();
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            toast("连接服务器失败，请稍后重试");
                            ok_commit.reset();
                        }
                    });
        } catch (Exception e) {
            toast("错误：" + e.getMessage());
            // Runs only when building or sending the request throws, as opposed to a server error
            // or network failure, which the callbacks handle.
            hideDialog();
        }
    }

    // 从相册选择道路运输经营许可证并上传
    private void pickPhoto() {
        try{
            // Copies the type and slot now, so tapping another slot while the picker or upload is
            // still running does not redirect this upload.
            final String uploadType = fileType;
            final AppCompatImageView uploadImg = currentImg;
            ImageSelectActivity.start(GeTiHuRenZheng4Activity.this, data -> {
                // AppApplication.info supplies the user id for the request, so the upload is
                // skipped when it is null.
                if (AppApplication.info == null) {
                    toast("网络忙，请重启App重试");
                    return;
                }
                // Compresses the first selected image into the app's private files directory.
                // Luban's ignoreBy(100) leaves files under 100 KB uncompressed.
                Luban.with(this)
                        .load(data.get(0))
                        .ignoreBy(100)
                        .putGear(10)
                        .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                EasyHttp.post(GeTiHuRenZheng4Activity.this)
                                        .api(new UploadCheLiangRenZhengApi()
                                                .setFile(file)
                                                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                                .setUserId(AppApplication.info.getId())
                                                .setFileType(uploadType))
                                        .request(new HttpCallback<ResultClassBean>(GeTiHuRenZheng4Activity.this) {
                                            @Override
                                            public void onSucceed(ResultClassBean result) {
                                                if (OnTokenInvalid.doIt(GeTiHuRenZheng4Activity.this, result)) return;
                                                if (result.getCode() == 200) {
                                                    // Stores the returned id only for the permit type.
                                                    // The preview then shows the image picked on the
                                                    // device rather than the stored copy.
                                                    if (uploadType.equals("ROAD_OPERATION_PERMIT")){
                                                        roadOperPermitPicFileId = new Long(result.getResult().getFileId());
                                                    }
                                                    GlideApp.with(getActivity())
                                                            .load(data.get(0))
                                                            .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                            .into(uploadImg);
                                                } else {
                                                    if (result.getMessage() != null) {
                                                        toast(result.getMessage());
                                                    }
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
            });
        }catch (Exception e){

        }

    }

    // 拍照上传道路运输经营许可证
    private void cameraPhoto() {
        try{
            final String uploadType = fileType;
            final AppCompatImageView uploadImg = currentImg;
            // Compresses the camera shot at filePath with the same settings as the album path. The
            // preview on success uses the compressed file.
            Luban.with(this)
                    .load(filePath)
                    .ignoreBy(100)
                    .putGear(10)
                    .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            EasyHttp.post(GeTiHuRenZheng4Activity.this)
                                    .api(new UploadCheLiangRenZhengApi()
                                            .setFile(file)
                                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                            .setUserId(AppApplication.info.getId())
                                            .setFileType(uploadType))
                                    .request(new HttpCallback<ResultClassBean>(GeTiHuRenZheng4Activity.this) {
                                        @Override
                                        public void onSucceed(ResultClassBean result) {
                                            if (OnTokenInvalid.doIt(GeTiHuRenZheng4Activity.this, result)) return;
                                            if (result.getCode() == 200) {
                                                // Only the permit type stores its returned id; other
                                                // types just get a preview.
                                                if (uploadType.equals("ROAD_OPERATION_PERMIT")){
                                                    roadOperPermitPicFileId = new Long(result.getResult().getFileId());
                                                }
                                                GlideApp.with(getActivity())
                                                        .load(file)
                                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                        .into(uploadImg);
                                            } else {
                                                if (result.getMessage() != null) {
                                                    toast(result.getMessage());
                                                }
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
                            EasyLog.print("adf", e.toString());
                            toast("图片压缩失败，请重新选择");
                        }
                    }).launch();
        }catch (Exception e){

        }

    }




    // 从相册选择身份证照片并上传识别
    private void pickPhoto1() {
        try{
            final String uploadType = fileType;
            final AppCompatImageView uploadImg = currentImg;
            ImageSelectActivity.start(GeTiHuRenZheng4Activity.this, data -> {
                if (AppApplication.info == null) {
                    toast("网络忙，请重启App重试");
                    return;
                }
                Luban.with(this)
                        .load(data.get(0))
                        .ignoreBy(100)
                        .putGear(10)
                        .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                EasyHttp.post(GeTiHuRenZheng4Activity.this)
                                        .api(new UploadCardInfoApi()
                                                .setFile(file)
                                                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                                .setUserId(AppApplication.info.getId())
                                                .setFileType(uploadType))
                                        .request(new HttpCallback<ResultClassBean>(GeTiHuRenZheng4Activity.this) {
                                            @Override
                                            public void onSucceed(ResultClassBean result) {
                                                if (OnTokenInvalid.doIt(GeTiHuRenZheng4Activity.this, result)) return;
                                                // uploadType and uploadImg are taken when the album
                                                // choice is made, so the returned id and preview go
                                                // to the slot that was picked for this upload.
                                                if (result.getCode() == 200) {
                                                    // A front-of-ID upload stores its file id and fills
                                                    // name and ID number, and keeps sex, birth and
                                                    // address for submit, which sends them although the
                                                    // form has no fields for them.
                                                    if (uploadType.equals("IDCARD_FONT_PIC")){
                                                        ownerIdCardFontPicFileId = new Long(result.getResult().getFileId());
                                                        //自动填写
                                                        ownerName = result.getResult().getName();
                                                        cet_ownerName.setText(ownerName);
                                                        ownerNum = result.getResult().getNum();
                                                        cet_ownerNum.setText(ownerNum);
                                                        sex = result.getResult().getSex();
                                                        birth = result.getResult().getBirth();
                                                        ownerAddress = result.getResult().getAddress();
                                                    }else if (uploadType.equals("IDCARD_BACK_PIC")){

                                                        // A back-of-ID upload stores the id, the start date
                                                        // and the end date returned by recognition.
                                                        ownerStartDate = result.getResult().getStartDate();
                                                        ownerIdCardBackPicFileId = new Long(result.getResult().getFileId());;
                                                        ownerEndDate = result.getResult().getEndDate();
                                                        //如果截至日期为长期则设为当前日期加99年
                                                        if (ownerEndDate.equals("长期")){
                                                            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                                                            Calendar calendar = Calendar.getInstance();
                                                            try {
                                                                Integer year = Integer.valueOf(calendar.get(Calendar.YEAR));
                                                                Integer month = Integer.valueOf(calendar.get(Calendar.MONTH)+1);
                                                                Integer day = Integer.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                                                                // Formatting today as year-month-day and parsing it
                                                                // back drops the time of day. SimpleDateFormat
                                                                // accepts the unpadded month and day built here.
                                                                calendar.setTime(sdf.parse(year+"-"+month+"-"+day));
                                                                Date start = sdf.parse(year+"-"+month+"-"+day);
                                                                Calendar calendar2 = Calendar.getInstance();
                                                                calendar2.setTime(start);
                                                                calendar2.add(Calendar.YEAR, +99);
                                                                String format = sdf.format(calendar2.getTime());
                                                                tv_ownerEndDate.setText(format.replace("-",""));
                                                            } catch (ParseException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }else {
                                                            // Other end dates are shown exactly as recognition
                                                            // returned them, without the dash removal used for
                                                            // server records.
                                                            tv_ownerEndDate.setText(ownerEndDate);
                                                        }
                                                        // Re-reads the label so the field holds the
                                                        // displayed form. If parsing failed in the "长期"
                                                        // branch, the label and the field keep the earlier
                                                        // text.
                                                        ownerEndDate = tv_ownerEndDate.getText().toString();
                                                    }else if (uploadType.equals("IDCARD_HOID_PIC")){
                                                        ownerHoldIdCardFileId = new Long(result.getResult().getFileId());;
                                                    }
                                                    // The preview loads the server copy through its file
                                                    // id, not the local image.
                                                    GlideApp.with(getActivity())
                                                            .load(UrlTool.getFileUrl(result.getResult().getFileId(), AppApplication.token))
                                                            .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                            .into(uploadImg);
                                                } else {
                                                    if (result.getMessage() != null) {
                                                        toast(result.getMessage());
                                                    }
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
            });
        }catch (Exception e){

        }

    }

    // 拍照上传身份证照片并识别
    private void cameraPhoto1() {
        try{
            final String uploadType = fileType;
            final AppCompatImageView uploadImg = currentImg;
            Luban.with(this)
                    .load(filePath)
                    .ignoreBy(100)
                    .putGear(10)
                    .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            EasyHttp.post(GeTiHuRenZheng4Activity.this)
                                    .api(new UploadCardInfoApi()
                                            .setFile(file)
                                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                            .setUserId(AppApplication.info.getId())
                                            .setFileType(uploadType))
                                    .request(new HttpCallback<ResultClassBean>(GeTiHuRenZheng4Activity.this) {
                                        @Override
                                        public void onSucceed(ResultClassBean result) {
                                            if (OnTokenInvalid.doIt(GeTiHuRenZheng4Activity.this, result)) return;
                                            if (result.getCode() == 200) {
                                                // Same recognition handling as the album path in
                                                // pickPhoto1, driven by the type copied when the
                                                // camera path started.
                                                if (uploadType.equals("IDCARD_FONT_PIC")){
                                                    ownerIdCardFontPicFileId = new Long(result.getResult().getFileId());
                                                    //自动填写
                                                    ownerName = result.getResult().getName();
                                                    cet_ownerName.setText(ownerName);
                                                    ownerNum = result.getResult().getNum();
                                                    cet_ownerNum.setText(ownerNum);
                                                    sex = result.getResult().getSex();
                                                    birth = result.getResult().getBirth();
                                                    ownerAddress = result.getResult().getAddress();
                                                }else if (uploadType.equals("IDCARD_BACK_PIC")){

                                                    ownerStartDate = result.getResult().getStartDate();
                                                    ownerIdCardBackPicFileId = new Long(result.getResult().getFileId());;
                                                    ownerEndDate = result.getResult().getEndDate();
                                                    //如果截至日期为长期则设为当前日期加99年
                                                    if (ownerEndDate.equals("长期")){
                                                        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                                                        Calendar calendar = Calendar.getInstance();
                                                        try {
                                                            Integer year = Integer.valueOf(calendar.get(Calendar.YEAR));
                                                            Integer month = Integer.valueOf(calendar.get(Calendar.MONTH)+1);
                                                            Integer day = Integer.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                                                            calendar.setTime(sdf.parse(year+"-"+month+"-"+day));
                                                            Date start = sdf.parse(year+"-"+month+"-"+day);
                                                            Calendar calendar2 = Calendar.getInstance();
                                                            calendar2.setTime(start);
                                                            calendar2.add(Calendar.YEAR, +99);
                                                            String format = sdf.format(calendar2.getTime());
                                                            tv_ownerEndDate.setText(format.replace("-",""));
                                                        } catch (ParseException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }else {
                                                        tv_ownerEndDate.setText(ownerEndDate);
                                                    }
                                                    ownerEndDate = tv_ownerEndDate.getText().toString();
                                                }else if (uploadType.equals("IDCARD_HOID_PIC")){
                                                    ownerHoldIdCardFileId = new Long(result.getResult().getFileId());;
                                                }
                                                GlideApp.with(getActivity())
                                                        .load(UrlTool.getFileUrl(result.getResult().getFileId(), AppApplication.token))
                                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                        .into(uploadImg);
                                            } else {
                                                if (result.getMessage() != null) {
                                                    toast(result.getMessage());
                                                }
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
                            EasyLog.print("adf", e.toString());
                            toast("图片压缩失败，请重新选择");
                        }
                    }).launch();
        }catch (Exception e){

        }

    }


    // 从相册选择营业执照并上传识别
    private void pickPhoto2() {
        try{
            // License uploads send no file type, so only the target slot is copied here.
            final AppCompatImageView uploadImg = currentImg;
            ImageSelectActivity.start(GeTiHuRenZheng4Activity.this, data -> {
                if (AppApplication.info == null) {
                    toast("网络忙，请重启App重试");
                    return;
                }
                // Same compression settings as the other upload paths.
                Luban.with(this)
                        .load(data.get(0))
                        .ignoreBy(100)
                        .putGear(10)
                        .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // UploadComInfoApi sends only the file, token and user id; the
                                // response carries the recognised business details.
                                EasyHttp.post(GeTiHuRenZheng4Activity.this)
                                        .api(new UploadComInfoApi()
                                                .setFile(file)
                                                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                                .setUserId(AppApplication.info.getId()))
                                        .request(new HttpCallback<ResultClassBean>(GeTiHuRenZheng4Activity.this) {
                                            @Override
                                            public void onSucceed(ResultClassBean result) {
                                                if (OnTokenInvalid.doIt(GeTiHuRenZheng4Activity.this, result)) return;
                                                if (result.getCode() == 200) {
                                                    //自动填写
                                                    individualName = result.getResult().getCompanyName();
                                                    cet_individualName.setText(individualName);
                                                    ownerName = result.getResult().getCompanyUserName();
                                                    cet_ownerName.setText(ownerName);
                                                    individualCertNo = result.getResult().getCertNo();
                                                    cet_individualCertNo.setText(individualCertNo);
                                                    // Stores the license id, which clears the license
                                                    // check on submit. The preview is then loaded from
                                                    // the server copy.
                                                    businessLicenseFileId = new Long(result.getResult().getFileId());;
                                                    GlideApp.with(getActivity())
                                                            .load(UrlTool.getFileUrl("" + businessLicenseFileId, AppApplication.token))
                                                            .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                            .into(uploadImg);
                                                } else {
                                                    if (result.getMessage() != null) {
                                                        toast(result.getMessage());
                                                    }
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
            });
        }catch (Exception e){

        }

    }

    // 拍照上传营业执照并识别
    private void cameraPhoto2() {
        try{
            final AppCompatImageView uploadImg = currentImg;
            Luban.with(this)
                    .load(filePath)
                    .ignoreBy(100)
                    .putGear(10)
                    .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Same license upload and auto-fill as pickPhoto2, using the camera
                            // file.
                            EasyHttp.post(GeTiHuRenZheng4Activity.this)
                                    .api(new UploadComInfoApi()
                                            .setFile(file)
                                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                            .setUserId(AppApplication.info.getId()))
                                    .request(new HttpCallback<ResultClassBean>(GeTiHuRenZheng4Activity.this) {
                                        @Override
                                        public void onSucceed(ResultClassBean result) {
                                            if (OnTokenInvalid.doIt(GeTiHuRenZheng4Activity.this, result)) return;
                                            if (result.getCode() == 200) {
                                                //自动填写
                                                individualName = result.getResult().getCompanyName();
                                                cet_individualName.setText(individualName);
                                                // Same as the album path: this overwrites any owner
                                                // name set from the ID front.
                                                ownerName = result.getResult().getCompanyUserName();
                                                cet_ownerName.setText(ownerName);
                                                individualCertNo = result.getResult().getCertNo();
                                                cet_individualCertNo.setText(individualCertNo);
                                                businessLicenseFileId = new Long(result.getResult().getFileId());;
                                                GlideApp.with(getActivity())
                                                        .load(UrlTool.getFileUrl("" + businessLicenseFileId, AppApplication.token))
                                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                        .into(uploadImg);
                                            } else {
                                                if (result.getMessage() != null) {
                                                    toast(result.getMessage());
                                                }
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
                            EasyLog.print("adf", e.toString());
                            toast("图片压缩失败，请重新选择");
                        }
                    }).launch();

        }catch (Exception e){

        }

    }

    //获取开户行列表
    private void getBanks() {
        // Fetches the bank list with a GET request. Only a non-empty list replaces the picker's
        // data, so an empty result leaves the earlier list in place. Both getData and initData
        // call this method, so the list may be loaded twice.
        EasyHttp.get(this)
                .api(new GetKaiHuBanksApi().setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null"))
                .request(new HttpCallback<ResultListBean>(this) {
                    @Override
                    public void onSucceed(ResultListBean result) {
                        if (OnTokenInvalid.doIt(GeTiHuRenZheng4Activity.this, result)) return;
                        if (result.getCode() == 200) {
                            if (result.getResult().size() > 0) {
                                bdt_khyh.setDdlData(result.getResult());
                            }
                        } else {
                            if (result.getMessage() != null) {
                                toast(result.getMessage());
                            }
                        }
                    }

                    // onStart and onEnd are overridden with empty bodies, which replaces whatever
                    // the base callback does when the request starts and ends.
                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onStart(Call call) {
                    }
                });

    }


    //清空存储的信息
    private void clearData() {
        // Overwrites 21 preference keys with empty strings, covering stored ID, driving-licence
        // and work-licence values, so later reads get empty text.
        SPUtil.saveData(this, "idCardFontPicFileId", "");
        SPUtil.saveData(this, "idCardBackPicFileId", "");
        SPUtil.saveData(this, "holdIdCardFileId", "");
        SPUtil.saveData(this, "driverPhotosFileId", "");
        SPUtil.saveData(this, "crrzname", "");
        SPUtil.saveData(this, "crrznum", "");
        SPUtil.saveData(this, "crrzsex", "");
        SPUtil.saveData(this, "crrzbirth", "");
        SPUtil.saveData(this, "crrzstartDate", "");
        SPUtil.saveData(this, "crrzendDate", "");
        SPUtil.saveData(this, "driverFontPicFileID", "");
        SPUtil.saveData(this, "driverBackPicFileID", "");
        SPUtil.saveData(this, "licenseNum", "");
        SPUtil.saveData(this, "issuingOrganizations", "");
        SPUtil.saveData(this, "issueDate", "");
        SPUtil.saveData(this, "driverType", "");
        SPUtil.saveData(this, "licenseStartDate", "");
        SPUtil.saveData(this, "licenseEndDate", "");
        SPUtil.saveData(this, "workLicensePicFileId", "");
        SPUtil.saveData(this, "workLicenseNo", "");
        SPUtil.saveData(this, "workLicenseExpiryTime", "");
    }
}
