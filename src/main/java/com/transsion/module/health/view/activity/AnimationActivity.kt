package com.transsion.module.health.view.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.transsion.common.flutter.FlutterDataUtil
import com.transsion.module.health.R
import com.transsion.module.health.viewmodel.AnimationViewModel
import health.databinding.AnimationBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The goal celebration: the goal reached ("steps", "calories", "durations" or "all", the extra
 * Extra_TYPE as the goal broadcast carries it) with today's three rings against their goals, and
 * its animation. A tap on the animation stops it and closes the screen (not for "all"), a tap on
 * the card plays it again, a tap elsewhere closes the screen.
 */
class AnimationActivity : AppCompatActivity() {

    lateinit var mBinding: AnimationBinding

    val mAnimationViewModel: AnimationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_animation)
        mBinding.lifecycleOwner = this
        mBinding.setViewModel(mAnimationViewModel)
        val mode = intent.getStringExtra("Extra_TYPE") ?: "all"
        mAnimationViewModel.mode = mode
        // 1 steps, 2 calories, 3 durations, 4 all: the goal states the layout shows
        mAnimationViewModel.threeCircleGoalEntity.value = listOf("steps", "calories", "durations", "all").indexOf(mode) + 1
        mBinding.root.setOnClickListener(CloseAnimationClickListener(this))
        mBinding.goalCard.setOnClickListener(PlayAnimationClickListener(this))
        mBinding.animationView.setOnClickListener(StopAnimationClickListener(this))
        lifecycleScope.launch {
            val entity = withContext(Dispatchers.IO) { FlutterDataUtil.queryThreeCircleData(System.currentTimeMillis()) }
            mAnimationViewModel.threeCircleEntity = entity
            with(mAnimationViewModel) {
                titleSpan.value = buildHighlightedText("${entity.threeCircleSteps}", "/${entity.stepGoal}")
                subtitleSpan.value = buildHighlightedText("${entity.threeCircleCalories}", "/${entity.caloriesGoal}")
                valueSpan.value = buildHighlightedText("${entity.threeCircleDurations}", "/${entity.durationsGoal}")
            }
            playAnimationBlock()
        }
    }

    /** Plays the reached goal's animation (assets goal_<type>.mp4). */
    suspend fun playAnimationBlock() = withContext(Dispatchers.Main) {
        mBinding.animationView.startPlay(assets, "goal_${mAnimationViewModel.mode}.mp4")
    }
}
