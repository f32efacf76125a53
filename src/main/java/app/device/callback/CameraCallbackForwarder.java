/*
 * Relays the watch SDK's remote-camera events (take photo, exit camera) to whatever
 * OnWatchCameraListener is stored in cameraListener. One shared instance is held by
 * CameraForwarderHolder, and callers use that instance.
 */
package app.device.callback;

import com.caltenex.ble.conn.listener.CRPCameraOperationListener;
import com.transsion.wearablelinksdk.listener.OnWatchCameraListener;

/**
 * 远程拍照回调转发
 * 实现 CRPCameraOperationListener 的方法，
 * 通过设置 cameraListener 来转发远程拍照事件给 listener。
 */
public final class CameraCallbackForwarder implements CRPCameraOperationListener {
    /**
     * Callers register by assigning this field directly. While it is null, both callbacks drop
     * their event with no error.
     */
    public OnWatchCameraListener cameraListener;
    
    /**
     * Static inner holder for singleton.
     */
    public static final class CameraForwarderHolder {
        public static final CameraCallbackForwarder instance =
                new CameraCallbackForwarder();
    }
    
    // region CRPCameraOperationListener methods
    
    /**
     * 拍照事件回调
     */
    @Override
    public final void onTakePhoto() {
        if (cameraListener != null) {
            cameraListener.takePicture();
        }
    }
    
    /**
     * 退出拍照回调
     */
    @Override
    public final void onExitCamera() {
        if (cameraListener != null) {
            cameraListener.exitCamera();
        }
    }
    
    // endregion
}
