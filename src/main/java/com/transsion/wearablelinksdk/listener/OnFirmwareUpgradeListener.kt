/*
 * Callbacks for firmware download start, progress and completion, for upgrade start, progress,
 * abort and completion, and for coded errors.
 */
package com.transsion.wearablelinksdk.listener

interface OnFirmwareUpgradeListener {
    fun onFirmwareDownloadStarting()
    fun onFirmwareDownloadProgress(progress: Int)
    fun onFirmwareDownloadComplete()
    fun onUpgradeProgressStarting()
    fun onUpgradeProgressChanged(progress: Int)
    fun onUpgradeAborted()
    fun onUpgradeCompleted()
    fun onError(code: Int, message: String)
}
