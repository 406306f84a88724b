/*
 * Runs the contact-person step of a transport-company certification form. The user uploads front,
 * back and hand-held photos of the contact's ID card, checks the fields the server fills in from
 * them, and submits the whole application. Tapping a picture slot records which slot and file type
 * are being filled and opens a bottom menu. The camera or gallery path then compresses the image
 * with Luban, uploads it, and on a 200 reply stores the returned file id and recognised fields in
 * activity fields. Submission combines these with values read from SPUtil for the company and
 * legal-person setters, and clears those stored values on success. When the carrier status is 1 or
 * 2, the screen instead shows the saved data read-only and the button only returns.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.tools.SPUtil;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.SaveTransportCompanyInfoApi;
import com.braravel.huoyun.sj.http.request.UploadCardInfoApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.UrlTool;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * State lives in instance fields shared by the click handler, the two upload paths and submit(). A
 * file id of 0 in any of the three contact id fields means that picture has not been uploaded yet,
 * and onClick checks this before allowing submission.
 */
public class TransportCommpany3Activity extends AppActivity {
    private AppCompatImageView id_img1, id_img2, id_img3;
    ClearEditText name;
    private ClearEditText phone;
    private SubmitButton next_commit;
    private CheckBox check;
    /**
     * tv1, tv2 and tv3 are the three buttons of the bottom picture menu. They are found in
     * dialogView rather than in the activity layout.
     */
    private AppCompatTextView tv_xieyi, tv1, tv2, tv3;


    @Override
    protected int getLayoutId() {
        return R.layout.transportcompany1_activity;
    }

    @Override
    protected void initView() {
        next_commit = findViewById(R.id.next_commit);
        tv_xieyi = findViewById(R.id.tv_xieyi);
        id_img1 = findViewById(R.id.id_img1);
        id_img2 = findViewById(R.id.id_img2);
        id_img3 = findViewById(R.id.id_img3);
        name = findViewById(R.id.name);
        phone = findViewById(R.id.phone);
        cet_id = findViewById(R.id.cet_id);
        cet_id_end_date = findViewById(R.id.cet_id_end_date);
        cet_birthday = findViewById(R.id.cet_birthday);
        cet_sex = findViewById(R.id.cet_sex);
        cet_id_start_date = findViewById(R.id.cet_id_start_date);
        check = findViewById(R.id.check);
        // Inflated once with no parent, because it is attached later as the menu dialog's content.
        // The same three button views and their listeners are reused each time the menu is shown.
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
        // The cancel button has its own listener instead of going through onClick. It can rely on
        // md existing, because this button is only visible inside that dialog.
        tv3.setOnClickListener(v -> {
            md.dismiss();
        });
        // tv3 is left out here since it already has its own listener. Every view in the array is
        // dispatched through onClick by comparing references.
        setOnClickListener(new View[]{next_commit, id_img1, id_img2, id_img3, tv1, tv2, tv_xieyi});
    }


    /**
     * Root of the bottom menu, inflated in initView and later handed to MenuDialog.Builder as
     * content.
     */
    View dialogView;

    @Override
    protected void initData() {
        // The span range comes from the link text's position. The prefix 申请认证表明您认可 is 9
        // characters, so index is 9, and index + 8 covers exactly the 8 characters of 《平台认证协议》,
        // both brackets included.
        String message = "申请认证表明您认可" + "《平台认证协议》";
        int index = message.indexOf("《平台认证协议》");
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(message);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BrowserActivity.start(TransportCommpany3Activity.this, "https://app.example/freight/admin/policy", "平台认证协议");
            }
        };
        // The link text must stay 8 characters long for the fixed + 8 to match. Taps on tv_xieyi
        // are also routed through onClick, which opens the agreement with the access token
        // appended.
        spannableString.setSpan(clickableSpan, index, index + 8, 0);
        tv_xieyi.setText(spannableString);


        // AppApplication.info must already hold the user's transportation record. This line is
        // outside any try, so a null there throws out of initData.
        int actualCarrierStatus = AppApplication.info.getTransportationVo().getActualCarrierStatus();
        // 状态为 1 或 2 时只展示已提交的资料，不可修改
        if (actualCarrierStatus == 1 || actualCarrierStatus == 2) {
            // Everything in this try stops at the first exception. If reading a saved file id
            // fails, the later views in this block stay clickable and the front preview is not
            // loaded.
            try {
                check.setChecked(true);
                check.setClickable(false);
                // The saved ids go into the same fields the upload paths write, so in read-only
                // mode the three picture checks in onClick would already pass.
                contactIdCardFontPicFileId = new Long(AppApplication.info.getContactsIdCard().getIdCardFontPicFileId());
                contactIdCardBackPicFileId = new Long(AppApplication.info.getContactsIdCard().getIdCardBackPicFileId());
                contactHoldIdCardFileId = new Long(AppApplication.info.getContactsIdCard().getHoldIdCardFileId());
                id_img1.setClickable(false);
                id_img2.setClickable(false);
                id_img3.setClickable(false);
                name.setClickable(false);
                phone.setClickable(false);
                phone.setEnabled(false);
                phone.setTextColor(getResources().getColor(R.color.black80));
                cet_id.setClickable(false);
                cet_sex.setClickable(false);
                cet_birthday.setClickable(false);
                cet_id_start_date.setClickable(false);
                cet_id_end_date.setClickable(false);
                GlideApp.with(TransportCommpany3Activity.this).load(UrlTool.getFileUrl(contactIdCardFontPicFileId+"",AppApplication.token)).into(id_img1);
            } catch (Exception e) {

            }


            try {
                // Each preview has its own try, so a failed load on one picture does not stop the
                // others. The id is turned into a string and combined with the token by UrlTool to
                // build the file URL.
                GlideApp.with(TransportCommpany3Activity.this).load(UrlTool.getFileUrl(contactIdCardBackPicFileId+"",AppApplication.token)).into(id_img2);
            } catch (Exception e) {
            }
            try {
                GlideApp.with(TransportCommpany3Activity.this).load(UrlTool.getFileUrl(contactHoldIdCardFileId+"",AppApplication.token)).into(id_img3);
            } catch (Exception e) {
            }

            // The saved contact record fills both the views and the contact fields that submit()
            // sends, keeping the two in step.
            contactName = AppApplication.info.getContactsIdCard().getName();
            name.setText(contactName);
            contactPhone = AppApplication.info.getContactsIdCard().getContactPhone();
            phone.setText(contactPhone);
            contactNum = AppApplication.info.getContactsIdCard().getNum();
            cet_id.setText(contactNum);
            contactSex = AppApplication.info.getContactsIdCard().getSex();
            cet_sex.setText(contactSex);
            contactBirth = AppApplication.info.getContactsIdCard().getBirth();
            cet_birthday.setText(contactBirth);
            contactStartDate = AppApplication.info.getContactsIdCard().getStartDate();
            cet_id_start_date.setText(contactStartDate);
            contactEndDate = AppApplication.info.getContactsIdCard().getEndDate();
            cet_id_end_date.setText(contactEndDate);
            // The button label doubles as the mode flag. onClick compares it with 返回 to decide
            // between finishing and submitting, so both strings must change together.
            next_commit.setText("返回");
        }
    }


    /**
     * The handler is chosen by comparing the clicked view with each field in turn. Every branch
     * returns, so at most one runs per click.
     */
    @Override
    public void onClick(View v) {
        if (v == tv_xieyi) {
            // This address is built from the EasyHttp server host with the access token in the
            // query. The span in initData instead opens a fixed address.
            BrowserActivity.start(this, EasyConfig.getInstance().getServer().getHost()
                    + "freight/system/authentication?accessToken=" + AppApplication.token, "平台认证协议");
            return;
        }
        if (v == next_commit) {
            if (next_commit.getText().toString().equals("返回")) {
                // Result code 666 tells the caller this step is finished. The same code is passed
                // back up again after the post-submit screen.
                setResult(666);
                finish();
                return;
            }
            // Checks run in a fixed order and stop at the first failure: front, back, hand-held
            // picture, phone, then the agreement box. Each failure flashes the error state and
            // resets the button 1000 ms later.
            if (contactIdCardFontPicFileId == 0) {
                toast("请上传联系人身份证正面");
                next_commit.showError();
                postDelayed(() -> next_commit.reset(), 1000);
                return;
            }
            if (contactIdCardBackPicFileId == 0) {
                toast("请上传联系人身份证反面");
                next_commit.showError();
                postDelayed(() -> next_commit.reset(), 1000);
                return;
            }
            if (contactHoldIdCardFileId == 0) {
                toast("请上传联系人人手持身份证");
                next_commit.showError();
                postDelayed(() -> next_commit.reset(), 1000);
                return;
            }
            if (phone.getText().toString().equals("")) {
                toast("请输入联系人电话");
                next_commit.showError();
                postDelayed(() -> next_commit.reset(), 1000);
                return;
            }
            // Only the phone is read from its view at submit time. The other contact values come
            // from the fields set by upload replies or by initData.
            contactPhone = phone.getText().toString();

            if (!check.isChecked()) {
                toast("请勾选平台认证协议");
                next_commit.showError();
                postDelayed(() -> next_commit.reset(), 1000);
                return;
            }
            // Submission waits for confirmation. Confirm calls submit(), and cancel returns the
            // button to its normal state.
            new MessageDialog.Builder(this)
                    .setTitle("确认提交")
                    .setMessage("请确认您提交的认证信息真实准确")
                    .setConfirm("提交")
                    .setCancel("再看看")
                    .setCancelable(false, R.id.close_btn)
                    .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            submit();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            next_commit.reset();
                        }
                    })
                    .show();
            return;
        }

        if (v == tv1) {//拍照
            // The camera callback runs later, with fileType and currentImg still holding the slot
            // chosen by the last picture tap.
            md.dismiss();
            // filePath must be set before cameraPhoto runs, because that method reads the field
            // rather than a parameter.
            CameraActivity.start(this, file -> {
                filePath = file.getPath();
                cameraPhoto();
            });
            return;
        }

        if (v == tv2) {//从相册获取
            // The gallery path reads fileType and currentImg inside its selection callback rather
            // than here.
            pickPhoto();
            md.dismiss();
            return;
        }

        if (v == id_img1) {//上传联系人身份证正面
            // fileType and currentImg are shared by both upload paths. Each upload copies them when
            // its picture is chosen or taken, so the response lands in the slot it was started for.
            fileType = "IDCARD_FONT_PIC";
            currentImg = id_img1;
            // The menu dialog is built on the first tap of any slot and reused afterwards. All
            // three slots can share it because the slot is recorded in fileType and currentImg
            // before the menu is shown.
            if (md == null)
                md = new MenuDialog.Builder(this)
                        .setContentView(dialogView)
                        .setGravity(Gravity.BOTTOM)
                        .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            else
                md.show();
            return;
        }
        if (v == id_img2) {
            //上传联系人身份证反面
            fileType = "IDCARD_BACK_PIC";
            currentImg = id_img2;
            if (md == null)
                md = new MenuDialog.Builder(this)
                        .setContentView(dialogView)
                        .setGravity(Gravity.BOTTOM)
                        .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            else
                md.show();
            return;
        }


        if (v == id_img3) {
            //上传联系人手持身份证
            fileType = "IDCARD_HOID_PIC";
            currentImg = id_img3;
            if (md == null)
                md = new MenuDialog.Builder(this)
                        .setContentView(dialogView)
                        .setGravity(Gravity.BOTTOM)
                        .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            else
                md.show();
            return;
        }


    }

    //请求服务器提交数据
    private void submit() {

        // Builds one request from two sources. Values stored in SPUtil are read as objects and
        // turned into strings with + "", and the contact fields come from this activity. Any
        // exception while building or sending is caught and printed, in which case no request goes
        // out.
        try {
            EasyHttp.post(this)
                    .api(new SaveTransportCompanyInfoApi()
                            .setAccessToken((AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token))
                            .setUserId(AppApplication.info.getId())
                            .setcompanyName(SPUtil.getData(this, "ysgsmc", "") + "")
                            .setcompanyUserName(SPUtil.getData(this, "fddbr", "") + "")
                            .setcertNo(SPUtil.getData(this, "tyshxydm", "") + "")
                            .setbankName(SPUtil.getData(this, "khh", "") + "")
                            .setbankCode(SPUtil.getData(this, "yhkh", "") + "")
                            .setroadOperPermitPicFileId(new Long(SPUtil.getData(this, "dlysxkz", "") + ""))
                            .setroadPermitNo(SPUtil.getData(this, "dlysjyxkzh", "") + "")
                            .setroadPermitNoDate(SPUtil.getData(this, "yxq", "") + "")
                            .setcompanyLicenseFileId(new Long(SPUtil.getData(this, "yyzz", "") + ""))
                            .setlegalpersonName(SPUtil.getData(this, "frxm", "") + "")
                            .setlegalpersonPhone(SPUtil.getData(this, "frdh", "") + "")
                            .setlegalpersonNum(SPUtil.getData(this, "frsfzh", "") + "")
                            .setlegalpersonEndDate(SPUtil.getData(this, "frenddate", "") + "")
                            .setlegalpersonIdCardFontPicFileId(new Long(SPUtil.getData(this, "frsfzzm", "") + ""))
                            .setlegalpersonIdCardBackPicFileId(new Long(SPUtil.getData(this, "frsfzfm", "") + ""))
                            .setlegalpersonHoldIdCardFileId(new Long(SPUtil.getData(this, "frsfzsc", "") + ""))
                            .setcontactName(contactName)
                            .setcontactPhone(contactPhone)
                            .setcontactNum(contactNum)
                            .setcontactSex(contactSex)
                            .setcontactBirth(contactBirth)
                            .setcontactStartDate(contactStartDate)
                            .setcontactEndDate(contactEndDate)
                            .setcontactIdCardFontPicFileId(contactIdCardFontPicFileId)
                            .setcontactIdCardBackPicFileId(contactIdCardBackPicFileId)
                            .setcontactHoldIdCardFileId(contactHoldIdCardFileId)
                            .setcontactAddress(street)
                            .setstreet(SPUtil.getData(this, "contactAddress", "") + ""))
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            // When OnTokenInvalid.doIt returns true, the callback stops here.
                            if (OnTokenInvalid.doIt(TransportCommpany3Activity.this, result))
                                return;
                            // Any code other than 200 counts as a rejection. Its message is shown
                            // when present, and the button flashes error and resets at once so the
                            // user can try again.
                            if (result.getCode() != 200) {
                                if (result.getMessage() != null)
                                    toast(result.getMessage());
                                next_commit.showError();
                                next_commit.reset();//提交按钮恢复
                                return;
                            }
                            // The 16 stored values are overwritten with empty strings only after a
                            // 200 reply. A rejected or failed submission therefore keeps them for
                            // a retry.
                            SPUtil.saveData(TransportCommpany3Activity.this, "ysgsmc", "");
                            SPUtil.saveData(TransportCommpany3Activity.this, "fddbr", "");
                            SPUtil.saveData(TransportCommpany3Activity.this, "tyshxydm", "");
                            SPUtil.saveData(TransportCommpany3Activity.this, "khh", "");
                            SPUtil.saveData(TransportCommpany3Activity.this, "yhkh", "");
                            SPUtil.saveData(TransportCommpany3Activity.this, "dlysjyxkzh", "");
                            SPUtil.saveData(TransportCommpany3Activity.this, "dlysxkz", "");
                            SPUtil.saveData(TransportCommpany3Activity.this, "yxq", "");
                            SPUtil.saveData(TransportCommpany3Activity.this, "yyzz", "");
                            SPUtil.saveData(TransportCommpany3Activity.this, "frxm", "");
                            SPUtil.saveData(TransportCommpany3Activity.this, "frdh", "");
                            SPUtil.saveData(TransportCommpany3Activity.this, "frsfzh", "");
                            SPUtil.saveData(TransportCommpany3Activity.this, "frenddate", "");
                            SPUtil.saveData(TransportCommpany3Activity.this, "frsfzzm", "");
                            SPUtil.saveData(TransportCommpany3Activity.this, "frsfzfm", "");
                            SPUtil.saveData(TransportCommpany3Activity.this, "frsfzsc", "");
                            next_commit.showSucceed();
                            // After one second in the success state, the post-submit screen opens.
                            // If it returns 666, this screen passes 666 to its own caller and
                            // closes, so the result chains back through the flow.
                            postDelayed(() -> {
                                next_commit.reset();
                                Intent intent = new Intent(TransportCommpany3Activity.this, CommonTiJiaoHouActivity.class);
                                startActivityForResult(intent, (resultCode, data) -> {
                                    if (resultCode == 666) {
                                        setResult(666);
                                        finish();
                                    }
                                });
                            }, 1000);

                        }

                        @Override
                        public void onFail(Exception e) {
                            // Request failures leave all local state as it was, so pressing submit
                            // again resends the same data.
                            toast("提交失败");
                            next_commit.showError();
                            next_commit.reset();//提交按钮恢复
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ClearEditText cet_id_end_date, cet_id_start_date, cet_id, cet_birthday, cet_sex;

    //读取照片
    private void pickPhoto() {
        // Opens the gallery. In its callback, it compresses the first selected picture, uploads it
        // and applies the reply to the slot that was active when the picture came back. Only
        // list.get(0) is used, and the same entry is reloaded later for the preview.
        try {
            ImageSelectActivity.start(this, list -> {
                // This guard runs before compression because the upload below reads
                // AppApplication.info.getId().
                if (AppApplication.info == null) {
                    toast("网络忙，请重启App重试");
                    return;
                }
                // type and img are final locals so the nested compression and HTTP callbacks can
                // capture them.
                final String type = fileType;
                final AppCompatImageView img = currentImg;
                Luban.with(TransportCommpany3Activity.this)
                        .load(list.get(0))
                        .ignoreBy(100)
                        .putGear(10)
                        .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {


                                // The compressed file is uploaded with the slot's type. The reply
                                // carries a file id and, for the two sides of the card, the
                                // recognised text fields.
                                EasyHttp.post(TransportCommpany3Activity.this)
                                        .api(new UploadCardInfoApi()
                                                .setFile(file)
                                                .setAccessToken((AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token))
                                                .setUserId(AppApplication.info.getId())
                                                .setFileType(type))
                                        .request(new HttpCallback<ResultClassBean>(TransportCommpany3Activity.this) {
                                            @Override
                                            public void onSucceed(ResultClassBean result) {
                                                if (OnTokenInvalid.doIt(TransportCommpany3Activity.this, result))
                                                    return;
                                                // A non-200 reply leaves the slot's id unchanged. A
                                                // first failed upload therefore keeps it at 0, and
                                                // onClick will still ask for that picture.
                                                if (result.getCode() != 200) {
                                                    if (result.getMessage() != null)
                                                        toast(result.getMessage());
                                                    return;
                                                }
                                                // The preview shows the selected original, not the
                                                // compressed copy that was uploaded.
                                                GlideApp.with(getActivity()).load(list.get(0)).into(img);

                                                if (type.equals("IDCARD_FONT_PIC")) {

                                                    // Front side: name, number, sex, birth date and
                                                    // address come from the reply. The address is kept
                                                    // in street for submit() and has no view of its own.
                                                    contactName = result.getResult().getName();
                                                    name.setText(contactName);

                                                    contactNum = result.getResult().getNum();
                                                    cet_id.setText(contactNum);

                                                    contactSex = result.getResult().getSex();
                                                    cet_sex.setText(contactSex);

                                                    contactBirth = result.getResult().getBirth();
                                                    cet_birthday.setText(contactBirth);

                                                    contactIdCardFontPicFileId = new Long(result.getResult().getFileId());

                                                    street = result.getResult().getAddress();

                                                } else if (type.equals("IDCARD_HOID_PIC")) {

                                                    // For the hand-held photo, only the file id is
                                                    // recorded.
                                                    contactHoldIdCardFileId = new Long(result.getResult().getFileId());

                                                } else {

                                                    // Any other type is handled as the back side, which
                                                    // carries the validity dates.
                                                    contactIdCardBackPicFileId = new Long(result.getResult().getFileId());

                                                    contactStartDate = result.getResult().getStartDate();
                                                    cet_id_start_date.setText(contactStartDate);
                                                    String end = result.getResult().getEndDate();

                                                    //判断身份证有效期，长期有效时按当前日期加 99 年填写
                                                    if ("长期".equals(end)) {
                                                        // Worked example: today's parts are joined without
                                                        // padding, e.g. year-3-5, which still parses with
                                                        // yyyy-MM-dd. The date is moved forward 99 years,
                                                        // formatted again and stripped of dashes, so the
                                                        // field gets eight digits in yyyyMMdd order.
                                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                                        Calendar mCal = Calendar.getInstance();
                                                        try {
                                                            int year = mCal.get(Calendar.YEAR);
                                                            int month = mCal.get(Calendar.MONTH) + 1;
                                                            int day = mCal.get(Calendar.DAY_OF_MONTH);
                                                            mCal.setTime(sdf.parse(year + "-" + month + "-" + day));
                                                            Date date = sdf.parse(year + "-" + month + "-" + day);
                                                            Calendar cal = Calendar.getInstance();
                                                            cal.setTime(date);
                                                            cal.add(Calendar.YEAR, 99);
                                                            cet_id_end_date.setText(sdf.format(cal.getTime()).replace("-", ""));
                                                        } catch (ParseException e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else {
                                                        cet_id_end_date.setText(end);
                                                    }
                                                    // The end date is read back from the view, so both
                                                    // the 99-year value and the server text end up in
                                                    // contactEndDate.
                                                    contactEndDate = cet_id_end_date.getText().toString();

                                                }
                                            }

                                            @Override
                                            public void onFail(Exception e) {
                                                // Upload failures leave the slot's id and fields
                                                // unchanged.
                                                toast("连接服务器失败，请稍后重试");
                                            }
                                        });
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Compression fails before any upload starts, so no field changes.
                                toast("图片压缩失败，请重新选择");
                            }
                        }).launch();
            });

        } catch (Exception e) {

        }
    }

    /**
     * Zero, the default for long fields, marks a picture not yet uploaded. onClick refuses to
     * submit while any of the three is zero.
     */
    long contactIdCardFontPicFileId, contactIdCardBackPicFileId, contactHoldIdCardFileId;
    /**
     * Set by the last picture-slot tap and read when an upload starts.
     */
    String fileType;
    /**
     * Address from the front-side reply, sent by submit() through setcontactAddress.
     */
    String street;
    /**
     * Preview target for the slot chosen by the last tap.
     */
    AppCompatImageView currentImg;

    String contactName,//联系人姓名
            contactNum,//证件号码
            contactSex,//证件性别
            contactBirth,//证件出生年月日
            contactStartDate,//证件有效期，起始日期
            contactEndDate;//证件有效期，截止日期
    /**
     * Read from the phone view when submit is pressed, or from the saved record in read-only mode.
     */
    private String contactPhone;//联系人手机号码

    /**
     * Created on the first slot tap and reused afterwards. tv1, tv2 and tv3 each close it through
     * dismiss.
     */
    BaseDialog md;
    /**
     * Path of the last camera photo, set by the camera callback just before cameraPhoto runs.
     */
    String filePath = "";

    //拍照
    private void cameraPhoto() {
        // Runs the same compress, upload and apply sequence as the gallery path, but for the photo
        // at filePath. Here the reply handling is wrapped in a try, so an exception while reading
        // the result stops applying the remaining fields. For example, a null end date on the back
        // side throws at end.equals after the back id and start date are already stored.
        try {
            final String type = fileType;
            final AppCompatImageView img = currentImg;
            // photoPath is captured now because a later camera shot can replace filePath before
            // this upload's reply arrives.
            final String photoPath = filePath;
            Luban.with(TransportCommpany3Activity.this)
                    .load(filePath)     //传入要压缩的图片路径
                    .ignoreBy(100)       // 忽略不压缩图片的大小
                    .putGear(10)
                    .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            EasyHttp.post(TransportCommpany3Activity.this)
                                    .api(new UploadCardInfoApi()
                                            .setFile(file)
                                            .setAccessToken((AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token))
                                            .setUserId(AppApplication.info.getId())
                                            .setFileType(type))
                                    .request(new HttpCallback<ResultClassBean>(TransportCommpany3Activity.this) {
                                        @Override
                                        public void onSucceed(ResultClassBean result) {
                                            if (OnTokenInvalid.doIt(TransportCommpany3Activity.this, result))
                                                return;
                                            if (result.getCode() != 200) {
                                                if (result.getMessage() != null)
                                                    toast(result.getMessage());
                                                return;
                                            }
                                            // The preview is loaded from the photo this upload
                                            // was started with.
                                            GlideApp.with(getActivity()).load(photoPath).into(img);
                                            try {
                                                // Branch selection matches the gallery path: front,
                                                // hand-held, and everything else as the back side.
                                                if (type.equals("IDCARD_FONT_PIC")) {

                                                    contactName = result.getResult().getName();
                                                    name.setText(contactName);

                                                    contactNum = result.getResult().getNum();
                                                    cet_id.setText(contactNum);

                                                    contactSex = result.getResult().getSex();
                                                    cet_sex.setText(contactSex);

                                                    contactBirth = result.getResult().getBirth();
                                                    cet_birthday.setText(contactBirth);

                                                    street = result.getResult().getAddress();

                                                    contactIdCardFontPicFileId = new Long(result.getResult().getFileId());


                                                } else if (type.equals("IDCARD_HOID_PIC")) {
                                                    contactHoldIdCardFileId = new Long(result.getResult().getFileId());
                                                } else {
                                                    contactIdCardBackPicFileId = new Long(result.getResult().getFileId());

                                                    contactStartDate = result.getResult().getStartDate();
                                                    cet_id_start_date.setText(contactStartDate);
                                                    String end = result.getResult().getEndDate();

                                                    //判断身份证有效期，长期有效时按当前日期加 99 年填写
                                                    if (end.equals("长期")) {
                                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                                        Calendar mCal = Calendar.getInstance();
                                                        try {
                                                            int year = mCal.get(Calendar.YEAR);
                                                            int month = mCal.get(Calendar.MONTH) + 1;
                                                            int day = mCal.get(Calendar.DAY_OF_MONTH);
                                                            mCal.setTime(sdf.parse(year + "-" + month + "-" + day));
                                                            Date date = sdf.parse(year + "-" + month + "-" + day);
                                                            Calendar cal = Calendar.getInstance();
                                                            cal.setTime(date);
                                                            cal.add(Calendar.YEAR, 99);
                                                            cet_id_end_date.setText(sdf.format(cal.getTime()).replace("-", ""));
                                                        } catch (ParseException e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else {
                                                        cet_id_end_date.setText(end);
                                                    }
                                                    // The end date is read back from the view, so the
                                                    // 99-year value and the server text share one field.
                                                    contactEndDate = cet_id_end_date.getText().toString();
                                                }
                                            } catch (Exception e) {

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
                            // Compression errors in the camera path upload nothing.
                            EasyLog.print("adf", e.toString());
                            toast("图片压缩失败，请重新选择");
                        }
                    }).launch();
        } catch (Exception e) {

        }
    }
}
