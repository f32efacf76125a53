/*
 * Shows the details of one watch dial and wires up its download and upload. onCreate reads the
 * dial's URL, file name, type, image and text from intent extras. It hands the download fields and
 * the lifecycle scope to the view model and points it at a local file under the view model's dial
 * directory. The layout binds to that same view model, upload state is shown through an observer,
 * and the device's dial transfer progress is watched for completion. onDestroy cancels any running
 * download.
 */
package com.transsion.module.device.view.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.bean.DeviceUploadDialEntity
import com.transsion.spi.devicemanager.device.AbsHealthDevice
import databinding.DeviceActivityDialCenterDetailBinding
import download.DialDownloadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.NavigationClickListener
import log.LogUtil
import observer.UploadStateObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import viewmodel.DialCenterDetailViewModel
import java.io.File

class DialCenterDetailActivity : BaseActivity() {

    val tag = "DialCenterDetailActivity"

    val deviceManager: Lazy<IDeviceManagerSpi> = inject()
    /**
     * Forces the injected manager and reads the device once, when the activity is constructed, so
     * a device connected later is not seen here; with no device, the image call below gets false
     * for the shape flag.
     */
    val connectedDevice: AbsHealthDevice? = deviceManager.value.getConnectedDevice()
    val viewModel by lazy { getViewModel<DialCenterDetailViewModel>() }
    lateinit var binding: DeviceActivityDialCenterDetailBinding


    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceActivityDialCenterDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val scope = lifecycleScope
        // Missing extras become empty strings, so a missing type and name make the file path
        // resolve to the dial directory itself, which then counts as existing if that directory
        // does.
        val downloadUrl = intent.getStringExtra("KEY_DOWNLOAD_FILE_URL") ?: ""
        val fileName = intent.getStringExtra("KEY_DOWNLOAD_FILE_NAME") ?: ""
        val fileType = intent.getStringExtra("KEY_DOWNLOAD_FILE_TYPE") ?: ""
        val vm = detailViewModel()
        vm.scope = scope
        vm.downloadUrl = downloadUrl
        vm.fileName = fileName
        vm.fileType = fileType
        // Example: with dialDir "/d", type "bin" and name "a.bin", the file is "/d/bin/a.bin".
        val dir = File(vm.dialDir + File.separator + fileType)
        val dialFile = File(dir, fileName)
        vm.file = dialFile
        // A dial file that is already on disk is shown as downloaded
        if (dialFile.exists()) {
            vm.downloadState.value = DialDownloadState.Downloaded(downloadUrl)
        }

        binding.lifecycleOwner = this@DialCenterDetailActivity
        binding.viewModel = detailViewModel()
        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this))

        binding.dialImage.loadImageFromRemote(
            intent.getStringExtra("KEY_IMAGE_URL") ?: "",
            DEFAULT_FLAG,
            connectedDevice?.getDialShape() ?: false,
            24
        )

        binding.dialName.text = intent.getStringExtra("KEY_DIAL_NAME") ?: ""
        binding.dialDes.text = intent.getStringExtra("KEY_DIAL_DES") ?: ""

        detailViewModel().uploadState.observe(this, UploadStateObserver(this))

        lifecycleScope.launch {
            // Only completion entities pass the filter; collectLatest drops the handling of one
            // completion if another arrives first, and collection ends when the lifecycle scope is
            // cancelled.
            deviceManager.value.getConnectDeviceDialTransProgressFlow().filter {
                it is DeviceUploadDialEntity.DeviceUploadDialCompleteEntity
            }.collectLatest {
                LogUtil.d(tag + ",upload dial complete")
                withContext(Dispatchers.Main) {
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The downloader is nullable, so nothing is cancelled when the view model holds none.
        detailViewModel().downloader?.cancel()
    }

    /**
     * The first call creates the view model through Koin's getViewModel, and later calls return
     * that same instance.
     */
    fun detailViewModel(): DialCenterDetailViewModel {
        return viewModel
    }

}
