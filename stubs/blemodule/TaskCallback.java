package blemodule;

import com.lordanix.siflicore.error.SFError;

/**
 * Stand-in for the watch push SDK's task callback: what an active task asks of its BLE shell.
 */
public interface TaskCallback {
    boolean isConnected();

    void connect();

    void writeData(byte[] data);

    void onNotConnected();

    void onProgress(long current, long total);

    void onComplete(boolean success, SFError error);
}
