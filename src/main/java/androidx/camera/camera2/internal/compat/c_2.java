package androidx.camera.camera2.internal.compat;

import app.bluetooth.device.RRIntervalHandler;
import com.evmero.protocol.model.datas.RRIntervalData;

/**
 * The program's own merged dispatch runnable under a shrunk name; it holds the one branch that its caller reaches:
 * one RR-interval block is complete, reported with its number and the block count.
 */
public final class c_2 implements Runnable {
    public final RRIntervalHandler handler;
    public final int blockNumber;
    public final RRIntervalData block;

    public c_2(RRIntervalHandler handler, int blockNumber, RRIntervalData block) {
        this.handler = handler;
        this.blockNumber = blockNumber;
        this.block = block;
    }

    @Override
    public final void run() {
        handler.progressListener.onReadRRIntervalProgress(blockNumber, handler.total, block);
    }
}
