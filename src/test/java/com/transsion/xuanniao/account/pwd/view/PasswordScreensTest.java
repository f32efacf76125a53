package com.transsion.xuanniao.account.pwd.view;

import static com.transsion.xuanniao.account.AccountTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.transsion.xuanniao.account.R;

import cloud.account.AccountServer;
import com.transsion.xuanniao.account.AccountTests;
import prefs.PrefsEditorProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The password screens. Setting a password sends its SHA-256 digest through the
 * account server (the stand-in) and closes; the current password is refused as reused; the verify
 * screen shows a wrong password and, once the server limits the tries, locks confirm until the
 * limit's end, which it keeps for the next visit. A forgotten password is reset from the reset
 * screen with the verify screen's ticket and code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordScreensTest {
    private static final String SECRET_DIGEST = "aa7a5b227f50614b0cbd59762f63386f324fa914003aaa42caff652820435682";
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

    private SetPwdActivity setPassword(String password) throws InterruptedException {
        SetPwdActivity activity = Robolectric.buildActivity(SetPwdActivity.class).setup().get();
        activity.passwordInput.setText(password);
        activity.confirmInput.setText(password);
        assertTrue(activity.saveButton.isEnabled());
        activity.saveButton.performClick();
        await(() -> activity.isFinishing() || activity.errorView.getText().length() > 0);
        return activity;
    }

    @Test
    public void aNewPasswordIsSentAsItsDigestAndTheScreenCloses() throws Exception {
        SetPwdActivity activity = setPassword("Secret-123");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(SECRET_DIGEST, server.password);
    }

    @Test
    public void theCurrentPasswordIsRefusedAsReused() throws Exception {
        server.password = SECRET_DIGEST;

        SetPwdActivity activity = setPassword("Secret-123");

        assertFalse(activity.isFinishing());
        assertEquals(app.getString(R.string.xn_pwd_used), activity.errorView.getText().toString());
    }

    @Test
    public void aResetCarriesTheVerifyScreensCodeAndTicket() throws Exception {
        Intent verified = new Intent(app, SetPwdActivity.class).putExtra("ticket", "t-1")
                .putExtra("phone", "86-5551234").putExtra("verification_code", server.verificationCode);
        SetPwdActivity activity = Robolectric.buildActivity(SetPwdActivity.class, verified).setup().get();
        activity.passwordInput.setText("Secret-123");
        activity.confirmInput.setText("Secret-123");
        activity.saveButton.performClick();
        await(activity::isFinishing);

        assertEquals(SECRET_DIGEST, server.password);
        JsonObject sent = JsonParser.parseString(server.received.get(server.received.size() - 1).body).getAsJsonObject();
        assertEquals("/sdk/password/reset-crypt", server.received.get(server.received.size() - 1).path);
        assertEquals("t-1", sent.get("ticket").getAsString());
        assertEquals("86-5551234", sent.get("phone").getAsString());
    }

    @Test
    public void theResetScreenSetsThePasswordWithTheVerifyResultBeforeItReturns() throws Exception {
        SelectResetMethodActivity select = Robolectric.buildActivity(SelectResetMethodActivity.class).setup().get();
        select.findViewById(R.id.byEmail).performClick();
        Intent toVerify = shadowOf(select).getNextStartedActivity();
        Intent verified = new Intent().putExtra("email", "a@b.c").putExtra("ticket", "t-2")
                .putExtra("verification_code", server.verificationCode);
        shadowOf(select).receiveResult(toVerify, Activity.RESULT_OK, verified);

        Intent toSetPwd = shadowOf(select).getNextStartedActivity();
        assertEquals(SetPwdActivity.class.getName(), toSetPwd.getComponent().getClassName());
        assertFalse(select.isFinishing());
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class, toSetPwd).setup().get();
        set.passwordInput.setText("Secret-123");
        set.confirmInput.setText("Secret-123");
        set.saveButton.performClick();
        await(set::isFinishing);
        assertEquals(SECRET_DIGEST, server.password);
        assertEquals("/sdk/password/reset-crypt", server.received.get(server.received.size() - 1).path);

        shadowOf(select).receiveResult(toSetPwd, Activity.RESULT_OK, null);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("a@b.c", shadowOf(select).getResultIntent().getStringExtra("email"));
    }

    @Test
    public void theRightPasswordIsVerified() throws Exception {
        server.password = SECRET_DIGEST;
        VerifyPwdActivity activity = Robolectric.buildActivity(VerifyPwdActivity.class).setup().get();
        activity.passwordInput.setText("Secret-123");
        activity.confirmButton.performClick();
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndTheServersLimitLocksConfirm() throws Exception {
        server.password = SECRET_DIGEST;
        server.verifyTries = 1;
        VerifyPwdActivity activity = Robolectric.buildActivity(VerifyPwdActivity.class).setup().get();
        activity.passwordInput.setText("Other-456");
        activity.confirmButton.performClick();
        await(() -> activity.errorView.getVisibility() == View.VISIBLE);

        assertEquals(app.getString(R.string.xn_pwd_error), activity.errorView.getText().toString());
        assertTrue(activity.confirmButton.isEnabled());

        activity.confirmButton.performClick();
        await(() -> !activity.confirmButton.isEnabled());

        assertFalse(activity.confirmButton.isEnabled());
        assertFalse(activity.isFinishing());
        long limitEnd = PrefsEditorProvider.get(app).prefs.getLong("key_verify_pwd_limit", 0);
        assertTrue(limitEnd > System.currentTimeMillis());
        // The next visit finds the limit still running.
        VerifyPwdActivity again = Robolectric.buildActivity(VerifyPwdActivity.class).setup().get();
        again.passwordInput.setText("Secret-123");
        assertFalse(again.confirmButton.isEnabled());
    }
}
