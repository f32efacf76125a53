/*
 * Builds a share preview for a watch workout. onViewCreated binds an activity-scoped
 * ShareViewModel and a fragment-scoped WatchViewModel into the outer layout. It then picks a
 * mountain or a common share layout by shareViewModel.isMountain(), binds the same two view models
 * into that layout and places it in flShare. The title bar's back action removes this fragment,
 * while btnBack gets a ShareClickListener built from this fragment.
 */
package com.transsion.module.sport.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import base.BaseBindingFragment
import base.ShareClickListener
import com.transsion.baselib.view.fragment.FragmentUtil
import com.transsion.healthlife.R
import databinding.SportFragmentWatchShareBinding
import databinding.SportLayoutMontainShareBinding
import databinding.SportWatchCommonShareBinding
import model.TitleBarItem
import viewmodel.ShareViewModel
import viewmodel.WatchViewModel

class WatchShareFragment : BaseBindingFragment<ViewBinding>() {
    /**
     * Scoped to the host activity, so other fragments of that activity that ask for ShareViewModel
     * get this same instance.
     */
    private val shareViewModel by viewModels<ShareViewModel>(ownerProducer = { requireActivity() })
    private val watchViewModel by viewModels<WatchViewModel>()
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding = SportFragmentWatchShareBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (mBinding as SportFragmentWatchShareBinding).apply {
            titleBar.setItem(TitleBarItem(
                text = getString(R.string.sport_preview),
                backListener = {
                    with(FragmentUtil) {
                        this@WatchShareFragment.removeFragment(this@WatchShareFragment)
                    }
                })
            )
            // Ties LiveData-driven bindings to the view's lifecycle, so updates stop when the view
            // is destroyed even if the fragment remains.
            lifecycleOwner = viewLifecycleOwner
            // Qualified access: the binding exposes properties with the same names
            shareViewModel = this@WatchShareFragment.shareViewModel
            watchViewModel = this@WatchShareFragment.watchViewModel
            flShare.removeAllViews()
            val shareView = if (this@WatchShareFragment.shareViewModel.isMountain()) {
                // Inflated with flShare as parent but not attached, so its layout params resolve
                // against flShare; addView below attaches it as the only child.
                SportLayoutMontainShareBinding.inflate(layoutInflater, flShare, false).also {
                    it.lifecycleOwner = viewLifecycleOwner
                    it.watchViewModel = this@WatchShareFragment.watchViewModel
                    it.shareViewModel = this@WatchShareFragment.shareViewModel
                }
            } else {
                SportWatchCommonShareBinding.inflate(layoutInflater, flShare, false).also {
                    it.lifecycleOwner = viewLifecycleOwner
                    it.watchViewModel = this@WatchShareFragment.watchViewModel
                    it.shareViewModel = this@WatchShareFragment.shareViewModel
                }
            }
            flShare.addView(shareView.root)

            btnBack.setOnClickListener(
                ShareClickListener(
                    this@WatchShareFragment
                )
            )
        }

    }


    companion object {
        const val DEFAULT_TYPE = 0
    }
}
