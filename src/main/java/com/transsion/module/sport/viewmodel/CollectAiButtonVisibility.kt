/*
 * Posts a button-visibility event for each AI service connection-state emission, ignoring the
 * emitted value, and suspends while collecting.
 */
package com.transsion.module.sport.viewmodel

import com.transsion.module.sport.service.AiServiceConnManager
import com.transsion.module.sport.utils.EventBusFlow

suspend fun collectAiButtonVisibility() {
    AiServiceConnManager.connectionState.collect {
        EventBusFlow.postEvent("event_ai_button_visibility")
    }
}
