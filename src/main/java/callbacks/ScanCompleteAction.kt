/*
 * Forwards GlobalConfig's appChannel and appVersion to the optional callback, then releases the
 * scanner's wifiConnector, even when callback is null.
 */
package callbacks

import app.config3.GlobalConfig
import app.bluetooth.scan2.BleDeviceScanner

class ScanCompleteAction(
    val callback: ((String, String) -> Unit)?,
    val scanner: BleDeviceScanner
) : () -> Unit {
    override fun invoke() {
        callback?.invoke(GlobalConfig.appChannel, GlobalConfig.appVersion)
        scanner.wifiConnector?.release()
    }
}
