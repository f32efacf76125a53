package com.transsion.healthlife

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.speech.tts.TextToSpeech
import com.transsion.module.sport.utils.TextSpeechManager
import com.transsion.module.sport.utils.TextSpeechManager.Companion.loadVoiceSpis
import com.transsion.module.sport.utils.TextToSpeechDelegateSpi
import com.elvishew.xlog.XLog
import et.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * The workout's voice loads the registered voices; the voice SDK's engine comes first and,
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

    /** Online, a text the voice SDK's engine can't speak (it is not ready) is spoken by the system voice. */
    @Test
    fun aTextTheUnreadyEngineCannotSpeakGoesToTheSystemVoice() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        // the voice engines log through XLog, which App sets up
        XLog.init()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val manager = TextSpeechManager(app)
        manager.loadVoiceSpis()
        val systemVoice = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        systemVoice.onInitListener.onInit(TextToSpeech.SUCCESS)

        manager.speak("Go", false)
        assertEquals("Go", systemVoice.lastSpokenText)
        manager.onDestroy()
    }
}
