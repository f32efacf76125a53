/*
 * Watches connector states for tagged error 10005 and then sends the time zone, based on the first
 * stored record.
 */
package zalravia

import app.optional.Optional
import app.sms.TaggedValue
import io.reactivex.rxjava3.internal.operators.completable.CompletableHide
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import io.reactivex.rxjava3.functions.Consumer

internal class ErrorRetryHandler(private val owner: GpsHotStartFeature) : Consumer<Any> {

    override fun accept(t: Any) {
        // The cast throws for any emitted item that is not a TaggedValue.
        val error = t as TaggedValue
        // Error code 10005 triggers resending the time zone
        if (error.type == 10005) {
            val records = owner.feature.observeRecords().firstOrError()
            // If no record arrives or the source fails, an empty Optional is passed on instead, so
            // the time zone is still sent.
            val fallback = SingleOnErrorReturn(records, null, Optional(null))
            val completable = SingleFlatMapCompletable(fallback, TimeZoneMapper(owner))
            CompletableHide(completable).subscribe()
        }
    }

}
