/*
 * Pairs a list type code with the month header items shown for it.
 */
package com.transsion.module.sport.viewmodel

import com.transsion.module.sport.view.adapter.MonthHeaderItem

data class ListState(val type: Int, val list: List<MonthHeaderItem>)
