/*
 * Shows and submits a company certification: it loads the user's saved company record, lets them
 * upload a business-license photo whose recognized fields come back from the server, then collects
 * phone and bank fields and sends everything for review. The shared field result carries data
 * between these steps. getData replaces it with the saved record, a license upload overwrites its
 * recognized fields, and submitInfo reads it together with the typed phone and bank text. The
 * company status in AppApplication.info gates three things: whether fields are editable, whether
 * the license can be replaced, and whether submission is offered. initView must bind every view
 * before initData and the network callbacks touch them.
 */
package com.braravel.huoyun.sj.ui.activity.huozhu;

import android.app.Activity;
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
import com.braravel.huoyun.sj.aop.DebugLog;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.GetComInfoApi;
import com.braravel.huoyun.sj.http.request.UploadComInfoApi;
import com.braravel.huoyun.sj.http.request.UploadComInfoApi2;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.UrlTool;
import com.braravel.huoyun.sj.ui.activity.CommonTiJiaoHouActivity;
import com.braravel.huoyun.sj.ui.activity.ImageSelectActivity;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

import java.io.File;
import java.util.List;

public final class HuoZhuRenZheng2Activity extends AppActivity {

    /**
     * Used both as the license preview and as the button that opens image selection.
     */
    AppCompatImageView hzrz_com_img;

    private AppCompatTextView hzrz_txt_com_name, hzrz_txt_tel, hzrz_txt_frdb,
            hzrz_txt_com_id, hzrz_txt_frdb_phone, hzrz_txt_com_bank_name, hzrz_txt_com_bank_no;
            private AppCompatTextView id1_txt;
    /**
     * These three fields are filled from license recognition. They are registered for clicks, and
     * tapping one only shows a reminder to upload the license.
     */
    ClearEditText hzrz_cet_com_name, hzrz_cet_frdb, hzrz_cet_com_id;
    private ClearEditText hzrz_cet_tel,hzrz_cet_frdb_phone,hzrz_cet_com_bank_name,hzrz_cet_com_bank_no;
                SubmitButton ok_commit;
    /**
     * Starts as an empty object, so getCompanyLicenseFileId is null until either the saved record
     * is fetched or a license upload succeeds. Submit checks that null to require a license.
     */
    ResultClassBean.Result result = new ResultClassBean.Result();//初始化一个结果对象

    @Override
    protected int getLayoutId() {
        return R.layout.huozhurenzheng2_activity;
    }

    @Override
    protected void initView() {
        hzrz_com_img= (AppCompatImageView) findViewById(R.id.hzrz_com_img);
        hzrz_txt_com_name= (AppCompatTextView) findViewById(R.id.hzrz_txt_com_name);
        hzrz_cet_com_name= (ClearEditText) findViewById(R.id.hzrz_cet_com_name);
        hzrz_txt_frdb= (AppCompatTextView) findViewById(R.id.hzrz_txt_frdb);
        hzrz_cet_frdb= (ClearEditText) findViewById(R.id.hzrz_cet_frdb);

        hzrz_txt_tel= (AppCompatTextView) findViewById(R.id.hzrz_txt_tel);
        hzrz_cet_tel= (ClearEditText) findViewById(R.id.hzrz_cet_tel);

        hzrz_txt_frdb_phone= (AppCompatTextView) findViewById(R.id.hzrz_txt_frdb_phone);
        hzrz_cet_frdb_phone= (ClearEditText) findViewById(R.id.hzrz_cet_frdb_phone);

        hzrz_txt_com_id= (AppCompatTextView) findViewById(R.id.hzrz_txt_com_id);
        hzrz_cet_com_id= (ClearEditText) findViewById(R.id.hzrz_cet_com_id);

        hzrz_txt_com_bank_name= (AppCompatTextView) findViewById(R.id.hzrz_txt_com_bank_name);
        hzrz_cet_com_bank_name= (ClearEditText) findViewById(R.id.hzrz_cet_com_bank_name);

        hzrz_txt_com_bank_no= (AppCompatTextView) findViewById(R.id.hzrz_txt_com_bank_no);
        hzrz_cet_com_bank_no= (ClearEditText) findViewById(R.id.hzrz_cet_com_bank_no);

        ok_commit= (SubmitButton) findViewById(R.id.ok_commit);
        id1_txt= (AppCompatTextView) findViewById(R.id.id1_txt);

        // The recognized-field inputs are included so that tapping them reaches the reminder
        // branch in onClick.
        setOnClickListener(hzrz_com_img,ok_commit,hzrz_cet_com_name, hzrz_cet_frdb,hzrz_cet_com_id);
    }

    @Override
    protected void initData() {
            // A company certification under review or passed (status not 0) locks the phone and
            // bank fields; the same check blocks re-uploading the license.
            if(AppApplication.info.getCompanyLicense().getCompanyStatus()!=0){
              // Turning focus off keeps the values visible but blocks typing. setText in getData
              // still fills these fields afterwards.
              hzrz_cet_com_bank_name.setFocusable(false);
               hzrz_cet_com_bank_no.setFocusable(false);
               hzrz_cet_tel.setFocusable(false);
               hzrz_cet_frdb_phone.setFocusable(false);
            }
        // The fetch runs regardless of status. The focus lock above depends only on the locally
        // held status, not on the response.
        getData();
    }

    private void getData() {
        // A null or empty token is sent as the literal string "null" rather than omitted. The same
        // pattern is repeated for every request here.
        EasyHttp.post(this)
                .api(new GetComInfoApi().setAccessToken((AppApplication.token == null || AppApplication.token.equals("")) ? "null" : AppApplication.token).setUserId(AppApplication.info.getId()))
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean bean) {
                        // When doIt reports true, the response is not processed any further.
                        if(OnTokenInvalid.doIt(HuoZhuRenZheng2Activity.this,bean)){
                            return;
                        }
                        // Fields are filled only for a 200 response whose result carries an id.
                        // Otherwise the form stays empty and result keeps its initial empty
                        // object.
                        if (bean.getResult()!=null&&bean.getCode()==200&&bean.getResult().getId()!=null) {

                            // The placeholder and error image is the default license picture, so a
                            // record without a file id, or a failed load, still shows it.
                            GlideApp.with(getActivity())
                                    .load(UrlTool.getFileUrl(bean.getResult().getCompanyLicenseFileId(), AppApplication.token))
                                    .placeholder(R.mipmap.rz_com_yyzz)
                                    .error(R.mipmap.rz_com_yyzz)
                                    .into(hzrz_com_img);

                            // Keeping the whole record means submit also sends fields that are
                            // never displayed, such as street, type and dates.
                            result=bean.getResult();//保存一下

                            // The hint is visible only when the file id is null or an empty
                            // string. For example, a record with file id "" shows the hint.
                            id1_txt.setVisibility((bean.getResult().getCompanyLicenseFileId()==null||"".equals(bean.getResult().getCompanyLicenseFileId()))?View.VISIBLE:View.GONE);

                            hzrz_cet_com_name.setText(bean.getResult().getCompanyName());
                            hzrz_cet_frdb.setText(bean.getResult().getCompanyUserName());
                            hzrz_cet_com_id.setText(bean.getResult().getCertNo());

                            hzrz_cet_tel.setText(bean.getResult().getCompanyPhone());
                            hzrz_cet_frdb_phone.setText(bean.getResult().getCompanyUserPhone());
                            hzrz_cet_com_bank_name.setText(bean.getResult().getBankName());
                            hzrz_cet_com_bank_no.setText(bean.getResult().getBankCode());

                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Only failures whose text contains CancelException get this extra toast.
                        // All other errors are left to the base callback.
                        if (e.toString().contains("CancelException")) {
                            toast("服务器连接异常");
                        }
                    }
                });
    }


    @SingleClick
    @Override
    public void onClick(View view) {
        if(view == hzrz_com_img) {

            // This is the same status rule that locked the fields in initData, so a submitted or
            // approved license cannot be replaced.
            if(AppApplication.info.getCompanyLicense().getCompanyStatus()!=0){//如果是审核中或审核是通过的
                return;
            }

            ImageSelectActivity.start(this,  new ImageSelectActivity.OnPhotoSelectListener() {
                @Override
                public void onSelected(List<String> data) {
                    // Only the first selected path is uploaded and later previewed.
                    EasyHttp.post(HuoZhuRenZheng2Activity.this)
                            .api(new UploadComInfoApi()
                                    .setFile(new File(data.get(0)))
                                    .setAccessToken((AppApplication.token == null || AppApplication.token.equals("")) ? "null" : AppApplication.token)
                                    .setUserId(AppApplication.info.getId()))
                            .request(new HttpCallback<ResultClassBean>(HuoZhuRenZheng2Activity.this) {
                                @Override
                                public void onSucceed(ResultClassBean bean) {
                                    if(OnTokenInvalid.doIt(HuoZhuRenZheng2Activity.this,bean)){
                                        return;
                                    }
                                    // On success the preview loads the local file rather than a
                                    // server URL, and the three recognized inputs are overwritten
                                    // with what the server read from the image.
                                    if (bean.getCode()==200) {

                                        GlideApp.with(getActivity())
                                                .load(data.get(0))
                                                .into(hzrz_com_img);

                                        hzrz_cet_com_name.setText(bean.getResult().getCompanyName());
                                        hzrz_cet_frdb.setText(bean.getResult().getCompanyUserName());
                                        hzrz_cet_com_id.setText(bean.getResult().getCertNo());



                                        //存储一下这次获取到的所有新结果 点击提交按钮的时候 跟其他手动输入的内容一起传输
                                        result.setCompanyLicenseFileId(bean.getResult().getFileId());//公司营业执照id
                                        // The street is not set from the upload response. After an
                                        // upload, submit still sends the street from the earlier
                                        // fetch, or null if nothing was fetched.
                                        result.setCompanyName(bean.getResult().getCompanyName());//企业名称
                                        result.setCompanyUserName(bean.getResult().getCompanyUserName());//法定代表人
                                        result.setCertNo(bean.getResult().getCertNo());//证件号
                                        result.setType(bean.getResult().getType());//注册类型
                                        result.setCapital(bean.getResult().getCapital());//注册资本
                                        result.setBusiness(bean.getResult().getBusiness());//经营范围
                                        result.setStartDate(bean.getResult().getStartDate());//注册时间
                                        result.setEndDate(bean.getResult().getEndDate());//到期时间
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
            });

        } else if (view == hzrz_cet_com_name||view == hzrz_cet_frdb||view == hzrz_cet_com_id){
            // Reached by tapping a recognized field, which can only be changed by uploading a
            // license.
            toast("请上传公司营业执照识别信息");
        } else if(view == ok_commit) {
            // The checks run in a fixed order and stop at the first failure. Each one shows its
            // own toast, flashes the button error and returns. The recognized fields are checked
            // through their displayed text, but submit sends the values held in result.
            if(hzrz_cet_com_name.getText().toString().equals("")
                ||hzrz_cet_frdb.getText().toString().equals("")
                ||hzrz_cet_com_id.getText().toString().equals("")
             )
            {
                toast("请重新上传公司营业执照识别信息");
                showError();
                return;
            }

            if(hzrz_cet_tel.getText().toString().equals("")){
                toast("请输入公司注册电话");
                showError();
                return;
            }
            if(hzrz_cet_frdb_phone.getText().toString().equals("")){
                toast("请输入法定代表人手机号");
                showError();
                return;
            }
            if(hzrz_cet_com_bank_name.getText().toString().equals("")){
                toast("请输入公户开户银行");
                showError();
                return;
            }
            if(hzrz_cet_com_bank_no.getText().toString().equals("")){
                toast("请输入公户银行账号");
                showError();
                return;
            }
            // The license check comes last, so a form with missing text reports that first even
            // when no license was uploaded.
            if(result.getCompanyLicenseFileId()==null){
                toast("请上传公司营业执照");
                showError();
                return;
            }

            // Only these two statuses lead to the confirmation dialog. Confirm runs submitInfo.
            // Cancel resets the button so it leaves its pressed state and can be used again.
            if(AppApplication.info.getCompanyLicense().getCompanyStatus()==0||AppApplication.info.getCompanyLicense().getCompanyStatus()==3){//还没有提交 或者驳回 可以再次提交
                new MessageDialog.Builder(getActivity())
                        .setTitle("确认提交")
                        .setMessage("请确认您提交的认证信息真实准确")
                        .setConfirm("提交")
                        .setCancelable(false, R.id.close_btn)
                        .setTextColor(R.id.tv_ui_cancel,getResources().getColor(R.color.gray))
                        .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.common_accent_color))
                        .setCancel("再看看")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                submitInfo();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                ok_commit.reset();
                            }
                        })
                        .show();
            }else {//其他状态无法再提交
                // For any other status nothing is sent. The button shows success and, after 1000
                // ms, the screen returns result code 666 and closes, just as a successful
                // submission eventually does.
                ok_commit.showSucceed();
                postDelayed(() -> {
                    setResult(666);
                    finish();
                }, 1000);
            }

        }
    }

    /**
     * Flashes the error state, then resets the button after one second so it can be pressed again.
     */
    private void showError() {
        ok_commit.showError();
        postDelayed(()->ok_commit.reset(), 1000);
    }

    /**
     * 通用实名认证 补完剩余信息 提交给后台
     */
    final void  submitInfo(){
        // Company name, representative and certificate number are taken from result, not from the
        // edit texts. The two phones and the bank name and number are read from the edit texts at
        // the moment of the call.
        EasyHttp.post(this)
                .api(new UploadComInfoApi2()
                .setAccessToken((AppApplication.token == null || AppApplication.token.equals("")) ? "null" : AppApplication.token)
                .setUserId(AppApplication.info.getId())
                .setcompanyName(result.getCompanyName())//公司名称
                .setmecompanyUserName(result.getCompanyUserName())//公司法人
                .setcertNo(result.getCertNo())//证件号
                .setstreet(result.getStreet())//注册地址
                .setcompanyUserPhone((hzrz_cet_frdb_phone.getText().toString()))//公司法人手机号
                .setcompanyPhone(hzrz_cet_tel.getText().toString())//公司注册电话
                .setbankCode(hzrz_cet_com_bank_no.getText().toString())//公户银行账号
                .setbankName(hzrz_cet_com_bank_name.getText().toString())//银行名称
                .settype(result.getType())//注册类型
                .setcapital(result.getCapital())//注册资本
                .setbusiness(result.getBusiness())//经营范围
                .setstartDate(result.getStartDate())//注册时间
                .setendDate(result.getEndDate())//到期时间
                .setcompanyLicenseFileId(result.getCompanyLicenseFileId())//公司营业执照id
                ).request(new HttpCallback<ResultClassBean>(this) {

            @Override
            public void onSucceed(ResultClassBean bean) {
                if(OnTokenInvalid.doIt(HuoZhuRenZheng2Activity.this,bean)){
                    return;
                }
                // After a one-second success display this opens the follow-up screen. This screen
                // returns 666 and finishes only if that screen itself returns 666, which passes
                // the code on to whoever started this one.
                if (bean.getCode() == 200) {//提交成功
                    ok_commit.showSucceed();
                    postDelayed(() -> {
                        Intent intent = new Intent(HuoZhuRenZheng2Activity.this, CommonTiJiaoHouActivity.class);
                        startActivityForResult(intent,  (resultCode1, data1) -> {
                            if (resultCode1 == 666) {
                                setResult(666);
                                finish();
                            }
                        });
                    }, 1000);

                } else {
                    // Shows the server's message when one is present, otherwise a generic failure
                    // text.
                    toast(bean.getMessage()!=null? bean.getMessage():"提交失败，请检查");
                    showError();
                }
            }

            // Unlike the other callbacks this does not call super. Every failure gets the same
            // toast and re-enables the button through showError.
            @Override
            public void onFail(Exception e) {
                toast("提交失败，请联系管理员");
                showError();
            }
        });
    }


    /**
     * 通用基本信息页面跳转
     *
     * @param activity
     */
    @DebugLog
    public static void start(Activity activity) {

        Intent intent = new Intent(activity, HuoZhuRenZheng2Activity.class);

        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Request code 666 matches the result code this screen sends back, so a caller can use one
        // value for both.
        activity.startActivityForResult(intent, 666);
    }
}
