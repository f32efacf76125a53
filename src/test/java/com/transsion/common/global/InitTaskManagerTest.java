package com.transsion.common.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.transsion.common.utils.ActivityUtil;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The start waits on InitTaskManager: ready once every tracked task has run, never before. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitTaskManagerTest {

    @Before
    public void fresh() {
        InitTasks.mainTasks.clear();
        InitTasks.blockingTasks.clear();
        InitTasks.readyState.setValue(false);
    }

    @Test
    public void readyOnlyOnceTheBlockingAndSubThreadTasksHaveRun() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch subDone = new CountDownLatch(1);
        InitTaskManager.INSTANCE.addInitTask("sub", false, () -> {
            try {
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            subDone.countDown();
        });
        InitTaskManager.INSTANCE.runTask("main", true, () -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("a sub-thread task is pending", InitTaskManager.INSTANCE.getReadyState().getValue());

        release.countDown();
        assertTrue(subDone.await(5, TimeUnit.SECONDS));
        for (int i = 0; i < 50 && !InitTaskManager.INSTANCE.getReadyState().getValue(); i++) {
            Thread.sleep(20);
        }
        assertTrue(InitTaskManager.INSTANCE.getReadyState().getValue());
    }

    @Test
    public void aMainTaskThatIsNotWaitedForDoesNotHoldTheStart() {
        InitTaskManager.INSTANCE.runTask("LoginDetectUtil", false, () -> { });
        assertTrue(InitTasks.blockingTasks.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(InitTaskManager.INSTANCE.getReadyState().getValue());
    }

    @Test
    public void aFailedBlockingTaskKeepsTheStartWaiting() {
        InitTaskManager.INSTANCE.runTask("initEngine", true, () -> {
            throw new IllegalStateException("engine");
        });
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException expected) {
            // the coroutine's failure reaches the main looper
        }
        assertTrue(InitTasks.blockingTasks.contains("initEngine"));
        assertFalse(InitTaskManager.INSTANCE.getReadyState().getValue());
    }

    /** The start's lifecycle tracker: an older screen's destroy keeps the newer live one listed. */
    @Test
    public void destroyingAnOlderActivityKeepsTheNewerOneListed() {
        ActivityLifecycleTracker tracker = new ActivityLifecycleTracker();
        Activity older = Robolectric.buildActivity(Activity.class).get();
        Activity newer = Robolectric.buildActivity(Activity.class).get();
        ActivityUtil.activities.clear();
        tracker.onActivityCreated(older, null);
        tracker.onActivityCreated(newer, null);
        tracker.onActivityDestroyed(older);
        assertEquals(1, ActivityUtil.activities.size());
        assertSame(newer, ActivityUtil.activities.get(0).get());
    }
}
