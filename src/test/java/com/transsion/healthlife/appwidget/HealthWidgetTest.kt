package com.transsion.healthlife.appwidget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.os.Looper
import et.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home-screen health widget. The launcher (Robolectric's AppWidgetManager) adds it
 * through the manifest's receiver; its update shows the default card, the ring pager (card 0),
 * and pushes the card's views to the widget.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthWidgetTest {
    @After
    fun tearDown() {
        Navigation.sInstance = null
    }

    @Test
    fun addingTheWidgetShowsTheRingCard() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(HealthWidget::class.java, R.layout.outscreen_root)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, Navigation.sInstance?.mCurrentCard?.cardId)
        assertNotNull(widgets.getViewFor(id))
    }
}
