/*
 * Hands the UserInfo to setUserInfo on uteDevice(); with no device, nothing happens.
 */
package com.transsion.watchute

import utedata.UserInfo

suspend fun sendStepGoal(goalParameter: UserInfo) {
    WatchUteConnection.uteDevice()?.setUserInfo(goalParameter)
}
