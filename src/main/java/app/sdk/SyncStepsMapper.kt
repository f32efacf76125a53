/*
 * Parses step data from a sync result, turns each parsed item into a StepEntity2 tagged with the
 * device id and logs it, then returns whatever the DAO's insertAll returns for the list. When
 * parsing yields null or an empty list, it returns CompletableEmpty.INSTANCE, which completes at
 * once.
 */
package app.sdk

import app.melritec.data.StepEntity2
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import sync.config.ParseOptions
import sync.model.SyncRawData
import sync.parser.SyncDataParser
import timber.log.Timber

/**
 * 应用：同步步数的映射与落库
 * 说明：解析同步结果中的步数数据，映射为 [StepEntity2] 后写入数据库；无数据时直接完成
 */
internal class SyncStepsMapper<T, R>(
    private val syncManager: FcWatchAdapter,
    private val deviceId: String,
) : io.reactivex.rxjava3.functions.Function<SyncRawData, Any> {

    override fun apply(result: SyncRawData): Any {
        // Any other result type throws IllegalArgumentException.
        require(result.type == 1)
        val deviceInfo = result.deviceInfo
        val data = SyncDataParser.parseSteps(result, ParseOptions(deviceInfo.hasFeature(259), deviceInfo.hasFeature(539)))
        val list = if (data == null) {
            null
        } else {
            data.map {
                val step = StepEntity2(deviceId, it.time, it.steps, it.distance, it.calories)
                val tree = Timber.Forest
                tree.tag("FcSDK")
                tree.d("sync step:$step")
                step
            }
        }
        return if (list == null || list.isEmpty()) {
            CompletableEmpty.INSTANCE
        } else {
            syncManager.database.stepDao().insertAll(list)
        }
    }
}
