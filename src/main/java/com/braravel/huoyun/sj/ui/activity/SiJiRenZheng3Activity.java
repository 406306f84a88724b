/*
 * Third step of driver verification: collects the work-qualification certificate's front and back
 * photos, its number, its expiry date and the integrity-assessment expiry date, then submits them
 * in one request together with identity and licence values read from static fields of
 * SiJiRenZheng1Activity and SiJiRenZheng2Activity. initView binds the views, builds the shared
 * photo-source sheet and presets the expiry to one month ahead. initData then calls getData, which
 * refills the form from the server and locks it when the driver status is 1 or 2. Tapping a photo
 * sets currentImg and fileType, which the compress-and-upload callbacks read to choose the file-id
 * field and the target view. Submit validates the form, asks for confirmation, calls submitInfo1
 * or submitInfo2, and on success passes result 666 back to the caller.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyConfig;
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
import com.braravel.huoyun.sj.http.request.DriverInfoApi;
import com.braravel.huoyun.sj.http.request.GetCongYeZiGeZhengInfoApi;
import com.braravel.huoyun.sj.http.request.UploadCongYeZiGeZhengInfoApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.UrlTool;
import com.braravel.huoyun.sj.other.StringUtil;
import com.braravel.huoyun.sj.ui.dialog.DateDialog;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

// 第三步：从业资格认证页面

public final class SiJiRenZheng3Activity extends AppActivity {
    /**
     * Certificate number input. It is prefilled from idStr in initView and may be replaced by
     * getData; on confirm its text is copied into workLicenseNo.
     */
    private ClearEditText sjrz_cyzgz_id;
    private ClearEditText cet_owner_phone;
    /**
     * The image view the next uploaded picture is drawn into. It is set when sjrz_cyzgz_img1 or
     * sjrz_cyzgz_img2 is tapped and read only when the upload answers, so it reflects the last
     * photo tapped by then.
     */
    AppCompatImageView currentImg;
    private AppCompatImageView sjrz_cyzgz_img1;
    private AppCompatImageView sjrz_cyzgz_img2;
    AppCompatTextView sjrz_cyzgz_date;
    private AppCompatTextView id1_txt;
    /**
     * Layout of the three-button sheet, inflated once in initView and reused as the content of md
     * every time it is shown.
     */
    View dialogView;
    /**
     * Created on the first photo tap and reused afterwards. tv1 and tv2 dismiss it through
     * onClick, and tv3 dismisses it directly.
     */
    BaseDialog md;  // 对话框
    /**
     * Either "DRIVER_WORK_PIC" (front) or "DRIVER_WORKBACK_PIC" (back). It is sent with the
     * upload, and the upload callback compares it again to decide which file-id field to fill.
     */
    String fileType;    // 上传文件的类型
    private AppCompatTextView tv1;
    private AppCompatTextView tv2;
    private AppCompatTextView tv3;
    SubmitButton ok_commit;
    private AppCompatCheckBox check;
    private AppCompatTextView tv_xieyi;
    /**
     * Server file id of the front photo. A value of 0 means no front photo, and submit is refused
     * until an upload or getData sets it.
     */
    long workLicensePicFileId;
    /**
     * Server file id of the back photo. A value of 0 makes the confirm handler call submitInfo2,
     * which leaves this id out; any other value goes through submitInfo1.
     */
    long workBackLicensePicFileId;
    /**
     * The "idStr" extra passed to start(). It is the default certificate number, shown in the
     * input and used when the server has no number.
     */
    private String idStr;
    private String workLicenseNo;
    /**
     * Expiry in yyyyMMdd form. getData fills it from the server, and the submit branch in onClick
     * overwrites it with the date text.
     */
    private String workLicenseExpiryTime;
    /**
     * Integrity-assessment expiry without dashes, set only in getData; the submit methods read the
     * text view instead.
     */
    private String sincerityExpiryTime;
    AppCompatTextView tv_sincerityExpiryTime;
    /**
     * Holds the last record returned by getData, with its work-licence expiry replaced by the
     * dash-free form.
     */
    private ResultClassBean.Result result3 = new ResultClassBean.Result();

    /**
     * Path of the photo taken by CameraActivity. cameraPhoto uses it both as the compression
     * source and as the image that is displayed.
     */
    private String filePath = "";

    /**
     * Opens this step with request code 666 and passes idStr as the "idStr" extra that initView
     * reads back.
     */
    @DebugLog
    public static void start(Activity context,String idStr) {
        Intent intent = new Intent(context, SiJiRenZheng3Activity.class);
        intent.putExtra("idStr",idStr);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivityForResult(intent,666);
    }

    /**
     * Layout containing every view id that initView looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.sijirenzheng3_activity;
    }

    /**
     * Binds the views, builds the photo-source sheet and writes a default expiry date before any
     * click listener is registered.
     */
    @Override
    protected void initView() {
        idStr = this.getString("idStr");
        workLicenseNo = idStr;
        sjrz_cyzgz_img1 = (AppCompatImageView) findViewById(R.id.sjrz_cyzgz_img1);

        sjrz_cyzgz_id=(ClearEditText) findViewById(R.id.sjrz_cyzgz_id);
        sjrz_cyzgz_date=(AppCompatTextView) findViewById(R.id.sjrz_cyzgz_date);
        ok_commit=(SubmitButton)findViewById(R.id.ok_commit);
        id1_txt=(AppCompatTextView)findViewById(R.id.id1_txt);
        tv_xieyi = (AppCompatTextView)findViewById(R.id.tv_xieyi);
        check = (AppCompatCheckBox)findViewById(R.id.check);
        sjrz_cyzgz_img2 = (AppCompatImageView) findViewById(R.id.sjrz_cyzgz_img2);
        tv_sincerityExpiryTime = (AppCompatTextView)findViewById(R.id.tv_sincerityExpiryTime);

        // Shows the passed number straight away; getData may replace it once the server answers.
        sjrz_cyzgz_id.setText(idStr);

        // 图片的底部弹出框
        dialogView = getLayoutInflater().inflate(R.layout.dialog_san_ge_btn, null);
        // The sheet's first two buttons (camera, album) are routed through onClick by the
        // setOnClickListener call at the end; the third only dismisses the sheet.
        tv1=(AppCompatTextView)dialogView.findViewById(R.id.btn1);
        tv1.setText("拍照");
        tv1.setTextColor(getResources().getColor(R.color.blue));
        tv2=(AppCompatTextView)dialogView.findViewById(R.id.btn2);
        tv2.setText("从相册获取");
        tv2.setTextColor(getResources().getColor(R.color.blue));
        tv3=(AppCompatTextView)dialogView.findViewById(R.id.btn3);
        tv3.setText("取消");
        tv3.setTextColor(getResources().getColor(R.color.blue));

        // Lambda on tv3; it runs only while the sheet is on screen, and by then md has been
        // created.
        tv3.setOnClickListener(v -> md.dismiss());  // 取消
        // 从业资格证有效期默认为一个月后
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date is rebuilt from its year, month and day fields so it can be parsed back as
        // a midnight date. Calendar.MONTH is zero-based, hence the +1.
        Calendar calendar = Calendar.getInstance();
        try {
            Integer year = calendar.get(Calendar.YEAR);// 当前年份
            Integer month = calendar.get(Calendar.MONTH) + 1;// 当前月份
            Integer day = calendar.get(Calendar.DAY_OF_MONTH);// 当前日期
            calendar.setTime(sdf.parse(year+"-"+month+"-"+day));
            // The string may hold single-digit month or day values such as "5"; SimpleDateFormat
            // still parses them with the "MM"/"dd" pattern because the fields are separated by
            // dashes.
            Date date = sdf.parse(year+"-"+month+"-"+day);// 初始化当前日期
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // Adds one calendar month. When the next month is shorter, Calendar clamps the day to
            // that month's last day instead of overflowing into the month after.
            c.add(Calendar.MONTH, 1);
            Date m = c.getTime();
            String mon = sdf.format(m);
            // Removing the dashes leaves eight digits (yyyyMMdd), the length the submit check
            // requires.
            sjrz_cyzgz_date.setText(mon.replace("-",""));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Every view listed here is dispatched to onClick below, which compares the clicked view
        // by identity.
        setOnClickListener(tv_xieyi,tv1,tv2,sjrz_cyzgz_img1,sjrz_cyzgz_date,ok_commit,sjrz_cyzgz_img2, tv_sincerityExpiryTime); // 设置点击监听
    }

    /**
     * Builds the agreement sentence with a clickable title, loads previously submitted data and
     * clears the agreement checkbox.
     */
    @Override
    protected void initData() {
        String prompt = "提交认证表明您认可";
        String title = "《平台认证协议》";
        String line = prompt + title;
        // Start index of the title inside the line. Because title is appended right after prompt,
        // it equals prompt's length.
        int i = line.indexOf(title);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(line);
        // Span on the bracketed title. The whole text view is also registered for clicks, and
        // onClick opens a page built from the server host and the token.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the title opens the agreement page in BrowserActivity with the title as
                // its caption.
                BrowserActivity.start(SiJiRenZheng3Activity.this, "https://app.example/freight/admin/policy", "平台认证协议"); // 打开网页
            }
        };
        // i is the length of prompt, which is 9 characters, so the span covers characters 9 to 17 of
        // the line: the 8-character title including its brackets.
        builder.setSpan(clickableSpan,i,i+title.length(),0);
        tv_xieyi.setText(builder);

        // The request answers asynchronously, so the unchecked default on the next line is applied
        // first. A locked record can then tick the box from the callback.
        getData();  // 获取后台提交的数据
        check.setChecked(false);    // 默认不选中
    }

    /**
     * Only defers to the superclass; the form is not reloaded on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Every branch runs inside one try block whose catch is empty, so an exception in any handler
     * ends the click with no message.
     */
    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            if (view == tv_xieyi) {
                // The agreement text view opens a page whose address is the configured server host
                // plus a fixed path, with the current token as a query parameter.
                BrowserActivity.start(SiJiRenZheng3Activity.this, EasyConfig.getInstance().getServer().getHost()+"freight/system/authentication?accessToken="+ AppApplication.token , "平台认证协议"); // 打开网页
                return;
            }

            // 选择图片弹出框
            if(view == tv1){//拍照上传
                // The sheet is closed before the camera starts. The callback stores the captured
                // file path, which cameraPhoto then compresses and uploads.
                md.dismiss();
                CameraActivity.start(this, file -> {
                    filePath = file.getPath();
                    cameraPhoto();
                });

            }else if(view ==  tv2){//从相册获取
                // Album choice: pickPhoto starts the picker, then the sheet is closed.
                pickPhoto();
                md.dismiss();
            }else if(view == sjrz_cyzgz_img1){
                // Front photo: the target view and upload type must be set before the sheet is
                // shown, because both upload paths read them later.
                currentImg = sjrz_cyzgz_img1;
                fileType = "DRIVER_WORK_PIC";
                // The sheet is built on the first tap from either photo, and later taps show the
                // same instance.
                if(md == null){
                    md = new MenuDialog.Builder(this)
                            .setContentView(dialogView)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                }else {
                    md.show();
                }
            }else if(view == sjrz_cyzgz_img2){ //背面
                // Back photo: same flow as the front, but the upload fills
                // workBackLicensePicFileId.
                currentImg = sjrz_cyzgz_img2;
                fileType = "DRIVER_WORKBACK_PIC";
                if(md == null){
                    md = new MenuDialog.Builder(this)
                            .setContentView(dialogView)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                }else {
                    md.show();
                }
            } else if (view == sjrz_cyzgz_date) { // 选择从业资格证有效期的日期
                // The picker offers years from 50 before to 100 after the current year.
                new DateDialog.Builder(this, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 50, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) + 100)
                        .setTitle("选择有效期")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new DateDialog.OnListener() {

                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) { // 选择好日期后 ，显示 yyyyMMdd格式的字符串

                                //具体的年月日
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR, year);
                                // The dialog gives a 1-based month, so one is subtracted for
                                // Calendar's zero-based MONTH field.
                                calendar.set(Calendar.MONTH, month - 1);  //月 是 从0 到 11
                                calendar.set(Calendar.DAY_OF_MONTH, day);
                                // Month and day are zero-padded, so a four-digit year always gives
                                // an eight-character string, which matches the length check in
                                // submit.
                                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                                //输出为字符串
                                String text = format.format(calendar.getTime());
                                sjrz_cyzgz_date.setText(text);

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
            } else if (view == tv_sincerityExpiryTime) { // 选择诚信考核有效期的日期
                // Same picker as the certificate date, but the chosen date goes to the
                // integrity-assessment view.
                new DateDialog.Builder(this, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 50, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) + 100)
                        .setTitle("选择有效期")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new DateDialog.OnListener() {

                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) { // 选择好日期后 ，显示 yyyyMMdd格式的字符串

                                //具体的年月日
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR, year);
                                // Converts the dialog's 1-based month to Calendar's zero-based
                                // field.
                                calendar.set(Calendar.MONTH, month - 1);  //月 是 从0 到 11
                                calendar.set(Calendar.DAY_OF_MONTH, day);
                                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                                //输出为字符串
                                String text = format.format(calendar.getTime());
                                // Submit reads this text directly; no field copy is kept.
                                tv_sincerityExpiryTime.setText(text);

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
            } else if (view == ok_commit) { // 提交资格证信息
                // getData sets the button text to "返回" when the driver status is 1 or 2. In that
                // state submit just returns result 666 and closes.
                if (ok_commit.getText().toString().equals("返回")) {
                    setResult(666);
                    finish();
                } else {
                    // Checks run in this order: front photo, number, certificate date, integrity
                    // date, agreement. Only the first failure is reported, with a toast and the
                    // button's error animation.
                    if (workLicensePicFileId == 0) {
                        toast("请上传从业资格证");
                        showError();
                    } else if (sjrz_cyzgz_id.getText().toString().equals("")) {
                        toast("请输入从业资格证号");
                        showError();
                    } else if (sjrz_cyzgz_date.getText().toString().equals("") || sjrz_cyzgz_date.getText().toString().length() != 8) {
                        toast("请选择正确的从业资格证有效期");
                        showError();
                    }   else if (tv_sincerityExpiryTime.getText().toString().equals("") || tv_sincerityExpiryTime.getText().toString().length() != 8) {
                        toast("请选择正确的诚信考核有效期");
                        showError();
                    } else if (!check.isChecked()) {
                        toast("请勾选平台认证协议");
                        showError();
                    } else { // 确认提交
                        // Confirmation dialog. The request is sent only from its confirm button,
                        // while "再看看" resets the submit button.
                        new MessageDialog.Builder(SiJiRenZheng3Activity.this)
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
                                        // Choosing between the two submit methods only decides
                                        // whether the back-photo id is sent.
                                        if (workBackLicensePicFileId == 0) { // 如果没有从业资格证的背面 则 调用
                                            submitInfo2();  // 调用第二个提交方法
                                        } else {
                                            submitInfo1();  // 调用第一个提交方法
                                        }
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        ok_commit.reset();  // 提交按钮恢复初始状态
                                    }
                                }).show();

                        // These lines run as soon as show() returns, before the user confirms, so
                        // workLicenseNo and workLicenseExpiryTime already hold the form values
                        // when a submit method reads them.
                        workLicenseNo = sjrz_cyzgz_id.getText().toString();
                        workLicenseExpiryTime = sjrz_cyzgz_date.getText().toString();

                    }
                }

            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the button's error state, then restores it after 1000 ms so another attempt can be
     * made.
     */
    private void showError() { // 显示错误 消息提示框 消失的 动画效果
        ok_commit.showError();
        postDelayed(() -> {
            ok_commit.reset();
        }, 1000); // 1秒 之后 消失
    }


    /**
     * Sends every verification field in one request: identity and licence values from the static
     * fields of the first two steps, plus this step's ids, number and dates, including the
     * back-photo id. A null or empty token is sent as the text "null".
     */
    final void submitInfo1() {
        // 调用后台 提交信息的 接口
        try {
            EasyHttp.post(this)
                    .api(new DriverInfoApi()
                                    .setAccessToken((AppApplication.token == null || AppApplication.token.equals("")) ? "null" : AppApplication.token)
                                    .setUserId(AppApplication.info.getId())
                                    .setidCardFontPicFileId("" + SiJiRenZheng1Activity.idCardFontPicFileId)
                                    .setidCardBackPicFileId("" + SiJiRenZheng1Activity.idCardBackPicFileId)
                                    .setname(SiJiRenZheng1Activity.name)
                                    .setnum(SiJiRenZheng1Activity.num)
                                    .setsex(SiJiRenZheng1Activity.sex)
                                    .setbirth(SiJiRenZheng1Activity.birth)
                                    .setnationality(SiJiRenZheng1Activity.nationality)
                                    .setstartDate(SiJiRenZheng1Activity.startDate)
                                    .setendDate(SiJiRenZheng1Activity.endDate)
                                    .setaddress(SiJiRenZheng1Activity.address)
                                    .setdriverFontPicFileID("" + SiJiRenZheng2Activity.driverFontPicFileID)
                                    .setdriverBackPicFileID("" + SiJiRenZheng2Activity.driverBackPicFileID)
                                    .setlicenseNum(SiJiRenZheng2Activity.licenseNum)
                                    .setissuingOrganizations(SiJiRenZheng2Activity.issuingOrganizations)
                                    .setissueDate(SiJiRenZheng2Activity.issueDate)
                                    .setdriverType(SiJiRenZheng2Activity.driverType)
                                    .setlicenseStartDate(SiJiRenZheng2Activity.licenseStartDate)
                                    .setlicenseEndDate(SiJiRenZheng2Activity.licenseEndDate)
                                    .setyearlyInspectionDate(SiJiRenZheng2Activity.yearlyInspectionDate)
                                    .setworkLicensePicFileId(workLicensePicFileId + "")
                                    .setworkBackLicensePicFileId(workBackLicensePicFileId)
                                    .setworkLicenseNo(workLicenseNo)
                                    .setworkLicenseExpiryTime(workLicenseExpiryTime)
                                    .setsincerityExpiryTime(tv_sincerityExpiryTime.getText().toString())
                    )
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            // When OnTokenInvalid.doIt returns true, the response is considered
                            // handled there and nothing else runs here.
                            if (OnTokenInvalid.doIt(SiJiRenZheng3Activity.this,result) ) {
                                return;
                            }
                            // Any code other than 200 shows the server message, if there is one,
                            // and resets the button without leaving the page.
                            if (result.getCode() != 200) {
                                if (result.getMessage() != null) {
                                    toast(result.getMessage());
                                }
                                ok_commit.reset();
                                return;
                            }
                            // On success the button shows its success state; after one second it
                            // is reset and CommonTiJiaoHouActivity is opened.
                            Intent intent = new Intent(SiJiRenZheng3Activity.this, CommonTiJiaoHouActivity.class);
                            ok_commit.showSucceed();
                            postDelayed(() -> {
                                ok_commit.reset();
                                startActivityForResult(intent, (requestCode, data) -> {
                                    // When that activity's callback reports 666, this page also
                                    // returns 666 and finishes, so the result travels back to
                                    // whoever started this step.
                                    if (requestCode == 666) {
                                        setResult(666);
                                        finish();
                                    }
                                });
                            }, 1000); // 1秒 之后 消失
                        }

                        @Override
                        public void onFail(Exception e) {
                            // A transport failure only shows a toast.
                            toast("提交失败，请重新选择上传");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request as submitInfo1 except that the back-photo id is not set, for forms where no
     * back photo was uploaded.
     */
    final void submitInfo2() {
        // 调用后台 提交信息的 接口
        try {
            EasyHttp.post(this)
                    .api(new DriverInfoApi()
                                    .setAccessToken((AppApplication.token == null || AppApplication.token.equals("")) ? "null" : AppApplication.token)
                                    .setUserId(AppApplication.info.getId())
                                    .setidCardFontPicFileId("" + SiJiRenZheng1Activity.idCardFontPicFileId)
                                    .setidCardBackPicFileId("" + SiJiRenZheng1Activity.idCardBackPicFileId)
                                    .setname(SiJiRenZheng1Activity.name)
                                    .setnum(SiJiRenZheng1Activity.num)
                                    .setsex(SiJiRenZheng1Activity.sex)
                                    .setbirth(SiJiRenZheng1Activity.birth)
                                    .setnationality(SiJiRenZheng1Activity.nationality)
                                    .setstartDate(SiJiRenZheng1Activity.startDate)
                                    .setendDate(SiJiRenZheng1Activity.endDate)
                                    .setaddress(SiJiRenZheng1Activity.address)
                                    .setdriverFontPicFileID("" + SiJiRenZheng2Activity.driverFontPicFileID)
                                    .setdriverBackPicFileID("" + SiJiRenZheng2Activity.driverBackPicFileID)
                                    .setlicenseNum(SiJiRenZheng2Activity.licenseNum)
                                    .setissuingOrganizations(SiJiRenZheng2Activity.issuingOrganizations)
                                    .setissueDate(SiJiRenZheng2Activity.issueDate)
                                    .setdriverType(SiJiRenZheng2Activity.driverType)
                                    .setlicenseStartDate(SiJiRenZheng2Activity.licenseStartDate)
                                    .setlicenseEndDate(SiJiRenZheng2Activity.licenseEndDate)
                                    .setyearlyInspectionDate(SiJiRenZheng2Activity.yearlyInspectionDate)
                                    .setworkLicensePicFileId(workLicensePicFileId + "")
                                    .setworkLicenseNo(workLicenseNo)
                                    .setworkLicenseExpiryTime(workLicenseExpiryTime)
                                    .setsincerityExpiryTime(tv_sincerityExpiryTime.getText().toString())
                    )
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            // A true return from OnTokenInvalid.doIt ends handling here.
                            if (OnTokenInvalid.doIt(SiJiRenZheng3Activity.this,result) ) {
                                return;
                            }
                            // A non-200 code shows the message if present and resets the button.
                            if (result.getCode() != 200) {
                                if (result.getMessage() != null) {
                                    toast(result.getMessage());
                                }
                                ok_commit.reset();
                                return;
                            }
                            // Same success sequence as submitInfo1: success state, then after one
                            // second the next page, whose 666 result closes this one with 666.
                            Intent intent = new Intent(SiJiRenZheng3Activity.this, CommonTiJiaoHouActivity.class);
                            ok_commit.showSucceed();
                            postDelayed(() -> {
                                ok_commit.reset();
                                startActivityForResult(intent, (requestCode, data) -> {
                                    if (requestCode == 666) {
                                        setResult(666);
                                        finish();
                                    }
                                });
                            }, 1000); // 1秒 之后 消失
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

    //调起系统相册-选择图片
    private void pickPhoto() {
        try {
            ImageSelectActivity.start(SiJiRenZheng3Activity.this, data -> {
                // Stops here when the user info is missing, because the upload needs its id.
                if (AppApplication.info == null) {
                    toast("网络忙，请重启App重试");
                    return;
                }
                // Luban compresses into the app's files directory; ignoreBy(100) leaves files
                // under 100 KB uncompressed.
                Luban.with(SiJiRenZheng3Activity.this)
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
                                // Uploads the compressed file, labelled with fileType so the
                                // server and the callback know which side it is.
                                EasyHttp.post(SiJiRenZheng3Activity.this)
                                        .api(new UploadCongYeZiGeZhengInfoApi()
                                                .setFile(file)
                                                .setAccessToken((AppApplication.token == null || AppApplication.token.equals("")) ? "null" : AppApplication.token)
                                                .setUserId(AppApplication.info.getId())
                                                .setfileType(fileType))
                                        .request(new HttpCallback<ResultClassBean>(SiJiRenZheng3Activity.this) {
                                            @Override
                                            public void onSucceed(ResultClassBean result) {
                                                if (OnTokenInvalid.doIt(SiJiRenZheng3Activity.this,result) ) {
                                                    return;
                                                }
                                                // On a non-200 code the message is shown and neither
                                                // the file id nor the picture is changed.
                                                if (result.getCode() != 200) {
                                                    if (result.getMessage() != null) {
                                                        toast(result.getMessage());
                                                    }
                                                    return;
                                                }

                                                // Stores the returned id in the field matching the
                                                // side being uploaded; only these two type values
                                                // are handled.
                                                if (fileType.equals("DRIVER_WORK_PIC")) {
                                                    workLicensePicFileId = new Long(result.getResult().getFileId());
                                                } else if (fileType.equals("DRIVER_WORKBACK_PIC")) {
                                                    workBackLicensePicFileId = new Long(result.getResult().getFileId());
                                                }

                                                // Shows the originally selected image, not the
                                                // compressed copy, with corners of 5 dp converted to
                                                // pixels (for example 15 px at density 3.0).
                                                GlideApp.with(getActivity())
                                                        .load(data.get(0))
                                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, getResources().getDisplayMetrics())))
                                                        .into(currentImg);
                                            }

                                            @Override
                                            public void onFail(Exception e) {
                                                // Only a toast; the previous id and picture stay in
                                                // place.
                                                toast("连接服务器失败，请稍后重试");
                                            }
                                        });
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Compression failure stops the flow before any upload.
                                toast("图片压缩失败，请重新选择");
                            }
                        }).launch();
            });

        } catch (Exception e) {
        }
    }

    //压缩并上传相机拍摄的图片
    private void cameraPhoto() {
        try {
            // Compresses the captured photo into the files directory, skipping files under 100 KB.
            Luban.with(SiJiRenZheng3Activity.this)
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
                            // Uploads the compressed file with the current fileType.
                            EasyHttp.post(SiJiRenZheng3Activity.this)
                                    .api(new UploadCongYeZiGeZhengInfoApi()
                                            .setFile(file)
                                            .setAccessToken((AppApplication.token == null || AppApplication.token.equals("")) ? "null" : AppApplication.token)
                                            .setUserId(AppApplication.info.getId())
                                            .setfileType(fileType))
                                    .request(new HttpCallback<ResultClassBean>(SiJiRenZheng3Activity.this) {
                                        @Override
                                        public void onSucceed(ResultClassBean result) {
                                            if (OnTokenInvalid.doIt(SiJiRenZheng3Activity.this,result) ) {
                                                return;
                                            }
                                            // Non-200 codes show the message and leave the id and
                                            // picture unchanged.
                                            if (result.getCode() != 200) {
                                                if (result.getMessage() != null) {
                                                    toast(result.getMessage());
                                                }
                                                return;
                                            }

                                            // Fills the file id for the side that was tapped
                                            // before the camera opened.
                                            if (fileType.equals("DRIVER_WORK_PIC")) {
                                                workLicensePicFileId = new Long(result.getResult().getFileId());
                                            } else if (fileType.equals("DRIVER_WORKBACK_PIC")) {
                                                workBackLicensePicFileId = new Long(result.getResult().getFileId());
                                            }

                                            // Displays the original camera file from filePath with
                                            // 5 dp rounded corners.
                                            GlideApp.with(getActivity())
                                                    .load(filePath)
                                                    .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, getResources().getDisplayMetrics())))
                                                    .into(currentImg);

                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            // A network failure only shows a toast.
                                            toast("连接服务器失败，请稍后重试");
                                        }
                                    });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Stops here when compression fails; nothing is uploaded.
                            toast("图片压缩失败，请重新选择");
                        }
                    }).launch();
        } catch (Exception e) {
        }
    }

    private void submitInfo() {
    }

    /**
     * 获取之前提交的信息
     */
    private void getData() {
        // The whole method sits in a try with an empty catch; for example, if the user info is
        // null the exception is swallowed and no request is sent.
        try {
            // User type 1 reads the driver status directly. Other types read it only when a driver
            // record exists; otherwise stus stays 0, and any exception also leaves it 0.
            int userType = AppApplication.info.getUserType();
            int stus = 0;
            try {
                if (userType == 1) {
                    stus = AppApplication.info.getDriverInfoVo().getDriverUserStatus();  // 司机审核状态
                } else {
                    if (AppApplication.info.getDriverInfoVo() != null) {
                        stus = AppApplication.info.getDriverInfoVo().getDriverUserStatus();   // 司机审核状态
                    }
                }
            } catch (Exception e) {
            }
            // Status 1 or 2 changes the button text, which turns submit into a plain return in
            // onClick.
            if (stus == 1 || stus == 2) { // 已经通过或审核中
                ok_commit.setText("返回");
            }
            // Fetches the previously submitted certificate data; a null or empty token is sent as
            // the text "null".
            EasyHttp.post(this)
                    .api(new GetCongYeZiGeZhengInfoApi().setAccessToken((AppApplication.token == null || AppApplication.token.equals(""))?"null":AppApplication.token).setUserId(AppApplication.info.getId()))
                    .request(new HttpCallback<ResultClassBean>(this) {

                        @Override
                        public void onSucceed(ResultClassBean result) {
                            if (OnTokenInvalid.doIt(SiJiRenZheng3Activity.this,result) ) {
                                return;
                            }
                            // A 200 response with a record id fills the form from the server; a
                            // 200 response without a record goes to the local-storage branch
                            // further down.
                            if (result.getCode() == 200) {
                                if (result.getResult() != null && result.getResult().getId() != null) {
                                    try {
                                        // Each photo sits in its own try, so a bad id for one side
                                        // does not stop the other from loading. The image comes
                                        // from UrlTool's file URL with the token, with rz_cyzgz as
                                        // placeholder and error image.
                                        workLicensePicFileId = new Long(result.getResult().getWorkLicensePicFileId());
                                        // 加载图片
                                        GlideApp.with(getActivity())
                                                .load(UrlTool.getFileUrl(workLicensePicFileId + "", AppApplication.token))
                                                .placeholder(R.mipmap.rz_cyzgz)
                                                .error(R.mipmap.rz_cyzgz)
                                                .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, getResources().getDisplayMetrics())))
                                                .into(sjrz_cyzgz_img1);
                                    } catch (Exception e) {

                                    }
                                    try {
                                        // Back photo: fills workBackLicensePicFileId, which later
                                        // selects submitInfo1 on confirm.
                                        workBackLicensePicFileId = new Long(result.getResult().getWorkBackLicensePicFileId());
                                        // 加载图片
                                        GlideApp.with(getActivity())
                                                .load(UrlTool.getFileUrl(workBackLicensePicFileId + "", AppApplication.token))
                                                .placeholder(R.mipmap.rz_cyzgz)
                                                .error(R.mipmap.rz_cyzgz)
                                                .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, getResources().getDisplayMetrics())))
                                                .into(sjrz_cyzgz_img2);
                                    } catch (Exception e) {
                                    }
                                    result3 = result.getResult();
                                    tv_sincerityExpiryTime.setText(result.getResult().getSincerityExpiryTime().replace("-", ""));
                                    // The dashes are removed only when the server value is
                                    // present; otherwise the field keeps its earlier value.
                                    if(result.getResult().getWorkLicenseExpiryTime() != null){
                                        workLicenseExpiryTime = result.getResult().getWorkLicenseExpiryTime().replaceAll("-", "");
                                    }
                                    result3.setWorkLicenseExpiryTime(workLicenseExpiryTime);
                                    if (result.getResult().getNum() == null || "".equals(result.getResult().getNum())) {
                                        sjrz_cyzgz_id.setText(idStr);
                                    }
                                    else {
                                        workLicenseNo = result.getResult().getWorkLicenseNo();
                                    }
                                    sjrz_cyzgz_id.setText(workLicenseNo);
                                    // With no stored expiry the date defaults to one month from
                                    // now in yyyyMMdd form; otherwise the dash-free server value
                                    // is shown.
                                    if (StringUtil.isEmptyOrNullString(result.getResult().getWorkLicenseExpiryTime())) {   // 判断字段是否为空或者空字符串，空或者空字符串返回true，不空返回false
                                        Calendar lsCalendar = Calendar.getInstance();// 获取当前日期时间
                                        lsCalendar.add(Calendar.MONTH, 1);
                                        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                                        String mDateFormat = mSimpleDateFormat.format(lsCalendar.getTime());
                                        sjrz_cyzgz_date.setText(mDateFormat);
                                    } else {
                                        sjrz_cyzgz_date.setText(workLicenseExpiryTime);
                                    }

                                    // Keeps the dash-free integrity date in a field and shows it
                                    // again.
                                    sincerityExpiryTime = result.getResult().getSincerityExpiryTime().replace("-", "");
                                    tv_sincerityExpiryTime.setText(sincerityExpiryTime);

                                    try {
                                        // The status is read again here. Approved or pending
                                        // records (1 or 2) are locked: photos, number, dates and
                                        // agreement can no longer be changed, and the agreement is
                                        // shown as accepted.
                                        int stus3 = AppApplication.info.getDriverInfoVo().getDriverUserStatus();  // 司机审核状态

                                        if (stus3 == 1 || stus3 == 2) { // 已经通过或审核中
                                            sjrz_cyzgz_img1.setClickable(false);
                                            sjrz_cyzgz_img2.setClickable(false);
                                            sjrz_cyzgz_id.setClickable(false);
                                            sjrz_cyzgz_id.setEnabled(false);
                                            sjrz_cyzgz_id.setTextColor(getResources().getColor(R.color.black80));
                                            sjrz_cyzgz_date.setClickable(false);
                                            tv_sincerityExpiryTime.setClickable(false);
                                            check.setChecked(true);
                                            check.setClickable(false);
                                        }
                                    } catch (Exception e) {
                                    }
                                } else {
                                    // No record on the server: the current id, number and expiry
                                    // are written under three keys. When the stored picture id
                                    // reads back non-empty, the id, number and expiry are restored
                                    // from storage.
                                    try {
                                        SPUtil.saveData(SiJiRenZheng3Activity.this, "workLicensePicFileId", "" + workLicensePicFileId);
                                        SPUtil.saveData(SiJiRenZheng3Activity.this, "workLicenseNo", workLicenseNo);
                                        SPUtil.saveData(SiJiRenZheng3Activity.this, "workLicenseExpiryTime", workLicenseExpiryTime);
                                        String picFileId = SPUtil.getData(SiJiRenZheng3Activity.this, "workLicensePicFileId", "") + "";
                                        if (! picFileId.equals("")) {
                                            workLicensePicFileId = new Long(picFileId);
                                            sjrz_cyzgz_id.setText(SPUtil.getData(SiJiRenZheng3Activity.this, "workLicenseNo", "") + "");
                                            sjrz_cyzgz_date.setText(SPUtil.getData(SiJiRenZheng3Activity.this, "workLicenseExpiryTime", "") + "");
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            } else {
                                // A non-200 code only shows the server message; the form keeps its
                                // defaults.
                                if (result.getMessage() != null) {
                                    toast(result.getMessage());
                                }
                            }

                        }

                        @Override
                        public void onFail(Exception e) {
                            // On a network failure the toast is shown and the submit button plays
                            // its error animation.
                            toast("信息获取失败，请检查网络连接！");
                            showError();
                        }

                    });
        } catch (Exception e) {
        }
    }
}
