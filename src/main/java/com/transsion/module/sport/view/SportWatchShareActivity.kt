/*
 * Preview screen for sharing a watch workout passed as the "data" parcelable extra. The record is
 * loaded into the view model, and each sport-type update picks one of four nested share fragments
 * by layout type and sport type, placing it in fl_share under the tag "share". The nested
 * fragments only inflate their binding and attach lifecycle and view model; a missing record
 * closes the screen.
 */
package com.transsion.module.sport.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.transsion.baselib.view.fragment.FragmentUtil
import com.transsion.common.db.entity.WatchSportListEntity
import com.transsion.common.utils.LogUtil
import com.transsion.module.sport.R
import com.transsion.module.sport.utils.SportResUtil
import com.transsion.module.sport.view.widget.TitleBarProperty
import com.transsion.module.sport.viewmodel.SportActivityShareViewModel
import sport.databinding.ShareCardBinding
import sport.databinding.SportActivityShareBinding4 as SportActivityShareBinding
import sport.databinding.SportActivityWatchShareBinding
import sport.databinding.SportShareBaseBinding
import sport.databinding.SportShareBaseBinding2

class SportWatchShareActivity : BaseBindingActivity<SportActivityWatchShareBinding>() {

    private val viewModelDelegate = viewModels<SportActivityShareViewModel>()

    override fun onContentReady() {
        mBinding.lifecycleOwner = this
        mBinding.titleBar.setProperty(TitleBarProperty(getString(R.string.sport_preview)) { finish() })
        // runCatching swallows exceptions from setup, but the observer body runs later, outside
        // it.
        runCatching {
            val watchSportListEntity = intent.getParcelableExtra<WatchSportListEntity>("data")
            if (watchSportListEntity == null) {
                finish()
                // Non-local return out of onContentReady after finish, so nothing is loaded or
                // observed.
                return
            }
            with(viewModelDelegate.value) {
                loadWatchData(watchSportListEntity)

                // Runs on every emission, including repeats, which is why each branch checks the
                // currently tagged fragment first.
                sportTypeLiveData.observe(this@SportWatchShareActivity) {
                    // The layout type comes from the entity captured above, not the emitted value;
                    // only the fallback branch uses the emitted sport type.
                    val layoutType = SportResUtil.getLayoutType(watchSportListEntity)
                    LogUtil.logInfo("SportWatchShareActivity layoutType:$layoutType")
                    val targetFragment = when (layoutType) {
                        SportResUtil.DetailLayoutType.RING_RUN_WALK -> {
                            // A fragment of the wanted class already in place makes return@observe
                            // skip the replace, so a repeated value does not recreate the card.
                            if (supportFragmentManager.findFragmentByTag("share") is RingRunWalkShareFragment) {
                                return@observe
                            }
                            RingRunWalkShareFragment()
                        }
                        SportResUtil.DetailLayoutType.RING_OUTDOOR_CYCLING -> {
                            if (supportFragmentManager.findFragmentByTag("share") is RingOutdoorCyclingShareFragment) {
                                return@observe
                            }
                            RingOutdoorCyclingShareFragment()
                        }
                        else -> {
                            // Distance-type sports get the mountain layout with the hiding rules
                            // below; every other type gets the basic share card.
                            if (SportResUtil.isDistanceWatchType(it)) {
                                if (supportFragmentManager.findFragmentByTag("share") is SportWatchMontainShareFragment) {
                                    return@observe
                                }
                                SportWatchMontainShareFragment()
                            } else {
                                if (supportFragmentManager.findFragmentByTag("share") is WatchOneShareFragment) {
                                    return@observe
                                }
                                WatchOneShareFragment()
                            }
                        }
                    }
                    // Each branch that reaches here replaces whatever fills fl_share under the tag
                    // the checks above look up.
                    with(FragmentUtil) { this@SportWatchShareActivity.replaceFragment(
                        targetFragment,
                        R.id.fl_share,
                        "share"
                    ) }

                }

            }
        }
    }


    class WatchOneShareFragment : SportShareFragment<ShareCardBinding>() {

        override fun bindLifeCycle(binding: ShareCardBinding) {
            // Sets the owner through mBinding, not the passed binding, and throws if mBinding is
            // still null.
            mBinding!!.lifecycleOwner = this
            binding.viewModel = this.shareViewModel
        }

        override fun createBinding(context: Context): ShareCardBinding {
            return ShareCardBinding.inflate(layoutInflater)
        }

    }

    class SportWatchMontainShareFragment : SportShareFragment<SportActivityShareBinding>() {

        override fun bindLifeCycle(binding: SportActivityShareBinding) {
            binding.lifecycleOwner = this
            binding.viewModel = this.shareViewModel
            val liveData = shareViewModel.sportTypeLiveData
            // Visibility is only ever reduced here, so views hidden for one emission stay hidden
            // after later ones.
            liveData.observe(this) {
                val watchSportType = it
                // Non-basic sports hide max heart rate and time but keep their space, so the
                // layout does not shift.
                if (!SportResUtil.isBasicSportType(watchSportType)) {
                    binding.maxBpmText.visibility = View.INVISIBLE
                    binding.timeText.visibility = View.INVISIBLE
                }

                // Sports without distance drop calories and distance entirely, letting
                // neighbouring views close the gap.
                if (SportResUtil.isNoDistanceSport(watchSportType)) {
                    binding.caloriesText.visibility = View.GONE
                    binding.distanceText.visibility = View.GONE
                }
            }
        }

        override fun createBinding(context: Context): SportActivityShareBinding {
            return SportActivityShareBinding.inflate(layoutInflater)
        }

    }


    class RingRunWalkShareFragment : SportShareFragment<SportShareBaseBinding2>() {

        override fun bindLifeCycle(binding: SportShareBaseBinding2) {
            binding.lifecycleOwner = this
            binding.shareViewModel = this.shareViewModel
        }

        override fun createBinding(context: Context): SportShareBaseBinding2 {
            return SportShareBaseBinding2.inflate(layoutInflater)
        }

    }

    class RingOutdoorCyclingShareFragment :
        SportShareFragment<SportShareBaseBinding>() {

        override fun bindLifeCycle(binding: SportShareBaseBinding) {
            binding.lifecycleOwner = this
            binding.setShareViewModel(this.shareViewModel)
        }

        override fun createBinding(context: Context): SportShareBaseBinding {
            return SportShareBaseBinding.inflate(layoutInflater)
        }

    }

    override fun createBinding(inflater: LayoutInflater): SportActivityWatchShareBinding =
        SportActivityWatchShareBinding.inflate(inflater)

}
