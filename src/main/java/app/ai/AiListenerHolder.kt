package app.ai

import com.lormeza.syncservice.sdk.beans.ai.AiVoiceFormatBean
import com.lormeza.syncservice.sdk.interfaces.OnWizAiListener
import com.lormeza.syncservice.sdk.interfaces.OnWizAssistListener
import com.lormeza.syncservice.sdk.property.WizVoiceCmdType

/** Stands as the dispatcher's assist listener and hands each event on to the app's AI listener. */
class AiListenerHolder : OnWizAssistListener {
    var aiListener: OnWizAiListener? = null

    override fun onAiVoiceFormatReceived(formatBean: AiVoiceFormatBean?) {
        aiListener?.onAiVoiceFormatReceived(formatBean)
    }

    override fun onAssistDataReceived(cmdData: ByteArray?) {
        aiListener?.onAssistDataReceived(cmdData)
    }

    override fun onVoiceCmdTypeReceived(wizVoiceCmdType: WizVoiceCmdType?) {
        aiListener?.onVoiceCmdTypeReceived(wizVoiceCmdType)
    }
}
