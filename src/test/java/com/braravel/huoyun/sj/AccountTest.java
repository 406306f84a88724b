/*
 * Robolectric tests of app start, sign-in, registration, password and phone changes, and the
 * settings screen. They drive the app through the inherited Driver against a backend server that
 * records every request. Each test chooses reply folders with data(...) before the app starts,
 * seeds the xieyi, token and type preferences when a state is needed, and waits for the network
 * after each action that sends a request. The checks then cover the current activity, toasts,
 * on-screen texts, stored preferences and the fields of recorded requests. The helpers toLogin,
 * passwordLogin and settings chain the common steps to reach a screen.
 */
package com.braravel.huoyun.sj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.ui.activity.AboutActivity;
import com.braravel.huoyun.sj.ui.activity.BrowserActivity;
import com.braravel.huoyun.sj.ui.activity.ForgotPwdActivity;
import com.braravel.huoyun.sj.ui.activity.ForgotZhiFuPwdActivity;
import com.braravel.huoyun.sj.ui.activity.GuiZeActivity;
import com.braravel.huoyun.sj.ui.activity.LoginActivity;
import com.braravel.huoyun.sj.ui.activity.ModifyPhoneActivity;
import com.braravel.huoyun.sj.ui.activity.ModifyPwdActivity;
import com.braravel.huoyun.sj.ui.activity.RegisterActivity2;
import com.braravel.huoyun.sj.ui.activity.SheZhiActivity;
import com.braravel.huoyun.sj.ui.activity.SheZhiZhiFuPwdActivity;
import com.braravel.huoyun.sj.ui.activity.ZhuXiaoActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.widget.tools.SPUtil;

import org.junit.Test;

import java.time.Duration;
import java.util.Map;

import backend.StandInServer;

/** Start, sign-in and account jobs and the two main shells. */
public class AccountTest extends AppTest {

    /** The last recorded request for PATH (fails when there is none). */
    private Map<String, String> sent(String path) {
        // last() returns the newest matching request. The failure message lists every recorded
        // request, to show which paths were actually called.
        StandInServer.Recorded found = last(path);
        assertNotNull(path + " not sent: " + server.requests(), found);
        // Query parameters go in first and body fields are added over them. A key sent both ways
        // therefore yields the body value: query code=1 with field code=2 gives 2.
        Map<String, String> all = new java.util.LinkedHashMap<>(found.query);
        all.putAll(found.fields);
        return all;
    }

    /** Launches the app after consent but never signed in: the splash leads to the login screen. */
    private void toLogin(String... data) {
        data(data);
        // xieyi=1 marks the privacy policy as accepted, so the splash skips its dialog. No token
        // is saved, so it routes to login.
        SPUtil.saveData(app.app(), "xieyi", 1);
        app.start();
        // Waiting lets the splash finish its routing before the screen is checked.
        app.waitForNetwork();
        assertEquals(LoginActivity.class, app.current().getClass());
    }

    private void passwordLogin(String phone, String pwd, boolean agree) {
        app.type("phone", phone);
        app.type("pwd", pwd);
        if (agree) app.click("checkbox_xieyi");
        app.click("btn_login_commit");
        app.waitForNetwork();
    }

    /** Signed-in driver on the 我的 tab, then the settings screen. */
    private void settings(String... data) {
        data(data);
        signedIn(1);
        // Tab index 4 is the 我的 tab. The wait after it lets that tab's data load before the
        // settings entry is tapped.
        app.tab("bv_home_navigation", 4);
        app.waitForNetwork();
        app.click("me_shezhi");
        app.waitForNetwork();
        assertEquals(SheZhiActivity.class, app.current().getClass());
    }

    // ---- the start and the main shells ----

    @Test
    public void decliningThePrivacyPolicyClosesTheAppWithoutConsent() {
        app.start();
        app.clickText("暂不使用");
        // No activity is left, and the -1 default comes back, which shows the consent key was
        // never written.
        assertNull(app.current());
        assertEquals(-1, SPUtil.getData(app.app(), "xieyi", -1));
    }

    @Test
    public void storedDriverTokenOpensTheDriverShellOnItsGoodsHall() {
        data("driver");
        Activity a = signedIn(1);
        assertEquals(com.braravel.huoyun.sj.ui.activity.siji.MainActivity.class, a.getClass());
        // signedIn(1) stores "token-1", so this shows the stored token is sent as accessToken when
        // the user info is fetched at start.
        assertEquals("token-1", sent("userLogin/userInfoVo").get("accessToken"));
        BottomNavigationView nav = a.findViewById(R.id.bv_home_navigation);
        assertEquals(R.id.menu_home, nav.getSelectedItemId());
        // The goods-hall page sits at ViewPager index 2 while the menu_home item is selected.
        assertEquals(2, ((com.braravel.huoyun.sj.ui.activity.siji.MainActivity) a).mViewPager.getCurrentItem());
        app.tab("bv_home_navigation", 4);
        assertTrue(app.texts(), app.texts().contains("李师傅"));
    }

    @Test
    public void storedShipperTokenOpensTheShipperShell() {
        data("shipper");
        Activity a = signedIn(0);
        assertEquals(com.braravel.huoyun.sj.ui.activity.huozhu.MainActivity.class, a.getClass());
        BottomNavigationView nav = a.findViewById(R.id.bv_home_navigation);
        assertEquals(R.id.menu_home, nav.getSelectedItemId());
        app.tab("bv_home_navigation", 4);
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("139****0002"));
    }

    @Test
    public void autoLoginRoutesFromTheStoredTypeOrDropsAnExpiredSession() {
        // the stand-in has no reply: the network failure routes by the stored type
        data("empty");
        // The empty folder gives no reply, so the failed user-info request routes by the stored
        // type 0 to the shipper shell.
        assertEquals(com.braravel.huoyun.sj.ui.activity.huozhu.MainActivity.class, signedIn(0).getClass());
        // a 401 on the user info ends the session silently and opens the login screen
        data("account-expired");
        // restart keeps the preferences stored by signedIn, so the 401 reply from the new folder
        // meets a live token.
        app.restart();
        app.waitForNetwork();
        assertEquals(LoginActivity.class, app.current().getClass());
        // Getting "" instead of the "x" default shows the token was overwritten with an empty
        // string, not left unset.
        assertEquals("", SPUtil.getData(app.app(), "token", "x"));
    }

    // ---- signing in ----

    @Test
    public void passwordLoginSignsInAndOpensTheDriverShell() {
        toLogin("account", "driver");
        passwordLogin("13800000001", "abc123", true);
        Map<String, String> f = sent("user/login");
        assertEquals("13800000001", f.get("username"));
        assertEquals("2", f.get("loginType"));
        assertEquals("abc123", f.get("password"));
        assertEquals("tok-pwd", sent("userLogin/userInfoVo").get("accessToken"));
        assertEquals(com.braravel.huoyun.sj.ui.activity.siji.MainActivity.class, app.current().getClass());
        assertEquals("tok-pwd", SPUtil.getData(app.app(), "token", ""));
        // The stored type becomes 1 after this password login, the same value signedIn(1) uses for
        // the driver shell.
        assertEquals(1, SPUtil.getData(app.app(), "type", -1));
    }

    @Test
    public void loginChecksItsInputAndShowsTheServersRefusal() {
        // account-fail is searched before account, so its refusal answers the login path while
        // account answers the rest.
        toLogin("account-fail", "account");
        // Four local checks in order: empty phone, ten-digit phone, empty password, then unticked
        // agreement. The isEmpty check below shows none of them reached the server.
        passwordLogin("", "abc123", false);
        assertEquals("请输入手机号", app.toast());
        passwordLogin("1380000000", "abc123", false);
        assertEquals("手机号输入不正确", app.toast());
        passwordLogin("13800000001", "", false);
        assertEquals("请输入密码", app.toast());
        passwordLogin("13800000001", "abc123", false);
        assertEquals("请阅读并同意用户协议", app.toast());
        assertTrue(server.requests().isEmpty());
        // The first attempt that passes every local check: the server's refusal appears as a toast
        // and the screen stays on login.
        passwordLogin("13800000001", "wrong1", true);
        assertEquals("用户名或密码错误", app.toast());
        assertEquals(LoginActivity.class, app.current().getClass());
    }

    @Test
    public void smsLoginSendsTheCodeAndSignsIn() {
        toLogin("account", "driver");
        app.click("yzm_login");
        app.type("phone", "13800000001");
        app.click("send_yzm");
        app.waitForNetwork();
        assertEquals("验证码已发送，请注意查收", app.toast());
        // This only asserts the request was sent. The phone number is part of the path itself.
        sent("common/captcha/sendLoginSms/13800000001");
        app.type("code", "6688");
        app.click("checkbox_xieyi");
        app.click("btn_login_commit");
        app.waitForNetwork();
        assertEquals("6688", sent("user/smsLogin").get("code"));
        assertEquals("13800000001", sent("user/smsLogin").get("mobile"));
        assertEquals(com.braravel.huoyun.sj.ui.activity.siji.MainActivity.class, app.current().getClass());
    }

    @Test
    public void smsLoginChecksPhoneAndCode() {
        toLogin("account");
        app.click("yzm_login");
        // A three-digit number is rejected before any SMS request is made.
        app.type("phone", "138");
        app.click("send_yzm");
        assertEquals("手机号输入不正确", app.toast());
        app.type("phone", "13800000001");
        // submit waits for the button to be enabled again after the previous error before tapping
        // it.
        submit("btn_login_commit");
        assertEquals("请输入验证码", app.toast());
        assertTrue(server.requests().isEmpty());
    }

    // ---- registering, agreements ----

    private void openRegister(String which) {
        // The register screen fetches an image captcha when it opens. The sent call below fails if
        // that request was not made.
        toLogin("account");
        app.click("btn_register_type");
        app.clickText(which);
        app.waitForNetwork();
        assertEquals(RegisterActivity2.class, app.current().getClass());
        sent("common/captcha/init");
    }

    @Test
    public void ownerRegistersWithImageAndSmsCodes() {
        openRegister("车主注册");
        app.type("phone", "13700000003");
        app.type("img_code", "x7k2");
        app.click("send_yzm");
        app.waitForNetwork();
        Map<String, String> sms = sent("common/captcha/sendRegistSms/13700000003");
        // The captcha id from the init reply goes out with the SMS request for the typed image
        // code.
        assertEquals("cap-7", sms.get("captchaId"));
        app.type("pwd_code", "abc123");
        app.type("code", "5566");
        app.click("checkbox_xieyi");
        app.click("btn_register_commit");
        app.waitForNetwork();
        Map<String, String> f = sent("user/registMobile");
        assertEquals("13700000003", f.get("mobile"));
        // This path records userType 3; the driver path below records 1.
        assertEquals("3", f.get("userType"));
        assertEquals("5566", f.get("code"));
        assertEquals("注册成功", app.toast());
        // A successful registration returns to the login screen.
        assertEquals(LoginActivity.class, app.current().getClass());
    }

    /** The start when the user info can't be had: the saved side opens and the splash screen is gone. */
    @Test
    public void startWithoutUserInfoOpensTheSavedSide() {
        data("account");
        SPUtil.saveData(app.app(), "xieyi", 1);
        // The token and type are set directly here instead of through signedIn, so the folder used
        // is account, not driver.
        SPUtil.saveData(app.app(), "token", "token-1");
        SPUtil.saveData(app.app(), "type", 1);
        app.start();
        app.waitForNetwork();
        assertEquals(com.braravel.huoyun.sj.ui.activity.siji.MainActivity.class, app.current().getClass());
        app.current().finish();
        app.settle();
        // Once the main screen is finished no activity remains, which shows the splash screen
        // finished itself when it routed.
        assertNull("a screen is left under the main screen", app.current());
    }

    /** Registering's image code: a captcha id the server refuses is asked for once, not again and again. */
    @Test
    public void refusedImageCodeIsAskedForOnce() {
        toLogin("captcha-refused", "account");
        app.click("btn_register_type");
        app.clickText("车主注册");
        app.waitForNetwork();
        // The refused captcha is requested exactly once, with no retry loop.
        assertEquals(1, all("common/captcha/init").size());
        assertEquals("验证码获取失败", app.toast());
    }

    @Test
    public void driverRegistersBoundToTheBoss() {
        openRegister("驾驶员注册");
        app.type("bossphone", "13800000001");
        app.click("getbosscode");
        app.waitForNetwork();
        assertEquals("验证码已发送至车老板", app.toast());
        app.type("phone", "13700000003");
        app.type("img_code", "x7k2");
        app.type("pwd_code", "abc123");
        app.type("code", "5566");
        app.type("bosscode", "9911");
        app.click("checkbox_xieyi");
        app.click("btn_register_commit");
        app.waitForNetwork();
        Map<String, String> f = sent("user/registMobile");
        assertEquals("1", f.get("userType"));
        assertEquals("13800000001", f.get("bindingmobile"));
        assertEquals("9911", f.get("bindingcode"));
        assertEquals("注册成功", app.toast());
    }

    @Test
    public void registerChecksItsInput() {
        openRegister("驾驶员注册");
        // Local checks in order: boss phone for its code, image code before the SMS send, boss
        // phone again on submit, then the agreement box.
        app.click("getbosscode");
        assertEquals("请输入车老板登录手机号", app.toast());
        app.type("phone", "13700000003");
        app.click("send_yzm");
        assertEquals("请输入图形验证码", app.toast());
        app.type("pwd_code", "abc123");
        app.type("code", "5566");
        app.type("img_code", "x7k2");
        submit("btn_register_commit");
        assertEquals("请输入车老板登录手机号进行关系绑定", app.toast());
        app.type("bossphone", "13800000001");
        submit("btn_register_commit");
        assertEquals("请查看并勾选同意注册协议与隐私政策", app.toast());
        // only the image captcha was fetched
        for (StandInServer.Recorded r : server.requests()) assertTrue(r.path, r.path.contains("common/captcha/"));
        for (StandInServer.Recorded r : server.requests()) assertTrue(r.path, !r.path.contains("Sms"));
    }

    @Test
    public void agreementLinksOpenThePagesOnTheServer() {
        toLogin("account");
        app.click("login_xieyi");
        Intent i = app.current().getIntent();
        assertEquals(BrowserActivity.class, app.current().getClass());
        // The link is built from the server's base URL, so the agreement page is served from
        // whatever host the app points to.
        assertEquals(server.url() + "platformrules/1726.html", i.getStringExtra("url"));
        assertEquals("用户协议与隐私政策", i.getStringExtra("title"));
    }

    // ---- login password and phone ----

    @Test
    public void forgottenLoginPasswordIsResetBySms() {
        toLogin("account");
        app.click("tv_forgot_password");
        assertEquals(ForgotPwdActivity.class, app.current().getClass());
        // Without a phone number the SMS send stops with a prompt before any request.
        app.click("szp_send_yzm");
        assertEquals("请输入手机号", app.toast());
        app.type("szp_phone", "13800000001");
        app.type("szp_new_pwd", "new123");
        app.type("szp_re_pwd", "new123");
        app.click("szp_send_yzm");
        app.waitForNetwork();
        assertEquals("验证码发送成功，请查收", app.toast());
        app.type("szp_code", "1234");
        app.click("szp_btn_commit");
        app.waitForNetwork();
        Map<String, String> f = sent("user/forgetByMobile");
        assertEquals("new123", f.get("password"));
        assertEquals("1234", f.get("code"));
        assertEquals("登录密码修改成功！", app.toast());
        assertEquals(LoginActivity.class, app.current().getClass());
    }

    @Test
    public void loginPasswordIsChangedFromSettings() {
        settings("account", "driver");
        app.click("sz_czdlmm");
        assertEquals(ModifyPwdActivity.class, app.current().getClass());
        app.type("czdlmm_old_pwd", "abc123");
        app.type("czdlmm_new_pwd", "new123");
        app.type("czdlmm_confirm_pwd", "new123");
        app.click("czdlmm_btn_commit");
        app.waitForNetwork();
        Map<String, String> f = sent("user/modifyPass");
        assertEquals("abc123", f.get("password"));
        assertEquals("new123", f.get("newPass"));
        assertEquals("密码修改成功", app.toast());
        assertEquals(SheZhiActivity.class, app.current().getClass());
    }

    @Test
    public void changingTheLoginPasswordChecksTheRules() {
        // Launched directly, without signing in or choosing data, because these rule checks run
        // before any request.
        app.launch("ui.activity.ModifyPwdActivity");
        // The hyphen breaks the letters-and-digits rule, so the first check fails on the old
        // password alone.
        app.type("czdlmm_old_pwd", "abc-123");
        app.click("czdlmm_btn_commit");
        assertEquals("password-密码为字母加数字组合 6-20位", app.toast());
        app.type("czdlmm_old_pwd", "abc123");
        app.type("czdlmm_new_pwd", "new123");
        app.type("czdlmm_confirm_pwd", "new124");
        app.click("czdlmm_btn_commit");
        assertEquals("两次新密码输入不一致", app.toast());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void phoneNumberIsChangedAndTheUserSignsInAgain() {
        data("account", "driver");
        signedIn(1);
        app.tab("bv_home_navigation", 4);
        app.click("grxx_layer");
        app.waitForNetwork();
        app.click("person_phone");
        app.waitForNetwork();
        assertEquals(ModifyPhoneActivity.class, app.current().getClass());
        app.type("mdf_old_phone", "13800000001");
        app.type("mdf_new_phone", "13600000009");
        app.type("mdf_img_code", "x7k2");
        // The first button sends a code to the new number and the second to the old one. Both
        // requests are checked after the wait.
        app.click("mdf_send_yzm");
        app.click("mdf_send_yzm_jiu");
        app.waitForNetwork();
        assertEquals("cap-7", sent("common/captcha/sendEditMobileSms/13600000009").get("captchaId"));
        sent("common/captcha/sendEditUsedMobileSms/13800000001");
        app.type("mdf_code", "1111");
        app.type("mdf_code_jiu", "2222");
        app.click("mdf_btn_commit");
        app.waitForNetwork();
        Map<String, String> f = sent("user/changeMobile");
        assertEquals("13600000009", f.get("mobile"));
        assertEquals("13800000001", f.get("usedmobile"));
        assertEquals("2222", f.get("usedcode"));
        assertEquals("修改成功,请重新登录", app.toast());
        assertEquals(LoginActivity.class, app.current().getClass());
        // A phone change clears the cached user info along with sending the user to login.
        assertNull(AppApplication.info);
    }

    @Test
    public void changingThePhoneChecksTheNumbers() {
        data("account", "driver");
        signedIn(1);
        app.launch("ui.activity.ModifyPhoneActivity");
        app.type("mdf_new_phone", "1360000");
        app.type("mdf_img_code", "x7k2");
        app.click("mdf_send_yzm");
        assertEquals("新手机号输入格式有误", app.toast());
        // Only 13800000001 passes the old-number check for this signed-in account, so this number
        // fails it.
        app.type("mdf_old_phone", "13800000002");
        app.click("mdf_btn_commit");
        assertEquals("旧手机号输入错误", app.toast());
        app.type("mdf_old_phone", "13800000001");
        app.type("mdf_new_phone", "13800000001");
        app.click("mdf_btn_commit");
        assertEquals("旧手机号和新手机号不能相同", app.toast());
    }

    // ---- payment password ----

    @Test
    public void paymentPasswordIsSetWhenThereIsNone() {
        settings("account", "driver");
        app.click("sz_xgzfmm");
        // Without a pay password on the account, the change entry shows this prompt and opens the
        // set screen instead.
        assertEquals("请先设置支付密码", app.toast());
        assertEquals(SheZhiZhiFuPwdActivity.class, app.current().getClass());
        app.click("szp_btn_commit");
        assertEquals("请输入支付密码", app.toast());
        app.type("szp_new_pwd", "135790");
        app.type("szp_re_pwd", "135790");
        app.click("szp_send_yzm");
        app.waitForNetwork();
        sent("common/captcha/sendPayPasswordSms");
        app.click("szp_btn_commit");
        assertEquals("验证码不能为空", app.toast());
        app.type("szp_code", "4321");
        app.click("szp_btn_commit");
        app.waitForNetwork();
        Map<String, String> f = sent("payAccount/updatepayPassword");
        assertEquals("135790", f.get("confirmpassword"));
        // userId 101 is the signed-in user's id, sent with the new pay password.
        assertEquals("101", f.get("userId"));
        assertEquals("设置成功！", app.toast());
        // result 66 closes the settings too
        assertEquals(com.braravel.huoyun.sj.ui.activity.siji.MainActivity.class, app.current().getClass());
    }

    @Test
    public void paymentPasswordIsChanged() {
        // account-haspay is searched first, so the account reports an existing pay password and
        // the same entry opens in change mode.
        settings("account-haspay", "account", "driver");
        app.click("sz_xgzfmm");
        assertEquals(SheZhiZhiFuPwdActivity.class, app.current().getClass());
        assertEquals("修改支付密码", app.current().getTitle().toString());
        app.type("szp_new_pwd", "135790");
        app.type("szp_re_pwd", "246800");
        app.type("szp_code", "4321");
        app.click("szp_btn_commit");
        app.waitForNetwork();
        Map<String, String> f = sent("payAccount/modifypayPassword");
        // The first password field is sent as originalpassword and the second as password, so the
        // two values here differ on purpose.
        assertEquals("135790", f.get("originalpassword"));
        assertEquals("246800", f.get("password"));
        assertEquals("修改成功！", app.toast());
    }

    @Test
    public void forgottenPaymentPasswordIsResetWithTheIdNumber() {
        settings("account-haspay", "account", "driver");
        app.click("sz_xgzfmm");
        ((com.braravel.huoyun.sj.app.AppActivity) app.current()).getTitleBar().getRightView().performClick();
        // The title bar's right view opens the forgot screen, and settle lets that activity start
        // before it is checked.
        app.settle();
        assertEquals(ForgotZhiFuPwdActivity.class, app.current().getClass());
        // The account's phone number appears masked on the forgot screen.
        assertTrue(app.texts(), app.texts().contains("138****0001"));
        app.click("szp_btn_commit");
        assertEquals("请输入身份证号", app.toast());
        app.type("szp_id", "110101199001011234");
        app.type("szp_new_pwd", "135790");
        app.type("szp_re_pwd", "135790");
        app.click("szp_send_yzm");
        app.type("szp_code", "4321");
        app.click("szp_btn_commit");
        app.waitForNetwork();
        sent("common/captcha/sendForgetPasswordSms");
        // The ID number is sent with the reset, after the SMS code request checked just above.
        assertEquals("110101199001011234", sent("payAccount/forgetPassword").get("idNum"));
        assertEquals("支付密码重置成功！", app.toast());
        assertEquals(com.braravel.huoyun.sj.ui.activity.siji.MainActivity.class, app.current().getClass());
    }

    // ---- settings ----

    @Test
    public void permissionSettingsOpenTheSystemPage() {
        settings("account", "driver");
        app.click("sz_setting");
        // outside collects intents that leave the app. The last one is the system settings page
        // for this package.
        Intent i = app.outside.get(app.outside.size() - 1);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.getAction());
        assertEquals("package:" + app.app().getPackageName(), i.getDataString());
    }

    @Test
    public void cacheIsCleared() {
        settings("account", "driver");
        app.click("sz_qchc");
        // The progress text is visible before the wait, and the success toast appears only after
        // it.
        assertTrue(app.texts(), app.texts().contains("正在清除缓存..."));
        app.waitForNetwork();
        assertEquals("缓存清除成功！", app.toast());
    }

    @Test
    public void platformRulesListOpensARule() {
        settings("account", "driver");
        app.click("sz_guize");
        app.waitForNetwork();
        assertEquals(GuiZeActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("货物运输规则") && app.texts().contains("运费结算规则"));
        // The row at index 1 of rv_guize opens the rule page 2002.html in the browser screen.
        app.child("rv_guize", 1, "item_guize_list");
        assertEquals(BrowserActivity.class, app.current().getClass());
        assertEquals(server.url() + "platformrules/2002.html", app.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheFiling() {
        settings("account", "driver");
        app.click("sz_about");
        assertEquals(AboutActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("演示应用 v"));
        app.click("about_beian");
        // The filing link opens in the in-app browser screen with a fixed external URL rather than
        // a server path.
        assertEquals("https://beian.miit.gov.cn", app.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        settings("account", "driver");
        app.click("sz_logout");
        // Logout goes through a confirmation dialog. Confirming clears the token and the cached
        // user info.
        app.clickText("退出");
        assertEquals(LoginActivity.class, app.current().getClass());
        assertEquals("", SPUtil.getData(app.app(), "token", "x"));
        assertNull(AppApplication.info);
    }

    @Test
    public void accountIsDeregisteredAndReEnabledOnTheNextLogin() {
        settings("account", "driver");
        app.click("sz_zhuxiao");
        app.clickText("确认");
        assertEquals(ZhuXiaoActivity.class, app.current().getClass());
        app.click("atv_zhuxiao");
        assertEquals("请输入登录密码", app.toast());
        app.type("edt_zhuxiao", "abc123");
        app.click("atv_zhuxiao");
        app.waitForNetwork();
        Map<String, String> f = sent("oauth2/confirmPassword");
        assertEquals("101", f.get("userId"));
        assertEquals("abc123", f.get("password"));
        // Deregistering first confirms the password, then sends the disable request. Both are
        // recorded.
        sent("user/admin/appdisable");
        assertEquals("注销成功", app.toast());
        assertEquals(LoginActivity.class, app.current().getClass());
        // signing in again with that phone first tells that the account is enabled again
        passwordLogin("13800000001", "abc123", true);
        // Signing in with the same phone afterwards shows a notice that the account is enabled
        // again.
        assertTrue(app.texts(), app.texts().contains("已重新启用"));
    }


    // ---- forced logout, leaving the app ----

    @Test
    public void expiredTokenOnAScreenForcesALogout() {
        // account-401 is searched first, so the rules request gets a 401. The resulting dialog's
        // confirm button opens login with the token cleared.
        settings("account-401", "account", "driver");
        app.click("sz_guize");
        app.waitForNetwork();
        assertTrue(app.texts(), app.texts().contains("您的账号已在其他设备登录！"));
        app.clickText("确认");
        assertEquals(LoginActivity.class, app.current().getClass());
        assertEquals("", SPUtil.getData(app.app(), "token", "x"));
    }

    @Test
    public void pressingBackTwiceLeavesTheApp() {
        data("driver");
        Activity main = signedIn(1);
        // Two seconds of main-looper time pass after start before the first back press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.onBackPressed();
        assertEquals("再按一次退出", app.toast());
        // The first press only shows the toast and keeps the main screen open.
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        app.waitForNetwork();
        // After the second press no activity is left.
        assertNull(app.current());
    }
}
