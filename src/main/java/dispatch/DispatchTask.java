/*
 * Packs a deferred call as a Runnable. run casts arg1 and arg2 by kind, so kind 0 needs a
 * ReadFileThread and a byte array, and any other kind a CountDownHandler and CountDownData. Wrong
 * types fail with ClassCastException only when the task runs.
 */
package dispatch;

import com.jieli.jl_fatfs.tool.ReadFileThread;
import com.evmero.protocol.model.datas.CountDownData;

import app.bluetooth.device.CountDownHandler;

/**
 * Kind 0 hands bytes to a {@link ReadFileThread}; any other kind forwards count-down data.
 */
public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public DispatchTask(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ReadFileThread.a((ReadFileThread) arg1, (byte[]) arg2);
                break;
            default:
                ((CountDownHandler) arg1).countDownListener.OnCountDownDataChange((CountDownData) arg2);
                break;
        }
    }
}
