/*
 * Adds a click listener that drops taps within 500 ms of the last accepted one; lastClick starts
 * at 0, so the first tap passes.
 */
package com.transsion.common.utils

import android.os.SystemClock
import android.view.View

/**
 * 设置防抖点击事件
 */
fun View.setDebouncedClickListener(action: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClick < 500) return@setOnClickListener
        lastClick = currentTime
        action.invoke()
    }
}
