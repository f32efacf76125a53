package com.transsion.healthlife.remote

import android.app.Application
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import com.transsion.apiinvoke.invoke.ApiRequest
import com.transsion.healthlife.appwidegt.remote.R
import com.transsion.spi.common.Initialize
import com.transsion.spi.sport.ISportControlSpi
import et.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.ServiceLoader

/**
 * The sport-control card on the secondary screen. CardManager is one of the program's
 * Initialize services; the cards it shows reach the OS widget service as WidgetService requests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardManagerTest {
    private lateinit var app: Application
    private lateinit var cardManager: CardManager

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        cardManager = ServiceLoader.load(Initialize::class.java).filterIsInstance<CardManager>().single()
        cardManager.init(app)
    }

    private fun lastRequest(): ApiRequest = ApiRequest.getSentRequests().last()

    @Test
    fun detailCardShowsTheWorkoutDistanceAndTime() {
        cardManager.showCard(DetailCardView::class.java, Pair(1, ISportControlSpi.SportData(3725, 2500, 0, 1)))

        val request = lastRequest()
        assertEquals("WidgetService", request.apiName)
        assertEquals("updateWidget", request.apiMethod)
        val views = request.parameters[0].value as RemoteViews
        assertEquals(R.layout.layout_detail, views.layoutId)
        val shown = views.apply(app, FrameLayout(app))
        assertEquals("2.50", shown.findViewById<TextView>(R.id.tv_detail_distance)!!.text.toString())
        assertEquals("01:02:05", shown.findViewById<TextView>(R.id.tv_detail_time)!!.text.toString())
        assertEquals(1001, (request.parameters.last().value as Bundle).getInt("widgetType"))
    }

    @Test
    fun confirmCardIsPushedAndNoCardDeletesTheWidget() {
        cardManager.showCard(ConfirmCardView::class.java, null)
        assertEquals(R.layout.layout_confirm, (lastRequest().parameters[0].value as RemoteViews).layoutId)

        cardManager.showCard(null, null)
        assertEquals("deleteWidget", lastRequest().apiMethod)
        assertEquals(1001, (lastRequest().parameters[0].value as Bundle).getInt("widgetType"))
    }

    @Test
    fun withoutASportServiceTheControlCardIsNotPushed() {
        cardManager.sportService = null
        val before = ApiRequest.getSentRequests().size
        cardManager.showCard(SportWidgetFactory::class.java, null)
        assertEquals(before, ApiRequest.getSentRequests().size)
        assertNotNull(cardManager.createPendingIntent(R.id.ic_stop))
    }
}
