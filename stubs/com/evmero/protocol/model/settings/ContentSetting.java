// Stand-in for com.evmero.protocol.model.settings.ContentSetting of the watch vendor SDK (not available here): a
// notification shown on the watch: its kind, a sender and a text.
package com.evmero.protocol.model.settings;

import com.evmero.protocol.model.enums.ESocailMsg;

public class ContentSetting {
    private final ESocailMsg type;
    private final String title;
    private final String content;

    public ContentSetting(ESocailMsg type, String title, String content) {
        this.type = type;
        this.title = title;
        this.content = content;
    }

    public ESocailMsg getType() { return type; }
    public String getTitle() { return title; }
    public String getContent() { return content; }

    @Override
    public String toString() {
        return "ContentSetting{type=" + type + ", title=" + title + ", content=" + content + "}";
    }
}
