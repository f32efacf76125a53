package com.transsion.module.sport.viewmodel

import android.app.Application
import com.transsion.baselib.utils.DataStoreUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Voice announcements: the settings screen's switches are stored, each under its own key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportVoiceSettingViewModelTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    private fun stored(key: String): Boolean = runBlocking { DataStoreUtil.output(app, key, true) }

    /** The view model stores on a background dispatcher: waits until the key reads false. */
    private fun awaitOff(key: String): Boolean {
        repeat(100) {
            if (!stored(key)) return false
            Thread.sleep(20)
        }
        return stored(key)
    }

    @Test
    fun switchingVoiceAndVibrationOffIsStoredUnderTheirOwnKeys() {
        val model = SportVoiceSettingViewModel(app)
        model.updateVoiceConfig(false)
        assertEquals(false, awaitOff("key_voice_notify"))
        assertTrue(stored("key_vibration_notify"))
        model.updateVibrationConfig(false)
        assertEquals(false, awaitOff("key_vibration_notify"))
    }
}
