package com.transsion.module.sport.view

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.MotionRecordEntity
import com.transsion.module.sport.utils.globalApplication
import et.AppContextHolder
import androidx.core.content.FileProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A run's share screen shows the saved run on its tracker card, and its button shares the card as a picture. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportRunShareActivityTest {
    // FileProvider keeps each authority's roots for the process: another test's files folder is gone
    @Before
    @After
    fun forgetFileRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun theTrackerCardShowsTheRunAndItsButtonSharesIt() {
        val app: Application = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        globalApplication = app
        val start = 1_700_100_000_000L
        HealthDataBase.getInstance().motionRecordDao().insert(MotionRecordEntity(1).apply {
            mStartTime = start
            mEndTime = start + 900_000
            mDurationInSecond = 900
            mTotalDistance = 2_500
            mCalories = 120
        })
        val intent = Intent(app, SportRunShareActivity::class.java).putExtra("id", start)
        val activity = Robolectric.buildActivity(SportRunShareActivity::class.java, intent).setup().get()
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val card = activity.supportFragmentManager.fragments.filterIsInstance<SportTrackerShareFragment>().single()
        val binding = card.binding!!
        assertTrue(binding.tvDistance.text.toString(), binding.tvDistance.text.startsWith("2.50"))

        binding.btnShare.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
    }
}
