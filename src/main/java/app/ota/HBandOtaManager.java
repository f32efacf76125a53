/*
 * Adapts the library's BluetoothOTAManager to this app. sendDataToDevice hands every packet to
 * WatchAuthChannel, and the connect/disconnect overrides only log. The constructor builds the OTA
 * configuration, prepares a firmware folder under the app's external files directory and picks a
 * firmware path. It then registers MandatoryUpgradeWatchCallback and ConnectionStateCallback,
 * which read and write this class's connected and mandatoryUpgrade flags and its otaListener. A
 * single instance is held in InstanceHolder.
 */
package app.ota;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;
import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure;
import com.jieli.jl_bt_ota.tool.DeviceReConnectManager;

import et.AppContextHolder;
import transport.WatchAuthChannel;
import logging.Logger2;
import app.watch.UfwFileFinder;
import app.watch.WatchManager;

import java.io.File;

public final class HBandOtaManager extends BluetoothOTAManager
{
    /**
     * This prefix is shared by the log lines of this class and its callbacks.
     */
    public static final String LOG_TAG;
    public BluetoothDevice connectedDevice;
    public BluetoothGatt connectedGatt;
    public OtaManagerListener otaListener;
    public boolean connected;
    /**
     * Callbacks post listener calls through this handler so they run on the main thread.
     */
    public final Handler mainHandler;
    public DeviceReConnectManager reconnectManager;
    public boolean mandatoryUpgrade;

    static {
        LOG_TAG = HBandOtaManager.class.getSimpleName() + "-杰理-";
    }

    public HBandOtaManager(final Context context) {
        super(context);
        connected = false;
        mainHandler = new Handler(Looper.getMainLooper());
        reconnectManager = null;
        mandatoryUpgrade = false;
        connected = false;
        final BluetoothOTAConfigure otaConfigure = BluetoothOTAConfigure.createDefault();
        // Configuration: priority 0, MTU change enabled with MTU 20, device authentication off,
        // reconnect on.
        otaConfigure.setPriority(0).setNeedChangeMtu(true).setMtu(20).setUseAuthDevice(false).setUseReconnect(true);
        String s = null;
        final Context c = AppContextHolder.sApplication;

        // firmware directory: <external files dir>/hband/jlOta
        final String[] array = {"hband", "jlOta"};
        // If the application context or the external files directory is missing, s stays null and
        // no firmware path is configured here.
        if (c != null) {
            final File externalFilesDir = c.getExternalFilesDir((String)null);
            if (externalFilesDir != null && externalFilesDir.exists()) {
                StringBuilder sb = new StringBuilder(externalFilesDir.getPath());
                // The trailing slash is trimmed so the segments appended below do not give a
                // double slash. For example, ".../files/" becomes ".../files".
                if (sb.toString().endsWith("/")) {
                    sb = new StringBuilder(sb.substring(0, sb.lastIndexOf("/")));
                }
                // Each segment is appended and then created when it is absent or exists as a plain
                // file. If mkdir fails, the loop stops with the failed segment already appended.
                for (int length = array.length, i = 0; i < length; ++i) {
                    final String str = array[i];
                    sb.append("/");
                    sb.append(str);
                    final File file = new File(sb.toString());
                    if ((!file.exists() || file.isFile()) && !file.mkdir()) {
                        Log.w("jieli", "create dir failed. filePath = " + sb);
                        break;
                    }
                }
                // After a failed mkdir, s holds the partial path, for example ".../files/hband".
                s = sb.toString();
            }
        }
        final File file2 = (s != null) ? new File(s) : null;
        // The directory is checked or created once more. Only when it is usable does a firmware
        // path get set.
        if (file2 != null && (file2.exists() || file2.mkdir())) {
            String s2;

            // The first .ufw file UfwFileFinder returns is used; otherwise the path defaults to
            // ".../hband/jlOta/update.ufw".
            if ((s2 = UfwFileFinder.findUfwFile(s)) == null) {
                s2 = (s + "/update.ufw");
            }
            Logger2.error(HBandOtaManager.LOG_TAG + "otaFilePath = " + s2);
            otaConfigure.setFirmwareFilePath(s2);
        }
        // The configuration is applied before the callbacks are registered and before the
        // reconnect manager is built around this manager.
        this.configure(otaConfigure);
        WatchManager.getInstance().registerOnWatchCallback(new MandatoryUpgradeWatchCallback(this));
        super.registerBluetoothCallback(new ConnectionStateCallback(this));
        reconnectManager = new DeviceReConnectManager(context, this);
    }

    /**
     * Maps 0 to 4 to names, for example 1 to "JL-CONNECTION_OK" and 3 to
     * "JL-CONNECTION_CONNECTING". Any other value gives "JL-Status-unknown".
     */
    public static String connectionStateName(final int n) {
        return ((n != 0) ? ((n != 1) ? ((n != 2) ? ((n != 3) ? ((n != 4) ? "JL-Status-unknown" : "JL-CONNECTION_CONNECTED") : "JL-CONNECTION_CONNECTING") : "JL-CONNECTION_FAILED") : "JL-CONNECTION_OK") : "JL-CONNECTION_DISCONNECT");
    }

    /**
     * Only logs the device name and address; no connection is opened here.
     */
    @Override
    public final void connectBluetoothDevice(final BluetoothDevice bluetoothDevice) {
        final StringBuilder sb = new StringBuilder();
        sb.append("=======连接蓝牙:");
        sb.append(bluetoothDevice.getName());
        sb.append("|");
        sb.append(bluetoothDevice.getAddress());
        sb.append("=======");
        Log.e(HBandOtaManager.LOG_TAG, sb.toString());
    }

    /**
     * Only logs; no disconnect is performed.
     */
    @Override
    public final void disconnectBluetoothDevice(final BluetoothDevice bluetoothDevice) {
        final StringBuilder sb = new StringBuilder();
        sb.append("=======断开蓝牙:");
        sb.append(bluetoothDevice.getName());
        sb.append("|");
        sb.append(bluetoothDevice.getAddress());
        sb.append("=======");
        Log.e(HBandOtaManager.LOG_TAG, sb.toString());
    }

    @Override
    public final BluetoothGatt getConnectedBluetoothGatt() {
        return connectedGatt;
    }

    @Override
    public final BluetoothDevice getConnectedDevice() {
        return connectedDevice;
    }

    @Override
    public final void release() {
        super.release();
    }

    /**
     * Every payload goes to the WatchAuthChannel singleton and true is returned regardless. The
     * device argument is not used.
     */
    @Override
    public final boolean sendDataToDevice(final BluetoothDevice bluetoothDevice, final byte[] array) {
        final String tag = WatchAuthChannel.TAG;
        WatchAuthChannel.InstanceHolder.INSTANCE.sendData(array);
        return true;
    }

    /**
     * Built on first access, so AppContextHolder.sApplication must be set before then.
     */
    public static final class InstanceHolder
    {
        public static final HBandOtaManager instance;

        static {
            instance = new HBandOtaManager(AppContextHolder.sApplication);
        }
    }

    /**
     * Calls on this listener arrive on the main thread through mainHandler.
     */
    public interface OtaManagerListener
    {
        public void onDisconnected();

        public void onUpgradeQueried();

        public void onReadyToUpgrade();
    }
}
