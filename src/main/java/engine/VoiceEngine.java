package engine;

import android.content.Context;
import android.provider.Settings;

import com.transsion.transvasdk.TransVASDK;
import com.transsion.transvasdk.utils.LangEnum;

import speech.TtsSpeaker;

/**
 * Sets the voice SDK up for a language and holds the speaker that speaks through it.
 */
public class VoiceEngine {
    public boolean initialized;
    public TtsSpeaker speech;

    /**
     * Initialises the SDK when needsInit is set (the first call and after a language change), then
     * creates the speaker. Returns 0 when ready, else the SDK's error code (3 for a language it has
     * no voice for).
     */
    public int initialize(Context context, String language, boolean needsInit) {
        int error = 0;
        if (needsInit) {
            String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            error = TransVASDK.initialize(context, toLang(language), deviceId == null ? "none" : deviceId);
        }
        if (error == 0 && TransVASDK.initialized) {
            speech = new TtsSpeaker(context);
            initialized = true;
        }
        return error;
    }

    /** Ends what is being spoken. */
    public void stop() {
        if (speech != null && speech.synthesizer.isFeatureRunning()) {
            speech.synthesizer.stopSession();
        }
    }

    private static LangEnum toLang(String language) {
        switch (language) {
            case "en":
                return LangEnum.LANG_ENGLISH;
            case "fr":
                return LangEnum.LANG_FRENCH;
            case "hs":
                return LangEnum.LANG_HAUSA;
            case "ng":
                return LangEnum.LANG_PIDGIN;
            case "in":
                return LangEnum.LANG_INDIA;
            default:
                return LangEnum.LANG_NONE;
        }
    }
}
