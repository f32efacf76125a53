/*
 * Multi-frame get task that sends a fixed command and returns one Hrv per collected frame. Once
 * the base parseResponse reports DONE, each frame is passed to the Hrv constructor in arrival
 * order. complete() gives the list to the HandleListCallback before release().
 */
package app.ble.request;

import app.bluetooth.task.MultiGetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.HandleListCallback;
import device.model.Hrv;

import java.util.ArrayList;

/**
 * 心率变异性数据的请求任务
 */
public final class ListResultTask extends MultiGetTask {
    
    public ArrayList records;
    
    public ListResultTask(int requestId, HandleListCallback callback) {
        super(callback, requestId);
    }
    
    @Override
    public final void complete() {
        if (this.request == null) {
            release();
            return;
        }
        ((HandleListCallback) request).onSuccess(this.records);
        release();
    }
    
    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState state = super.parseResponse(data);
        if (state == DataParseState.DONE) {
            ArrayList frames = this.frames;
            // records stays null until a DONE parse and is rebuilt from scratch on each one.
            this.records = new ArrayList();
            for (int idx = 0; idx < frames.size(); ++idx) {
                byte[] chunk = (byte[]) frames.get(idx);
                Hrv variant = new Hrv(chunk);
                this.records.add(variant);
            }
        }
        return state;
    }
    
    @Override
    public final byte[] buildData() {
        return new byte[]{111, 95, 112, 2, 0, 0, 0, -113};
    }
}
