package androidx.emoji2.text;

import app.bluetooth.device.FunctionSupportParser;

/**
 * The program's own merged dispatch runnable under a shrunk name; it holds the one branch that its caller reaches:
 * the functions the watch reported so far go to the function listener.
 */
public final class n_2 implements Runnable {
    public final Object target;
    public final int kind;

    public n_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FunctionSupportParser parser = (FunctionSupportParser) target;
        parser.deviceFunctionListener.onFunctionSupportDataChange(parser.supportData);
    }
}
