/*
 * Holds the chosen index and the int titles a popup offers.
 */
package com.transsion.module.sport.viewmodel

data class PopWindowState(val selectIndex: Int, val titles: IntArray)
