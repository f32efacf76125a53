// Stand-in for com.evmero.protocol.model.settings.ContentPhoneSetting of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.settings;

public class ContentPhoneSetting {
    public ContentPhoneSetting() {
    }
}
