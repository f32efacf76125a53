package com.transsion.healthlife

import android.app.Application
import com.transsion.module.sport.utils.TextSpeechManager
import com.transsion.module.sport.utils.TextSpeechManager.Companion.loadVoiceSpis
import com.transsion.module.sport.utils.TextToSpeechDelegateSpi
import et.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job 110: the workout's voice loads the registered voices; the voice SDK's engine comes first and,
 * with no native voice library on this host, is not ready, so the system voice stands behind it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AiVoiceTest {

    @Test
    fun theVoiceSdkEngineComesFirstAndReportsItIsNotReady() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        val manager = TextSpeechManager(app)
        manager.loadVoiceSpis()

        assertEquals(2, manager.spis.size)
        assertTrue(manager.spis[0] is AiVoiceSpi)
        assertTrue(manager.spis[1] is TextToSpeechDelegateSpi)
        val ready = mutableListOf<Boolean>()
        manager.spis[0].registerReadyCallback({ ready.add(it) }, 0)
        assertEquals(listOf(false), ready)
        manager.onDestroy()
    }
}
