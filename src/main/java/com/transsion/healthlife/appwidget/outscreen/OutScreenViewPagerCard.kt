/*
 * Shows a three-circle activity summary as a view-pager card on a remote screen and keeps it up to
 * date. Data comes from the bundle passed in (mData) or from DataRepo. dataToBundle packs it with
 * a click action chosen by the activity-recognition permission, and the view receives it through
 * invokeStubView or sendMessage. Two coroutines on mCoroutineScope push data changes into
 * updateView and switch to an animation card when a goal is reached. Each lifecycle callback pairs
 * StepUtil.startRealtimeStep(1) with stopRealtimeStep(1), and loading and resuming re-run
 * checkNeedPlayAnim.
 */
package com.transsion.healthlife.appwidget.outscreen

import android.Manifest
import android.os.Bundle
import com.transsion.common.step.StepUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.hasPermission
import com.transsion.healthlife.appwidget.BaseCard
import com.transsion.healthlife.appwidget.IRemoteInterface
import com.transsion.healthlife.appwidget.R
import com.transsion.healthlife.appwidget.ThreeCircleData
import com.transsion.healthlife.appwidget.globalContext
import com.transsion.healthlife.appwidget.outscreen.customview.ClickJumpAction
import com.transsion.healthlife.appwidget.outscreen.customview.Constants
import com.transsion.healthlife.appwidget.outscreen.customview.OutScreenViewPager
import com.transsion.healthlife.appwidget.utils.DataRepo
import com.transsion.healthlife.appwidget.utils.Utils
import com.transsion.secondaryhome.TranRemoteView
import et.AppContextHolder
import com.transsion.baselib.utils.DataStoreUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OutScreenViewPagerCard : BaseCard() {
    /**
     * getMThreeCircleData prefers this value over the bundle held in mData.
     */
    private var mThreeCircleData: ThreeCircleData? = null

    /**
     * Runs on the IO dispatcher. After the 500 ms wait it re-checks the goal against fresh
     * DataRepo data, so a stale reach state cannot start the animation. The card only switches
     * when the reached circle is still met.
     */
    private fun checkNeedPlayAnim() {
        mCoroutineScope.launch(Dispatchers.IO) {
            if (!ThreeCircleImpl.shouldPlayAnim()) {
                return@launch
            }
            //延迟500毫秒再检查
            delay(500)
            //当前卡片不在显示中，直接退出
            if (!Utils.isCurrentCardShowing()) return@launch
            ThreeCircleImpl.mCircleReachState?.let { goal ->
                val circleType = ThreeCircleImpl.typeConvert(goal)
                val thisTodayThreeCircleData = DataRepo.getRealTimeThreeCircleData()
                //用实时数据再次确认目标已达成
                val checkThreeCircleGoal = Utils.checkThreeCircleGoal(circleType, thisTodayThreeCircleData)
                LogUtil.logInfo("checkThreeCircleGoal $checkThreeCircleGoal")
                if (checkThreeCircleGoal) {
                    navigation.cardManager?.changeToAnimCard(ThreeCircleImpl.achieveGoalMapToState(goal))
                }
            }
        }
    }

    /**
     * Stores the converted view-pager data plus the animDisable flag under
     * "key_three_circle_anim". getMAnim reads that key back, so a bundle in mData has to follow
     * this layout.
     */
    private fun dataToBundle(threeCircleData: ThreeCircleData, animDisable: Boolean): Bundle {
        val bundle = Bundle()
        val viewpagerData = threeCircleData.covertToViewPagerData()
        // Without ACTIVITY_RECOGNITION, a tap opens the sport entry and shows the permission
        // prompt text. With it, the tap opens the home entry. onClick makes the same choice.
        viewpagerData.clickJumpAction = if (!globalContext.hasPermission(Manifest.permission.ACTIVITY_RECOGNITION)
        ) {
            //没有权限的点击跳转action
            ClickJumpAction(
                "com.transsion.healthlife.widgetClick.OpenApp_sport", globalContext.resources.getString(
                    R.string.unfold_get_permissions
                )
            )
        } else {
            //正常的点击跳转
            ClickJumpAction("com.transsion.healthlife.widgetClick.OpenApp_home")
        }
        Constants.putData(bundle, viewpagerData)
        bundle.putBoolean("key_three_circle_anim", animDisable)
        return bundle
    }


    /**
     * Returns false when mData is null or the key is absent.
     */
    private fun getMAnim(): Boolean {
        return mData?.getBoolean("key_three_circle_anim") ?: false
    }

    private fun getMThreeCircleData(): ThreeCircleData? {
        //优先取成员变量
        mThreeCircleData?.let {
            return it
        }
        //取不成功，直接从传过来的bundle数据中构造
        return mData?.let { Constants.parseData(it, ThreeCircleData::class.java) }
    }

    /**
     * Message id 2 carries each update to the custom view after the initial setData call in
     * bindData.
     */
    private fun updateView(threeCircleData: ThreeCircleData, animDisable: Boolean) {
        remoteViews.sendMessage(
            2,
            dataToBundle(threeCircleData, animDisable)
        )
    }

    /**
     * The click intent is bound first. Then any data already available is set once, synchronously,
     * before either flow can emit.
     */
    override fun bindData(remoteViews: IRemoteInterface) {
        (remoteViews.getRootRemoteView() as TranRemoteView).apply {
            invokeStubView(1, "addIntent", Utils.getCommonClickPendingIntent(2))
            //先从传过来的数据获取一次
            getMThreeCircleData()?.let { invokeStubView(1, "setData", dataToBundle(it, getMAnim())) }
        }
        //如果数据变化，立即更新
        mCoroutineScope.launch {
            ThreeCircleImpl.getRealDataChangeFlow().collect {
                LogUtil.logInfo("getRealDataChangeFlow")
                // Live updates always pass true as the anim flag, whatever the original bundle
                // held.
                updateView(with(DataRepo) { it.convert() }, true)
            }
        }
        //如果达标了，就改为动画卡片播放动画
        mCoroutineScope.launch {
            // collectLatest cancels a handler still running when a newer reach state arrives, so
            // only the newest state can trigger the card switch.
            ThreeCircleImpl.getCircleReachFlow().collectLatest {
                LogUtil.logInfo("getCircleReachFlow")
                if (ThreeCircleImpl.shouldPlayAnim()) {
                    //当前卡片不在显示中，直接退出
                    if (!Utils.isCurrentCardShowing()) return@collectLatest
                    LogUtil.logInfo("getCircleReachFlow start play")
                    navigation.cardManager?.changeToAnimCard(it)
                }
            }
        }
    }

    override val customView: Class<*>
        get() = OutScreenViewPager::class.java

    override fun onClick(type: Int) {
        super.onClick(type)
        // Type 2 matches the pending intent registered in bindData. The bundle repeats the action
        // and text choice made in dataToBundle and goes to card 1.
        if (type == 2) {
            Bundle().apply {
                if (!globalContext.hasPermission(Manifest.permission.ACTIVITY_RECOGNITION)
                ) {
                    val clickJumpAction = "com.transsion.healthlife.widgetClick.OpenApp_sport"
                    putString(
                        "text",
                        globalContext.resources.getString(R.string.unfold_get_permissions)
                    )
                    putString("action", clickJumpAction)
                } else {
                    val clickJumpAction = "com.transsion.healthlife.widgetClick.OpenApp_home"
                    putString("action", clickJumpAction)
                }
            }.let {
                navigation.changeToCard(1, it)
            }
        }
    }

    /**
     * Stops the real-time step id 1 that onRemoteViewLoaded and onResume start.
     */
    override fun onDestory() {
        super.onDestory()
        //销毁时关闭实时步数
        StepUtil.stopRealtimeStep(1)
    }

    override fun onRemoteViewLoaded() {
        super.onRemoteViewLoaded()

        //如果没有传入数据，则从已有数据中构造一份完成首次渲染
        if (mData == null) {
            // With no incoming bundle, the first frame is built from today's real-time data,
            // fetched on IO, with the anim flag set to true.
            mCoroutineScope.launch(Dispatchers.IO) {
                val todayData = DataRepo.getRealTimeThreeCircleData()
                updateView(todayData, animDisable = true)
            }
        }
        checkNeedPlayAnim()
        StepUtil.startRealtimeStep(1)
    }

    override fun onResume() {
        super.onResume()
        StepUtil.startRealtimeStep(1)
        checkNeedPlayAnim()
    }

    /**
     * Together with onResume restarting it, this keeps real-time step counting running only while
     * the card is in the foreground.
     */
    override fun onStop() {
        super.onStop()
        StepUtil.stopRealtimeStep(1)
    }

    init {
        val context = AppContextHolder.sApplication
        //计步尚未初始化时，非首次使用且支持计步才进行初始化
        run {
            // Runs on its own scope instead of mCoroutineScope, so it is not tied to this card's
            // scope. firstUse defaults to true when the key is absent, so initialisation is
            // skipped on first use; ensureInit does nothing once step counting is initialised.
            CoroutineScope(Dispatchers.IO).launch {
                val firstUse = DataStoreUtil.output(context, "first_use", true)
                if (!firstUse) {
                    StepUtil.ensureInit(context)
                }
            }
        }
    }
}
