/*
 * Drives the run or ride home screen: it binds the view model to the layout, loops a Lottie
 * animation while the fragment is resumed, and reports page shows and start clicks with the sport
 * name. loadData runs in onCreate, so the sport type is set before the view is created or any
 * report is sent. A click on the animation goes through RunnableClickListener. Its block sets up
 * one PermissionProcess child fragment the first time, gives it an action that opens the running
 * record screen, and then starts its permission flow. Event bus events and ellaTipsEvent feed view
 * model state or open the record list.
 */
package com.transsion.module.sport.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.transsion.common.utils.AthenaActiveUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.view.SensorBindingFragment
import com.transsion.module.sport.global.SportUtil2 as SportAthenaReporter
import com.transsion.module.sport.utils.EventBusFlow
import com.transsion.module.sport.utils.PermissionProcess
import com.transsion.module.sport.utils.RunnableClickListener
import com.transsion.module.sport.viewmodel.SportRunHomeViewModel
import sport.databinding.AbstractRunHomeBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

open class SportRunHomeFragment : SensorBindingFragment<AbstractRunHomeBinding>() {

    /**
     * Scoped to this fragment; its sportType picks the reported sport name, the permission
     * fragment tag and the extras of each launched screen.
     */
    val viewModel: SportRunHomeViewModel by viewModels()


    final override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AbstractRunHomeBinding.inflate(inflater, container, false)

    /**
     * Stays null until the first click on the animation, then holds the same instance, so later
     * clicks only restart its flow.
     */
    private var permissionProcess: PermissionProcess? = null

    /**
     * Subclasses override this to choose another sport type; the base sets type 1.
     */
    open fun loadData() {
        viewModel.setSportType(1)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadData()
    }


    final override fun onPause() {
        super.onPause()
        LogUtil.logInfo("pauseAnimation")
        // Paired with playAnimation in onResume, so the looping animation runs only while the page
        // is resumed.
        mBinding.animationView.pauseAnimation()
    }


    final override fun onResume() {
        super.onResume()
        // Sent on every resume, not only the first show.
        SportAthenaReporter.sendAthenaData(
            "run_ride_page_show",
            "type",
            SportAthenaReporter.getSportName(viewModel.sportType),
            null,
            null,
        )
        // Refreshes the total distance each time the page returns to the foreground.
        viewModel.getTotalDist()
        LogUtil.logInfo("playAnimation")
        mBinding.animationView.playAnimation()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = mBinding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setRunHomeViewModel(viewModel)
        // The animation is set to restart from the beginning and repeat without end.
        val bgName = viewModel.animFileName
        binding.animationView.setAnimation(bgName) // json 图片名字
        binding.animationView.repeatMode = LottieDrawable.RESTART
        binding.animationView.repeatCount = LottieDrawable.INFINITE
        binding.iconExtra.setImageResource(viewModel.bgResId)
        // 监听目标设置事件
        EventBusFlow.observeEvent(
            "EVENT_GOAL_SET_CLICK",
            viewLifecycleOwner.lifecycleScope,
        ) {
            // A goal set event hides the goal tips.
            viewModel.goalTipsVisible.value = false
        }

        //监听ella设置点击下dismiss 事件
        EventBusFlow.observeEvent(
            "EVENT_ELLA_SET_CLICK",
            viewLifecycleOwner.lifecycleScope,
        ) {
            viewModel.setEllaTipsClicked()
        }

        binding.iconTop.setOnClickListener(
            AiOpenClickListener(this),
        )

        // Opens the motion record list for the current sport type on each event
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.ellaTipsEvent.collectLatest {
                // requireActivity throws if the fragment is detached; the collector stops with the
                // view lifecycle scope.
                val activity = requireActivity()
                val intent = Intent(activity, SportMotionRecordListActivity::class.java)
                intent.putExtra("KEY_MOTION", viewModel.sportType)
                activity.startActivity(intent)
            }
        }


        // The first lambda refreshes the total distance; the trailing block handles the start
        // click.
        binding.animationView.setOnClickListener(

            RunnableClickListener(lifecycleScope,requireActivity(),childFragmentManager,{
                viewModel.getTotalDist()
            }){
                SportAthenaReporter.sendAthenaData(
                    "run_ride_click_go",
                    "type",
                    SportAthenaReporter.getSportName(
                        viewModel.sportType,
                    ),
                    null,
                    null,
                )
                AthenaActiveUtil.markActiveClick()
                //权限处理
                if(permissionProcess==null){
                    val fragmentManager = childFragmentManager
                    // The tag includes the sport type, so sport type 1 gives
                    // "SportRunHomeFragment1"; an existing child fragment with that tag, such as
                    // one restored with the fragment, is reused.
                    val tag = "SportRunHomeFragment" + viewModel.sportType
                    val fragment = fragmentManager.findFragmentByTag(tag)
                    val process: PermissionProcess
                    if (fragment is PermissionProcess) {
                        process = fragment
                    } else {
                        process = PermissionProcess()
                        // When state is already saved, the new process is kept without being
                        // added, and only a log line is written.
                        if (!fragmentManager.isStateSaved) {
                            fragmentManager.beginTransaction()
                                .add(process, tag)
                                .commitNowAllowingStateLoss()
                        } else {
                            LogUtil.logInfo("createInstance add failed")
                        }
                    }
                    val sportType = viewModel.sportType
                    // Reads viewModel.sportType when the action runs, and does nothing if the
                    // fragment has no activity by then.
                    process.pendingAction = {
                        activity?.let {
                            SportRunningRecordActivity.launch(
                                it,
                                viewModel.sportType,
                                null,
                                SportRunningRecordActivity.Companion.Source.OTHER,
                            )
                        }
                    }
                    // Uses the type captured at setup, while the pending action reads it again
                    // later.
                    process.sportType = sportType
                    permissionProcess = process
                }
                // Runs on every click, the first one included.
                permissionProcess?.startPermissionFlow()
            }
        )

        // 目标设置卡片的点击
        binding.leftButton.setOnClickListener(
            GoalSettingClickListener(this)
        )

        // 语音设置点击事件
        binding.rightButton.setOnClickListener(
            VoiceSettingClickListener(this)
        )

        // 目标设置dismiss的点击
        binding.iconRight.setOnClickListener(
            GoalSetEventClickListener(this)
        )
        // EllaTips的设置的点解
        binding.valueText.setOnClickListener(
            EllaSetClickListener(this)
        )
    }

}
