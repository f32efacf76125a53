/*
 * Reads dial layout settings from a Flutter argument map, builds a layout bean and sends it to the
 * connected device. It then answers the call with success.
 */
package com.transsion.module.device.flutter

import com.transsion.spi.devicemanager.device.watch.WatchDialLayoutBean
import io.flutter.plugin.common.MethodChannel

/**
 * 更新手表表盘布局配置：解析参数并调用 SDK 下发。
 */
internal suspend fun updateWatchDialLayout(
    map: Map<String, Any>,
    handler: DeviceFlutterHandler,
    result: MethodChannel.Result
) {
    // Numbers arrive as Double, and toInt truncates each toward zero, so 12.7 becomes 12. A
    // missing key gives 0, and a non-Double value such as an Int throws ClassCastException.
    val position = (map["time_position"] as Double?)?.toInt() ?: 0
    val topContent = (map["time_top_content"] as Double?)?.toInt() ?: 0
    val bottomContent = (map["time_bottom_content"] as Double?)?.toInt() ?: 0
    val color = (map["text_color"] as Double?)?.toInt() ?: 0
    // Unlike the other fields, md5 has no default, so a missing or null value throws an exception.
    val md5 = map["background_picture_md5"] as String
    val dialHeight = (map["height"] as Double?)?.toInt() ?: 0
    val dialWidth = (map["width"] as Double?)?.toInt() ?: 0
    val thumHeight = (map["thum_height"] as Double?)?.toInt() ?: 0
    val thumWidth = (map["thum_width"] as Double?)?.toInt() ?: 0

    val watchDialLayoutBean = WatchDialLayoutBean(
        position,
        topContent,
        bottomContent,
        color,
        md5,
        dialHeight,
        dialWidth,
        thumHeight,
        thumWidth
    )
    handler.deviceManager.getConnectedDevice()?.sendWatchDialLayout(watchDialLayoutBean)
    // Success is reported even when no device is connected and nothing was sent.
    result.success(null)
}
