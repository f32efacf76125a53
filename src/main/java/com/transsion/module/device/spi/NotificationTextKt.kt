/*
 * Formats notification text. One function puts the title before the message unless it is
 * redundant, and the other strips outer whitespace and merges runs of newlines.
 */
package com.transsion.module.device.spi

import android.text.TextUtils
import com.transsion.common.utils.LogUtil

fun buildMessageWithTitle(
    messageTitle: String?,
    message: String?,
    appName: String?
): String? {
    if (TextUtils.isEmpty(message)) {
        return messageTitle
    }
    LogUtil.logInfo("MessageTitle=$messageTitle")
    var title: String = messageTitle ?: ""
    messageTitle?.let {
        // The split uses an ASCII or a full-width colon, so a title "Ann：Ann" is reduced to "Ann".
        val index = it.split("[：:]".toRegex())
        //标题形如“X:X”时只保留X
        if (index.size == 2 && index[0].trim() == index[1].trim()) {
            title = index[0]
        }
    }
    LogUtil.logInfo("MessageFilterTitle=$title")
    val messageBuilder = StringBuilder()

    run {
        if (!TextUtils.isEmpty(title)) {
            // The title is skipped if the message contains it (case-sensitive) or if it equals
            // appName or "WhatsApp". Otherwise "Bob" and "hi" give "Bob:hi".
            if (message!!.contains(
                    title,
                    ignoreCase = false
                ) || TextUtils.equals(title, appName) || TextUtils.equals("WhatsApp", title)
            ) {
                return@run
            } else {
                messageBuilder.append(
                    title.trim { it <= ' ' }.let {
                        if (!it.endsWith(":")) "$it:" else it
                    }
                )
            }
        }
    }
    messageBuilder.append(message!!.trim { it <= ' ' })

    return messageBuilder.toString()
}

// 去掉首尾空白，并将连续换行合并为一个
fun trimBlankLines(message: CharSequence?): String? {
    if (message == null) {
        return null
    }

    var trimStr = message.toString()
    // Blank lines inside the text survive only if they hold spaces: "\n \n" stays, while "\n\n\n"
    // becomes "\n".
    trimStr = trimStr.replace("(\\s+$|^\\s+)".toRegex(), "")
    trimStr = trimStr.replace("\n+".toRegex(), "\n")
    return trimStr
}
