package com.transsion.dalnolix.qiwo

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.datastore.core.okio.d_2
import app.ble.connect.BleConnectionHub
import device.callback.ActivityDataListener
import device.callback.CameraShutterListener
import device.callback.CompletionListener
import device.callback.ConnectionListener
import device.callback.DataUpdateListener
import device.callback.DeviceEventCallback
import device.callback.LongUpdateListener
import device.callback.LookingForListener
import device.callback.MediaControlListener
import device.callback.Spo2StatusListener
import device.callback.StateUpdateListener
import device.callback.StatusUpdateListener
import device.callback.StringPairCallback
import device.callback.StringUpdateListener
import device.callback.WorkoutStatusListener
import com.prisavan.sdk.bluetoothsdk.interfaces.task.TaskManager
import com.transsion.wearablelinksdk.ITransHealthDevice
import com.transsion.wearablelinksdk.listener.OnFirmwareUpgradeListener
import com.transsion.dalnolix.qiwo.http.SM
import com.transsion.dalnolix.qiwo.util.XLogUtil
import com.cydetro.android.scaffold.support.logger.LogLevel
import com.cydetro.android.scaffold.support.logger.LogRecord
import com.cydetro.android.scaffold.support.logger.ScaffoldLogger
import app.log2.Logger2

class HwLordanixDevice() : ITransHealthDevice {

    var firmwareUpgradeListener: OnFirmwareUpgradeListener? = null

    inner class LocalBroadcastReceiver() : BroadcastReceiver() {

        var lastProgress = 0f

        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.lordanix.siflidfu.BROADCAST_DFU_LOG" -> { // DFU 日志广播
                    // This is null when the extra is absent. The concatenation below then logs the
                    // text "null".
                    val logMessage = intent.getStringExtra("com.lordanix.siflidfu.EXTRA_LOG_MESSAGE")
                    XLogUtil(TAG).i("【OTA - 更新】 logMessage==" + logMessage)
                }
                "com.lordanix.siflidfu.BROADCAST_DFU_STATE" -> { // DFU 状态广播
                    // getIntExtra returns the default 0 when the extra is absent, so a missing
                    // state never reaches the terminal branch.
                    val dfuState =
                        intent.getIntExtra("com.lordanix.siflidfu.EXTRA_DFU_STATE", 0)
                    val dfuStateResult =
                        intent.getIntExtra("com.lordanix.siflidfu.EXTRA_DFU_STATE_RESULT", 0)
                    XLogUtil(TAG)
                        .i("【OTA - 更新】 dfuStateResult==$dfuStateResult==dfuState==$dfuState")
                    // Only state 100 ends the session: the receiver is unregistered before the
                    // listener is told the outcome. Every other state is only logged.
                    if (dfuState == 100) {
                        unregister()
                        // A missing result extra reads as 0, so it counts as success. Any non-zero
                        // result is reported as error 400.
                        if (dfuStateResult == 0) {
                            firmwareUpgradeListener?.onUpgradeCompleted()
                        } else {
                            firmwareUpgradeListener?.onError(400, "安装失败")
                        }
                    }
                }

                "com.lordanix.siflidfu.EXTRA_BROADCAST_PROGRESS" -> { // DFU 进度广播
                    // The percentage extra is scaled to a fraction, so 40 becomes 0.4; a missing
                    // extra reads as 0.
                    val progress =
                        intent.getIntExtra("com.lordanix.siflidfu.EXTRA_DFU_PROGRESS", 0).toFloat() / 100
                    val type: Int =
                        intent.getIntExtra("com.lordanix.siflidfu.EXTRA_DFU_PROGRESS_TYPE", 0)
                    // Repeated broadcasts with the same percentage are dropped, so listeners get
                    // each value only once. lastProgress starts at 0, so a first broadcast of 0%
                    // is also dropped.
                    if (lastProgress == progress) {
                        return
                    }
                    XLogUtil(TAG)
                        .i("【OTA - 更新】 type==$type==当前传递的进度==${progress}")
                    this.lastProgress = progress
                    // Type 1 fills the first half of the overall progress, any other type the second half
                    if (type == 1) {
                        // For example, 40% of a type 1 phase reports 20 here, while 40% of any
                        // other type reports 70 below.
                        firmwareUpgradeListener?.onUpgradeProgressChanged((progress * 100 * 0.5).toInt())
                    } else {
                        firmwareUpgradeListener?.onUpgradeProgressChanged((progress * 100 * 0.5).toInt() + 50)
                    }
                }
            }
        }

    }

    inner class BluetoothSDKManager() {

        /**
         * Each callback is created once per manager, so initialize and destroy pass the same
         * objects to add and remove.
         */
        private var connectionStateListener: ConnectionListener = ConnectionStateListener(this@HwLordanixDevice)

        private var batteryStateChangedCallback: StatusUpdateListener = BatteryStateChangedCallback(this@HwLordanixDevice)

        private var heartrateValueChangedCallback: LongUpdateListener =
            HeartrateValueChangedCallback(this@HwLordanixDevice)

        private var spo2ValueChangedCallback: StateUpdateListener =
            Spo2ValueChangedCallback(this@HwLordanixDevice)

        private var spO2MonitorStatusChangedCallback: Spo2StatusListener =
            SpO2MonitorStatusChangedCallback(this@HwLordanixDevice)

        private var goalUpdatedCallback: ActivityDataListener = GoalUpdatedCallback(this@HwLordanixDevice)

        private var deviceEventListener: DeviceEventCallback = DeviceEventListener()

        private var lookingForPhoneListener: LookingForListener = LookingForPhoneListener(this@HwLordanixDevice)

        private var cameraOpListener: CameraShutterListener = CameraOpListener(this@HwLordanixDevice)

        private var ringOffListener: CompletionListener = RingOffListener(this@HwLordanixDevice)

        private var ringOffWithMessageListener: StringPairCallback = RingOffWithMessageListener(this@HwLordanixDevice)

        private var insureInitMusicEventCallback: MediaControlListener = InsureInitMusicEventCallback(this@HwLordanixDevice)

        private var workoutRealtimeDataUpdatedListener: DataUpdateListener =
            WorkoutRealtimeDataUpdatedListener(this@HwLordanixDevice)

        private var workoutStatusChangedCallback: WorkoutStatusListener =
            WorkoutStatusChangedCallback(this@HwLordanixDevice)

        private var watchfaceNameChangedCallback: StringUpdateListener =
            WatchfaceNameChangedCallback(this@HwLordanixDevice)

        /**
         * 注销监听
         */
        fun destroy(application: Application?) {
            val taskManager = TaskManager.INSTANCE
            // Each TaskManager list is changed only while holding the lock on the shared
            // TaskManager instance.
            synchronized(taskManager) {
                taskManager.watchfaceNameChangedCallbacks.remove(watchfaceNameChangedCallback)
            }
            synchronized(taskManager) {
                taskManager.workoutStatusChangedCallbacks.remove(workoutStatusChangedCallback)
            }
            synchronized(taskManager) {
                taskManager.goalUpdatedCallbacks.remove(goalUpdatedCallback)
            }
            synchronized(taskManager) {
                taskManager.spO2MonitorStatusChangedCallbacks.remove(spO2MonitorStatusChangedCallback)
            }
            BleConnectionHub.removeSpo2ValueListener(spo2ValueChangedCallback)
            BleConnectionHub.removeHeartRateValueListener(heartrateValueChangedCallback)
            BleConnectionHub.removeBatteryStateListener(batteryStateChangedCallback)
            BleConnectionHub.removeWorkoutRealtimeListener(workoutRealtimeDataUpdatedListener)
            BleConnectionHub.removeMediaControlListener(insureInitMusicEventCallback)
            BleConnectionHub.removeStringPairListener(ringOffWithMessageListener)
            BleConnectionHub.removeCompletionListener(ringOffListener)
            BleConnectionHub.removeCameraShutterListener(cameraOpListener)
            BleConnectionHub.removeLookingForListener(lookingForPhoneListener)
            BleConnectionHub.removeDeviceEventListener(deviceEventListener)
            BleConnectionHub.removeConnectionListener(connectionStateListener)
        }

        /**
         * 注册监听
         */
        fun initialize(application: Application?, isProduction: Boolean) {
            // The SDK logger is installed before any listener is registered.
            d_2.b = MyBleLogger()
            val smartUrl = if (isProduction) {
                "https://api.firmware.example/api/v1/devices/upgrades"
            } else {
                "https://test.firmware.example/api/v1/devices/upgrades"
            }
            // The upgrade URL is chosen by isProduction and saved under "smart_url" before any
            // listeners are added.
            SM.spSaveString(application, "smart_url", smartUrl)

            // 设置监听
            BleConnectionHub.addConnectionListener(connectionStateListener)
            val taskManager = TaskManager.INSTANCE
            synchronized(taskManager) {
                taskManager.deviceEventListeners.add(deviceEventListener)
            }
            synchronized(taskManager) {
                taskManager.lookingForPhoneListeners.add(lookingForPhoneListener)
            }
            synchronized(taskManager) {
                taskManager.cameraOpListeners.add(cameraOpListener)
            }
            synchronized(taskManager) {
                taskManager.ringOffListeners.add(ringOffListener)
            }
            BleConnectionHub.addStringPairListener(ringOffWithMessageListener)
            BleConnectionHub.addMediaControlListener(insureInitMusicEventCallback)
            BleConnectionHub.addWorkoutRealtimeListener(workoutRealtimeDataUpdatedListener)
            BleConnectionHub.addBatteryStateListener(batteryStateChangedCallback)
            BleConnectionHub.addHeartRateValueListener(heartrateValueChangedCallback)
            BleConnectionHub.addSpo2ValueListener(spo2ValueChangedCallback)
            BleConnectionHub.addSpo2MonitorStatusListener(spO2MonitorStatusChangedCallback)
            BleConnectionHub.addGoalUpdateListener(goalUpdatedCallback)
            BleConnectionHub.addWorkoutStatusListener(workoutStatusChangedCallback)
            BleConnectionHub.addWatchfaceNameListener(watchfaceNameChangedCallback)
        }
    }

    inner class MyBleLogger() : Logger2 {

        /**
         * All SDK log output goes through this one ScaffoldLogger named "DeviceSDKLogger".
         */
        private val logger = ScaffoldLogger("DeviceSDKLogger", false)

        /**
         * Debug and info messages both go through log(), so they are written at the same level.
         */
        override fun d(msg: String) {
            logger.log(msg)
        }

        override fun e(msg: String) {
            // Errors are written as an ERROR LogRecord with no throwable, instead of going through
            // log().
            val logger = this.logger
            logger.write(LogRecord(logger.name, LogLevel.ERROR, msg, null))
        }

        override fun i(msg: String) {
            logger.log(msg)
        }

        override fun w(msg: String) {
            // Warnings are passed with a null first argument; only the message is supplied.
            logger.warn(null, msg)
        }

    }

}
