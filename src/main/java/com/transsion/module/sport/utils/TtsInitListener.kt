/*
 * Text-to-speech init callback. It sets the delegate's enabled flag to whether the status is
 * SUCCESS, logs that result, and calls startEngine on the delegate in both cases.
 */
package com.transsion.module.sport.utils

import android.speech.tts.TextToSpeech
import com.transsion.common.utils.LogUtil

class TtsInitListener(private val delegate: TextToSpeechDelegate) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        val success = status == TextToSpeech.SUCCESS
        delegate.enabled = success
        LogUtil.logInfo("mTextSpeech init $success")
        delegate.startEngine()
    }
}
