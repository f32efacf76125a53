/*
 * Opens a device scan screen for a given MAC string and a Boolean flag.
 */
package com.transsion.spi.device

import android.content.Context

/**
 * @description: 绑定设备
 */
interface IDeviceSpi {

    fun startScanActivity(context: Context,deviceMac:String,isFormUser:Boolean);
}
