package com.transsion.module.health.view.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import d6.g_2

class ItemClickListener(private val fragment:HealthFragment):g_2{
    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.binding!!.heartRate.clickArea.performClick()
    }
}
