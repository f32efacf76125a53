package com.transsion.xuanniao.account.verify.view;

import static com.transsion.xuanniao.account.AccountTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.transsion.xuanniao.account.R;

import account.AccountManager;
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
 * The phone verify step of a forgotten password. A code is asked for through the account
 * server (the stand-in); the right code with the request's ticket is accepted and the screen hands
 * the phone, code and ticket back; a wrong code shows the code error and the screen stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerifyPhoneActivityTest {
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = AccountTests.startServer(app);
        // the forgotten-password path starts signed out, whatever an earlier test in the JVM saved
        AccountManager.Holder.INSTANCE.saveTokens(app, "", "");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the screen, types the phone and the captcha, asks for a code and types the given one. */
    private VerifyPhoneActivity verify(String code) throws InterruptedException {
        VerifyPhoneActivity activity = Robolectric.buildActivity(VerifyPhoneActivity.class).setup().get();
        activity.phoneInput.setText("5551234");
        activity.captchaInput.setText("abcd");
        assertTrue(activity.smsCodeInput.getCodeView.isEnabled());
        activity.smsCodeInput.getCodeView.performClick();
        await(() -> activity.smsCodeInput.counting);
        assertTrue(activity.smsCodeInput.counting);
        activity.smsCodeInput.setText(code);
        assertTrue(activity.findViewById(R.id.next).isEnabled());
        activity.findViewById(R.id.next).performClick();
        await(() -> activity.isFinishing() || activity.errorView.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void theRightCodeIsAcceptedAndTheScreenHandsOnItsTicket() throws Exception {
        VerifyPhoneActivity activity = verify(server.verificationCode);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(server.ticket, result.getStringExtra("ticket"));
        assertEquals(server.verificationCode, result.getStringExtra("verification_code"));
        assertTrue(result.getStringExtra("phone").endsWith("-5551234"));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        VerifyPhoneActivity activity = verify("9999");

        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.xn_code_error), activity.errorView.getText().toString());
    }

    @Test
    public void theCodeErrorStaysWhileTheWrongCodeIsUnchanged() throws Exception {
        VerifyPhoneActivity activity = verify("9999");

        activity.captchaInput.setText("abce");
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
    }
}
