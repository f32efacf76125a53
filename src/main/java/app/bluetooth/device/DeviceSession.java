package app.bluetooth.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evmero.protocol.VPOperateManager;
import com.evmero.protocol.listener.oad.OnUpdateCheckListener;
import com.evmero.protocol.model.settings.OadSetting;

/**
 * The OAD session started once a firmware file is checked. A watch in OAD mode is found again: the link is closed,
 * the watch scanned for by its address and connected, then its CPU type and platform are handed to the update
 * listener (findOadDevice).
 */
public final class DeviceSession {
    public final Context context;
    public final OadSetting setting;
    public final OnUpdateCheckListener manager;
    public final String address;
    /** Milliseconds before the scan and before the CPU query (values chosen here). */
    public final long delay = 1000L;
    public final long delayMillis = 1000L;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DeviceSession(Context context, OadSetting setting, OnUpdateCheckListener manager) {
        this.context = context;
        this.setting = setting;
        this.manager = manager;
        this.address = setting.getDeviceAddress();
    }

    public void start() {
        if (setting.isOadModel()) {
            VPOperateManager.getMangerInstance(context).disconnectWatch(new WriteResponseScanner(this));
        }
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
