/*
 * Runs a withdrawal screen that moves the wallet balance to a bank card. initData formats the
 * balance, then getData loads the bank card list and shows the first card; the user may pick
 * another card through BankListChooseActivity. Both paths go through showCard, which sets bankId.
 * Submitting checks the card, then that the amount is above zero and within the balance, and opens
 * a dialog for an SMS code and a payment password. Confirming in that dialog posts the withdrawal
 * with the current bankId and field texts, and a success finishes the screen after one second.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.PuTongDialog;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.model.HttpData;
import com.braravel.huoyun.sj.http.request.DoTiXianApi;
import com.braravel.huoyun.sj.http.request.GetBankListApi;
import com.braravel.huoyun.sj.http.request.GetTiXianCodeApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultStringBean;
import com.braravel.huoyun.sj.other.StringUtil;

import java.text.DecimalFormat;

public final class TiXianBankActivity extends AppActivity {
    private CardView tx_choose_bank;
    private AppCompatTextView tx_bank_name, tx_bank_no, tx_yu_e, tx_all_out;
    private AppCompatImageView img_photo;
    private SubmitButton tx_commit;
    private ClearEditText tx_cet_txje,zhifu_pwd, cet_code;
    private View dialogView;
    private PuTongDialog ptd;
    CountdownView send_yzm;
    private AppCompatTextView txt_dxyzm,  tv_confirm;
    /**
     * The balance as a two-decimal string, such as 12.5 becoming "12.50". It stays empty if
     * formatting fails. It fills the balance label and is copied into the amount field by the
     * withdraw-all button.
     */
    private String yu_e = "";
    /**
     * Zero means no card is chosen yet. The submit check reads it as "add a card first".
     */
    private int bankId = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.tixian_activity;
    }

    @Override
    protected void initView() {
        tx_choose_bank = findViewById(R.id.tx_choose_bank);
        tx_bank_name = findViewById(R.id.tx_bank_name);
        tx_bank_no = findViewById(R.id.tx_bank_no);

        img_photo = findViewById(R.id.img_photo);

        tx_cet_txje = findViewById(R.id.tx_cet_txje);
        tx_yu_e = findViewById(R.id.tx_yu_e);
        // Keeps the amount a valid money value: no leading zeros, at most two decimals
        tx_cet_txje.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A leading zero followed by anything other than a dot is cut back to the zero, so
                // typing "05" leaves "0". Setting the text calls this watcher again, but "0"
                // passes every check, so the loop ends.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                    tx_cet_txje.setText(s.subSequence(0, 1));
                    tx_cet_txje.setSelection(1);
                    return;
                }
                // A lone leading dot becomes "0.", so the amount always starts with a digit and
                // Double.parseDouble in the submit check gets a number.
                if (s.toString().startsWith(".")) {
                    tx_cet_txje.setText("0.");
                    tx_cet_txje.setSelection(2);
                    return;
                }
                if (s.toString().contains(".")) {
                    // Counts the digits after the dot and cuts to two. For "12.345", indexOf gives
                    // 2 and 6 - 1 - 2 = 3 > 2, so it keeps substring(0, 5), which is "12.34", and
                    // puts the cursor at its end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                        tx_cet_txje.setText(s);
                        tx_cet_txje.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tx_all_out = findViewById(R.id.tx_all_out);
        tx_commit = findViewById(R.id.tx_commit);

        dialogView = getLayoutInflater().inflate(R.layout.tixian_yanzheng_dialog, null);
        ptd = new PuTongDialog(TiXianBankActivity.this, dialogView);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            ptd.dismiss();
        });
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            ptd.dismiss();

        });

        zhifu_pwd = dialogView.findViewById(R.id.zhifu_pwd);
        txt_dxyzm = dialogView.findViewById(R.id.txt_dxyzm);
        cet_code = dialogView.findViewById(R.id.cet_code);
        send_yzm = dialogView.findViewById(R.id.send_yzm);
        tv_confirm = dialogView.findViewById(R.id.tv_confirm);

        setOnClickListener(tx_choose_bank, tx_all_out, tx_commit, send_yzm,tv_confirm);

    }

    @Override
    protected void initData() {
        try {
            // If formatting throws, the toast reports it and the label shows an empty amount.
            yu_e = new DecimalFormat("0.00").format(AppApplication.info.getBalance());
        } catch (Exception e) {
            toast("余额获取错误：" + e.getMessage());
        }
        tx_yu_e.setText("当前钱包余额" + yu_e + "元");
        getData();
    }

    private void getData() {
        // When the token is null or empty, the literal string "null" is sent as the access token.
        EasyHttp.post(this)
                .api(new GetBankListApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null"))
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean data) {
                        // When this returns true, the response is not processed further.
                        if (OnTokenInvalid.doIt(TiXianBankActivity.this, data)) {
                            return;
                        }

                        if (data.getResult() == null) {
                            if (data.getMessage() != null) {
                                toast(data.getMessage());
                            }
                            return;
                        }
                        // The first record becomes the selected card. An empty list leaves bankId
                        // at 0, and the card name turns into a red prompt.
                        if (data.getResult().getRecords().size() > 0) {
                            showCard(data.getResult().getRecords().get(0));
                        } else {
                            tx_bank_name.setText("请先添加银行卡");
                            tx_bank_name.setTextColor(getResources().getColor(R.color.red));
                        }
                    }
                });
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == tx_choose_bank) {
            // The chooser's result code and Intent are passed on to onBankChosen, the only place a
            // later card change is handled.
            startActivityForResult(new Intent(TiXianBankActivity.this, BankListChooseActivity.class), (resultCode, data) -> {
                onBankChosen(resultCode, data);
            });
        }
        if (v == tx_all_out) {
            tx_cet_txje.setText(yu_e);
        }
        if (v == tx_commit) {
            // The checks run in order and stop at the first failure, each flashing the button's
            // error state. A typed "0." passes the empty check but parses to 0, so it is rejected
            // by the next one.
            if (bankId == 0) {
                toast("请先添加银行卡");
                showError();
                return;
            }
            if (StringUtil.checkEditTextNull(tx_cet_txje)) {
                toast("请输入要提现的金额");
                showError();
                return;
            }
            if (Double.parseDouble(tx_cet_txje.getText().toString()) <= 0) {
                toast("提现金额必须大于0");
                showError();
                return;
            }
            // The amount is compared with the raw balance, not with the formatted yu_e string.
            if (Double.parseDouble(tx_cet_txje.getText().toString())>AppApplication.info.getBalance()){
                toast("提现金额超过钱包余额");
                showError();
                return;
            }
            // The withdrawal is not sent here. It waits for the confirm button inside this dialog.
            ptd.show();
        }

        if (v==send_yzm){
            EasyHttp.get(this)
                    .api(new GetTiXianCodeApi().setuserId(AppApplication.info.getId()))
                    .request(new HttpCallback<HttpData<ResultClassBean>>(this) {
                        @Override
                        public void onSucceed(HttpData<ResultClassBean> data) {
                            // The countdown only starts when the reply carries code 200. Any other
                            // reply, or a failed request, just shows the send-error toast.
                            if (data != null && data.getCode() == 200) {
                                toast(R.string.common_code_send_hint);
                                send_yzm.start();
                            } else {
                                toast(R.string.common_code_send_error);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            toast(R.string.common_code_send_error);
                        }
                    });
        }

        if (v==tv_confirm){
            if (StringUtil.checkEditTextNull(cet_code)) {
                // The field's hint text serves as the error message, so changing the hint in the
                // layout also changes this toast.
                toast(cet_code.getHint().toString());
                return;
            }
            if (StringUtil.checkEditTextNull(zhifu_pwd)) {
                toast(zhifu_pwd.getHint().toString());
                return;
            }
            doIt();
        }
    }

    /** Shows the card and makes it the one the withdrawal goes to. */
    private void showCard(ResultClassBean.Result.Records card) {
        tx_bank_name.setText(card.getCardName());
        String no = card.getCardNumber();
        // Only the last four digits are shown, so "1234567890" becomes "**** **** **** 7890". A
        // number shorter than four digits is shown whole after the mask.
        if (no.length() >= 4) {
            String tail = no.substring(no.length() - 4);
            no = "**** **** **** " + tail;
        } else {
            no = "**** **** **** " + no;
        }
        tx_bank_no.setText(no);
        bankId = card.getId();
    }

    private void onBankChosen(int resultCode, Intent data) {
        // Result code 666 brings the chosen card under "data", and the withdrawal goes to it. Any
        // other result keeps the current card and bankId.
        if (resultCode == 666) {
            showCard((ResultClassBean.Result.Records) data.getSerializableExtra("data"));
        }
    }

    private void showError() {
        // After 1000 ms the button resets, so the user can tap submit again after fixing the
        // input.
        tx_commit.showError();
        postDelayed(() -> {
            tx_commit.reset();
        }, 1000);
    }

    private void doIt() {
        // The amount goes as the field's text exactly as the watcher left it. The card is the
        // current bankId, and payType is fixed at 1.
        EasyHttp.post(this)
                .api(new DoTiXianApi().setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setamount(tx_cet_txje.getText().toString())
                        .setbankId(bankId)
                        .setcode(cet_code.getText().toString())
                        .setpassword(zhifu_pwd.getText().toString())
                        .setpayType(1)
                        .setuserId(AppApplication.info.getId()))
                .request(new HttpCallback<ResultStringBean>(TiXianBankActivity.this) {
                    @Override
                    public void onSucceed(ResultStringBean data) {
                        if (OnTokenInvalid.doIt(TiXianBankActivity.this, data)) {
                            return;
                        }
                        // Only code 200 counts as success. The one-second delay lets the button's
                        // success state show before the screen closes. Any other code shows the
                        // server message if one is present and keeps the dialog inputs.
                        if (data.getCode()==200){
                            tx_commit.showSucceed();
                            postDelayed(() -> {
                                finish();
                            }, 1000);
                        }else {
                            if (data.getMessage()!=null){
                                toast(data.getMessage());
                            }
                        }
                    }
                });
    }
}
