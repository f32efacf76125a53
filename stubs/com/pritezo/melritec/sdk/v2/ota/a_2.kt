// Stands in for the shrunk name of the MelriTec SDK's OTA file type (vendor SDK, not served): OtaPacket names only
// the "no type" value.
package com.pritezo.melritec.sdk.v2.ota

enum class a_2 {
    OTA_FILE_NONE,
}
