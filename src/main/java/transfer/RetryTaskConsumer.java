/*
 * Runs when the 2-second retry timer set by SendQueueManager.scheduleRetry fires, on the
 * computation scheduler's thread. While retryCount is 0 or less, it resends the current frame of
 * the send queue through its callback, counts the retry and re-arms the timer. Otherwise it
 * cancels the timer, resets the count to 0 and advances the send queue. It re-arms only when
 * sendNextCommand returns true. For example, a count of 0 gives one resend and raises the count to
 * 1. The next firing then advances to the following command.
 */
package transfer;

import com.lormeza.syncservice.ble.uuid.ProtocolFrame;
import com.lormeza.syncservice.utils.LogUtils;

import io.reactivex.rxjava3.functions.Consumer;

import callback.Callback2;

public final class RetryTaskConsumer implements Consumer {
    @Override
    public void accept(Object t) {
        if (SendQueueManager.retryCount <= 0) {
            CommandQueueManager queue = SendQueueManager.sendQueue;
            LogUtils.INSTANCE.printLogD(queue.queueName, "retryTask mSending:" + queue.sending + " isInit:" + queue.initialized);
            // A frame is resent only while the queue is initialized and holds a current frame. The
            // count and timer advance in either case.
            if (queue.initialized) {
                ProtocolFrame current = queue.currentDatagram;
                if (current != null) {
                    Callback2<ProtocolFrame> callback = queue.callback;
                    if (callback != null) {
                        callback.handle(current);
                    }
                }
            }
            SendQueueManager.retryCount++;
            SendQueueManager.scheduleRetry();
            return;
        }
        LogUtils.INSTANCE.printLog("Delay loss nextSendCommand");
        if (SendQueueManager.retryObserver != null) {
            SendQueueManager.retryObserver.dispose();
        }
        SendQueueManager.retryObserver = null;
        // Resetting to 0 means the next command gets one resend if the following timer fires
        // before the queue moves on.
        SendQueueManager.retryCount = 0;
        if (SendQueueManager.retryObserver != null) {
            SendQueueManager.retryObserver.dispose();
        }
        if (!SendQueueManager.sendQueue.sendNextCommand()) {
            SendQueueManager.retryObserver = null;
        } else {
            SendQueueManager.scheduleRetry();
        }
    }
}
