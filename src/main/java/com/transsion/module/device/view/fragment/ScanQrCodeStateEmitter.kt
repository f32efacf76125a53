/*
 * Emits true on the QR-scan state flow; the cast requires a MutableSharedFlow.
 */
package com.transsion.module.device.view.fragment

private suspend fun DeviceFragment.emitScanQrCodeState() {
    (deviceManager.getScanQrCodeStateFlow() as kotlinx.coroutines.flow.MutableSharedFlow<Boolean>).emit(true)
}
