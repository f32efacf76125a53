/*
 * Returns fixed bytes for each key. Keys 1 and 2 each decode their own embedded Base64 string with
 * flag 0 (Base64.DEFAULT) on every call, and any other key gets a new empty array.
 */
package device.keys

import android.util.Base64
import app.dalnolix.callback.PacketReader

object ImportTagProvider : PacketReader {

    override fun readBytes(key: Int): ByteArray {
        return when (key) {
            1 -> {
                Base64.decode(
                    "MEcCAQMwQqELMQkCAQACAQECAQKiAwIBIKMEAgIBAKQIMQYCAQICASClBTEDAgEEpggxBgIBAQIB",
                    0
                )
            }

            2 -> {
                Base64.decode(
                    "MCsCAQMwJqEOMQwCAQACAQECAQICAQOiBAICAICjBAICAQCnAgUAv4N3AgUA",
                    0
                )
            }

            else -> {
                ByteArray(0)
            }
        }
    }
}
