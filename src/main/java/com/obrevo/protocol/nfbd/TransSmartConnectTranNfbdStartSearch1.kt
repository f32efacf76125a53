/*
 * Provides a handler for a ScanResult paired with DeviceInfo; invoke takes both values and does
 * nothing with them.
 */
package com.obrevo.protocol.nfbd

import android.bluetooth.le.ScanResult

import com.obrevo.protocol.utils.DeviceInfo

import smartconnect.TransSmartConnect

internal class TransSmartConnectTranNfbdStartSearch1(private val smartConnect: TransSmartConnect) : (ScanResult, DeviceInfo) -> Unit {
    override fun invoke(result: ScanResult, devinfo: DeviceInfo) {
    }

}
