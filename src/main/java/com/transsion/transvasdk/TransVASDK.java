package com.transsion.transvasdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.transsion.transvasdk.asr.TransSpeechRecognizer;
import com.transsion.transvasdk.tts.TransSpeechSynthesizer;
import com.transsion.transvasdk.utils.ConfigManager;
import com.transsion.transvasdk.utils.DebugMode;
import com.transsion.transvasdk.utils.DebugModeObserver;
import com.transsion.transvasdk.utils.HotWordsReplacer;
import com.transsion.transvasdk.utils.LangEnum;
import com.transsion.transvasdk.utils.NetworkStateObserver;
import com.transsion.transvasdk.utils.VAHandler;
import com.transsion.transvasdk.utils.VaSdkMode;
import com.transsion.transvasdk.voicebot.TransVoiceBot;

/**
 * Entry point to the SDK. All state is static, so one process has one SDK setup. A successful
 * initialize must be matched by deInitialize before the next initialize will succeed.
 */
public class TransVASDK {
    public static final String TAG = "VASports-TransVASDK";
    public static LangEnum LANG = LangEnum.LANG_NONE;
    // should not be none.
    public static String DEVICE_ID = "none";
    public static long initTimestamp = 0;
    @SuppressLint("StaticFieldLeak")
    public static Context sContext;
    public static int serverType = 0;
    public static TransVAConfig vaConfig = new TransVAConfig();
    public static String TRANS_VA_SDK_VERSION = "1.0.2-20241127102711";
    public static boolean initialized = false;
    public static boolean forTest = false;
    private static VaSdkMode vaSdkMode = VaSdkMode.SDK_NORMAL;

    static {
        // Runs when the class is first touched, so a missing native library fails before any
        // initialize call can return a code.
        System.loadLibrary("vasdk_jni");
    }

    /******************** SDK common methods
     * @param context application context
     * @param lang language of SDK
     * @param deviceId device id
     * @return 0 if initialize successfully, positive value if initialize failed.
     */
    public static int initialize(Context context, LangEnum lang, String deviceId) {
        return initialize(context, lang, deviceId, 0, false);
    }

    /**
     * @param context application context
     * @param lang language of SDK
     * @param deviceId device id
     * @param serverType type of SDK server to use
     * @return 0 if initialize successfully, positive value if initialize failed.
     */
    public static int initialize(Context context, LangEnum lang, String deviceId, int serverType) {
        return initialize(context, lang, deviceId, serverType, false);
    }

    /**
     * @param context application context
     * @param lang language of SDK
     * @param deviceId device id
     * @param test if a test process
     * @return 0 if initialize successfully, positive value if initialize failed.
     */
    public static int initialize(Context context, LangEnum lang, String deviceId, boolean test) {
        // This overload passes serverType 1, while the three-argument overload passes 0.
        return initialize(context, lang, deviceId, 1, test);
    }

    public static int initialize(Context context, LangEnum lang, String deviceId, int serverType, boolean test) {
        if (initialized) {
            Log.e(TAG, "VASDK initialize failed, version:" + getSDKVersion() + ", initialized:" + initialized);
            return 3;
        }
        // These fields are assigned before the checks below, so a call rejected for the language or
        // device id still replaces the stored context, language and device id.
        sContext = context;
        LANG = lang;
        DEVICE_ID = deviceId;
        String SDKVersion = getSDKVersion();
        initTimestamp = System.currentTimeMillis();
        // Returns 3 for no language, a device id of "none", or a second initialize without
        // deInitialize in between.
        if (LANG == LangEnum.LANG_NONE || "none".equals(DEVICE_ID) || initialized) {
            Log.e(TAG, "VASDK initialize failed, version:" + SDKVersion + ", initialized:" + initialized);
            return 3;
        }
        Log.d(TAG, "VASDK initialize, version:" + SDKVersion + ", lang:" + lang + ", deviceId:" + deviceId + ", serverType:" + serverType + ", test:" + test);
        TransVASDK.serverType = serverType;
        forTest = test;
        // Set before the components are initialized so they can read the storage path.
        vaConfig.setInternalStoragePath(context.getFilesDir().getAbsolutePath());
        ConfigManager.getInstance().initValues(context);
        int step = 0;
        try {
            VAHandler.getInstance().init();
            step = 1;
            NetworkStateObserver.getInstance().init(context);
            step = 2;
            // The mode is read here and again in deInitialize, so setVaSdkMode belongs before
            // initialize and should not change until deInitialize.
            if (vaSdkMode != VaSdkMode.SDK_ONLINE) {
                HotWordsReplacer.getInstance().init(context);
            }
            step = 3;
            // Cannot return null here, because the language and device id checks above have
            // passed. Any exception returns 3 and leaves initialized false.
            getSpeechSynthesizer(context).init();
            step = 4;
            getVoiceBot(context).init();
            step = 5;
            DebugModeObserver.getInstance().init(context);
        } catch (Exception e) {
            e.printStackTrace();
            rollbackInit(context, step);
            return 3;
        }
        // Set only after every component initialized without throwing.
        initialized = true;
        return 0;
    }

    private static void rollbackInit(Context context, int step) {
        try {
            if (step >= 4) getSpeechSynthesizer(context).deInit();
            if (step >= 5) getVoiceBot(context).deInit();
            if (step >= 3 && vaSdkMode != VaSdkMode.SDK_ONLINE) HotWordsReplacer.getInstance().deInit();
            if (step >= 2) NetworkStateObserver.getInstance().deInit();
            if (step >= 1) VAHandler.getInstance().deInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 4 unless a successful initialize came first. Any exception during teardown also
     * returns 4 and leaves initialized true.
     */
    public static int deInitialize(Context context) {
        if (DebugMode.DEBUG) {
            Log.d(TAG, "VASDK deInitialize");
        }
        if (LANG == LangEnum.LANG_NONE || "none".equals(DEVICE_ID) || !initialized) {
            Log.e(TAG, "VASDK deInitialize failed, initialized:" + initialized);
            return 4;
        }
        try {
            getSpeechSynthesizer(context).deInit();
            getVoiceBot(context).deInit();
            if (vaSdkMode != VaSdkMode.SDK_ONLINE) {
                HotWordsReplacer.getInstance().deInit();
            }
            NetworkStateObserver.getInstance().deInit();
            VAHandler.getInstance().deInit();
            DebugModeObserver.getInstance().deInit();
        } catch (Exception e) {
            e.printStackTrace();
            return 4;
        }
        initialized = false;
        return 0;
    }

    /**
     * Configuration is accepted only before initialize. A null config or a call after initialize
     * returns 26.
     */
    public static int setConfig(TransVAConfig config) {
        if (config == null || initialized) {
            Log.e(TAG, "error occurs in VA SDK set config, initialized:" + initialized);
            return 26;
        }
        // Applied to the shared vaConfig instance, so getVAConfig keeps returning the same object.
        vaConfig.setConfig(config);
        return 0;
    }

    public static TransVAConfig getVAConfig() {
        return vaConfig;
    }

    /**
     * @return version of SDK, in format like 1.0.0-20241127102711
     */
    public static String getSDKVersion() {
        return TRANS_VA_SDK_VERSION;
    }

    /**
     * @return human language to be used in SDK, in format like "en"
     */
    public static String getLanguage() {
        // LANG_NONE and any language not listed here give "unknown".
        switch (LANG) {
            case LANG_ENGLISH:
                return "en";
            case LANG_HAUSA:
                return "hs";
            case LANG_PIDGIN:
                return "ng";
            case LANG_FRENCH:
                return "fr";
            case LANG_INDIA:
                return "in";
        }
        return "unknown";
    }

    /**
     * Only decides whether the hot-words step runs in initialize and deInitialize.
     */
    public static void setVaSdkMode(VaSdkMode mode) {
        vaSdkMode = mode;
    }

    public static VaSdkMode getVaSdkMode() {
        return vaSdkMode;
    }

    /******************** SPEECH RECOGNIZER
     * @param context application context
     * @return instance of TransSpeechRecognizer, null if failed
     */
    public static TransSpeechRecognizer getSpeechRecognizer(Context context) {
        // These getters check only the language and device id, not initialized, so they can return
        // an instance before initialize has completed.
        if (LANG == LangEnum.LANG_NONE || "none".equals(DEVICE_ID)) {
            Log.e(TAG, "Language or deviceId is null, can't return TransSpeechRecognizer instance");
            return null;
        }
        return TransSpeechRecognizer.getInstance(context);
    }

    /******************** SPEECH SYNTHESIZER
     * @param context application context
     * @return instance of TransSpeechSynthesizer, null if failed
     */
    public static TransSpeechSynthesizer getSpeechSynthesizer(Context context) {
        if (LANG == LangEnum.LANG_NONE || "none".equals(DEVICE_ID)) {
            Log.e(TAG, "Language or deviceId is null, can't return TransSpeechSynthesizer instance");
            return null;
        }
        return TransSpeechSynthesizer.getInstance(context);
    }

    /******************** VOICE BOT
     * @param context application context
     * @return instance of TransVoiceBot, null if failed
     */
    public static TransVoiceBot getVoiceBot(Context context) {
        if (LANG == LangEnum.LANG_NONE || "none".equals(DEVICE_ID)) {
            Log.e(TAG, "Language or deviceId is null, can't return TransVoiceBot instance");
            return null;
        }
        return TransVoiceBot.getInstance(context);
    }
}
