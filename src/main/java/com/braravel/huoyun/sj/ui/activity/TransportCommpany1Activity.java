/*
 * Drives the transport-company certification form: it loads any saved company and road-permit
 * data, lets the user upload a business-licence photo and a road-permit photo, and passes the
 * checked values on to TransportCommpany2Activity. initData asks the server for the company
 * record; a non-null result fills the fields and thumbnails, and a null result refills them from a
 * local SPUtil draft. Image taps open a bottom menu whose camera and gallery buttons lead to a
 * compress-then-upload chain, chosen by which image was tapped. The upload callbacks and the
 * submit handler share the public static fields, and submit saves them as the draft before opening
 * the next screen.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseDialog;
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
import com.braravel.huoyun.sj.http.request.GetKaiHuBanksApi;
import com.braravel.huoyun.sj.http.request.GetTransportationCompanyVoApi;
import com.braravel.huoyun.sj.http.request.UploadCheLiangRenZhengApi;
import com.braravel.huoyun.sj.http.request.UploadComInfoApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.http.response.UrlTool;
import com.braravel.huoyun.sj.http.response.UserInfoBean;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.ui.dialog.DateDialog;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

//运输公司认证

public class TransportCommpany1Activity extends AppActivity {
    /**
     * Submit button whose success and error animations show the outcome of validation; it is reset
     * after each one-second delay.
     */
    private SubmitButton next_commit;
    private AppCompatImageView id_img1, id_img2;
    private ClearEditText bankname,banknum,roadno;
    private AppCompatTextView roaddate,tv1,tv2,tv3;
    /**
     * Static form values that outlive this activity instance. companyName, userName and Num are
     * set only from a licence upload result, while the bank and permit values are copied from the
     * fields in onClick just before they are saved.
     */
    public static String companyName, userName, Num, bankName, bankCode, roadPermitNo, roadPermitNoDate;
    /**
     * Server file ids of the two uploaded photos; 0 means nothing uploaded, which onClick rejects.
     * Being static, a value from an earlier visit remains unless initData or an upload overwrites
     * it.
     */
    public static long companyLicenseFileId, roadOperPermitPicFileId;

    ClearEditText companyname, num, username;
    /**
     * Path of the most recent camera capture, set in the CameraActivity callback right before
     * cameraPhoto or cameraPhoto1 reads it.
     */
    private String filePath;
    /**
     * Three-button layout inflated once in initView and reused as the content of md every time the
     * menu is shown.
     */
    View dialogView;
    /**
     * Image the menu was last opened for; the camera and gallery handlers compare it with id_img1
     * to pick the licence or the permit upload path.
     */
    AppCompatImageView currentImg;
    /**
     * Bottom menu dialog, built on the first image tap and then only re-shown.
     */
    BaseDialog md;
    /**
     * Upload type set on each image tap; only the permit path (pickPhoto1 and cameraPhoto1) sends
     * it to the server.
     */
    String fileType;
    /**
     * Bank picker bound to bankname, created in initData and filled with the list that getBanks
     * fetches.
     */
    BDTools bdt_khyh;

    @Override
    protected int getLayoutId() {
        return R.layout.transportcompany3_activity;

    }

    @Override
    protected void initView() {
        next_commit = (SubmitButton) findViewById(R.id.next_commit);
        id_img1 = findViewById(R.id.id_img1);
        id_img2 = findViewById(R.id.id_img2);
        companyname = findViewById(R.id.companyname);
        username = findViewById(R.id.username);
        num = findViewById(R.id.num);
        bankname = findViewById(R.id.bankname);
        banknum = findViewById(R.id.banknum);
        roadno = findViewById(R.id.roadno);
        roaddate = findViewById(R.id.roaddate);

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
        tv3.setOnClickListener(v -> {
            md.dismiss();
        });
        // Clicks on these views all go to onClick; bankname is included so that tapping it opens
        // the bank picker.
        setOnClickListener(roaddate, next_commit, id_img1, id_img2, tv1, tv2, bankname);
    }

    @Override
    protected void initData() {
        try {
            // The token is sent as the literal string "null" when it is missing or empty, and the
            // same fallback is used in every request below.
            EasyHttp.post(this)
                    .api(new GetTransportationCompanyVoApi()
                            .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                            .setuserId(AppApplication.info.getId()))
                    .request(new HttpCallback<UserInfoBean>(this) {
                        @Override
                        public void onSucceed(UserInfoBean bean) {
                            // When OnTokenInvalid.doIt returns true, the response is not processed
                            // further.
                            if (OnTokenInvalid.doIt(TransportCommpany1Activity.this, bean)) return;
                            // 判断接口返回是否成功
                            if (bean.getCode() == 200) {
                                // A non-null result means the server already holds certification
                                // data; the else branch below handles the case where it does not.
                                if (bean.getResult()!=null){
                                    //认证状态为1或2时，禁止修改信息
                                    int actualCarrierStatus = 0;
                                    // Status comes from the cached AppApplication.info, not from
                                    // this response; any exception while reading it, such as a
                                    // missing transportation object, leaves it at 0 and the form
                                    // stays editable.
                                    try {
                                        actualCarrierStatus=AppApplication.info.getTransportationVo().getActualCarrierStatus();
                                    }catch (Exception e){

                                    }
                                    // Statuses 1 and 2 lock the form. The bank fields are also
                                    // disabled and greyed, roadno loses focus, and the remaining
                                    // views only lose click handling.
                                    if (actualCarrierStatus==1||actualCarrierStatus==2){
                                        id_img1.setClickable(false);
                                        id_img2.setClickable(false);
                                        companyname.setClickable(false);
                                        username.setClickable(false);
                                        num.setClickable(false);
                                        banknum.setClickable(false);
                                        banknum.setEnabled(false);
                                        banknum.setTextColor(getResources().getColor(R.color.black80));
                                        roadno.setFocusable(false);
                                        roadno.setClickable(false);
                                        roaddate.setClickable(false);
                                        bankname.setFocusable(false);
                                        bankname.setEnabled(false);
                                        bankname.setTextColor(getResources().getColor(R.color.black80));
                                    }

                                    // The cached licence is replaced even when the response
                                    // carries none; the other parts and the fields are copied only
                                    // when a licence is present.
                                    AppApplication.info.setCompanyLicense(bean.getResult().getCompanyLicense());
                                    if (bean.getResult().getCompanyLicense() != null) {
                                        AppApplication.info.setIdCard(bean.getResult().getIdCard());
                                        AppApplication.info.setContactsIdCard(bean.getResult().getContactsIdCard());
                                        AppApplication.info.setTransportationLicense(bean.getResult().getTransportationLicense());
                                        companyname.setText(bean.getResult().getCompanyLicense().getCompanyName());
                                        username.setText(bean.getResult().getCompanyLicense().getCompanyUserName());
                                        num.setText(bean.getResult().getCompanyLicense().getCertNo());
                                        bankname.setText(bean.getResult().getCompanyLicense().getBankName());
                                        banknum.setText(bean.getResult().getCompanyLicense().getBankCode());
                                        roadno.setText(bean.getResult().getTransportationLicense().getRoadPermitNo());
                                        roaddate.setText(bean.getResult().getTransportationLicense().getRoadPermitNoDate());
                                        // If the id cannot be parsed into a Long, the exception
                                        // skips the image load and the static id keeps its
                                        // previous value.
                                        try {
                                            companyLicenseFileId = new Long(bean.getResult().getCompanyLicense().getCompanyLicenseFileId());
                                            GlideApp.with(TransportCommpany1Activity.this)
                                                    .load(UrlTool.getFileUrl(companyLicenseFileId+"",AppApplication.token))
                                                    .into(id_img1);
                                        }catch (Exception e){

                                        }
                                        // Same handling for the road-permit photo, which loads
                                        // into id_img2.
                                        try {
                                            roadOperPermitPicFileId = new Long(bean.getResult().getTransportationLicense().getRoadOperPermitPicFileId());
                                            GlideApp.with(TransportCommpany1Activity.this)
                                                    .load(UrlTool.getFileUrl(roadOperPermitPicFileId+"",AppApplication.token))
                                                    .into(id_img2);
                                        }catch (Exception e){

                                        }
                                    }
                                } else {
                                    // 无认证信息时，填入本地保存的内容
                                    String ysgsmc= SPUtil.getData(TransportCommpany1Activity.this, "ysgsmc","")+"";
                                    // Draft values saved by onClick under these keys; appending ""
                                    // turns the stored object into a String, and an empty result
                                    // leaves the field as laid out.
                                    if (!ysgsmc.equals(""))
                                        companyname.setText(ysgsmc);
                                    String fddbr= SPUtil.getData(TransportCommpany1Activity.this, "fddbr","")+"";
                                    if (!fddbr.equals(""))
                                        username.setText(fddbr);
                                    String tyshxydm= SPUtil.getData(TransportCommpany1Activity.this, "tyshxydm","")+"";
                                    if (!tyshxydm.equals(""))
                                        num.setText(tyshxydm);
                                    String khh= SPUtil.getData(TransportCommpany1Activity.this, "khh","")+"";
                                    if (!khh.equals(""))
                                        bankname.setText(khh);
                                    String yhkh=SPUtil.getData(TransportCommpany1Activity.this, "yhkh","")+"";
                                    if (!yhkh.equals(""))
                                        banknum.setText(yhkh);
                                    String dlysjyxkzh= SPUtil.getData(TransportCommpany1Activity.this, "dlysjyxkzh","")+"";
                                    if (!dlysjyxkzh.equals(""))
                                        roadno.setText(dlysjyxkzh);
                                    String yxq= SPUtil.getData(TransportCommpany1Activity.this, "yxq","")+"";
                                    if (!yxq.equals(""))
                                        roaddate.setText(yxq);

                                    String yyzz = SPUtil.getData(TransportCommpany1Activity.this, "yyzz","")+"";
                                    // An empty stored id becomes 0, which skips the thumbnail and
                                    // later makes submit ask for the photo again. For example, a
                                    // stored "0" also yields 0 and no image load.
                                    companyLicenseFileId = yyzz.equals("") ? 0L : new Long(yyzz);
                                    if (companyLicenseFileId>0){
                                        GlideApp.with(TransportCommpany1Activity.this)
                                                .load(UrlTool.getFileUrl(companyLicenseFileId+"",AppApplication.token))
                                                .into(id_img1);
                                    }

                                    String dlysxkz = SPUtil.getData(TransportCommpany1Activity.this, "dlysxkz","")+"";
                                    roadOperPermitPicFileId = dlysxkz.equals("") ? 0L : new Long(dlysxkz);
                                    if (roadOperPermitPicFileId>0){
                                        GlideApp.with(TransportCommpany1Activity.this)
                                                .load(UrlTool.getFileUrl(roadOperPermitPicFileId+"",AppApplication.token))
                                                .into(id_img2);
                                    }
                                }
                            }
                        }

                    });
        }catch (Exception e){

        }
        try {
            // The picker must exist before getBanks runs, because that request's callback writes
            // into bdt_khyh.
            bdt_khyh = new BDTools(this, bankname, 300, "请选择开户行");
            getBanks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == bankname) {
            bdt_khyh.show();
        }else if (v == next_commit) {
            // Status 1 skips validation and the draft save and opens the next screen directly,
            // without the result handling used below.
            if(AppApplication.info.getActualCarrierStatus()==1) {
                startActivity(TransportCommpany2Activity.class);
                return;
            }

            // Checks run in this order, and the first failing one shows its toast and the error
            // animation, then stops.
            if (companyLicenseFileId==0) {
                toast("请上传营业执照");
                showError();
                return;
            }
            if (roadOperPermitPicFileId==0) {
                toast("请上传道路运输许可证");
                showError();
                return;
            }
            if (bankname.getText().toString().equals("")) {
                toast("请选择开户行");
                showError();
                return;
            }
            // bankName comes from the picker's selected entry value rather than the text shown in
            // bankname.
            bankName=bdt_khyh.getSelectValue().getValue();

            if (banknum.getText().toString().equals("")) {
                toast("请输入银行卡号");
                showError();
                return;
            }
            bankCode=banknum.getText().toString();
            if (roadno.getText().toString().equals("")) {
                toast("请输入经营许可证号");
                showError();
                return;
            }
            roadPermitNo=roadno.getText().toString();
            // "请选择" is the placeholder text the date field shows until a date has been picked.
            if (roaddate.getText().toString().equals("请选择")) {
                toast("请选择有效期");
                showError();
                return;
            }
            roadPermitNoDate=roaddate.getText().toString();

            // Saves the draft under the keys that initData reads back when the server has no
            // record.
            SPUtil.saveData(this,"ysgsmc",companyName);
            SPUtil.saveData(this,"fddbr",userName);
            SPUtil.saveData(this,"tyshxydm",Num);
            SPUtil.saveData(this,"khh",bankName);
            SPUtil.saveData(this,"yhkh",bankCode);
            SPUtil.saveData(this,"dlysjyxkzh",roadPermitNo);
            SPUtil.saveData(this,"yxq",roadPermitNoDate);
            SPUtil.saveData(this,"yyzz",companyLicenseFileId+"");
            SPUtil.saveData(this,"dlysxkz",roadOperPermitPicFileId+"");

            next_commit.showSucceed();
            // The button's success state shows for one second before it resets and the next screen
            // opens.
            postDelayed(() -> {
                next_commit.reset();
                startActivityForResult(new Intent(this, TransportCommpany2Activity.class), (resultCode, data) -> {
                    // 判断是否成功
                    if (resultCode == 666) {
                        // Result 666 from the next screen is passed up and closes this screen too,
                        // so the whole flow unwinds together.
                        setResult(666);
                        finish();
                    }
                });
            }, 1000);
        } else if (v==roaddate){
            // Expiry can be picked from the current year through 100 years later.
            setRiQi(Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR),Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR)+100,"请选择经营许可证有效期",roaddate);
        }else if(v==tv1){
            // Camera path: the menu is closed first, and filePath is set in the capture callback
            // before the upload method that matches currentImg runs.
            md.dismiss();
            if (currentImg == id_img1) {
                CameraActivity.start(this, file -> {
                    filePath = file.getPath();
                    cameraPhoto();
                });

            } else {
                CameraActivity.start(this, file -> {
                    filePath = file.getPath();
                    cameraPhoto1();
                });
            }
        }else if (v==tv2){
            // Gallery path: the same currentImg test chooses the licence upload or the permit
            // upload.
            md.dismiss();
            if (currentImg == id_img1) {
                pickPhoto();
            } else {
                pickPhoto1();
            }

        }else if (v == id_img1) {
            // Records which image is being replaced before showing the menu, so the menu buttons
            // know where the upload result goes.
            fileType = "IDCARD_FONT_PIC";
            currentImg = id_img1;
            if (md == null) { //如果弹窗为空，则创建弹窗，并显示
                md = new MenuDialog.Builder(this)
                        .setContentView(dialogView)
                        .setGravity(Gravity.BOTTOM)
                        .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            } else {//弹窗不空，直接显示
                md.show();
            }

        } else if (v == id_img2) {
            // Road-permit image: same menu, with the type that the permit upload sends.
            fileType = "ROAD_OPERATION_PERMIT";
            currentImg = id_img2;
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

    }
    /**
     * Shows the error state and resets the button after one second so it can be tapped again.
     */
    private void showError() {
        next_commit.showError();
        postDelayed(() -> next_commit.reset(), 1000);
    }
    /**
     * Gallery licence upload: only the first selected image is compressed and sent to
     * UploadComInfoApi, and the response fills the company name, legal representative and
     * certificate number.
     */
    private void pickPhoto() {
        try {
            ImageSelectActivity.start(this, data -> {

                // Captures the target image when the picture arrives, so a later tap on the other
                // image cannot redirect where this result is displayed.
                final AppCompatImageView uploadImg = currentImg;
                // AppApplication.info supplies the user id for the upload, so the chain stops here
                // when it is null.
                if (AppApplication.info == null) {
                    toast("网络忙，请重启App重试");
                    return;
                }
                // Luban writes the compressed copy to the app's files directory, and ignoreBy(100)
                // leaves files under 100 KB uncompressed.
                Luban.with(this).load(data.get(0)).ignoreBy(100).putGear(10).setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath()).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        EasyHttp.post(TransportCommpany1Activity.this)
                                .api(new UploadComInfoApi()
                                        .setFile(file)
                                        .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                                        .setUserId(AppApplication.info.getId()))
                                .request(new HttpCallback<ResultClassBean>(TransportCommpany1Activity.this) {
                                    @Override
                                    public void onSucceed(ResultClassBean bean) {
                                        if (OnTokenInvalid.doIt(TransportCommpany1Activity.this, bean)) return;
                                        // 判断接口返回是否成功
                                        if (bean.getCode() == 200) {
                                            // The server's reading of the licence fills both the
                                            // visible fields and the static values that submit
                                            // later saves.
                                            companyName = bean.getResult().getCompanyName();
                                            companyname.setText(companyName);
                                            userName = bean.getResult().getCompanyUserName();
                                            username.setText(userName);
                                            Num = bean.getResult().getCertNo();
                                            num.setText(Num);
                                            // Storing the returned file id is what lets submit
                                            // pass its licence check.
                                            companyLicenseFileId = new Long(bean.getResult().getFileId());
                                            // The image is loaded into the view taken when the
                                            // picture was chosen.
                                            GlideApp.with(getActivity())
                                                    .load(UrlTool.getFileUrl(companyLicenseFileId+"",AppApplication.token))
                                                    .into(uploadImg);
                                        }else{

                                            if (bean.getMessage() != null) {
                                                toast(bean.getMessage());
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
                        // 压缩过程出现问题时调用
                        toast("图片压缩失败，请重新选择");
                    }
                }).launch();
            });
        }catch (Exception e){

        }
    }

    /**
     * Camera licence upload: same flow as pickPhoto but reading filePath. It has no
     * AppApplication.info null check, and compression errors are also logged.
     */
    private void cameraPhoto() {
        try {
            final AppCompatImageView uploadImg = currentImg;
            Luban.with(this).load(filePath).ignoreBy(100).putGear(10).setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath()).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    // 压缩开始前调用
                }

                @Override
                public void onSuccess(File file) {
                    // 压缩成功后调用，返回压缩后的图片文件
                    EasyHttp.post(TransportCommpany1Activity.this)
                            .api(new UploadComInfoApi()
                                    .setFile(file)
                                    .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                                    .setUserId(AppApplication.info.getId()))
                            .request(new HttpCallback<ResultClassBean>(TransportCommpany1Activity.this) {
                                @Override
                                public void onSucceed(ResultClassBean bean) {
                                    if (OnTokenInvalid.doIt(TransportCommpany1Activity.this, bean)) return;
                                    // 判断接口返回是否成功
                                    if (bean.getCode() == 200) {
                                        companyName = bean.getResult().getCompanyName();
                                        companyname.setText(companyName);
                                        userName = bean.getResult().getCompanyUserName();
                                        username.setText(userName);
                                        Num = bean.getResult().getCertNo();
                                        num.setText(Num);
                                        companyLicenseFileId = new Long(bean.getResult().getFileId());
                                        GlideApp.with(getActivity())
                                                .load(UrlTool.getFileUrl(companyLicenseFileId+"",AppApplication.token))
                                                .into(uploadImg);
                                    }else{

                                        if (bean.getMessage() != null) {
                                            toast(bean.getMessage());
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
                    // 压缩过程出现问题时调用
                    EasyLog.print("adf", e.toString());
                    toast("图片压缩失败，请重新选择");
                }
            }).launch();
        }catch (Exception e){

        }
    }

    /**
     * Gallery permit upload: sends the image with the captured type to UploadCheLiangRenZhengApi
     * and stores only the returned file id.
     */
    private void pickPhoto1() {
        try {
            ImageSelectActivity.start(this, data -> {

                // The type and the target image are read when the picture arrives, matching the
                // tap that opened the menu.
                final String uploadType = fileType;
                final AppCompatImageView uploadImg = currentImg;
                if (AppApplication.info == null) {
                    toast("网络忙，请重启App重试");
                    return;
                }
                Luban.with(this).load(data.get(0)).ignoreBy(100).putGear(10).setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath()).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        EasyHttp.post(TransportCommpany1Activity.this)
                                .api(new UploadCheLiangRenZhengApi()
                                        .setFile(file)
                                        .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                                        .setUserId(AppApplication.info.getId())
                                        .setFileType(uploadType))
                                .request(new HttpCallback<ResultClassBean>(TransportCommpany1Activity.this) {
                                    @Override
                                    public void onSucceed(ResultClassBean bean) {
                                        if (OnTokenInvalid.doIt(TransportCommpany1Activity.this, bean)) return;
                                        // 判断接口返回是否成功
                                        if (bean.getCode() == 200) {
                                            // This id is the one submit checks against 0 for the
                                            // road permit.
                                            roadOperPermitPicFileId = new Long(bean.getResult().getFileId());
                                            GlideApp.with(getActivity())
                                                    .load(UrlTool.getFileUrl(roadOperPermitPicFileId+"",AppApplication.token))
                                                    .into(uploadImg);
                                        }else{

                                            if (bean.getMessage() != null) {
                                                toast(bean.getMessage());
                                            } else {
                                                // A failure without a server message falls back to a
                                                // generic toast asking for a clearer photo.
                                                toast("证件不清晰，请重新上传");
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
                        // 压缩过程出现问题时调用
                        toast("图片压缩失败，请重新选择");
                    }
                }).launch();
            });
        }catch (Exception e){

        }
    }
    /**
     * Camera permit upload: same flow as pickPhoto1 using filePath, but a failure without a server
     * message shows no toast.
     */
    private void cameraPhoto1() {
        try {
            final String uploadType = fileType;
            final AppCompatImageView uploadImg = currentImg;
            Luban.with(this).load(filePath).ignoreBy(100).putGear(10).setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath()).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    // 压缩开始前调用
                }

                @Override
                public void onSuccess(File file) {
                    // 压缩成功后调用，返回压缩后的图片文件
                    EasyHttp.post(TransportCommpany1Activity.this)
                            .api(new UploadCheLiangRenZhengApi()
                                    .setFile(file)
                                    .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null")
                                    .setUserId(AppApplication.info.getId())
                                    .setFileType(uploadType))
                            .request(new HttpCallback<ResultClassBean>(TransportCommpany1Activity.this) {
                                @Override
                                public void onSucceed(ResultClassBean bean) {
                                    if (OnTokenInvalid.doIt(TransportCommpany1Activity.this, bean)) return;
                                    // 判断接口返回是否成功
                                    if (bean.getCode() == 200) {
                                        roadOperPermitPicFileId = new Long(bean.getResult().getFileId());
                                        GlideApp.with(getActivity())
                                                .load(UrlTool.getFileUrl(roadOperPermitPicFileId+"",AppApplication.token))
                                                .into(uploadImg);
                                    }else{

                                        if (bean.getMessage() != null) {
                                            toast(bean.getMessage());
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
                    // 压缩过程出现问题时调用
                    EasyLog.print("adf", e.toString());
                    toast("图片压缩失败，请重新选择");
                }
            }).launch();
        }catch (Exception e){

        }
    }

    /**
     * Opens a year-limited date dialog preset with TV's current text and writes the chosen date
     * back into TV.
     */
    private void setRiQi(final int fromYear, final int toYear, String title, AppCompatTextView TV) {
        new DateDialog.Builder(this, fromYear, toYear)
                .setTitle(title)
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                // 设置日期
                .setDate(TV.getText().toString())
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        // The dialog reports month 1 to 12, while Calendar counts from 0, so a
                        // picked month 5 is set as MONTH 4 and still prints as "05".
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        // Dates are shown as eight digits, yyyyMMdd, with zero-padded month and
                        // day; this is the exact text submit saves as roadPermitNoDate.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                        String date = sdf.format(calendar.getTime());
                        TV.setText(date);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).

                show();
    }
    /**
     * Fetches the bank list for the picker; an empty list or an error leaves the picker without
     * data, and an error shows the server message if one is given.
     */
    private void getBanks() {

        EasyHttp.get(this)
                .api(new GetKaiHuBanksApi()
                        .setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null"))
                .request(new HttpCallback<ResultListBean>(this) {
                    @Override
                    public void onSucceed(ResultListBean bean) {
                        if (OnTokenInvalid.doIt(TransportCommpany1Activity.this, bean)) return;
                        // 判断接口返回是否成功
                        if (bean.getCode() == 200) {
                            // Only a non-empty list replaces the picker data.
                            if (bean.getResult().size() > 0)
                                bdt_khyh.setDdlData(bean.getResult());
                        } else {
                            if (bean.getMessage() != null) {
                                toast(bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    private void getData() {
    }
}
