/*
 * Shows the person screen. onCreate inflates mine_activity_person, looks up the fcv_mes container
 * and the toolbar by hand, builds the binding, sets the root as the content view and has the
 * toolbar navigation finish the activity. Each time the screen resumes, onResume logs
 * improve_personal_information_show and, when athenaDeviceType is non-null, passes that name, the
 * device type and an empty Bundle to a_2.c.
 */
package com.transsion.module.mine.view.activity

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import com.caltenex.ble.lordanix.dfu.a_2
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.module.mine.R
import databinding.MineActivityPersonBinding
import app.valmebex.BaseFoldActivity
import viewbinding.ViewBindingFinder

class PersonActivity : BaseFoldActivity() {

    /**
     * Assigned only in onCreate; reading it earlier throws.
     */
    lateinit var mBinding: MineActivityPersonBinding

    fun init() {
        mBinding.toolbar.setNavigationOnClickListener(PersonCloseClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.mine_activity_person, null, false)
        // missingId holds whichever required view is being looked up, so the exception names the
        // first one not found: fcv_mes if that is absent, otherwise toolbar.
        var missingId = R.id.fcv_mes
        if ((ViewBindingFinder.findChildViewById(missingId, view) as FragmentContainerView?) != null) {
            missingId = R.id.toolbar
            val toolbar = ViewBindingFinder.findChildViewById(missingId, view) as Toolbar?
            if (toolbar != null) {
                // The root must be a LinearLayout; any other root type makes this cast throw.
                val root = view as LinearLayout
                mBinding = MineActivityPersonBinding(root, toolbar)
                setContentView(root)
                // init has to follow the assignment, because it reads mBinding.toolbar.
                init()
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        val params = Bundle()
        BaseLibLogger.INSTANCE.info("sendAthenaData:improve_personal_information_show")
        AthenaSender.athenaDeviceType?.toInt()?.let {
            a_2.c("improve_personal_information_show", it, params)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
