package app.device.callback;

import com.caltenex.ble.conn.listener.CRPDeviceDisplayTimeListener;
import com.transsion.wearablelinksdk.listener.OnBrightScreenTimeListener;

import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * 亮屏时间回调转发
 * 实现 CRPDeviceDisplayTimeListener 的方法，
 * 通过设置 pendingSubject 和 brightScreenListener 来转发亮屏时间事件。
 * <p>
 * onDisplayTime: 优先通知 pending 的异步调用方，
 * 如果没有则通知原始 listener。
 * onSupportAlwayOn: no-op。
 */
public final class DisplayTimeForwarder implements CRPDeviceDisplayTimeListener {
    /**
     * Receiver for an awaited reading; while set and not disposed it takes precedence over
     * brightScreenListener.
     */
    public SingleEmitter<Integer> pendingSubject;
    public OnBrightScreenTimeListener brightScreenListener;
    
    /**
     * Static inner holder for singleton.
     */
    public static final class DisplayTimeHolder {
        public static final DisplayTimeForwarder instance =
                new DisplayTimeForwarder();
    }
    
    // region CRPDeviceDisplayTimeListener methods
    
    /**
     * 亮屏时长回调
     *
     * @param second 亮屏时长
     */
    @Override
    public final void onDisplayTime(int second) {
        // Each reading goes to at most one receiver. Once pendingSubject is disposed or null the
        // listener gets it, and with neither set the value is dropped.
        if (pendingSubject != null && !pendingSubject.isDisposed()) {
            pendingSubject.onSuccess(second);
        } else if (brightScreenListener != null) {
            brightScreenListener.onBrightScreenTime(second);
        }
    }
    
    /**
     * 是否支持显示屏常亮功能回调
     *
     * @param b 是否支持
     */
    @Override
    public final void onSupportAlwayOn(boolean b) {
        // 不转发此事件
    }
    
    // endregion
}
