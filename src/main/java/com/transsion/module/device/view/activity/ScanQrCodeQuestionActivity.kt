/*
 * Shows a help screen for scanning whose toolbar navigation button closes it through
 * ScanQrCodeQuestionCloseListener. onCreate inflates the layout, binds the toolbar, sets the
 * content view and only then calls init.
 */
package com.transsion.module.device.view.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.valmebex.BaseFoldActivity
import com.transsion.module.device.R
import app.device.databinding.ToolbarLayoutBinding

class ScanQrCodeQuestionActivity : BaseFoldActivity() {
    private lateinit var mBinding: ToolbarLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_scan_qr_code_question, null, false)
        val id = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val root = view as ConstraintLayout
        mBinding = ToolbarLayoutBinding(root, toolbar)
        setContentView(root)

        // init reads mBinding, so it must run after the assignment or the lateinit access throws.
        init()
    }

    fun init() {
        mBinding.toolbar.setNavigationOnClickListener(ScanQrCodeQuestionCloseListener(this))
    }

    companion object {
        const val DEFAULT_INDEX7 = 0
    }
}
