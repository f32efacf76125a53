package com.transsion.obrevo.iotdevice

import android.app.Application
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import com.elvishew.xlog.XLog
import com.transsion.healthlife.devicemanager.DeviceManager
import com.transsion.iotcardsdk.bean.IotCardTemplatePublisherWrapper
import com.transsion.module.device.TestWatch
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.ConnectStateWithMac
import et.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The OS IoT-card service binds the card provider, loads it and is given the app's watch as a card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SybenexDeviceProviderServiceTest {

    /** The IoT-card service's subscriber: asks for every card at once and keeps what it is published. */
    private class CardService : Binder() {
        val published: MutableList<IotCardTemplatePublisherWrapper> = java.util.Collections.synchronizedList(mutableListOf())

        fun cards(operation: String) =
            synchronized(published) { published.filter { it.operation.operation == operation }.map { it.operation.template } }

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            data.enforceInterface("com.transsion.iotcardsdk.IControlsSubscriber")
            data.readStrongBinder()
            if (code == 1) {
                val request = Parcel.obtain()
                request.writeInterfaceToken("com.transsion.iotcardsdk.IControlsSubscription")
                request.writeLong(Long.MAX_VALUE)
                data.readStrongBinder().transact(1, request, null, 0)
                request.recycle()
            } else if (code == 2 && data.readInt() != 0) {
                published += IotCardTemplatePublisherWrapper.CREATOR.createFromParcel(data)
            }
            return true
        }
    }

    private val controller = Robolectric.buildService(SybenexDeviceProviderService::class.java)

    @After
    fun tearDown() {
        controller.destroy()
        DeviceManager.heartRateFlow.resetReplayCache()
        DeviceManager.currentClientRef.set(null)
        DeviceManager.getCachedDevices().clear()
        SybenexDeviceManager.registeredDevices.clear()
    }

    /** The app holds a connected watch; the service starts the provider and loads it. */
    private fun loadWithAConnectedWatch(): CardService {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
        XLog.init()
        DeviceManager.heartRateFlow.resetReplayCache()
        DeviceManager.getCachedDevices().clear()
        DeviceManager.getCachedDevices().add(TestWatch().connect())
        controller.create()
        waitFor { SybenexDeviceManager.registeredDevices.isNotEmpty() }
        val service = CardService()
        val load = Parcel.obtain()
        load.writeInterfaceToken("com.transsion.iotcardsdk.IControlsProvider")
        load.writeStrongBinder(service)
        controller.get().onBind(Intent())!!.transact(IBinder.FIRST_CALL_TRANSACTION, load, null, 0)
        load.recycle()
        shadowOf(Looper.getMainLooper()).idle()
        return service
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 300) {
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun theLoadedServiceIsGivenTheConnectedWatchAsACard() {
        val card = loadWithAConnectedWatch().cards("register").first()
        assertEquals("health-" + TestWatch.MAC, card.deviceId)
        assertEquals("Test Watch", card.deviceName)
        assertEquals(true, card.connected)
        assertEquals("State connected", card.stateText)
        assertEquals("com.transsion.healthlife.view.MainActivity", card.mainActivityClassName)
    }

    @Test
    fun untyingTheWatchWithdrawsItsCard() {
        val service = loadWithAConnectedWatch()
        DeviceManager.heartRateFlow.tryEmit(ConnectStateWithMac(TestWatch.MAC, ConnectState.STATE_UNTYING))
        waitFor { service.cards("unRegister").isNotEmpty() }
        assertEquals("health-" + TestWatch.MAC, service.cards("unRegister").single().deviceId)
        assertTrue(SybenexDeviceManager.registeredDevices.isEmpty())
    }
}
