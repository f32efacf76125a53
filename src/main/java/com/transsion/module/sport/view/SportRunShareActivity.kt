/*
 * Shows a two-tab preview screen for sharing a sport record, with a tracker-style share page and a
 * run share page in a pager whose tabs are labelled by position. The activity and the nested run
 * share fragment get the same SportRunDetailViewModel, because both use the same factory at
 * activity scope. The activity loads the record by its id extra, or reposts a record it already
 * holds. The fragment observes that record and binds it into its own share view model.
 */
package com.transsion.module.sport.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.isTablet
import com.transsion.module.sport.R
import com.transsion.module.sport.view.widget.TitleBarProperty
import com.transsion.module.sport.viewmodel.ActivityScopeShareViewModel
import com.transsion.module.sport.viewmodel.SportRunDetailViewModel
import kotlinx.coroutines.flow.Flow
import sport.databinding.ShareActivityBinding2 as ShareActivityBinding
import sport.databinding.SportTabsBinding3 as SportTabsBinding

class SportRunShareActivity : BaseBindingActivity<SportTabsBinding>() {
    companion object {
        const val DEFAULT_TAB_POSITION = 0
    }

    /**
     * Titles are looked up by pager position, so this order must match the fragment class array
     * given to the adapter.
     */
    private val tabTitleIds = arrayOf(
        R.string.sport_motion_tracker,
        R.string.sport_custom
    )
    private val shareViewModel: SportRunDetailViewModel by viewModels(
        factoryProducer = { ActivityScopeShareViewModel.ShareViewModelFactory(defaultViewModelProviderFactory) }
    )

    override fun createBinding(inflater: LayoutInflater): SportTabsBinding =
        DataBindingUtil.inflate(inflater, R.layout.sport_fragment_share, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.lifecycleOwner = this
        mBinding.titleBar.setTitleBarProperty(TitleBarProperty(getString(R.string.sport_preview)) {
            finish()
        })
        // Swiping is off, so pages change only through tab taps relayed by the mediator.
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.viewPager.adapter = SportRunShareTabAdapter(
            this,
            arrayOf(
                SportTrackerShareFragment::class.java,
                SportRunShareFragment::class.java
            )
        )

        // The adapter must already be set when attach() runs, since TabLayoutMediator requires one
        // at that point.
        TabLayoutMediator(
            mBinding.sportTabs, mBinding.viewPager
        ) { tab, position ->
            tab.setText(tabTitleIds[position])
        }.attach()

        adjustTabPadding(mBinding.sportTabs)
        // Load the record by the id extra when the shared view model holds none yet
        val record = shareViewModel.motionRecordLiveData.value
        if (record == null) {
            LogUtil.logInfo("refetch data")
            // A missing id extra falls back to -1, and any exception thrown by loadRecord is
            // caught and dropped here.
            kotlin.runCatching {
                shareViewModel.loadRecord(false, intent.getLongExtra("id", -1L))
            }
        } else {
            // Posting the held record again makes LiveData dispatch it, so observers registered by
            // the pager's fragments receive it.
            shareViewModel.motionRecordLiveData.postValue(record)
        }

        if (isTablet()) {
            mBinding.line.visibility = View.GONE
        }

        if (!isTablet()) {
            mBinding.viewPager.registerOnPageChangeCallback(NavBarColorPageListener(this))
        }
    }

    class SportRunShareFragment : SportShareFragment<ShareActivityBinding>() {
        /**
         * This uses the same factory and type at activity scope, so it resolves to the activity's
         * shareViewModel instance and sees the record the activity loaded.
         */
        private val runDetailViewModel: SportRunDetailViewModel by activityViewModels(
            factoryProducer = { ActivityScopeShareViewModel.ShareViewModelFactory(defaultViewModelProviderFactory) }
        )

        override fun bindLifeCycle(binding: ShareActivityBinding) {
            binding as ShareActivityBinding
            binding.lifecycleOwner = this@SportRunShareFragment
            binding.viewModel = shareViewModel
        }

        override fun getShareTypeFlow(): Flow<Int>? {
            return null
        }

        override fun createBinding(context: Context): ShareActivityBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.sport_share_include_sport, null, false)

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Null emissions are skipped, so only a loaded record is bound.
            runDetailViewModel.motionRecordLiveData.observe(this) { it ?: return@observe
                shareViewModel.bindRecord(it)
            }

        }

        override fun onResume() {
            super.onResume()
        }
    }
}
