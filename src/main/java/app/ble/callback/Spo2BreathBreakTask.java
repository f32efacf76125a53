/*
 * Runnable that delivers one BreathBreakRemindData record to the breath listener of a
 * BreathBreakRemindHandler through onSpo2hBreathBreakRemainDataChange.
 */
package app.ble.callback;

import com.evmero.protocol.model.datas.BreathBreakRemindData;

import app.bluetooth.device.BreathBreakRemindHandler;

/**
 * 血氧
 * onSpo2hBreathBreakRemainDataChange
 */
public final class Spo2BreathBreakTask implements Runnable {
    public final Object handler;
    public final Object data;

    /**
     * Both values are stored as Object. The run method casts the first to
     * BreathBreakRemindHandler, so any other type fails only when the task runs.
     */
    public Spo2BreathBreakTask(Object obj, BreathBreakRemindData breathBreakRemindData) {
        this.handler = obj;
        this.data = breathBreakRemindData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((BreathBreakRemindHandler) this.handler).breathListener.onSpo2hBreathBreakRemainDataChange((BreathBreakRemindData) this.data);
    }
}
