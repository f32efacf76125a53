package com.transsion.transvasdk.utils;

import android.content.Context;

/**
 * Where the speech servers are. The setting "transvasdk.server" (a system property, host:port)
 * names the one host that serves them all; without it they are looked for on this machine.
 */
public class ConfigManager {
    public static final String SERVER_SETTING = "transvasdk.server";
    public static final String DEFAULT_SERVER = "127.0.0.1:8765";
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static class ServerConfig {
        public String url;
        public int botId;
        public String deteleSessionUrl;

        ServerConfig(String url, int botId, String deteleSessionUrl) {
            this.url = url;
            this.botId = botId;
            this.deteleSessionUrl = deteleSessionUrl;
        }
    }

    public String HTTP_TEST_NLU_URL;
    public String HTTP_TEST_NLU_BOT_URL;
    private ServerConfig mNLUServerConfig;
    private ServerConfig mVBServerConfig;
    private ServerConfig mTTSServerConfig;
    private String mAddressPersonServerUrl;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    private ConfigManager() {
        initValues(null);
    }

    public synchronized void initValues(Context context) {
        String server = System.getProperty(SERVER_SETTING, DEFAULT_SERVER);
        String http = "http://" + server;
        String ws = "ws://" + server;
        mNLUServerConfig = new ServerConfig(http + "/nlu", 0, http + "/session/delete");
        mVBServerConfig = new ServerConfig(ws + "/voicebot", 0, http + "/session/delete");
        mTTSServerConfig = new ServerConfig(ws + "/tts", 0, http + "/session/delete");
        mAddressPersonServerUrl = http + "/address_person";
        HTTP_TEST_NLU_URL = http + "/test/nlu";
        HTTP_TEST_NLU_BOT_URL = http + "/test/nlu_bot";
    }

    public synchronized ServerConfig getNLUServerConfig() {
        return mNLUServerConfig;
    }

    public synchronized ServerConfig getVBServerConfig() {
        return mVBServerConfig;
    }

    public synchronized ServerConfig getTTSServerConfig() {
        return mTTSServerConfig;
    }

    public synchronized String getAddressPersonServerUrl() {
        return mAddressPersonServerUrl;
    }
}
