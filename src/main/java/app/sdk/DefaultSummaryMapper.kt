/*
 * Maps a sync result to its summary, falling back to SyncSummary(0L, 0) when summary() returns
 * null.
 */
package app.sdk

import sync.model.SyncRawData
import sync.model.SyncSummary

/**
 * 应用：同步汇总数据的映射
 * 说明：取出同步结果中的汇总 [SyncSummary]，为空时返回默认值
 */
internal object DefaultSummaryMapper : io.reactivex.rxjava3.functions.Function<SyncRawData, Any> {

    override fun apply(it: SyncRawData): Any = it.summary() ?: SyncSummary(0L, 0)
}
