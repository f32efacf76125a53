// Stand-in for com.evmero.protocol.model.settings.ContentSocailSetting of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.settings;

public class ContentSocailSetting {
    public ContentSocailSetting(Object p0, Object p1, Object p2) {
    }
}
