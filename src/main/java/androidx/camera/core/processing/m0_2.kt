/*
 * One object acts as a future resolver, toolbar menu listener, Flutter message handler and query
 * action, casting target to the class each callback expects.
 */
package androidx.camera.core.processing

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.transsion.module.device.R
import com.transsion.module.device.view.activity.ScanQrCodeActivity
import com.transsion.module.device.view.activity.ScanQrCodeQuestionActivity
import com.transsion.dalnolix.qiwo.HwLordanixDevice
import function.throwing.QueryAction
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary

class m0_2(
    @JvmField val target: Any,
) : CallbackToFutureAdapter.Resolver<Void>, Toolbar.OnMenuItemClickListener, QueryAction,
    BasicMessageChannel.MessageHandler<Any> {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
        (target as n0_2).k = completer
        // The string only labels the future for debugging; the completer is stored in k on n0_2.
        return "SurfaceOutputImpl close future complete"
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        target as ScanQrCodeActivity
        item.itemId.let {
            if (it == R.id.action_question) {
                val intent = Intent(target, ScanQrCodeQuestionActivity::class.java)
                target.startActivity(intent)
            }
        }
        // Returns true for every item, so any click counts as handled.
        return true
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        target as GeneratedCameraXLibrary.v0_2
        var res = ArrayList<Any?>()
        val args = message as ArrayList<Any?>
        val number = args[0] as Number?
        val value = args[1] as String?
        try {
            // Example: [5, "abc"] calls target.a(5L, "abc") and replies with a one-element list of
            // its result; a null first entry passes null.
            res.add(0, target.a(number?.toLong(), value))
        } catch (exception: Throwable) {
            // Any throwable replaces the list with the error encoding, so reply is still sent
            // once.
            GeneratedCameraXLibrary.a(exception).let { err -> res = err }
        }
        reply.reply(res)
    }

    override fun run() {
        HwLordanixDevice.runBrightScreenTimeSend32(target as HwLordanixDevice)
    }
}
