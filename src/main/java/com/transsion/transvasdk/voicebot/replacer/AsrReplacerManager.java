/*
 * Rewrites speech-recognition text with a replacer chosen by TYPE, reached through one lazily
 * created shared instance. replace builds a new replacer on every call. It returns the input
 * unchanged when no replacer applies, and logs input and output only when DebugMode.DEBUG is set.
 */
package com.transsion.transvasdk.voicebot.replacer;

import com.transsion.transvasdk.utils.DebugMode;

import logging.LogHelper;

public class AsrReplacerManager {
    private static AsrReplacerManager instance;
    private static final String TAG = "VASports-AsrReplacer";

    public enum TYPE {
        RE_SPACE,
    }

    private AsrReplacerManager() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AsrReplacerManager getInstance() {
        if (instance == null) {
            instance = new AsrReplacerManager();
        }
        return instance;
    }

    public String replace(TYPE type, String asrInput) {
        String ret = asrInput;
        AsrResultReplacer asrResultReplacer = null;
        // The switch has no default branch, so a TYPE without a case leaves the replacer null and
        // the input is returned as is. A null type throws NullPointerException here.
        switch (type) {
            case RE_SPACE:
                asrResultReplacer = new ReSpaceReplacer();
        }
        if (asrResultReplacer != null) {
            ret = asrResultReplacer.replace(asrInput);
        }
        if (DebugMode.DEBUG) {
            LogHelper.appendAndLog(new StringBuilder("type :").append(type).append(" , asrInput : ").append(asrInput)
                    .append(" , ret : "), ret, TAG);
        }
        return ret;
    }
}
