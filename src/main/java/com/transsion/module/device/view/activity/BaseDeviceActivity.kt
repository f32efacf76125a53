/*
 * Closes a device screen once its device link is lost. Three triggers call finishOnDisconnect:
 * Bluetooth being off, a disconnected or failed connect state, and no connected device at creation
 * (except in ScanQrCodeActivity). An atomic flag lets only the first trigger show the toast and
 * finish. Subclasses can override shouldHandleDisconnect to ignore connect-state changes.
 */
package com.transsion.module.device.view.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.valmebex.BaseFoldActivity
import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.R
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.ConnectState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.util.concurrent.atomic.AtomicBoolean

open class BaseDeviceActivity : BaseFoldActivity() {
    val deviceManager: IDeviceManagerSpi by inject()

    /**
     * Set to true on the first close and never reset, so later disconnect signals in this instance
     * do nothing.
     */
    private val isClosed = AtomicBoolean(false)

    private val tag = "BaseDeviceActivity"

    /**
     * Gates only the connect-state check; the Bluetooth-off and no-device checks still close the
     * page.
     */
    open fun shouldHandleDisconnect() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //判断蓝牙是否打开
        deviceManager.getBluetoothEnableLiveData().observe(this) {
            // Decides on the current Bluetooth state; the emitted value it is only logged.
            val bluetoothEnable = deviceManager.isBluetoothEnable()
            LogUtil.logInfo("$tag,getBluetoothEnableLiveData=$it")
            LogUtil.logInfo("$tag,bluetoothEnable=$bluetoothEnable")
            if (!bluetoothEnable) {
                finishOnDisconnect()
            }
        }

        //判断蓝牙连接状态
        lifecycleScope.launch {
            launch {
                deviceManager.getConnectStateFlow().collectLatest {
                    LogUtil.logInfo("$tag,getConnectStateFlow=$it")
                    if (shouldHandleDisconnect()) {
                        // Any other state leaves the page open.
                        if (it == ConnectState.STATE_DISCONNECTED || it == ConnectState.STATE_CONNECT_FAIL) {
                            finishOnDisconnect()
                        }
                    }
                }
            }
        }

        if (deviceManager.getConnectedDevice() == null) {
            // The QR scan screen may open with no device connected.
            val isUseDevice = this !is ScanQrCodeActivity
            if (isUseDevice) {
                LogUtil.logInfo("$tag,getConnectedDevice=${deviceManager.getConnectedDevice()},isUseDevice=$isUseDevice")
                finishOnDisconnect()
            }
        }
    }

    //设备断连，执行结束页面的操作
    fun finishOnDisconnect() {
        LogUtil.logVerbose("$tag, isClosed = ${isClosed.get()}")
        // compareAndSet lets only the first caller through, so Bluetooth off followed by a
        // disconnect event gives one toast and one finish.
        if (isClosed.compareAndSet(false, true)) {
            ToastUtil.showToastRes(this, R.string.health_device_disconnected)
            finish()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
