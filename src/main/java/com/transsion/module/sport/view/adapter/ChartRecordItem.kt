package com.transsion.module.sport.view.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.transsion.common.db.entity.OneKmRecord

/**
 * A row of the pace chart: type 0 one kilometre's pace bar ([oneKmRecord]), 1 a five-kilometre
 * split ([splitTimeCost] and [totalTime], in seconds), 2 the trailing part of a kilometre.
 */
class ChartRecordItem(
    val type: Int,
    val oneKmRecord: OneKmRecord? = null,
    time: Int = 0,
    val totalTime: Int = 0
) : MultiItemEntity {
    val splitTimeCost: Int = time

    override val itemType: Int
        get() = type
}
