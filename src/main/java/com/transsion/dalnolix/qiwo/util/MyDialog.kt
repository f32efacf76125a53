/*
 * Builds a list dialog of messaging and social apps and reports the tapped entry to a listener as
 * a numeric code plus its label. The AlertDialog is created once in init, and show() only displays
 * it. The click lambda reads the listener field at tap time, so setOnDialogActionListener can be
 * called before or after construction, as long as it comes before the tap.
 */
package com.transsion.dalnolix.qiwo.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

class MyDialog(context: Context) {

    interface OnDialogActionListener {
        // NUM_1短信，NUM_2微信,NUM_3 QQ，NUM_4 WhatsApp Messenger，NUM_5 微信国际版，NUM_6ins，
        // NUM_7 即时通讯软件Skype，NUM_8即时通讯软件Kakao Talk，NUM_9 即时通讯软件line，NUM_10即时通讯软件facebook，
        // NUM_11社交软件twitter， NUM_12WhatsApp商业版， NUM_13 即时通讯软件MESSENGER，NUM_14 社交软件SNAPCHAT，
        // NUM_15视频软件YOUTUBE， NUM_16即时通讯软件TELEGRAM，NUM_17 社交软件LINKEDIN，NUM_18 其他
        fun onPositiveButtonClicked(code: Int, text: String, detail: String)
    }

    private val dialog: AlertDialog
    /**
     * Stays null until set; a tap made while it is null produces no callback.
     */
    private var listener: OnDialogActionListener? = null

    fun setOnDialogActionListener(listener: OnDialogActionListener) {
        this.listener = listener
    }

    init {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("对话框标题")

        val items = arrayOf<CharSequence?>(
            "短信", "微信", "QQ","WhatsApp Messenger","微信国际版", "ins",
            "即时通讯软件Skype","即时通讯软件Kakao Talk","即时通讯软件line",
            "即时通讯软件facebook","社交软件twitter","WhatsApp商业版","即时通讯软件MESSENGER",
            "社交软件SNAPCHAT","视频软件YOUTUBE","即时通讯软件TELEGRAM","社交软件LINKEDIN",
            "其他")
        builder.setItems(items) { dialog: DialogInterface?, which: Int ->
            val text = items[which].toString()
            if (listener != null) {
                // The code is the list index plus one: the first entry "短信" (index 0) gives 1, and
                // the last entry "其他" (index 17) gives 18.
                val code = when (which) {
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    3 -> 4
                    4 -> 5
                    5 -> 6
                    6 -> 7
                    7 -> 8
                    8 -> 9
                    9 -> 10
                    10 -> 11
                    11 -> 12
                    12 -> 13
                    13 -> 14
                    14 -> 15
                    15 -> 16
                    16 -> 17
                    17 -> 18
                    18 -> 19
                    19 -> {
                        128
                    }
                    else -> 128
                }
                // The item label is passed as both the text and the detail argument.
                listener!!.onPositiveButtonClicked(code, text, text)
            }
        }

        dialog = builder.create()
    }

    fun show() {
        dialog.show()
    }
}
