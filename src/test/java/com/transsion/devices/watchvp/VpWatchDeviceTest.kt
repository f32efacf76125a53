package com.transsion.devices.watchvp

import android.app.Application
import android.os.Looper
import com.evmero.protocol.VPOperateManager
import com.evmero.protocol.listener.base.INotifyResponse
import com.evmero.protocol.model.datas.FunctionDeviceSupportData
import com.evmero.protocol.model.datas.FunctionSocailMsgData
import com.evmero.protocol.model.datas.PwdData
import com.evmero.protocol.model.datas.SleepPrecisionData
import com.evmero.protocol.model.datas.TimeData
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.SleepBean
import com.transsion.common.utils.DateUtil
import com.transsion.healthlife.devicemanager.device.SupportDevice
import com.transsion.healthlife.devicemanager.repository.DeviceRepositoryLocal
import com.transsion.spi.devicemanager.bean.DeviceMessageEntity
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.IHealthDeviceOperateProxy
import com.transsion.spi.devicemanager.device.OperateFeature
import et.AppContextHolder
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A VP watch found by its pid connects through the vendor SDK stand-in; the watch's handshake replies report it connected. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpWatchDeviceTest {
    private val mac = "AA:BB:CC:DD:EE:42"
    private val pid = "0x00000002130310100f"

    private fun bind(): Pair<SupportDevice, MutableList<ConnectState>> {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
        val local = DeviceRepositoryLocal(RuntimeEnvironment.getApplication())
        local.setCacheDeviceList(listOf(HealthDeviceOnlineEntity(pid, "", "", "", null, 1, "", "", null, null, null)))
        val supportDevice = local.supportDeviceMap[pid] as SupportDevice
        val states = mutableListOf<ConnectState>()
        (supportDevice.mDelegate as VpWatchDevice).setProxy(mac, object : IHealthDeviceOperateProxy {
            override fun onConnectChange(macAddress: String, connectState: ConnectState) {
                states.add(connectState)
            }
        })
        return supportDevice to states
    }

    @Test
    fun handshakeRepliesReportConnected() {
        val (supportDevice, states) = bind()
        assertEquals("Volta ISW-42", supportDevice.getDeviceName())
        assertTrue(supportDevice.mDelegate is ItelISW42Watch)

        assertEquals(ConnectState.STATE_CONNECTING, supportDevice.connect(mac, ConnectReason.CLICK_RECONNECT))
        // The first connect after start waits out the reconnect pause on the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val sdk = VPOperateManager.getInstance()
        assertEquals(mac, VPOperateManager.getCurrentDeviceAddress())

        // The link is up (state 0): the app asks for the password check with its four reply listeners.
        (sdk.connectStateListener as INotifyResponse).notifyState(0)
        val (pwd, support, social, custom) = sdk.pwdCheckListeners.toList()
        (pwd as WatchVpPwdDataListener).onPwdDataChange(PwdData())
        (support as WatchVpFunctionSupportListener).onFunctionSupportDataChange(FunctionDeviceSupportData())
        (social as SocialMsgSupportListener).onSocialMsgSupportDataChange(FunctionSocailMsgData())
        assertTrue(ConnectState.STATE_CONNECTED !in states)
        social.onSocialMsgSupportDataChange2(FunctionSocailMsgData())
        (custom as WatchVpCustomSettingListener).OnSettingDataChange(null)

        // All five replies are in: the watch is connected, and the progress starts again.
        assertEquals(ConnectState.STATE_CONNECTED, states.last())
        assertEquals(0, WatchVpConnection.checkProgress)
    }

    @Test
    fun aMessageWithoutAColonIsForwarded() {
        val (supportDevice, _) = bind()
        val device = supportDevice.mDelegate as VpWatchDevice
        assertEquals(OperateFeature.OperateResult.SUCCESS,
            device.onOperate(128, null to DeviceMessageEntity("See you at noon", DeviceMessageEntity.MESSAGE_SMS)))
    }

    @Test
    fun aLastSleepMinuteOfAnotherTypeIsStoredAsItsOwnRun() {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
        WatchVpConnection.deviceAddress = mac
        val today = Calendar.getInstance()
        val (y, m, d) = Triple(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))
        // Three deep minutes from 01:00, then one light minute.
        WatchVpSleepDataListener().onSleepDataChange("0", SleepPrecisionData().apply {
            sleepDown = TimeData(y, m, d, 1, 0, 0)
            sleepUp = TimeData(y, m, d, 1, 4, 0)
            sleepLine = "0001"
        })
        val stored = HealthDataBase.getInstance().watchSleepListDao().getByDate(DateUtil.getDayStart(System.currentTimeMillis()))
        assertEquals(listOf(SleepBean(60, 63, 3, 2), SleepBean(63, 64, 1, 1)), stored.sleepList)
    }
}
