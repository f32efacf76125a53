/*
 * Intents the sport list can send: refresh, retry, choose a type by title position, load one
 * motion type, or select a month header.
 */
package com.transsion.module.sport.viewmodel

import com.transsion.module.sport.base.SportIntent
import com.transsion.module.sport.view.adapter.MonthHeaderItem

sealed class SportAction : SportIntent {
    object Refresh : SportAction()
    object Retry : SportAction()

    data class TypeSelect(val clickTitlePos: Int) : SportAction()
    data class LoadData(val motionType: Int) : SportAction()
    class SelectItem(val data: MonthHeaderItem) : SportAction()

}
