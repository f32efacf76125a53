/*
 * Generic form of the same session setup, implementing ParameterizedDevice<P>, and the body never
 * uses P. Initializers run in textual order: sender and connection lookups precede
 * clearPidDelegate, and getReceiver runs after it but before the pid's listener and callback are
 * cleared.
 */
package wearable.device

import app.watch3.ListenerTransHealthDevice
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceReceiver
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceSender
import com.transsion.wearablelinksdk.ITransHealthDeviceSender
import registry.DeviceRegistry

abstract class GenericDeviceSession<P>(pid: String) : ParameterizedDevice<P> {

    val healthSender: ITransHealthDeviceSender? = DeviceRegistry.getTransSender(pid)

    val deviceSender: IDeviceSender? = DeviceRegistry.getDeviceSender(pid)

    val connection: ListenerTransHealthDevice? = DeviceRegistry.getSessionByPid(pid)

    init {
        DeviceRegistry.clearPidDelegate(pid)
    }

    val deviceReceiver: IDeviceReceiver? = DeviceRegistry.getReceiver(pid)

    init {
        DeviceRegistry.clearPidListener(pid)
        DeviceRegistry.clearPidCallback(pid)
    }
}
