/*
 * Runs the vehicle-owner verification form. On start it loads the owner's saved profile and the
 * bank list, fills the fields and image previews, and locks the whole form read-only when the
 * carrier status is 1 or 2. Tapping an image slot or its button records the current slot (and, for
 * ID sides, the file type), then a bottom menu offers camera or gallery. The chosen picture is
 * compressed with Luban and uploaded, and the returned file id is stored and previewed. The commit
 * button closes the screen, opens SiJiRenZheng1Activity, or validates the form in a fixed order
 * and, after a confirm dialog, posts it through submit. Many values sit in public static fields,
 * so they outlive one instance and are shared by every callback here.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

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
import com.hjq.permissions.XXPermissions;
import com.hjq.widget.tools.SPUtil;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.DebugLog;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.CardPicApi;
import com.braravel.huoyun.sj.http.request.CheZhuApi;
import com.braravel.huoyun.sj.http.request.GetKaiHuBanksApi;
import com.braravel.huoyun.sj.http.request.OwnerUserInfoApi;
import com.braravel.huoyun.sj.http.request.UploadAgreementApi;
import com.braravel.huoyun.sj.http.request.UploadCardInfoApi;
import com.braravel.huoyun.sj.http.request.UploadCheLiangRenZhengApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultClassBeanYHK3;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.http.response.UrlTool;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.ui.dialog.DateDialog;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.braravel.huoyun.sj.utils.DataUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * desc   :  信息认证
 */
public final class CheZhuRenZheng5Activity extends AppActivity {


    /**
     * Account phone taken from AppApplication.info in initData, or "" if reading it throws. It is
     * the fallback for both phone fields when the profile has none. At commit it is overwritten
     * with the owner phone field, and submit sends it as the contact phone.
     */
    private  String mobile ="";
    private SubmitButton ok_commit;

    private AppCompatTextView tv_xieyi;
    private AppCompatImageView img1;
    private AppCompatImageView img2;
    private AppCompatImageView img3;
    private AppCompatImageView img4;
    private AppCompatTextView tv3;
    private AppCompatTextView tv1;
    private AppCompatTextView tv2;
    /**
     * Path of the last camera shot. The camera callback sets it before calling any cameraPhoto*
     * method, and those methods compress the file at this path rather than taking it as an
     * argument.
     */
    private String filePath = "";
    private ClearEditText cet_cardName;
    /**
     * Bank list from getBanks. It stays null until a reply with a non-empty list arrives. At
     * commit the chosen description is looked up here to find the bank's code value.
     */
    private List<ResultListBean.Result> cet_cardNameList;
    /**
     * Filled from the front-side ID upload (sex, birth, address) and read by submit. Being static,
     * they keep their values across instances of this screen until another front upload replaces
     * them.
     */
    public static String birth;
    public static String sex;
    public static String address;
    public static String ownerIssue;
    public static String ownerNationality;
    public static String cardCode;
    /**
     * Code of the chosen bank, resolved at commit by matching the field text against
     * cet_cardNameList descriptions. If nothing matches, it keeps its previous value, which starts
     * as "".
     */
    private String cet_cardNameValue = "";
    /**
     * Either IDCARD_FONT_PIC or IDCARD_BACK_PIC, set only by the two ID slot taps. Card uploads
     * copy it when compression finishes. Agreement uploads send whatever value it holds at that
     * moment, because the agreement taps leave it unchanged.
     */
    String fileType;
    /**
     * Server file ids for the uploaded pictures, where 0 means none. initData resets only the two
     * ID sides to 0. The bank and agreement ids keep whatever getData or an earlier instance
     * stored. Commit refuses to go on while either ID side is 0.
     */
    public static long affiliatedAgreement;
    public static long bankFileId;
    public static long idCardFontPicFileId;
    public static long idCardBackPicFileId;
    /**
     * Road operation permit file id. getData fills it from the profile, and pickPhoto and
     * cameraPhoto fill it after an upload.
     */
    long roadOperPermitPicFileId;

    @Override
    protected int getLayoutId() {
        return R.layout.chezhurenzheng5_activity;
    }
    /**
     * Target of the current upload. It decides which upload method the camera or gallery choice
     * runs and which preview shows the result. It stays on the last tapped slot until another slot
     * is tapped.
     */
    AppCompatImageView currentImg;
    /**
     * The menu layout is inflated once and reused. mdPhoto is built the first time a slot is
     * tapped and only shown again after that, so the tv1, tv2 and tv3 listeners always act on the
     * same dialog.
     */
    View dialogViewPhoto;
    BaseDialog mdPhoto;

    /**
     * When on, it turns the commit button into the continue-to-driver action. When off, it
     * restores the normal label.
     */
    private Switch switch_next;
    @Override
    protected void initView() {
        tv_xieyi = findViewById(R.id.tv_xieyi);
        ok_commit = findViewById(R.id.ok_commit);
        img1 = (AppCompatImageView) findViewById(R.id.img1);
        img2 = (AppCompatImageView) findViewById(R.id.img2);
        img3 = (AppCompatImageView) findViewById(R.id.img3);
        img4 = (AppCompatImageView) findViewById(R.id.img4);
        cet_roadPermitNo = (ClearEditText) findViewById(R.id.cet_roadPermitNo);
        tv_roadPermitNoDate = (AppCompatTextView) findViewById(R.id.tv_roadPermitNoDate);
        cet_cardName = (ClearEditText) findViewById(R.id.cet_cardName);
        cet_cardNumber = (ClearEditText) findViewById(R.id.cet_cardNumber);
        cet_phone = (ClearEditText) findViewById(R.id.cet_phone);
        check = findViewById(R.id.check);

        switch_next = findViewById(R.id.switch_next);

        cet_name = (ClearEditText) findViewById(R.id.cet_name);
        cet_id = (ClearEditText) findViewById(R.id.cet_id);
        cet_id_end_date = (AppCompatTextView) findViewById(R.id.cet_id_end_date);
        cet_owner_phone = (ClearEditText) findViewById(R.id.cet_owner_phone);
        cet_affiliatedCompanyName = (ClearEditText) findViewById(R.id.cet_affiliatedCompanyName);


        sub_zc_sfzzm = findViewById(R.id.sub_zc_sfzzm);
        sub_zc_sfzfm = findViewById(R.id.sub_zc_sfzfm);
        sub_zc_yhk = findViewById(R.id.sub_zc_yhk);
        sub_zc_gkzm = findViewById(R.id.sub_zc_gkzm);



        // Inflated with no parent, because the view is handed to a dialog later as its content.
        // Its three buttons are configured once here.
        dialogViewPhoto = getLayoutInflater().inflate(R.layout.dialog_san_ge_btn, null);
        //三个按钮 第一个按钮显示拍照，选择后进入相机
        tv1 = (AppCompatTextView) dialogViewPhoto.findViewById(R.id.btn1);
        tv1.setText("拍照");
        tv1.setTextColor(getResources().getColor(R.color.blue));
        //第二个相册上传，第三个取消按钮
        tv2 = (AppCompatTextView) dialogViewPhoto.findViewById(R.id.btn2);
        tv2.setText("从相册获取");
        tv2.setTextColor(getResources().getColor(R.color.blue));
        tv3 = (AppCompatTextView) dialogViewPhoto.findViewById(R.id.btn3);
        tv3.setText("取消");
        tv3.setTextColor(getResources().getColor(R.color.blue));
        // Cancel only closes the menu. mdPhoto is non-null whenever this button can be tapped,
        // because the menu view is shown only through mdPhoto.
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdPhoto.dismiss();
            }
        });

        // Status 1 or 2 means the form is shown read-only (see authentication). The button then
        // reads "返回" and onClick simply closes the screen. onClick compares the button text with
        // these same strings, so labels and branches must change together.
        int actualCarrierStatus = AppApplication.info.getTransportationVo().getActualCarrierStatus();
        if(actualCarrierStatus==1||actualCarrierStatus==2){
            ok_commit.setText("返回");
        }else{
            ok_commit.setText("提交认证");
        }
        // Switching off restores the label only when it still shows the continue text. For
        // example, with status 1 the label goes from the continue text back to "返回". A label that
        // is already "返回" or "提交认证" is left as it is.
        switch_next.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    ok_commit.setText("继续认证驾驶员");

                }else{
                    if(ok_commit.getText().toString().equals("继续认证驾驶员")){
                        int actualCarrierStatus = AppApplication.info.getTransportationVo().getActualCarrierStatus();
                        if(actualCarrierStatus==1||actualCarrierStatus==2){
                            ok_commit.setText("返回");
                        }else{
                            ok_commit.setText("提交认证");
                        }
                    }
                }
            }
        });
        // One handler, onClick, serves all of these and tells them apart by view identity. tv3 is
        // left out because it has its own listener.
        setOnClickListener(tv_xieyi, ok_commit,img1,img2,img3,img4,tv1,tv2,tv_roadPermitNoDate,cet_id_end_date,cet_cardName,sub_zc_sfzzm,sub_zc_sfzfm
        ,sub_zc_yhk,sub_zc_gkzm);
        // Early prefill of the owner phone. initData and later getData overwrite it with the same
        // mobile or with the saved contact phone.
        cet_owner_phone.setText(AppApplication.info.getMobile());
    }

    @Override
    protected void initData() {
      getBanks();
        // Default road permit date is today plus one month, in yyyyMMdd form. Formatting and
        // parsing the date again drops the time of day. Calendar.add clamps the day, so the last
        // day of a long month becomes the last day of the next month. getData replaces this with
        // the saved date once it arrives.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            Integer year = calendar.get(Calendar.YEAR),
                    month = (calendar.get(Calendar.MONTH) + 1),
                    day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.setTime(formatter.parse(year + "-" + month + "-" + day));

            Date startDate = formatter.parse(year + "-" + month + "-" + day);

            Calendar c = Calendar.getInstance();
            c.setTime(startDate);
            c.add(Calendar.MONTH, +1);

            String dateString = formatter.format(c.getTime());
            tv_roadPermitNoDate.setText(dateString.replace("-","")) ;
        }catch (ParseException e){
            e.printStackTrace();
        }
        // Reading the account can throw, for example when AppApplication.info is missing. In that
        // case mobile stays "" and both phone fields are cleared.
        try{
            mobile = AppApplication.info.getMobile();
        }catch (Exception e){
            mobile ="";
        }
        cet_owner_phone.setText(mobile);
        cet_phone.setText(mobile);

        // The span covers the bracketed title. indexOf finds it at 9, because nine characters come
        // before it. The title is 8 characters long, so the span runs from 9 to 17, which is the
        // end of the text.
        String text = "提交认证表明您认可《平台认证协议》";
        int i = text.indexOf("《平台认证协议》");
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(text);
        ssb.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {

                BrowserActivity.start(CheZhuRenZheng5Activity.this, "https://portal.example/freight/admin/policy", "平台认证协议");
            }
        }, i, i + 8, 0);

        tv_xieyi.setText(ssb);
        // Cleared before getData so that only ids from the freshly loaded profile or from new
        // uploads can pass the commit checks for both ID sides.
        idCardFontPicFileId = 0;
        idCardBackPicFileId = 0;
        getData();
    }


    private  AppCompatCheckBox check;
    BDTools bdt_khyh;
    AppCompatTextView cet_id_end_date;
    AppCompatTextView tv_roadPermitNoDate;
    private ClearEditText cet_affiliatedCompanyName,
            cet_roadPermitNo,
            cet_phone,cet_owner_phone;
    ClearEditText cet_name, cet_id, cet_cardNumber;
    /**
     * Makes a text field read-only: it can no longer be tapped or edited, and its text is shown in
     * the black80 color.
     */
    private void  noClick(ClearEditText cetName){
            cetName.setClickable(false);
            cetName.setEnabled(false);
            cetName.setTextColor(getResources().getColor(R.color.black80));
    }
    /**
     * Creates the bank picker bound to the bank name field, then requests the bank list again now
     * that the picker exists to receive it. Then it loads the saved owner profile and applies the
     * read-only rules.
     */
    private void getData() {
        bdt_khyh = new BDTools((Activity) this, cet_cardName, 300, "请选择开户行");
        getBanks();
        try {
            // A missing or empty token is sent as the literal string "null". Every request in this
            // class uses this same fallback.
            EasyHttp.post(this)
                    .api(new OwnerUserInfoApi().setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null").setUserId(AppApplication.info.getId()))
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            // When OnTokenInvalid.doIt returns true, the reply is dropped here and
                            // no field is touched.
                            if (OnTokenInvalid.doIt(CheZhuRenZheng5Activity.this, result)) return;
                            if (result.getCode() == 200) {
                                // Text fields get "" for a null value, and the same value is kept
                                // in the static field so that submit and commit can read it. Name
                                // and ID number are passed on without a null check.
                                affiliatedCompanyName = result.getResult().getAffiliatedCompanyName();
                                cet_affiliatedCompanyName.setText(affiliatedCompanyName == null ? "" : affiliatedCompanyName);
                                affiliatedCompanyCode = result.getResult().getAffiliatedCompanyCode();
                                roadPermitNo = result.getResult().getRoadPermitNo();
                                cet_roadPermitNo.setText(roadPermitNo == null ? "" : roadPermitNo);
                                roadPermitNoDate = result.getResult().getRoadPermitNoDate();
                                tv_roadPermitNoDate.setText(roadPermitNoDate == null ? "" : roadPermitNoDate);
                                cardName = result.getResult().getCardName();
                                cet_cardName.setText(cardName == null ? "" : cardName);
                                cardNumber = result.getResult().getCardNumber();
                                cet_cardNumber.setText(cardNumber == null ? "" : cardNumber);
                                phone = result.getResult().getPhone();
                                // Both phone fields fall back to the account mobile when the
                                // profile has no value. The id fields below are handled
                                // separately.
                                cet_phone.setText(phone == null ? mobile : phone);
                                name = result.getResult().getName();

                                cet_name.setText(name);
                                num = result.getResult().getNum();
                                cet_id.setText(num);
                                // Dashes are stripped so the saved end date matches the yyyyMMdd
                                // form that the date picker and the ID upload write.
                                endDate=(result.getResult().getEndDate() == null ? "" : result.getResult().getEndDate().replace("-",""));
                                cet_id_end_date.setText(endDate);
                                contactPhone = result.getResult().getContactPhone();
                                cet_owner_phone.setText(contactPhone == null ? mobile : contactPhone);



                                // Each id is read in its own try block. A failure while reading or
                                // loading one of them is swallowed and leaves the others to load.
                                try {
                                    roadOperPermitPicFileId = result.getResult().getRoadOperPermitPicFileId();
                                } catch (Exception w) {

                                }
                                try {

                                    bankFileId =result.getResult().getBankFileId();

                                        // Loads the bank card picture by file id and uses the
                                        // personbank drawable if the load fails. The 5 dp corner
                                        // radius is converted to pixels for the screen: at a
                                        // density of 3.0 it becomes 15 px.
                                        GlideApp.with(CheZhuRenZheng5Activity.this)
                                                .load(UrlTool.getFileUrl(bankFileId + "", AppApplication.token))
                                                .error(R.mipmap.personbank)
                                                .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                .into(img3);

                                } catch (Exception w) {

                                }
                                try {

                                    // The front id goes into the static field that commit checks.
                                    // A successful read here lets commit pass without a new upload
                                    // of the front side.
                                    idCardFontPicFileId =new Long(result.getResult().getIdCardFontPicFileId());
                                    GlideApp.with(CheZhuRenZheng5Activity.this)
                                            .load(UrlTool.getFileUrl(idCardFontPicFileId + "", AppApplication.token))
                                            .error(R.mipmap.rz_sfz_zm)
                                            .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                            .into(img1);

                                } catch (Exception w) {

                                }
                                try {

                                    // The back-side id works the same way as the front. It is
                                    // filled only when the profile supplies it.
                                    idCardBackPicFileId =new Long(result.getResult().getIdCardBackPicFileId());
                                    GlideApp.with(CheZhuRenZheng5Activity.this)
                                            .load(UrlTool.getFileUrl(idCardBackPicFileId + "", AppApplication.token))
                                            .error(R.mipmap.rz_sfz_fm)
                                            .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                            .into(img2);

                                } catch (Exception w) {

                                }

                                try {
                                    // Loads the agreement picture into the fourth slot, using the
                                    // xieyi drawable if the load fails.
                                    affiliatedAgreement =result.getResult().getAffiliatedAgreement();
                                    GlideApp.with(CheZhuRenZheng5Activity.this)
                                            .load(UrlTool.getFileUrl(affiliatedAgreement + "", AppApplication.token))
                                            .error(R.mipmap.xieyi)
                                            .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                            .into(img4);
                                } catch (Exception w) {

                                }

                            } else {
                                // A non-200 code shows the server message only when one is given.
                                // The form is otherwise left as it was.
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
            // These two calls run right after the profile request is queued, not after its reply.
            // Unchecking the switch restores the label through its listener, and authentication
            // applies the read-only rules.
            switch_next.setChecked(false);
            authentication();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private AppCompatButton  sub_zc_sfzzm,sub_zc_sfzfm, sub_zc_yhk,sub_zc_gkzm;
    /**
     * With carrier status 1 or 2 it hides the four upload buttons, disables the image slots, date
     * views and text fields, and shows the agreement box as accepted and locked. Any exception,
     * such as a missing transportation record, is swallowed and leaves the form editable.
     */
    private void authentication() {
        try {
            int actualCarrierStatus = AppApplication.info.getTransportationVo().getActualCarrierStatus();
            if(actualCarrierStatus==1||actualCarrierStatus==2){
                sub_zc_sfzzm.setVisibility(View.GONE);
                sub_zc_sfzfm.setVisibility(View.GONE);
                sub_zc_yhk.setVisibility(View.GONE);
                sub_zc_gkzm.setVisibility(View.GONE);

                img1.setClickable(false);
                img2.setClickable(false);
                img3.setClickable(false);
                img4.setClickable(false);
                noClick(cet_name);
                noClick(cet_id);
                cet_id_end_date.setClickable(false);
                noClick(cet_owner_phone);
                noClick(cet_affiliatedCompanyName);
                noClick(cet_roadPermitNo);
                tv_roadPermitNoDate.setClickable(false);
                noClick(cet_cardName);
                noClick(cet_cardNumber);
                noClick(cet_phone);
                check.setChecked(true);
                check.setClickable(false);

            }
        } catch (Exception e) {

        }

    }
    @DebugLog
    public static void start(Activity context, String idStr) {
        context.startActivityForResult(new Intent(context, CheZhuRenZheng5Activity.class), 666);
    }

    @Override
    public void onClick(View v) {
        try{
            if (v == tv_xieyi) {
                // Opens the agreement page in BrowserActivity. Its address is the configured
                // server host, a fixed path and the current token as a query parameter.
                BrowserActivity.start(this, EasyConfig.getInstance().getServer().getHost()+"freight/system/authentication?accessToken="+AppApplication.token, "平台认证协议");
                return;
            }

            // Shows the bank picker. Its choices come from the latest non-empty getBanks reply.
            if (v == cet_cardName){
                bdt_khyh.show();
                return;
            }

            // Camera choice: the menu is closed first, then CameraActivity returns the shot. The
            // upload method is chosen from currentImg at the moment the photo arrives.
            if (v == tv1) {
                //点击拍照，进入相机
                mdPhoto.dismiss();
                CameraActivity.start(this, new CameraActivity.OnCameraListener() {
                    @Override
                    public void onSelected(File file) {
                        // Stored before dispatch because each cameraPhoto* method reads filePath
                        // from this field.
                        filePath=file.getPath();
                        // Both ID slots share one upload method. fileType, set when the slot was
                        // tapped, tells it which side is being sent.
                        if (currentImg == img1 ||  currentImg == img2) {
                            cameraPhotoCard();

                        } else if (currentImg == img3) {
                            cameraPhoto1();

                        } else if (currentImg == img4) {

                            cameraPhotoAgreement();
                        }
                    }
                });
                return;
            }

            // Gallery choice. If storage read permission is already granted, the menu closes and
            // the picker for the current slot opens at once. Otherwise a notice dialog is shown
            // first.
            if (v == tv2) {
                //点击从相册获取
                if (XXPermissions.isGranted(this,"android.permission.READ_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE")) {
                    mdPhoto.dismiss();
                    if (currentImg == img1 || currentImg == img2) {
                        pickPhotoCard();

                    } else if (currentImg == img3) {
                        pickPhoto1();
                    } else if (currentImg == img4){
                        pickPhotoAgreement();
                    }
                }else{

                // The notice can close only through its button. Its dismiss listener closes the
                // menu and starts the same slot-specific picker as the granted path, whichever way
                // the notice closes.
                new BaseDialog.Builder<BaseDialog.Builder>(this)
                        .setCanceledOnTouchOutside(false)
                        .setContentView(R.layout.yunshuwancheng_dialog)// 布局id
                        .setAnimStyle(BaseDialog.ANIM_SCALE)
                        .setText(R.id.tv_wancheng_title, "即将申请权限")
                        .setText(R.id.tv_zhuyishixiang, "读写权限：用于查看和选取相册中所需照片 \n存储权限：用于您拍摄的照片储存到本地")
                        .setOnClickListener(R.id.btn_dialog_custom_ok, (BaseDialog.OnClickListener<Button>) (dialog, button) -> {
                            dialog.dismiss();
                        }).addOnDismissListener(new BaseDialog.OnDismissListener() {
                            @Override
                            public void onDismiss(BaseDialog dialog) {
                                Log.d("--------","Dialog 销毁了");
                                mdPhoto.dismiss();
                                if (currentImg == img1 ||  currentImg == img2) {
                                    pickPhotoCard();

                                } else if (currentImg == img3) {
                                    pickPhoto1();
                                } else if (currentImg == img4){
                                    pickPhotoAgreement();
                                }
                            }
                        })
                        .show();
                }
                return;
            }

            // The image slot and its button in the next branch behave the same. Both select the
            // front ID side and open the photo menu.
            if (v==img1){

                fileType="IDCARD_FONT_PIC";
                currentImg = img1;
                // The first tap builds the menu and show() both creates and displays it. Later
                // taps reuse the stored dialog.
                if (mdPhoto == null) {
                    mdPhoto = new MenuDialog.Builder(this)
                            .setContentView(dialogViewPhoto)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                } else {
                    mdPhoto.show();
                }
                return;
            }
            if (v==sub_zc_sfzzm){

                fileType="IDCARD_FONT_PIC";
                currentImg = img1;
                if (mdPhoto == null) {
                    mdPhoto = new MenuDialog.Builder(this)
                            .setContentView(dialogViewPhoto)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                } else {
                    mdPhoto.show();
                }
                return;
            }
            if (v == img2) {
                // Selects the back ID side. The card upload methods read fileType to fill the
                // dates instead of the name fields.
                fileType="IDCARD_BACK_PIC";
                currentImg = img2;
                if (mdPhoto == null) {
                    mdPhoto = new MenuDialog.Builder(this)
                            .setContentView(dialogViewPhoto)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)

                            .show();
                } else {
                    mdPhoto.show();
                }

                return;
            }
            if (v == sub_zc_sfzfm) {
                fileType="IDCARD_BACK_PIC";
                currentImg = img2;
                if (mdPhoto == null) {
                    mdPhoto = new MenuDialog.Builder(this)
                            .setContentView(dialogViewPhoto)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)

                            .show();
                } else {
                    mdPhoto.show();
                }

                return;
            }
            // The bank slot sets no fileType, because the bank upload sends a fixed type. This
            // branch has no return, but none of the later comparisons match this view, so the
            // method ends once the menu shows.
            if (v == img3) {
                currentImg = img3;
                if (mdPhoto == null) {
                    mdPhoto = new MenuDialog.Builder(this)
                            .setContentView(dialogViewPhoto)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                } else {
                    mdPhoto.show();

                }
            }
            if (v == sub_zc_yhk) {
                currentImg = img3;
                if (mdPhoto == null) {
                    mdPhoto = new MenuDialog.Builder(this)
                            .setContentView(dialogViewPhoto)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                            .show();
                } else {
                    mdPhoto.show();

                }
            }
            // The agreement slot also leaves fileType as it is. The agreement upload sends that
            // current value along.
            if (v == img4) {

                currentImg = img4;
                if (mdPhoto == null) {
                    mdPhoto = new MenuDialog.Builder(this)
                            .setContentView(dialogViewPhoto)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)

                            .show();
                } else {
                    mdPhoto.show();
                }
            }
            if (v == sub_zc_gkzm) {

                currentImg = img4;

                if (mdPhoto == null) {
                    mdPhoto = new MenuDialog.Builder(this)
                            .setContentView(dialogViewPhoto)
                            .setGravity(Gravity.BOTTOM)
                            .setHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                            .setAnimStyle(BaseDialog.ANIM_BOTTOM)

                            .show();
                } else {
                    mdPhoto.show();
                }
            }
            if (v == cet_id_end_date) {
                // The year range runs from the current year to 100 years later. The picked date is
                // written as yyyyMMdd into the ID end-date view.
                new DateDialog.Builder(this, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR), Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) + 100)
                        // 标题可以不用填写
                        .setTitle("选择有效期")
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new DateDialog.OnListener() {

                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR, year);
                                //月份减一
                                calendar.set(Calendar.MONTH,  month - 1);
                                calendar.set(Calendar.DAY_OF_MONTH, day);
                                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                                String time = format.format(calendar.getTime());

                                cet_id_end_date.setText(time);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                return;
            }
            //道路运输许可证有效期
            if (v == tv_roadPermitNoDate) {
                // Same picker and format as the ID end date, writing into the road permit date
                // view. That value is sent as typed, without checks.
                new DateDialog.Builder(this, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR), Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) + 100)
                        // 标题可以不用填写
                        .setTitle("选择有效期")
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new DateDialog.OnListener() {

                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR, year );
                                //月份减一
                                calendar.set(Calendar.MONTH,  month -1);
                                calendar.set(Calendar.DAY_OF_MONTH, day);
                                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                                String time = format.format(calendar.getTime());

                                tv_roadPermitNoDate.setText(time);

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                return;
            }



            // The action depends on the button label. "返回" closes the screen. The continue label
            // opens SiJiRenZheng1Activity for status 1 or 2. Every other case runs the checks and
            // the confirm dialog.
            if (v == ok_commit) {

                if(ok_commit.getText().toString().equals("返回")){
                    finish();
                    return;
                }

                // With any other status, the continue label falls through to the normal checks and
                // submit. Only status 1 or 2 skips straight to the next screen.
                if(ok_commit.getText().toString().equals("继续认证驾驶员")){
                    int actualCarrierStatus = AppApplication.info.getTransportationVo().getActualCarrierStatus();
                    if(actualCarrierStatus==1||actualCarrierStatus==2){
                        startActivity(SiJiRenZheng1Activity.class);
                        ok_commit.reset();
                        return;
                    }

                }


                // The checks run in this order: front ID, back ID, bank name, card number, owner
                // name, ID number, agreement box. The first one that fails stops the commit.
                name = cet_name.getText().toString();

                if (idCardFontPicFileId==0) {
                    toast("请上传身份证正面");
                    ok_commit.showError();
                    // showError marks the button as failed, and the reset one second later makes
                    // it tappable again. Every failed check repeats this pattern.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ok_commit.reset();
                        }
                    }, 1000);
                    return;
                }

                if (idCardBackPicFileId==0) {
                    toast("请上传身份证反面");
                    ok_commit.showError();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ok_commit.reset();
                        }
                    }, 1000);
                    return;
                }

                affiliatedCompanyName = cet_affiliatedCompanyName.getText().toString();
                roadPermitNo = cet_roadPermitNo.getText().toString();
                cardName = cet_cardName.getText().toString();

                // There is no break, so with duplicate descriptions the last match wins. If no
                // description matches, cet_cardNameValue keeps its earlier value.
                if (cet_cardNameList != null) {
                    for (int i = 0; i < cet_cardNameList.size(); i++) {
                        if (cardName.equals(cet_cardNameList.get(i).getDescription())) {
                            cet_cardNameValue = cet_cardNameList.get(i).getValue();
                        }
                    }
                }
                if (cardName.equals("")) {
                    toast("请选择银行卡开户行");
                    ok_commit.showError();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ok_commit.reset();
                        }
                    }, 1000);
                    return;
                }
                cardNumber = cet_cardNumber.getText().toString();

                // The card number is only checked for being empty. A bank card upload may already
                // have filled it.
                if (cardNumber.equals("")) {
                    toast("请输入车主银行卡号");
                    ok_commit.showError();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ok_commit.reset();
                        }
                    }, 1000);
                    return;
                }
                // The payee phone is read but not checked. submit reads the field again when it
                // builds the request.
                phone = cet_phone.getText().toString();
                if (name.equals("")) {
                    toast("请输入车主真实姓名");
                    ok_commit.showError();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ok_commit.reset();
                        }
                    }, 1000);
                    return;
                }
                // The ID number is trimmed before the empty check. The name is not trimmed, so a
                // name made only of spaces passes.
                num = cet_id.getText().toString().trim();
                if (num.equals("")) {
                    toast("请输入身份证号");
                    ok_commit.showError();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ok_commit.reset();
                        }
                    }, 1000);
                    return;
                }

                // The end date and owner phone are taken as shown, with no checks. The owner phone
                // overwrites mobile, which submit sends as the contact phone.
                endDate = cet_id_end_date.getText().toString();
                mobile = cet_owner_phone.getText().toString();
                // The agreement box must be ticked. In read-only mode authentication has already
                // ticked and locked it.
                if(!check.isChecked()){
                    toast("请勾选平台认证协议");
                    ok_commit.showError();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ok_commit.reset();
                        }
                    }, 1000);
                    return;
                }

                // Nothing is sent until the user confirms. Cancel resets the button. The dialog
                // can close only through its close button, not by tapping outside it.
                new MessageDialog.Builder(this)
                        .setTitle("确认提交")

                        .setMessage("请确认您填写的认证信息真实准确")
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
                                ok_commit.reset();
                            }
                        })
                        .show();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Shared form values. getData, the card uploads and commit write them, and submit reads them.
     * startDate is written only by a back-side ID upload, so without one it keeps whatever an
     * earlier upload left.
     */
    public static String  affiliatedCompanyName, roadPermitNo, cardName, cardNumber, phone, name, num, startDate, endDate, roadPermitNoDate;
    private String affiliatedCompanyCode, contactPhone;

    /**
     * Copies the current text of the form views into the static fields, including the road permit
     * date, which commit itself does not copy.
     */
    private void save() {
        name = cet_name.getText().toString();
        num = cet_id.getText().toString();
        cardName = cet_cardName.getText().toString();
        cardNumber = cet_cardNumber.getText().toString();
        phone = cet_phone.getText().toString();
        affiliatedCompanyName = cet_affiliatedCompanyName.getText().toString();
        roadPermitNo = cet_roadPermitNo.getText().toString();
        roadPermitNoDate = tv_roadPermitNoDate.getText().toString();
    }

    /**
     * Sends the owner form. Bank and agreement ids go as strings, so an id of 0 is sent as "0".
     * Phone, company name and road permit number and date are read from the views here rather than
     * from the statics.
     */
    private void submit() {
        // The ID side ids go as longs. Name, number, dates, sex, birth, nationality, issuer and
        // the bank name and number come from the static fields set at commit or by uploads. The
        // bank code comes from the commit-time lookup.
        try {
            EasyHttp.post(this)
                    .api(new CheZhuApi().setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                            .setUserId(AppApplication.info.getId())
                            .setownerIdCardFontPicFileId(idCardFontPicFileId)
                            .setownerIdCardBackPicFileId(idCardBackPicFileId)
                            .setbankFileId(bankFileId+"")
                            .setaffiliatedAgreement(affiliatedAgreement+"")
                            .setownerName(name)
                            .setownerNum(num)
                            .setownerStartDate(startDate)
                            .setownerEndDate(endDate)
                            .setcontactPhone(mobile)
                            .setownerSex(sex)
                            .setownerBirth(birth)
                            .setownerNationality(ownerNationality)
                            .setownerIssue(ownerIssue)
                            .setcardName(cardName)
                            .setcardNumber(cardNumber)
                            .setcardCode(cet_cardNameValue)
                            .setphone(cet_phone.getText().toString())
                            .setaffiliatedCompanyName(cet_affiliatedCompanyName.getText().toString())
                            .setroadPermitNo(cet_roadPermitNo.getText().toString())
                            .setroadPermitNoDate(tv_roadPermitNoDate.getText().toString())
                    )
                    .request(new HttpCallback<ResultClassBean>(this) {
                        @Override
                        public void onSucceed(ResultClassBean result) {
                            // An invalid-token reply stops here. The button stays in its progress
                            // state, because reset is called only on the other paths.
                            if (OnTokenInvalid.doIt(CheZhuRenZheng5Activity.this, result)) return;
                            if (result.getCode() == 200) {
                                // On success the button shows success, and one second later the
                                // next screen is chosen and this one closes.
                                ok_commit.showSucceed();
                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ok_commit.reset();
                                        // Records that this form was submitted, then reads two
                                        // other saved flags, each defaulting to "0" when never
                                        // written.
                                        SPUtil.saveData(getContext(),"rztztypezl","1");
                                        String rztztypesj = (String) SPUtil.getData(getContext(),"rztztypesj","0");
                                        String rzdj = (String) SPUtil.getData(getContext(),"rzdj","0");
                                        // Only when rzdj is "1" and rztztypesj is "0" does the
                                        // flow go to CommonTiJiaoHouXinActivity with zlrztype set
                                        // to cz. Every other combination goes to
                                        // CommonTiJiaoHouActivity.
                                        if("1".equals(rzdj)&&"0".equals(rztztypesj)) {
                                            Intent intent = new Intent(CheZhuRenZheng5Activity.this,CommonTiJiaoHouXinActivity.class);
                                            intent.putExtra("zlrztype","cz");
                                            startActivity(intent);
                                        }else{
                                            Intent intent = new Intent(CheZhuRenZheng5Activity.this,CommonTiJiaoHouActivity.class);
                                            startActivity(intent);
                                        }

                                        // Closing this screen after starting the next keeps the
                                        // form out of the back stack.
                                        CheZhuRenZheng5Activity.this.finish();
                                    }
                                }, 1000);
                            } else {
                                // A rejected submit shows the server message, if there is one, and
                                // resets the button. The entered values stay, so the user can fix
                                // them and retry.
                                if (result.getMessage() != null) {
                                    toast(result.getMessage());
                                }

                                ok_commit.reset();
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            // A network failure keeps the form as it is and resets the button for
                            // another try.
                            toast("提交失败，请重新选择上传");
                            ok_commit.reset();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gallery path for the road operation permit: pick an image, compress it, upload it as
     * ROAD_OPERATION_PERMIT, store the returned id and preview the result.
     */
    private void pickPhoto() {
        try {
            ImageSelectActivity.start(this, new ImageSelectActivity.OnPhotoSelectListener() {
                @Override
                public void onSelected(List<String> data) {
                    // Checked before compressing, because the upload needs the account's user id.
                    if (AppApplication.info == null) {
                        toast("网络忙，请重启App重试");
                        return;
                    }
                    // Only the first picked image is used. Luban leaves files at or under the 100
                    // KB ignoreBy size uncompressed and writes its output into the app's internal
                    // files directory.
                    Luban.with(CheZhuRenZheng5Activity.this)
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
                                    EasyHttp.post(CheZhuRenZheng5Activity.this)
                                            .api(new UploadCheLiangRenZhengApi().setFile(file).setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                                                    .setUserId(AppApplication.info.getId())
                                                    .setFileType("ROAD_OPERATION_PERMIT")
                                            )
                                            .request(new HttpCallback<ResultClassBean>(CheZhuRenZheng5Activity.this) {
                                                @Override
                                                public void onSucceed(ResultClassBean result) {
                                                    if (OnTokenInvalid.doIt(CheZhuRenZheng5Activity.this, result)) return;

                                                    if (result.getCode() == 200) {
                                                        // The preview loads the original picked image, not
                                                        // the compressed upload.
                                                        roadOperPermitPicFileId=new Long(result.getResult().getFileId());
                                                        GlideApp.with(getActivity())
                                                                .load(data.get(0))
                                                                .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                                .into(currentImg);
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
                }
            });
        } catch (Exception e) {
        }
    }
    /**
     * Camera path for the road operation permit. It uses the shot at filePath and previews the
     * compressed file after a successful upload.
     */
    private void cameraPhoto() {

        try {
            Luban.with(CheZhuRenZheng5Activity.this)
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
                            EasyHttp.post(CheZhuRenZheng5Activity.this)
                                    .api(new UploadCheLiangRenZhengApi().setFile(file).setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                                            .setUserId(AppApplication.info.getId())
                                            .setFileType("ROAD_OPERATION_PERMIT")
                                    )
                                    .request(new HttpCallback<ResultClassBean>(CheZhuRenZheng5Activity.this) {
                                        @Override
                                        public void onSucceed(ResultClassBean result) {
                                            if (OnTokenInvalid.doIt(CheZhuRenZheng5Activity.this, result)) return;

                                            if (result.getCode() == 200) {
                                                roadOperPermitPicFileId=new Long(result.getResult().getFileId());
                                                GlideApp.with(getActivity())
                                                        .load(file)
                                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                        .into(currentImg);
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
                            // Compression errors are logged and reported. No upload happens, and
                            // the preview stays as it was.
                            EasyLog.print("adf",e.toString());
                            toast("图片压缩失败，请重新选择");

                        }
                    }).launch();
        } catch (Exception e) {

        }
    }

    /**
     * Gallery path for the bank card: compress, upload as BANK_PIC, then take both the file id and
     * the card number from the reply.
     */
    private void pickPhoto1() {
        try {
            ImageSelectActivity.start(this, new ImageSelectActivity.OnPhotoSelectListener() {
                @Override
                public void onSelected(List<String> data) {
                    if (AppApplication.info == null) {
                        toast("网络忙，请重启App重试");
                        return;
                    }
                    Luban.with(CheZhuRenZheng5Activity.this)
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
                                    EasyHttp.post(CheZhuRenZheng5Activity.this)
                                            .api(new CardPicApi().setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                                                    .setfileType("BANK_PIC")
                                                    .setfile(file))
                                            .request(new HttpCallback<ResultClassBeanYHK3>(CheZhuRenZheng5Activity.this) {
                                                @Override
                                                public void onSucceed(ResultClassBeanYHK3 result) {
                                                    if (OnTokenInvalid.doIt(CheZhuRenZheng5Activity.this, result)) return;

                                                    if (result.getCode() == 200) {
                                                        // The card number from the reply replaces anything
                                                        // already typed in the field.
                                                        cet_cardNumber.setText(result.getResult().getBankCardNumber());
                                                        // This id is what submit sends as the bank file id.
                                                        bankFileId =new Long(result.getResult().getFileId());
                                                        GlideApp.with(getActivity())
                                                                .load(data.get(0))
                                                                .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                                .into(currentImg);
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
                }
            });
        } catch (Exception e) {

        }
    }
    /**
     * Camera path for the bank card. It reads filePath and previews the compressed file once the
     * server accepts it.
     */
    private void cameraPhoto1() {
        try {
            Luban.with(CheZhuRenZheng5Activity.this)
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
                            EasyHttp.post(CheZhuRenZheng5Activity.this)
                                    .api(new CardPicApi().setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                                            .setfileType("BANK_PIC")
                                            .setfile(file))
                                    .request(new HttpCallback<ResultClassBeanYHK3>(CheZhuRenZheng5Activity.this) {
                                        @Override
                                        public void onSucceed(ResultClassBeanYHK3 result) {
                                            if (OnTokenInvalid.doIt(CheZhuRenZheng5Activity.this, result)) return;

                                            if (result.getCode() == 200) {
                                                cet_cardNumber.setText(result.getResult().getBankCardNumber());
                                                bankFileId=new Long(result.getResult().getFileId());
                                                GlideApp.with(getActivity())
                                                        .load(file)
                                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                        .into(currentImg);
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
                            EasyLog.print("adf",e.toString());
                            toast("图片压缩失败，请重新选择");
                        }
                    }).launch();
        } catch (Exception e) {

        }
    }
    /**
     * Fetches the bank list for the picker. Its reply needs bdt_khyh, which getData creates;
     * getData then requests the list again once the picker exists.
     */
    private void getBanks() {
        EasyHttp.get(this)
                .api(new GetKaiHuBanksApi()
                        .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                )
                .request(new HttpCallback<ResultListBean>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(ResultListBean result) {
                        if (OnTokenInvalid.doIt(CheZhuRenZheng5Activity.this, result)) return;
                        if (result.getCode() == 200) {

                            // An empty list is ignored, so the picker and the lookup list keep
                            // their earlier contents.
                            if (result.getResult().size() > 0) {
                                cet_cardNameList = result.getResult();
                                bdt_khyh.setDdlData(result.getResult());
                            }
                        } else {
                            if (result.getMessage() != null) {
                                toast(result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                });

    }


    /**
     * Gallery path for either ID side. The upload's type decides whether the reply fills the name
     * fields (front) or the validity dates (back).
     */
    private void pickPhotoCard() {
        try {
            ImageSelectActivity.start(this, new ImageSelectActivity.OnPhotoSelectListener() {
                @Override
                public void onSelected(List<String> data) {
                    if (AppApplication.info == null) {
                        toast("网络忙，请重启App重试");
                        return;
                    }
                    Luban.with(CheZhuRenZheng5Activity.this)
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
                                    // Copied when compression finishes, so the reply is handled
                                    // for the side that was uploaded.
                                    final String cardFileType = fileType;
                                    EasyHttp.post(CheZhuRenZheng5Activity.this)
                                            .api(new UploadCardInfoApi()
                                                    .setFile(file)
                                                    .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                                                    .setUserId(AppApplication.info.getId())
                                                    .setFileType(cardFileType))
                                            .request(new HttpCallback<ResultClassBean>(CheZhuRenZheng5Activity.this) {
                                                @Override
                                                public void onSucceed(ResultClassBean result) {
                                                    if (OnTokenInvalid.doIt(CheZhuRenZheng5Activity.this, result)) return;

                                                    if (result.getCode() == 200) {
                                                        // The side is the fileType captured when this upload
                                                        // started, so tapping the other ID side before the
                                                        // reply lands does not change where this file id goes.
                                                        if ((cardFileType.equals("IDCARD_FONT_PIC"))) {

                                                            // The front side also fills sex, birth and address.
                                                            // These have no fields on the form and reach the
                                                            // server only through submit.
                                                            idCardFontPicFileId=new Long(result.getResult().getFileId());
                                                            name = result.getResult().getName();
                                                            cet_name.setText(name);
                                                            num = result.getResult().getNum();
                                                            cet_id.setText(num);
                                                            sex = result.getResult().getSex();
                                                            birth = result.getResult().getBirth();
                                                            address = result.getResult().getAddress();

                                                        } else if ((cardFileType.equals("IDCARD_BACK_PIC"))) {
                                                            idCardBackPicFileId=new Long(result.getResult().getFileId());
                                                            startDate = result.getResult().getStartDate();
                                                            // The start date is first written into the end-date
                                                            // view. Every endDate branch below then overwrites
                                                            // that view, so it ends up showing the end date or
                                                            // "".
                                                            if (DataUtils.isYyyyMMdd(startDate)) {
                                                                cet_id_end_date.setText(startDate);
                                                            } else {
                                                                cet_id_end_date.setText("");
                                                            }
                                                            endDate = result.getResult().getEndDate();
                                                            // A long-term ID gets an end date 99 years after
                                                            // today, written as yyyyMMdd.
                                                            if ("长期".equals(endDate)) {
                                                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                                                Calendar calendar = Calendar.getInstance();
                                                                try {
                                                                    Integer year = calendar.get(Calendar.YEAR),
                                                                            month = (calendar.get(Calendar.MONTH) + 1),
                                                                            day = calendar.get(Calendar.DAY_OF_MONTH);
                                                                    calendar.setTime(formatter.parse(year + "-" + month + "-" + day));

                                                                    Date startDate = formatter.parse(year + "-" + month + "-" + day);

                                                                    Calendar c = Calendar.getInstance();
                                                                    c.setTime(startDate);
                                                                    c.add(Calendar.YEAR, 99);

                                                                    String dateString = formatter.format(c.getTime());
                                                                    cet_id_end_date.setText(dateString.replace("-",""));
                                                                } catch (ParseException e) {
                                                                    e.printStackTrace();
                                                                }

                                                            } else if (DataUtils.isYyyyMMdd(endDate)) {

                                                                cet_id_end_date.setText(endDate);
                                                            } else {
                                                                cet_id_end_date.setText("");
                                                            }
                                                            // Reading the view back leaves endDate as the
                                                            // yyyyMMdd text actually shown, or "" when the
                                                            // reply's value was not recognised.
                                                            endDate = cet_id_end_date.getText().toString();
                                                        }
                                                        // Both sides preview the server copy by its new file
                                                        // id, not the local file.
                                                        GlideApp.with(getActivity())
                                                                .load(UrlTool.getFileUrl(result.getResult().getFileId(), AppApplication.token))
                                                                .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                                .into(currentImg);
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
                }
            });
        } catch (Exception e) {

        }
    }
    /**
     * Camera path for either ID side. It behaves like pickPhotoCard, but compresses the shot at
     * filePath.
     */
    private void cameraPhotoCard() {
        try {
            Luban.with(CheZhuRenZheng5Activity.this)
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
                            // As in pickPhotoCard, the side is fixed when compression finishes.
                            final String cardFileType = fileType;
                            EasyHttp.post(CheZhuRenZheng5Activity.this)
                                    .api(new UploadCardInfoApi()
                                            .setFile(file)
                                            .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                                            .setUserId(AppApplication.info.getId())
                                            .setFileType(cardFileType))
                                    .request(new HttpCallback<ResultClassBean>(CheZhuRenZheng5Activity.this) {
                                        @Override
                                        public void onSucceed(ResultClassBean result) {
                                            if (OnTokenInvalid.doIt(CheZhuRenZheng5Activity.this, result)) return;

                                            if (result.getCode() == 200) {
                                                if ((cardFileType.equals("IDCARD_FONT_PIC"))) {

                                                    idCardFontPicFileId=new Long(result.getResult().getFileId());
                                                    name = result.getResult().getName();
                                                    cet_name.setText(name);
                                                    num = result.getResult().getNum();
                                                    cet_id.setText(num);
                                                    sex = result.getResult().getSex();
                                                    birth = result.getResult().getBirth();
                                                    address = result.getResult().getAddress();

                                                } else if ((cardFileType.equals("IDCARD_BACK_PIC"))) {
                                                    idCardBackPicFileId=new Long(result.getResult().getFileId());
                                                    startDate = result.getResult().getStartDate();
                                                    if (DataUtils.isYyyyMMdd(startDate)) {
                                                        cet_id_end_date.setText(startDate);
                                                    } else {
                                                        cet_id_end_date.setText("");
                                                    }
                                                    endDate = result.getResult().getEndDate();
                                                    if ("长期".equals(endDate)) {
                                                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                                        Calendar calendar = Calendar.getInstance();
                                                        try {
                                                            Integer year = calendar.get(Calendar.YEAR),
                                                                    month = (calendar.get(Calendar.MONTH) + 1),
                                                                    day = calendar.get(Calendar.DAY_OF_MONTH);
                                                            calendar.setTime(formatter.parse(year + "-" + month + "-" + day));

                                                            Date startDate = formatter.parse(year + "-" + month + "-" + day);

                                                            Calendar c = Calendar.getInstance();
                                                            c.setTime(startDate);
                                                            c.add(Calendar.YEAR, 99);

                                                            String dateString = formatter.format(c.getTime());
                                                            cet_id_end_date.setText(dateString.replace("-",""));
                                                        } catch (ParseException e) {
                                                            e.printStackTrace();
                                                        }

                                                    } else if (DataUtils.isYyyyMMdd(endDate)) {

                                                        cet_id_end_date.setText(endDate);
                                                    } else {
                                                        cet_id_end_date.setText("");
                                                    }
                                                    endDate = cet_id_end_date.getText().toString();
                                                }

                                                GlideApp.with(getActivity())
                                                        .load(UrlTool.getFileUrl(result.getResult().getFileId(), AppApplication.token))
                                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                        .into(currentImg);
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
                            EasyLog.print("adf",e.toString());
                            toast("图片压缩失败，请重新选择");
                        }
                    }).launch();
        } catch (Exception e) {

        }
    }


    /**
     * Gallery path for the affiliation agreement. It uploads with the current fileType, stores the
     * returned id in affiliatedAgreement and previews the server copy.
     */
    private void pickPhotoAgreement() {
        try {
            ImageSelectActivity.start(this, new ImageSelectActivity.OnPhotoSelectListener() {
                @Override
                public void onSelected(List<String> data) {
                    if (AppApplication.info == null) {
                        toast("网络忙，请重启App重试");
                        return;
                    }
                    Luban.with(CheZhuRenZheng5Activity.this)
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
                                    EasyHttp.post(CheZhuRenZheng5Activity.this)
                                            .api(new UploadAgreementApi().setfile(file)
                                                    .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                                                    .setfileType(fileType))
                                            .request(new HttpCallback<ResultClassBean>(CheZhuRenZheng5Activity.this) {
                                                @Override
                                                public void onSucceed(ResultClassBean result) {
                                                    if (OnTokenInvalid.doIt(CheZhuRenZheng5Activity.this, result)) return;

                                                    if (result.getCode() == 200) {
                                                        // This id replaces any agreement id loaded from the
                                                        // profile and is what submit sends.
                                                        affiliatedAgreement=new Long(result.getResult().getFileId());
                                                        GlideApp.with(getActivity())
                                                                .load(UrlTool.getFileUrl(result.getResult().getFileId(), AppApplication.token))
                                                                .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                                .into(currentImg);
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
                }
            });
        } catch (Exception e) {

        }
    }
    /**
     * Camera path for the agreement. It uses the shot at filePath, and the rest works as in
     * pickPhotoAgreement.
     */
    private void cameraPhotoAgreement() {

        try {
            Luban.with(CheZhuRenZheng5Activity.this)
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
                            EasyHttp.post(CheZhuRenZheng5Activity.this)
                                    .api(new UploadAgreementApi().setfile(file)
                                            .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                                            .setfileType(fileType))
                                    .request(new HttpCallback<ResultClassBean>(CheZhuRenZheng5Activity.this) {
                                        @Override
                                        public void onSucceed(ResultClassBean result) {
                                            if (OnTokenInvalid.doIt(CheZhuRenZheng5Activity.this, result)) return;

                                            if (result.getCode() == 200) {
                                                affiliatedAgreement=new Long(result.getResult().getFileId());
                                                GlideApp.with(getActivity())
                                                        .load(UrlTool.getFileUrl(result.getResult().getFileId(), AppApplication.token))
                                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                        .into(currentImg);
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
                            EasyLog.print("adf",e.toString());
                            toast("图片压缩失败，请重新选择");
                        }
                    }).launch();
        } catch (Exception e) {

        }
    }
}
