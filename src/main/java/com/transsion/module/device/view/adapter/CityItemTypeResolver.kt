package com.transsion.module.device.view.adapter

import android.util.SparseIntArray
import com.transsion.common.db.entity.City
import databinding.LayoutResolver

/**
 * @ClassName CityItemTypeResolver
 */
class CityItemTypeResolver(
    val adapter: CityListAdapter,
    array: SparseIntArray
) : LayoutResolver<City>(array) {

    override fun resolveLayout(type: Int, data: List<City>): Int {
        // 如果当前 type 等于 letterMap 的 value，返回带 letter 的 layout
        return if (adapter.letterMap.values.contains(type)) -99 else -100
    }
}
