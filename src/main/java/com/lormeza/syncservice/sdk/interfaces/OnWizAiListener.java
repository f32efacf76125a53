package com.lormeza.syncservice.sdk.interfaces;

/**
 * The app's listener for the watch's AI assistant: the assist channel's data, voice format and
 * voice commands (WizManager.setWizAiListener).
 */
public interface OnWizAiListener extends OnWizAssistListener {
}
