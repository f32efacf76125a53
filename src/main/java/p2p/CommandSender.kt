package p2p

import android.util.Log
import androidx.sqlite.db.framework.CommonConstant
import callback.OneArgCallback
import connection.SocketSession
import java.util.concurrent.ConcurrentHashMap

/**
 * Sends the harness's commands over the socket session of the connected peer and hands each reply
 * to the callback waiting for its command.
 */
object CommandSender {
    /** The peer's address without colons. */
    @JvmStatic
    var macAddress: String = ""
    @JvmStatic
    var session: SocketSession? = null
    private val waiting = ConcurrentHashMap<Int, OneArgCallback>()

    /**
     * Writes a command given whole by the caller (hex when isHex, else text) to the peer once. The
     * socket link has one channel and reports its own errors, so channel, needReply, retryTimes and
     * type are the caller's, kept as given.
     */
    @JvmStatic
    fun sendCommand(command: String, channel: Int, needReply: Boolean, retryTimes: Int, type: Int, isHex: Boolean): Boolean {
        val bytes = if (isHex) CommonConstant.hexToBytes(command) else command.toByteArray()
        val sent = session?.write(bytes) ?: false
        if (CommonConstant.logLevel >= 3) Log.i("obrevoBLE", "sendCommand $command to $macAddress: $sent")
        return sent
    }

    /** Sends a command frame; its reply goes to callback. False when no peer is connected. */
    fun request(command: WatchCommand, payload: ByteArray = ByteArray(0), callback: OneArgCallback? = null): Boolean {
        val current = session
        if (current == null || !current.isSocketConnected) {
            if (CommonConstant.logLevel >= 1) Log.e("obrevoBLE", "$command: no peer connected")
            return false
        }
        if (callback != null) waiting[command.code] = callback
        return current.send(command.code, payload)
    }

    /** A frame from the peer: a battery reply is its first byte (0 to 255), other replies are text. */
    fun onFrame(code: Int, payload: ByteArray) {
        val command = WatchCommand.of(code)
        val value: Any = if (command == WatchCommand.BATTERY || command == WatchCommand.TWS_BATTERY) {
            payload.firstOrNull()?.toInt()?.and(0xFF) ?: 0
        } else {
            String(payload, Charsets.UTF_8)
        }
        if (CommonConstant.logLevel >= 3) Log.i("obrevoBLE", "reply of $command: $value")
        waiting.remove(code)?.invoke(value)
    }
}
