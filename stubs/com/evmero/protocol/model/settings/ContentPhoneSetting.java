// Stand-in for com.evmero.protocol.model.settings.ContentPhoneSetting of the watch vendor SDK (not available here):
// an incoming call shown on the watch.
package com.evmero.protocol.model.settings;

import com.evmero.protocol.model.enums.ESocailMsg;

public class ContentPhoneSetting extends ContentSetting {
    public ContentPhoneSetting(ESocailMsg type, String phoneNumber, String name) {
        super(type, name, phoneNumber);
    }
}
