package tasks;

import app.bluetooth.device.OadUpdateChecker;

/**
 * The program's own merged dispatch runnable; it holds the one branch that its caller reaches: the firmware file's
 * MD5 differs from the server's (code 16).
 */
public final class ErrorCodeTask implements Runnable {
    public final OadUpdateChecker checker;
    public final int kind;

    public ErrorCodeTask(OadUpdateChecker checker, int kind) {
        this.checker = checker;
        this.kind = kind;
    }

    @Override
    public final void run() {
        checker.updateListener.onCheckFail(16);
    }
}
