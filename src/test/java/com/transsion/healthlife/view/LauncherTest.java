package com.transsion.healthlife.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.transsion.baselib.utils.DataStoreUtil;
import com.transsion.healthlife.application.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Jobs 1 and 2: App starts from the manifest and the launcher intent opens WelcomeActivity, which
 * sends a returning user on to the main screen once the start is ready and a first user to the
 * guide. (StartTest, waiting for the main screen and the guide, follows both paths further.)
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @After
    public void stopKoin() {
        // each test starts App again in the same class loader; Koin is one per process
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void returningUserLeavesTheSplashForTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        store(app, "first_use", false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcherIntent(app)).setup().get();

        Intent next = awaitStarted(welcome);
        assertEquals("com.transsion.healthlife.view.MainActivity", next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void firstUserStartsTheGuide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        store(app, "first_use", true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcherIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        welcome.findViewById(com.transsion.healthlife.appwidget.R.id.start_btn).performClick();
        Intent toGuide = shadowOf(welcome).getNextStartedActivity();
        assertEquals("com.transsion.module.mine.view.activity.GuideActivity", toGuide.getComponent().getClassName());
    }

    private static Intent launcherIntent(Application app) {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher", launch);
        return launch;
    }

    /** The splash waits 600 ms of real time (its delay runs off the main looper) and the start's tasks. */
    private static Intent awaitStarted(WelcomeActivity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing started from the splash");
    }

    private static void store(Application app, String key, Object value) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> DataStoreUtil.INSTANCE.input(app, key, value, continuation));
    }
}
