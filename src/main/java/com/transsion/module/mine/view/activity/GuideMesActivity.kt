/*
 * Sets up a guide screen for entering personal details. onCreate inflates the binding, attaches
 * the view model and then calls init, which stores a generated default user name in the
 * background, initializes the view model and hands its gender listener to the MesFragment hosted
 * in fcv_mes. Each time the screen resumes, it logs one line and, when a device type is known,
 * calls a_2.c with an event name, that type as an Int and an empty Bundle.
 */
package com.transsion.module.mine.view.activity

import android.os.Bundle
import com.caltenex.ble.lordanix.dfu.a_2
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.utils.UserInfoUtil
import com.transsion.module.mine.R
import com.transsion.module.mine.view.fragment.MesFragment
import com.transsion.module.mine.viewmodel.GuideMesViewModel
import com.transsion.watchute.WatchCameraCallback
import mine.databinding.GuideMesBinding
import app.valmebex.BaseFoldActivity
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class GuideMesActivity : BaseFoldActivity() {

    lateinit var mBinding: GuideMesBinding

    private val viewModel: GuideMesViewModel by viewModel()

    fun init() {

        // The write runs in a coroutine, so init carries on without waiting. The stored name is
        // "User", then a six-digit yyMMdd stamp of the current time, then a random string from
        // UserInfoUtil. Locale.US keeps the stamp's digits ASCII.
        GlobalScope.launch {
            DataStoreUtil.input(
                application, "default_user_name", "User"+ WatchCameraCallback.formatNow(
                    SimpleDateFormat(
                        "yyMMdd", Locale.US
                    )
                )+UserInfoUtil.generateRandomString()
            )
        }
        viewModel.init()

        // The cast needs a MesFragment in fcv_mes; a missing or different fragment makes it throw.
        val mesFragment =
            supportFragmentManager.findFragmentById(R.id.fcv_mes) as MesFragment
        mesFragment.genderChangeListener = viewModel.genderListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = GuideMesBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.lifecycleOwner = this
        mBinding.viewModel = viewModel
        // init runs last because it reads the fragment that setContentView created.
        init()
    }

    override fun onResume() {
        super.onResume()
        val bundle = Bundle()
        BaseLibLogger.INSTANCE.info("sendAthenaData:improve_personal_information_show")
        // Nothing is sent while athenaDeviceType is null.
        AthenaSender.athenaDeviceType?.let { type->
            a_2.c(
                "improve_personal_information_show",type.toInt(),bundle)
        }
    }

}
