/*
 * Sets up the device-manager library when the application starts. It stores the application as the
 * global context and queries the BLE assistor version. Then, on a Default-dispatcher coroutine, it
 * builds the scan processor and replaces DeviceManager's scheduler with a new single-thread one.
 * That scheduler runs ConnectTimerTask right away and then every 60 seconds. A still-running
 * scheduler already held in DeviceManager is shut down before it is replaced.
 */
package com.transsion.healthlife.devicemanager.aplication

import android.app.Application
import android.content.res.Configuration

import app.config3.GlobalConfig

import com.transsion.common.utils.LogUtil
import com.transsion.healthlife.devicemanager.ConnectTimerTask
import com.transsion.healthlife.devicemanager.DeviceManager
import com.transsion.healthlife.devicemanager.scan.ScanProcessor
import com.transsion.kolun.kolunscanner.KolunScannerManager
import com.transsion.spi.common.Initialize

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 设备相关的内容类初始化
 */
class DeviceManagerLibraryInitialize : Initialize {
    override fun init(application: Application) {
        LogUtil.logInfo("DeviceManagerLibraryInitialize init")
        // Must come before the version query, which reads GlobalConfig.context back with !! and
        // would throw if this assignment moved below it.
        GlobalConfig.context = application
        //判断当前Ble Assistor的版本号
        KolunScannerManager.getInstance().getBleAssistorVersion(GlobalConfig.context!!)

        CoroutineScope(Dispatchers.Default).launch {
            DeviceManager.scanProcessor = ScanProcessor(DeviceManager.getApplication(), DeviceManager.mScanCallback)

            // isShutdown == false is true only for a non-null executor that is still running, so a
            // null one is skipped.
            if (DeviceManager.scheduledExecutor?.isShutdown == false) {
                LogUtil.logInfo("cancel auto connect timer")
                DeviceManager.scheduledExecutor!!.shutdown()
            }
            DeviceManager.scheduledExecutor = Executors.newSingleThreadScheduledExecutor()
            LogUtil.logInfo("set 60s senconds timer to auto connect watch")
            // An initial delay of 0 fires the first connect attempt at once; the period is 60 *
            // 1000 = 60000 ms.
            DeviceManager.scheduledExecutor!!.scheduleAtFixedRate(
                ConnectTimerTask(),
                0,
                (60 * 1000).toLong(),
                TimeUnit.MILLISECONDS
            )
        }
    }

    override fun onConfigurationChanged(application: Application, newConfig: Configuration) {

    }
}
