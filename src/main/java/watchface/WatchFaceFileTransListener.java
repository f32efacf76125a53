/*
 * Adapts transfer events for a watch-face file to the app's OnWatchFaceTransListener. After the
 * upload completes, it sends the stored layout info to the watch through the current connection
 * client. It maps numeric transfer errors to THDError values.
 */
package watchface;

import com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo;
import com.caltenex.ble.conn.listener.CRPFileTransListener;
import com.transsion.wearablelinksdk.bean.THDError;
import com.transsion.wearablelinksdk.listener.OnWatchFaceTransListener;

import ble.connect.BleConnectionManager;

public final class WatchFaceFileTransListener implements CRPFileTransListener {

    public final CRPWatchFaceLayoutInfo layoutInfo;
    public final OnWatchFaceTransListener listener;

    public WatchFaceFileTransListener(OnWatchFaceTransListener listener, CRPWatchFaceLayoutInfo info) {
        this.listener = listener;
        this.layoutInfo = info;
    }


    @Override
    public void onTransProgressStarting() {
        listener.onTransProgressStarting();
    }

    @Override
    public void onTransProgressChanged(int progress) {
        listener.onTransProgressChanged(progress);
    }

    @Override
    public void onTransCompleted() {
        listener.onTransCompleted();
        // The layout is sent only after the listener hears onTransCompleted, and only on success;
        // error paths never send it.
        BleConnectionManager.ConnectionHolder.instance.getClient().getWatchFaceApi().sendWatchFaceLayout(layoutInfo);
    }

    @Override
    public void onError(int errorCode) {
        switch (errorCode) {
            case 2:
                listener.onTransError(THDError.Timeout, "文件错误");
                break;
            case 3:
            case 4:
                listener.onTransError(THDError.Other, "文件传输错误");
                break;
            case 1:
                listener.onTransError(THDError.None, "文件为空");
                break;
            // Codes other than 1 to 4 are dropped, so the listener gets no error callback for
            // them.
            default:
        }
    }
}
