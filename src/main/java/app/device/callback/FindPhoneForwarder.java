package app.device.callback;

import com.caltenex.ble.conn.listener.CRPFindPhoneListener;
import com.transsion.wearablelinksdk.listener.OnWatchFindPhoneListener;

/**
 * 查找手机回调转发
 * 实现 CRPFindPhoneListener 的方法，
 * 通过设置 findPhoneListener 来转发查找手机事件给 listener。
 */
public final class FindPhoneForwarder implements CRPFindPhoneListener {
    /**
     * Must be set before find-phone events arrive: both callbacks call it without a null check and
     * would throw NullPointerException.
     */
    public OnWatchFindPhoneListener findPhoneListener;
    
    /**
     * Static inner holder for singleton.
     */
    public static final class FindPhoneHolder {
        /**
         * Single shared instance, created on first access to the holder.
         */
        public static final FindPhoneForwarder instance = new FindPhoneForwarder();
    }
    
    // region CRPFindPhoneListener methods
    
    /**
     * 手机正在响铃回调。
     */
    @Override
    public final void onFindPhone() {
        findPhoneListener.onFindingPhone();
    }
    
    /**
     * 查找手机结束回调。
     */
    @Override
    public final void onFindPhoneComplete() {
        findPhoneListener.onStopFindingPhone();
    }
    
    // endregion
}
