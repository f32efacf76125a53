package com.transsion.xuanniao.account.bind.phone.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.transsion.baselib.utils.DataStoreUtil;
import com.transsion.xuanniao.account.R;

import account.AccountManager;
import cloud.account.AccountServer;
import et.AppContextHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.util.function.BooleanSupplier;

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
        AppContextHolder.sApplication = app;
        server = new AccountServer();
        String url = server.url();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> DataStoreUtil.INSTANCE.input(app, "key_url", url, continuation));
        server.accessToken = "a1";
        server.refreshToken = "r1";
        AccountManager.Holder.INSTANCE.saveTokens(app, "a1", "r1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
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
