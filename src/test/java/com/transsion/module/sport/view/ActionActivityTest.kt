package com.transsion.module.sport.view

import com.transsion.common.utils.waitFor
import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.transsion.module.sport.global.OutputSportState
import com.transsion.module.sport.service.LocalServiceBinder
import com.transsion.module.sport.service.LocationUpdateService
import com.transsion.module.sport.utils.globalApplication
import com.transsion.module.sport.viewmodel.SportRunningRecordActivityViewModel
import et.AppContextHolder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The voice assistant's stop (the outside intent com.transsin.healthlife.sport, action 1) ends the running workout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActionActivityTest {

    @Test
    fun theAssistantsStopEndsTheRunningWorkout() {
        val app: Application = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        globalApplication = app
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocalServiceBinder.viewModelStore.clear()
        val intent = Intent(app, LocationUpdateService::class.java).putExtra("LocationUpdateService", "")
        val service = Robolectric.buildService(LocationUpdateService::class.java, intent).create()
            .startCommand(0, 1).get()
        val binder = service.onBind(intent) as LocalServiceBinder
        val viewModel = ViewModelProvider(
            LocalServiceBinder, ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        )[SportRunningRecordActivityViewModel::class.java]
        viewModel.setMotionType(1)
        viewModel.serviceConnection.onServiceConnected(ComponentName(app, LocationUpdateService::class.java), binder)
        viewModel.startRecord()
        waitFor("the run to start") { binder.state == 3 && OutputSportState.isActive }

        val stop = Intent("com.transsin.healthlife.sport").putExtra("action", 1)
        val activity = Robolectric.buildActivity(ActionActivity::class.java, stop).setup().get()
        waitFor("the run to end") { binder.state == 4 }
        assertTrue(activity.isFinishing)
    }
}
