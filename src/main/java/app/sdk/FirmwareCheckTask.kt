/*
 * Runs the blocking firmware query when a Single is subscribed, stores the result on the owner,
 * and emits a Triple of a status code and two version strings.
 */
package app.sdk

import com.pritezo.melritec.sdk.v2.model.config.FcDeviceInfo
import kotlin.Triple
import timber.log.Timber

/** Queries the server for new firmware and emits the result with the current and latest version. */
class FirmwareCheckTask(
    val deviceInfo: FcDeviceInfo,
    val uiVersion: String?,
    val owner: FcWatchAdapter,
    val deviceVersion: String,
) : io.reactivex.rxjava3.core.SingleOnSubscribe<Any> {
    override fun subscribe(emitter: io.reactivex.rxjava3.core.SingleEmitter<Any>) {
        try {
            val latest = FirmwareVersionQuery.queryFirmwareVersion(deviceInfo, uiVersion)
            // Also stores null when there is no upgrade, which replaces any earlier pending
            // firmware.
            owner.pendingFirmware = latest
            emitter.onSuccess(
                if (latest == null) Triple(2, deviceVersion, deviceVersion)
                else Triple(3, deviceVersion, latest.displayVersion),
            )
        } catch (e: Exception) {
            Timber.tag("FcSDK")
            Timber.e(e)
            // tryOnError does not raise if the subscriber has already gone away.
            emitter.tryOnError(e)
        }
    }
}
