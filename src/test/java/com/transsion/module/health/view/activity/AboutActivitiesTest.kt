package com.transsion.module.health.view.activity

import android.app.Application
import android.content.Intent
import android.view.View
import com.transsion.module.health.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The about pages of heart rate, blood oxygen and sleep, opened from the
 * health cards. Each shows its add-device card only while no watch is connected.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AboutActivitiesTest {
    private inline fun <reified A : android.app.Activity> open(vararg extras: Pair<String, Boolean>): A {
        val intent = Intent(RuntimeEnvironment.getApplication(), A::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    @Test
    fun heartRateOffersAWatchUntilOneIsConnected() {
        val offline = open<HeartRateAboutActivity>()
        assertEquals(View.VISIBLE, offline.mBinding.cvAddDevice.visibility)
        assertEquals(offline.getString(R.string.health_heart_rate_legend), offline.mBinding.toolbar.title)
        assertEquals(offline.getString(R.string.health_about_rate), offline.mBinding.tvTitleFirst.text.toString())

        val online = open<HeartRateAboutActivity>(HeartRateAboutActivity.CONST_KEY_DEVICE_CONNECT to true)
        assertEquals(View.GONE, online.mBinding.cvAddDevice.visibility)
        assertEquals(online.getString(R.string.health_herat_rate_normal_desc), online.mBinding.tvContentThird.text.toString())
    }

    @Test
    fun bloodOxygenHidesTheAddDeviceViewsWhenAskedTo() {
        assertEquals(View.VISIBLE, open<BloodOxygenAboutActivity>().mBinding.cvAddDevice.visibility)
        val hidden = open<BloodOxygenAboutActivity>("ISSHOWADDDEVICE" to false)
        assertEquals(View.GONE, hidden.mBinding.cvAddDevice.visibility)
        assertEquals(View.GONE, hidden.mBinding.tvSleepTitle.visibility)
    }

    @Test
    fun sleepShowsTheAddDeviceCardOnlyWithoutAWatch() {
        assertEquals(View.VISIBLE, open<SleepAboutActivity>().mBinding.cardView.visibility)
        val online = open<SleepAboutActivity>("device_connect" to true)
        assertEquals(View.GONE, online.mBinding.cardView.visibility)
        assertEquals(View.GONE, online.mBinding.titleView.visibility)
    }
}
