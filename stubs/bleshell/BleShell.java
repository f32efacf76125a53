package bleshell;

import com.lordanix.siflicore.error.SFError;

import app.ble.listener.TransferCallback;
import blemodule.ActiveTask;
import blemodule.TaskCallback;

/**
 * Stand-in for the watch push SDK's BLE shell (the link to the watch at address, a device). No
 * watch is there: it is never connected, a connect reports failure (code 3) and a lost link
 * (code 2) to its callback; the task's progress and result are handed on.
 */
public final class BleShell implements TaskCallback {
    public static BleShell instance;
    public TransferCallback callback;
    public ActiveTask activeTask;
    public String address;

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void connect() {
        onComplete(false, new SFError(3, "not connected: no watch at " + address));
    }

    @Override
    public void writeData(byte[] data) {
    }

    @Override
    public void onNotConnected() {
        onComplete(false, new SFError(2, "not connected"));
    }

    @Override
    public void onProgress(long current, long total) {
        if (callback != null) {
            callback.onProgress(current, total);
        }
    }

    @Override
    public void onComplete(boolean success, SFError error) {
        if (callback != null) {
            callback.onComplete(success, error);
        }
    }

    public void stop() {
        if (activeTask != null) {
            activeTask.stop();
        }
    }

    public void reset() {
        stop();
        activeTask = null;
        address = null;
    }

    public void release() {
        reset();
    }
}
