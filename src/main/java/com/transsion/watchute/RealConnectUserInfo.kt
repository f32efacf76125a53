/*
 * Extension on UteWatchDevice: weight and gender come from BaseDevice, while height and age come
 * from this device's local getters.
 */
package com.transsion.watchute

import com.transsion.common.device.BaseDevice

/**
 * 先同步数据，再把体重、身高、性别、年龄发送给手表。
 */
internal suspend fun UteWatchDevice.sendRealConnectUserInfo() {
    asyncData()
    val weight = BaseDevice.getWeight()
    val height = getLocalHeight()
    val gender = BaseDevice.getGender()
    val age = getLocalAge()
    sendUserInfo(weight, height, gender, age)
}
