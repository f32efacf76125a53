package com.transsion.module.sport.view

import com.transsion.common.utils.waitFor
import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.global.ActivityLifecycleTracker
import com.transsion.common.utils.ActivityUtil
import com.transsion.module.sport.data.GoalSettingEntity
import com.transsion.module.sport.utils.globalApplication
import et.AppContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A start from the voice assistant: SportOuterActivity (action 0) opens the app and, once
 * an app screen is in front and the location permission is granted, starts the run with the goal
 * the assistant gave.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportOuterActivityTest {

    @Test
    fun theAssistantsStartOpensTheRunWithItsGoal() {
        val app: Application = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        globalApplication = app
        // as the common module's start does
        app.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        runBlocking {
            DataStoreUtil.input(app, "first_use", false)
            DataStoreUtil.input(app, "key_gsp_accessfine_remind", false)
        }
        val start = Intent(app, SportOuterActivity::class.java).putExtra("action", 0)
            .putExtra("motionType", 1).putExtra("goalType", 0).putExtra("goalValue", 5f)
        val outer = Robolectric.buildActivity(SportOuterActivity::class.java, start).setup().get()
        assertTrue(shadowOf(app).nextStartedActivity.hasCategory(Intent.CATEGORY_LAUNCHER))

        // the app's screen comes to the front (again, until the outer screen, which waits for it
        // once it has read the first-use flag, takes its turn)
        val front = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val screen = front.get()
        waitFor("the permission request") {
            if (screen.supportFragmentManager.findFragmentByTag("SportOuterActivity") == null) front.pause().resume()
            shadowOf(screen).lastRequestedPermission != null
        }
        val request = shadowOf(screen).lastRequestedPermission
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()

        val run = shadowOf(screen).nextStartedActivity
        assertEquals(SportRunningRecordActivity::class.java.name, run.component!!.className)
        assertEquals(1, run.getIntExtra("key_motion_type", -1))
        assertEquals(GoalSettingEntity(0, 5f, 1), run.getParcelableExtra<GoalSettingEntity>("key_goal"))
        assertEquals(SportRunningRecordActivity.Companion.Source.ELLA, run.getSerializableExtra("key_source"))
        assertTrue(outer.isFinishing)
        ActivityUtil.topActivityRef = null
    }
}
