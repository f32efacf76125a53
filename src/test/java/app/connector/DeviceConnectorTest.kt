package app.connector

import android.app.Application
import android.content.Intent
import app.sdk.FcSdkManager
import app.sdk.FcWatchAdapter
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
}
