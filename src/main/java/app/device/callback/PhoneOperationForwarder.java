/*
 * Receives phone-operation codes from the watch SDK and splits them between two listeners. Code 3
 * becomes a call operation, codes 0-2 and 4-7 are remapped to media-control actions, and any other
 * code is ignored. Listener fields are assigned directly on the shared holder instance, and a null
 * listener simply loses its events.
 */
package app.device.callback;

import com.caltenex.ble.conn.listener.CRPPhoneOperationListener;
import com.tencent.qgame.animplayer.i_2;
import com.transsion.wearablelinksdk.listener.OnCallOperationListener;
import com.transsion.wearablelinksdk.listener.OnMediaControlActionListener;

/**
 * 手机操作回调转发
 * 实现 CRPPhoneOperationListener 的方法，
 * 通过设置 callListener 和 mediaControlListener 来转发手机操作事件。
 * <p>
 * onOperationChange: 操作类型 3 转发给 callListener，
 * 其余 0~7 映射后转发给 mediaControlListener 的 onAction。
 */
public final class PhoneOperationForwarder implements CRPPhoneOperationListener {
    public OnCallOperationListener callListener;
    public OnMediaControlActionListener mediaControlListener;
    
    /**
     * Static inner holder for singleton.
     */
    public static final class PhoneOperationHolder {
        public static final PhoneOperationForwarder instance = new PhoneOperationForwarder();
    }
    
    // region CRPPhoneOperationListener methods
    
    /**
     * 接电话和媒体通知操作回调。
     *
     * @param operationType 操作类型
     */
    @Override
    public final void onOperationChange(int operationType) {
        i_2.a("onOperationChange: ", operationType);
        switch (operationType) {
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
                if (mediaControlListener != null) {
                    int action;
                    // Remaps the SDK code to the action code passed to onAction: 0→2, 1→4, 2→3,
                    // 4→5, 5→6, 6→1, 7→0.
                    switch (operationType) {
                        case 0: action = 2; break;
                        case 1: action = 4; break;
                        case 2: action = 3; break;
                        case 4: action = 5; break;
                        case 5: action = 6; break;
                        case 6: action = 1; break;
                        case 7: action = 0; break;
                        default: action = -1; break;
                    }
                    mediaControlListener.onAction(action);
                }
                break;
            case 3:
                if (callListener != null) {
                    // Code 3 always reports call operation 2, and no other code reaches
                    // callListener.
                    callListener.onCallOperation(2);
                }
                break;
            // Codes outside 0-7 land here and reach neither listener.
            default:
                break;
        }
    }
    
    // endregion
}
