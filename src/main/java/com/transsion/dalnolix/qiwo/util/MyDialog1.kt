/*
 * Shows a message-push dialog whose title and content fields come from an inflated layout, and
 * hands both strings to a listener when the confirm button is pressed. The view and dialog are
 * built once in init, so repeated show() calls reuse the same fields and keep any text already
 * typed in them.
 */
package com.transsion.dalnolix.qiwo.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.EditText

import com.prisavan.qjs.R

class MyDialog1(context: Context){

    interface OnDialogActionListener1 {
        fun onPositiveButtonClicked(code: Int, title: String, content: String)
    }

    private val dialog: AlertDialog
    private var listener: OnDialogActionListener1? = null

    fun setOnDialogActionListener(listener: OnDialogActionListener1) {
        this.listener = listener
    }

    init {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("消息推送")

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null)
        val editTextTitle = view.findViewById<EditText>(R.id.editTextTitle)
        val editTextContent = view.findViewById<EditText>(R.id.editTextContent)

        builder.setView(view)

        // Both fields are read at click time, so empty fields arrive as empty strings; the code
        // passed is always 1.
        builder.setPositiveButton("确定") { dialog: DialogInterface?, which: Int ->
            val title = editTextTitle!!.getText().toString()
            val content = editTextContent!!.getText().toString()
            if (listener != null) {
                listener!!.onPositiveButtonClicked(1, title, content)
            }
        }
        // A null listener means cancel only dismisses, with no callback.
        builder.setNegativeButton("取消", null)

        dialog = builder.create()
    }

    fun show() {
        dialog.show()
    }
}
