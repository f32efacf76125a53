package com.transsion.module.sport.view

import android.app.Application
import android.os.Looper
import com.transsion.baselib.utils.DataStoreUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The workout's voice settings screen. A tap on the voice row, then on the vibration row,
 * switches each off under its own key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportVoiceSettingActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun stored(key: String): Boolean = runBlocking { DataStoreUtil.output(app, key, true) }

    /** The screen's model stores on a background dispatcher. */
    private fun awaitOff(key: String) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!stored(key)) return
            Thread.sleep(20)
        }
    }

    // both on, as on a new install (the store outlives a test)
    @Before
    @After
    fun switchBothOn() {
        runBlocking {
            DataStoreUtil.input(app, "key_voice_notify", true)
            DataStoreUtil.input(app, "key_vibration_notify", true)
        }
    }

    @Test
    fun tappingTheRowsSwitchesVoiceThenVibrationOff() {
        val activity = Robolectric.buildActivity(SportVoiceSettingActivity::class.java).setup().get()
        repeat(100) { if (!activity.mBinding.voiceSwitch.isChecked) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertTrue(activity.mBinding.voiceSwitch.isChecked)

        activity.mBinding.voiceLayout.performClick()
        awaitOff("key_voice_notify")
        assertFalse(stored("key_voice_notify"))
        assertTrue(stored("key_vibration_notify"))
        activity.mBinding.vibrationLayout.performClick()
        awaitOff("key_vibration_notify")
        assertFalse(stored("key_vibration_notify"))
    }
}
