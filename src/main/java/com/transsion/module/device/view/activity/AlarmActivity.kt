/*
 * Hosts the alarm screens: a list fragment placed in the container and an edit fragment shown as a
 * dialog under the tag "AlarmEditFragment". The view model's saveResultLiveData drives that
 * dialog: the value 1 dismisses it and resets the page to the list, and the value 2 shows it
 * unless it is already added. Each resume reloads the alarm list.
 */
package com.transsion.module.device.view.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.transsion.baselib.view.fragment.FragmentUtil
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.R
import com.transsion.module.device.view.fragment.AlarmEditFragment
import com.transsion.module.device.view.fragment.AlarmListFragment
import com.transsion.module.device.viewmodel.AlarmViewModel
import java.lang.ref.WeakReference
import org.koin.androidx.viewmodel.ext.android.viewModel

class AlarmActivity : BaseDeviceActivity() {
    /**
     * Weak references let the fragments be collected; index 0 holds the list fragment and index 1
     * the edit fragment.
     */
    private lateinit var fragmentList: MutableList<WeakReference<Fragment>>
    private var currentPage = 0
    private val alarmViewModel by viewModel<AlarmViewModel>()

    companion object {
        const val LIST_FRAGMENT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val decorView = layoutInflater.inflate(
            R.layout.device_activity_alarm,
            null, false
        ) as FrameLayout
        setContentView(decorView)
        fragmentList = mutableListOf(WeakReference(AlarmListFragment()), WeakReference(AlarmEditFragment()))
        if (savedInstanceState == null) {
            currentPage = LIST_FRAGMENT_INDEX
            // The list fragment is added only on a fresh start, because after recreation the
            // fragment manager restores it.
            with(FragmentUtil) { replaceFragment(getListFragment(), R.id.container, null, true) }
        } else {
            // After recreation with no restored edit dialog, posting 1 runs the observer's close
            // path, which resets currentPage to the list.
            supportFragmentManager.findFragmentByTag(AlarmEditFragment::class.simpleName)
                ?: alarmViewModel.saveResultLiveData.postValue(1)
        }

        LogUtil.logDebug("mAlarmViewModel:$alarmViewModel")
        alarmViewModel.saveResultLiveData.observe(this@AlarmActivity) {
            LogUtil.logDebug("AlarmViewModel, mCurrentPage:$it")
            if (it == 1) {
                currentPage = 0
                val editFragment =
                    supportFragmentManager.findFragmentByTag(AlarmEditFragment::class.simpleName)
                if (editFragment != null) {
                    (editFragment as AlarmEditFragment).dismissDialog(false, false)
                }
            } else if (it == 2) {
                // A restored dialog is reused instead of stacking a second one; simpleName and the
                // literal tag are the same string.
                val editFragment =
                    supportFragmentManager.findFragmentByTag(AlarmEditFragment::class.simpleName)
                        ?: AlarmEditFragment()
                if (!editFragment.isAdded) {
                    (editFragment as AlarmEditFragment).show(
                        supportFragmentManager, "AlarmEditFragment"
                    )
                }
            }
        }
    }

    private fun getListFragment(): Fragment {
        // The weak reference may have been cleared; in that case a new list fragment is made and
        // stored back in slot 0.
        return fragmentList[LIST_FRAGMENT_INDEX].get() ?: AlarmListFragment().also {
            fragmentList[LIST_FRAGMENT_INDEX] = (WeakReference(it))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        alarmViewModel.saveResultLiveData.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        alarmViewModel.getAlarmList()
    }

    override fun onBackPressed() {
        if (currentPage != LIST_FRAGMENT_INDEX) {
            currentPage = LIST_FRAGMENT_INDEX
            with(FragmentUtil) { replaceFragment(getListFragment(), R.id.container, null, false) }
            return
        }
        super.onBackPressed()
    }
}
