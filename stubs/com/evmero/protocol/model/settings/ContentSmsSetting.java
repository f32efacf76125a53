// Stand-in for com.evmero.protocol.model.settings.ContentSmsSetting of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.settings;

public class ContentSmsSetting {
    public ContentSmsSetting(Object p0, Object p1, Object p2) {
    }
}
