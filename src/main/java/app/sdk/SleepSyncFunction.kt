/*
 * Decodes one sleep SyncData record and inserts one row per sleep segment for the address through
 * the sleep DAO, or returns CompletableEmpty.INSTANCE when nothing was decoded.
 */
package app.sdk

import decoder.SyncDecoder
import app.melritec.data.SleepEntity
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import parser.SleepParser
import syncdata.SyncData
import timber.log.Timber

/** Decodes synced sleep data and stores every sleep segment for [address]. */
class SleepSyncFunction<T, R>(
    val owner: FcWatchAdapter,
    val address: String,
) : Function<Any, Any> {
    override fun apply(dataType: Any): Any {
        val data = dataType as SyncData
        // Unlike the heart-rate and oxygen functions, any type other than 2 throws
        // IllegalArgumentException instead of giving an empty result.
        require(data.type == 2)
        val info = data.deviceInfo
        // The parser is set up from two device feature flags; segment rows share their payload's
        // time but keep their own start, end and status.
        val synced = SyncDecoder.decode(data, SleepParser(info.hasFeature(268), info.hasFeature(522)))
            ?.flatMap { payload ->
                payload.items.map { sleep ->
                    SleepEntity(0, address, payload.time, sleep.startTime, sleep.endTime, sleep.status)
                        .also {
                            Timber.tag("FcSDK")
                            Timber.e("sync sleep:$it")
                        }
                }
            }

        return if (synced.isNullOrEmpty()) CompletableEmpty.INSTANCE
        else owner.database.sleepDao().insert(synced)
    }
}
