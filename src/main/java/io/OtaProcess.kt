package io

import android.bluetooth.BluetoothDevice
import app.progress.ProgressResult
import io.reactivex.rxjava3.core.Observable
import java.io.File

/** A firmware upload to a watch: its progress, then true once the watch has the image. */
interface OtaProcess {
    fun upload(file: File, device: BluetoothDevice, reconnect: Boolean): Observable<ProgressResult<Boolean>>

    fun release()
}
