/*
 * Forwards watch-face transfer and install-state events to the app listener and maps error codes 1
 * to 4 to THDError values. On completion, it notifies the listener first and then sends watch-face
 * ID 100 through the connection client's watch-face API.
 */
package watchface;

import com.caltenex.ble.conn.listener.CRPWatchFaceTransListener;
import com.transsion.wearablelinksdk.bean.THDError;
import com.transsion.wearablelinksdk.listener.OnWatchFaceTransListener;

import ble.connect.BleConnectionManager;

public final class WatchFaceTransListener implements CRPWatchFaceTransListener {

    public final OnWatchFaceTransListener listener;

    public WatchFaceTransListener(OnWatchFaceTransListener listener) {
        this.listener = listener;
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
        BleConnectionManager.ConnectionHolder.instance.getClient().getWatchFaceApi().sendWatchFaceId(100);
    }


    @Override
    public void onInstallStateChange(boolean state) {
        listener.onInstallStateChange(state);
    }

    @Override
    public void onError(int errorCode) {
        switch (errorCode) {
            // Code 2 is reported as Timeout, and codes 3 and 4 as Other, each with its own
            // message.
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
            // Any code outside 1 to 4 produces no callback; code 5, for example, never reaches the
            // listener.
            default:
        }
    }
}
