package com.transsion.module.sport.view

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.transsion.module.sport.R
import com.transsion.module.sport.data.GoalSettingEntity
import com.transsion.module.sport.utils.PermissionProcess
import com.transsion.module.sport.view.adapter.GoalSettingAdapter
import com.transsion.module.sport.view.widget.TitleBarProperty
import com.transsion.module.sport.viewmodel.SportGoalSettingViewModel
import sport.databinding.GoalSettingBinding

/**
 * The workout goal screen (extra "MOTION_TYPE"): a goal type (distance, duration or calories), a
 * value picked from the presets or stepped, and the start of the workout with that goal.
 */
class SportGoalSettingActivity : BaseBindingActivity<GoalSettingBinding>() {

    val viewModel: SportGoalSettingViewModel by viewModels()

    lateinit var permissionProcess: PermissionProcess

    override fun createBinding(inflater: LayoutInflater): GoalSettingBinding =
        GoalSettingBinding.inflate(inflater)

    override fun onContentReady() {
        val motionType = intent.getIntExtra("MOTION_TYPE", 1)
        viewModel.setMotionType(motionType)
        viewModel.getLocalGoal(motionType)
        mBinding.lifecycleOwner = this
        mBinding.setViewModel(viewModel)
        mBinding.sportTitleBar.setTitleBarProperty(TitleBarProperty(getString(R.string.sport_goal)) { finish() })
        val adapter = GoalSettingAdapter { viewModel.goalValue.value = it.value }
        mBinding.rvGoals.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvGoals.adapter = adapter
        viewModel.mDataObserver.observe(this) {
            adapter.items = it.toMutableList()
            adapter.notifyDataSetChanged()
        }
        mBinding.tvUnit.setOnClickListener(GoalTypeClickListener(this))
        permissionProcess = PermissionProcess.createInstance(supportFragmentManager, "SportGoalSettingActivity$motionType")
        permissionProcess.sportType = motionType
        permissionProcess.pendingAction = {
            SportRunningRecordActivity.launch(
                this,
                motionType,
                GoalSettingEntity(viewModel.goalType.value ?: 0, viewModel.goalValue.value ?: 0f, motionType),
                SportRunningRecordActivity.Companion.Source.OTHER
            )
            finish()
        }
        mBinding.cardRoot.setOnClickListener {
            viewModel.save()
            permissionProcess.startPermissionFlow()
        }
    }
}
