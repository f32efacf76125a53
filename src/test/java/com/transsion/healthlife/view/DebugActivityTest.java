package com.transsion.healthlife.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import app.debug.DebugActivityBinding2;
import app.map.provider.MapProviderRegistry;
import config.SdkConfig;

import com.transsion.common.db.HealthDataBase;
import com.transsion.common.db.entity.ThreeCircleGoalEntity;
import com.transsion.common.utils.GoalUtil;
import com.elvishew.xlog.XLog;
import et.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * About opens the debug screen by its action; the screen binds its view model, the
 * goal field's load button stores today's activity-ring goals, and the radio groups choose the
 * map provider and the debug mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugActivityTest {
    @Test
    public void aboutsActionOpensTheDebugScreenWhichSetsTheRingGoals() {
        Application app = RuntimeEnvironment.getApplication();
        // what App sets up at start (App itself is not started: its start-up leaves process-wide state behind)
        AppContextHolder.sApplication = app;
        XLog.init();
        // AboutActivity's intent: the action, restricted to this package
        Intent intent = new Intent("com.transsion.healthlife.DebugActivity").setPackage(app.getPackageName());
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("the manifest gives the action a screen", target);
        assertEquals(DebugActivity.class.getName(), target.activityInfo.name);

        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DebugActivityBinding2.class, debug.mBinding.getClass());

        debug.mBinding.portField.setText("9000-250-40");
        debug.mBinding.loadButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ThreeCircleGoalEntity goal = GoalUtil.INSTANCE.queryTodayGoal();
        assertNotNull(goal);
        assertEquals(9000, goal.getStepNumberOfCompliance());

        // the radio groups: the second map provider, then the second debug mode
        debug.mBinding.optionTwoRadio.performClick();
        assertEquals(1, MapProviderRegistry.INSTANCE.getDefaultType());
        debug.mBinding.optionOneRadio.performClick();
        assertEquals(0, MapProviderRegistry.INSTANCE.getDefaultType());
        debug.mBinding.optionFourRadio.performClick();
        assertEquals(1, SdkConfig.selectedOption);
        assertEquals(Integer.valueOf(1), debug.mDebugViewModel.selectedOption.getValue());
    }
}
