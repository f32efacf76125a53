package app.connector

import android.app.Application
import android.content.Intent
import app.data.ForegroundTracker
import app.sdk.FcSdkManager
import app.sdk.FcWatchAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceConnectorTest {

    /** The Topstep adapter starts the SDK, whose connector (no features given: time sync on) follows the phone's time, date and time zone. */
    @Test
    fun theSdksConnectorFollowsThePhonesTimeChanges() {
        FcWatchAdapter(RuntimeEnvironment.getApplication())
        val application = FcSdkManager.sdk!!.component.application
        val filters = shadowOf(application).registeredReceivers.filter { it.broadcastReceiver is TimeChangeReceiver }.map { it.intentFilter }
        assertTrue(filters.any { f ->
            listOf(Intent.ACTION_TIME_CHANGED, Intent.ACTION_DATE_CHANGED, Intent.ACTION_TIMEZONE_CHANGED).all { f.hasAction(it) }
        })
    }

    /** When the app goes to the background, a subscriber of the SDK's foreground tracker told so finds it still enabled: the three-minute grace starts with the switch. */
    @Test
    fun aSubscriberToldOfTheBackgroundFindsTheGraceWindow() {
        val tracker = ForegroundTracker()
        val seen = mutableListOf<Boolean>()
        tracker.observeEnabled().subscribe { seen += tracker.isEnabled }
        tracker.setEnabled(true)
        tracker.setEnabled(false)
        assertEquals(listOf(true, true), seen)
    }
}
