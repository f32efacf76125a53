/*
 * Cleanup action for a DFU run: it disposes the state subscription first, then releases the
 * manager's DFU resource if there is one.
 */
package app.sdk

import com.pritezo.melritec.sdk.v2.dfu.FcDfuManager
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.observers.LambdaObserver

/** Disposes the DFU state subscription and releases the DFU resource. */
class DfuReleaseTask(
    stateObserver: LambdaObserver<*>,
    val dfuManager: FcDfuManager,
) : Action {
    val stateDisposable: Disposable = stateObserver

    override fun run() {
        stateDisposable.dispose()
        // Skipped when dfuResource is null.
        dfuManager.dfuResource?.release()
    }
}
