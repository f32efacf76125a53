/*
 * Session type for sport data; it adds no members, and SportDataCallback reaches the connection
 * through it.
 */
package com.transsion.wearable.device_manager_convert.v1tov2.convert

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonQueryTime
import wearable.device.GenericDeviceSession

class SportConvert(pid: String) : GenericDeviceSession<TransCommonQueryTime>(pid)
