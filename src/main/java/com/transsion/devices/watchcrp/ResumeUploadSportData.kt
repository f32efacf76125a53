/*
 * Resumes sport upload by calling uploadSportData with a null argument.
 */
package com.transsion.devices.watchcrp

suspend fun CrpWatchConnection.resumeUploadSportData() {
    uploadSportData(null)
}
