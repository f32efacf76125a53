/*
 * Holds the settings for a voice session: detection timeouts, save paths, TTS format, network and
 * record limits, playback stream, and device and protocol fields. The constructor fills every
 * field from the class constants, and reset() repeats most of that and probes the model directory
 * again. Numeric setters clamp into their MIN/MAX constants. The brand and device-type setters map
 * anything outside a fixed list to a default, and setResultSavePath derives the three sub-paths
 * from one root. Most device getters fill an empty field on first read from helper classes and
 * then cache it.
 */
package com.transsion.transvasdk;

import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Log;

import com.transsion.transvasdk.utils.DebugMode;
import com.transsion.transvasdk.utils.NetworkStateObserver;
import com.transsion.transvasdk.utils.TranDeviceInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class TransVAConfig {
    public static final String TAG = "VASports-TransVAConfig";

    /**
     * Default playback stream; setStreamType stores any int as given, with no range check.
     */
    public static final int PLAYER_STREAM_TYPE_DEFAULT = AudioManager.STREAM_MUSIC;

    /**
     * setVADBeginTimeout clamps into [1000, 180000]: 500 becomes 1000, 200000 becomes 180000, and
     * 4000 is kept.
     */
    public static final int VAD_BEGIN_TIMEOUT_DEFAULT = 4000;
    public static final int VAD_BEGIN_TIMEOUT_MINIMUM = 1000;
    public static final int VAD_BEGIN_TIMEOUT_MAXIMUM = 180000;
    /**
     * setVADEndTimeout first subtracts 500 and then clamps into [500, 20000], so passing this
     * default of 7000 stores 6500, and any input up to 1000 ends at 500.
     */
    public static final int VAD_END_TIMEOUT_DEFAULT = 7000;
    public static final int VAD_END_TIMEOUT_MINIMUM = 500;
    public static final int VAD_END_TIMEOUT_MAXIMUM = 20000;
    /**
     * The trailing slash matters: setResultSavePath adds one when it is missing and then appends
     * the sub-directory names directly, and the three defaults below equal what it would derive
     * from this root.
     */
    public static final String RESULT_SAVE_PATH = "/sdcard/vasdk/";
    public static final String PCM_SAVE_PATH = "/sdcard/vasdk/pcm";
    public static final String JSON_SAVE_PATH = "/sdcard/vasdk/json";
    public static final String TEXT_SAVE_PATH = "/sdcard/vasdk/txt";

    /**
     * These two values are the only ones setTTSRequestFormat keeps, after lower-casing; any other
     * value falls back to wav.
     */
    public static final String TTS_REQUEST_FORMAT_WAV = "wav";
    public static final String TTS_REQUEST_FORMAT_AAC = "aac";
    /**
     * The constructor and reset() use this directory when it exists on disk, otherwise MODEL_PATH;
     * setModelPath can override either with any non-empty string.
     */
    public static final String MODEL_PATH_TR = "/tr_product/etc/aivoice";
    public static final String MODEL_PATH = "/product/etc/aivoice";
    public static final boolean USE_OFFLINE_FEATURE_DEFAULT = false;
    public static final boolean VOICE_BOT_NEED_TTS_DEFAULT = true; // default true
    /**
     * Stored as-is by setBargeInAudioSource, which does no range check.
     */
    public static final int BARGEIN_DEFAULT_AUDIO_SOURCE = 1996;
    /** 网络超时默认时长 */
    public static final int NETWORK_TIMEOUT_DEFAULT = 10;
    /**
     * setNetworkTimeout clamps into [5, 30]: 2 becomes 5 and 60 becomes 30.
     */
    public static final int NETWORK_TIMEOUT_MINIMUM = 5;
    public static final int NETWORK_TIMEOUT_MAXIMUM = 30;
    /** 录音超时默认时长 */
    public static final int RECORD_TIME_LIMIT_DEFAULT = 20;
    /**
     * setRecordTimeLimit clamps into [5, 120]: 3 becomes 5 and 300 becomes 120.
     */
    public static final int RECORD_TIME_LIMIT_MINIMUM = 5;
    public static final int RECORD_TIME_LIMIT_MAXIMUM = 120;
    /**
     * Fallbacks returned by verifyDevice and verifyBrand when the input matches none of their
     * listed names.
     */
    public static final String DEFAULT_DEVICE_TYPE = "PHONE";
    public static final String DEFAULT_DEVICE_BRAND = "TECNO";
    // nlu protocol version
    public static final String DEFAULT_NLU_PROTO_VERSION = "10.1";


    public static final boolean TTS_USE_THIRD_TTS = false; // default false
    public static final boolean TTS_SYNTHESIZE_NO_STREAM = false; // default false
    public String modelPath;
    public int mVADBeginTimeout;
    public int mVADEndTimeout;
    public String mResultSavePath;
    public String mPCMSavePath;
    public String mJSONSavePath;
    public String mTextSavePath;
    // base path that app can read/write inner storage path
    public String mInternalStoragePath;
    // request type : "wav"  "aac"
    public String mTTSRequestFormat;
    public boolean mResultSaveSwitch;

    public boolean useOfflineFeature;
    public boolean needTTS;  // TTS Audio
    public int networkTimeout;
    public int recordTimeLimit;
    public int streamType;
    public boolean useThirdTTS;
    public TransNamePrefixCallback namePrefixCallback;

    public int mBargeInAudioSource;

    // nlu protocol way
    public String mProtocolVersion;

    // nlu device type
    public String mDeviceType;

    // nlu device brand
    public String mDeviceBrand;
    /**
     * These start as empty strings. The getters for model, name, OS version, network, operator and
     * app version query again whenever the field is empty or null, so setting one of them to ""
     * makes the next read fetch a fresh value.
     */
    private String mDeviceModel;
    private String mDeviceName;
    private String mOsVersion;
    private String mNetwork;
    private String mNetworkOperater;
    // app version
    private String mAppVersion;
    // system lang
    private String mSystemLang;
    /**
     * setDeviceInfo replaces the reference and getDeviceInfo returns the field itself, so the
     * caller and this object share the one map.
     */
    private HashMap<String, String> mDeviceInfo; // device info

    /**
     * reset() restores most of these defaults but leaves the result root, device details, system
     * language, device info and internal storage path untouched.
     */
    public TransVAConfig() {
        // File.exists() is checked only here and in reset(), so a directory that appears later is
        // seen only after a reset.
        if (new File(MODEL_PATH_TR).exists()) {
            modelPath = MODEL_PATH_TR;
        } else {
            modelPath = MODEL_PATH;
        }

        if (DebugMode.DEBUG) {
            Log.d(TAG, "modelPath = " + modelPath);
        }

        mVADBeginTimeout = VAD_BEGIN_TIMEOUT_DEFAULT;
        mVADEndTimeout = VAD_END_TIMEOUT_DEFAULT;

        mResultSavePath = RESULT_SAVE_PATH;
        mPCMSavePath = PCM_SAVE_PATH;
        mJSONSavePath = JSON_SAVE_PATH;
        mTextSavePath = TEXT_SAVE_PATH;

        mTTSRequestFormat = TTS_REQUEST_FORMAT_WAV;
        mResultSaveSwitch = false;

        useOfflineFeature = USE_OFFLINE_FEATURE_DEFAULT;
        needTTS = VOICE_BOT_NEED_TTS_DEFAULT;

        networkTimeout = NETWORK_TIMEOUT_DEFAULT;
        recordTimeLimit = RECORD_TIME_LIMIT_DEFAULT;
        streamType = PLAYER_STREAM_TYPE_DEFAULT;
        useThirdTTS = TTS_USE_THIRD_TTS;
        namePrefixCallback = null;

        mBargeInAudioSource = BARGEIN_DEFAULT_AUDIO_SOURCE;

        mProtocolVersion = DEFAULT_NLU_PROTO_VERSION;

        mDeviceType = DEFAULT_DEVICE_TYPE;

        mDeviceBrand = DEFAULT_DEVICE_BRAND;

        mDeviceModel = "";
        mDeviceName = "";
        mOsVersion = "";
        mNetwork = "";
        mNetworkOperater = "";
        mAppVersion = "";
        mSystemLang = "";
        mDeviceInfo = new HashMap<>(); // device info
    }

    public String getAppVersion() {
        // Lazy fill: an empty or null value is replaced by the app's version name, looked up
        // through the SDK's static context. A non-empty value from setAppVersion is kept and
        // returned as is.
        if (TextUtils.isEmpty(mAppVersion)) {
            mAppVersion = TranDeviceInfo.getAppVersionName(TransVASDK.sContext);
        }
        return mAppVersion;
    }

    public int getBargeInAudioSource() {
        return mBargeInAudioSource;
    }

    public String getDeviceBrand() {
        return mDeviceBrand;
    }

    public HashMap<String, String> getDeviceInfo() {
        return mDeviceInfo;
    }

    public String getDeviceModel() {
        // Same lazy pattern as getAppVersion; the value is read from TranDeviceInfo once and
        // cached while it stays non-empty.
        if (TextUtils.isEmpty(mDeviceModel)) {
            mDeviceModel = TranDeviceInfo.getDeviceModel();
        }
        return mDeviceModel;
    }

    public String getDeviceName() {
        if (TextUtils.isEmpty(mDeviceName)) {
            mDeviceName = TranDeviceInfo.getDeviceName();
        }
        return mDeviceName;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public String getInternalStoragePath() {
        return mInternalStoragePath;
    }

    public String getJSONSavePath() {
        return mJSONSavePath;
    }

    public String getModelPath() {
        return modelPath;
    }

    public TransNamePrefixCallback getNamePrefixCallback() {
        return namePrefixCallback;
    }

    public boolean getNeedTTS() {
        return needTTS;
    }

    public String getNetwork() {
        // The network type string is cached after its first non-empty read, so later network
        // changes show up only if setNetwork clears the field.
        if (TextUtils.isEmpty(mNetwork)) {
            mNetwork = NetworkStateObserver.getInstance().getNetworkTypeStr();
        }
        return mNetwork;
    }

    public String getNetworkOperater() {
        // The operator value comes from the SIM through the SDK's static context, and it is cached
        // like the other device fields.
        if (TextUtils.isEmpty(mNetworkOperater)) {
            mNetworkOperater = TranDeviceInfo.getMncSim(TransVASDK.sContext);
        }
        return mNetworkOperater;
    }

    public int getNetworkTimeout() {
        return networkTimeout;
    }

    public String getOsVersion() {
        if (TextUtils.isEmpty(mOsVersion)) {
            mOsVersion = TranDeviceInfo.getOsVersion();
        }
        return mOsVersion;
    }

    public String getPCMSavePath() {
        return mPCMSavePath;
    }

    public String getProtocolVersion() {
        return mProtocolVersion;
    }

    public int getRecordTimeLimit() {
        return recordTimeLimit;
    }

    public String getResultSavePath() {
        return mResultSavePath;
    }

    public boolean getResultSaveSwitch() {
        return mResultSaveSwitch;
    }

    public int getStreamType() {
        return streamType;
    }

    public String getSystemLang() {
        // Unlike the other device getters, this does no lazy lookup and returns "" until
        // setSystemLang is called.
        return mSystemLang;
    }

    public String getTEXTSavePath() {
        return mTextSavePath;
    }

    public String getTTSRequestFormat() {
        return mTTSRequestFormat;
    }

    public boolean getUseOfflineFeature() {
        return useOfflineFeature;
    }

    public boolean getUseThirdTTS() {
        return useThirdTTS;
    }

    public int getVADBeginTimeout() {
        return mVADBeginTimeout;
    }

    public int getVADEndTimeout() {
        return mVADEndTimeout;
    }

    /**
     * Restores the tunable settings to their defaults and probes the model directory again.
     * mResultSavePath keeps its value while the three sub-paths go back to their defaults. Device
     * details, language, device info and internal storage path are also left as they are.
     */
    public void reset() {
        mVADBeginTimeout = VAD_BEGIN_TIMEOUT_DEFAULT;
        mVADEndTimeout = VAD_END_TIMEOUT_DEFAULT;
        mPCMSavePath = PCM_SAVE_PATH;
        mJSONSavePath = JSON_SAVE_PATH;
        mTextSavePath = TEXT_SAVE_PATH;
        if (new File(MODEL_PATH_TR).exists()) {
            modelPath = MODEL_PATH_TR;
        } else {
            modelPath = MODEL_PATH;
        }
        mTTSRequestFormat = TTS_REQUEST_FORMAT_WAV;
        mResultSaveSwitch = false;
        useOfflineFeature = USE_OFFLINE_FEATURE_DEFAULT;
        needTTS = VOICE_BOT_NEED_TTS_DEFAULT;
        networkTimeout = NETWORK_TIMEOUT_DEFAULT;
        recordTimeLimit = RECORD_TIME_LIMIT_DEFAULT;
        streamType = PLAYER_STREAM_TYPE_DEFAULT;
        useThirdTTS = TTS_USE_THIRD_TTS;
        namePrefixCallback = null;
        mBargeInAudioSource = BARGEIN_DEFAULT_AUDIO_SOURCE;

        mProtocolVersion = DEFAULT_NLU_PROTO_VERSION;
        mDeviceType = DEFAULT_DEVICE_TYPE;
        mDeviceBrand = DEFAULT_DEVICE_BRAND;
    }

    /**
     * 设置app版本号
     * @param appVersion 参数
     */
    public void setAppVersion(String appVersion) {
        mAppVersion = appVersion;
    }

    public void setBargeInAudioSource(int mBargeInAudioSource) {
        this.mBargeInAudioSource = mBargeInAudioSource;
    }

    /**
     * Copies through the setters, so every clamp and check runs again. setVADEndTimeout gets the
     * value plus the 500 it takes off, so 7000 stays 7000. The PCM, JSON and text paths are
     * rebuilt from the source result path rather than copied. Device details, system language,
     * device info and internal storage path are not copied. A null vaConfig throws.
     */
    public void setConfig(TransVAConfig vaConfig) {
        setVADBeginTimeout(vaConfig.getVADBeginTimeout());
        setVADEndTimeout(vaConfig.getVADEndTimeout() + 500);
        setResultSaveSwitch(vaConfig.getResultSaveSwitch());
        // Called after the VAD setters; it rewrites the PCM, JSON and text paths from the source
        // root, and a null or empty root is ignored.
        setResultSavePath(vaConfig.getResultSavePath());

        // VoiceBot
        setUseOfflineFeature(vaConfig.getUseOfflineFeature());
        setNeedTTS(vaConfig.getNeedTTS());
        setNetworkTimeout(vaConfig.getNetworkTimeout());
        setRecordTimeLimit(vaConfig.getRecordTimeLimit());
        setStreamType(vaConfig.getStreamType());

        // TTS
        setUseThirdTTS(vaConfig.getUseThirdTTS());

        // Common
        setNamePrefixCallback(vaConfig.getNamePrefixCallback());
        // setModelPath ignores null or empty input, so copying cannot blank the path.
        setModelPath(vaConfig.getModelPath());
        // The source format is already lower-case wav or aac, so it passes through unchanged.
        setTTSRequestFormat(vaConfig.getTTSRequestFormat());
        setBargeInAudioSource(vaConfig.getBargeInAudioSource());

        setProtocolVersion(vaConfig.getProtocolVersion());
        setDeviceType(vaConfig.getDeviceType());
        setDeviceBrand(vaConfig.getDeviceBrand());

    }
    /**
     * brand param
     * @param brand : brand
     *
     */
    public void setDeviceBrand(String brand) {
        // A name from verifyBrand's list, in any case and with surrounding spaces, is stored
        // trimmed and upper-cased; any other input stores DEFAULT_DEVICE_BRAND.
        mDeviceBrand = verifyBrand(brand);
    }

    public void setDeviceInfo(HashMap<String, String> deviceInfo) {
        this.mDeviceInfo = deviceInfo;
    }

    public void setDeviceModel(String deviceModel) {
        this.mDeviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    /**
     * device type
     * @param deviceType : device type
     *
     */
    public void setDeviceType(String deviceType) {
        // The input is normalised by verifyDevice: " tv " is stored as "TV", while an unlisted
        // value such as "car" is stored as "PHONE".
        mDeviceType = verifyDevice(deviceType);
    }

    public void setInternalStoragePath(String internalStoragePath) {
        mInternalStoragePath = internalStoragePath;
    }

    public void setModelPath(String path) {
        // Null or empty input is logged and ignored, so the previous path is kept.
        if (path != null && !("".equals(path))) {
            modelPath = path;
        } else {
            Log.e(TAG, "path error, setModelPath");
        }
    }

    public void setNamePrefixCallback(TransNamePrefixCallback callback) {
        // Null is still stored; the log only records it, so clearing the callback is allowed.
        if (callback == null) {
            Log.d(TAG, "setNamePrefixCallback, callback is null");
        }
        namePrefixCallback = callback;
    }

    public void setNeedTTS(boolean isNeed) {
        this.needTTS = isNeed;
    }

    public void setNetwork(String network) {
        mNetwork = network;
    }

    public void setNetworkOperater(String networkOperater) {
        this.mNetworkOperater = networkOperater;
    }

    public void setNetworkTimeout(int timeout) {
        // Out-of-range input is clamped, not rejected: 4 is stored as 5.
        if (timeout > NETWORK_TIMEOUT_MAXIMUM) {
            timeout = NETWORK_TIMEOUT_MAXIMUM;
        } else if (timeout < NETWORK_TIMEOUT_MINIMUM) {
            timeout = NETWORK_TIMEOUT_MINIMUM;
        }

        networkTimeout = timeout;
    }

    public void setOsVersion(String osVersion) {
        mOsVersion = osVersion;
    }

    /**
     * 设置协议版本号
     * @param protocolVersion 参数
     */
    public void setProtocolVersion(String protocolVersion) {
        mProtocolVersion = protocolVersion;
    }

    public void setRecordTimeLimit(int timeout) {
        if (timeout > RECORD_TIME_LIMIT_MAXIMUM) {
            timeout = RECORD_TIME_LIMIT_MAXIMUM;
        } else if (timeout < RECORD_TIME_LIMIT_MINIMUM) {
            timeout = RECORD_TIME_LIMIT_MINIMUM;
        }

        recordTimeLimit = timeout;
    }

    public void setResultSavePath(String resultPath) {
        // Null or empty input returns early and leaves all four paths unchanged.
        if (resultPath == null || "".equals(resultPath)) {
            Log.e(TAG, "result Save Path is not valid");
            return;
        }

        // Makes the sub-directory names append as children: "logs" becomes "logs/", then
        // "logs/json", "logs/txt" and "logs/pcm". The derived paths themselves get no trailing
        // slash.
        if (!resultPath.endsWith("/")) {
            resultPath += "/";
        }

        mResultSavePath = resultPath;
        mJSONSavePath = mResultSavePath + "json";
        mTextSavePath = mResultSavePath + "txt";
        mPCMSavePath = mResultSavePath + "pcm";
    }

    public void setResultSaveSwitch(boolean on) {
        mResultSaveSwitch = on;
    }

    public void setStreamType(int type) {
        streamType = type;

    }

    public void setSystemLang(String lang) {
        mSystemLang = lang;
    }

    public void setTTSRequestFormat(String format) {
        // The switch runs on the lower-cased value, so "WAV" and "Aac" are accepted and stored in
        // lower case.
        String ttsFormat = format.toLowerCase();
        switch (ttsFormat) {
            case TTS_REQUEST_FORMAT_WAV:
            case TTS_REQUEST_FORMAT_AAC:
                mTTSRequestFormat = ttsFormat;
                break;
            default:
                mTTSRequestFormat = TTS_REQUEST_FORMAT_WAV;
                Log.d(TAG, "the unsupported tts downstream format: " + format + ", set default wav instead.");
                break;
        }
    }

    public void setUseOfflineFeature(boolean on) {
        useOfflineFeature = on;
    }

    public void setUseThirdTTS(boolean on) {
        useThirdTTS = on;
    }

    public void setVADBeginTimeout(int timeout) {
        // Clamps into [VAD_BEGIN_TIMEOUT_MINIMUM, VAD_BEGIN_TIMEOUT_MAXIMUM]: 999 is stored as
        // 1000.
        if (timeout > VAD_BEGIN_TIMEOUT_MAXIMUM) {
            timeout = VAD_BEGIN_TIMEOUT_MAXIMUM;
        } else if (timeout < VAD_BEGIN_TIMEOUT_MINIMUM) {
            timeout = VAD_BEGIN_TIMEOUT_MINIMUM;
        }

        mVADBeginTimeout = timeout;
    }

    public void setVADEndTimeout(int timeout) {
        // The 500 offset comes off before clamping. Traces: 7000 gives 6500; 900 gives 400,
        // clamped to 500; 25000 gives 24500, clamped to 20000. getVADEndTimeout returns the
        // stored, reduced value.
        timeout -= 500;
        if (timeout > VAD_END_TIMEOUT_MAXIMUM) {
            mVADEndTimeout = VAD_END_TIMEOUT_MAXIMUM;
        } else if (timeout < VAD_END_TIMEOUT_MINIMUM) {
            mVADEndTimeout = VAD_END_TIMEOUT_MINIMUM;
        } else {
            mVADEndTimeout = timeout;
        }
    }

    public String verifyBrand(String brandStr) {
        // The list is rebuilt on each call. The match uses the trimmed input upper-cased with
        // Locale.ROOT, and that normalised form is what is returned.
        ArrayList<String> brandList = new ArrayList<>();
        brandList.add("TECNO");
        brandList.add("INFINIX");
        brandList.add("ITEL");
        if (brandList.contains(brandStr.trim().toUpperCase(Locale.ROOT))) {
            // Matched, return value direct
            return brandStr.trim().toUpperCase(Locale.ROOT);
        } else {
            Log.d(TAG, "input brand str is: " + brandStr + ", don't match any known, use default.");
            return DEFAULT_DEVICE_BRAND;
        }
    }

    /**
     * Same normalise-then-match flow as verifyBrand, over six device type names.
     */
    public String verifyDevice(String deviceStr) {
        ArrayList<String> deviceList = new ArrayList<>();
        deviceList.add("PHONE");
        deviceList.add("TV");
        deviceList.add("WATCH");
        deviceList.add("BAND");
        deviceList.add("GLASSES");
        deviceList.add("SOUNDBOX");
        if (deviceList.contains(deviceStr.trim().toUpperCase())) {
            // Matched, return value direct
            return deviceStr.trim().toUpperCase();
        } else {
            Log.d(TAG, "input device str is: " + deviceStr + ", don't match any known, use default.");
            return DEFAULT_DEVICE_TYPE;
        }
    }
}
