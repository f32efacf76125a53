/*
 * Forwards GlobalConfig's appChannel and appVersion plus the received Int to the optional
 * callback, then releases the scanner's wifiConnector, even when callback is null.
 */
package callbacks

import app.config3.GlobalConfig
import app.bluetooth.scan2.BleDeviceScanner

class ScanResultAction(
    val callback: ((String, String, Int) -> Unit)?,
    val scanner: BleDeviceScanner
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        callback?.invoke(GlobalConfig.appChannel, GlobalConfig.appVersion, it)
        scanner.wifiConnector?.release()
    }
}
