package com.transsion.module.sport.utils.spi

import android.app.Application
import android.content.Intent
import com.transsion.module.sport.global.OutputSportState
import com.transsion.spi.sport.ISportControlSpi
import java.util.ServiceLoader
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sport cards' pause button, through the ISportControlSpi they load, reaches the running sport. */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportControlSpiTest {
    @Test
    fun aPauseFromTheCardIsSentToTheRunningSportAsState2() {
        val sport = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { OutputSportState.locationFlow.first() }
        ServiceLoader.load(ISportControlSpi::class.java, javaClass.classLoader).single()
            .sportControl(ISportControlSpi.SportCommand.PAUSE, 1)

        val told: Intent = runBlocking { withTimeout(5_000) { sport.await() } }
        assertEquals("com.transsion.healthlife.motion_notify_action", told.action)
        assertEquals(2, told.getIntExtra("com.transsion.healthlife.extra_key_state_change", -1))
        assertEquals(1, told.getIntExtra("com.transsion.healthlife.extra_key_from", -1))
    }
}
