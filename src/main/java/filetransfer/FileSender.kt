package filetransfer

import com.lormeza.syncservice.utils.LogUtils
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.io.File

/**
 * Starts the send of one file to the watch: app.assist.FileSender is set to the file and the start
 * request [1, file type, size as 4 bytes little-endian] goes out on the file channel. The watch's
 * replies (TransferService.handleFileResponse) carry the transfer on.
 */
class FileSender(private val filePath: String?, private val fileType: Int) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val file = File(filePath ?: "")
        if (!file.isFile) {
            LogUtils.printLog("sendFile: no file at $filePath")
            app.assist.FileSender.notifyStatus(0.0, -1)
            emitter.onComplete()
            return
        }
        val sender = app.assist.FileSender
        sender.reset()
        sender.file = file
        sender.fileSize = file.length()
        sender.command = fileType
        val size = file.length()
        sender.sendPacket(byteArrayOf(1, fileType.toByte(), size.toByte(), (size shr 8).toByte(), (size shr 16).toByte(), (size shr 24).toByte()))
        emitter.onComplete()
    }
}
