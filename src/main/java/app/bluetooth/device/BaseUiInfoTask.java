/*
 * Runnable that delivers one UIDataServer value to the baseInfoListener field of its
 * UiCommandSender. It reads that field when run executes, so a listener swapped in before then
 * receives the data.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.datas.UIDataServer;

public final class BaseUiInfoTask implements Runnable {

    public final UiCommandSender owner;
    public final UIDataServer uiData;

    public BaseUiInfoTask(UiCommandSender owner, UIDataServer uiData) {
        this.owner = owner;
        this.uiData = uiData;
    }

    @Override
    public void run() {
        owner.baseInfoListener.onBaseUiInfo(uiData);
    }
}
