/*
 * Callback that receives the WatchDialBean reported for a dial switch.
 */
package com.transsion.wearablelinksdk.listener

import com.transsion.wearablelinksdk.bean.WatchDialBean

interface OnWatchDialSwitchListener {
   fun onWatchDialSwitch(dial: WatchDialBean)
}
