package com.transsion.healthlife.appwidget.outscreen

import android.Manifest
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import com.transsion.healthlife.appwidget.HealthWidget
import com.transsion.healthlife.appwidget.Navigation
import com.transsion.healthlife.appwidget.R
import com.transsion.healthlife.appwidget.outscreen.customview.OutScreenViewPager
import com.transsion.healthlife.appwidget.view.OutScreenIntentActivity
import com.transsion.healthlife.view.MainActivity
import com.transsion.widgetslib.view.indicator.OSWatchPageIndicator
import et.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The cover-screen ring pager. A tap the cover screen reports (its OutScreenClick broadcast) reaches
 * the shown card through CommonViewReceiver; the card relays the open-app action, and the relay activity
 * that the action names opens the home page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OutScreenViewPagerCardTest {
    @After
    fun tearDown() {
        Navigation.sInstance = null
    }

    @Test
    fun aTapOnTheRingCardOpensTheHomePage() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(HealthWidget::class.java, R.layout.outscreen_root)
        shadowOf(Looper.getMainLooper()).idle()

        app.sendBroadcast(Intent("com.transsion.healthlife.widgetClick.OutScreenClick").putExtra("id", 2))
        shadowOf(Looper.getMainLooper()).idle()

        val relay = shadowOf(app).nextStartedActivity
        assertEquals("com.transsion.healthlife.widgetClick.OpenApp_home", relay.action)
        assertEquals(OutScreenIntentActivity::class.java.name,
            app.packageManager.resolveActivity(relay, 0)!!.activityInfo.name)
        val activity = Robolectric.buildActivity(OutScreenIntentActivity::class.java, relay).create().get()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals(0, home.getIntExtra("index", -1))
    }

    /** Each drag of the pager on to the next page moves the page marker there once the pager settles. */
    @Test
    fun draggingThePagerOnMovesTheMarkerToTheNextPage() {
        val app = RuntimeEnvironment.getApplication()
        val pager = OutScreenViewPager(app, null)
        val indicator = OSWatchPageIndicator(app)
        pager.indicator = indicator
        pager.onPageScrollStateChanged(1)
        pager.onPageScrolled(0, 0.7f, 210)
        pager.onPageScrollStateChanged(0)
        assertEquals(1, indicator.mCurrentMarkerIndex)
        pager.onPageScrollStateChanged(1)
        pager.onPageScrolled(1, 0.6f, 180)
        pager.onPageScrollStateChanged(0)
        assertEquals(2, indicator.mCurrentMarkerIndex)
    }
}
