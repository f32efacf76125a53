/*
 * Moves to GuideMesActivity the same way the skip listener does. Before that, it logs and reports
 * a startup_homepage_bu_show event.
 */
package com.transsion.module.mine.view.activity

import android.content.Intent
import android.view.View
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import tracking.event.EventTracker

class GuideStartClickListener(private val guideActivity: GuideActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        BaseLibLogger.INSTANCE.info("sendAthenaData:startup_homepage_bu_show")
        // The event is reported only when athenaDeviceType is non-null; navigation happens either
        // way.
        AthenaSender.athenaDeviceType?.toInt()?.let {
            EventTracker("startup_homepage_bu_show", it).report()
        }
        guideActivity.startActivity(
            Intent(guideActivity, GuideMesActivity::class.java)
        )
        guideActivity.finish()
    }
}
