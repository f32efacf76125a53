package app.dispatch;

import app.bluetooth.device.BpFunctionHandler;

/**
 * Hands a reply that BpFunctionHandler parsed to its listener; kind is the branch its caller picks.
 */
public final class BpFunctionResultTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public BpFunctionResultTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        ((BpFunctionHandler) target).bpListener.onDataChange((com.evmero.protocol.model.datas.BpFunctionData) argument);
    }
}
