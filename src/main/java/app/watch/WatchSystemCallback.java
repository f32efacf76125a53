/*
 * SDK callback that records whether the watch file system started and, on success, runs a dial
 * update using the manager's current update listener.
 */
package app.watch;

import android.util.Log;

import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;

public final class WatchSystemCallback extends OnWatchCallback {
    public final  WatchDialManager manager;
    public WatchSystemCallback(WatchDialManager manager) {
        this.manager = manager;
    }

    @Override
    public void onWatchSystemInit(int code) {
        super.onWatchSystemInit(code);
        // Only code 0 counts as success; any other code leaves systemInitialized false.
        WatchDialManager.systemInitialized = (code == 0);
        Log.e(WatchDialManager.TAG, "JL-SDK 初始化文件系统====================> code = " + code);
        if (WatchDialManager.systemInitialized) {
            Log.d(WatchDialManager.TAG, "JL-SDK 系统初始化成功");
            manager.updateDials(manager .updateListener);
        } else {
            Log.d(WatchDialManager.TAG, "JL-SDK 系统初始化失败");
        }
    }
}
