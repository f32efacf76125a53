/*
 * Shows a two-page pager that the user switches only by tapping the two tab labels, since swiping
 * is turned off. The page-change callback recolours the labels so the selected page's label takes
 * the primary colour. The view model is bound to the layout, and its live data is passed to a
 * separate observer.
 */
package com.transsion.module.device.view.activity

import android.graphics.Color
import android.os.Bundle

import androidx.viewpager2.widget.ViewPager2

import adapter.DialCenterPagerAdapter

import base.BaseActivity

import com.transsion.healthlife.R

import databinding.DeviceActivityDialCenterBinding

import observer.DialCenterObserver

import org.koin.androidx.viewmodel.ext.android.viewModel

import viewmodel.DialCenterViewModel

class DialCenterActivity : BaseActivity() {

    companion object {
        private const val DEFAULT_TAB = 0
    }

    private val viewModel: DialCenterViewModel by viewModel()
    private lateinit var mBinding: DeviceActivityDialCenterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DeviceActivityDialCenterBinding.inflate(layoutInflater)

        setContentView(mBinding.root)
        // The lifecycle owner lets LiveData-backed bindings in the layout refresh while the
        // activity is active.
        mBinding.lifecycleOwner = this
        mBinding.setViewModel(viewModel)
        mBinding.viewPager.adapter = DialCenterPagerAdapter(this)
        // Swiping is disabled, so pages change only through the label click listeners below.
        mBinding.viewPager.isUserInputEnabled = false
        // Highlight the tab of the selected page
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Any position other than 0 highlights the second label; for example, position 1
                // gives the first label the fixed hex colour.
                if (position == DEFAULT_TAB) {
                    mBinding.tvTabFirst.setTextColor(getColor(R.color.primary_F80))
                    mBinding.tvTabSecond.setTextColor(Color.parseColor("#585858"))
                } else {
                    mBinding.tvTabFirst.setTextColor(Color.parseColor("#585858"))
                    mBinding.tvTabSecond.setTextColor(getColor(R.color.primary_F80))
                }
            }
        })
        mBinding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        mBinding.tvTabFirst.setOnClickListener {
            mBinding.viewPager.currentItem = 0
        }
        mBinding.tvTabSecond.setOnClickListener {
            mBinding.viewPager.currentItem = 1
        }
        viewModel.liveData.observe(this, DialCenterObserver(this))
    }

}
