/*
 * Sends one pending OTA buffer per execution. If BlueManager reports it is not ready for DFU data,
 * the run is only logged and skipped. Otherwise the next buffer from TransferService.writeBuffer
 * is passed to transferDfu. Nothing is sent when the queue is missing or has no buffer.
 */
package transfer;

import com.lormeza.syncservice.utils.LogUtils;

import buffer.OtaDataQueue;

import task.BackgroundTask;

public final class TransferReadyTask extends BackgroundTask {
    @Override
    public void execute() {
        byte[] sendBuffer;
        String deviceAddress = BlueManager.INSTANCE.getDeviceAddress();
        boolean readyForDfu = BlueManager.INSTANCE.getReadyForSendDfuData();
        LogUtils.INSTANCE.printLog("TransferService", "readyForDfu = " + readyForDfu);
        if (!readyForDfu) {
            LogUtils.INSTANCE.printLog("TransferService", "not ready for dfu, ignore this time");
            return;
        }
        OtaDataQueue otaDataQueue = TransferService.writeBuffer;
        if (otaDataQueue != null) {
            sendBuffer = otaDataQueue.nextBuffer();
        } else
            sendBuffer = null;
        if (sendBuffer != null) {
            BlueManager.INSTANCE.transferDfu(sendBuffer);
        }
    }
}
