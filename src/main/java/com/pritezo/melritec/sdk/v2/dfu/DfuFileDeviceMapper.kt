/*
 * Pairs the given file with the Bluetooth device from the DFU start step; each mapping also sets
 * the connector's connection to DFU mode.
 */
package com.pritezo.melritec.sdk.v2.dfu

import android.bluetooth.BluetoothDevice
import io.reactivex.rxjava3.functions.Function
import java.io.File

internal class DfuFileDeviceMapper(
    private val manager: FcDfuManager,
    private val file: File
) : Function<BluetoothDevice, FcDfuManager.FileDevice> {
    override fun apply(bluetoothDevice: BluetoothDevice): FcDfuManager.FileDevice {
        // update connection
        manager.connector.connection.isDfuMode = true
        return FcDfuManager.FileDevice(file, bluetoothDevice)
    }
}
