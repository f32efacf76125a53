/*
 * Copies a bundled watch-face binary from the app assets into the first app-specific external
 * Downloads directory and emits push parameters that point at the copy. The same file name locates
 * the asset under dial/ and names the output. Any failure, including a missing directory or asset,
 * reaches the Single as an error.
 */
package app.sdk

import android.os.Environment
import com.pritezo.melritec.sdk.v2.model.config.FcDeviceInfo
import fc.dial.push.FcDialPushInfo
import melritec.FcDialCustomParams as DialCustomParams
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * 应用：导出内置表盘文件
 * 说明：从 assets/dial 复制表盘 .bin 到外部下载目录，并返回推送参数
 */
internal class DialFileExporter(
    private val deviceInfo: FcDeviceInfo,
    private val dialInfo: FcDialPushInfo,
    private val owner: FcWatchAdapter,
) : io.reactivex.rxjava3.core.SingleOnSubscribe<DialCustomParams> {

    override fun subscribe(emitter: io.reactivex.rxjava3.core.SingleEmitter<DialCustomParams>) {
        val context = owner.context
        // E.g. lcd 3, toolVersion 1.2.0 and feature 534 give lcd_3_tv_1_2_0_5681.bin.
        val fileName = buildString {
            append("lcd_")
            append(dialInfo.lcd)
            append("_tv_")
            append(dialInfo.toolVersion.replace(".", "_"))
            append(
                when {
                    // 534 is checked first, so a device with both flags gets _5681.
                    deviceInfo.hasFeature(534) -> "_5681"
                    deviceInfo.hasFeature(26) -> "_8773"
                    else -> ""
                }
            )
            append(".bin")
        }
        try {
            val outDir = context.getExternalFilesDirs(Environment.DIRECTORY_DOWNLOADS).firstOrNull()
            // A null or uncreatable directory is reported as FileNotFoundException.
            if (outDir == null) throw FileNotFoundException()
            if (!outDir.exists()) {
                if (!outDir.mkdirs()) throw FileNotFoundException()
            }
            val outFile = File(outDir, fileName)
            val input = context.assets.open("dial/$fileName")
            val buf = ByteArray(4096)
            // Both streams close through use even when a read or write throws.
            FileOutputStream(outFile).use { output ->
                input.use {
                    while (true) {
                        val n = input.read(buf)
                        if (n == -1) break
                        output.write(buf, 0, n)
                    }
                }
                output.flush()
            }
            emitter.onSuccess(DialCustomParams(FcWatchAdapter.findLastActiveDial(dialInfo), outFile))
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}
