/*
 * Runs a phone-number sign-up screen where two radio buttons choose the account kind: huozhu_check
 * registers with user type 3, siji_check with user type 1 plus a boss phone and that boss's
 * binding SMS code. On start it fetches an image captcha id and loads its picture; the SMS request
 * sends the phone, the typed captcha text and that id, so captchaId must be filled before the
 * request can pass. Submit checks the fields in a fixed order, then posts RegisterApi. On a 200
 * reply it sets an OK result holding phone and password and finishes, and start() relays that
 * result to its OnRegisterListener.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseActivity;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.PasswordEditText;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.DebugLog;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.model.HttpData;
import com.braravel.huoyun.sj.http.model.HttpData2;
import com.braravel.huoyun.sj.http.request.BingingSmsApi;
import com.braravel.huoyun.sj.http.request.GetCodeApi;
import com.braravel.huoyun.sj.http.request.GetImgCodeIdApi;
import com.braravel.huoyun.sj.http.request.RegisterApi;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.manager.InputTextManager;

import okhttp3.Call;

/**
 * Implements OnEditorActionListener so the keyboard's done action on the password field can run
 * the same submit path as the button.
 */
public final class RegisterActivity2 extends AppActivity implements TextView.OnEditorActionListener {

    private LinearLayout check_layer;
    private AppCompatRadioButton huozhu_check;
    private AppCompatRadioButton siji_check;
    private LinearLayout ll_login_body;
    ClearEditText phone;
    private ClearEditText img_code;
    private AppCompatImageView img_show_code;
    PasswordEditText pwd_code;
    private ClearEditText code;
    /**
     * Countdown on the SMS button; it starts only after the SMS request returns code 200.
     */
    CountdownView send_yzm;
    private CountdownView cv_find_countdown;
    SubmitButton btn_register_commit;

    /**
     * Must be checked before submit goes on; an unchecked box shakes, flashes the button error and
     * stops.
     */
    private AppCompatCheckBox checkbox_xieyi;

    private AppCompatTextView reg_xieyi1;
    private AppCompatTextView reg_xieyi2;

    /**
     * Holds the boss phone and binding code inputs; shown only while siji_check is the chosen
     * kind.
     */
    private LinearLayout ll_boss;
    private ClearEditText bossphone;
    private ClearEditText bosscode;
    /**
     * Countdown on the boss binding code button; started by getBossCode only on a 200 reply.
     */
    private CountdownView getbosscode;


    private AppCompatTextView tv_tishi;
    /**
     * Empty until the first captcha reply with code 200 and replaced on each later one; sent with
     * the SMS request so the typed captcha text can be matched to an id.
     */
    private String captchaId="";

    /**
     * Launches this screen with phone and password extras and waits for its result. A null
     * listener or a result with no data intent is ignored, so neither callback runs then;
     * RESULT_OK hands the returned phone and password to onSucceed, and any other code calls
     * onCancel.
     */
    @DebugLog
    public static void start(BaseActivity activity, String phone, String password, OnRegisterListener listener) {

        Intent intent = new Intent(activity, RegisterActivity2.class);
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (listener == null || data == null) {
                return;
            }
            if (resultCode == RESULT_OK) {
                listener.onSucceed(data.getStringExtra("phone"), data.getStringExtra("password"));
            } else {
                listener.onCancel();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.register2_activity;
    }

    private AppCompatTextView tv_gb;

    @Override
    protected void initView() {
        check_layer = findViewById(R.id.check_layer);
        huozhu_check = findViewById(R.id.huozhu_check);
        siji_check = findViewById(R.id.siji_check);
        ll_login_body = findViewById(R.id.ll_login_body);
        phone = findViewById(R.id.phone);
        img_code = findViewById(R.id.img_code);
        img_show_code = findViewById(R.id.img_show_code);
        pwd_code = findViewById(R.id.pwd_code);
        code = findViewById(R.id.code);
        send_yzm = findViewById(R.id.send_yzm);
        cv_find_countdown = findViewById(R.id.cv_find_countdown);
        btn_register_commit = findViewById(R.id.btn_register_commit);
        checkbox_xieyi = findViewById(R.id.checkbox_xieyi);
        reg_xieyi1 = findViewById(R.id.reg_xieyi1);
        reg_xieyi2 = findViewById(R.id.reg_xieyi2);

        ll_boss = findViewById(R.id.ll_boss);
        bossphone = findViewById(R.id.bossphone);
        bosscode = findViewById(R.id.bosscode);
        getbosscode = findViewById(R.id.getbosscode);

        tv_tishi = findViewById(R.id.tv_tishi);
        tv_gb = findViewById(R.id.tv_gb);

        // start() puts no "type" extra, so an activity opened through it gets null here and takes
        // the else branch; only the exact string "1" picks the huozhu layout with the boss section
        // hidden.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            setTitle("车主注册");
            siji_check.setChecked(false);
            huozhu_check.setChecked(true);
            ll_boss.setVisibility(View.GONE);
            tv_tishi.setText("车辆实际所有者，运费收款人，可以认证司机自己开车，也可以不认证司机只进行运费收款。账号名下可绑定多个车辆和雇佣驾驶员，接单运费都会结算到车主名下，如需要给他人开车可以注册一个驾驶员账号。");
        } else {
            setTitle("驾驶员注册");
            huozhu_check.setChecked(false);
            siji_check.setChecked(true);
            ll_boss.setVisibility(View.VISIBLE);
            tv_tishi.setText("给车主开车的雇佣驾驶员，注册时需车老板先注册车主账号，接单运输后运费结算给绑定的车主账号名下，驾驶员账号目前不能收运费，如需自己收运费可以注册一个车主账号。");
        }

        // Every view listed here is routed to onClick, which tells them apart by identity.
        setOnClickListener(huozhu_check, siji_check, getbosscode,
                send_yzm, reg_xieyi1, reg_xieyi2, btn_register_commit, img_show_code, tv_gb);

        // Only the password field gets the editor listener, so only its done action can trigger
        // submit.
        pwd_code.setOnEditorActionListener(this);

        ImmersionBar.setTitleBar(this, findViewById(R.id.tv_register_title));

        // Ties the submit button's enabled state to phone, pwd_code and code; img_code, bossphone
        // and the agreement box are not part of it and are checked in onClick instead.
        InputTextManager.with(this)
                .addView(phone)
                .addView(pwd_code)
                .addView(code)
                .setMain(btn_register_commit)
                .build();
    }

    public static boolean isOppo() {
        return !"oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Loads the captcha as soon as the screen's data step runs, so an id is ready before the user
     * can ask for an SMS code.
     */
    @Override
    protected void initData() {
        getImgCode();
    }

    /**
     * Fetches a captcha id, then loads the image from host + "freight/common/captcha/draw/" + id.
     * A non-200 reply shows the failed image, and tapping the image requests a new id.
     */
    final void getImgCode() {
        try {
            EasyHttp.get(this)
                    .api(new GetImgCodeIdApi())
                    .request(new HttpCallback<HttpData2<?>>(this) {

                        @Override
                        public void onSucceed(HttpData2<?> data) {
                            // A non-200 code shows the failure image and leaves captchaId at its
                            // previous value.
                            if (data.getCode()!=200) {
                                if(data.getMessage()!=null) {
                                    toast(data.getMessage());
                                }
                                img_show_code.setImageResource(R.mipmap.reg_code_get_failed);
                            } else {
                                // The stored id is both the path tail for the picture and the
                                // value later sent with the SMS request.
                                captchaId = data.getResult();
                                try {
                                    GlideApp.with(getContext())
                                            .load(EasyConfig.getInstance().getServer().getHost() + "freight/common/captcha/draw/" + captchaId)
                                            .placeholder(R.mipmap.reg_img_code_loading)
                                            .error(R.mipmap.reg_code_get_failed)
                                            .into(img_show_code);

                                } catch (Exception ignored) {
                                }
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // Only failures whose text contains CancelException get the extra
                            // toast; others rely on the base callback's handling.
                            if (e.toString().contains("CancelException")) {
                                toast( "服务器连接异常");
                            }
                        }

                        // Overridden with empty bodies so nothing extra runs at request start and
                        // end for this background fetch.
                        @Override
                        public void onStart(Call call) {

                        }

                        @Override
                        public void onEnd(@NonNull Call call) {

                        }
                    });
        }catch (Exception ignored){}
    }

    /**
     * Requests the binding SMS for the boss phone typed by the driver. An empty field only shows a
     * prompt; otherwise the server message is toasted on every reply, and the countdown starts
     * only for code 200.
     */
    private void getBossCode(){
        try {
            String bossPhone = bossphone.getText().toString();
            if (bossPhone==null||bossPhone.isEmpty()||bossPhone.equals("")){
                toast( "请输入车老板登录手机号");
            }else{
                EasyHttp.get(this)
                        .api(new BingingSmsApi().setbindingmobile(bossPhone))
                        .request(new HttpCallback<HttpData2<?>>(this) {
                            @Override
                            public void onSucceed(HttpData2<?> data) {
                                toast(data.getMessage());
                                if(data.getCode()==200){
                                    getbosscode.start();
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                                if (e.toString().contains("CancelException")) {
                                    toast("服务器连接异常");
                                }
                            }

                            @Override
                            public void onStart(Call call) {

                            }

                            @Override
                            public void onEnd(@NonNull Call call) {

                            }
                        });

            }
        }catch (Exception ignored){}
    }

    /**
     * Same effect as calling getImgCode directly.
     */
    private void resetImgCode() {
        getImgCode();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            if (view == tv_gb) {
                finish();
                return;
            }


            if (view == getbosscode) {
                getBossCode();

                return;
            }


            // Clears the other radio button by hand and swaps both text colors, then hides the
            // boss section since this kind registers without binding.
            if (view == huozhu_check) {
                siji_check.setChecked(false);
                siji_check.setTextColor(getResources().getColor(R.color.no_txt_color));

                huozhu_check.setTextColor(getResources().getColor(R.color.white));
                ll_boss.setVisibility(View.GONE);
                tv_tishi.setText("*车老板、车辆实际拥有人、运费结算收款人，可以认证驾驶员自己开车");
            }

            // The mirror of the branch above: the boss section becomes visible because the driver
            // kind needs a boss phone at submit.
            if (view == siji_check) {
                huozhu_check.setChecked(false);
                siji_check.setTextColor(getResources().getColor(R.color.white));
                huozhu_check.setTextColor(getResources().getColor(R.color.no_txt_color));
                ll_boss.setVisibility(View.VISIBLE);
                tv_tishi.setText("*雇佣驾驶员，给车老板开车的，运费结算给车老板");

            }

            // Tapping the captcha picture fetches a new id and image, replacing captchaId.
            if (view == img_show_code) {
                getImgCode();
            }
            if (view == reg_xieyi1) {
                BrowserActivity.start(this, EasyConfig.getInstance().getServer().getHost() + "platformrules/1651.html", "用户注册协议");
                return;
            }
            if (view == reg_xieyi2) {
                BrowserActivity.start(this, EasyConfig.getInstance().getServer().getHost() + "platformrules/1726.html", "用户协议与隐私政策");
                return;
            }
            // The phone must be exactly 11 characters; for example "1380013800" has 10, so the
            // field shakes and nothing is sent. The captcha text must also be non-empty.
            if (view == send_yzm) {
                if (phone.getText().toString().length() != 11) {
                    phone.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                    toast(R.string.common_phone_input_error);
                    return;
                }
                if ("".equals(img_code.getText().toString())) {
                    toast(  "请输入图形验证码");
                    img_code.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                    return;
                }

                EasyHttp.get(this)
                        .api(new GetCodeApi()
                                .setPhone(phone.getText().toString())
                                .setCode(img_code.getText().toString())
                                .setCaptchaId(captchaId))
                        .request(new HttpCallback<HttpData<ResultClassBean>>(this) {
                            @Override
                            public void onSucceed(HttpData<ResultClassBean> data) {
                                // On any non-200 reply a fresh captcha is fetched, so the next
                                // attempt sends a new id together with the newly shown picture.
                                if (data != null && data.getCode() == 200) {
                                    toast(R.string.common_code_send_hint);
                                    send_yzm.start();
                                } else {
                                    getImgCode();
                                    toast( "发送失败:" + data.getMessage());

                                }
                            }

                            // This onFail does not call super, so only the CancelException toast
                            // appears here.
                            @Override
                            public void onFail(Exception e) {
                                if (e.toString().contains("CancelException")) {
                                    toast("服务器连接异常");
                                }
                            }
                        });

            } else if (view == btn_register_commit) {
                // Checks run in this order and stop at the first failure: phone length, password,
                // captcha text, SMS code, boss phone for siji, agreement box. Most failures flash
                // the button error for 2000 ms; the empty-password case only toasts.
                if (phone.getText().toString().length() != 11) {
                    phone.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                    btn_register_commit.showError(2000);
                    toast(R.string.common_phone_input_error);
                    return;
                }
                if ("".equals(pwd_code.getText().toString())) {
                    toast(  "请输入密码");
                    return;
                }
                if ("".equals(img_code.getText().toString())) {
                    toast(  "请输入图形验证码");
                    img_code.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                    btn_register_commit.showError(2000);
                    return;
                }
                if ("".equals(code.getText().toString())) {
                    toast(  "请输入短信验证码");
                    code.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                    btn_register_commit.showError(2000);
                    return;
                }
                // The boss phone is required only while siji_check is checked; the boss binding
                // code is not checked here and is sent as typed.
                if ("".equals(bossphone.getText().toString()) && siji_check.isChecked()) {
                    toast(  "请输入车老板登录手机号进行关系绑定");
                    bossphone.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                    btn_register_commit.showError(2000);
                    return;
                }

                if (!checkbox_xieyi.isChecked()) {
                    checkbox_xieyi.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                    btn_register_commit.showError(2000);
                    toast( "请查看并勾选同意注册协议与隐私政策");

                    return;
                }

                // Hides the keyboard before the request so the progress and result states on the
                // button stay in view.
                hideKeyboard(getCurrentFocus());
                // The chosen radio button picks the request: user type 3 with phone, code and
                // password, or user type 1 with the boss phone and binding code added.
                if(huozhu_check.isChecked()){
                    EasyHttp.post(this)
                            .api(new RegisterApi()
                                    .setPhone(phone.getText().toString())//手机号
                                    .setCode(code.getText().toString())//验证码
                                    .setUserType(3)
                                    .setPassword(pwd_code.getText().toString()))//密码
                            .request(new HttpCallback<HttpData<?>>(this) {
                                @Override
                                public void onStart(Call call) {
                                    // Puts the button into its progress state; it stays there
                                    // until a reply or failure changes it.
                                    btn_register_commit.showProgress();

                                }
                            @Override
                            public void onSucceed(HttpData<?> data) {

                                // Schedules the OK result with phone and password about 2 s after
                                // the reply (1 s, then 1 s more). It is posted before the finish()
                                // scheduled below at the same total delay, so the result is set
                                // before the activity closes and reaches the callback in start().
                                // It runs only for a 200 reply.
                                postDelayed(() -> {
                                    if (data.getCode() != 200) {
                                        return;
                                    }
                                    btn_register_commit.showSucceed();
                                    postDelayed(() ->
                                            setResult(RESULT_OK, new Intent()
                                                    .putExtra("phone", phone.getText().toString())
                                                    .putExtra("password", pwd_code.getText().toString())), 1000);

                                }, 1000);



                                // Runs 1 s after the reply. Code 200 toasts and finishes 1 s
                                // later, 2 s after the reply; code 500 shows the error for 1500
                                // ms, toasts any message and resets the button after another 1 s.
                                // Any other code leaves the button in progress.
                                postDelayed(() -> {
                                    if (data.getCode() == 200) {
                                        btn_register_commit.showSucceed();
                                        toast( "注册成功");
                                        postDelayed(() ->
                                         finish(), 1000);
                                    } else if (data.getCode() == 500) {
                                        btn_register_commit.showError(1500);
                                        if (data.getMessage() != null) {
                                            toast(data.getMessage());
                                        }
                                        postDelayed(() -> {
                                            btn_register_commit.reset();
                                        }, 1000);
                                    }

                                }, 1000);

                            }

                                // Toasts only cancellation failures, then shows the button error 1
                                // s later for 1500 ms; the button is not reset afterwards.
                                @Override
                                public void onFail(Exception e) {
                                    super.onFail(e);
                                    if (e.toString().contains("CancelException")) {
                                        toast("服务器连接异常");
                                    }
                                    postDelayed(() -> {
                                        btn_register_commit.showError(1500);
                                    }, 1000);
                                }

                                @Override
                                public void onEnd(@NonNull Call call) {
                                }
                            });

                }else{
                    EasyHttp.post(this)
                            .api(new RegisterApi()
                                    .setPhone(phone.getText().toString())//手机号
                                    .setCode(code.getText().toString())//验证码
                                    .setUserType(1)
                                    .setPassword(pwd_code.getText().toString())//密码
                                    .setbindingmobile(bossphone.getText().toString())//车老板电话
                                    .setbindingcode(bosscode.getText().toString()))//车老板收到的绑定验证码
                            .request(new HttpCallback<HttpData<?>>(this) {

                                @Override
                                public void onStart(Call call) {
                                    btn_register_commit.showProgress();
                                }

                                @Override
                                public void onSucceed(HttpData<?> data) {

                                    // The driver branch reacts to the reply at once and sets the
                                    // OK result with phone and password before finish().
                                    if (data.getCode() == 200) {
                                        btn_register_commit.showSucceed();
                                        toast( "注册成功");
                                        setResult(RESULT_OK, new Intent()
                                                .putExtra("phone", phone.getText().toString())
                                                .putExtra("password", pwd_code.getText().toString()));
                                        postDelayed(() ->
                                          finish(), 1000);
                                    } else if (data.getCode() == 500) {
                                        btn_register_commit.showError(1500);
                                        if (data.getMessage() != null) {
                                            toast(data.getMessage());
                                        }
                                        postDelayed(() -> {
                                            btn_register_commit.reset();
                                        }, 1000);
                                    }
                                }

                                // Same failure handling as the type 3 branch: a toast for
                                // cancellation, then a delayed error state.
                                @Override
                                public void onFail(Exception e) {
                                    super.onFail(e);
                                    if (e.toString().contains("CancelException")) {
                                        toast("服务器连接异常");
                                    }
                                    postDelayed(() -> {
                                        btn_register_commit.showError(1500);
                                    }, 1000);
                                }

                                @Override
                                public void onEnd(@NonNull Call call) {
                                }
                            });

                }
            }
        }catch (Exception ignored){}
    }

    /**
     * Adds ImmersionBar's keyboard handling to the base status bar setup so the soft keyboard is
     * accounted for while these inputs are being filled.
     */
    @NonNull
    @Override
    protected ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig()
                .keyboardEnable(true);
    }

    /**
     * Acts only on the done action and only while InputTextManager has enabled the button, so
     * empty required fields cannot trigger it. It then runs the full submit checks and returns
     * true to consume the event.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE && btn_register_commit.isEnabled()) {
            onClick(btn_register_commit);
            return true;
        }
        return false;
    }

    /**
     * Receives the outcome relayed by start(); onCancel has an empty default, so callers only have
     * to implement onSucceed.
     */
    public interface OnRegisterListener {

        /**
         * 注册成功的回调
         */
        void onSucceed(String phone, String password);

        /**
         * 注册取消的回调
         */
        default void onCancel() {}
    }
}
