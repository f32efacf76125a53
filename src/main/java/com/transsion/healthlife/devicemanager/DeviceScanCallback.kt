/*
 * Turns BLE scan results into device clients. A result is accepted only if its product code is in
 * the online device map and its MAC is not yet in autoConnectingClients. An accepted result gets a
 * client and an operate proxy, is stored in that map, and then, in a coroutine, is emitted to the
 * scan flow and passed to realConnect. Scanning stays enabled while the map is empty or every
 * scanned MAC is already in the device history. Scan state changes are forwarded as coroutines on
 * the manager scope.
 */
package com.transsion.healthlife.devicemanager

import android.bluetooth.le.ScanResult
import com.transsion.common.utils.LogUtil
import com.transsion.healthlife.devicemanager.device.SupportDevice
import com.transsion.healthlife.devicemanager.device.UnSupportDevice
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import com.transsion.spi.devicemanager.device.ScanctState
import com.obrevo.protocol.utils.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Builds the coroutine body launched for each newly matched device: the scan sheet gets it
 * (getScanResulFlow) and a device of the history reconnects. Only the last five MAC characters
 * are logged.
 */
private fun DeviceScanCallback.deviceScanResultCoroutine(
    healthDeviceClient: HealthDeviceClient
): suspend CoroutineScope.() -> Unit {
    return {
        emitScannedDevice(healthDeviceClient)
        LogUtil.logDebug("DeviceManager, companyDevice.realConnect(), mac:${healthDeviceClient.mac.takeLast(5)}")
        DeviceManager.realConnect(healthDeviceClient, ConnectReason.SCAN_DIALOG_CLICK_CONNECT)
    }
}
/**
 * Returns true when at least one MAC in autoConnectingClients matches no history client. For
 * example, with scanned {A, B} and history {A} the result is true. With an empty history, any
 * scanned MAC counts as new.
 */
internal fun DeviceScanCallback.hasNewDevice(): Boolean {
    var newDeviceFlag = false
    DeviceManager.deviceRepository.clients.let {
        LogUtil.logInfo("getHistoryConnectDeviceSync()=${it.size}, $it")
    }
    val mScanedDeviceClientMap = DeviceManager.autoConnectingClients
    LogUtil.logInfo("mScanedDeviceClientMap.size=${mScanedDeviceClientMap.size}, ${mScanedDeviceClientMap.values}")
    for ((key) in mScanedDeviceClientMap) {
        var hasIn = false
        for (deviceEntity in DeviceManager.deviceRepository.clients) {
            if (deviceEntity == null) {
                // A single null history entry ends the whole check with false, whatever the other
                // MACs are.
                return false
            }
            LogUtil.logInfo("historyItem.mac=${deviceEntity.mac.takeLast(5)}, scanedItem.key=$key")
            if (deviceEntity.mac == key) {
                hasIn = true
            }
        }
        if (!hasIn) {
            newDeviceFlag = true
        }
    }
    LogUtil.logVerbose("newDeviceFlag=$newDeviceFlag")
    return newDeviceFlag
}

/**
 * Hands the scan state on to the manager's scan state flow (ScanProcessor has already stopped the
 * scanner when it reports a completed scan).
 */
private fun DeviceScanCallback.scanStateChangeCoroutine(
    newScanState: ScanctState, deviceScanCallback: DeviceScanCallback
): suspend CoroutineScope.() -> Unit {
    return {
        emitScanState(newScanState)
    }
}
class DeviceScanCallback : DeviceScanListener {
    override fun matchesDevice(scanResult: ScanResult, scanDeviceInfo: DeviceInfo): Boolean {
        val productNameCode = scanDeviceInfo.productNameCode
        val mac = scanResult.device.address
        val name = scanResult.device.name
        LogUtil.logInfo("发现设备 scanresult:${name},mac:${scanResult.device.address.takeLast(5)}, productNameCode:${productNameCode}")

        if (productNameCode == null) {
            return false
        }
        val bSupport: Boolean = DeviceManager.getOnlineDeviceMap().containsKey(productNameCode)
        val mScanedDeviceClientMap = DeviceManager.autoConnectingClients
        // Checking the map stops a second client, and a second connect coroutine, from being made
        // for a MAC that was already matched.
        val bScanned = mScanedDeviceClientMap.containsKey(mac)

        LogUtil.logInfo("DeviceManager, bSupport=$bSupport, bScanned=$bScanned")
        if (bSupport && !bScanned) {
            LogUtil.logDebug("DeviceManager, 过滤设备 scanresult:${name},mac:${scanResult.device.address.takeLast(5)}, productNameCode:${productNameCode}")

            // A repeated lookup. If it yields null, the result is rejected without being recorded.
            val absHealthDevice = DeviceManager.getOnlineDeviceMap()[productNameCode] ?: return false

            val healthDeviceClient = HealthDeviceClient(absHealthDevice, mac)
            val operateProxy = DeviceManager.createOperateProxy(healthDeviceClient)

            // An UnSupportDevice is given itself as its proxy, while a SupportDevice's delegate
            // gets the logging proxy. The proxy is created in both cases.
            if (absHealthDevice is UnSupportDevice) {
                absHealthDevice.setProxy(mac, absHealthDevice)
            }

            if (absHealthDevice is SupportDevice) {
                absHealthDevice.mDelegate.setProxy(mac, operateProxy)
            }

            // The client is stored before the coroutine launches, so a later result with the same
            // MAC is rejected by the check above.
            mScanedDeviceClientMap[mac] = healthDeviceClient

            DeviceManager.managerScope.launch(block = (deviceScanResultCoroutine(healthDeviceClient)))

            return true
        }
        return false
    }

    override fun isScanEnabled(): Boolean {
        val mScanedDeviceClientMap = DeviceManager.autoConnectingClients
        // For example, with scanned {A} and history {A}, hasNewDevice is false and scanning stays
        // enabled. With an empty history it is true, and scanning is disabled.
        return mScanedDeviceClientMap.isEmpty() || !hasNewDevice()
    }

    override fun onScanStateChanged(newScanState: ScanctState) {
        DeviceManager.managerScope.launch(block = scanStateChangeCoroutine(newScanState, this))
    }
}
