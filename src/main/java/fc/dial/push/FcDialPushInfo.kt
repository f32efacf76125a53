/*
 * Dial push data: LCD, optional shape and spaces, tool version, and current dial number, bin
 * version and position.
 */
package fc.dial.push

import com.pritezo.melritec.sdk.v2.model.settings.dial.FcShape

internal data class FcDialPushInfo(
    val uiNum: Int,
    val uiSerial: Int,
    val lcd: Int,
    val shape: FcShape?,
    val toolVersion: String,
    val dialSpaces: List<FcDialSpace>?,
    val currentDialNum: Int,
    val currentBinVersion: Int,
    val currentPosition: Int,
)
