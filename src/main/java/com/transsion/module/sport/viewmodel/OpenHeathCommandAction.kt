/*
 * Ignores its argument and asks the current AI service, if one is set, to open its command
 * activity.
 */
package com.transsion.module.sport.viewmodel

import com.transsion.module.sport.service.AiServiceConnManager

object OpenHeathCommandAction : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        AiServiceConnManager.aiService?.openHeathCommandActivity()
    }
}
