/*
 * Immutable record for one package of a chanting upload. It pairs the package number and total
 * count with a start and stop timestamp, a passage position and chanting counts. toString lists
 * every field.
 */
package com.evmero.protocol.model.datas

data class ChantingData(
    val totalPackage: Int,   //本次上传总包数

    val currentPackage: Int,   //当前包号

    val startTimestamp: Long,   //开始时间戳

    val stopTimestamp: Long, //结束时间戳

    val passagePosition: Int, //经文位置

    val sumPassageCount: Long, //累计念经次数(累计情况)

    val oneDayChantingCount: Int //当天念经次数

) {
    override fun toString(): String {
        return "ChantingData(totalPackage=$totalPackage, currentPackage=$currentPackage, startTimestamp=$startTimestamp, stopTimestamp=$stopTimestamp, passagePosition=$passagePosition, sumPassageCount=$sumPassageCount, oneDayChantingCount=$oneDayChantingCount)"
    }
}
