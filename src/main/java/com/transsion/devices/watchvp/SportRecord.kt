/*
 * Pairs one sport session's head data with its list of item records.
 */
package com.transsion.devices.watchvp

import com.evmero.protocol.model.datas.SportModelOriginHeadData
import com.evmero.protocol.model.datas.SportModelOriginItemData

data class SportRecord(
    val head: SportModelOriginHeadData,
    var items: MutableList<out SportModelOriginItemData>,
)
