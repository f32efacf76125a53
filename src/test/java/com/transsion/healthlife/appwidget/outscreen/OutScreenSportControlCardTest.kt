package com.transsion.healthlife.appwidget.outscreen

import com.transsion.common.utils.waitFor
import android.Manifest
import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.transsion.common.db.HealthDataBase
import com.transsion.healthlife.appwidget.HealthWidget
import com.transsion.healthlife.appwidget.Navigation
import com.transsion.healthlife.appwidget.R
import com.transsion.healthlife.appwidget.outscreen.customview.RingLockView
import com.transsion.module.sport.global.OutputSportState
import com.transsion.module.sport.service.LocalServiceBinder
import com.transsion.module.sport.service.LocationUpdateService
import com.transsion.module.sport.utils.globalApplication
import com.transsion.module.sport.viewmodel.SportRunningRecordActivityViewModel
import et.AppContextHolder
import org.junit.After
import org.junit.Assert.assertSame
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

    /** The card's press ring hooks the stop button inside the group it names, its own parent included. */
    @Test
    fun thePressRingHooksTheStopButtonInItsParentGroup() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val group = FrameLayout(activity).apply { id = R.id.root_group }
        val stop = View(activity).apply { id = R.id.ic_stop }
        val ring = RingLockView(activity)
        group.addView(stop)
        group.addView(ring)
        activity.setContentView(group)
        shadowOf(Looper.getMainLooper()).idle()

        ring.setTarget(R.id.root_group, R.id.ic_stop)
        assertSame(ring, shadowOf(stop).onTouchListener)
    }
}
