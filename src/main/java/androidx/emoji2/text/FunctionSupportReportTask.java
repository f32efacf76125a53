package androidx.emoji2.text;

import app.bluetooth.device.FunctionSupportParser;

/**
 * Runnable of FunctionSupportParser; kind is the caller's id for it:
 * the functions the watch reported so far go to the function listener.
 */
public final class FunctionSupportReportTask implements Runnable {
    public final Object target;
    public final int kind;

    public FunctionSupportReportTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FunctionSupportParser parser = (FunctionSupportParser) target;
        parser.deviceFunctionListener.onFunctionSupportDataChange(parser.supportData);
    }
}
