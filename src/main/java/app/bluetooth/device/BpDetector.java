/*
 * Drives a blood-pressure measurement. a(...) and b(...) send the start or stop command for the
 * detection model, and incoming packets go to handler only while the stored detecting flag is set.
 * handler decodes pressures, progress and status into a BpData, and then takes one of three paths.
 * If the device reports its own progress, the data is forwarded. If a pressure is nonzero, a
 * finished reading is reported. If both pressures are zero, a single-thread scheduler starts, and
 * its BpPollTask raises progress by 2 every 1100 ms. The stored detecting flag and the scheduler
 * field are shared by handler, the poll task and stopScheduler.
 */
package app.bluetooth.device;

import androidx.camera.core.imagecapture.BpDataNotifier;

import app.watch4.CommandCodes;

import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IBPDetectDataListener;
import com.evmero.protocol.model.datas.BpData;
import com.evmero.protocol.model.enums.EBPDetectModel;
import com.evmero.protocol.model.enums.EBPDetectStatus;
import com.evmero.protocol.shareprence.VpSpGetUtil;
import com.evmero.protocol.shareprence.VpSpSaveUtil;
import com.evmero.protocol.util.VpBleByteUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** 血压检测器：按检测模式发送指令，解析高压/低压/进度/状态并回调结果；未测出数值时用定时任务推进进度。 */
public final class BpDetector extends com.evmero.protocol.a_2 {
    /**
     * Replaced by each incoming packet's listener; a poll task captures the value current when it
     * is created.
     */
    public IBPDetectDataListener dataListener;
    /**
     * Replaced on each handler call that takes the scheduling branch, after the previous one is
     * shut down.
     */
    public ScheduledExecutorService scheduler;

    @Override
    public void a(com.inuker.bluetooth.library.a_2 client, String address,
                          ble.ResponseCallback callback, EBPDetectModel model) {
        super.a(client, address, callback, model);
        byte[] cmd;
        // Only DETECT_MODEL_PRIVATE has its own start command; every other model uses the common
        // one.
        switch (model) {
            case DETECT_MODEL_PRIVATE:
                cmd = CommandCodes.BP_DETECT_START_PRIVATE;
                break;
            default:
                cmd = CommandCodes.BP_DETECT_START;
                break;
        }
        super.send(cmd, client, address, callback);
    }

    @Override
    public void a(byte[] value, IListener listener) {
        dataListener = (IBPDetectDataListener) listener;
        // Packets arriving after the detecting flag is cleared are not parsed; they only stop any
        // running poll scheduler.
        if (VpSpGetUtil.getVpSpVariInstance(a_5).isDetectingBp()) {
            handler(value);
        } else {
            stopScheduler();
        }
    }

    @Override
    public void b(com.inuker.bluetooth.library.a_2 client, String address,
                            ble.ResponseCallback callback, EBPDetectModel model) {
        super.b(client, address, callback, model);
        byte[] cmd;
        switch (model) {
            case DETECT_MODEL_PRIVATE:
                cmd = CommandCodes.BP_DETECT_STOP_PRIVATE;
                break;
            default:
                cmd = CommandCodes.BP_DETECT_STOP;
                break;
        }
        super.send(cmd, client, address, callback);
    }

    /**
     * Does nothing when no scheduler exists yet or it is already shut down; shutdown stops further
     * ticks but lets a running tick finish.
     */
    public void stopScheduler() {
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }
    }

    /** 解析血压数据包：长度≥6时读取高压、低压、进度和状态。 */
    @Override
    public void handler(byte[] value) {
        BpData bpData = new BpData();
        // Shorter packets leave bpData unset and fall straight through to the branches below.
        if (value.length >= 6) {
            // Field 0 is not read; fields 1 to 4 of the converted array carry high, low, progress
            // and state.
            int[] arr = VpBleByteUtil.byte2HexToIntArr(value);
            int high = arr[1];
            int low = arr[2];
            int progress = arr[3];
            int state = arr[4];

            // The progress flag in field 5 is read only when a seventh byte exists.
            if (value.length > 6) {
                if (arr[5] == 1) {
                    bpData.setHaveProgress(true);
                } else {
                    bpData.setHaveProgress(false);
                }
            }
            bpData.setHighPressure(high);
            bpData.setLowPressure(low);
            bpData.setProgress(progress);
            EBPDetectStatus status;
            // States 1, 2, 4 and 5 count as busy; any other value, including 0 and 3, is normal.
            if (state == 1 || state == 2 || state == 4 || state == 5) {
                status = EBPDetectStatus.STATE_BP_BUSY;
            } else {
                status = EBPDetectStatus.STATE_BP_NORMAL;
            }
            bpData.setStatus(status);
        }
        // This branch needs a seventh byte and a raw field 5 equal to 1. The data goes to a(...)
        // wrapped with 1, and the detecting flag stays set until progress reaches 100.
        if (value.length > 6 && value[5] == 1) {
            a(new BpDataNotifier(1, this, bpData));
            if (bpData.getProgress() >= 100) {
                VpSpSaveUtil.getVpSpVariInstance(a_5).saveDetectBp(false);
            } else {
                VpSpSaveUtil.getVpSpVariInstance(a_5).saveDetectBp(true);
            }
        } else {
            // Otherwise the old scheduler is shut down before a fresh one is created, so ticks of
            // an earlier poll stop being scheduled.
            stopScheduler();
            scheduler = Executors.newSingleThreadScheduledExecutor();
            // Both pressures zero means no reading yet. Ticks start at once and repeat every 1100
            // ms, so 50 ticks take progress from 2 to 100 in about 54 s.
            if (bpData.getHighPressure() == 0 && bpData.getLowPressure() == 0) {
                scheduler.scheduleAtFixedRate(new BpPollTask(bpData, dataListener), 0, 1100, TimeUnit.MILLISECONDS);
                VpSpSaveUtil.getVpSpVariInstance(a_5).saveDetectBp(true);
            } else {
                // A nonzero pressure is a finished reading: progress is forced to 100, the data
                // goes out wrapped with 2, and the scheduler just created is shut down again.
                VpSpSaveUtil.getVpSpVariInstance(a_5).saveDetectBp(false);
                bpData.setProgress(100);
                a(new BpDataNotifier(2, this, bpData));
                stopScheduler();
            }
        }
        // A busy status clears the detecting flag last, overriding either value written above, so
        // the next packet only stops the scheduler.
        if (bpData.getStatus() == EBPDetectStatus.STATE_BP_BUSY) {
            VpSpSaveUtil.getVpSpVariInstance(a_5).saveDetectBp(false);
        }
    }

    /** 轮询任务：每次进度加2，到100后清除检测标记并停止定时器。 */
    public final class BpPollTask implements Runnable {
        public final BpData data;
        public final IBPDetectDataListener listener;
        /**
         * Starts at 0 and is never reset, so the first tick reports 2 and each task instance
         * counts on its own.
         */
        public int count;

        public BpPollTask(BpData data, IBPDetectDataListener listener) {
            this.data = data;
            this.listener = listener;
        }

        @Override
        public void run() {
            count += 2;
            data.setProgress(count);
            // The task itself is wrapped, so BpDataChangeTask reads this task's data and listener.
            a(new BpDataChangeTask(this));
            // stopScheduler shuts the scheduler currently in the field, which is the one running
            // this task unless handler has replaced it since.
            if (count >= 100 && scheduler != null) {
                VpSpSaveUtil.getVpSpVariInstance(a_5).saveDetectBp(false);
                stopScheduler();
            }
        }
    }
}
