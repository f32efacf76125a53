/*
 * Forwards FileTransferListener events to the UI thread, wrapping each one in a runnable task that
 * updates the shared text view.
 */
package com.obrevo.protocol.ui

import android.widget.TextView

import com.obrevo.protocol.utils.FileTransfer

import listener.FileTransferListener

import model.P2pInfo

import uitasks.ProgressTask
import uitasks.TransferTask

import viewtasks.StatusTask

class FileTransferCallback(
    private val view: TextView,
    private val p2pInfo: P2pInfo,
    private val activity: ObrevoMainActivity
) : FileTransferListener {
    override fun onTransferStart(transFileId: Int) {
        activity.runOnUiThread(TransferTask(transFileId, activity, p2pInfo, view))
    }

    /**
     * transFileId arrives as a Byte here but as an Int in onTransferStart; each task receives it
     * unchanged.
     */
    override fun onProgress(transFileId: Byte, filePercent: Int) {
        activity.runOnUiThread(ProgressTask(view, transFileId, filePercent, 0))
    }

    override fun onStatus(status: String, fileTransfer: FileTransfer) {
        activity.runOnUiThread(StatusTask(view, 4, status, fileTransfer))
    }
}
