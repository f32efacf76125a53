/*
 * Persists each sales-statistics bean and forwards its device details to the Flutter side. Beans
 * with an empty serial are dropped. Otherwise the bean is stored as JSON under one key. A map of
 * serial, UA, app and firmware versions, device type, country code and a fixed app type is then
 * sent over the main engine's channel.
 */
package com.transsion.module.device.view.fragment

import com.google.gson.Gson
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.utils.getAppVersionName
import com.transsion.module.device.flutter.DeviceSnCallback
import com.transsion.spi.devicemanager.bean.SalesStatisticsBean

internal suspend fun DeviceConnectedFragment.handleSalesStatistics(bean: SalesStatisticsBean) {
    if (bean.deviceSn.isEmpty()) return

    val gson = Gson()
    // 存储
    DataStoreUtil.input(requireContext(), "key_device_info", gson.toJson(bean))

    val map = mutableMapOf<String, Any>()
    val deviceSn = bean.deviceSn // 设备sn
    val ua = bean.ua
    val appVersionName = requireContext().getAppVersionName()
    val deviceType = bean.deviceType
    val firmVersion = bean.firmwareVersion
    val countryCode = bean.countryCode
    map["sn"] = deviceSn
    map["ua"] = ua
    map["appVersion"] = appVersionName
    map["deviceType"] = deviceType
    map["firmwareVersion"] = firmVersion
    map["countryCode"] = countryCode
    map["appType"] = "Android"

    val channel = MainEngineManager.getChannel(requireContext())
    // The reply arrives asynchronously through DeviceSnCallback and is not awaited here.
    channel.invokeMethod("receive_device_sn_info", map, DeviceSnCallback())
}
