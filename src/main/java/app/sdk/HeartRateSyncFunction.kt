/*
 * Turns one SyncData record into heart-rate rows for the device address and inserts them through
 * the heart-rate DAO, one row per decoded sample, each with its own time and value.
 */
package app.sdk

import decoder.SyncDecoder
import app.melritec.data.HeartRateEntity
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import parser.ExtHeartRateParser
import parser.HeartRateParser
import syncdata.SyncData
import timber.log.Timber

/** Decodes synced heart-rate data and stores it for [address]. */
class HeartRateSyncFunction<T, R>(
    val owner: FcWatchAdapter,
    val address: String,
) : Function<Any, Any> {
    override fun apply(dataType: Any): Any {
        // Input that is not SyncData throws ClassCastException.
        val data = dataType as SyncData
        // Type 3 uses the plain parser and type 131 the extended one; any other type, or a decode
        // that gives null or no samples, returns CompletableEmpty.INSTANCE.
        val synced = when (data.type) {
            3 -> {
                require(data.type == 3)
                SyncDecoder.decode(data, HeartRateParser())
            }
            131 -> {
                require(data.type == 131)
                SyncDecoder.decode(data, ExtHeartRateParser())
            }
            else -> null
        }?.map { payload ->
            HeartRateEntity(address, payload.time, payload.value).also {
                Timber.tag("FcSDK")
                Timber.e("sync hr:$it")
            }
        }

        // A null or empty result returns CompletableEmpty.INSTANCE instead of inserting into the database.
        return if (synced.isNullOrEmpty()) CompletableEmpty.INSTANCE
        else owner.database.heartRateDao().insert(synced)
    }
}
