/*
 * Reassembles RR-interval blocks that the watch sends split over several 20-byte packets. handler
 * parses each packet. A packet with index 0 creates a block and files it under its day, and later
 * packets append to that block through findBlock and fillBlock. The packet whose index equals the
 * last index passes a per-block notifier on. lastProgress and fristStamp carry state from one
 * packet to the next, so the packets of a block must arrive in order and not mixed with another
 * block's packets.
 */
package app.bluetooth.device;

import android.util.SparseArray;

import ble.ResponseCallback;

import com.transsion.healthlife.appwidget.outscreen.customview.ViewCallbackTask;
import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IRRIntervalProgressListener;
import com.evmero.protocol.model.DayState;
import com.evmero.protocol.model.datas.RRIntervalData;
import com.evmero.protocol.model.datas.TimeData;
import com.evmero.protocol.util.VpBleByteUtil;

import java.util.ArrayList;
import java.util.List;

public final class RRIntervalHandler extends com.evmero.protocol.a_2 {

    /**
     * Index in the current block's data of the last value written; continuation packets write from
     * lastProgress + 1.
     */
    public int lastProgress = 0;
    public int drawProgress;
    /**
     * Block count from the latest packet; the block whose number equals it also triggers
     * ViewCallbackTask.
     */
    public int total = 1;

    public IRRIntervalProgressListener progressListener;
    public ResponseCallback callback;

    /**
     * Day state taken from a block's first packet and reused to find that block for its
     * continuation packets.
     */
    public int fristStamp = -1;

    /**
     * Keyed by DayState state value; the constructor creates an empty list for today, yesterday
     * and the day before.
     */
    public SparseArray<List<RRIntervalData>> dataByDay = new SparseArray<>();

    public RRIntervalHandler() {
        new ArrayList<>();
        this.dataByDay.put(DayState.TODAY.getState(), new ArrayList<>());
        this.dataByDay.put(DayState.YESTERDAY.getState(), new ArrayList<>());
        this.dataByDay.put(DayState.BEFORE_YESTERDAY.getState(), new ArrayList<>());
    }

    @Override
    public final void a(byte[] data, IListener listener) {
        this.progressListener = (IRRIntervalProgressListener)listener;
        this.handler(data);
    }

    // Copies packet values starting at sourceStart into the block's data, starting at targetStart
    public final void fillBlock(RRIntervalData block, int targetStart, int sourceStart, int[] values) {
        int valueCount = values.length;
        int[] blockData = block.getData();
        int blockLength = blockData.length;

        // Copies only while the target index fits the block. lastProgress ends at the last written
        // index, so the next packet continues after it. For example, values[16..19] go to
        // data[0..3] and the next packet starts at data[4].
        for(int sourceIndex = sourceStart; sourceIndex < valueCount; ++sourceIndex) {
            int targetIndex = targetStart + sourceIndex - sourceStart;
            if (targetIndex < blockLength) {
                blockData[targetIndex] = values[sourceIndex];
                this.lastProgress = targetIndex;
            }
        }

        block.setData(blockData);
    }

    /**
     * Scans only the list for the given day and returns the first block with that number, or null
     * when none matches.
     */
    public final RRIntervalData findBlock(int dayState, int blockNumber) {
        DayState state = DayState.getDayState(dayState);
        for (RRIntervalData block : this.dataByDay.get(state.getState())) {
            if (block.getBlockNumber() == blockNumber) {
                return block;
            }
        }
        return null;
    }

    @Override
    public final void handler(byte[] data) {
        super.handler(data);
        // Short packets and block number 0 are ignored without touching any state.
        if (data.length < 20) {
            return;
        }

        int blockNumber = VpBleByteUtil.twoByteToUnsignedInt(data[2], data[1]);
        if (blockNumber == 0) {
            return;
        }

        this.total = VpBleByteUtil.twoByteToUnsignedInt(data[4], data[3]);
        int packetIndex = data[5];
        int lastPacketIndex = data[6];
        int[] values = VpBleByteUtil.byte2HexToIntArr(data);
        RRIntervalData block;
        // A first packet holds values[7] day state, values[8] year as an offset from 2000,
        // values[9..13] month through second, bytes 14–15 the block's value count, and samples
        // from index 16.
        if (packetIndex == 0) {
            this.fristStamp = values[7];
            int year = values[8] + 2000;
            int month = values[9];
            int day = values[10];
            int hour = values[11];
            int minute = values[12];
            int second = values[13];
            int dataLength = VpBleByteUtil.twoByteToUnsignedInt(data[15], data[14]);
            block = new RRIntervalData();
            block.setBlockNumber(blockNumber);
            TimeData time = new TimeData();
            time.setYear(year);
            time.setMonth(month);
            time.setDay(day);
            time.setHour(hour);
            time.setMinute(minute);
            time.setSecond(second);
            block.setDate(time);
            block.setDayState(this.fristStamp);
            block.setTotalBlock(this.total);
            // The data array is allocated once at full length, and fillBlock never writes past it,
            // so surplus packet values are dropped.
            block.setData(new int[dataLength]);
            this.lastProgress = 0;
            this.fillBlock(block, 0, 16, values);
            DayState dayState = DayState.getDayState(this.fristStamp);

            this.dataByDay.get(dayState.getState()).add(block);
        } else {
            // Continuation packets carry samples from index 7; with lastProgress at 3 they fill
            // data[4..16] from values[7..19]. A block that cannot be found is skipped.
            block = this.findBlock(this.fristStamp, blockNumber);
            if (block != null) {
                this.fillBlock(block, this.lastProgress + 1, 7, values);
            }
        }

        // On the last packet the per-block notifier is passed on first and, when this block number
        // equals total, ViewCallbackTask after it; each requires a listener to be set.
        if (packetIndex == lastPacketIndex) {
            block = this.findBlock(this.fristStamp, blockNumber);
            if (block != null) {
                block.toString();
                if (this.progressListener != null) {
                    this.a((Runnable)(new androidx.camera.camera2.internal.compat.RRIntervalProgressNotifier(this, blockNumber, block)));
                }
            }

            if (blockNumber == this.total) {
                if (this.progressListener != null) {
                    this.a((Runnable)(new ViewCallbackTask(this, 1)));
                }
            }
        }

    }
}
