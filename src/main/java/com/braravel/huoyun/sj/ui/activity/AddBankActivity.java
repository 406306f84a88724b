/*
 * Adds a bank card, or shows and deletes an existing one when a Serializable "data" record is
 * passed in. In add mode, initData fetches the opening banks into a BDTools picker, prefills the
 * holder's name and ID from AppApplication.info, and submits through add after validation and a
 * confirm dialog. In view mode, every field is filled from the record and made unfocusable, the
 * submit button is hidden, and the title bar's right action deletes the card through del. Both
 * server calls finish the activity with result 666 one second after a code-200 response.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.AddBankApi;
import com.braravel.huoyun.sj.http.request.DelBankApi;
import com.braravel.huoyun.sj.http.request.GetKaiHuBanksApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.StringUtil;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

import okhttp3.Call;

/**
 * 添加银行卡
 */
public final class AddBankActivity extends AppActivity {

    private NestedScrollView nsv;
    private ClearEditText tjyhk_cet_bank_name;
    private ClearEditText tjyhk_cet_person_name;
    private ClearEditText tjyhk_cet_id;
    private ClearEditText tjyhk_cet_bank_no;
    private ClearEditText tjyhk_cet_bank_phone;
    /**
     * Its error and succeed states are driven by showError and the add callback; reset returns it
     * to idle.
     */
    SubmitButton add_commit;
    /**
     * Created only in add mode. Its current selection supplies the card code that add sends.
     */
    BDTools bdt_khyh;
    /**
     * Record passed in under "data". When null, the screen is in add mode; when non-null, it is in
     * view-and-delete mode.
     */
    ResultClassBean.Result.Records rcbrr;
    @Override
    protected int getLayoutId() {
        return R.layout.add_bank_activity;
    }

    @Override
    protected void initView() {
        rcbrr = (ResultClassBean.Result.Records) getSerializable("data");
        nsv = findViewById(R.id.nsv);
        tjyhk_cet_bank_name = findViewById(R.id.tjyhk_cet_bank_name);
        tjyhk_cet_person_name = findViewById(R.id.tjyhk_cet_person_name);
        tjyhk_cet_id = findViewById(R.id.tjyhk_cet_id);
        tjyhk_cet_bank_no = findViewById(R.id.tjyhk_cet_bank_no);
        tjyhk_cet_bank_phone = findViewById(R.id.tjyhk_cet_bank_phone);
        add_commit = findViewById(R.id.add_commit);
    }

    @Override
    protected void initData() {
        if (rcbrr==null){
            // getBanks only starts the request. Its success callback writes into bdt_khyh, which
            // is assigned a few lines below.
            getBanks();
            // Name and ID are prefilled only when both the user info and its driver info are
            // present; otherwise both fields stay blank for manual entry.
            if (AppApplication.info!=null&&AppApplication.info.getDriverInfoVo()!=null){
                tjyhk_cet_person_name.setText(AppApplication.info.getNickName());
                tjyhk_cet_id.setText(AppApplication.info.getDriverInfoVo().getNum());
            }
            bdt_khyh = new BDTools(this,tjyhk_cet_bank_name,300,"请选择开户行");
            // Click listeners are registered only in add mode, so bdt_khyh has already been
            // created whenever onClick calls show on it.
            setOnClickListener(tjyhk_cet_bank_name,add_commit);
        }else {
            tjyhk_cet_bank_name.setText(rcbrr.getCardName());
            tjyhk_cet_person_name.setText(rcbrr.getFullName());
            tjyhk_cet_id.setText(rcbrr.getIdNumber());
            tjyhk_cet_bank_no.setText(rcbrr.getCardNumber());
            tjyhk_cet_bank_phone.setText(rcbrr.getPhone());
            setRightTitle("删除");
            // Setting this listener means the left button must call finish itself. The right
            // button asks for confirmation before del is run.
            getTitleBar().setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View v) {
                    finish();
                }

                @Override
                public void onTitleClick(View v) {

                }

                @Override
                public void onRightClick(View v) {
                    new MessageDialog.Builder(AddBankActivity.this)
                            .setTitle("确认删除")
                            .setMessage("请确认删除该银行卡吗？")
                            .setConfirm("确认")
                            .setCancel("取消")
                            .setTextColor(R.id.tv_ui_cancel,getResources().getColor(R.color.gray))
                            .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.common_accent_color))
                            .setCancelable(false)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    del();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .show();
                }
            });
            // Hiding submit and clearing focus on every field leaves the record read-only; in this
            // mode it can only be deleted.
            add_commit.setVisibility(View.GONE);
            tjyhk_cet_bank_name.setFocusable(false);
            tjyhk_cet_person_name.setFocusable(false);
            tjyhk_cet_id.setFocusable(false);
            tjyhk_cet_bank_no.setFocusable(false);
            tjyhk_cet_bank_phone.setFocusable(false);

        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view==tjyhk_cet_bank_name) {
            bdt_khyh.show();
        }
        if (view==add_commit){
            // When validation fails, canCommit has already shown its toast and error animation, so
            // this handler just stops.
            if (!canCommit()){return;}
            new MessageDialog.Builder(AddBankActivity.this)
                    .setTitle("确认添加")
                    .setMessage("请确认您的银行卡信息是否有误，必须绑定用户本人银行卡。")
                    .setConfirm("确认")
                    .setCancel("取消")
                    .setTextColor(R.id.tv_ui_cancel,getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.common_accent_color))
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            add();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            // Puts the submit button back to idle after the user declines, so it
                            // can be pressed again.
                            add_commit.reset();
                        }
                    })
                    .show();
        }
    }

    /**
     * Checks the fields top to bottom and stops at the first empty one. For typed fields it also
     * opens the soft keyboard on that field. The phone is then checked for a length of exactly 11
     * characters; for example, a 10-digit number passes the empty check but fails here with
     * 手机号格式不正确.
     */
    private boolean canCommit() {
        if (StringUtil.checkEditTextNull(tjyhk_cet_bank_name)) {
            toast("请选择银行卡开户行");
            showError();
            return false;
        } else if (StringUtil.checkEditTextNull(tjyhk_cet_person_name)) {
            toast("请输入持卡人姓名");
            ToolUtils.showSoftInputFromWindow(this,tjyhk_cet_person_name);
            showError();
            return false;
        } else if (StringUtil.checkEditTextNull(tjyhk_cet_id)) {
            toast("请输入持卡人身份证号");
            ToolUtils.showSoftInputFromWindow(this,tjyhk_cet_id);
            showError();
            return false;
        } else if (StringUtil.checkEditTextNull(tjyhk_cet_bank_no)) {
            toast("请输入银行卡号");
            ToolUtils.showSoftInputFromWindow(this,tjyhk_cet_bank_no);
            showError();
            return false;
        }  else if (StringUtil.checkEditTextNull(tjyhk_cet_bank_phone)) {
            toast("请输入银行预留手机号");
            ToolUtils.showSoftInputFromWindow(this,tjyhk_cet_bank_phone);
            showError();
            return false;
        }else if (tjyhk_cet_bank_phone.getText().toString().length()!=11){
            toast("手机号格式不正确");
            showError();
            return false;
        }
        return true;
    }

    /**
     * Flashes the button's error state and resets it after 1000 ms so the user can retry.
     * Validation, a non-200 add or delete response, and a failed request all call it.
     */
    private void showError() {
        add_commit.showError();
        postDelayed(() -> add_commit.reset(), 1000);
    }

    final void add() {
        // The user ID comes from AppApplication.info, so without it the request is never sent.
        if (AppApplication.info==null){
            toast("网络忙，请重启App重试");
            return;
        }
        EasyHttp.post(this)
                .api(new AddBankApi()
                        .setAccessToken(AppApplication.token==null||AppApplication.token.equals("")?"null":AppApplication.token)
                        .setUserId(AppApplication.info.getId())
                        .setcardName(tjyhk_cet_bank_name.getText().toString())
                        .setcardCode(bdt_khyh.getSelectValue().getValue())
                        .setfullName(tjyhk_cet_person_name.getText().toString())
                        .setidNumber(tjyhk_cet_id.getText().toString())
                        .setcardNumber(tjyhk_cet_bank_no.getText().toString())
                        .setphone(tjyhk_cet_bank_phone.getText().toString()))
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean bean) {
                        // When doIt returns true, it has handled the invalid token itself and the
                        // rest of this callback is skipped.
                        if (OnTokenInvalid.doIt(AddBankActivity.this,bean)){
                            return;
                        }
                        // Only code 200 counts as success. Any other code toasts the server
                        // message, if there is one, and shows the error state.
                        if (bean.getCode()==200) {
                            add_commit.showSucceed();
                            // The succeed state and toast stay on screen for one second before the
                            // activity finishes with result code 666.
                            postDelayed(() -> {
                                setResult(666);
                                finish();
                            }, 1000);
                            toast("添加成功");
                        } else {
                            if (bean.getMessage()!=null){
                                toast(bean.getMessage());
                            }
                            showError();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast("添加失败，请重新操作！");
                        showError();
                    }
                });
    }

    /**
     * Fills the picker with opening banks. A code-200 response with an empty list leaves the
     * picker unchanged, and other codes only toast the server message.
     */
    private void getBanks() {
        EasyHttp.get(this)
                .api(new GetKaiHuBanksApi()
                        .setAccessToken(AppApplication.token==null||AppApplication.token.equals("")?"null":AppApplication.token))
                .request(new HttpCallback<ResultListBean>(this) {
                    @Override
                    public void onSucceed(ResultListBean bean) {
                        if (OnTokenInvalid.doIt(AddBankActivity.this,bean)){
                            return;
                        }
                        if (bean.getCode()==200){
                            if (bean.getResult().size()>0){
                                bdt_khyh.setDdlData(bean.getResult());
                            }
                        }else {
                            if (bean.getMessage()!=null){
                                toast(bean.getMessage());
                            }
                        }
                    }

                    // These empty onStart and onEnd overrides replace the callback's default start
                    // and end handling for this request.
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                });
    }

    /**
     * Reachable only from the view-mode delete dialog, where rcbrr is non-null. Its id is turned
     * into a string by concatenation before being sent.
     */
    private void del() {
        EasyHttp.post(this)
                .api(new DelBankApi()
                        .setAccessToken(AppApplication.token==null||AppApplication.token.equals("")?"null":AppApplication.token)
                        .setbankCardId(""+rcbrr.getId())
                ).request(new HttpCallback<ResultClassBean>(this) {
            @Override
            public void onSucceed(ResultClassBean bean) {
                if (OnTokenInvalid.doIt(AddBankActivity.this,bean)){
                    return;
                }
                // On code 200 the activity finishes with result 666 after one second, the same way
                // a successful add does.
                if (bean.getCode()==200){
                    toast("删除成功！");
                    postDelayed(() -> {
                        setResult(666);
                        finish();
                    }, 1000);
                }else {
                    if (bean.getMessage()!=null){
                        toast(bean.getMessage());
                    }
                    showError();
                }
            }

            @Override
            public void onFail(Exception e) {
                toast("添加失败，请重新操作！");
                showError();
            }
        });
    }
}
