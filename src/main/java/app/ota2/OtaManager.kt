/*
 * Implements OtaProcess around one SDK OtaManager, created from the connector's connection at
 * construction. Each upload call returns a cold Observable that, on every subscription, runs
 * OtaFileEmitter against this manager and the given file. The device and reconnect arguments are
 * not read. release sends a stop signal to the current session, if there is one, and then clears
 * the SDK manager.
 */
package app.ota2

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.content.Context
import app.connector.DeviceConnectorImpl as MelritecConnector
import app.progress.ProgressResult
import com.pritezo.melritec.sdk.v2.ota.OtaManager as SdkOtaManager
import io.OtaProcess
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import java.io.File
import timber.log.Timber

class OtaManager(context: Application, val connector: MelritecConnector) : OtaProcess {

    val context: Context = context

    var sdkManager: SdkOtaManager? =
        SdkOtaManager(connector.connection)

    @t0.a_2
    override fun upload(file: File, device: BluetoothDevice, reconnect: Boolean): ObservableCreate<ProgressResult<Boolean>> {
        return ObservableCreate(
            OtaFileEmitter(this, file),
        )
    }

    override fun release() {
        sdkManager?.let {
            Timber.tag("Fc#OtaManager===")
            Timber.i("release")
            it.session?.stopSignal?.onNext(Unit)
        }
        // Later uploads emit nothing, and pending retries skip sdkManager.attachConnection().
        sdkManager = null
    }
}
