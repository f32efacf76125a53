/*
 * Generic callback that hands back a single result of type T.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf

interface IDeviceCallback<T> {
    fun onResult(result: T)
}
