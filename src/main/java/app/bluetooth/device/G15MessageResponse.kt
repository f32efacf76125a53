/*
 * Checks a device reply to a G15 message write and reports success to the listener passed with it.
 * The reply must be longer than 10 bytes, have 0xfe at byte 1, and carry a positive length at byte
 * 3 that is repeated at byte 4. On success the pending SendFailedTask is removed from the
 * main-looper handler before the success callback runs.
 */
package app.bluetooth.device

import android.os.Handler
import android.os.Looper
import com.evmero.protocol.a_2
import com.evmero.protocol.listener.base.IListener
import com.evmero.protocol.listener.data.IG15MessageListener

class G15MessageResponse : a_2() {

    lateinit var mG15MessageListener: IG15MessageListener
    val handler = Handler(Looper.getMainLooper())
    val sendFailedTask = SendFailedTask()

    //设置消息返回
    override fun a(data: ByteArray?, iBleWrite: IListener?) {
        super.a(data, iBleWrite)
        if (iBleWrite == null) {
            return
        }
        // The listener is replaced on every call that carries one, before the data is checked.
        mG15MessageListener = iBleWrite as IG15MessageListener

        if (data == null) {
            return
        }
        if (data.size <= 10) {
            return
        }

        //起始标志判断；
        if (data[1] != 0xfe.toByte()) {
            return
        }

        val lengh = data[3]
        // Byte 3 is signed, so values 0x80 and above count as non-positive and are rejected.
        if (lengh <= 0) {
            return
        }
        if (lengh != data[4]) {
            return
        }
        handler.removeCallbacks(sendFailedTask)
        a(object : Runnable {
            override fun run() {
                mG15MessageListener.onG15MessageSendSuccess()
            }
        })
    }

    inner class SendFailedTask : Runnable {
        override fun run() {
            mG15MessageListener.onG15MessageSendFailed()
        }
    }

}
