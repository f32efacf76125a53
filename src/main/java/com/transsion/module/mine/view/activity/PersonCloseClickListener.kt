/*
 * Finishes PersonActivity on click, acting as the toolbar's navigation handler.
 */
package com.transsion.module.mine.view.activity

import android.view.View

class PersonCloseClickListener(private val personActivity: PersonActivity) : View.OnClickListener {

    override fun onClick(p0: View?) {
        personActivity.finish()
    }
}
