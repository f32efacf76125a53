/*
 * Drives an outer-screen card that mirrors the current sport state and data from mISportControlSpi
 * into remote views, and turns taps into sport commands or card changes. State arrives through
 * bindData, onResume or onSportStateChange. onSportStateChange caches it in mState and mSportData
 * and pushes one batched UpdateAction, while bindData also writes the views directly. In state 3
 * only the pause button shows; in any other state resume and stop show. Pause and resume taps play
 * short animations and set mInAnimtion, which drops further taps until a coroutine clears it.
 */
package com.transsion.healthlife.appwidget.outscreen

import android.os.Bundle
import android.view.View
import com.caltenex.c0.CommonHelpers
import com.google.android.gms.internal.clearcut.BundleHashHelpers
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.format2
import com.transsion.healthlife.appwidget.IRemoteInterface
import com.transsion.healthlife.appwidget.R
import com.transsion.healthlife.appwidget.outscreen.customview.AnimatorBean
import com.transsion.healthlife.appwidget.outscreen.customview.Constants
import com.transsion.healthlife.appwidget.outscreen.customview.RingLockView
import com.transsion.healthlife.appwidget.outscreen.customview.TextBean
import com.transsion.healthlife.appwidget.outscreen.customview.UpdateAction
import com.transsion.healthlife.appwidget.outscreen.customview.VisibilityBean
import com.transsion.healthlife.appwidget.utils.Utils
import com.transsion.secondaryhome.TranRemoteView
import com.transsion.spi.sport.ISportControlSpi
import java.util.ArrayList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OutScreenSportControlCard : BaseSportCard() {
    /**
     * Cached by onSportStateChange and null until the first call; updateUIPartly skips the text or
     * button part whose field is still null.
     */
    var mSportData: ISportControlSpi.SportData? = null
    var mState: Int? = null
    /**
     * Set to true after the first partial update in onRemoteViewLoaded; in this class it is only
     * read in the log line.
     */
    var viewLoaded = false

    override val layoutId = R.layout.layout_sport_control

    /**
     * Replays the cached state once the remote view exists, so a state change that came before
     * loading still shows.
     */
    override fun onRemoteViewLoaded() {
        super.onRemoteViewLoaded()

        updateUIPartly()

        viewLoaded = true
    }

    override fun onCreateView(remoteViews: IRemoteInterface) {
        // The stub class must be set on rl_press before invokeStubView runs, since the later calls
        // target the RingLockView instance. Here ic_stop gets its click intent through the stub's
        // long-click intent rather than addOnClickView.
        super.onCreateView(remoteViews)

        (remoteViews.getRootRemoteView() as TranRemoteView).setViewStubClass(R.id.rl_press, RingLockView::class.java.name)
        // The stub view's methods are invoked by name
        (remoteViews.getRootRemoteView() as TranRemoteView).invokeStubView(R.id.rl_press,
                "setTarget", R.id.root_group, R.id.ic_stop)
        (remoteViews.getRootRemoteView() as TranRemoteView).invokeStubView(R.id.rl_press,
                "addLongClickIntent", Utils.getCommonClickPendingIntent(R.id.ic_stop))
    }

    override fun bindData(remoteViews: IRemoteInterface) {
        remoteViews.run {
            // These registrations are what route taps on the four views to onClick below.
            getRootRemoteView().addOnClickView(R.id.ic_pause)
            getRootRemoteView().addOnClickView(R.id.ll_dist)
            getRootRemoteView().addOnClickView(R.id.tv_time)
            getRootRemoteView().addOnClickView(R.id.ic_resume)
        }

        // currentSportState is a pair of state and data. It goes through onSportStateChange, which
        // caches it and sends a batched update, and is also written straight to the views.
        mISportControlSpi?.currentSportState?.let {
            onSportStateChange(it.first, it.second)
            setButtonState(state = it.first, immediate = true)
            setViewText(sportData = it.second, immediate = true)
        }
    }

    internal override fun onResume() {
        super.onResume()
        // Re-reads the state on resume, so a change missed while paused is shown.
        mISportControlSpi?.currentSportState?.let {
            onSportStateChange(it.first, it.second)
        }
    }

    override fun onSportStateChange(state: Int, sportData: ISportControlSpi.SportData?) {
        LogUtil.logInfo(" onSportStateChange $state ,$mInAnimtion,$mIsVisible,$viewLoaded")

        mState = state
        mSportData = sportData

        updateUIPartly()
    }

    /**
     * Collects the text first and then the buttons into one UpdateAction and sends it in a single
     * updateAction call; with both fields null the action is sent empty.
     */
    private fun updateUIPartly() {
        val updateAction = UpdateAction()
        mSportData?.let { setViewText(updateAction, it, false) }
        mState?.let { setButtonState(updateAction, it, false) }
        remoteViews.updateAction(updateAction)
    }

    /**
     * With immediate set, it writes visibilities straight to the root remote view and ignores
     * updateAction. Otherwise it only appends VisibilityBean entries to updateAction, and a null
     * updateAction means nothing happens.
     */
    private fun setButtonState(updateAction: UpdateAction? = null, state: Int, immediate: Boolean) {
        if (immediate) {
            remoteViews.getRootRemoteView().setViewVisibility(R.id.rl_control, View.VISIBLE)

            remoteViews.getRootRemoteView().run {
                // State 3 shows only the pause button
                if (state == 3) {
                    setViewVisibility(R.id.ic_resume, View.INVISIBLE)
                    remoteViews.getRootRemoteView().setViewVisibility(R.id.ic_stop, View.INVISIBLE)
                    remoteViews.getRootRemoteView().setViewVisibility(R.id.ic_pause, View.VISIBLE)
                } else {
                    setViewVisibility(R.id.ic_resume, View.VISIBLE)
                    remoteViews.getRootRemoteView().setViewVisibility(R.id.ic_stop, View.VISIBLE)
                    remoteViews.getRootRemoteView().setViewVisibility(R.id.ic_pause, View.INVISIBLE)
                }
            }
        } else {
            updateAction?.let {
                if (it.visibilityBean == null) {
                    it.visibilityBean = ArrayList()
                }

                it.visibilityBean?.add(
                        VisibilityBean(R.id.rl_control, View.VISIBLE)
                )

                if (state == 3) {
                    it.visibilityBean?.add(VisibilityBean(R.id.ic_resume, View.INVISIBLE))
                    it.visibilityBean?.add(VisibilityBean(R.id.ic_stop, View.INVISIBLE))
                    it.visibilityBean?.add(VisibilityBean(R.id.ic_pause, View.VISIBLE))

                } else {
                    it.visibilityBean?.add(VisibilityBean(R.id.ic_resume, View.VISIBLE))
                    it.visibilityBean?.add(VisibilityBean(R.id.ic_stop, View.VISIBLE))
                    it.visibilityBean?.add(VisibilityBean(R.id.ic_pause, View.INVISIBLE))

                    // A zero-length fade from 0 to 1 puts ic_stop back at full alpha, since the
                    // resume tap animation leaves it at 0.
                    if (it.animatorBean == null) {
                        it.animatorBean = ArrayList()
                    }

                    it.animatorBean?.add(
                            AnimatorBean().apply {
                                viewId = R.id.ic_stop
                                startAlpha = 0f
                                endAlpha = 1f
                                duration = 0

                            }
                    )
                }
            }
        }
    }

    /**
     * A null sportData returns before anything changes. Distance is the Utils.filterDigits result
     * divided by 1000f and printed with two decimals; for example 1234 becomes 1.234, shown as
     * 1.23.
     */
    private fun setViewText(updateAction: UpdateAction? = null, sportData: ISportControlSpi.SportData?, immediate: Boolean) {
        LogUtil.logInfo("setViewText")
        if (sportData == null) {
            return
        }

        if (immediate) {
            remoteViews.getRootRemoteView().setViewVisibility(R.id.ll_dist, View.VISIBLE)
            remoteViews.getRootRemoteView().setTextViewText(R.id.tv_time, Utils.secToHourFormat(sportData.duration))
            remoteViews.getRootRemoteView().setTextViewText(R.id.tv_distance, "%.2f".format2(Utils.filterDigits(sportData.distance) / 1000f))
        } else {
            if (updateAction == null) {
                return
            }

            updateAction?.run {
                // textBean is replaced rather than appended to, so any earlier text entries in
                // this action are dropped.
                textBean = java.util.ArrayList()
                textBean?.add(TextBean(text = Utils.secToHourFormat(sportData.duration), viewId = R.id.tv_time))
                textBean?.add(TextBean(text = ("%.2f").format2(Utils.filterDigits(sportData.distance) / 1000f), viewId = R.id.tv_distance))
            }
        }
    }

    /**
     * True while a pause or resume animation runs; onClick ignores every tap until the launched
     * coroutine resets it.
     */
    var mInAnimtion: Boolean = false

    override fun onClick(id: Int) {
        if (mInAnimtion) {
            return
        }
        (mISportControlSpi)?.let {
            val targetState: ISportControlSpi.SportCommand

            // A time or distance tap only opens card 1 with an action bundle and sends no sport
            // command.
            if (id == R.id.ll_dist || id == R.id.tv_time) {
                navigation.changeToCard(1, BundleHashHelpers.bundleOf("action", "com.transsion.healthlife.widgetClick.OpenApp_sport"))
                return
            } else if (id == R.id.ic_pause) {
                LogUtil.logInfo("onClick pause")
                remoteViews.updateAction(UpdateAction().apply {
                    this.visibilityBean = arrayListOf(
                            VisibilityBean(R.id.ic_pause, View.INVISIBLE),
                    )
                    this.animatorBean = arrayListOf(
                            AnimatorBean().apply {
                                viewId = R.id.ic_resume
                                // Resume slides in from 28dp left over 333ms, and stop fades in
                                // 66ms later over 333ms. Both end by 399ms, so the 400ms lock
                                // outlasts them.
                                startX = -CommonHelpers.dpToPx(28f)
                                endX = 0
                                duration = 333
                                floatArray = floatArrayOf(0.2f, 0f, 0.1f, 1f)
                            },
                            AnimatorBean().apply {
                                viewId = R.id.ic_stop
                                startAlpha = 0f
                                endAlpha = 1f
                                duration = 333
                                delay = 66
                                floatArray = floatArrayOf(0.2f, 0f, 0.1f, 1f)
                            },
                    )
                })

                mInAnimtion = true
                (mCoroutineScope).launch {
                    delay(400)
                    mInAnimtion = false
                }

                targetState = ISportControlSpi.SportCommand.PAUSE
            } else if (id == R.id.ic_stop) {
                LogUtil.logInfo("onClick stop")

                // STOP is sent at once. Then card 3 with mSportData is chosen if isDataEnough, or
                // card 4 if not. The return skips the shared sportControl call at the end.
                it.sportControl(ISportControlSpi.SportCommand.STOP, 1)

                if (it.isDataEnough()) {
                    navigation.changeToCard(3, Bundle().apply {
                        Constants.putData(this, mSportData)
                    })
                } else {
                    navigation.changeToCard(4)
                }

                return
            } else if (id == R.id.ic_resume) {
                LogUtil.logInfo("onClick resume")
                // Pause slides in from 28dp right over 250ms while stop fades from 1 to 0 over
                // 133ms.
                remoteViews.updateAction(UpdateAction().apply {
                    this.visibilityBean = arrayListOf(
                            VisibilityBean(R.id.ic_resume, View.INVISIBLE),
                    )
                    this.animatorBean = arrayListOf(
                            AnimatorBean().apply {
                                viewId = R.id.ic_pause
                                startX = CommonHelpers.dpToPx(28f)
                                endX = 0
                                duration = 250
                                floatArray = floatArrayOf(0f, 0f, 0.58f, 1f)
                            },
                            AnimatorBean().apply {
                                viewId = R.id.ic_stop
                                startAlpha = 1f
                                endAlpha = 0f
                                duration = 133
                                floatArray = floatArrayOf(0.17f, 0f, 0.83f, 1f)
                            },
                    )
                })

                mInAnimtion = true

                (mCoroutineScope).launch {
                    // After 250ms the lock clears and ic_stop is hidden, leaving only pause
                    // visible, which matches state 3.
                    delay(250)
                    mInAnimtion = false

                    remoteViews.updateAction(UpdateAction().apply {
                        this.visibilityBean = arrayListOf(
                                VisibilityBean(R.id.ic_stop, View.INVISIBLE),
                        )
                    })
                }

                targetState = ISportControlSpi.SportCommand.RESUME
            } else {
                return
            }

            // targetState is assigned only in the pause and resume branches; every other branch
            // returns first, so it is always set here.
            it.sportControl(targetState, 1)
        }
    }

}
