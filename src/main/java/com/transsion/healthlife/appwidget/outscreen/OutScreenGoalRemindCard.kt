/*
 * Shows a short completion reminder for a single goal, picking its icon from a goal type read out
 * of mData. A tap sends a broadcast with the card's action, using the card's hashCode both as the
 * PendingIntent request code and as the "id" extra. onClick acts only when the received code
 * equals that hash: it reports the click, deletes the achieved-goal widget and destroys the card.
 * Once the view is loaded, the card also destroys itself on a timer, whether or not it was tapped.
 */
package com.transsion.healthlife.appwidget.outscreen

import android.app.PendingIntent
import android.content.Intent
import com.transsion.common.oxygenbus.OxygenBusChannel
import com.transsion.common.utils.LogUtil
import com.transsion.healthlife.appwidget.BaseCard
import com.transsion.healthlife.appwidget.IRemoteInterface
import com.transsion.healthlife.appwidget.R
import com.transsion.healthlife.appwidget.globalContext
import com.transsion.healthlife.appwidget.utils.Utils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OutScreenGoalRemindCard() : BaseCard() {

    override val layoutId: Int = R.layout.single_circle_complete_remind

    /**
     * Stays -1 when mData is null, which falls through to the time icon.
     */
    var goalType:Int = -1
    var mClickAction: String? = null

    override fun bindData(remoteViews: IRemoteInterface) {
        mData?.let {
            goalType = it.getInt("data")
            mClickAction = it.getString("com.transsion.healthlife.widgetClick")
            LogUtil.logInfo("bindData ${goalType},${mClickAction}")
        }

        remoteViews.getRootRemoteView().setTextViewText(
            R.id.tv_text,globalContext.getString(R.string.complete));

        remoteViews.getRootRemoteView().setImageViewResource(R.id.iv_icon,
            when(goalType){
                0 -> R.drawable.ic_step
                1 -> R.drawable.ic_calories
                else -> R.drawable.ic_time
            });

        remoteViews.getRootRemoteView().setOnClickPendingIntent(R.id.rl_root,
            PendingIntent.getBroadcast(
                globalContext,
                this.hashCode(),
                Intent(mClickAction).also {
                    it.putExtra("id",this.hashCode())
                },
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    internal override fun onClick(code: Int) {
        // Only the id that this card put into its own broadcast triggers the dismissal; any other
        // code is just logged.
        if(code == this.hashCode()){
            Utils.sendCardClickAthena()
            OxygenBusChannel.deleteAchieveGoalWidget(1002, 1)
            onDestory()
        }else{
            LogUtil.logInfo("SingleCompleteCard none response onClick")
        }
    }

    internal override fun onRemoteViewLoaded() {
        super.onRemoteViewLoaded()
        // The remind card dismisses itself after five seconds
        this.mCoroutineScope.launch {
            delay(5000)
            onDestory()
        }
    }

}
