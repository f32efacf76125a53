/*
 * Formats a KeyConfigInfo from a one-argument callback into one line of a TextView, listing scene,
 * available keys, definable functions and every defined key.
 */
package com.obrevo.protocol.ui

import android.widget.TextView
import callback.OneArgCallback
import model.KeyConfigInfo

/**
 * 获取了按键配置信息的处理
 */
class KeyConfigHandler(val textView: TextView) : OneArgCallback {

    override fun invoke(p1: Any?) {
        onKeyConfig(p1 as KeyConfigInfo)
    }

    private fun onKeyConfig(keyConfigInfo: KeyConfigInfo) {
        // The view is set directly, so this must run on the UI thread; defined pairs are joined
        // with no separator, giving 1:A2:B.
        textView.text = "${keyConfigInfo.scene}场景" +
                "${keyConfigInfo.availableKeys}可用按键 " +
                "${keyConfigInfo.definableFunctions}可定义功能 " +
                "所有已定义按键 ${keyConfigInfo.definedKeys.map { "${it.key}:${it.value}" }
                    .joinToString("")}"
    }
}
