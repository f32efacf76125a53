package com.transsion.transvasdk.nlu.offline.data;

/**
 * The name the assistant answers to, as the FAQ answers put it in place of *{name}. It comes from
 * the setting "transvasdk.assistant.name" (a system property), empty without it.
 */
public class DeviceInfo {
    public static final String ASSISTANT_NAME_SETTING = "transvasdk.assistant.name";

    public String getAssistantName() {
        return System.getProperty(ASSISTANT_NAME_SETTING, "");
    }
}
