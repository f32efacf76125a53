/*
 * Asks the user to confirm ending the workout with cancel and confirm buttons. Cancel shows the
 * default card, and confirm sends a FINISH command through mISportControlSpi.
 */
package com.transsion.healthlife.appwidget.outscreen

import com.transsion.healthlife.appwidget.IRemoteInterface
import com.transsion.healthlife.appwidget.R
import com.transsion.spi.sport.ISportControlSpi

class OutScreenSportEndConfirmCard : BaseSportCard() {
    override val layoutId: Int
        get() = R.layout.layout_sport_confirm

    override fun bindData(remoteViews: IRemoteInterface) {
        remoteViews.getRootRemoteView().addOnClickView(R.id.ic_cancel)
        remoteViews.getRootRemoteView().addOnClickView(R.id.ic_confirm)
    }

    override fun onClick(resId: Int) {
        // With no sport control, confirm does nothing; cancel still works.
        val localMiSportControlSpi = mISportControlSpi
        if (resId == R.id.ic_cancel) {
            navigation.showDefaultCard()
        } else if (resId == R.id.ic_confirm) {
            // Confirm only sends the command, with argument 1, and does not change the card here.
            localMiSportControlSpi?.sportControl(ISportControlSpi.SportCommand.FINISH, 1)
        }
    }
}
