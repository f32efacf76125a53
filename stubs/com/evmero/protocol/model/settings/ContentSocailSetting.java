// Stand-in for com.evmero.protocol.model.settings.ContentSocailSetting of the watch vendor SDK (not available here):
// a message of a social app shown on the watch.
package com.evmero.protocol.model.settings;

import com.evmero.protocol.model.enums.ESocailMsg;

public class ContentSocailSetting extends ContentSetting {
    public ContentSocailSetting(ESocailMsg type, String title, String content) {
        super(type, title, content);
    }
}
