/*
 * Callback contract for the voice assistant, delivering a format bean, raw command bytes and a
 * parsed WizVoiceCmdType.
 */
package com.lormeza.syncservice.sdk.interfaces;

import com.lormeza.syncservice.sdk.beans.ai.AiVoiceFormatBean;
import com.lormeza.syncservice.sdk.property.WizVoiceCmdType;

public interface OnWizAssistListener {

    void onAiVoiceFormatReceived(AiVoiceFormatBean formatBean);

    void onAssistDataReceived(byte[] cmdData);

    void onVoiceCmdTypeReceived(WizVoiceCmdType wizVoiceCmdType);

}
