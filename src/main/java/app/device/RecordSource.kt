/*
 * Streams DeviceRecord values, each wrapped in Optional, to its subscribers.
 */
package app.device

import app.optional.Optional
import io.reactivex.rxjava3.core.Observable

interface RecordSource {
    fun observeRecords(): Observable<Optional<DeviceRecord>>
}
