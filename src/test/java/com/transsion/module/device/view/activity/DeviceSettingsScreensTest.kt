package com.transsion.module.device.view.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.transsion.common.db.HealthDataBase
import com.transsion.module.device.TestWatch
import com.transsion.module.device.R
import com.transsion.module.device.global.deviceModule
import com.transsion.module.device.view.fragment.AlarmEditFragment
import com.transsion.module.device.view.fragment.AlarmListFragment
import com.transsion.spi.devicemanager.bean.DeviceAlarmEntity
import com.transsion.spi.devicemanager.bean.DeviceQuickViewEntity
import com.transsion.wearablelinksdk.bean.WatchAlarmBean
import com.transsion.wearablelinksdk.bean.WatchBrightScreenPeriodBean
import com.transsion.wearablelinksdk.bean.WatchDoNotDisturbBean
import et.AppContextHolder
import java.time.Duration
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The connected watch's settings screens, each opened with the intent that
 * the watch's feature list starts (the manifest resolves it), with a connected test watch behind the
 * brand driver that keeps what it is sent and answers the screens' queries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceSettingsScreensTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val watch = TestWatch()

    @Before
    fun setUp() {
        AppContextHolder.sApplication = app
        XLog.init()
        GlobalContext.stopKoin()
        startKoin {
            androidContext(app)
            modules(deviceModule)
        }
        watch.connect()
    }

    @After
    fun tearDown() {
        TestWatch.disconnect()
        GlobalContext.stopKoin()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // a frame's worth, so that lists lay out their rows
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        assertEquals(type.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        return activity
    }

    @Test
    fun theWatchsAlarmsAreListedAndANewOneIsSentToIt() {
        val ids = DeviceAlarmEntity.watchAlarmIdList
        watch.answers["queryAlarmsInfo"] = { listOf(WatchAlarmBean(ids[0], 7, 30, 0x2, true, null)) }
        val activity = open(AlarmActivity::class.java,
            Intent(app, AlarmActivity::class.java).putExtra("key_alarm_device_mac", TestWatch.MAC))
        val list = activity.supportFragmentManager.findFragmentById(R.id.container) as AlarmListFragment
        waitFor("the watch's alarm") { list.mBinding.timeText.text.endsWith("(1/3)") }

        list.mBinding.label.performClick()
        waitFor("the edit dialog") { activity.supportFragmentManager.findFragmentByTag("AlarmEditFragment")?.view != null }
        val edit = activity.supportFragmentManager.findFragmentByTag("AlarmEditFragment") as AlarmEditFragment
        edit.requireView().findViewById<View>(R.id.device_alarm_edit_confirm)!!.performClick()

        waitFor("the new alarm on the watch") { watch.values("sendAlarmsInfo").isNotEmpty() }
        val sent = (watch.values("sendAlarmsInfo").single()[0] as Array<*>).single() as WatchAlarmBean
        assertEquals(ids[1], sent.id)
        assertTrue(sent.enable)
        waitFor("two alarms listed") { list.mBinding.timeText.text.endsWith("(2/3)") }
    }

    @Test
    fun theDoNotDisturbPeriodComesFromTheWatchAndAPickedTimeGoesBack() {
        watch.answers["queryDoNotDisturbInfo"] = { WatchDoNotDisturbBean(true, 22, 0, 7, 30) }
        Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, "24")
        val activity = open(ZenActivity::class.java,
            Intent(app, ZenActivity::class.java).putExtra("key_zen_device_mac", TestWatch.MAC))
        waitFor("the period shown") { activity.mBinding.tvSecond.text.contains("22") }

        activity.onTimeSelected(Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 15)
        })
        waitFor("the new start on the watch") {
            watch.values("sendDoNotDisturbInfo").any { (it[0] as WatchDoNotDisturbBean).startHour == 23 }
        }
        assertEquals(WatchDoNotDisturbBean(true, 23, 15, 7, 30), watch.values("sendDoNotDisturbInfo").last()[0])
    }

    @Test
    fun switchingTheCallReminderOnKeepsItInTheWatchsConfig() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS, Manifest.permission.ANSWER_PHONE_CALLS)
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            "${app.packageName}/com.transsion.healthlife.service.MainService")
        val activity = open(CallInActivity::class.java,
            Intent(app, CallInActivity::class.java).putExtra("key_call_int_device_mac", TestWatch.MAC))
        waitFor("the watch's config") { activity.viewModel.mWatchConfig != null }
        shadowOf(Looper.getMainLooper()).idle()

        val reminder = activity.mBinding.switchCallIn as Switch
        assertFalse(reminder.isChecked)
        reminder.performClick()
        waitFor("the config saved") {
            HealthDataBase.getInstance().watchConfigDao().getByMac(TestWatch.MAC)?.callIn == true
        }
    }

    @Test
    fun aPickedBrightScreenStartIsSentToTheWatch() {
        val intent = Intent(app, BrightScreenActivity::class.java)
            .putExtra("BRIGHT_SCREEN_ENTITY", DeviceQuickViewEntity(TestWatch.MAC, 8, 0, 22, 0))
        val activity = open(BrightScreenActivity::class.java, intent)
        activity.onTimeSelected(Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 9)
            set(Calendar.MINUTE, 30)
        })
        assertEquals(listOf(WatchBrightScreenPeriodBean(9, 30, 22, 0)), watch.values("sendBrightScreenPeriod").single())
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun anAppSwitchedOnIsKeptInTheWatchsNotificationList() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.whatsapp"
            applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp" }
        })
        // an installed app has an icon (Robolectric gives none unless one is set)
        shadowOf(app.packageManager).setApplicationIcon("com.whatsapp",
            BitmapDrawable(app.resources, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            "${app.packageName}/com.transsion.healthlife.service.MainService")
        val activity = open(AppMesActivity::class.java,
            Intent(app, AppMesActivity::class.java).putExtra("key_app_message_device_mac", TestWatch.MAC))
        val list = find(activity.window.decorView, RecyclerView::class.java)!!
        waitFor("the app rows") { list.childCount == 2 }

        find(list.getChildAt(0), Switch::class.java)!!.performClick()
        waitFor("the app kept on") {
            HealthDataBase.getInstance().watchConfigDao().getByMac(TestWatch.MAC)
                ?.appList?.any { it.packageName == "com.whatsapp" && it.enable } == true
        }
    }
}
