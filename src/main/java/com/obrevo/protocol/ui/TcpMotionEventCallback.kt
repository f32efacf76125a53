/*
 * Handles a MotionEvent sent by the remote SDK. invoke casts the two raw arguments, and
 * onMotionEvent posts the model's text to the view on the UI thread. It then logs each pointer's
 * id, tool type, position, pressure, size, touch and tool axes and orientation.
 */
package com.obrevo.protocol.ui

import android.util.Log
import android.widget.TextView
import androidx.sqlite.db.framework.CommonConstant
import callback.TwoArgCallback
import com.transsion.devices.watchvp.LogUtil
import model.TcpMotionEventModel

/**
 * 远端sdk发送的MotionEvent数据的回调对象
 */
class TcpMotionEventCallback(
    private val activity: ObrevoMainActivity,
    private val view: TextView
) : TwoArgCallback {

    fun onMotionEvent(tcpMotionEventModel: TcpMotionEventModel, isKeyEvent: Boolean) {
        // The UI update is queued first, so it is posted even when the null check below throws.
        activity.runOnUiThread { showEventText(view, tcpMotionEventModel) }
        val description= "收到MotionEvent,tcpMotionEventModel is $tcpMotionEventModel"
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", description)
        }
        // Throws NullPointerException when the model carries no MotionEvent.
        val motionEvent = tcpMotionEventModel.motionEvent!!
        // Logs one block per pointer, with indices from 0 to pointerCount - 1; for example, two
        // fingers give indices 0 and 1.
        for (i in 0 until motionEvent.pointerCount) {
            LogUtil.log("motionEvent.getPointerId($i) is ${motionEvent.getPointerId(i)}")
            LogUtil.log("motionEvent.getToolType($i) is ${motionEvent.getToolType(i)}")
            LogUtil.log("motionEvent.getX($i) is ${motionEvent.getX(i)}")
            LogUtil.log("motionEvent.getY($i) is ${motionEvent.getY(i)}")
            LogUtil.log("motionEvent.pressure is ${motionEvent.getPressure(i)}")
            LogUtil.log("motionEvent.size is ${motionEvent.getSize(i)}")
            LogUtil.log("motionEvent.touchMajor is ${motionEvent.getTouchMajor(i)}")
            LogUtil.log("motionEvent.touchMinor is ${motionEvent.getTouchMinor(i)}")
            LogUtil.log("motionEvent.toolMajor is ${motionEvent.getToolMajor(i)}")
            LogUtil.log("motionEvent.toolMinor is ${motionEvent.getToolMinor(i)}")
            LogUtil.log("motionEvent.orientation is ${motionEvent.getOrientation(i)}")
        }

    }

    override fun invoke(o: Any?, o2: Any?): Any? {
        // The second argument must be a Boolean; a missing argument or one of another type makes
        // the cast throw.
        onMotionEvent(o as TcpMotionEventModel, o2 as Boolean)
        return Unit
    }

    companion object {
        @JvmStatic
        fun showEventText(textView: TextView, tcpMotionEventModel: TcpMotionEventModel) {
            textView.text= "收到MotionEvent,tcpMotionEventModel is $tcpMotionEventModel"
        }
    }

}
