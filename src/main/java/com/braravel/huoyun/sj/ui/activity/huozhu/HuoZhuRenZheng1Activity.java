/*
 * Runs an identity card verification form: on start it fetches any saved card record and fills
 * both card images and six read-only-style text fields from it. Picking a front or back photo
 * uploads it, and the recognized data returned by the server fills the fields and the shared
 * result1 record. Submitting checks that all six fields and both file ids are present, asks for
 * confirmation in a dialog, then posts result1 as a whole and opens a follow-up screen whose
 * result code 666 closes this one. All clicks are ignored unless the company user status is 0 or
 * 3.
 */
package com.braravel.huoyun.sj.ui.activity.huozhu;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.GetCardInfoApi;
import com.braravel.huoyun.sj.http.request.UploadCardInfoApi;
import com.braravel.huoyun.sj.http.request.UploadCardInfoApi2;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.UrlTool;
import com.braravel.huoyun.sj.ui.activity.CommonTiJiaoHouActivity;
import com.braravel.huoyun.sj.ui.activity.ImageSelectActivity;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.List;

/**
 * Screen whose state lives in the views and in result1; the views are bound in initView, filled by
 * getData and the upload callbacks, and read by onClick and submitInfo.
 */
public final class HuoZhuRenZheng1Activity extends AppActivity {
    AppCompatImageView hzrz_id_img1;
    AppCompatImageView hzrz_id_img2;
    ClearEditText hzrz_cet_name;
    ClearEditText hzrz_cet_id;
    ClearEditText hzrz_cet_sex;
    ClearEditText hzrz_cet_birthday;
    ClearEditText hzrz_cet_id_start_date;
    ClearEditText hzrz_cet_id_end_date;
    SubmitButton next_commit;
    private AppCompatTextView id1_txt;
    private AppCompatTextView id2_txt;
    /**
     * Record that collects everything sent by submitInfo, including both uploaded file ids. It
     * starts as an empty Result so the upload callbacks can set fields even when getData finds no
     * saved record. getData replaces it with the server object, which drops any values an upload
     * callback had already set on the old one.
     */
    ResultClassBean.Result result1 = new ResultClassBean.Result();

    @Override
    protected int getLayoutId() {
        return R.layout.huozhurenzheng1_activity;
    }

    /**
     * Binds the nine clickable views; every one of them is routed to onClick through the single
     * setOnClickListener call at the end.
     */
    @Override
    protected void initView() {
        hzrz_id_img1 = findViewById(R.id.hzrz_id_img1);
        hzrz_id_img2 = findViewById(R.id.hzrz_id_img2);

        hzrz_cet_name = findViewById(R.id.hzrz_cet_name);
        hzrz_cet_id = findViewById(R.id.hzrz_cet_id);
        hzrz_cet_sex = findViewById(R.id.hzrz_cet_sex);
        hzrz_cet_birthday = findViewById(R.id.hzrz_cet_birthday);
        hzrz_cet_id_start_date = findViewById(R.id.hzrz_cet_id_start_date);
        hzrz_cet_id_end_date = findViewById(R.id.hzrz_cet_id_end_date);

        next_commit = findViewById(R.id.next_commit);

        id1_txt = findViewById(R.id.id1_txt);
        id2_txt = findViewById(R.id.id2_txt);

        setOnClickListener(hzrz_id_img1, hzrz_id_img2, hzrz_cet_name, hzrz_cet_id, hzrz_cet_sex, hzrz_cet_birthday, hzrz_cet_id_start_date, hzrz_cet_id_end_date, next_commit);
    }

    @Override
    protected void initData() {
        // Only exceptions thrown while building and sending the request are caught and reported to
        // Bugly here; the HTTP callbacks run later and are outside this try.
        try {
            getData();
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }

    }

    /**
     * Loads the saved card record for the current user and copies it into the images, the six
     * fields and result1.
     */
    private void getData() {
        // An empty or null token is replaced by the literal string "null" before sending; the same
        // fallback is used by every request in this class.
        EasyHttp.post(this)
                .api(new GetCardInfoApi()
                        .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                        .setUserId(AppApplication.info.getId())
                )
                .request(new HttpCallback<ResultClassBean>(this) {

                    @Override
                    public void onSucceed(ResultClassBean result) {
                        //token失效处理
                        if (OnTokenInvalid.doIt(HuoZhuRenZheng1Activity.this, result)) {
                            // OnTokenInvalid.doIt has already handled an invalid token in this
                            // case, so nothing more is done with the response.
                            return;
                        }
                        //业务层错误
                        if (result.getCode() != 200) {
                            //将后台返回的错误信息打印出来
                            if (result.getMessage() != null) {
                                toast(result.getMessage());
                            }
                        } else {
                            //成功
                            if (result.getResult() != null) {
                                // A record without an id is treated as no saved data, leaving the
                                // empty result1 and default images in place.
                                if (result.getResult().getId() != null) {
                                    // The image URL is built from the stored file id plus the
                                    // token; the placeholder and error drawables keep the default
                                    // card artwork when the id is missing or loading fails.
                                    GlideApp.with(getActivity())
                                            .load(UrlTool.getFileUrl(result.getResult().getIdCardFontPicFileId(), AppApplication.token))
                                            .placeholder(R.mipmap.rz_sfz_zm)
                                            .error(R.mipmap.rz_sfz_zm)
                                            .into(hzrz_id_img1);
                                    GlideApp.with(getActivity())
                                            .load(UrlTool.getFileUrl(result.getResult().getIdCardBackPicFileId(), AppApplication.token))
                                            .placeholder(R.mipmap.rz_sfz_fm)
                                            .error(R.mipmap.rz_sfz_fm)
                                            .into(hzrz_id_img2);
                                    // From here result1 carries the saved file ids, so a user who
                                    // already uploaded both sides can submit without uploading
                                    // again.
                                    result1 = result.getResult();
                                    // Each hint text is shown only when the matching side has no
                                    // file id, null or empty alike.
                                    id1_txt.setVisibility((result.getResult().getIdCardFontPicFileId() == null || "".equals(result.getResult().getIdCardFontPicFileId()))?View.VISIBLE:View.GONE);
                                    id2_txt.setVisibility((result.getResult().getIdCardBackPicFileId() == null || "".equals(result.getResult().getIdCardBackPicFileId()))?View.VISIBLE:View.GONE);
                                    // Dates kept for submission have every hyphen removed, so a
                                    // value in YYYY-MM-DD form is stored as YYYYMMDD.
                                    result1.setStartDate(result.getResult().getStartDate() == null ? null : result.getResult().getStartDate().replaceAll("-",""));
                                    result1.setEndDate(result.getResult().getEndDate() == null ? null : result.getResult().getEndDate().replaceAll("-",""));

                                    // The fields show the values as read through
                                    // result.getResult() after the assignments above.
                                    hzrz_cet_name.setText(result.getResult().getName());
                                    hzrz_cet_id.setText(result.getResult().getNum());
                                    hzrz_cet_sex.setText(result.getResult().getSex());
                                    hzrz_cet_birthday.setText(result.getResult().getBirth());
                                    hzrz_cet_id_start_date.setText(result.getResult().getStartDate());
                                    hzrz_cet_id_end_date.setText(result.getResult().getEndDate());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // After the default failure handling, an extra toast is shown only when
                        // the exception text contains CancelException.
                        if (e.toString().contains("CancelException")) {
                            toast("服务器连接异常");
                        }
                    }
                });

    }

    /**
     * Dispatches clicks by identity of the view: the two images start photo selection, the text
     * fields only show a hint, and the submit button validates and confirms.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        // Every click, including the fields and the submit button, is ignored unless the company
        // user status is 0 (not yet submitted) or 3 (rejected, may submit again).
        if (AppApplication.info.getCompanyLicense().getCompanyUserStatus() != 0 && AppApplication.info.getCompanyLicense().getCompanyUserStatus() != 3) {
            return;
        }
        /* 上传照片、文件 */
        if (v == hzrz_id_img1) {
            // ImageSelectActivity passes the chosen paths to the callback; the upload methods use
            // only the first path.
            ImageSelectActivity.start(this, this::uploadFrontCard);
            return;
        }
        if (v == hzrz_id_img2) {
            if(AppApplication.info.getCompanyLicense().getCompanyUserStatus() != 0 && AppApplication.info.getCompanyLicense().getCompanyUserStatus() != 3){
                return;
            }
            ImageSelectActivity.start(this, this::uploadBackCard);
            return;
        }
        // The fields are filled only from the recognition results; tapping one shows a toast
        // asking to upload the ID card for automatic recognition.
        if (v == hzrz_cet_name || v == hzrz_cet_id || v == hzrz_cet_sex || v == hzrz_cet_birthday
                || v == hzrz_cet_id_start_date || v == hzrz_cet_id_end_date) {
            toast("请上传身份证自动识别");
            return;
        }
        if (v == next_commit) {
            // Checks run in a fixed order and stop at the first failure: all six fields non-empty,
            // then the front file id, then the back file id. Each failure shows a toast and runs
            // showError.
            if (hzrz_cet_name.getText().toString().equals("") || hzrz_cet_id.getText().toString().equals("")
                    || hzrz_cet_sex.getText().toString().equals("") || hzrz_cet_birthday.getText().toString().equals("")
                    || hzrz_cet_id_start_date.getText().toString().equals("")
                    || hzrz_cet_id_end_date.getText().toString().equals("")) {
                toast("请重新上传身份证识别信息");
                showError();
                return;
            }
            // The file ids are checked on result1, not on the views, because only the upload
            // callbacks and getData set them.
            if (result1.getIdCardFontPicFileId() == null || "".equals(result1.getIdCardFontPicFileId())) {
                toast("请上传身份证正面照");
                showError();
                return;
            }
            if (result1.getIdCardBackPicFileId() == null || "".equals(result1.getIdCardBackPicFileId())) {
                toast("请上传身份证背面照");
                showError();
                return;
            }
            // The confirmation dialog decides whether anything is sent: confirm calls submitInfo,
            // cancel only resets the button.
            if (AppApplication.info.getCompanyLicense().getCompanyUserStatus() == 0 || AppApplication.info.getCompanyLicense().getCompanyUserStatus() == 3) {
                new MessageDialog.Builder(getActivity())
                        .setTitle("确认提交")
                        .setMessage("请确认您提交的认证信息真实准确")
                        // 确定按钮文本
                        .setConfirm("提交")
                        .setCancel("再看看")
                        .setCancelable(false, R.id.close_btn)
                        .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                        .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                        .setListener(new MessageDialog.OnListener() {
                                         @Override
                                         public void onConfirm(BaseDialog dialog) {
                                             // submitInfo resets or animates the button itself
                                             // when the request finishes.
                                             submitInfo();
                                         }

                                         @Override
                                         public void onCancel(BaseDialog dialog) {
                                             // Resetting returns the SubmitButton from its
                                             // progress state so it can be pressed again.
                                             next_commit.reset();
                                         }
                                     }
                        )
                        .show();

            } else {
                next_commit.showSucceed();// 显示完成动画
                postDelayed(() -> {
                    finish();
                }, 1000);
            }
        }
    }

    /**
     * 上传身份证正面
     */
    private void uploadFrontCard(List<String> list) {
        // Uploads the first selected path as the front image with file type IDCARD_FONT_PIC. On
        // success it shows the local file, fills name, number, sex and birth, and stores the
        // returned file id with the recognized data in result1. The list must hold at least one
        // path.
        EasyHttp.post(this)
                .api(new UploadCardInfoApi()
                        .setFile(new File(list.get(0)))
                        .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                        .setUserId(AppApplication.info.getId())
                        .setFileType("IDCARD_FONT_PIC")
                )
                .request(new HttpCallback<ResultClassBean>(this) {

                    @Override
                    public void onSucceed(ResultClassBean result) {
                        //token失效处理
                        if (OnTokenInvalid.doIt(HuoZhuRenZheng1Activity.this, result)) {
                            return;
                        }
                        //业务层错误
                        if (result.getCode() != 200) {
                            //将后台返回的错误信息打印出来
                            if (result.getMessage() != null) {
                                toast(result.getMessage());
                            }
                        } else {
                            //成功
                            GlideApp.with(getActivity()).load(list.get(0)).into(hzrz_id_img1);
                            hzrz_cet_name.setText(result.getResult().getName());
                            hzrz_cet_id.setText(result.getResult().getNum());
                            hzrz_cet_sex.setText(result.getResult().getSex());
                            hzrz_cet_birthday.setText(result.getResult().getBirth());
                            // Setting the front file id here is what lets the front-image check in
                            // onClick pass.
                            result1.setIdCardFontPicFileId(result.getResult().getFileId());
                            result1.setName(result.getResult().getName());
                            result1.setSex(result.getResult().getSex());
                            result1.setNum(result.getResult().getNum());
                            result1.setAddress(result.getResult().getAddress());
                            result1.setBirth(result.getResult().getBirth());
                            result1.setNationality(result.getResult().getNationality());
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

    }

    /**
     * 上传身份证背面
     */
    private void uploadBackCard(List<String> list) {
        // Uploads the first selected path as the back image with file type IDCARD_BACK_PIC. On
        // success it shows the local file, fills the two validity date fields and stores the file
        // id, the dates and the issuing value in result1.
        EasyHttp.post(this)
                .api(new UploadCardInfoApi()
                        .setFile(new File(list.get(0)))
                        .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                        .setUserId(AppApplication.info.getId())
                        .setFileType("IDCARD_BACK_PIC")
                )
                .request(new HttpCallback<ResultClassBean>(this) {

                    @Override
                    public void onSucceed(ResultClassBean result) {
                        //token失效处理
                        if (OnTokenInvalid.doIt(HuoZhuRenZheng1Activity.this, result)) {
                            return;
                        }
                        //业务层错误
                        if (result.getCode() != 200) {
                            //将后台返回的错误信息打印出来
                            if (result.getMessage() != null) {
                                toast(result.getMessage());
                            }
                        } else {
                            //成功
                            GlideApp.with(getActivity()).load(list.get(0)).into(hzrz_id_img2);
                            hzrz_cet_id_start_date.setText(result.getResult().getStartDate());
                            hzrz_cet_id_end_date.setText(result.getResult().getEndDate());
                            result1.setIdCardBackPicFileId(result.getResult().getFileId());
                            // The date fields show the server's format, while result1 keeps the
                            // same dates with hyphens removed, matching what getData stores.
                            result1.setStartDate(result.getResult().getStartDate() == null ? null : result.getResult().getStartDate().replaceAll("-",""));
                            result1.setEndDate(result.getResult().getEndDate() == null ? null : result.getResult().getEndDate().replaceAll("-",""));
                            result1.setIssue(result.getResult().getIssue());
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

    }

    /**
     * Plays the button's error state and returns it to normal after 1000 ms so another attempt is
     * possible.
     */
    private void showError() {
        next_commit.showError();
        postDelayed(() -> next_commit.reset(), 1000);
    }

    /**
     * 提交身份证认证信息
     */
    final void submitInfo() {
        // Posts every value collected in result1, including the hyphen-free dates and both file
        // ids; the values in the text fields are not read here.
        EasyHttp.post(this)
                .api(new UploadCardInfoApi2()
                        .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                        .setUserId(AppApplication.info.getId())
                        .setnum(
                                result1.getNum()
                        )
                        .setname(result1.getName())

                        .setaddress(result1.getAddress())
                        .setbirth(result1.getBirth())
                        .setsex(result1.getSex())

                        .setnationality(result1.getNationality())
                        .setstartDate(result1.getStartDate())
                        .setendDate(result1.getEndDate())
                        .setIssue(result1.getIssue())

                        .setidCardFontPicFileId(result1.getIdCardFontPicFileId())
                        .setidCardBackPicFileId(result1.getIdCardBackPicFileId())
                )
                .request(new HttpCallback<ResultClassBean>(this) {

                    @Override
                    public void onSucceed(ResultClassBean result) {
                        //token失效处理
                        if (OnTokenInvalid.doIt(HuoZhuRenZheng1Activity.this, result)) {
                            return;
                        }
                        // Only code 200 counts as success; any other code shows the server message
                        // when present and plays the error state.
                        if (result.getCode() == 200) {
                            next_commit.showSucceed();// 显示完成动画
                            postDelayed(() -> {
                                Intent intent = new Intent(HuoZhuRenZheng1Activity.this, CommonTiJiaoHouActivity.class);
                                // The follow-up screen is opened one second after the success
                                // animation; if it returns 666, this screen passes 666 to its own
                                // caller and closes.
                                startActivityForResult(intent, (resultCode, data) -> {
                                    if (resultCode == 666) {
                                        setResult(666);
                                        finish();
                                    }
                                });
                            }, 1000);

                        } else {
                            //将后台返回的错误信息打印出来
                            if (result.getMessage() != null) {
                                toast(result.getMessage());
                            }
                            showError();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Network failures also play the error state, so the button never stays in
                        // its progress state.
                        showError();
                        if (e.toString().contains("CancelException")) {
                            toast("服务器连接异常");
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes only when both the request code and the result code are 666, and in that case
        // moves a company user status of 0 to 2; any other status is left unchanged.
        if ((requestCode == 666) && (resultCode == 666)) {
            finish();
            if (AppApplication.info.getCompanyLicense().getCompanyUserStatus() == 0) {
                AppApplication.info.getCompanyLicense().setCompanyUserStatus(2);
            }
        }
    }
}
