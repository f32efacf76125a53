package com.transsion.transvasdk.voicebot.replacer;

/**
 * Collapses every run of white space to one space and trims the ends.
 */
public class ReSpaceReplacer implements AsrResultReplacer {
    @Override
    public String replace(String asrInput) {
        if (asrInput == null) {
            return null;
        }
        return asrInput.trim().replaceAll("\\s+", " ");
    }
}
