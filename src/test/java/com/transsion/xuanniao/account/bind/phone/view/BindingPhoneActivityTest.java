package com.transsion.xuanniao.account.bind.phone.view;

import static com.transsion.xuanniao.account.AccountTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.transsion.xuanniao.account.R;

import cloud.account.AccountServer;
import com.transsion.xuanniao.account.AccountTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The phone binding screen's error path (the bind itself runs in SafeCenterActivityTest): the
 * account server (the stand-in) refuses a wrong code, and nothing is bound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingPhoneActivityTest {
    private Application app;
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AccountTests.startServer(app);
        AccountTests.signIn(app, server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Types the phone and the captcha, asks for a code, types the given one and binds. */
    private static BindingPhoneActivity bind(Intent start, String code) throws InterruptedException {
        BindingPhoneActivity activity = Robolectric.buildActivity(BindingPhoneActivity.class, start).setup().get();
        activity.phoneInput.setText("5551234");
        activity.captchaInput.setText("abcd");
        activity.smsCodeInput.getCodeView.performClick();
        await(() -> activity.smsCodeInput.counting);
        activity.smsCodeInput.setText(code);
        assertTrue(activity.findViewById(R.id.bindBtn).isEnabled());
        activity.findViewById(R.id.bindBtn).performClick();
        await(() -> activity.isFinishing() || activity.errorView.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void aWrongCodeBindsNothing() throws Exception {
        BindingPhoneActivity activity = bind(new Intent(app, BindingPhoneActivity.class), "9999");

        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
        assertFalse(server.profile.has("phone"));
    }
}
