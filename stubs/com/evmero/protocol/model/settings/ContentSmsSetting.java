// Stand-in for com.evmero.protocol.model.settings.ContentSmsSetting of the watch vendor SDK (not available here): a
// text message shown on the watch.
package com.evmero.protocol.model.settings;

import com.evmero.protocol.model.enums.ESocailMsg;

public class ContentSmsSetting extends ContentSetting {
    private final String phoneNumber;

    public ContentSmsSetting(String name, String phoneNumber, String content) {
        super(ESocailMsg.SMS, name, content);
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() { return phoneNumber; }
}
