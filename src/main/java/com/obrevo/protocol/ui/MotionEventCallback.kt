/*
 * Handles a touch event from the main side by posting the model's text to the TextView on the UI
 * thread and logging it under obrevoBLE when CommonConstant.logLevel is at least 3. It then passes
 * each pointer's details from the carried MotionEvent to LogUtil.log. The event is only shown and
 * logged, not dispatched anywhere.
 */
package com.obrevo.protocol.ui

import android.util.Log
import android.widget.TextView
import androidx.sqlite.db.framework.CommonConstant
import com.transsion.devices.watchvp.LogUtil
import model.TcpMotionEventModel

/**
 * 运动事件回调处理器
 * 处理来自主端的触摸事件并更新UI
 *
 * @param activity 主Activity，用于更新UI
 * @param view 文本视图，用于显示触摸事件信息
 */
class MotionEventCallback(private val activity: ObrevoMainActivity, private val view: TextView) : (TcpMotionEventModel, Boolean) -> Unit {
    override fun invoke(p1: TcpMotionEventModel, p2: Boolean) {
       handleMotionEvent(p1, p2)
    }

    private fun handleMotionEvent(tcpMotionEventModel: TcpMotionEventModel, p2: Boolean){
        activity.runOnUiThread {
            view.text = "收到MotionEvent,tcpMotionEventModel is $tcpMotionEventModel"
        }
        val message = "收到MotionEvent,tcpMotionEventModel is $tcpMotionEventModel"
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", message)
        }
        // The model must carry a MotionEvent, or !! throws after the text update has been posted.
        val motionEvent = tcpMotionEventModel.motionEvent!!
        // 处理多点触控，遍历所有指针
        val pointerCount = motionEvent.pointerCount
        // Indices run from 0 to pointerCount - 1 and are positions within this one event.
        // getPointerId gives the id that follows the same finger across events. With two fingers
        // down, the loop runs twice.
        for (pointerIndex in 0 until pointerCount) {
            // 打印每个指针的信息
            LogUtil.log("motionEvent.getPointerId($pointerIndex) is ${motionEvent.getPointerId(pointerIndex)}")
            LogUtil.log("motionEvent.getToolType($pointerIndex) is ${motionEvent.getToolType(pointerIndex)}")
            LogUtil.log("motionEvent.getX($pointerIndex) is ${motionEvent.getX(pointerIndex)}")
            LogUtil.log("motionEvent.getY($pointerIndex) is ${motionEvent.getY(pointerIndex)}")
            // From here the labels leave out the index, so with several pointers these lines can
            // only be matched to a pointer by their order after its getY line.
            LogUtil.log("motionEvent.pressure is ${motionEvent.getPressure(pointerIndex)}")
            LogUtil.log("motionEvent.size is ${motionEvent.getSize(pointerIndex)}")
            LogUtil.log("motionEvent.touchMajor is ${motionEvent.getTouchMajor(pointerIndex)}")
            LogUtil.log("motionEvent.touchMinor is ${motionEvent.getTouchMinor(pointerIndex)}")
            LogUtil.log("motionEvent.toolMajor is ${motionEvent.getToolMajor(pointerIndex)}")
            LogUtil.log("motionEvent.toolMinor is ${motionEvent.getToolMinor(pointerIndex)}")
            LogUtil.log("motionEvent.orientation is ${motionEvent.getOrientation(pointerIndex)}")
        }
    }
}
