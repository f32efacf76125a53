package com.transsion.watchute

import android.app.Application
import android.media.AudioManager
import android.os.Looper
import android.view.KeyEvent
import app.ble.callback.MusicListener
import com.transsion.common.device.BaseDevice
import com.transsion.healthlife.devicemanager.device.SupportDevice
import com.transsion.healthlife.devicemanager.repository.DeviceRepositoryLocal
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.watch.WatchDrinkWaterBean
import et.AppContextHolder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uteble.UteBleDevice
import uteble.UteManager
import utedata.DrinkWaterRemindInfo
import utedata.TimeFormatInfo

/** A UTE watch found by its pid connects through the UTE SDK stand-in, and a setting reaches the watch's device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UteWatchDeviceTest {
    private val mac = "AA:BB:CC:DD:EE:04"

    /** The process-wide connecting flag is released and the SDK manager dropped, so each test connects anew. */
    @After
    fun releaseConnectingFlag() {
        BaseDevice.deviceManager.isDeviceConnecting().set(false)
        UteManager.sInstance = null
    }

    /** Binds a UTE watch found by its pid and connects it through the SDK stand-in. */
    private fun connect(): Pair<SupportDevice, UteManager> {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_CONNECT")
        val local = DeviceRepositoryLocal(RuntimeEnvironment.getApplication())
        local.setCacheDeviceList(
            listOf(HealthDeviceOnlineEntity("0x000000040e0310100a", "", "", "", null, 1, "", "", null, null, null))
        )
        val supportDevice = local.supportDeviceMap["0x000000040e0310100a"] as SupportDevice
        assertTrue(supportDevice.mDelegate is UteXW2WatchDevice)

        assertEquals(ConnectState.STATE_CONNECTING, supportDevice.connect(mac, ConnectReason.CLICK_RECONNECT))
        // The first connect after start waits out the 3 s reconnect pause on the main thread; the
        // SDK connect then runs on the sync scope.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val sdk = UteManager.getInstance()!!
        val deadline = System.currentTimeMillis() + 10_000
        while (sdk.device == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        return supportDevice to sdk
    }

    @Test
    fun connectsThroughTheSdkAndSendsASetting() {
        val (supportDevice, sdk) = connect()
        assertEquals(mac, sdk.connection().device.address)
        assertTrue(sdk.connection().connectListener is UteConnectionHandler)

        supportDevice.sendTimeFormat(1)
        val sent = (sdk.device as UteBleDevice).sent
        assertEquals(1, (sent.last() as TimeFormatInfo).timeFormat)
        assertEquals(1, supportDevice.queryTimeFormat())
    }

    @Test
    fun switchingTheDrinkWaterReminderKeepsItsSettings() {
        val (supportDevice, sdk) = connect()
        supportDevice.sendDrinkWaterReminder(WatchDrinkWaterBean(true, 9, 30, 0, "60", 0))

        supportDevice.onOperate(131072, Pair(null, false))
        val sent = (sdk.device as UteBleDevice).sent.filterIsInstance<DrinkWaterRemindInfo>().last()
        assertEquals(0, sent.enable)
        assertEquals(listOf(9, 30, 60), listOf(sent.startHour, sent.startMinute, sent.period))
    }

    /** Once the watch is connected, its music keys play on the phone and the watch hears the new state. */
    @Test
    fun watchMusicKeysDriveThePhonePlayer() {
        val (_, sdk) = connect()
        // The watch answers "connected": the app hands the device its listeners.
        sdk.connection().connectListener.onConnectStateChange(2)
        val device = sdk.device as UteBleDevice
        val music = device.listeners.filterIsInstance<MusicListener>().single()

        // other listeners of the run (a call-state one) may send the watch commands in between
        var before = device.sent.size
        music.onMusicStatus(2, true)
        val audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)!!
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY, shadowOf(audio).dispatchedMediaKeyEvents.last().keyCode)
        assertTrue("setDialStyle 1" in device.sent.drop(before))

        before = device.sent.size
        music.onMusicStatus(4, true)
        val percent = audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        assertTrue("setClockStyle 0 $percent" in device.sent.drop(before))
    }
}
