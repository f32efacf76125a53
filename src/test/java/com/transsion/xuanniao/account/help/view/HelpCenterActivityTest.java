package com.transsion.xuanniao.account.help.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.transsion.healthlife.R;

import account.AccountManager;
import analytics.AppLogger;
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
 * The account help centre. Its FAQ item asks the account server (the stand-in) for the
 * policy pages and opens the FAQ page; its quick guide opens for a result, and the guide's sign-in
 * button closes both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HelpCenterActivityTest {
    private Application app;
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AccountTests.startServer(app);
        server.policy.addProperty("faqUrl", "https://help.example.org/faq");
        server.accessToken = "t1";
        AccountManager.Holder.INSTANCE.saveTokens(app, "t1", "r1");
    }

    @After
    public void tearDown() {
        server.stop();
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

    @Test
    public void theFaqItemFetchesThePolicyPagesAndOpensTheFaq() throws Exception {
        HelpCenterActivity activity = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        assertTrue(AppLogger.recordedEvents().stream().anyMatch(e -> e.name.equals("help_center_show")));

        activity.findViewById(R.id.faqL).performClick();
        Intent started = awaitStarted(shadowOf(activity));

        assertNotNull(started);
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://help.example.org/faq", started.getStringExtra("url"));
        assertTrue(started.getBooleanExtra("isFAQ", false));
        assertEquals(R.string.xn_faq, started.getIntExtra("title", 0));
        assertEquals("/app/policy/get", server.received.get(0).path);
    }

    @Test
    public void theQuickGuideOpensForAResultAndItsSignInClosesTheHelpCentre() {
        HelpCenterActivity activity = Robolectric.buildActivity(HelpCenterActivity.class,
                new Intent(app, HelpCenterActivity.class).putExtra("is_oobe", true)).setup().get();
        activity.findViewById(R.id.quickUnderstandL).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(QuickUnderstandActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals("HC", forResult.intent.getStringExtra("source"));
        assertEquals(0, forResult.requestCode);

        QuickUnderstandActivity guide = Robolectric.buildActivity(QuickUnderstandActivity.class, forResult.intent)
                .setup().get();
        assertTrue(AppLogger.recordedEvents().stream().anyMatch(e -> e.name.equals("pid_introduce_show")));
        guide.findViewById(R.id.login).performClick();
        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());

        shadowOf(activity).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }
}
