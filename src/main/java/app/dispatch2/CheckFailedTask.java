package app.dispatch2;

import app.bluetooth.device.OadUpdateChecker;

/**
 * The program's own merged dispatch runnable; it holds the one branch that its caller reaches: the server named no
 * usable firmware (code 13), or its file would fall outside the download folder.
 */
public final class CheckFailedTask implements Runnable {
    public final OadUpdateChecker checker;
    public final int kind;

    public CheckFailedTask(OadUpdateChecker checker, int kind) {
        this.checker = checker;
        this.kind = kind;
    }

    @Override
    public final void run() {
        checker.updateListener.onCheckFail(13);
    }
}
