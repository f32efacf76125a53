package androidx.camera.camera2.internal.compat;

import app.bluetooth.device.RRIntervalHandler;
import com.evmero.protocol.model.datas.RRIntervalData;

/**
 * Runnable that RRIntervalHandler posts:
 * one RR-interval block is complete, reported with its number and the block count.
 */
public final class RRIntervalProgressNotifier implements Runnable {
    public final RRIntervalHandler handler;
    public final int blockNumber;
    public final RRIntervalData block;

    public RRIntervalProgressNotifier(RRIntervalHandler handler, int blockNumber, RRIntervalData block) {
        this.handler = handler;
        this.blockNumber = blockNumber;
        this.block = block;
    }

    @Override
    public final void run() {
        handler.progressListener.onReadRRIntervalProgress(blockNumber, handler.total, block);
    }
}
