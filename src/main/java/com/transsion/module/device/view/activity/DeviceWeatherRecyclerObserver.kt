/*
 * Reacts to a full data change of the weather list by attaching a one-shot layout listener, so
 * syncLetterSelector runs against the laid-out rows.
 */
package com.transsion.module.device.view.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.transsion.common.utils.LogUtil

/**
 * 天气页面列表适配器的数据观察者
 * 数据变化后等待 RecyclerView 下一次布局，再交给 DeviceWeatherActivity 处理
 */
class DeviceWeatherRecyclerObserver(
    private val activity: DeviceWeatherActivity
) : RecyclerView.AdapterDataObserver() {
    /**
     * Only notifyDataSetChanged arrives here, since range notifications keep the empty base
     * methods. Each call adds its own listener, so two changes before one layout run the sync
     * twice.
     */
    override fun onChanged() {
        // 当适配器数据发生变化时调用
        activity.binding.recyclerView.addOnLayoutChangeListener(
            DeviceWeatherLayoutListener(activity)
        )
    }

    /**
     * 布局改变监听器，在RecyclerView布局变化后执行操作
     */
    class DeviceWeatherLayoutListener(
        private val activity: DeviceWeatherActivity
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // 只响应一次布局变化
            v.removeOnLayoutChangeListener(this)
            
            LogUtil.logInfo("onChanged")
            
            DeviceWeatherActivity.syncLetterSelector(activity)
        }
    }
}
