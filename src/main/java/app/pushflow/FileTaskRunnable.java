/*
 * Holds a byte array and, when run, hands it unchanged to the owning module's callback writeData.
 */
package app.pushflow;

public final class FileTaskRunnable implements Runnable {

    public final byte[] data;
    public final PushFileModule owner;

    public FileTaskRunnable(PushFileModule owner, byte[] data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        owner.callback.writeData(data);
    }
}
