package com.obrevo.protocol.ui

import android.util.Log
import android.widget.TextView
import androidx.sqlite.db.framework.d_2
import com.transsion.devices.watchvp.WatchLogger
import model.TcpMotionEventModel
import ro.f_2
import text.TextRunnable
import zo.p_2

/**
 * 远端sdk发送的MotionEvent数据的回调对象
 */
class TcpMotionEventCallback(
    private val activity: ObrevoMainActivity,
    private val view: TextView
) : p_2 {

    /**
     * Runs on the caller's thread. Only the text update is posted to the UI thread, and it is
     * queued before the event is read below.
     */
    fun onMotionEvent(tcpMotionEventModel: TcpMotionEventModel, isKeyEvent: Boolean) {
        activity.runOnUiThread(TextRunnable(view,17,tcpMotionEventModel))
        val description= "收到MotionEvent,tcpMotionEventModel is $tcpMotionEventModel"
        if (d_2.o >= 3) {
            Log.i("obrevoBLE", description)
        }
        // Throws if the model carries no MotionEvent. The text update above has already been
        // queued by then.
        val motionEvent = tcpMotionEventModel.motionEvent!!
        // Writes eleven log lines per pointer, so a two-finger event gives 22 lines.
        for (i in 0 until motionEvent.pointerCount) {
            WatchLogger.log("motionEvent.getPointerId($i) is ${motionEvent.getPointerId(i)}")
            WatchLogger.log("motionEvent.getToolType($i) is ${motionEvent.getToolType(i)}")
            WatchLogger.log("motionEvent.getX($i) is ${motionEvent.getX(i)}")
            WatchLogger.log("motionEvent.getY($i) is ${motionEvent.getY(i)}")
            WatchLogger.log("motionEvent.pressure is ${motionEvent.getPressure(i)}")
            WatchLogger.log("motionEvent.size is ${motionEvent.getSize(i)}")
            WatchLogger.log("motionEvent.touchMajor is ${motionEvent.getTouchMajor(i)}")
            WatchLogger.log("motionEvent.touchMinor is ${motionEvent.getTouchMinor(i)}")
            WatchLogger.log("motionEvent.toolMajor is ${motionEvent.getToolMajor(i)}")
            WatchLogger.log("motionEvent.toolMinor is ${motionEvent.getToolMinor(i)}")
            WatchLogger.log("motionEvent.orientation is ${motionEvent.getOrientation(i)}")
        }

    }

    override fun invoke(o: Any?, o2: Any?): Any? {
        // The casts are unchecked. A wrong argument type throws ClassCastException before anything
        // is logged.
        onMotionEvent(o as TcpMotionEventModel, o2 as Boolean)
        return f_2.a
    }

    companion object {
        @JvmStatic
        fun showEventText(textView: TextView, tcpMotionEventModel: TcpMotionEventModel) {
            textView.text= "收到MotionEvent,tcpMotionEventModel is $tcpMotionEventModel"
        }
    }

}
