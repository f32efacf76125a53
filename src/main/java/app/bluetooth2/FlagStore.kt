package app.bluetooth2

import androidx.annotation.RestrictTo
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide

/**
 * Interface that holds an enabled state and allows it to be changed.
 */
@RestrictTo
interface FlagStore {
    val isEnabled: Boolean

    /**
     * Observable of changes to the enabled state.
     */
    fun observeEnabled(): ObservableHide<Boolean>
    /**
     * Per the observeEnabled contract, changes made here should be emitted there.
     */
    fun setEnabled(enabled: Boolean)
}
