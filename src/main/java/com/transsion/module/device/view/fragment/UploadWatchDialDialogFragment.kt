/*
 * Shows a bottom-anchored dialog that starts a watch dial upload to the connected device and
 * mirrors its transfer progress. onCreate records the screen width, and onResume uses it to size
 * the dialog window. onViewCreated binds the view model, collects the device manager's progress
 * flow into the view model's state, and sends the start command with the file path from the
 * arguments. Every onStop sends the matching stop command.
 */
package com.transsion.module.device.view.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.transsion.healthlife.R
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.bean.DeviceUploadDialEntity
import com.transsion.spi.devicemanager.device.OperateFeature
import com.transsion.spi.devicemanager.device.watch.WatchDialUploadFileBean
import databinding.DeviceFragmentUploadWatchDialBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.DensityUtils as DensityUtil
import viewmodel.UploadWatchDialViewModel
import java.io.File

class UploadWatchDialDialogFragment : DialogFragment() {
    private val viewModel: UploadWatchDialViewModel by viewModel()

    /**
     * Set in onCreateView; the later non-null assertions rely on that having run first.
     */
    private var viewBind: DeviceFragmentUploadWatchDialBinding? = null
    private val deviceManager by inject<IDeviceManagerSpi>()
    /**
     * Stays 0 until onCreate; onResume follows onCreate, so the width is ready when the window is
     * sized.
     */
    private var screenWidth = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.attributes?.windowAnimations =
            R.style.Device_BottomDialog_Animation
        viewBind = DeviceFragmentUploadWatchDialBinding.inflate(inflater, container, false)
        return viewBind!!.root
    }

    override fun onResume() {
        super.onResume()
        dialog?.apply {
            window?.setDimAmount(0.6f)
            window?.let { dialogWindow ->
                dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialogWindow.decorView.setBackgroundColor(Color.TRANSPARENT)
                val params = dialogWindow.attributes
                // Worked example: 1080 px wide at density 3 gives 32 dp = 96 px, so the window is
                // 984 px wide, leaving a 16 dp margin per side.
                params.width = screenWidth - DensityUtil.dp2px(32f)
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.gravity = Gravity.BOTTOM or Gravity.CENTER
                dialogWindow.attributes = params
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBind!!.run {
            viewModel = this@UploadWatchDialDialogFragment.viewModel
            // Lets the binding's observable state refresh the layout while the view is alive.
            lifecycleOwner = viewLifecycleOwner
        }
        lifecycleScope.launch {
            // Child coroutine, because the collection suspends for as long as the scope lives;
            // without it the start command below would never be sent.
            launch {
                // Upload state is applied on the main thread
                deviceManager.getConnectDeviceDialTransProgressFlow().collectLatest {
                    withContext(Dispatchers.Main) {
                        viewModel.deviceUploadDialState.value = it
                        if (it is DeviceUploadDialEntity.DeviceUploadDialCompleteEntity) {
                            // Only the completion state closes the dialog; other states just
                            // update the bound view.
                            dismiss()
                        }
                    }
                }
            }
            // A missing argument gives an empty path, and the file is built from that empty
            // string.
            val path = arguments?.getString("KEY_WATCH_DIAL_FILE_PATH", "").orEmpty()
            // With no client, no start request is sent, but progress is still collected.
            viewModel.deviceClient?.let { client ->
                client.queryOperateState(
                    1,
                    Pair(
                        OperateFeature.OperateType.OPERATE_START_UPLOAD_DIAL,
                        WatchDialUploadFileBean(client.mac, client.watchDialList.size, File(path))
                    )
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        screenWidth = dm.widthPixels
    }

    override fun onStop() {
        super.onStop()
        // This also runs after the dismiss on completion and when the app goes to the background,
        // so any stop of the dialog sends a stop command.
        lifecycleScope.launch {
            val path = arguments?.getString("KEY_WATCH_DIAL_FILE_PATH", "").orEmpty()
            viewModel.deviceClient?.let { client ->
                client.queryOperateState(
                    1,
                    Pair(
                        OperateFeature.OperateType.OPERATE_STOP_UPLOAD_DIAL,
                        WatchDialUploadFileBean(client.mac, client.watchDialList.size, File(path))
                    )
                )
            }
        }
    }
}
