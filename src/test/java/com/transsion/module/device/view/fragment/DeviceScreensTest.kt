package com.transsion.module.device.view.fragment

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.elvishew.xlog.XLog
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.DeviceHistoryEntity
import com.transsion.common.view.CurrencyDialog
import com.transsion.healthlife.R
import com.transsion.healthlife.devicemanager.DeviceManager
import com.transsion.module.device.TestWatch
import com.transsion.module.device.global.deviceModule
import com.transsion.module.sport.view.WatchShareFragment
import com.transsion.module.sport.viewmodel.SportActivityShareViewModel
import databinding.SportFragmentWatchShareBinding
import et.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking
import java.time.Duration

/**
 * The device tab's banner and connected-watch pages and the watch share card, each shown in the
 * container its host gives it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceScreensTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.sApplication = app
        XLog.init()
        GlobalContext.stopKoin()
        startKoin {
            androidContext(app)
            modules(deviceModule)
        }
        HealthDataBase.getInstance().deviceHistoryDao().deleteAll()
        DeviceManager.getCachedDevices().clear()
    }

    @After
    fun tearDown() {
        TestWatch.disconnect()
        DeviceManager.getCachedDevices().clear()
        GlobalContext.stopKoin()
    }

    /** An activity whose content is the device tab's page container, with the page in it. */
    private fun show(page: Fragment, before: (AppCompatActivity) -> Unit = {}): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.device_fl_main_container })
        before(activity)
        activity.supportFragmentManager.beginTransaction().add(R.id.device_fl_main_container, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun tappingAConnectedWatchOpensItsDetailPage() {
        DeviceManager.getCachedDevices().add(TestWatch().connect())
        val list = DeviceConnectedListFragment()
        val activity = show(list)

        val row = list.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Test Watch", row.requireViewById<TextView>(R.id.device_tv_device_name).text.toString())
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val detail = activity.supportFragmentManager.findFragmentById(R.id.device_fl_main_container)
        assertTrue(detail is DeviceConnectedDetailFragment)
        assertEquals("Test Watch", (detail as DeviceConnectedDetailFragment).mBinding.deviceTvDeviceName.text.toString())
    }

    @Test
    fun withNoBannersThePlaceholderShowsAndShopNowSaysComingSoon() {
        val banner = DeviceBannerFragment()
        show(banner)

        val pages = banner.mBinding.viewPager
        assertEquals(1, pages.childCount)
        val name = pages.getChildAt(0).requireViewById<TextView>(R.id.device_tv_banner_name).text.toString()
        assertTrue(name.startsWith(app.getString(R.string.device_banner_coming_soon)))
        banner.mBinding.tvShopNow.performClick()
        assertEquals(app.getString(R.string.device_banner_coming_soon), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDistanceWorkoutGetsTheMountainCardAndBackClosesThePreview() {
        val share = WatchShareFragment()
        val activity = show(share) {
            ViewModelProvider(it)[SportActivityShareViewModel::class.java].sportTypeLiveData.value = 8
        }

        val binding = share.mBinding as SportFragmentWatchShareBinding
        assertEquals(app.getString(R.string.sport_preview), binding.titleBar.tvTitle.text.toString())
        val card = binding.flShare.getChildAt(0) as ImageView
        assertEquals(R.mipmap.sport_bg_montain_detail, shadowOf(card.drawable).createdFromResId)
        binding.titleBar.ivBack.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.device_fl_main_container))
    }

    @Test
    fun confirmingTheUntieDialogRemovesTheWatchFromTheHistory() {
        val mac = "AA:BB:CC:DD:EE:10"
        HealthDataBase.getInstance().deviceHistoryDao()
            .insert(DeviceHistoryEntity(mac, "Test Watch", "Test Watch", "0x0000000000000000a1b2", 1L, 0L))
        runBlocking { DeviceManager.loadHistoryDevices() }
        val tab = DeviceFragment()
        val activity = show(tab)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        val card = tab.childFragmentManager.findFragmentById(R.id.device_fl_main_container) as DeviceDisconnectFragment

        card.mBinding.deleteDeviceButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("showUntyingDialog") as CurrencyDialog
        dialog.mBinding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertTrue(DeviceManager.getCachedDevices().none { it.mac == mac })
    }
}
