/*
 * Login screen that takes an 11-character phone value plus either a password or an SMS code, and
 * on success stores the session and opens the screen for the user's account type. onClick handles
 * every tap: the two mode labels toggle which of the password and code fields is visible, and that
 * visibility is what both the validation and doLogin later read to choose password or SMS login.
 * doLogin chains two requests, a login call that returns a token and then a user-info call
 * carrying that token. Only after both report code 200 does it write the token, info and flags to
 * SPUtil and to static fields of AppApplication and STUserInformation. A bottom dialog built from
 * a separately inflated layout offers two registration entries.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.widget.tools.SPUtil;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.PasswordEditText;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.DebugLog;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.CodeLoginApi;
import com.braravel.huoyun.sj.http.request.LoginApi;
import com.braravel.huoyun.sj.http.request.SmsLoginApi;
import com.braravel.huoyun.sj.http.request.UserInfoApi;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultStringBean;
import com.braravel.huoyun.sj.http.response.UserInfoBean;
import com.braravel.huoyun.sj.manager.ActivityManager;
import com.braravel.huoyun.sj.other.KeyboardWatcher;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.braravel.huoyun.sj.utils.STUserInformation;

import okhttp3.Call;

/**
 *    desc   : 登录界面
 */
public final class LoginActivity extends AppActivity
        implements KeyboardWatcher.SoftKeyboardStateListener,
                   TextView.OnEditorActionListener
{

    /**
     * Builds the intent with "phone" and "password" extras. A non-Activity context has no task for
     * the new screen to join, which is why NEW_TASK is added only in that case. clearInfo calls
     * this with two empty strings to reopen the login screen.
     */
    @DebugLog
    public static void start(Context context, String phone, String password) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        // 如果不是在 Activity 中启动 Activity 就需要加这个标志
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private final int mAnimTime = 300;

    private ClearEditText phone;
    private PasswordEditText pwd;
    private ClearEditText code;
    private SubmitButton btn_login_commit, btn_register_type;
    private CountdownView send_yzm;
    private AppCompatImageView img_pwd_code;
    private AppCompatTextView pwd_login,register,yzm_login,reg_xieyi1,tv_forgot_password,tv_qx;
    private AppCompatCheckBox checkbox_xieyi;
    private AppCompatTextView login_xieyi;
    private LinearLayout ll_cz,ll_jsy;
    /**
     * Layout for the registration dialog, inflated once in initView so its rows can get click
     * listeners before any dialog exists; it becomes the content view of md on first use.
     */
    View dialogView;

    /**
     * Created lazily on the first tap of btn_register_type and reused on later taps. The rows
     * ll_cz, ll_jsy and tv_qx live inside this dialog, so they can only be tapped after md has
     * been built and shown.
     */
    BaseDialog md;

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    protected void initView() {
        phone = findViewById(R.id.phone);
        pwd = findViewById(R.id.pwd);
        code = findViewById(R.id.code);
        btn_login_commit = findViewById(R.id.btn_login_commit);
        btn_register_type = findViewById(R.id.btn_register_type);
        register = findViewById(R.id.register);
        pwd_login = findViewById((R.id.pwd_login));
        yzm_login = findViewById((R.id.yzm_login));
        send_yzm = findViewById((R.id.send_yzm));
        img_pwd_code = findViewById((R.id.img_pwd_code));
        checkbox_xieyi = findViewById((R.id.checkbox_xieyi));
        login_xieyi = findViewById((R.id.login_xieyi));
        reg_xieyi1 = findViewById((R.id.reg_xieyi1));
        tv_forgot_password = findViewById((R.id.tv_forgot_password));

        //添加弹窗
        dialogView = getLayoutInflater().inflate(R.layout.dialog_si_ge_zc_btn, null);
        // The dialog rows are looked up in dialogView rather than through the activity, because
        // they are not part of the activity's own layout.
        ll_cz = dialogView.findViewById(R.id.ll_cz);
        ll_jsy = dialogView.findViewById(R.id.ll_jsy);
        tv_qx = dialogView.findViewById(R.id.tv_qx);
        tv_qx.setOnClickListener(view -> md.dismiss());

        // A single handler, onClick, serves all these views and tells them apart by reference. The
        // two dialog rows are included here, while tv_qx gets its own lambda above.
        setOnClickListener(pwd_login,yzm_login,reg_xieyi1,send_yzm,register,login_xieyi,btn_login_commit,btn_register_type,ll_cz,ll_jsy,tv_forgot_password);
        // Lets the keyboard's done action on the password field submit the form through
        // onEditorAction.
        pwd.setOnEditorActionListener(this);
    }

    /**
     * Registers this activity as the soft keyboard listener half a second after data setup; both
     * callbacks it receives are empty in this class.
     */
    @Override
    protected void initData() {
        // 延迟注册软键盘状态监听
        postDelayed(() -> KeyboardWatcher.with(LoginActivity.this)
                .setListener(LoginActivity.this), 500);
    }
    /**
     * Branches compare the tapped view by reference and return after acting, so at most one runs
     * per tap.
     */
    @SingleClick
    @Override
    public void onClick(final View view) {
        // Both agreement links open BrowserActivity at a path appended to the host of the EasyHttp
        // server config, so they follow whatever server is configured.
        if (view == reg_xieyi1) {
            BrowserActivity.start(this, EasyConfig.getInstance().getServer().getHost()+"platformrules/1651.html","用户注册协议");
            return;
        }
        if (view == login_xieyi) {
            BrowserActivity.start(this, EasyConfig.getInstance().getServer().getHost()+"platformrules/1726.html","用户协议与隐私政策");
            return;
        }
        // Password mode highlights this label, hides the send-code button and the code field, and
        // shows the password field. Only visibility changes, so text already typed into the hidden
        // field stays.
        if (view == pwd_login) {
            pwd_login.setTextColor(getResources().getColor(R.color.common_accent_color));
            yzm_login.setTextColor(getResources().getColor(R.color.gray));

            send_yzm.setVisibility(View.GONE);

            img_pwd_code.setImageResource(R.mipmap.login_pass_icon);
            pwd.setVisibility(View.VISIBLE);
            code.setVisibility(View.GONE);
            return;
        }
        // SMS mode mirrors the branch above and also calls setPwdCanSeeOrNot(false) on the
        // password field as it hides it.
        if (view == yzm_login) {
            pwd_login.setTextColor(getResources().getColor(R.color.gray));
            yzm_login.setTextColor(getResources().getColor(R.color.common_accent_color));

            send_yzm.setVisibility(View.VISIBLE);

            img_pwd_code.setImageResource(R.mipmap.login_code_icon);
            pwd.setVisibility(View.GONE);
            pwd.setPwdCanSeeOrNot(false);
            code.setVisibility(View.VISIBLE);
            return;
        }
        // The only check before sending a code is that the phone text has exactly 11 characters;
        // its content is not checked. A 10-character value shakes the phone field, puts the login
        // button into its error state for 1500 ms and shows the input error, while any 11
        // characters go on to sendCode.
        if (view == send_yzm){
            if(phone.getText()
                    .toString().length()!=11)
            {
                phone.startAnimation(AnimationUtils.loadAnimation(
                        getContext(), R.anim.shake_anim));
                btn_login_commit.showError(1500);
                toast(R.string.common_phone_input_error);
                return;
            }
            sendCode();
            return;
        }
        // Checks run in a fixed order and stop at the first failure: empty phone, phone length
        // other than 11, empty password if that field is visible, empty code if that field is
        // visible, and agreement box unchecked. Each failure shows the login button's error state
        // for 1500 ms with a toast, and only the agreement failure also hides the keyboard.
        if (view == btn_login_commit) {
            if ("".equals(phone.getText().toString())) {
                btn_login_commit.showError(1500);
                toast(R.string.common_phone_input_hint);
                return;
            }
            if(phone.getText()
                    .toString().length()!=11){
                phone.startAnimation(AnimationUtils.loadAnimation(
                        getContext(), R.anim.shake_anim));
                btn_login_commit.showError(1500);
                toast(R.string.common_phone_input_error);
                return;
            }
            // Only the visible field is required, so a leftover value in the hidden field neither
            // helps nor blocks submission.
            if (pwd.getVisibility() == View.VISIBLE && pwd.getText().toString().length() == 0) {
                pwd.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                btn_login_commit.showError(1500);
                toast(R.string.login_pwd_null);
                return;
            }

            if (code.getVisibility() == View.VISIBLE && code.getText().toString().length() == 0) {
                code.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                btn_login_commit.showError(1500);
                toast(R.string.login_code_null);
                return;
            }
            if (!checkbox_xieyi.isChecked()) {
                checkbox_xieyi.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                btn_login_commit.showError(1500);
                toast(R.string.login_xieyi_error);
                hideKeyboard(getCurrentFocus());
                return;
            }
            // Reads a preference keyed by "zhuxiaozhanghao" followed by the phone text. For a
            // phone value P the key is "zhuxiaozhanghaoP", and the re-enable notice appears only
            // if the stored value is exactly P; a missing or empty entry skips it.
            String zhuxiao = (String)SPUtil.getData(this,"zhuxiaozhanghao"+phone.getText().toString(),"");
            if(!"".equals(zhuxiao)&&zhuxiao!=null&&phone.getText().toString().equals(zhuxiao)){
                new MessageDialog.Builder(getActivity()).setTitle("温馨提示")
                    .setMessage("由于您重新登录，您的账号 "+phone.getText().toString()+" 已重新启用!")
                    // 确定按钮文本
                    .setConfirm("确定")
                    // 设置 null 表示不显示取消按钮
                    .setCancel(null)
                    .setCancelable(false,R.id.close_btn)
                    .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.common_accent_color))
                    .setListener(new MessageDialog.OnListener() {

                        // Clearing the entry before calling doLogin means a later login with the
                        // same phone goes straight to doLogin without this notice.
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            SPUtil.saveData(LoginActivity.this,"zhuxiaozhanghao"+phone.getText().toString(),"");
                            doLogin();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();
            }else{
                // With no matching entry the login request starts immediately.
                doLogin();
            }

            return;
        }
        // The dialog is built only once, and later taps show the same instance again. reset() puts
        // the register button back to its normal state right after the dialog opens.
        if (view == btn_register_type) {
            if (md == null) {
                md = new MenuDialog.Builder(getContext())
                        .setContentView(dialogView)
                        .setGravity(Gravity.BOTTOM)
                        // 设置高度是自适应的
                        .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        // 设置动画
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            } else {
                md.show();
            }
            btn_register_type.reset();
            return;
        }

        // The two rows close the dialog and open RegisterActivity2 with a string "type" extra, "1"
        // for this row and "2" for the next.
        if (view == ll_cz){
            md.dismiss();
            Intent intent = new Intent(this, RegisterActivity2.class);
            intent.putExtra("type","1");
            startActivity(intent);
            return;
        }
        if (view == ll_jsy){
            md.dismiss();
            Intent intent = new Intent(this, RegisterActivity2.class);
            intent.putExtra("type","2");
            startActivity(intent);
            return;
        }
        // This is the last branch, so it needs no return.
        if (view == tv_forgot_password){
            startActivity(ForgotPwdActivity.class);
        }
    }

    /**
     * Sends a GET through CodeLoginApi with the phone text. A response code of 200 starts the
     * countdown on send_yzm, relabels it and toasts a hint, while any other code toasts the server
     * message. Exceptions thrown while building or sending the request are only logged under the
     * tag "code".
     */
    private boolean sendCode(){
        GetRequest getRequest;
        CodeLoginApi codeLoginApi;
        try {
            getRequest = EasyHttp.get(this);
            CodeLoginApi codeApi=new  CodeLoginApi().setphone(phone.getText().toString());
            codeLoginApi = codeApi;
            getRequest.api(codeLoginApi)
                    .request(new HttpCallback<ResultClassBean>(this) {

                        @Override
                        public void onSucceed(ResultClassBean data) {
                            super.onSucceed(data);
                            // The server reports its own result in the code field even when
                            // transport succeeds. Only 200 starts the countdown, so a rejected
                            // request leaves send_yzm free to be tapped again.
                            if (data.getCode()== 200){
                                send_yzm.start();
                                send_yzm.setText("重新获取");
                                toast(R.string.common_code_send_hint);
                            }else{
                                toast(data.getMessage());
                            }
                        }
                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // After the base failure handling, a failure whose description
                            // contains "CancelException" gets an extra connection toast.
                            if(e.toString().contains("CancelException"))toast("服务器连接异常");
                        }
                    });

        } catch (Exception e) {
            EasyLog.print("code",e.toString());
        }

        return false;
    }

    /**
     * 登录请求
     */
    final void doLogin() {
        // Uses password login when the password field is visible and SMS login otherwise, matching
        // the field that onClick just validated. Both branches share the same flow: showProgress
        // on start, a token in getResult when the code is 200, then a user-info request carrying
        // that token.
        hideKeyboard(getCurrentFocus());
        if(pwd.getVisibility() == View.VISIBLE){
            PostRequest postRequest;
            LoginApi loginApi;
            postRequest = EasyHttp.post(this);
            // Password login sends the phone as the username, login type 2 and the password text.
            LoginApi uid = new LoginApi().setUsername(phone.getText().toString())
                    .setLoginType(2)
                    .setPassword(pwd.getText().toString());
            loginApi = uid;
            postRequest.api(loginApi)
                    .request(new HttpCallback<ResultStringBean>(this) {
                        @Override
                        public void onStart(Call call) {
                            // Progress state starts here; the outcomes below move the button to
                            // success or error, and some of them also reset it.
                            btn_login_commit.showProgress();
                        }
                        @Override
                        public void onSucceed(ResultStringBean loginBean) {
                            // Server-level success, where getResult() holds the access token used
                            // for the next request and stored later.
                            if (loginBean.getCode()==200) {
                                // The user-info callback is constructed with the enclosing
                                // callback object as its argument, because "this" here refers to
                                // the outer anonymous HttpCallback, not the activity.
                                EasyHttp.get(LoginActivity.this)
                                        .api(new UserInfoApi()
                                                .setAccessToken(loginBean.getResult()))
                                        .request(new HttpCallback<UserInfoBean>(this) {
                                            @Override
                                            public void onSucceed(UserInfoBean data) {
                                                if(data.getCode()==200){
                                                    // Session writes and navigation run 1000 ms later.
                                                    // The user info is stored as JSON in SPUtil and in
                                                    // AppApplication.info before the driver check below
                                                    // reads AppApplication.info, so that order must
                                                    // stay.
                                                    postDelayed(() -> {
                                                        try {
                                                            SPUtil.saveData(LoginActivity.this,"info", new Gson().toJson(data.getResult()));
                                                            AppApplication.info = data.getResult();
                                                            SPUtil.saveData(LoginActivity.this,"token", loginBean.getResult());
                                                            AppApplication.token = loginBean.getResult();
                                                            int type = data.getResult().getUserType();
                                                            if (type == 3){
                                                                // For type 3 the carrier type and taxation state are
                                                                // copied into STUserInformation and the carrier type
                                                                // is persisted. A null transportation object here
                                                                // throws, and the catch below turns that into
                                                                // loginFailed.
                                                                STUserInformation.carrierType=data.getResult().getTransportationVo().getCarrierType();
                                                                STUserInformation.taxationState=data.getResult().getTaxationState();
                                                                SPUtil.saveData(LoginActivity.this,"carriertype",STUserInformation.carrierType);
                                                            }

                                                            // These keys are rewritten on each successful login:
                                                            // the user type, "need" and "time" set to "0", and
                                                            // "shippingNoteInfo" emptied.
                                                            SPUtil.saveData(LoginActivity.this,"type",type);
                                                            SPUtil.saveData(LoginActivity.this,"need","0");
                                                            SPUtil.saveData(LoginActivity.this,"time","0");
                                                            SPUtil.saveData(LoginActivity.this,"shippingNoteInfo","");
                                                            STUserInformation.userType=type;
                                                            // The driver-info status picks two things: the value
                                                            // written to the three rztztype keys ("10" when the
                                                            // status is 1, "0" otherwise) and the routing rule.
                                                            // With status 1, type 0 opens the huozhu
                                                            // MainActivity, types 1 and 3 open the siji one, and
                                                            // any other type opens GetInvoicesActivity.
                                                            // Otherwise type 0 goes to huozhu and every other
                                                            // type to siji. For example, type 2 with status 1
                                                            // opens GetInvoicesActivity, but type 2 without a
                                                            // driver info object opens the siji MainActivity.
                                                            if(AppApplication.info.getDriverInfoVo()!=null&&AppApplication.info.getDriverInfoVo().getDriverUserStatus()==1) {
                                                                toast("登录成功");

                                                                SPUtil.saveData(getContext(),"rztype","0");
                                                                SPUtil.saveData(getContext(),"rztztypezl","10");
                                                                SPUtil.saveData(getContext(),"rztztypesj","10");
                                                                SPUtil.saveData(getContext(),"rztztypecl","10");
                                                                btn_login_commit.showSucceed();
                                                                if (type == 0) {
                                                                    com.braravel.huoyun.sj.ui.activity.huozhu.MainActivity.start(getContext());
                                                                } else if(type == 1 || type == 3){
                                                                    com.braravel.huoyun.sj.ui.activity.siji.MainActivity.start(getContext());
                                                                } else {
                                                                    startActivity(GetInvoicesActivity.class);
                                                                }
                                                                finish();
                                                            }else{
                                                                toast("登录成功");

                                                                SPUtil.saveData(getContext(),"rztype","0");
                                                                SPUtil.saveData(getContext(),"rztztypezl","0");
                                                                SPUtil.saveData(getContext(),"rztztypesj","0");
                                                                SPUtil.saveData(getContext(),"rztztypecl","0");
                                                                btn_login_commit.showSucceed();
                                                                if (type == 0) {
                                                                    com.braravel.huoyun.sj.ui.activity.huozhu.MainActivity.start(getContext());
                                                                } else{
                                                                    com.braravel.huoyun.sj.ui.activity.siji.MainActivity.start(getContext());
                                                                }
                                                                finish();
                                                            }
                                                        } catch (Exception e1) {
                                                            // Any exception in the delayed block, including one
                                                            // from a null getResult(), ends in loginFailed.
                                                            // Writes and toasts made before the throw are not
                                                            // rolled back apart from the token and info.
                                                            e1.printStackTrace();
                                                            loginFailed();
                                                        }


                                                    }, 1000);
                                                }else{
                                                    // User info rejected: the server message is shown if
                                                    // present, then clearInfo wipes the session and
                                                    // reopens this screen before the button shows error
                                                    // and reset.
                                                    if(data.getMessage()!=null){
                                                        toast(data.getMessage());
                                                    }
                                                    clearInfo();
                                                    btn_login_commit.showError();
                                                    btn_login_commit.reset();
                                                }
                                            }
                                        });
                            }else{
                                // Login rejected by the server: error state for 1500 ms, the
                                // server message if any, then reset.
                                btn_login_commit.showError(1500);
                                if(loginBean.getMessage()!=null){
                                    toast(loginBean.getMessage()+"");
                                }
                                btn_login_commit.reset();
                            }
                        }

                        // Empty override, so the base callback's end handling does not run for
                        // this request.
                        @Override
                        public void onEnd(Call call) {
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            if(e.toString().contains("CancelException"))toast("服务器连接异常");
                            // The error state is applied 1000 ms after the failure; unlike the
                            // rejected cases above, reset is not called here.
                            postDelayed(() -> btn_login_commit.showError(1500), 1000);
                        }
                    });
        } else {
            // The SMS branch has the same flow and the same session writes and routing as the
            // password branch, but the request sends the phone as the mobile number with the typed
            // code. Changes to the success handling have to be made in both branches.
            PostRequest postRequest;
            SmsLoginApi smsLoginApi;
            postRequest = EasyHttp.post(this);
            SmsLoginApi uid = new SmsLoginApi().setMobile(phone.getText().toString())
                    .setCode(code.getText().toString());
            smsLoginApi = uid;
            postRequest.api(smsLoginApi)
                    .request(new HttpCallback<ResultStringBean>(this) {
                        @Override
                        public void onStart(Call call) {
                            btn_login_commit.showProgress();
                        }
                        @Override
                        public void onSucceed(ResultStringBean loginBean) {

                            if (loginBean.getCode()==200) {
                                EasyHttp.get(LoginActivity.this)
                                        .api(new UserInfoApi()
                                                .setAccessToken(loginBean.getResult()))
                                        .request(new HttpCallback<UserInfoBean>(this) {
                                            @Override
                                            public void onSucceed(UserInfoBean data) {
                                                // Same success handling as the password branch: a
                                                // 1000 ms delay, session writes, then routing by the
                                                // driver status and the user type.
                                                if(data.getCode()==200){
                                                    postDelayed(() -> {
                                                        try {
                                                            SPUtil.saveData(LoginActivity.this,"info", new Gson().toJson(data.getResult()));
                                                            AppApplication.info = data.getResult();
                                                            SPUtil.saveData(LoginActivity.this,"token", loginBean.getResult());
                                                            AppApplication.token = loginBean.getResult();
                                                            int type = data.getResult().getUserType();
                                                            if(type==3){
                                                                STUserInformation.carrierType=data.getResult().getTransportationVo().getCarrierType();
                                                                STUserInformation.taxationState=data.getResult().getTaxationState();
                                                                SPUtil.saveData(LoginActivity.this,"carriertype",STUserInformation.carrierType);
                                                            }
                                                            SPUtil.saveData(LoginActivity.this,"type",type);
                                                            SPUtil.saveData(LoginActivity.this,"need","0");
                                                            SPUtil.saveData(LoginActivity.this,"time","0");
                                                            SPUtil.saveData(LoginActivity.this,"shippingNoteInfo","");
                                                            STUserInformation.userType=type;
                                                            // Same rule as in the password branch: status 1
                                                            // writes "10" to the rztztype keys and can lead to
                                                            // GetInvoicesActivity, while any other state writes
                                                            // "0" and routes only to one of the two MainActivity
                                                            // screens.
                                                            if(AppApplication.info.getDriverInfoVo()!=null&&AppApplication.info.getDriverInfoVo().getDriverUserStatus()==1) {
                                                                toast("登录成功");

                                                                SPUtil.saveData(getContext(),"rztype","0");
                                                                SPUtil.saveData(getContext(),"rztztypezl","10");
                                                                SPUtil.saveData(getContext(),"rztztypesj","10");
                                                                SPUtil.saveData(getContext(),"rztztypecl","10");
                                                                btn_login_commit.showSucceed();
                                                                if (type == 0) {
                                                                    com.braravel.huoyun.sj.ui.activity.huozhu.MainActivity.start(getContext());
                                                                } else if(type == 1 || type == 3){
                                                                    com.braravel.huoyun.sj.ui.activity.siji.MainActivity.start(getContext());
                                                                } else {
                                                                    startActivity(GetInvoicesActivity.class);
                                                                }
                                                                finish();
                                                            }else{
                                                                toast("登录成功");

                                                                SPUtil.saveData(getContext(),"rztype","0");
                                                                SPUtil.saveData(getContext(),"rztztypezl","0");
                                                                SPUtil.saveData(getContext(),"rztztypesj","0");
                                                                SPUtil.saveData(getContext(),"rztztypecl","0");
                                                                btn_login_commit.showSucceed();
                                                                if (type == 0) {
                                                                    com.braravel.huoyun.sj.ui.activity.huozhu.MainActivity.start(getContext());
                                                                } else{
                                                                    com.braravel.huoyun.sj.ui.activity.siji.MainActivity.start(getContext());
                                                                }
                                                                finish();
                                                            }
                                                        } catch (Exception e1) {
                                                            e1.printStackTrace();
                                                            loginFailed();
                                                        }


                                                    }, 1000);
                                                }else{
                                                    // Same rejection handling as the password branch:
                                                    // message if present, then clearInfo.
                                                    if(data.getMessage()!=null){
                                                        toast(data.getMessage());
                                                    }
                                                    clearInfo();
                                                    btn_login_commit.showError();
                                                    btn_login_commit.reset();
                                                }
                                            }
                                        });
                            }else{
                                btn_login_commit.showError(1500);
                                if(loginBean.getMessage()!=null){
                                    toast(loginBean.getMessage()+"");
                                }
                                btn_login_commit.reset();
                            }
                        }

                        @Override
                        public void onEnd(Call call) {
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            if(e.toString().contains("CancelException"))toast("服务器连接异常");
                            postDelayed(() -> btn_login_commit.showError(1500), 1000);
                        }
                    });
        }

    }
    /**
     * Clears the token and info in memory and in storage, and also sets the stored "type" to null.
     * It then starts a new LoginActivity with empty extras, calls
     * ActivityManager.finishAllActivities with LoginActivity.class as the argument, and finishes
     * this instance. Unlike loginFailed, it replaces this screen instead of staying on it.
     */
    private void clearInfo() {
        AppApplication.token = "";
        AppApplication.info = null;
        SPUtil.saveData(LoginActivity.this,"token","");
        SPUtil.saveData(LoginActivity.this,"type",null);
        SPUtil.saveData(LoginActivity.this,"info", "");
        LoginActivity.start(LoginActivity.this, "", "");
        ActivityManager.getInstance().finishAllActivities(LoginActivity.class);
        finish();
    }

    /**
     * Clears the token and info in memory and in storage but leaves "type" and the other keys
     * written before the exception as they are. It then toasts the failure, shows the button's
     * error state and calls reset, so the user can submit again on the same screen.
     */
    private void loginFailed() {
        AppApplication.token = "";
        AppApplication.info = null;
        SPUtil.saveData(LoginActivity.this,"token","");
        SPUtil.saveData(LoginActivity.this,"info", "");
        toast("登录失败");
        btn_login_commit.showError(1500);
        btn_login_commit.reset();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The done action runs the same click path as the login button, including all validation, and
     * returning true consumes the action. Any other action, or a disabled login button, returns
     * false so the default editor handling applies.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 当按下完成键时
        if (actionId == EditorInfo.IME_ACTION_DONE && btn_login_commit.isEnabled()) {
            onClick(btn_login_commit);
            return true;
        }
        return false;
    }

    /**
     * Both keyboard callbacks are empty, so the listener registered in initData has no visible
     * effect on the layout.
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {

    }

    @Override
    public void onSoftKeyboardClosed() {

    }
}
