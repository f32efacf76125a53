/*
 * WatchOpImpl singleton: getInstance builds it lazily with double-checked locking on the volatile
 * instance field, and release clears that field so the next call builds a new one. Outgoing frames
 * go to WatchAuthChannel rather than through the device object, device info comes from
 * DeviceStatusManager, and watchList caches the last list loaded through WatchListLoadCallback.
 */
package app.watch;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.inuker.bluetooth.library.jieli.dial.WatchInfo;
import com.jieli.jl_rcsp.impl.RcspOpImpl;
import com.jieli.jl_rcsp.impl.WatchOpImpl;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.jieli.jl_rcsp.tool.DeviceStatusManager;

import java.util.ArrayList;

import transport.WatchAuthChannel;
import app.log.Logger;

public final class WatchManager extends WatchOpImpl {
    public static final String TAG;
    public static volatile WatchManager instance;
    public final DeviceStatusManager deviceStatusManager = DeviceStatusManager.getInstance();
    /**
     * Cached watch list; SetCustomBgCallback reuses it when non-empty.
     */
    public final ArrayList<WatchInfo> watchList = new ArrayList();
    public BluetoothDevice connectedDevice;
    public WatchFileLoader thread;

    public WatchManager()
    {
        super(1);
        // Sets a static flag on RcspOpImpl, so it applies beyond this instance.
        RcspOpImpl.sUseNewDataHandler = true;
    }

    public static WatchManager getInstance()
    {
        if (instance == null)
        {
            synchronized (WatchManager.class)
            {
                if (instance == null)
                    instance = new WatchManager();
            }
        }
        return instance;
    }

    @Override
    public final BluetoothDevice getConnectedDevice()
    {
        return connectedDevice;
    }

    @Override
    public final DeviceInfo getDeviceInfo(BluetoothDevice device)
    {
        return deviceStatusManager.getDeviceInfo(device);
    }

    @Override
    public final void notifyBtDeviceConnection(BluetoothDevice device, int state)
    {
        // Logged to both Logcat and Logger before the base class handles the change.
        String tag = TAG;
        Log.e(tag, (new StringBuilder("STEP.2.....-notifyBtDeviceConnection-==========>>> [透传]Watch连接状态 state = ")).append(state).toString());
        Logger.e((new StringBuilder()).append(tag).append("-notifyBtDeviceConnection- address = ").append(device.getAddress()).append(" state = ").append(state).toString());
        super.notifyBtDeviceConnection(device, state);
    }

    @Override
    public final void release()
    {
        // The base release runs first; then the loader thread is interrupted and instance is
        // cleared, so a later getInstance returns a new manager.
        super.release();
        Logger.e("【杰理】-WatchManager-release");
        if (thread != null)
        {
            thread.interrupt();
            thread = null;
        }
        instance = null;
    }

    @Override
    public final boolean sendDataToDevice(BluetoothDevice device, byte[] data)
    {
        // The device argument is unused, and true is returned once sendData returns.
        WatchAuthChannel.InstanceHolder.INSTANCE.sendData(data);
        return true;
    }

    static
    {
        TAG = WatchManager.class.getSimpleName() + "-杰理-";
    }



    /**
     * Inner listener that replaces watchList with each loaded list, empties it on failure, and
     * forwards the outcome to callback when set.
     */
    public final class WatchListLoadCallback implements OnWatchOpCallback {
        public final OnWatchOpCallback<ArrayList<WatchInfo>> callback;

        public WatchListLoadCallback(OnWatchOpCallback<ArrayList<WatchInfo>> callback)
        {
            this.callback = callback;
        }

        @Override
        public final void onSuccess(Object value) {
            ArrayList list = (ArrayList)value;
            // Clear then addAll keeps the same list object, so references held elsewhere see the
            // new contents.
            watchList.clear();
            watchList.addAll(list);
            OnWatchOpCallback<ArrayList<WatchInfo>> listener;
            if (callback != null) {
                listener = callback;
                listener.onSuccess(list);
            }

        }

        @Override
        public final void onFailed(BaseError error) {
            watchList.clear();
            OnWatchOpCallback<ArrayList<WatchInfo>> listener;
            if (callback != null) {
                listener = callback;
                listener.onFailed(error);
            }

        }
    }


}
