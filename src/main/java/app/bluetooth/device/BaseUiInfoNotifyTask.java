/*
 * Runnable that hands the UIDataG15Img captured at construction to the owner's baseInfoListener;
 * that field is read at run time and must be set by then.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.datas.UIDataG15Img;

public final class BaseUiInfoNotifyTask implements Runnable {

    public final UiCommandSender owner;
    public final UIDataG15Img uiInfo;

    public BaseUiInfoNotifyTask(UiCommandSender owner, UIDataG15Img uiInfo) {
        this.owner = owner;
        this.uiInfo = uiInfo;
    }

    @Override
    public final void run() {
        owner.baseInfoListener.onBaseUiInfo(uiInfo);
    }
}
