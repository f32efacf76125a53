/*
 * Holds the four static command queues, their callback slots and the single retry timer shared
 * with RetryTaskConsumer. setQueuesEnabled switches all four queues on or off together. Turning
 * them off also empties each queue and clears its sending flag. scheduleRetry keeps at most one
 * timer alive, because it disposes the stored observer before subscribing a new one. retryCount
 * starts at 1, so the first timer to fire advances the send queue instead of resending.
 */
package transfer;

import com.lormeza.syncservice.ble.uuid.ProtocolFrame;
import com.lormeza.syncservice.utils.LogUtils;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleTimer;

import io.reactivex.rxjava3.functions.Consumer;

import callback.Callback2;

import org.jetbrains.annotations.NotNull;
import app.annotation3.r_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class SendQueueManager {

    @NotNull
    public static final CommandQueueManager sendQueue = new CommandQueueManager("Send queue");
    @NotNull
    public static final ReceiveMessageQueue receiveQueue = new ReceiveMessageQueue("receive queue");
    @NotNull
    public static final CommandQueueManager fileSendQueue = new CommandQueueManager("file Send queue");
    @NotNull
    public static final ReceiveMessageQueue fileReceiveQueue = new ReceiveMessageQueue("file receive queue");

    public static Callback2<ProtocolFrame> sendCallback;
    public static Callback2<ProtocolFrame> receiveCallback;
    public static Callback2<ProtocolFrame> fileSendCallback;
    public static Callback2<ProtocolFrame> fileReceiveCallback;

    @r_2
    public static ConsumerSingleObserver retryObserver;
    public static int retryCount = 1;

    public static void setQueuesEnabled(boolean enabled){
        sendQueue.initialized = enabled;
        // The initialized flag is set before scheduleQueue, so each queue is scheduled under its
        // new state. Clearing the queues happens only after all four have been scheduled.
        sendQueue.scheduleQueue();
        receiveQueue.initialized = enabled;
        receiveQueue.scheduleQueue();
        fileSendQueue.initialized = enabled;
        fileSendQueue.scheduleQueue();
        fileReceiveQueue.initialized = enabled;
        fileReceiveQueue.scheduleQueue();
        if(!enabled){
            sendQueue.queue.clear();
            sendQueue.sending = false;
            receiveQueue.queue.clear();
            receiveQueue.sending = false;
            fileSendQueue.queue.clear();
            fileSendQueue.sending = false;
            fileReceiveQueue.queue.clear();
            fileReceiveQueue.sending = false;
        }
    }

    public static void scheduleRetry(){
        ConsumerSingleObserver consumerSingleObserver = retryObserver;
        if(consumerSingleObserver != null){
            // The previous timer is cancelled first, so two retry timers are never pending at
            // once.
            consumerSingleObserver.dispose();
        }
        TimeUnit unit = TimeUnit.SECONDS;
        io.reactivex.rxjava3.core.Scheduler scheduler = io.reactivex.rxjava3.schedulers.Schedulers.computation();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // The timer emits once after 2 seconds on the computation scheduler, and that emission is
        // delivered to RetryTaskConsumer.
        Single timer = new SingleTimer(2L, unit, scheduler);
        RetryTaskConsumer retryConsumer = new RetryTaskConsumer();
        LogUtils utils = LogUtils.INSTANCE;
        Consumer<Throwable> onError = error -> utils.printStackTrace(error);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(retryConsumer, onError);
        timer.subscribe(observer);
        // The observer is stored so a later scheduleRetry call, or the consumer itself, can cancel
        // it.
        retryObserver = observer;
    }
}
