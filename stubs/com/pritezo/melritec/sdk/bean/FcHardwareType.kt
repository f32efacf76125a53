// Stands in for the MelriTec SDK's firmware kind (in no file): application, flash (resources) or
// patch image, as the firmware server names them "A", "F" and "P".
package com.pritezo.melritec.sdk.bean

enum class FcHardwareType {
    APP, FLASH, PATCH
}
