package com.transsion.healthlife.appwidget.outscreen

import com.transsion.common.utils.waitFor
import android.Manifest
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.transsion.common.db.HealthDataBase
import com.transsion.healthlife.appwidget.HealthWidget
import com.transsion.healthlife.appwidget.Navigation
import com.transsion.healthlife.appwidget.R
import com.transsion.module.sport.global.OutputSportState
import com.transsion.module.sport.service.LocalServiceBinder
import com.transsion.module.sport.service.LocationUpdateService
import com.transsion.module.sport.utils.globalApplication
import com.transsion.module.sport.viewmodel.SportRunningRecordActivityViewModel
import et.AppContextHolder
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The cover screen: during a run the cover screen shows the sport-control card, and a tap
 * on its pause button pauses the workout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OutScreenSportControlCardTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        Navigation.sInstance = null
    }


    @Test
    fun thePauseButtonOfTheCoverScreensCardPausesTheRun() {
        AppContextHolder.sApplication = app
        globalApplication = app
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocalServiceBinder.viewModelStore.clear()
        HealthDataBase.getInstance().motionRecordDao().deleteAll()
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
        waitFor("the run to start") { binder.state == 3 }

        shadowOf(AppWidgetManager.getInstance(app)).createWidget(HealthWidget::class.java, R.layout.outscreen_root)
        waitFor("the sport card") { Navigation.sInstance?.mCurrentCard is OutScreenSportControlCard }
        app.sendBroadcast(Intent("com.transsion.healthlife.widgetClick.OutScreenClick").putExtra("id", R.id.ic_pause))
        waitFor("the pause") { binder.state == 2 }

        binder.stopRecord()
        waitFor("the run to end") { !OutputSportState.isActive }
    }
}
