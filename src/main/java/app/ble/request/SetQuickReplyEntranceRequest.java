package app.ble.request;

import app.bluetooth.task.SetTask;
import device.callback.SimpleSuccessCallback;

/**
 * Shows or hides the quick-reply entrance on the watch: the set form (0x71) of the quick-reply
 * command 0xDB that SetQuickReplyRequest uses, with item 0xff (no reply id) and the show flag.
 */
public final class SetQuickReplyEntranceRequest extends SetTask {
    public final boolean show;

    public SetQuickReplyEntranceRequest(SimpleSuccessCallback callback, boolean show) {
        super(callback);
        this.show = show;
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{0x6f, (byte) 0xdb, 0x71, 2, 0, (byte) 0xff, (byte) (this.show ? 1 : 0), (byte) 0x8f};
    }
}
