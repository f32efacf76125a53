package com.transsion.common.oxygenbus

import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.transsion.healthlife.application.App
import com.transsion.kolun.oxygenbus.common.KolunOxygenBusRegister
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import android.widget.RemoteViews
import com.transsion.apiinvoke.invoke.ApiRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Goal widgets and tracking go to the OS assistant's widget service over the oxygen bus, on
 * which the app's start registers its health data service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OxygenBusChannelTest {
    private fun lastRequest() = ApiRequest.getSentRequests().last()

    @Test
    fun theAllGoalsWidgetStaysHalfAnHourAndTwoViewsGoAsOneMultiUpdate() {
        val views = RemoteViews(RuntimeEnvironment.getApplication().packageName, android.R.layout.simple_list_item_1)
        OxygenBusChannel.pushAllGoalsWidget(OxygenBusChannel, views)
        val single = lastRequest()
        assertEquals("AssistantChannel/WidgetService/updateWidget", "${single.channel}/${single.apiName}/${single.apiMethod}")
        assertSame(views, single.parameters[0].value)
        val options = single.parameters.last().value as Bundle
        assertEquals(1800000L, options.getLong("disappearTime"))
        assertEquals("""{"goalType":"all"}""", options.getString("extraInfo"))

        OxygenBusChannel.pushAchieveGoalWidget(1002, 1, "steps", 12, listOf(views, views))
        val multi = lastRequest()
        assertEquals("updateMultiWidget", multi.apiMethod)
        assertEquals(3, multi.parameters.size)
        assertEquals(5000L, (multi.parameters.last().value as Bundle).getLong("disappearTime"))
    }

    @Test
    fun deletingAWidgetAndTrackingCarryTheirParameters() {
        OxygenBusChannel.deleteAchieveGoalWidget(1001, 0)
        val delete = lastRequest()
        assertEquals("deleteWidget", delete.apiMethod)
        assertEquals(1001, (delete.parameters[0].value as Bundle).getInt("widgetType"))

        OxygenBusChannel.sendAthenaEvent("key", Bundle())
        val tracking = lastRequest()
        assertEquals("updateTracking", tracking.apiMethod)
        assertEquals("key", tracking.parameters[0].value)
    }

    @Test
    @Config(application = App::class)
    fun theAppsStartRegistersTheHealthDataServiceOnTheBus() {
        try {
            repeat(100) {
                if ("HealthDataServer" !in KolunOxygenBusRegister.getRegisteredServices()) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(50)
                }
            }
            assertTrue("HealthDataServer" in KolunOxygenBusRegister.getRegisteredServices())
        } finally {
            // Koin is one per process
            GlobalContext.stopKoin()
        }
    }

    companion object {
        // the OS bus is there before the app starts
        @JvmStatic
        @BeforeClass
        fun theOsBusIsThere() {
            KolunOxygenBusRegister.busConnected = true
        }

        @JvmStatic
        @AfterClass
        fun theOsBusGoes() {
            KolunOxygenBusRegister.busConnected = false
        }
    }
}
