/*
 * Runnable that delivers one SportModelStateData record to the sport listener of a
 * SportModeStateHandler through onSportModelStateChange.
 */
package app.ble.callback;

import com.evmero.protocol.model.datas.SportModelStateData;

import app.bluetooth.device.SportModeStateHandler;

/**
 * 多运动状态数据
 * onSportModelStateChange
 */
public final class SportModelStateTask implements Runnable {
    public final Object handler;
    public final Object data;

    /**
     * The handler is kept as Object and cast in run, so a mismatched handler surfaces only when
     * the task runs.
     */
    public SportModelStateTask(Object obj, SportModelStateData sportModelStateData) {
        this.handler = obj;
        this.data = sportModelStateData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((SportModeStateHandler) this.handler).sportListener.onSportModelStateChange((SportModelStateData) this.data);
    }
}
