package com.braravel.huoyun.sj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.braravel.huoyun.sj.ui.activity.LoginActivity;

import org.junit.Test;

/** The first launch asks for consent to the privacy policy; 同意 goes on to the login screen. */
public class StartTest extends AppTest {

    @Test
    public void agreeingToThePrivacyPolicyLeadsToLogin() {
        app.start();
        assertTrue(app.texts(), app.texts().contains("隐私协议"));
        app.clickText("同意");
        app.waitForNetwork();
        assertEquals(LoginActivity.class, app.current().getClass());
    }
}
