/*
 * When run, passes a new FunctionSocailMsgData from its no-argument constructor to the
 * SocialMsgNotifier2 listener's onSocialMsgSupportDataChange.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.datas.FunctionSocailMsgData;

public final class SocialMsgNotifier implements Runnable {
    public final SocialMsgNotifier2 This;

    public SocialMsgNotifier(SocialMsgNotifier2 this$) {
        This=this$;
    }

    @Override
    public final void run() {
        This.listener.onSocialMsgSupportDataChange(new FunctionSocailMsgData());
    }
}
