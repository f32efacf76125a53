/*
 * Runnable that passes the reader's progress value, read when it runs rather than when it is
 * created, to originDataListener.
 */
package app.bluetooth.device;

public final class ReadOriginProgressTask implements Runnable {

    public final OriginDataReader own;

    public ReadOriginProgressTask(OriginDataReader own) {
        this.own = own;
    }

    @Override
    public final void run() {
        own.originDataListener.onReadOriginProgress(own.progress);
    }
}
