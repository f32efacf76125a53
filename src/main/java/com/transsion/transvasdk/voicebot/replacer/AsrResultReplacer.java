package com.transsion.transvasdk.voicebot.replacer;

/**
 * Rewrites a speech recognition result.
 */
public interface AsrResultReplacer {
    String replace(String asrInput);
}
