package com.transsion.common.view

import androidx.appcompat.app.e_2

/**
 * Item callback; position is the index fixed when the item's click listener was built.
 */
interface OnDialogItemClickListener {
    fun onItemClick(dialog: e_2, position: Int)
}
