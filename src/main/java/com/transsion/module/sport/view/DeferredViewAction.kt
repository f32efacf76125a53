/*
 * Runnable that picks one of two deferred view updates by an integer type code, casting the
 * untyped thisRef and data to what that branch needs; a mismatched type throws ClassCastException.
 */
package com.transsion.module.sport.view

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.transsion.module.sport.R
import com.zhpan.bannerview.BannerViewPager
import sport.databinding.ShareActivityBinding

class DeferredViewAction(private val type: Int, private val thisRef: Any, private val data: Any) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> {
                thisRef as SportTrackerShareFragment
                data as ShareActivityBinding
                // Only an explicit false moves the text; true or a null flag value leaves its
                // constraints as they are.
                if (thisRef.activityShareViewModel.distanceShowFlag.value == false) {
                    data.tvCalories.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topToTop = R.id.iv_avator
                        bottomToBottom = R.id.iv_avator
                        startToEnd = R.id.iv_avator
                    }
                }
            }
            else -> BannerViewPager.a(thisRef as BannerViewPager, data as List<Any?>)
        }
    }
}
