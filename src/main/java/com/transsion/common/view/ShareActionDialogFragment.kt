package com.transsion.common.view

import android.os.Bundle
import app.valmebex.BaseFoldDialogFragment

/**
 * The photo action dialog: its result bundle goes back under "clickIndex".
 */
class ShareActionDialogFragment : BaseFoldDialogFragment() {
    val args = Bundle()

    fun dismissDialog() = dismissDialog(false, false)
}
