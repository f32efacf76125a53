package com.transsion.common.device

import android.app.Application
import android.media.AudioManager
import android.view.KeyEvent
import com.transsion.devices.watchqiwo.ItelISWN8
import com.transsion.healthlife.devicemanager.device.SupportDevice
import com.transsion.healthlife.devicemanager.repository.DeviceRepositoryLocal
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity
import et.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** For a watch of another brand (Qiwo): the watch's "next track" key, as its SDK reports it, skips on the phone's player. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaActionListenerTest {
    @Test
    fun theWatchsNextKeyIsPressedOnThePhone() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        val local = DeviceRepositoryLocal(app)
        local.setCacheDeviceList(listOf(HealthDeviceOnlineEntity("0x00000002160310101b", "", "", "", null, 1, "", "", null, null, null)))
        val watch = (local.supportDeviceMap["0x00000002160310101b"] as SupportDevice).mDelegate as ItelISWN8

        MediaActionListener(watch).onAction(3)
        val keys = shadowOf(app.getSystemService(AudioManager::class.java)!!).dispatchedMediaKeyEvents
        assertEquals(listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP), keys.map { it.action })
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, keys.last().keyCode)
    }
}
