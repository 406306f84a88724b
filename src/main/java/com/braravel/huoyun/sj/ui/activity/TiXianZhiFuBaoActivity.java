/*
 * Runs a screen for withdrawing the wallet balance to a bank card. On start it shows the balance
 * formatted to two decimals and loads the user's cards, preselecting the first one. Submitting
 * checks that a card is chosen and that the amount is above zero and within the balance, then
 * opens a dialog for an SMS code and payment password. Confirming there posts the withdrawal.
 * bankId is the shared state that ties these steps together: it is set by the card load or the
 * chooser and read by the checks and the request.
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

public final class TiXianZhiFuBaoActivity extends AppActivity {

    /**
     * Holds the balance as text in the "0.00" pattern, set in initData; the all-out button copies
     * it into the amount field.
     */
    private String yu_e = "";//余额

    private CardView tx_choose_bank;
    private AppCompatTextView tx_bank_name;//银行名称
    private AppCompatTextView tx_bank_no;//银行账号
    private AppCompatImageView img_photo;//图标
    private ClearEditText tx_cet_txje;//提现金额
    private AppCompatTextView tx_yu_e;//账户余额
    private AppCompatTextView tx_all_out;//全部提现
    private SubmitButton tx_commit;//提交按钮

    /**
     * The dialog and its widgets are inflated once in initView and reused each time the dialog is
     * shown, so the typed code and password stay between openings.
     */
    private PuTongDialog ptd;
    private View dialogView;
    private ClearEditText zhifu_pwd;
    private AppCompatTextView txt_dxyzm;
    private ClearEditText cet_code;
    CountdownView send_yzm;
    private AppCompatTextView tv_confirm;

    /**
     * Zero means no card is selected yet, and submit refuses to go on while it stays zero.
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
        tx_cet_txje.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Keeps the amount a plain decimal: "05" becomes "0" with the cursor at 1, while
                // "0.5" passes because its second character is the dot. Setting the text fires
                // this watcher again, but the new text no longer matches a branch, so it does not
                // loop.
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1
                        && !charSequence.toString().substring(1, 2).equals(".")) {
                    tx_cet_txje.setText(charSequence.subSequence(0, 1));
                    tx_cet_txje.setSelection(1);
                } else if (charSequence.toString().startsWith(".")) {
                    tx_cet_txje.setText("0.");
                    tx_cet_txje.setSelection(2);
                } else if (charSequence.toString().contains(".")) {
                    // Digits after the dot are length minus one minus the dot's index; for
                    // "12.345" that is 6-1-2=3, so the text is cut to index+3 characters, giving
                    // "12.34".
                    if ((charSequence.length() - 1 - charSequence.toString().indexOf(".")) > 2) {
                        charSequence = charSequence.toString().subSequence(0,
                                charSequence.toString().indexOf(".") + 2 + 1);
                        tx_cet_txje.setText(charSequence);
                        tx_cet_txje.setSelection(charSequence.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tx_all_out = findViewById(R.id.tx_all_out);
        tx_commit = findViewById(R.id.tx_commit);

        // Inflated without a parent because PuTongDialog hosts the view itself.
        dialogView = getLayoutInflater().inflate(R.layout.tixian_yanzheng_dialog, null);
        ptd = new PuTongDialog(this, dialogView);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            ptd.dismiss();
        });
        zhifu_pwd = dialogView.findViewById(R.id.zhifu_pwd);
        txt_dxyzm = dialogView.findViewById(R.id.txt_dxyzm);
        cet_code = dialogView.findViewById(R.id.cet_code);
        send_yzm = dialogView.findViewById(R.id.send_yzm);
        tv_confirm = dialogView.findViewById(R.id.tv_confirm);

        // All clickable views, including the two inside the dialog, are routed to onClick.
        setOnClickListener(tx_choose_bank, tx_all_out, tx_commit, send_yzm, tv_confirm);
    }

    @Override
    protected void initData() {
        //显示余额
        DecimalFormat df = new DecimalFormat("0.00");
        // Reads the balance from the app-wide user info, which must already be loaded when this
        // screen opens.
        yu_e = df.format(AppApplication.info.getBalance());
        tx_yu_e.setText("当前钱包余额" + yu_e + "元");
        getData();
    }

    private void getData() {
        EasyHttp.post(this)
                .api(new GetBankListApi().setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null"))
                .request(new HttpCallback<ResultClassBean>(this) {

                    @Override
                    public void onSucceed(ResultClassBean data) {
                        // When OnTokenInvalid.doIt returns true, nothing further is done with the
                        // response here.
                        if (OnTokenInvalid.doIt(TiXianZhiFuBaoActivity.this, data)) {
                            return;
                        }
                        if (data.getCode() == 200) {
                            // Only the first record is shown; the chooser is the way to pick
                            // another card.
                            if (data.getResult().getRecords().size() > 0) {
                                showCard(data.getResult().getRecords().get(0));
                            } else {
                                tx_bank_name.setText("请先添加银行卡");
                                tx_bank_name.setTextColor(getResources().getColor(R.color.red));
                            }
                        } else {
                            if (data.getMessage() != null) {
                                toast(data.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Only a failure whose text contains "CancelException" adds the connection
                        // toast; other failures get only what super.onFail does.
                        if (e.toString().contains("CancelException")) {
                            toast("服务器连接异常");
                        }
                    }
                });
    }

    /** Shows the card and makes it the one the withdrawal goes to. */
    private void showCard(ResultClassBean.Result.Records card) {
        tx_bank_name.setText(card.getCardName());
        String bankno = card.getCardNumber();
        // Shows only the last four digits: "6222021234567890" becomes "**** **** **** 7890"; a
        // shorter number such as "123" is appended whole.
        if (bankno.length() >= 4) {
            bankno = "**** **** **** " + bankno.substring(bankno.length() - 4);
        } else {
            bankno = "**** **** **** " + bankno;
        }
        tx_bank_no.setText(bankno);
        bankId = card.getId();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == tx_choose_bank) {
            // The chooser's result arrives through the callback rather than onActivityResult.
            startActivityForResult(new Intent(TiXianZhiFuBaoActivity.this, BankListChooseActivity.class), (resultCode, data) -> {
                // Result code 666 from the chooser brings the chosen card under "data", and the
                // withdrawal goes to it; any other result leaves the current card as it is.
                if (resultCode == 666) {
                    showCard((ResultClassBean.Result.Records) data.getSerializableExtra("data"));
                }
            });
        }
        if (view == tx_all_out) {
            // Fills in the full formatted balance; the text watcher then applies its rules to it
            // like typed input.
            tx_cet_txje.setText(yu_e);
        } else if (view == tx_commit) {
            // Order of checks: card, then empty amount, then amount above zero, then amount not
            // above the balance. Only when all of them pass is the dialog opened.
            if (bankId == 0) {
                toast("请先添加银行卡");
                showError();
                return;
            }
            if (StringUtil.checkEditTextNull(tx_cet_txje)) {
                toast("请输入要提现的金额");
                showError();
                return;
            } else if (Double.parseDouble(tx_cet_txje.getText().toString()) <= 0.0) {
                toast("提现金额必须大于0");
                showError();
            } else if (Double.parseDouble(tx_cet_txje.getText().toString()) > AppApplication.info.getBalance()) {
                toast("体现金额超过钱包余额");
                showError();
            } else {
                ptd.show();
            }
        } else if (view == send_yzm) {
            // Asks for an SMS code by user id; the countdown on the button starts only when the
            // reply has code 200.
            EasyHttp.get(TiXianZhiFuBaoActivity.this)
                    .api(new GetTiXianCodeApi().setuserId(AppApplication.info.getId()))
                    .request(new HttpCallback<HttpData<ResultClassBean>>(TiXianZhiFuBaoActivity.this) {
                        @Override
                        public void onSucceed(HttpData<ResultClassBean> data) {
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
                            // Every failure shows the send-error message, and a cancellation shows
                            // the connection message as well.
                            toast(R.string.common_code_send_error);
                            if (e.toString().contains("CancelException")) {
                                toast("服务器连接异常");
                            }
                        }
                    });
        } else if (view == tv_confirm) {
            // An empty field shows its own hint as the toast. The code is checked before the
            // password, so only the first missing field is reported.
            if (StringUtil.checkEditTextNull(cet_code)) {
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

    private void showError() {
        // Puts the button in its error state, then resets it after 1000 ms so it can be pressed
        // again.
        tx_commit.showError();
        postDelayed(() -> tx_commit.reset(), 1000);
    }

    private void doIt() {
        // Sends the amount as the field's raw text together with the chosen bankId, the code and
        // the password, with payType 1. The dialog is not dismissed here.
        EasyHttp.post(this)
                .api(new DoTiXianApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setamount(tx_cet_txje.getText().toString())
                        .setbankId(bankId)
                        .setcode(cet_code.getText().toString())
                        .setpassword(zhifu_pwd.getText().toString())
                        .setpayType(1)
                        .setuserId(AppApplication.info.getId()))
                .request(new HttpCallback<ResultStringBean>(this) {
                    @Override
                    public void onSucceed(ResultStringBean data) {
                        // A token check that returns true ends the handling, as in getData.
                        if (OnTokenInvalid.doIt(TiXianZhiFuBaoActivity.this, data)) {
                            return;
                        }
                        if (data.getCode() == 200) {
                            // On success the button shows success and the screen closes one second
                            // later; any other code only shows the server message when there is
                            // one.
                            tx_commit.showSucceed();
                            postDelayed(() -> {
                                finish();
                            }, 1000);
                        } else {
                            if (data.getMessage() != null) {
                                toast(data.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // As elsewhere, only cancellation failures get the extra connection toast.
                        if (e.toString().contains("CancelException")) {
                            toast("服务器连接异常");
                        }
                    }
                });
    }
}
