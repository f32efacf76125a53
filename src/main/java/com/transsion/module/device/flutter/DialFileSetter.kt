/*
 * Starts a dial file transfer on the connected device and tells Flutter on the main thread that
 * the process has begun. It then answers the method call and keeps forwarding transfer progress to
 * Flutter for as long as the progress flow emits.
 */
package com.transsion.module.device.flutter

import com.transsion.spi.devicemanager.device.OperateFeature
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 设置表盘文件：下发表盘文件、在主线程通知 Flutter、返回结果后收集传输进度。
 */
internal suspend fun setDialFile(
    call: MethodCall,
    dialPath: String,
    handler: DeviceFlutterHandler,
    result: MethodChannel.Result,
    methodChannel: MethodChannel
) {
    // For example, package foo and dialPath dials/a.bin give packages/foo/dials/a.bin, while
    // /data/x.bin is used as is. A missing package puts the text null into the path.
    val packages = call.argument<String>("package")
    // 不在 /data 下的路径视为 Flutter 资源包内的路径
    val filePath = if (dialPath.startsWith("/data")) dialPath else "packages/$packages/$dialPath"
    
    handler.deviceManager.getConnectedDevice()?.queryOperateState(
        1,
        Pair(OperateFeature.OperateType.OPERATE_SET_DIAL_BIN, filePath)
    )
    
    withContext(Dispatchers.Main) {
        dialProcessStart(methodChannel)
    }
    // The result is answered before collecting because collect suspends until the flow completes,
    // so answering after it could leave the Flutter call waiting.
    result.success(null)
    
    handler.deviceManager.getConnectDeviceDialTransProgressFlow().collect {
        withContext(Dispatchers.Main) {
            dialEntityCollector(it, methodChannel)
        }
    }
}
