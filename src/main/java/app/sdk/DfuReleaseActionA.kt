/*
 * Cleanup for a DFU run: it disposes the state subscription first, so that observer gets no
 * further events, then releases the object in the manager's j field if one is set.
 */
package app.sdk

import com.pritezo.melritec.sdk.v2.dfu.FcDfuManager
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import rxfunctions.Action

class DfuReleaseActionA(
    stateDisposable: LambdaObserver<*>,
    @JvmField val dfuManager: FcDfuManager
) : Action {
    @JvmField
    val stateDisposable: Disposable = stateDisposable

    override fun run() {
        this.stateDisposable.dispose()
        val connector = this.dfuManager.j
        if (connector != null) {
            connector.release()
        }
    }
}
