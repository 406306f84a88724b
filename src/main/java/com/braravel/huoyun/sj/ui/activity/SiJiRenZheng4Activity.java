/*
 * Runs a verification form screen that gathers affiliated company, owner identity card, road
 * operation permit and bank card details, uploads their photos, and then posts everything together
 * with driver values already stored in SPUtil. initData locks the form when the driver status is 1
 * or 2, builds the bank picker, and loads the saved record through getData, which fills the fields
 * and the five file ids. Tapping an image records it in currentImg and opens one shared bottom
 * dialog. The dialog's camera or album button routes by currentImg to one of three
 * compress-and-upload pairs, and each response sets the matching file id and, for identity card
 * images, owner fields. submit validates the bank and agreement inputs, sends one DriverInfoApi
 * request, clears the stored SPUtil keys on success, and opens a follow-up screen whose result
 * code 666 is passed back.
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
import com.braravel.huoyun.sj.http.request.CardPicApi;
import com.braravel.huoyun.sj.http.request.DriverInfoApi;
import com.braravel.huoyun.sj.http.request.GetKaiHuBanksApi;
import com.braravel.huoyun.sj.http.request.OwnerUserInfoApi;
import com.braravel.huoyun.sj.http.request.UploadCardInfoApi;
import com.braravel.huoyun.sj.http.request.UploadCheLiangRenZhengApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultClassBean3;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.http.response.UrlTool;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.ui.dialog.DateDialog;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;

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
 * 司机认证
 */

public final class SiJiRenZheng4Activity extends AppActivity {
    /**
     * Agreement checkbox. submit refuses to go on unless it is checked, and read-only mode checks
     * it and locks it.
     */
    private CheckBox check;
    /**
     * Tap targets and previews for the owner identity card front, the back, the hand-held photo,
     * the road operation permit and the bank card picture, in that order. onClick compares views
     * against these by identity to route photo handling.
     */
    private AppCompatImageView img1, img2, img3, img4, img5;
    /**
     * Affiliated company name and code. They are typed by the user or filled by getData, and are
     * locked in read-only mode.
     */
    private ClearEditText cet_affiliatedCompanyName, cet_affiliatedCompanyCode;
    /**
     * Owner name and number. They are filled from getData or from a front identity card upload,
     * and can also be typed.
     */
    ClearEditText cet_ownerName, cet_ownerNum;
    /**
     * Shows the owner card end date as eight digits in yyyyMMdd form. Tapping it opens a date
     * dialog instead of accepting typing, and submit treats the text 请选择 as empty.
     */
    AppCompatTextView cet_ownerEndDate;

    private ClearEditText cet_roadPermitNo;
    /**
     * Road permit date in the same eight-digit form, also set through a date dialog. submit
     * likewise sends empty text when it reads 请选择.
     */
    private AppCompatTextView tv_roadPermitNoDate;

    /**
     * cet_cardName is not typed into: clicking it opens the bank picker. cet_cardNumber and
     * cet_phone are plain typed inputs.
     */
    private ClearEditText cet_cardName, cet_cardNumber, cet_phone;

    /**
     * Agreement text. initView registers it as a click target, and initData gives it a tappable
     * span over the bracketed title.
     */
    private AppCompatTextView tv_xieyi;
    /**
     * onClick reads its label to choose between submitting and leaving. Its showError, showSucceed
     * and reset calls drive the submit feedback.
     */
    private SubmitButton ok_commit;

    /**
     * Three-button layout inflated once in initView and reused as the content of mdPhoto, so its
     * button listeners are attached only once.
     */
    View dialogViewPhoto;
    /**
     * Created lazily on the first image tap and reshown afterwards, so every image shares one
     * dialog instance.
     */
    BaseDialog mdPhoto;
    /**
     * Camera, album and cancel buttons of the photo dialog. The first two route through onClick,
     * and cancel only dismisses the dialog.
     */
    private AppCompatTextView tv1, tv2, tv3;

    /**
     * Image whose tap opened the photo dialog. The camera and album handlers compare it with img4
     * and img5, and anything else, including null, falls through to the identity card path.
     */
    AppCompatImageView currentImg;

    private String affiliatedCompanyName, affiliatedCompanyCode;
    /**
     * ownerAddress is set only by a front identity card upload and has no view of its own. submit
     * sends it as it stands, so it stays null if no front upload happened on this screen.
     */
    String ownerName,ownerNum,ownerEndDate,ownerAddress;
    private String roadPermitNo, roadPermitNoDate;
    private String cardName, cardNumber, phone;

    /**
     * Path of the last camera shot. The CameraActivity callback writes it just before calling
     * cameraPhoto, cameraPhoto1 or cameraPhoto2, which read it.
     */
    private String filePath;

    /**
     * Bank picker bound to cet_cardName. getBanks fills its list, and it is rebuilt each time
     * initData or getData runs.
     */
    BDTools bdt_khyh;
    /**
     * Upload type for the identity card path: IDCARD_FONT_PIC, IDCARD_BACK_PIC or IDCARD_HOID_PIC,
     * as set in onClick.
     */
    String fileType;

    /**
     * Server file ids for the five images. The default 0 means no id is known, and submit sends
     * empty text for any id still at 0.
     */
    long
            ownerIdCardFontPicFileId,
            ownerIdCardBackPicFileId,
            ownerHoldIdCardFileId,
            roadOperPermitPicFileId,
            bankFileId;

    @Override
    protected int getLayoutId() {
        return R.layout.sijirenzheng4_activity;
    }

    /**
     * Looks up every view, labels and colours the three photo dialog buttons, and registers this
     * activity as the click listener. By the time cancel can be tapped, mdPhoto has already been
     * shown and so is non-null.
     */
    @Override
    protected void initView() {
        check = findViewById(R.id.check);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        img4 = findViewById(R.id.img4);
        img5 = findViewById(R.id.img5);
        cet_affiliatedCompanyName = findViewById(R.id.cet_affiliatedCompanyName);
        cet_affiliatedCompanyCode = findViewById(R.id.cet_affiliatedCompanyCode);
        cet_ownerName = findViewById(R.id.cet_ownerName);
        cet_ownerNum = findViewById(R.id.cet_ownerNum);
        cet_ownerEndDate = findViewById(R.id.cet_ownerEndDate);
        cet_roadPermitNo = findViewById(R.id.cet_roadPermitNo);
        tv_roadPermitNoDate = findViewById(R.id.tv_roadPermitNoDate);
        cet_cardName = findViewById(R.id.cet_cardName);
        cet_cardNumber = findViewById(R.id.cet_cardNumber);
        cet_phone = findViewById(R.id.cet_phone);
        tv_xieyi = findViewById(R.id.tv_xieyi);
        ok_commit = findViewById(R.id.ok_commit);

        // Inflated with no parent so it can be handed to MenuDialog later as its content view.
        dialogViewPhoto = getLayoutInflater().inflate(R.layout.dialog_san_ge_btn, null);
        tv1 = dialogViewPhoto.findViewById(R.id.btn1);
        tv1.setText("拍照");
        tv1.setTextColor(getResources().getColor(R.color.blue));

        tv2 = dialogViewPhoto.findViewById(R.id.btn2);
        tv2.setText("从相册获取");
        tv2.setTextColor(getResources().getColor(R.color.blue));

        tv3 = dialogViewPhoto.findViewById(R.id.btn3);
        tv3.setText("取消");
        tv3.setTextColor(getResources().getColor(R.color.blue));
        tv3.setOnClickListener(v -> {
            mdPhoto.dismiss();
        });

        // cet_cardName and cet_ownerEndDate are registered so that taps open the bank picker and
        // the date dialog. tv3 is left out because it already has its own listener.
        setOnClickListener(tv_xieyi, ok_commit, img1, img2, img3, img4, img5, tv1, tv2, tv_roadPermitNoDate,cet_cardName,cet_ownerEndDate);
    }

    /**
     * Makes an input read-only: it loses focus and editing, and is drawn in the black80 colour so
     * it looks locked.
     */
    private void noClick(ClearEditText cet){
        cet.setFocusable(false);
        cet.setEnabled(false);
        cet.setTextColor(getResources().getColor(R.color.black80));
    }

    /**
     * Order of steps: the lock check first, then the bank picker and bank list, then the button
     * label, then the agreement link, and finally getData to load the saved record.
     */
    @Override
    protected void initData() {
        // Status 1 or 2 makes the whole form read-only. If info or its driver record is missing,
        // the exception is ignored and the form stays editable.
        try{
            if (AppApplication.info.getDriverInfoVo().getDriverUserStatus() == 1 ||
                    AppApplication.info.getDriverInfoVo().getDriverUserStatus() == 2) {
                // Clearing clickable keeps image taps from reaching onClick, so no photo dialog
                // can open.
                img1.setClickable(false);
                img2.setClickable(false);
                img3.setClickable(false);
                img4.setClickable(false);
                img5.setClickable(false);
                noClick(cet_affiliatedCompanyName);
                noClick(cet_affiliatedCompanyCode);

                noClick(cet_ownerName);
                noClick(cet_ownerNum);
                cet_ownerEndDate.setClickable(false);

                noClick(cet_roadPermitNo);
                tv_roadPermitNoDate.setClickable(false);

                noClick(cet_cardName);
                noClick(cet_cardNumber);
                noClick(cet_phone);

                // Shown as accepted and locked, since nothing can be submitted in this mode.
                check.setChecked(true);
                check.setClickable(false);
            }
        }catch (Exception e){
        }
        // Passes 300 and a prompt text to BDTools. The picker writes the chosen bank into
        // cet_cardName.
        bdt_khyh = new BDTools(this, cet_cardName, 300, "请选择开户行");

        getBanks();

        // Same status test as above. The new label stops onClick from submitting, because it only
        // submits when the label reads 提交.
        try{
            if (AppApplication.info.getDriverInfoVo().getDriverUserStatus() == 1 ||
                    AppApplication.info.getDriverInfoVo().getDriverUserStatus() == 2) {
                ok_commit.setText("返回");
            }
        }catch (Exception e){
        }

        // Worked span: the prefix has 9 characters, so indexOf returns 9. The span then covers
        // positions 9 to 17, which are the 8 characters of the bracketed title and end the
        // 17-character text.
        String txt = "申请认证表明您认可" + "《平台认证协议》";
        int start=txt.indexOf("《平台认证协议》");
        SpannableStringBuilder style=new SpannableStringBuilder();
        style.append(txt);
        // Tapping the title opens BrowserActivity on the policy page, with the agreement title as
        // its heading.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BrowserActivity.start(getActivity(), "https://platform.example/freight/admin/policy", "平台认证协议");
            }
        };

        // The length 8 is fixed to the bracketed title, so changing that text means changing this
        // count too.
        style.setSpan(clickableSpan,start,start+8, 0);
        tv_xieyi.setText(style);
        getData();
    }

    /**
     * Rebuilds the bank picker and requests the bank list again. It then loads the owner record
     * for this user and copies each value into its member and its field, turning null into empty
     * text.
     */
    private void getData(){
        bdt_khyh = new BDTools(this, cet_cardName, 300, "请选择开户行");

        getBanks();
        try{
            EasyHttp.post(this)
                    .api(new OwnerUserInfoApi()
                            .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                            .setUserId(AppApplication.info.getId())
                    )
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean data) {
                            // OnTokenInvalid.doIt returns true for a response it acted on, and
                            // this callback then stops.
                            if (OnTokenInvalid.doIt(getActivity(), data)) return;
                            // Any code other than 200 shows the server message, if there is one,
                            // and leaves the form untouched.
                            if (data.getCode() != 200) {
                                if (data.getMessage() != null) {
                                    toast(data.getMessage());
                                }
                                return;
                            }
                            if (data.getResult() != null) {
                                affiliatedCompanyName = data.getResult().getAffiliatedCompanyName();
                                cet_affiliatedCompanyName.setText(affiliatedCompanyName == null ? "" : affiliatedCompanyName);
                                affiliatedCompanyCode = data.getResult().getAffiliatedCompanyCode();
                                cet_affiliatedCompanyCode.setText(affiliatedCompanyCode == null ? "" : affiliatedCompanyCode);
                                ownerName = data.getResult().getName();
                                cet_ownerName.setText(ownerName == null ? "" : ownerName);

                                ownerNum = data.getResult().getNum();
                                cet_ownerNum.setText(ownerNum == null ? "" : ownerNum);

                                ownerEndDate = data.getResult().getEndDate();
                                cet_ownerEndDate.setText(ownerEndDate ==null?"":ownerEndDate);

                                roadPermitNo = data.getResult().getRoadPermitNo();
                                cet_roadPermitNo.setText(roadPermitNo == null ? "" : roadPermitNo);
                                roadPermitNoDate = data.getResult().getRoadPermitNoDate();
                                tv_roadPermitNoDate.setText(roadPermitNoDate == null ? "" : roadPermitNoDate);

                                cardName = data.getResult().getCardName();
                                cet_cardName.setText(cardName == null ? "" : cardName);
                                cardNumber = data.getResult().getCardNumber();
                                cet_cardNumber.setText(cardNumber == null ? "" : cardNumber);
                                phone = data.getResult().getPhone();
                                cet_phone.setText(phone == null ? "" : phone);


                                // Each id is parsed and loaded in its own try block. A missing or
                                // non-numeric id therefore leaves that id at 0 and its default
                                // picture shown, without stopping the other images.
                                try {
                                    ownerIdCardFontPicFileId = new Long(data.getResult().getIdCardFontPicFileId());
                                    // UrlTool.getFileUrl builds the image address from the id and
                                    // the token. If loading fails, Glide shows the matching
                                    // default picture.
                                    GlideApp.with(getActivity()).load(UrlTool.getFileUrl(ownerIdCardFontPicFileId + "", AppApplication.token)).error(R.mipmap.rz_sfz_zm).into(img1);
                                } catch (Exception e) {
                                }
                                try {
                                    ownerIdCardBackPicFileId = new Long(data.getResult().getIdCardBackPicFileId());
                                    GlideApp.with(getActivity()).load(UrlTool.getFileUrl(ownerIdCardBackPicFileId + "", AppApplication.token)).error(R.mipmap.rz_sfz_fm).into(img2);
                                } catch (Exception e) {
                                }
                                try {
                                    ownerHoldIdCardFileId = new Long(data.getResult().getHoldIdCardFileId());
                                    GlideApp.with(getActivity()).load(UrlTool.getFileUrl(ownerHoldIdCardFileId + "", AppApplication.token)).error(R.mipmap.rz_sfz_fm).into(img3);
                                } catch (Exception e) {
                                }
                                try {
                                    roadOperPermitPicFileId = new Long(data.getResult().getRoadOperPermitPicFileId());
                                    GlideApp.with(getActivity()).load(UrlTool.getFileUrl(roadOperPermitPicFileId + "", AppApplication.token)).error(R.mipmap.rz_sfz_fm).into(img4);
                                } catch (Exception e) {
                                }
                                try {
                                    bankFileId = data.getResult().getBankFileId();
                                    GlideApp.with(getActivity()).load(UrlTool.getFileUrl(bankFileId + "", AppApplication.token)).error(R.mipmap.rz_com_xkz).into(img5);
                                } catch (Exception e) {
                                }
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            toast("信息获取失败，请检查网络连接！");
                        }
                    });
        }catch (Exception e){}

    }

    /**
     * Dispatches by comparing the view with each control, and each handled branch returns. Every
     * branch except ok_commit sits in one try block whose exceptions are ignored, and ok_commit is
     * checked afterwards because no branch inside the block matches it.
     */
    @Override
    public void onClick(View view) {
        try{
            if(view==tv_xieyi){
                // This link uses the server host configured for EasyHttp plus a path and the
                // token, not the address that the span opens.
                BrowserActivity.start(this, EasyConfig.getInstance().getServer().getHost()+"freight/system/authentication?accessToken="+ AppApplication.token, "平台认证协议");
                return;
            }
            if(view==cet_cardName){
                // Opens the bank list that getBanks supplied. Until a non-empty list arrives, this
                // code has set no data on the picker.
                bdt_khyh.show();
                return;
            }

            if(view==cet_ownerEndDate){
                // The year range runs from the current year to 100 years later, so earlier years
                // cannot be picked.
                new DateDialog.Builder(this, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR), Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR)+100)
                        .setTitle("选择有效期")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new DateDialog.OnListener() {

                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                // The dialog month is 1-based while Calendar.MONTH is 0-based, so
                                // picking month 3 stores 2. The formatter then writes eight
                                // digits: year Y, month 3, day 5 gives Y0305.
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, month - 1);
                                calendar.set(Calendar.DAY_OF_MONTH, day);
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                                String birthday = dateFormat.format(calendar.getTime());
                                cet_ownerEndDate.setText(birthday);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                return;
            }
            if(view==tv_roadPermitNoDate){
                // Same dialog and month conversion as the owner end date, but the result is
                // written to the road permit date.
                new DateDialog.Builder(this, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR), Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR)+100)
                        .setTitle("选择有效期")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new DateDialog.OnListener() {

                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, month - 1);
                                calendar.set(Calendar.DAY_OF_MONTH, day);
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                                String birthday = dateFormat.format(calendar.getTime());
                                tv_roadPermitNoDate.setText(birthday);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                return;
            }

            if (view == tv1) {
                // Dismissed before the camera starts so the dialog is not left open behind it.
                mdPhoto.dismiss();

                // The callback stores the photo path and then routes by currentImg: img4 goes to
                // the road permit upload, img5 to the bank card upload, and anything else to the
                // identity card upload, which reads fileType.
                CameraActivity.start(this, file -> {
                    filePath = file.getPath();

                    if(currentImg==img4){
                        cameraPhoto();
                    }else if (currentImg==img5){
                        cameraPhoto1();
                    }else{
                        cameraPhoto2();
                    }
                });
                return;
            }

            if (view == tv2) {
                mdPhoto.dismiss();
                // Same routing as the camera branch, but each pick method opens the album itself.
                if(currentImg==img4){
                    pickPhoto();
                }else if (currentImg==img5){
                    pickPhoto1();
                }else{
                    pickPhoto2();
                }
                return;
            }

            if (view == img1) {
                // fileType is copied when the picture is chosen or taken, and that copy chooses
                // which id and fields the upload fills. It must be set before the photo dialog is
                // shown. img4 and img5 never set it because their upload paths do not read it.
                fileType = "IDCARD_FONT_PIC";

                currentImg = img1;
                if (mdPhoto == null)
                    mdPhoto = new MenuDialog.Builder(this)
                            .setContentView(dialogViewPhoto)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                else
                    mdPhoto.show();
                return;
            }

            // Same as img1 with the back side type. Reusing mdPhoto keeps a single dialog for all
            // images.
            if (view == img2) {
                fileType = "IDCARD_BACK_PIC";
                currentImg = img2;
                if (mdPhoto == null) {
                    mdPhoto = new MenuDialog.Builder(this)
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

            // The identity card upload handlers compare against this exact spelling, so the two
            // must change together.
            if (view == img3) {
                fileType = "IDCARD_HOID_PIC";
                currentImg = img3;
                if (mdPhoto == null) {
                    mdPhoto = new MenuDialog.Builder(this)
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

            // Only currentImg changes, which makes the dialog buttons route to the BANK_PIC upload
            // methods.
            if (view == img5) {
                currentImg = img5;
                if (mdPhoto == null) {
                    mdPhoto = new MenuDialog.Builder(this)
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

            // Only currentImg changes, which makes the dialog buttons route to the
            // ROAD_OPERATION_PERMIT upload methods.
            if (view == img4) {
                currentImg = img4;
                if (mdPhoto == null)
                    mdPhoto = new MenuDialog.Builder(this)
                            .setContentView(dialogViewPhoto)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                else
                    mdPhoto.show();
                return;
            }
        }catch (Exception e){
        }
        // The label 提交 submits. Any other label, such as 返回 in read-only mode, waits one second,
        // returns result 666 and finishes.
        if(view==ok_commit){
            if(ok_commit.getText().toString().equals("提交")){
                submit();
            }else{
                postDelayed(() -> {
                    setResult(666);
                    finish();
                }, 1000);
            }
        }
    }

    /**
     * Validation order: read-only status first, then bank name and number together, then the
     * agreement. Each failure shows a toast, puts the button in its error state, and resets it
     * after 1000 ms so it can be pressed again.
     */
    private void submit(){
        try{
            // In read-only mode no request is sent. The screen returns 666 and closes at once.
            if (AppApplication.info.getDriverInfoVo().getDriverUserStatus() == 1 ||
                    AppApplication.info.getDriverInfoVo().getDriverUserStatus() == 2){
                ok_commit.reset();
                setResult(666);
                finish();
                return;
            }
            // Bank name and number must both be filled or both be empty. A chosen bank with a
            // blank number fails here, a typed number with no bank fails in the next branch, and
            // two blanks pass.
            if(!cet_cardName.getText().toString().equals("") && cet_cardNumber.getText().toString().equals("")){
                toast("请输入银行卡号");
                ok_commit.showError();
                postDelayed(() -> {
                    ok_commit.reset();
                }, 1000);
                return;
            }else if(!cet_cardNumber.getText().toString().equals("") && cet_cardName.getText().toString().equals("")){
                toast("请选择开户行");
                ok_commit.showError();
                postDelayed(() -> {
                    ok_commit.reset();
                }, 1000);
                return;
            }

            if (!check.isChecked()) {
                toast("请勾选平台认证协议");
                ok_commit.showError();
                postDelayed(() -> {
                    ok_commit.reset();
                }, 1000);
                return;
            }

            // Sends one request that combines the driver values stored in SPUtil under fixed keys
            // with this screen's fields. Appending empty text turns each stored value into a
            // string.
            EasyHttp.post(this)
                    .api(new DriverInfoApi()
                            .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                            .setUserId(AppApplication.info.getId())

                            .setidCardFontPicFileId(SPUtil.getData(this, "idCardFontPicFileId", "")+"")
                            .setidCardBackPicFileId(SPUtil.getData(this, "idCardBackPicFileId", "")+"")
                            .setholdIdCardFileId(SPUtil.getData(this, "holdIdCardFileId", "")+"")
                            .setdriverPhotosFileId(SPUtil.getData(this, "driverPhotosFileId", "")+"")
                            .setname(SPUtil.getData(this, "sjrzname", "")+"")
                            .setnum(SPUtil.getData(this, "sjrznum", "")+"")
                            .setsex(SPUtil.getData(this, "sjrzsex", "")+"")
                            .setbirth(SPUtil.getData(this, "sjrzbirth", "")+"")
                            .setstartDate(SPUtil.getData(this, "sjrzstartDate", "")+"")
                            .setendDate(SPUtil.getData(this, "sjrzendDate", "")+"")
                            .setlicenseNum(SPUtil.getData(this, "licenseNum", "")+"")
                            .setissuingOrganizations(SPUtil.getData(this, "issuingOrganizations", "")+"")
                            .setissueDate(SPUtil.getData(this, "issueDate", "")+"")
                            .setlicenseStartDate(SPUtil.getData(this, "licenseStartDate", "")+"")
                            .setdriverType(SPUtil.getData(this, "driverType", "")+"")
                            .setlicenseEndDate(SPUtil.getData(this, "licenseEndDate", "")+"")
                            .setdriverFontPicFileID(SPUtil.getData(this, "driverFontPicFileID", "")+"")
                            .setdriverBackPicFileID(SPUtil.getData(this, "driverBackPicFileID", "")+"")
                            .setworkLicensePicFileId(SPUtil.getData(this, "workLicensePicFileId", "")+"")
                            .setworkLicenseNo(SPUtil.getData(this, "workLicenseNo", "")+"")
                            .setworkLicenseExpiryTime(SPUtil.getData(this, "workLicenseExpiryTime", "")+"")

                            .setaffiliatedCompanyName(cet_affiliatedCompanyName.getText().toString())
                            .setaffiliatedCompanyCode(cet_affiliatedCompanyCode.getText().toString())
                            .setownerName(cet_ownerName.getText().toString())
                            .setownerNum(cet_ownerNum.getText().toString())
                            .setownerEndDate(cet_ownerEndDate.getText().toString().equals("请选择")?"":cet_ownerEndDate.getText().toString())
                            .setroadPermitNo(cet_roadPermitNo.getText().toString())
                            .setroadPermitNoDate(tv_roadPermitNoDate.getText().toString().equals("请选择")?"":tv_roadPermitNoDate.getText().toString())
                            .setcardName(cet_cardName.getText().toString())
                            .setcardNumber(cet_cardNumber.getText().toString())
                            .setphone(cet_phone.getText().toString())
                            .setownerIdCardFontPicFileId(ownerIdCardFontPicFileId==0?"":ownerIdCardFontPicFileId+"")
                            .setownerIdCardBackPicFileId(ownerIdCardBackPicFileId==0?"":ownerIdCardBackPicFileId+"")
                            .setownerHoldIdCardFileId(ownerHoldIdCardFileId==0?"":ownerHoldIdCardFileId+"")
                            .setroadOperPermitPicFileId(roadOperPermitPicFileId==0?"":roadOperPermitPicFileId+"")
                            .setbankFileId(bankFileId==0?"":bankFileId+"")
                            .setownerAddress(ownerAddress)
                            .setaddress(SPUtil.getData(this, "sjraddress", "")+"")
            )
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean data) {
                            if (OnTokenInvalid.doIt(getActivity(), data)) return;
                            // On a non-200 code the button shows its error state for one second
                            // and the screen stays open so the user can try again.
                            if (data.getCode() != 200) {
                                if (data.getMessage() != null) {
                                    toast(data.getMessage());
                                }
                                ok_commit.showError();
                                postDelayed(() -> {
                                    ok_commit.reset();
                                }, 1000);
                                return;
                            }
                            // A successful submit clears the stored driver values before leaving,
                            // so a later verification starts empty.
                            ok_commit.showSucceed();

                            clearData();
                            Intent intent = new Intent(SiJiRenZheng4Activity.this, CommonTiJiaoHouActivity.class);
                            // When the follow-up screen returns, this screen finishes either way.
                            // It passes on result 666 only if that screen returned it.
                            startActivityForResult(intent, (resultCode, data1) -> {
                                if (resultCode == 666) {
                                    setResult(666);
                                }
                                finish();
                            });
                        }

                        @Override
                        public void onFail(Exception e) {
                            toast("连接服务器失败，请稍后重试");
                            ok_commit.showError();
                            postDelayed(() -> {
                                ok_commit.reset();
                            }, 1000);
                        }
                    });
        }catch (Exception e){}
    }

    /**
     * Album path for the road operation permit. The first chosen picture is compressed by Luban
     * and uploaded as ROAD_OPERATION_PERMIT, and only a 200 response stores its file id and shows
     * the picture in img4.
     */
    private void pickPhoto() {
        try{
            ImageSelectActivity.start(this, list -> {
                // Without the logged-in info the user id cannot be read, so the upload is
                // abandoned with a toast.
                if (AppApplication.info == null) {
                    toast("网络忙，请重启App重试");
                    return;
                }
                // ignoreBy(100) leaves files under 100 KB uncompressed. The compressed copy is
                // written to the app's private files directory.
                Luban.with(this)
                        .load(list.get(0))
                        .ignoreBy(100)                                  // 忽略不压缩图片的大小
                        .putGear(10)
                        .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                        .setCompressListener(new OnCompressListener() { //设置回调

                            @Override
                            public void onStart() {
                            } // 开始压缩前调用

                            @Override
                            public void onSuccess(File file) { // 压缩成功后调用，返回压缩后的图片文件

                                // Runs after compression finishes, so the upload sends the
                                // compressed file rather than the original.
                                EasyHttp.post(SiJiRenZheng4Activity.this)
                                        .api(new UploadCheLiangRenZhengApi()
                                                .setFile(file)
                                                .setAccessToken((AppApplication.token != null && !AppApplication.token.equals(""))?AppApplication.token:"null")
                                                .setUserId(AppApplication.info.getId())
                                                .setFileType("ROAD_OPERATION_PERMIT")
                                        )
                                        .request(new HttpCallback<ResultClassBean>(SiJiRenZheng4Activity.this) {
                                            @Override
                                            public void onSucceed(ResultClassBean data) {
                                                if (OnTokenInvalid.doIt(getActivity(), data)) return;
                                                if (data.getCode() != 200) {
                                                    if (data.getMessage() != null) {
                                                        toast(data.getMessage());
                                                    }
                                                    return;
                                                }
                                                // The returned id replaces any id loaded by getData,
                                                // so submit sends the new picture.
                                                roadOperPermitPicFileId = new Long(data.getResult().getFileId());
                                                // The preview shows the picked original, not the
                                                // compressed file that was uploaded.
                                                GlideApp.with(getActivity()).load(list.get(0)).into(img4);
                                            }

                                            @Override
                                            public void onFail(Exception e) {
                                                toast("连接服务器失败，请稍后重试");
                                            }
                                        });
                            }

                            // A compression failure is ignored: nothing is uploaded and img4 keeps
                            // its previous picture.
                            @Override
                            public void onError(Throwable e) {
                            } // 当压缩过程出现问题时调用

                        }).launch();    //启动压缩
            });
        }catch (Exception e){}
    }

    /**
     * Camera path for the road permit. It makes the same upload as pickPhoto but reads filePath,
     * which the camera callback sets just before calling it, and it previews the compressed file.
     */
    private void cameraPhoto() {
        try {
            Luban.with(this)
                    .load(filePath)
                    .ignoreBy(100)                                  // 忽略不压缩图片的大小
                    .putGear(10)
                    .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                    .setCompressListener(new OnCompressListener() { //设置回调

                        @Override
                        public void onStart() {
                        } // 开始压缩前调用

                        @Override
                        public void onSuccess(File file) { // 压缩成功后调用，返回压缩后的图片文件

                            EasyHttp.post(SiJiRenZheng4Activity.this)
                                    .api(new UploadCheLiangRenZhengApi()
                                            .setFile(file)
                                            .setAccessToken((AppApplication.token != null && !AppApplication.token.equals(""))?AppApplication.token:"null")
                                            .setUserId(AppApplication.info.getId())
                                            .setFileType("ROAD_OPERATION_PERMIT")
                                    )
                                    .request(new HttpCallback<ResultClassBean>(SiJiRenZheng4Activity.this) {
                                        @Override
                                        public void onSucceed(ResultClassBean data) {
                                            if (OnTokenInvalid.doIt(getActivity(), data)) return;
                                            if (data.getCode() != 200) {
                                                if (data.getMessage() != null) {
                                                    toast(data.getMessage());
                                                }
                                                return;
                                            }roadOperPermitPicFileId = new Long(data.getResult().getFileId());
                                            GlideApp.with(getActivity()).load(file).into(img4);
                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            toast("连接服务器失败，请稍后重试");
                                        }
                                    });

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Compression errors are only logged under the tag adf, and no toast
                            // is shown.
                            EasyLog.print("adf", e.toString());
                        } // 当压缩过程出现问题时调用

                    }).launch();    //启动压缩
        } catch (Exception e) {
        }
    }

    /**
     * Album path for the bank card picture, uploaded through CardPicApi as BANK_PIC. This request
     * sends no user id, and its ResultClassBean3 result is the file id itself as text.
     */
    private void pickPhoto1() {
        try{
            ImageSelectActivity.start(this, list -> {
                if (AppApplication.info == null) {
                    toast("网络忙，请重启App重试");
                    return;
                }
                Luban.with(this)
                        .load(list.get(0))
                        .ignoreBy(100)                                  // 忽略不压缩图片的大小
                        .putGear(10)
                        .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                        .setCompressListener(new OnCompressListener() { //设置回调

                            @Override
                            public void onStart() {
                            } // 开始压缩前调用

                            @Override
                            public void onSuccess(File file) { // 压缩成功后调用，返回压缩后的图片文件

                                EasyHttp.post(SiJiRenZheng4Activity.this)
                                        .api(new CardPicApi()
                                                .setAccessToken((AppApplication.token != null && !AppApplication.token.equals(""))?AppApplication.token:"null")
                                                .setfileType("BANK_PIC")
                                                .setfile(file)
                                        )
                                        .request(new HttpCallback<ResultClassBean3>(SiJiRenZheng4Activity.this) {
                                            @Override
                                            public void onSucceed(ResultClassBean3 data) {
                                                if (OnTokenInvalid.doIt(getActivity(), data)) return;
                                                if (data.getCode() != 200) {
                                                    if (data.getMessage() != null) {
                                                        toast(data.getMessage());
                                                    }
                                                    return;
                                                }
                                                // Parsed with new Long and kept as the id that
                                                // submit sends.
                                                bankFileId = new Long(data.getResult());
                                                GlideApp.with(getActivity()).load(list.get(0)).into(img5);
                                            }

                                            @Override
                                            public void onFail(Exception e) {
                                                toast("连接服务器失败，请稍后重试");
                                            }
                                        });
                            }

                            @Override
                            public void onError(Throwable e) {
                            } // 当压缩过程出现问题时调用

                        }).launch();    //启动压缩
            });
        }catch (Exception e){}
    }

    /**
     * Camera variant of pickPhoto1. It reads filePath and previews the compressed file in img5.
     */
    private void cameraPhoto1() {
        try {
            Luban.with(this)
                    .load(filePath)
                    .ignoreBy(100)                                  // 忽略不压缩图片的大小
                    .putGear(10)
                    .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                    .setCompressListener(new OnCompressListener() { //设置回调

                        @Override
                        public void onStart() {
                        } // 开始压缩前调用

                        @Override
                        public void onSuccess(File file) { // 压缩成功后调用，返回压缩后的图片文件

                            EasyHttp.post(SiJiRenZheng4Activity.this)
                                    .api(new CardPicApi()
                                            .setAccessToken((AppApplication.token != null && !AppApplication.token.equals(""))?AppApplication.token:"null")
                                            .setfileType("BANK_PIC")
                                            .setfile(file)
                                    )
                                    .request(new HttpCallback<ResultClassBean3>(SiJiRenZheng4Activity.this) {
                                        @Override
                                        public void onSucceed(ResultClassBean3 data) {
                                            if (OnTokenInvalid.doIt(getActivity(), data)) return;
                                            if (data.getCode() != 200) {
                                                if (data.getMessage() != null) {
                                                    toast(data.getMessage());
                                                }
                                                return;
                                            }
                                            bankFileId = new Long(data.getResult());
                                            GlideApp.with(getActivity()).load(file).into(img5);
                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            toast("连接服务器失败，请稍后重试");
                                        }
                                    });

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Logged the same way as in cameraPhoto, so a failed compression
                            // leaves img5 and bankFileId unchanged.
                            EasyLog.print("adf", e.toString());
                        } // 当压缩过程出现问题时调用

                    }).launch();    //启动压缩
        } catch (Exception e) {
        }
    }

    /**
     * Album path for the three identity card images. The response decides which owner fields and
     * which id are filled, based on the upload type.
     */
    private void pickPhoto2() {
        try {
            ImageSelectActivity.start(this, list -> {
                if (AppApplication.info == null) {
                    toast("网络忙，请重启App重试");
                    return;
                }
                // Captured when the picture is chosen, so a later tap on another image cannot
                // redirect this upload's result by rewriting fileType or currentImg.
                final String uploadType = fileType;
                final AppCompatImageView uploadImg = currentImg;
                Luban.with(this)
                        .load(list.get(0))
                        .ignoreBy(100)                                  // 忽略不压缩图片的大小
                        .putGear(10)
                        .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                        .setCompressListener(new OnCompressListener() { //设置回调

                            @Override
                            public void onStart() {
                            } // 开始压缩前调用

                            @Override
                            public void onSuccess(File file) { // 压缩成功后调用，返回压缩后的图片文件

                                // UploadCardInfoApi returns card fields along with the file id.
                                // Which of them are read depends on uploadType.
                                EasyHttp.post(SiJiRenZheng4Activity.this)
                                        .api(new UploadCardInfoApi()
                                                .setFile(file)
                                                .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                                                .setUserId(AppApplication.info.getId())
                                                .setFileType(uploadType)
                                        )
                                        .request(new HttpCallback<ResultClassBean>(SiJiRenZheng4Activity.this) {
                                            @Override
                                            public void onSucceed(ResultClassBean data) {
                                                if (OnTokenInvalid.doIt(getActivity(), data)) return;
                                                if (data.getCode() != 200) {
                                                    if (data.getMessage() != null) {
                                                        toast(data.getMessage());
                                                    }
                                                    return;
                                                }
                                                // The preview is set before the fields, so it still
                                                // appears if a field read below fails.
                                                GlideApp.with(getActivity()).load(list.get(0)).into(uploadImg);

                                                // Front side: fills the owner name and number on
                                                // screen, keeps ownerAddress for submit, and stores
                                                // the front id.
                                                if (uploadType.equals("IDCARD_FONT_PIC")) {
                                                    ownerName = data.getResult().getName();
                                                    cet_ownerName.setText(ownerName);
                                                    ownerNum = data.getResult().getNum();
                                                    cet_ownerNum.setText(ownerNum);
                                                    ownerAddress = data.getResult().getAddress();

                                                    ownerIdCardFontPicFileId = new Long(data.getResult().getFileId());

                                                } else if (uploadType.equals("IDCARD_BACK_PIC")) {
                                                    ownerIdCardBackPicFileId = new Long(data.getResult().getFileId());
                                                    // Used only when the end date reads 长期, to rebuild
                                                    // today's date before years are added.
                                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                                    ownerEndDate = data.getResult().getEndDate() == null ? "" : data.getResult().getEndDate().replace("-", "");
                                                    // 长期有效时按当前日期加 99 年显示
                                                    if(ownerEndDate.equals("长期")){
                                                        // Worked case: today Y, M, D gives unpadded text
                                                        // such as Y-3-5, which this pattern still parses.
                                                        // Adding 99 years and removing the dashes gives
                                                        // eight digits, (Y+99)0305.
                                                        Calendar calendar = Calendar.getInstance();
                                                        try {
                                                            Integer y = calendar.get(Calendar.YEAR);
                                                            Integer m = calendar.get(Calendar.MONTH)+1;
                                                            Integer d = calendar.get(Calendar.DAY_OF_MONTH);
                                                            calendar.setTime(dateFormat.parse(y+"-"+m+"-"+d));
                                                            Date curDate = dateFormat.parse(y+"-"+m+"-"+d);
                                                            Calendar cal = Calendar.getInstance();
                                                            cal.setTime(curDate);
                                                            cal.add(Calendar.YEAR,99);

                                                            cet_ownerEndDate.setText(dateFormat.format(cal.getTime()).replace("-",""));
                                                        } catch (ParseException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }else{
                                                        cet_ownerEndDate.setText(ownerEndDate);
                                                    }
                                                    // Reads back the shown text, so ownerEndDate holds
                                                    // the computed date instead of 长期.
                                                    ownerEndDate = cet_ownerEndDate.getText().toString();

                                                } else if (uploadType.equals("IDCARD_HOID_PIC")) {
                                                    // Hand-held photo: only the file id is stored, and
                                                    // no owner fields change.
                                                    ownerHoldIdCardFileId = new Long(data.getResult().getFileId());
                                                }
                                            }

                                            @Override
                                            public void onFail(Exception e) {
                                                toast("连接服务器失败，请稍后重试");
                                            }
                                        });
                            }

                            // As in pickPhoto, a compression failure produces no upload and no
                            // message.
                            @Override
                            public void onError(Throwable e) {
                            } // 当压缩过程出现问题时调用

                        }).launch();    //启动压缩
            });
        }catch (Exception e){}
    }

    /**
     * Camera variant of pickPhoto2. The type, target image and photo path are captured on entry,
     * and the preview loads that original path rather than the compressed file.
     */
    private void cameraPhoto2() {
        try {
            final String uploadType = fileType;
            final AppCompatImageView uploadImg = currentImg;
            final String photoPath = filePath;
            Luban.with(this)
                    .load(filePath)
                    .ignoreBy(100)                                  // 忽略不压缩图片的大小
                    .putGear(10)
                    .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                    .setCompressListener(new OnCompressListener() { //设置回调

                        @Override
                        public void onStart() {
                        } // 开始压缩前调用

                        @Override
                        public void onSuccess(File file) { // 压缩成功后调用，返回压缩后的图片文件

                            EasyHttp.post(SiJiRenZheng4Activity.this)
                                    .api(new UploadCardInfoApi()
                                            .setFile(file)
                                            .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                                            .setUserId(AppApplication.info.getId())
                                            .setFileType(uploadType)
                                    )
                                    .request(new HttpCallback<ResultClassBean>(SiJiRenZheng4Activity.this) {
                                        @Override
                                        public void onSucceed(ResultClassBean data) {
                                            if (OnTokenInvalid.doIt(getActivity(), data)) return;
                                            if (data.getCode() != 200) {
                                                if (data.getMessage() != null) {
                                                    toast(data.getMessage());
                                                }
                                                return;
                                            }
                                            GlideApp.with(getActivity()).load(photoPath).into(uploadImg);

                                            // All field updates share one try block. A value that
                                            // cannot be read stops the rest of that response's
                                            // updates, while the preview already set stays.
                                            try {
                                                if (uploadType.equals("IDCARD_FONT_PIC")) {
                                                    ownerName = data.getResult().getName();
                                                    cet_ownerName.setText(ownerName);
                                                    ownerNum = data.getResult().getNum();
                                                    cet_ownerNum.setText(ownerNum);
                                                    ownerAddress = data.getResult().getAddress();

                                                    ownerIdCardFontPicFileId = new Long(data.getResult().getFileId());

                                                } else if (uploadType.equals("IDCARD_BACK_PIC")) {
                                                    ownerIdCardBackPicFileId = new Long(data.getResult().getFileId());
                                                    cet_ownerEndDate.setText(data.getResult().getStartDate());
                                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                                    ownerEndDate = data.getResult().getEndDate().replace("-", "");
                                                    // 长期有效时按当前日期加 99 年显示
                                                    if(ownerEndDate.equals("长期")){
                                                        Calendar calendar = Calendar.getInstance();
                                                        try {
                                                            Integer y = calendar.get(Calendar.YEAR);
                                                            Integer m = calendar.get(Calendar.MONTH)+1;
                                                            Integer d = calendar.get(Calendar.DAY_OF_MONTH);
                                                            calendar.setTime(dateFormat.parse(y+"-"+m+"-"+d));
                                                            Date curDate = dateFormat.parse(y+"-"+m+"-"+d);
                                                            Calendar cal = Calendar.getInstance();
                                                            cal.setTime(curDate);
                                                            cal.add(Calendar.YEAR,99);

                                                            cet_ownerEndDate.setText(dateFormat.format(cal.getTime()).replace("-",""));
                                                        } catch (ParseException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }else{
                                                        cet_ownerEndDate.setText(ownerEndDate);
                                                    }
                                                    // As in pickPhoto2, ownerEndDate is taken from the
                                                    // final on-screen text, so it holds either the
                                                    // computed date or the stripped end date.
                                                    ownerEndDate = cet_ownerEndDate.getText().toString();

                                                } else if (uploadType.equals("IDCARD_HOID_PIC")) {
                                                    ownerHoldIdCardFileId = new Long(data.getResult().getFileId());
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
                            EasyLog.print("adf", e.toString());
                        } // 当压缩过程出现问题时调用

                    }).launch();    //启动压缩
        } catch (Exception e) {
        }
    }

    /**
     * Loads the bank list for the picker with a GET request. Only a 200 response with at least one
     * entry replaces the picker data, so an empty list leaves earlier data in place.
     */
    private void getBanks() {
        EasyHttp.get(this)
                .api(new GetKaiHuBanksApi()
                        .setAccessToken((AppApplication.token != null && !AppApplication.token.equals(""))?AppApplication.token:"null")
                )
                .request(new HttpCallback<ResultListBean>(this) {
                    @Override
                    public void onSucceed(ResultListBean data) {
                        if (OnTokenInvalid.doIt(getActivity(), data)) return;
                        if (data.getCode() != 200) {
                            if (data.getMessage() != null) {
                                toast(data.getMessage());
                            }
                            return;
                        }

                        if (data.getResult().size() > 0) {
                            bdt_khyh.setDdlData(data.getResult());
                        }
                    }

                    // onStart and onEnd are overridden with empty bodies, replacing whatever the
                    // base callback does when this request starts or ends.
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    /**
     * Resets to empty text every SPUtil key that submit reads, 22 in all, including sjraddress. It
     * is called only after a successful submit.
     */
    private void clearData(){
        SPUtil.saveData(this, "idCardFontPicFileId", "");
        SPUtil.saveData(this, "idCardBackPicFileId", "");
        SPUtil.saveData(this, "holdIdCardFileId", "");
        SPUtil.saveData(this, "driverPhotosFileId", "");
        SPUtil.saveData(this, "sjrzname", "");
        SPUtil.saveData(this, "sjrznum", "");
        SPUtil.saveData(this, "sjrzsex", "");
        SPUtil.saveData(this, "sjrzbirth", "");
        SPUtil.saveData(this, "sjraddress", "");
        SPUtil.saveData(this, "sjrzstartDate", "");
        SPUtil.saveData(this, "sjrzendDate", "");
        SPUtil.saveData(this, "licenseNum", "");
        SPUtil.saveData(this, "issuingOrganizations", "");
        SPUtil.saveData(this, "issueDate", "");
        SPUtil.saveData(this, "licenseStartDate", "");
        SPUtil.saveData(this, "driverType", "");
        SPUtil.saveData(this, "licenseEndDate", "");
        SPUtil.saveData(this, "driverFontPicFileID", "");
        SPUtil.saveData(this, "driverBackPicFileID", "");
        SPUtil.saveData(this, "workLicensePicFileId", "");
        SPUtil.saveData(this, "workLicenseNo", "");
        SPUtil.saveData(this, "workLicenseExpiryTime", "");
    }
}
