/*
 * Works like the heart-rate function: it turns one SyncData record into blood-oxygen rows for the
 * address and inserts them through the oxygen DAO.
 */
package app.sdk

import decoder.SyncDecoder
import app.melritec.data.OxygenEntity
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import parser.OxygenParser
import syncdata.SyncData
import timber.log.Timber

/** Decodes synced blood-oxygen data and stores it for [address]. */
class OxygenSyncFunction<T, R>(
    val owner: FcWatchAdapter,
    val address: String,
) : Function<Any, Any> {
    override fun apply(dataType: Any): Any {
        // Input that is not SyncData throws ClassCastException.
        val data = dataType as SyncData
        // Only type 132 is decoded; every other type yields null and so returns
        // CompletableEmpty.INSTANCE.
        val synced = when (data.type) {
            132 -> {
                require(data.type == 132)
                SyncDecoder.decode(data, OxygenParser())
            }
            else -> null
        }?.map { payload ->
            OxygenEntity(address, payload.time, payload.value).also {
                // Every row is logged before the batch insert.
                Timber.tag("FcSDK")
                Timber.e("sync oxygen:$it")
            }
        }

        // An empty or failed decode skips the insert and returns CompletableEmpty.INSTANCE.
        return if (synced.isNullOrEmpty()) CompletableEmpty.INSTANCE
        else owner.database.oxygenDao().insert(synced)
    }
}
