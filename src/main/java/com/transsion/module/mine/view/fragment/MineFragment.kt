/*
 * The profile tab inflates MineInfoBinding, binds MineViewModel into the layout, sends intro-row
 * taps to the view model and has each of four items start an activity. The logout text's top
 * margin is widened by the status bar height, and the intro row's alignment follows the inherited
 * posture value, both at view creation and on sensor events. mBinding is dereferenced with !!, so
 * these paths need a live view; the view model is initialized on every resume.
 */
package com.transsion.module.mine.view.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.hardware.SensorEvent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.setDebouncedClickListener
import com.transsion.common.view.SensorBindingFragment
import com.transsion.common.view.SpringTouchListener
import com.transsion.common.view.activity.RunAppBgActivity
import com.transsion.module.mine.R
import com.transsion.module.mine.view.activity.AboutActivity
import com.transsion.module.mine.view.activity.MessageSettingsActivity
import com.transsion.module.mine.view.activity.PersonActivity
import com.transsion.module.mine.viewmodel.MineViewModel
import com.transsion.spi.common.MainFragmentSpi
import mine.databinding.MineInfoBinding
import org.koin.android.ext.android.inject

class MineFragment:SensorBindingFragment<MineInfoBinding>(),MainFragmentSpi {
    /**
     * Koin resolves this lazily on first access, so binding, clicks and onResume share one
     * instance.
     */
    private val viewModel:MineViewModel by inject()
    override fun onSensorChanged(event: SensorEvent?) {
        super.onSensorChanged(event)
        // A positive posture centers the intro row's content; zero or negative aligns it to the
        // start.
        if (posture>0){
            mBinding!!.llIntro.gravity = Gravity.CENTER
        }else{
            mBinding!!.llIntro.gravity = Gravity.START
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MineInfoBinding {
        return  MineInfoBinding.inflate(inflater, container, false)
    }

    override fun afterTargetDialog(context: Context) {

    }

    /**
     * These MainFragmentSpi members expose the fragment itself, its title and icon resources and a
     * fixed index of 3.
     */
    override val fragment: Fragment get() {
        return this
    }

    override val titleId: Int get() {
        return R.string.mine_title
    }

    override val index: Int get() {
        return 3
    }

    override val iconId: Int get() {
        return R.drawable.mine_ic_mine
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All wiring is skipped if the fragment is not attached.
        if (isAdded){
            SpringTouchListener.Attacher.attach(mBinding!!.llIntro as View,0.92f)
            // The binding needs the view's lifecycle owner so its observed expressions update
            // while the view lives.
            mBinding!!.setLifecycleOwner(viewLifecycleOwner)
            mBinding!!.viewModel = viewModel
            // Rapid repeat taps are dropped; the current loading value is logged before the row
            // view goes to onUserClick.
            mBinding!!.llIntro.setDebouncedClickListener {
                LogUtil.logInfo("isLogin ${viewModel.loading.value}")
                viewModel.onUserClick(mBinding!!.llIntro as View)
            }
            mBinding!!.itemAddress.setOnItemClickListener {
                startActivity( Intent( requireContext(),PersonActivity::class.java))
            }
            mBinding!!.itemQrCode.setOnItemClickListener {
                startActivity( Intent( requireContext(),MessageSettingsActivity::class.java))
            }
            mBinding!!.itemNickname.setOnItemClickListener {
                startActivity( Intent( requireContext(),AboutActivity::class.java))
            }
            mBinding!!.itemAvatar.setOnItemClickListener {
                startActivity( Intent( requireContext(),RunAppBgActivity::class.java))
            }

            //  @getIdentifier("status_bar_height", "dimen", "android")  get status bar id
            //                    getDimensionPixelSize(id) get height
            val context = requireActivity()
            // getIdentifier returns 0 when the platform defines no such dimension, leaving the
            // margin untouched.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                val height = context.resources.getDimensionPixelSize(resourceId)
                if (height > 0) {
                    val layoutParams = mBinding!!.logoutText.layoutParams
                    if (layoutParams is LinearLayout.LayoutParams) {
                        // Status bar height plus margin_30px truncated to int, e.g. 63 px and 30.0
                        // gives 93 px; reassigning layoutParams makes the view apply it.
                        layoutParams.topMargin = height + resources.getDimension(R.dimen.margin_30px).toInt()
                        mBinding!!.logoutText.layoutParams = layoutParams
                    }
                }
            }
            // The cast throws unless llIntro's params are LinearLayout.LayoutParams; this sets the
            // row's layout gravity in its parent from posture.
            val params = mBinding!!.llIntro.layoutParams as LinearLayout.LayoutParams
            params.gravity = if (posture>0){ Gravity.CENTER }else{ Gravity.START}
        }
    }
    override fun onResume() {
        super.onResume()
        LogUtil.logDebug("MineFragment#onResume")
        // Runs again on every resume, with the host activity passed in.
        viewModel.init(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        requireActivity().window.statusBarColor = Color.TRANSPARENT
    }
    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.logDebug("MineFragment#onDestroyView")
    }


}
