/*
 * Logs weight, height, gender and age, then hands the UserInfo to setUserInfo, the same call
 * sendStepGoal makes.
 */
package com.transsion.watchute

import utedata.UserInfo
import com.transsion.common.utils.LogUtil

suspend fun sendUserInfo(goalParameter: UserInfo) {
    LogUtil.logInfo("WatchUteConnection, weight: ${goalParameter.weight}, height: ${goalParameter.height}, uteGender: ${goalParameter.gender}, age: ${goalParameter.age}")
    WatchUteConnection.uteDevice()?.setUserInfo(goalParameter)
}
