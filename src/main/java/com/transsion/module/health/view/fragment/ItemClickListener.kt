/*
 * Forwards every list item click, whatever its position, to the heart rate click area in the
 * fragment's binding, so an item tap acts like tapping that area.
 */
package com.transsion.module.health.view.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class ItemClickListener(private val fragment:HealthFragment):OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.binding!!.heartRate.clickArea.performClick()
    }
}
