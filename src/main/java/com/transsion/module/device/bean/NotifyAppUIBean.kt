/*
 * Pairs an installed app's PackageInfo with a LiveData enable flag, with equality and hashing over
 * both fields.
 */
package com.transsion.module.device.bean

import android.content.pm.PackageInfo

import androidx.lifecycle.MutableLiveData

data class NotifyAppUIBean(var packageInfo: PackageInfo, var enable: MutableLiveData<Boolean>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotifyAppUIBean) return false
        if (packageInfo != other.packageInfo) return false
        // LiveData does not override equals, so this compares instances, not their current values.
        if (enable != other.enable) return false
        return true
    }

    override fun hashCode(): Int {
        var result = packageInfo.hashCode()
        result = 31 * result + enable.hashCode()
        return result
    }
}
