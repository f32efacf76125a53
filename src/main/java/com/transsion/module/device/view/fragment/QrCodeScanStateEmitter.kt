package com.transsion.module.device.view.fragment

/**
 * Emits true on the device manager's QR-code scan state flow
 */
internal suspend fun DeviceScanDialogFragment.emitQrCodeScanState() {
    // Emits true on every call; false is never emitted from here.
    (deviceManagerSpi.getScanQrCodeStateFlow() as kotlinx.coroutines.flow.MutableSharedFlow<Boolean>).emit(true)
}
