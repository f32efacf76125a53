/*
 * Holds per-device objects in one process-wide singleton, one insertion-ordered map per kind, all
 * keyed by the same pid string. The maps are public and mutable, so callers add entries directly,
 * and the getters return null for an unknown pid. LinkedHashMap adds no locking, so concurrent
 * writers must coordinate themselves.
 */
package registry

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceReceiver
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceSender
import com.transsion.wearablelinksdk.ITransHealthDeviceSender
import session.PidCallback
import session.PidDelegate
import app.watch3.ListenerTransHealthDevice
import app.watch3.WatchCallbackRelay

object DeviceRegistry {
    val pidSessions = linkedMapOf<String, ListenerTransHealthDevice>()
    
    val pidListeners = linkedMapOf<String, WatchCallbackRelay>()
    
    val pidCallbacks = linkedMapOf<String, PidCallback>()
    
    val pidDelegates = linkedMapOf<String, PidDelegate>()
    
    val deviceSenders = linkedMapOf<String, IDeviceSender>()
    
    val deviceReceivers = linkedMapOf<String, IDeviceReceiver>()
    
    val transSenders = linkedMapOf<String, ITransHealthDeviceSender>()

    init {
        LinkedHashMap<String, Any>()
    }

    /**
     * Returns the session stored under pid, or null when none was added.
     */
    fun getSessionByPid(pid: String): ListenerTransHealthDevice? = pidSessions[pid]
    
    fun clearPidListener(pid: String) {
        pidListeners[pid]
    }
    
    fun clearPidCallback(pid: String) {
        pidCallbacks[pid]
    }
    
    fun clearPidDelegate(pid: String) {
        pidDelegates[pid]
    }

    fun getDeviceReceiver(pid: String): IDeviceReceiver? = deviceReceivers[pid]

    fun getTransSender(pid: String): ITransHealthDeviceSender? = transSenders[pid]

    fun getDeviceSender(pid: String): IDeviceSender? = deviceSenders[pid]
}
