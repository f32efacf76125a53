package tasks;

import app.bluetooth.device.UiCommandSender;
import com.evmero.protocol.model.datas.UIDataAGPS;

/**
 * The program's own merged dispatch runnable; it holds the one branch that its caller reaches: the watch's A-GPS
 * transfer information handed to the UI listener.
 */
public final class AgpsUiRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public AgpsUiRunnable(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        ((UiCommandSender) target).baseInfoListener.onBaseUiInfo((UIDataAGPS) data);
    }
}
