/*
 * Skips the guide: it starts GuideMesActivity and then finishes GuideActivity, so going back does
 * not return to the guide.
 */
package com.transsion.module.mine.view.activity

import android.content.Intent
import android.view.View

class GuideSkipClickListener(private val guideActivity: GuideActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        guideActivity.startActivity(
            Intent(guideActivity, GuideMesActivity::class.java)
        )
        guideActivity.finish()
    }
}
