/*
 * An image button that starts the voice assistant's wake-up service with a wake-up type read from
 * the view's "type" XML attribute. Construction throws IllegalAccessException unless the host
 * package is in ExternalConstants.whiteListPackageNames, and the shorter constructors chain to the
 * three-argument one, so every path runs that check. After inflation the view sets its background,
 * hides itself when AiVoiceController says the voice entry should not show for this type, and
 * becomes its own click listener.
 */
package com.transsion.aiexternal.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.transsion.aiexternal.AiVoiceController
import com.transsion.aiexternal.ExternalConstants
import com.transsion.aiexternal.R

class VoiceButton : AppCompatImageView, View.OnClickListener {
    /**
     * Keeps "clock" unless the XML sets a type, in which case getString may also yield null.
     */
    private var mType: String? = "clock"

    @Throws(IllegalAccessException::class)
    constructor(context: Context): this(context, null)

    @Throws(IllegalAccessException::class)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    @Throws(IllegalAccessException::class)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        val packageName = context.packageName
        if (!ExternalConstants.whiteListPackageNames.contains(packageName)) {
            throw IllegalAccessException("PackageName error, Your application don't have permission")
        }
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.VoiceButton, defStyleAttr, 0)
        val indexCount = ta.indexCount
        for (i in 0 until indexCount) {
            val attr = ta.getIndex(i)
            if (attr == R.styleable.VoiceButton_type) {
                mType = ta.getString(attr)
            }
        }
        ta.recycle()
    }

    override fun onClick(v: View) {
        val intent = Intent("com.transsion.aivoiceassistant.action.AWAKE")
        // Any type other than "contact", null included, maps to clock wake-up.
        intent.putExtra("wakeup_type", when (mType) {
            "clock" -> "wakeup_by_clock"
            "contact" -> "wakeup_by_contact"
            else -> "wakeup_by_clock"
        })
        intent.putExtra("external_version", "2.2.2")
        intent.setPackage("com.transsion.aivoiceassistant")
        v.context.startService(intent)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setBackgroundResource(R.drawable.ic_voice_button)
        // mType was already read in the constructor, so the XML type decides visibility here.
        visibility = if (AiVoiceController.getInstance().isVoiceShow(context, mType)) VISIBLE else GONE
        setOnClickListener(this)
    }
}
