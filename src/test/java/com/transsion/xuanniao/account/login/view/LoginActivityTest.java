package com.transsion.xuanniao.account.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.transsion.healthlife.R;
import com.transsion.xuanniao.account.center.view.UserCenterActivity;

import account.AccountManager;
import account.palmid.VelbeLorManager;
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
import org.robolectric.shadows.ShadowActivity;

/**
 * The account login screen. A phone number and the code sent to it sign in through the
 * account server (the stand-in), which keeps the tokens and opens the user centre; a palmid://
 * link that reports a third-party sign-in's success signs in with its token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginActivityTest {
    private Application app;
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AccountTests.startServer(app);
        server.profile.addProperty("xuanniaoId", "x-1");
        server.profile.addProperty("nickname", "Ann");
    }

    @After
    public void tearDown() {
        server.stop();
        // The login screen looks its request up in the process-wide VelbeLorManager, which keeps
        // the first application it is given; the next test's application starts afresh.
        VelbeLorManager.instance = null;
    }

    private static Intent awaitStarted(ShadowActivity shadow) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        Intent started = shadow.getNextStartedActivity();
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            started = shadow.getNextStartedActivity();
        }
        return started;
    }

    private AccountServer.Received awaitReceived(String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            synchronized (server) {
                for (AccountServer.Received received : server.received) {
                    if (received.path.equals(path)) {
                        return received;
                    }
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void aPhoneAndItsCodeSignInAndOpenTheUserCentre() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.switchLoginMode).performClick();
        assertTrue(activity.loginController.loginPhone);
        activity.accountInput.setText("5551234");
        activity.smsCodeInput.setText(server.verificationCode);
        ((CheckBox) activity.findViewById(R.id.agreementCheck)).setChecked(true);
        assertTrue(activity.loginButton.isEnabled());
        activity.loginButton.performClick();
        // the sign-in ends with the user centre opened and this screen finished; an earlier test's
        // screen may open the user centre too, so the last activity started is the one to check
        long end = System.currentTimeMillis() + 20_000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
        Intent started = null;
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            started = next;
        }

        assertNotNull(started);
        assertEquals(UserCenterActivity.class.getName(), started.getComponent().getClassName());
        JsonObject sent = JsonParser.parseString(awaitReceived("/sdk/login/login-by-verificationcode").body).getAsJsonObject();
        assertTrue(sent.get("phone").getAsString().endsWith("-5551234"));
        assertEquals(server.verificationCode, sent.get("verificationCode").getAsString());
        AccountManager.Holder.INSTANCE.loadConfig(app);
        assertEquals(server.accessToken, AccountManager.Holder.INSTANCE.getConfig().token);
        assertEquals("x-1", AccountManager.Holder.INSTANCE.getAccount(app).xuanniaoId);
        assertTrue(AccountManager.Holder.INSTANCE.isLoggedIn(app));
    }

    @Test
    public void aWrongCodeShowsTheCodeErrorAndSignsNobodyIn() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.switchLoginMode).performClick();
        activity.accountInput.setText("5551234");
        activity.smsCodeInput.setText("0000");
        ((CheckBox) activity.findViewById(R.id.agreementCheck)).setChecked(true);

        activity.loginButton.performClick();
        assertNotNull(awaitReceived("/sdk/login/login-by-verificationcode"));
        long end = System.currentTimeMillis() + 20_000;
        while (activity.codeError.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(View.VISIBLE, activity.codeError.getVisibility());
        assertEquals("", server.accessToken);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPalmidLinkReportingSuccessSignsInWithTheThirdPartyToken() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.thirdType = 2;
        activity.thirdToken = "tp-token";

        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("palmid://auth?status=1")));

        JsonObject sent = JsonParser.parseString(awaitReceived("/sdk/login/login-by-third").body).getAsJsonObject();
        assertEquals("2", sent.get("thirdType").getAsString());
        assertEquals("tp-token", sent.get("authToken").getAsString());
        assertNotNull(awaitStarted(shadowOf(activity)));
    }

    @Test
    public void aLoadedCaptchaWithAPathIsShownForInput() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.onCaptchaLoaded(Bitmap.createBitmap(120, 40, Bitmap.Config.ARGB_8888), "captcha.png");

        assertEquals(View.VISIBLE, activity.captchaInput.getVisibility());
        assertTrue(activity.isCaptchaVisible());
    }

    @Test
    public void aConfiguredLoadingLayoutIsWhatTheLoadingDialogShows() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.uiConfig = new LoginActivity.LoginUiConfig(true, true, 0, R.layout.os_dialog_loading_mask,
                false, 0, 0, 0, 0, 0, 0);

        activity.showLoading("");

        assertTrue(activity.dialog.isShowing());
        assertNotNull(activity.dialog.findViewById(R.id.messageTv));
        activity.dismissLoading();
    }
}
