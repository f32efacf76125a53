package com.transsion.module.sport.view

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.transsion.module.sport.viewmodel.GoalViewModelConstants
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.module.sport.data.GoalSettingEntity
import com.transsion.module.sport.repository.SportGoalSettingsRepo
import com.transsion.module.sport.utils.globalApplication
import com.transsion.module.sport.view.adapter.GoalSettingAdapter
import et.AppContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The goal screen of a run. A preset picked and the card tapped store the goal and, once
 * the location permission is granted, open the run with that goal. The outdoor run's home page opens it
 * from its goal card, and its goal type lists the types.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportGoalSettingActivityTest {
    @Test
    fun aPickedGoalIsStoredAndTheRunOpensWithIt() {
        val app: Application = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        globalApplication = app
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // the one-time GPS reminder was seen before
        runBlocking { DataStoreUtil.input(app, "key_gsp_accessfine_remind", false) }
        val activity = Robolectric.buildActivity(
            SportGoalSettingActivity::class.java,
            Intent(app, SportGoalSettingActivity::class.java).putExtra("MOTION_TYPE", 1)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val presets = activity.mBinding.rvGoals
        presets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        presets.layout(0, 0, 1080, 300)
        // the first preset (a row fills the screen's width)
        presets.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val goal = (presets.adapter as GoalSettingAdapter).items[0]
        assertEquals(goal.value, activity.viewModel.goalValue.value)

        activity.mBinding.cardRoot.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions.single())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()

        val run = shadowOf(activity).nextStartedActivity
        assertEquals(SportRunningRecordActivity::class.java.name, run.component!!.className)
        assertEquals(goal, run.getParcelableExtra<GoalSettingEntity>("key_goal"))
        var stored: GoalSettingEntity? = null
        repeat(100) { if (stored != goal) { Thread.sleep(20); stored = runBlocking { SportGoalSettingsRepo.readFromDisk(app, 1) } } }
        assertEquals(goal, stored)
    }

    @Test
    fun theRunHomesGoalCardOpensTheGoalScreenWhoseGoalTypesAreListed() {
        val app: Application = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        globalApplication = app
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val home = SportRunHomeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // the page's bindings have run (onStart): the goal card keeps the fragment's listener
        home.mBinding.leftButton.performClick()
        val toGoal = shadowOf(host).nextStartedActivity
        assertEquals(SportGoalSettingActivity::class.java.name, toGoal.component!!.className)
        assertEquals(1, toGoal.getIntExtra("MOTION_TYPE", -1))

        val goal = Robolectric.buildActivity(SportGoalSettingActivity::class.java, toGoal).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        goal.mBinding.tvUnit.performClick()
        val types = shadowOf(app).latestPopupWindow.contentView as RecyclerView
        assertEquals(GoalViewModelConstants.GOAL_TYPES.size, types.adapter!!.itemCount)
    }
}
