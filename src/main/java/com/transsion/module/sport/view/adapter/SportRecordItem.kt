/*
 * List node wrapping one sport record entity. Its child list is a mutable copy of subItemData, or
 * null when none is given. Equality and hashing use only the entity's start time and type, so two
 * items for the same record compare equal even if they are separate objects.
 */
package com.transsion.module.sport.view.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.transsion.spi.sport.ISportTodayDistSpi

class SportRecordItem(val entity: ISportTodayDistSpi.SportCommonEntity, val subItemData: List<BaseNode>?) :
    BaseNode() {

    override val childNode: MutableList<BaseNode>? = subItemData?.toMutableList()

    override fun equals(other: Any?): Boolean {
        return if (other is SportRecordItem) {
            val otherEntity = other.entity
            otherEntity.startTime == entity.startTime && otherEntity.type == entity.type
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return 31 * entity.startTime.hashCode() + entity.type.hashCode()
    }
}
