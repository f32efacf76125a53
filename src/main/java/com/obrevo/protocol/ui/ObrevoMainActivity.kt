/*
 * Serves as a test console: each button calls one scanning, advertising, peer, earbud, watch or
 * TV-info helper, and some replies are shown in a scrolling text view. onCreate asks for
 * permissions and then calls setupButtons, which sets the shared log level and app context before
 * it builds the helpers that the click listeners use. Two buttons open a picker with request code
 * 112 or 113. onActivityResult turns the picked Uri into a file path through getFilePathFromUri
 * and getDataColumn, stores it in filePath and filePathUnchanged, and then sends it in a
 * background coroutine. Code 112 streams the file over the socket session, and code 113 sends it
 * as a picture over the GATT client.
 */
package com.obrevo.protocol.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.le.ScanResult
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.protobuf.FilePaths
import androidx.lifecycle.lifecycleScope
import androidx.sqlite.db.framework.CommonConstant
import com.transsion.devices.watchvp.LogUtil
import com.transsion.kolun.kolunscanner.KolunScannerManager
import com.obrevo.protocol.R
import com.obrevo.protocol.ble.spec.DeviceBleWatch
import com.obrevo.protocol.utils.DeviceInfo
import com.obrevo.protocol.utils.FileTransfer
import com.obrevo.protocol.wifi.WifiScanTool
import connection.BleConnection
import connection.SocketSession
import data.DataStore
import files.FileBytes
import gatt.BleGattClient
import hash.Md5Utils
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import p2p.CommandSender
import p2p.P2pManager
import scanner.ScannerHelper
import service.ServiceClient

/**
 * Test screen that wires one button to each BLE, Wi-Fi, P2P, TWS and watch command and logs or
 * shows the replies. Sending a file goes over the socket session the connect button opens; sending a
 * picture needs a connected GATT client to be set on the public field from outside this class.
 */
class ObrevoMainActivity : AppCompatActivity() {
    /**
     * This client is read through null-safe calls, so the connect and disconnect buttons do
     * nothing while it is null. The picture branch of onActivityResult reads it once per send into
     * a local.
     */
    var bleClient: BleGattClient? = null
    lateinit var sessionClient: BleConnection
    var socketSession : SocketSession? = null
    /**
     * This field is public and lateinit, and it is assigned only inside setupButtons. Reading it
     * before onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var bleAdvertiser : ScannerHelper

    private lateinit var p2pManager: P2pManager
    private lateinit var wifiScanTool: WifiScanTool
    private lateinit var scanResult : ScanResult
    private lateinit var deviceInfo: DeviceInfo
    private lateinit var serviceClient: ServiceClient
    private lateinit var dataStore: DataStore

    private lateinit var tempPath: String

    @JvmField
    var tvMacAddress: String = ""
    fun setTvMacAddress(value: String) { tvMacAddress = value }
    fun getTvMacAddress() = tvMacAddress

    /**
     * This holds the last path that getFilePathFromUri resolved. It is overwritten on each
     * successful pick, and each send coroutine copies it into a local before using it.
     */
    private var filePath: String = ""
    var imageView: ImageView? = null
    /**
     * This is true when the newly picked path equals the previous one. The picture send uses it to
     * choose between the callback-and-wait branch and a direct sendPicture.
     */
    private var filePathUnchanged = false
    private val invalidCode = -200
    private val autoConnect = true
    private val productId = 10546
    private val maxPayloadSize = 65000
    private val portNumber = 12308
    private val chunkSize = 990
    private val mtuSize = 517
    private val socketErrorMessage = "no client-server setup, error exit"
    /**
     * onCreate checks every entry here. If any one is missing, it requests the whole array under
     * request code 1, the code that onRequestPermissionsResult tests for.
     */
    private val permissions = arrayOf(
        "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_NETWORK_STATE",
        "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_PRIVILEGED",
        "android.permission.BLUETOOTH_ADMIN", "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE"
    )

    /**
     * Method to process test buttons
     * @param [responseView] the TextView to show response message from BT & WIFI
     */
    @SuppressLint("WrongConstant")
    private fun setupButtons(responseView: TextView) {
        // From here on the CommonConstant.logLevel >= 1 and >= 3 log checks in this class pass and the >= 5 ones do
        // not.
        CommonConstant.logLevel = 3
        // CommonConstant.appContext must be set before the next line, which reads it back with !!.
        CommonConstant.appContext = applicationContext
        KolunScannerManager.getInstance().getBleAssistorVersion(CommonConstant.appContext!!)
        //初始化扫描工具
        bleAdvertiser = ScannerHelper(applicationContext)
        //初始化Wifi接口
        wifiScanTool = WifiScanTool(applicationContext)
        // Like the scanner and Wi-Fi helpers, these are built from applicationContext rather than
        // the activity.
        p2pManager = P2pManager(applicationContext)
        serviceClient = ServiceClient(applicationContext)
        p2pManager ?: return
        // The scan result reaches this callback on whatever thread the helper uses. It is moved to
        // Dispatchers.Main before it touches the TextView, because views may only be changed on
        // the main thread. lifecycleScope drops the update once the activity is destroyed.
        requireViewById<View>(R.id.btn_wifi_scan).setOnClickListener {
            wifiScanTool.getSSIDScanResults {
                lifecycleScope.launch(Dispatchers.Main) {
                    responseView.text = it.toString()
                }
            }
        }

        /* the wifi mode */
        requireViewById<View>(R.id.btn_start_p2pInfo_adv).setOnClickListener {
            // If initBluetooth returns false, the user gets a toast, and return@setOnClickListener
            // leaves only this click lambda, so no advertising starts. The same guard comes before
            // the P2P scan and before both phone-clone buttons.
            val initResult = bleAdvertiser.initBluetooth()//初始化蓝牙
            if (!initResult) {
                Toast.makeText(applicationContext, "Please open bluetooth first.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            bleAdvertiser.startAdvertising()//开始p2p广播
        }
        requireViewById<View>(R.id.btn_stop_p2pInfo_adv).setOnClickListener {
            bleAdvertiser.stopAdvertising()
        }
        requireViewById<View>(R.id.btn_start_scan_p2pInfo_adv).setOnClickListener {
            val initResult = bleAdvertiser.initBluetooth()//初始化蓝牙
            if (!initResult) {
                Toast.makeText(applicationContext, "Please open bluetooth first.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            bleAdvertiser.startScan()
        }

        requireViewById<View>(R.id.btn_stop_scan_p2pInfo_adv).setOnClickListener {
            bleAdvertiser.stopScan()
        }

        requireViewById<View>(R.id.btn_disconnectP2p).setOnClickListener {
            bleClient?.disConnectGatt()
        }
        requireViewById<View>(R.id.btn_sendLapMotionEvent).setOnClickListener {
            p2pManager.sendBleEventMsg()
        }


        requireViewById<View>(R.id.btn_sendLapKeyEvent).setOnClickListener {
            p2pManager.sendBleKeyMsg()
        }
        requireViewById<View>(R.id.btn_sendLapTopCastControlInfo).setOnClickListener {
            p2pManager.sendLapTopCastControlInfo()
        }
        requireViewById<View>(R.id.btn_setLapTopScreenOn).setOnClickListener {
            p2pManager.setLapTopScreenOn()
        }
        requireViewById<View>(R.id.btn_sendLapTopTcpData).setOnClickListener {
            // GlobalScope.launch runs this call on Dispatchers.Default, off the main thread. The
            // job is not tied to the activity's lifecycle, so it keeps running after the screen
            // closes.
            GlobalScope.launch {
                p2pManager.sendLapTopTcpData()
            }
        }
        requireViewById<View>(R.id.btn_sendLapTopAppInfo).setOnClickListener {
            p2pManager.sendLapTopAppInfo()
        }
        requireViewById<View>(R.id.btn_sendLapTopThumbnail).setOnClickListener {
            // The isInitialized check lets the click return quietly while tempPath is unset,
            // instead of throwing UninitializedPropertyAccessException.
            if (!::tempPath.isInitialized) return@setOnClickListener
            p2pManager.sendLapTopThumbnail(tempPath, "myApp.png")
        }
        requireViewById<View>(R.id.btn_sendUdpDataToLapTop).setOnClickListener {
            GlobalScope.launch {
            }
        }
        requireViewById<View>(R.id.btn_sendUdpDataToPhone).setOnClickListener {
            GlobalScope.launch {
            }
        }
        //下面是克隆手机广播的事件
        requireViewById<View>(R.id.btn_start_phoneCloneInfo_adv).setOnClickListener {
            val initResult = bleAdvertiser.initBluetooth()//初始化蓝牙
            if (!initResult) {
                Toast.makeText(applicationContext, "Please open bluetooth first.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            bleAdvertiser.startCloneAdvertising()//开始phoneClone广播
        }
        requireViewById<View>(R.id.btn_stop_phoneCloneInfo_adv).setOnClickListener {
            bleAdvertiser.stopAdvertising()
        }
        requireViewById<View>(R.id.btn_start_scan_phoneCloneInfo_adv).setOnClickListener {
            val initResult = bleAdvertiser.initBluetooth()//初始化蓝牙
            if (!initResult) {
                Toast.makeText(applicationContext, "Please open bluetooth first.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            bleAdvertiser.startCloneScan()
        }
        requireViewById<View>(R.id.btn_stop_scan_phoneCloneInfo_adv).setOnClickListener {
            bleAdvertiser.stopScan()
        }


        requireViewById<View>(R.id.btn_start_discoverable).setOnClickListener {
            p2pManager.startBtDiscoverability()
        }
        requireViewById<View>(R.id.btn_stop_discoverable).setOnClickListener {
            p2pManager.stopBtDiscoverability()
        }
        requireViewById<View>(R.id.btn_start_classic_discovery).setOnClickListener {
            p2pManager.startBluetoothDiscovery()
        }
        requireViewById<View>(R.id.btn_stop_classic_discovery).setOnClickListener {
            p2pManager.stopBluetoothDiscovery()
        }
        requireViewById<View>(R.id.btn_connect_classic_watch).setOnClickListener {
            // This passes tvMacAddress as it is at click time, so a value set through
            // setTvMacAddress later is picked up on the next click.
            p2pManager.connectWatchByBtDiscovery(tvMacAddress)
        }
        requireViewById<View>(R.id.btn_connect_tws).setOnClickListener {
        }

        requireViewById<View>(R.id.btn_get_tws_serial_num).setOnClickListener {
            // The handler is given this activity and the shared response view. The three TWS
            // version reads and the three watch info reads below are built the same way, each with
            // a new handler per click.
            p2pManager.getSerialNumberForTws(PeerSequenceHandler(this, responseView))
        }

        requireViewById<View>(R.id.btn_tws_readButtons).setOnClickListener {
            p2pManager.readButtons()
        }


        requireViewById<View>(R.id.btn_tws_readFwVersion).setOnClickListener {
            p2pManager.readFwVersion(FirmwareVersionHandler(this, responseView))
        }
        requireViewById<View>(R.id.btn_tws_readHwVersion).setOnClickListener {
            p2pManager.readHwVersion(HardwareVersionHandler(this, responseView))
        }
        // The lambda cannot reassign a captured val, so the flag lives in a mutable Ref box. The
        // first click sends false, the second sends true, and the value keeps alternating on every
        // later click.
        val setInOrOutPolicy = Ref.BooleanRef().apply { element = false }
        requireViewById<View>(R.id.btn_tws_set_inear_outear_policy).setOnClickListener {
            p2pManager.setInOutEarPolicy(setInOrOutPolicy.element)
            setInOrOutPolicy.element = !setInOrOutPolicy.element
        }

        // Each click sends the value at currentFunctionIndex and then moves the index forward. The
        // index wraps to 0 once it reaches the array size of 8, so eight clicks send 0, 3, 4, 5,
        // 6, 7, 8, 9 and the ninth sends 0 again.
        val propertyMap = intArrayOf(0, 3, 4, 5, 6, 7, 8, 9)
        val currentFunctionIndex = Ref.IntRef().apply { element = 0 }
        val setButtonFunction = Ref.ObjectRef<String>().apply { element = "设置右耳单机蓝牙功能为 ${propertyMap[currentFunctionIndex.element]}"
        }
        requireViewById<View>(R.id.btn_tws_set_button_function).setOnClickListener {
            // The "02" and 14 arguments stay the same on every click, and only the middle value
            // cycles.
            val ret = p2pManager.setButtonFunction("02",propertyMap[currentFunctionIndex.element],14)
            // Ref.ObjectRef prints its element, so this logs the label for the value just sent,
            // followed by the call's return value. The label is rebuilt below for the next index
            // only after the send.
            println("$setButtonFunction $ret")
            currentFunctionIndex.element++
            if (currentFunctionIndex.element >= propertyMap.size) {
                currentFunctionIndex.element = 0//clear
            }
            // Rebuilding the label after the index moves keeps it one step ahead. On the next
            // click it already names the value that setButtonFunction will receive.
            setButtonFunction.element = "设置右耳单机蓝牙功能为 ${propertyMap[currentFunctionIndex.element]}"
        }

        requireViewById<View>(R.id.btn_tws_start_discoverable).setOnClickListener {
            p2pManager.setTwsDiscoverability()
        }
        requireViewById<View>(R.id.btn_tws_server_report_random_battery).setOnClickListener {
            p2pManager.sendRandomBatteyForTws()
        }
        requireViewById<View>(R.id.btn_setSppWatchScreenOn).setOnClickListener {
            p2pManager.setSppWatchScreenOn()
        }
        requireViewById<View>(R.id.btn_sendSppWatchAppInfo).setOnClickListener {
            p2pManager.sendSppWatchAppInfo()
        }
        requireViewById<View>(R.id.btn_start_advertise).setOnClickListener {
            bleAdvertiser.startAdvertising()//开始BLE广播
        }
        requireViewById<View>(R.id.btn_stop_advertise).setOnClickListener {
            bleAdvertiser.stopAdvertising()
        }
        requireViewById<View>(R.id.btn_start_scan_ble_tv).setOnClickListener {
            bleAdvertiser.startScanTv()//开始BLE扫描
        }

        requireViewById<View>(R.id.btn_tv_phone_stop_scan).setOnClickListener {
            bleAdvertiser.stopScan()
        }
        /*================tv or phone gatt connect===================*/
        requireViewById<View>(R.id.btn_auto_group_net).setOnClickListener {
            bleAdvertiser.autoGroupNet()
        }
        requireViewById<View>(R.id.btn_start_scan_phone).setOnClickListener {
            bleAdvertiser.startScanPhone()
        }

        requireViewById<View>(R.id.btn_ble_connect_tv_phone).setOnClickListener {
            // With no client assigned from outside, both the connect call and the disconnect call
            // below do nothing.
            bleClient?.connectGatt()
        }
        requireViewById<View>(R.id.btn_tv_phone_disconnect).setOnClickListener {
            bleClient?.disConnectGatt()
        }
        requireViewById<View>(R.id.btn_sendPhoneClonerInfo).setOnClickListener {
            p2pManager.sendPhoneClonerInfo()
        }

        requireViewById<View>(R.id.btn_getPhoneClonerInfo).setOnClickListener {
            p2pManager.getPhoneClonerInfo()
        }
        /*get TV info*/
        requireViewById<View>(R.id.btn_currentWifiInfo).setOnClickListener {
            serviceClient.getCurrentWifiInfo()
        }
        requireViewById<View>(R.id.btn_theFollowingWifiConnectType).setOnClickListener {
            serviceClient.getTheFollowingWifiConnectType()
        }
        requireViewById<View>(R.id.btn_macAddress).setOnClickListener {
            p2pManager.tvMacAddress()
        }
        requireViewById<View>(R.id.btn_ipAddress).setOnClickListener {
            serviceClient.getIpAddress()
        }
        requireViewById<View>(R.id.btn_isSupport5G).setOnClickListener {
            serviceClient.isSupport5G()
        }
        requireViewById<View>(R.id.btn_frequency).setOnClickListener {
            serviceClient.getFrequency()
        }
        requireViewById<View>(R.id.btn_ssidInfo).setOnClickListener {
            serviceClient.getSSIDInfo()
        }
        requireViewById<View>(R.id.btn_support5GAndMac).setOnClickListener {
            serviceClient.support5GAndMac()
        }
        requireViewById<View>(R.id.btn_p2pInfo).setOnClickListener {
            serviceClient.getP2pInfo()
        }

        requireViewById<View>(R.id.btn_WifiInfoAndsupport5GAndMac).setOnClickListener {
            serviceClient.getWifiInfoAndsupport5GAndMac()
        }
        //================watch=================
        requireViewById<View>(R.id.btn_start_scan_ble_watch).setOnClickListener {
            bleAdvertiser.startScanWatch()//开始BLE扫描
        }

        requireViewById<View>(R.id.btn_connect_watch).setOnClickListener {
            // This uses the same tvMacAddress as the classic-discovery watch button, but passes it
            // to a different P2pManager method.
            p2pManager.connectWatchByReceivedMac(tvMacAddress)
        }
        requireViewById<View>(R.id.btn_feature).setOnClickListener {
            p2pManager.getFeature()
        }
        requireViewById<View>(R.id.btn_getModel).setOnClickListener {
            p2pManager.getModel(ModelInfoHandler(this, responseView))
        }
        requireViewById<View>(R.id.btn_getVersion).setOnClickListener {
            p2pManager.getVersion(VersionInfoHandler(this, responseView))
        }
        requireViewById<View>(R.id.btn_getBattery).setOnClickListener {
            p2pManager.getBattery(BatteryHandler(this, responseView))
        }
        requireViewById<View>(R.id.btn_getStep).setOnClickListener {
            p2pManager.getWatchStep()
        }
        requireViewById<View>(R.id.btn_getSport).setOnClickListener {
            p2pManager.getWatchSport()
        }
        requireViewById<View>(R.id.btn_getHeartRate).setOnClickListener {
            p2pManager.getWatchHeartRate()
        }
        requireViewById<View>(R.id.btn_getSettingData).setOnClickListener {
            p2pManager.getWatchSettingData()
        }
        requireViewById<View>(R.id.btn_getSleep).setOnClickListener {
            p2pManager.getWatchSleep()
        }
        requireViewById<View>(R.id.btn_getBloodPressure).setOnClickListener {
            p2pManager.getWatchBloodPressure()
        }
        requireViewById<View>(R.id.btn_getBloodOxygen).setOnClickListener {
            p2pManager.getWatchBloodOxygen()
        }
        requireViewById<View>(R.id.btn_getWatchDesktopSettingFeature).setOnClickListener {
            p2pManager.getWatchDesktopSettingFeature()
        }
        requireViewById<View>(R.id.btn_getContinueSendInfo).setOnClickListener {
            p2pManager.getContinueSendInfo()
        }
        requireViewById<View>(R.id.btn_getContactorInfo).setOnClickListener {
            p2pManager.getContactorInfo()
        }
        requireViewById<View>(R.id.btn_setScreenOn).setOnClickListener {
            p2pManager.setScreenOn()
        }
        requireViewById<View>(R.id.btn_addContactor).setOnClickListener {
            p2pManager.addContactor()
        }
        requireViewById<View>(R.id.btn_delContactor).setOnClickListener {
            p2pManager.delContactor()
        }
        requireViewById<View>(R.id.btn_FemalePhysiologicalCycle).setOnClickListener {
            p2pManager.femalePhysiologicalCycle()
        }
        requireViewById<View>(R.id.btn_setMeteorology).setOnClickListener {
            p2pManager.setMeteorology()
        }
        requireViewById<View>(R.id.btn_setWeather).setOnClickListener {
            p2pManager.setWeather()
        }
        requireViewById<View>(R.id.btn_setSportTarget).setOnClickListener {
            p2pManager.setSportTarget()
        }
        requireViewById<View>(R.id.btn_setUnit).setOnClickListener {
            p2pManager.setUnit()
        }
        requireViewById<View>(R.id.btn_setGestureSwitch).setOnClickListener {
            p2pManager.setGestureSwitch()
        }
        requireViewById<View>(R.id.btn_setRemindMode).setOnClickListener {
            p2pManager.setRemindMode()
        }
        requireViewById<View>(R.id.btn_setTime).setOnClickListener {
            p2pManager.setTime()
        }
        requireViewById<View>(R.id.btn_setLanguage).setOnClickListener {
            p2pManager.setLanguage()
        }
        requireViewById<View>(R.id.btn_heartRateDetect).setOnClickListener {
            p2pManager.heartRateDetect()
        }
        requireViewById<View>(R.id.btn_RaiseWristScreenOn).setOnClickListener {
            p2pManager.raiseWristScreenOn()
        }
        requireViewById<View>(R.id.btn_findDevice).setOnClickListener {
            p2pManager.findDevice()
        }
        requireViewById<View>(R.id.btn_setAppRemindInfo).setOnClickListener {
            p2pManager.setAppRemindInfo()
        }
        requireViewById<View>(R.id.btn_bloodPressureDetect).setOnClickListener {
            p2pManager.bloodPressureDetect()
        }
        requireViewById<View>(R.id.btn_setDoNotDisturb).setOnClickListener {
            p2pManager.setDoNotDisturb()
        }
        requireViewById<View>(R.id.btn_setUserInfo).setOnClickListener {
            p2pManager.setUserInfo()
        }
        requireViewById<View>(R.id.btn_setDrinkRemind).setOnClickListener {
            p2pManager.setDrinkRemind()
        }
        requireViewById<View>(R.id.btn_setSedentaryRemind).setOnClickListener {
            p2pManager.setSedentaryRemind()
        }
        requireViewById<View>(R.id.btn_setWatchDeskTop).setOnClickListener {
            p2pManager.setWatchDeskTop()
        }
        requireViewById<View>(R.id.btn_bloodOxygenDetect).setOnClickListener {
            p2pManager.bloodOxygenDetect()
        }
        requireViewById<View>(R.id.btn_restoreFactory).setOnClickListener {
            p2pManager.restoreFactory()
        }
        requireViewById<View>(R.id.btn_setAlarmClock).setOnClickListener {
            p2pManager.setAlarmClock()
        }

        requireViewById<View>(R.id.btn_setFileTransport).setOnClickListener {
            GlobalScope.launch {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.setType("*/*")
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                startActivityForResult(intent, 112)
            }
        }

        requireViewById<View>(R.id.btn_setBackgroundPicture).setOnClickListener {
            GlobalScope.launch {
                // Obtain a pathway for selecting pictures
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                // ACTION_PICK on the external images collection returns a MediaStore image Uri.
                // Request code 113 sends the picked file through the GATT picture path.
                startActivityForResult(intent, 113)
            }
        }
    }

    /**
     * Only RESULT_OK with request code 112 or 113 is handled, so a cancelled pick or any other
     * code does nothing beyond the superclass call. Both branches update the path state on the
     * main thread first and then do the slow work in a GlobalScope coroutine.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 112 && resultCode == Activity.RESULT_OK) {
            val selectedFile  = data?.data // uri
            val selectedMessage = "Send File: selectedFile.path is ${selectedFile?.path}====="
            if (CommonConstant.logLevel >= 1) Log.e("obrevoBLE", selectedMessage)
            // getFilePathFromUri returns null for a Uri it cannot resolve. In that case ?: return
            // leaves filePath and filePathUnchanged exactly as the previous pick left them.
            val newFilePath = getFilePathFromUri(applicationContext, selectedFile!!) ?: return
            val newPathMessage = "Send File: newFilePath is $newFilePath====="
            if (CommonConstant.logLevel >= 1) Log.e("obrevoBLE", newPathMessage)
            val globalPathMessage = "Send File: filePathGlobal is $filePath====="
            if (CommonConstant.logLevel >= 1) Log.e("obrevoBLE", globalPathMessage)
            // The comparison must happen before filePath is overwritten on the next line, or it
            // would always be true. For example, picking the same file twice in a row sets this
            // flag to true on the second pick.
            filePathUnchanged = filePath == newFilePath
            filePath = newFilePath!!
            //send file
            GlobalScope.launch {
                // The session the connect button opened is read once, so a later connect does not
                // affect this send; with no session the call is logged as failed.
                val session = CommandSender.session
                var success = false
                if (session != null) {
                    val path = filePath
                    var sent = false
                    // The send starts only if the socket is connected and the MTU flag is set.
                    // Otherwise it logs both flags and reports failure without opening the file.
                    if (session.isSocketConnected && SocketSession.isMtuSet) {
                        if (!FilePaths.exists(path)) {
                            val notExistsMessage = "Error: sendFileFast: filePath[$path] not exists!"
                            if (CommonConstant.logLevel >= 3) Log.i("obrevoBLE", notExistsMessage)
                        } else {
                            val fileTransfer = FileTransfer()
                            val file = File(path)
                            // The header fields are filled in before toSendFileInfoCommand builds
                            // the command. Md5Utils.fileMd5 reads the whole file once for the
                            // hash, and the loop below reads it a second time for the content.
                            fileTransfer.fileSize = file.length()
                            fileTransfer.fileType = 0
                            fileTransfer.md5 = Md5Utils.fileMd5(file)
                            fileTransfer.fileName = file.name
                            val infoMessage = "fileName is ${fileTransfer.fileName}, fileType is " +
                                    "${fileTransfer.fileType.toInt()},fileTransfer.md5 is ${fileTransfer.md5}" +
                                    ", fileSize is ${fileTransfer.fileSize}"
                            if (CommonConstant.logLevel >= 3) Log.i("obrevoBLE", infoMessage)
                            val fileInfoCommand = fileTransfer.toSendFileInfoCommand()
                            // A null info command means nothing at all is written, and the send is
                            // reported as failed.
                            if (fileInfoCommand != null) {
                                var inputStream: FileInputStream? = null
                                try {
                                    inputStream = FileInputStream(path)
                                    // Each read fills at most 990 bytes, the same figure as
                                    // chunkSize. A 2500-byte file goes out as writes of 990, 990
                                    // and 520 bytes, because each write uses the count that read
                                    // returned rather than the buffer length.
                                    val buffer = ByteArray(990)
                                    val outputStream: OutputStream?
                                    // the server side writes to its own stream, the client side also stamps the send time
                                    if (SocketSession.isServer) {
                                        outputStream = session.serverChannel?.outputStream
                                    } else {
                                        session.lastSendTime = System.currentTimeMillis()
                                        outputStream = session.clientChannel?.outputStream
                                    }
                                    // The info command is written before any file content, so the
                                    // peer receives the header first on the same stream.
                                    outputStream?.write(fileInfoCommand, 0, fileInfoCommand.size)
                                    while (true) {
                                        val read = inputStream.read(buffer)
                                        // read returns -1 only at end of stream. A read of 0 bytes
                                        // would still loop and write nothing.
                                        if (read == -1) {
                                            break
                                        }
                                        outputStream?.write(buffer, 0, read)
                                    }
                                    if (CommonConstant.logLevel >= 3) Log.i("obrevoBLE", "文件发送完毕")
                                    // On the client side, lastSendTime is stamped both before the
                                    // header is written and after the flush. The later stamp marks
                                    // when the last byte left this side.
                                    outputStream?.flush()
                                    if (!SocketSession.isServer) {
                                        session.lastSendTime = System.currentTimeMillis()
                                    }
                                    sent = true
                                } catch (e: Exception) {
                                    // Any exception during the header or content writes leaves
                                    // sent false, so the coroutine logs the failure message.
                                    e.printStackTrace()
                                } finally {
                                    // Only the file stream is closed here. The socket streams
                                    // belong to the session and stay open for later sends.
                                    inputStream?.close()
                                }
                            } else {
                                if (CommonConstant.logLevel >= 1) Log.e("obrevoBLE", "fileInfoFlag is null, please check again!")
                            }
                        }
                    } else {
                        val notReadyMessage = "Error: mIsSocketConnected is ${session.isSocketConnected}" +
                                ", mIsMTUSet is ${SocketSession.isMtuSet}"
                        if (CommonConstant.logLevel >= 1) Log.e("obrevoBLE", notReadyMessage)
                    }
                    if (sent) {
                        success = true
                    }
                }
                // success is true only when a session existed and every write completed without
                // throwing.
                if (success) {
                    if (CommonConstant.logLevel >= 3) Log.i("obrevoBLE", "文件传输接口调用成功!")
                } else if (CommonConstant.logLevel >= 3) {
                    Log.i("obrevoBLE", "文件传输接口调用失败!")
                }
            }
        } else if (requestCode == 113 && resultCode == Activity.RESULT_OK) {
            val selectedFile  = data?.data // uri
            val selectedMessage = "Send PICTURE: selectedFile.path is ${selectedFile?.path}====="
            if (CommonConstant.logLevel >= 1) Log.e("obrevoBLE", selectedMessage)
            // Picture picks use the same path resolution and the same update of filePath and
            // filePathUnchanged as the file branch above.
            val newFilePath = getFilePathFromUri(applicationContext, selectedFile!!) ?: return
            val newPathMessage = "Send File: newFilePath is $newFilePath====="
            if (CommonConstant.logLevel >= 1) Log.e("obrevoBLE", newPathMessage)
            val globalPathMessage = "Send File: filePathGlobal is $filePath====="
            if (CommonConstant.logLevel >= 1) Log.e("obrevoBLE", globalPathMessage)
            filePathUnchanged = filePath == newFilePath
            filePath = newFilePath!!
            val pictureMessage = "Send PICTURE: filePathGlobal is $filePath====="
            if (CommonConstant.logLevel >= 1) Log.e("obrevoBLE", pictureMessage)

            GlobalScope.launch {
                // The client and the path state are copied into locals when the coroutine starts.
                // A pick that arrives while this send is waiting therefore does not change its
                // branch or its path.
                val client = bleClient
                var success = false
                if (client != null) {
                    val path = filePath
                    val unchanged = filePathUnchanged
                    var sent = false
                    // A picture is sent only when GATT reports a connection and
                    // descriptorWriteStatus is true. Otherwise both values are logged and the send
                    // counts as failed.
                    if (client.isGattConnected && client.descriptorWriteStatus) {
                        if (FilePaths.exists(path)) {
                            // The list is boxed in an ObjectRef and passed to the callback, so the
                            // callback works on the same list instance created here.
                            val fileContents = Ref.ObjectRef<ArrayList<ByteArray>>()
                            fileContents.element = ArrayList()
                            // FileBytes.read loads the whole file just to take its byte count. The
                            // callback receives that count, not the bytes.
                            val length = FileBytes.read(File(path)).size
                            // The wait loop below polls this flag. It is given to nothing but the
                            // callback, so only the callback can end the wait early.
                            val isGetContinueSendInfo = Ref.BooleanRef()
                            val sizeMessage = "setBackgroundPicture: fileContentSize is $length"
                            if (CommonConstant.logLevel >= 3) Log.i("obrevoBLE", sizeMessage)
                            if (unchanged) {
                                // The callback gets the same 160L, 80L and 2 arguments that the
                                // direct sendPicture branch uses.
                                client.sendCommandWithCallback(
                                    113.toByte(),
                                    DeviceBleWatch.ContinueSendInfoCallback(
                                        isGetContinueSendInfo, length, 8, fileContents, path, client, false,
                                        160L, 80L, 2.toByte()
                                    )
                                )
                                // If the flag is set after 5 sleeps, the loop exits with
                                // retryTimes at 5 and the send counts as successful. If the flag
                                // never comes, 100 sleeps of 30 ms (about 3 s) bring retryTimes to
                                // 100. The next check then breaks with it at 101, and the error is
                                // logged. Thread.sleep blocks a Default dispatcher thread, not the
                                // main thread.
                                var retryTimes = 0
                                // wait up to 100 rounds of 30 ms for the remote's ContinueSendInfo response
                                while (!isGetContinueSendInfo.element) {
                                    val nextRetryTimes = retryTimes + 1
                                    if (retryTimes >= 100) {
                                        retryTimes = nextRetryTimes
                                        break
                                    }
                                    Thread.sleep(30L)
                                    val waitMessage =
                                        "SetBackgroundPicture: wait for isGetContinueSendInfo, retryTimes is $nextRetryTimes"
                                    if (CommonConstant.logLevel >= 3) Log.i("obrevoBLE", waitMessage)
                                    retryTimes = nextRetryTimes
                                }
                                if (retryTimes >= 100) {
                                    if (CommonConstant.logLevel >= 1) {
                                        Log.e(
                                            "obrevoBLE",
                                            "Error: setBackgroundPicture: we do not receive the remote's response of ContinueSendInfo, now stop send data"
                                        )
                                    }
                                } else {
                                    sent = true
                                }
                            } else {
                                // When the path has changed, sendPicture is called directly, and
                                // the send is counted as successful as soon as the call returns,
                                // without waiting for any reply.
                                client.sendPicture(path, 160L, 80L, 2.toByte(), false)
                                sent = true
                            }
                        } else {
                            val wrongPathMessage = "Error: setBackgroundPicture: filePath[$path] is wrong!"
                            if (CommonConstant.logLevel >= 3) Log.i("obrevoBLE", wrongPathMessage)
                        }
                    } else {
                        val notReadyMessage = "setBackgroundPicture  is ${client.isGattConnected}" +
                                ", DescriptorWriteStatus is ${client.descriptorWriteStatus}"
                        if (CommonConstant.logLevel >= 1) Log.e("obrevoBLE", notReadyMessage)
                    }
                    if (sent) {
                        success = true
                    }
                }
                if (success) {
                    if (CommonConstant.logLevel >= 3) Log.i("obrevoBLE", "设置背景图片接口调用成功!")
                } else if (CommonConstant.logLevel >= 3) {
                    Log.i("obrevoBLE", "设置背景图片接口调用失败!")
                }
            }
        }
    }
    /**
     * setContentView must come before any requireViewById call. The permission requests are
     * asynchronous, so setupButtons runs straight away, whether or not the user has granted
     * anything yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (CommonConstant.logLevel >= 5) Log.d("obrevoBLE", "initPermissions: enter")
        var needRequest = false
        // The loop checks every entry and only remembers whether at least one is missing. One
        // request then covers the whole array, including entries already granted.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needRequest = true
            }
        }
        if (needRequest) {
            ActivityCompat.requestPermissions(this, permissions, 1)
        }
        if (CommonConstant.logLevel >= 5) Log.d("obrevoBLE", "initPermissions: exit")
        // ACCESS_FINE_LOCATION is not in the permissions array, so it is checked separately and
        // requested together with READ_EXTERNAL_STORAGE under request code 0.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_EXTERNAL_STORAGE),0)
        }
        val responseView: TextView = requireViewById(R.id.textView)
        // With ScrollingMovementMethod, the text view can scroll through replies longer than its
        // height.
        responseView.movementMethod = ScrollingMovementMethod.getInstance()
        // findViewById returns null if the layout lacks this id, whereas requireViewById above
        // would throw.
        imageView = findViewById(R.id.imageViewTest)
        setupButtons(responseView)
    }

    /**
     * Only request code 1 is inspected here. Results for request code 0 reach the superclass
     * alone.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            for (grantResult in grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    break
                }
            }
        }
    }

    companion object {
        const val unusedIndex = 0

        /**
         * This resolves a Uri to a filesystem path. A document Uri is matched by its provider
         * authority, a content Uri is resolved by querying its data column, and a file Uri uses
         * its own path. Anything else returns null. For an external-storage document whose id is
         * "primary:Pictures/a.png", the result is the external storage directory followed by
         * "/Pictures/a.png". A volume other than primary falls through to null.
         */
        fun getFilePathFromUri(context: Context, uri: Uri): String? {

            LogUtil.log("=====uri.authority is ${uri.authority}============uri.scheme is ${uri.scheme}====")
            if (DocumentsContract.isDocumentUri(context, uri)) { //DocumentProvider
                val authority=uri.authority
                if ("com.android.externalstorage.documents" == authority) {
                    LogUtil.log("====in isExternalStorageDocument=========")
                    val docId = DocumentsContract.getDocumentId(uri) //storage/emulated/0/xxxxxxxxx/xxxxxxxxx.png
                    val split = docId.split(":")
                    val type = split[0]
                    // Lowercasing makes the volume match case-insensitive, so "Primary" and
                    // "PRIMARY" also count as primary.
                    if (type.lowercase(Locale.getDefault()) == "primary") {
                        LogUtil.log("====in isExternalStorageDocument primary=========")
                        return Environment.getExternalStorageDirectory().absolutePath + "/" + split[1]
                    }
                } else if ("com.android.providers.downloads.documents" == authority) {
                    LogUtil.log("====in isDownloadsDocument=========")
                    val id = DocumentsContract.getDocumentId(uri)
                    // If the download id is not numeric, toLongOrNull gives null and the function
                    // returns null instead of throwing NumberFormatException. A numeric id such as
                    // 42 is appended to the public downloads Uri and then resolved by
                    // getDataColumn.
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), id.toLongOrNull() ?: return null
                    )
                    return getDataColumn(context, contentUri, null, null)
                } else if ("com.android.providers.media.documents" == authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":")
                    val type = split[0]
                    LogUtil.log("====in isMediaDocument=====type is $type====")
                    var iContentUri: Uri? = null
                    // A document id such as "image:42" selects the images collection and queries
                    // for _id 42. Any type other than image, video or audio leaves iContentUri
                    // null, and the function returns null before any query runs.
                    if (type.lowercase(Locale.getDefault()) == "image") {
                        LogUtil.log("==isMediaDocument==in image====")
                        iContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        LogUtil.log("==isMediaDocument==in image==contentUri is $iContentUri==")
                    } else if (type.lowercase(Locale.getDefault()) == "video") {
                        LogUtil.log("==isMediaDocument==in video====")
                        iContentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if (type.lowercase(Locale.getDefault()) == "audio") {
                        LogUtil.log("==isMediaDocument==in audio====")
                        iContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    // The _ID constant is read from the Images class, but its value is the shared
                    // "_id" column name. The same selection therefore works for the video and
                    // audio collections.
                    val selection = MediaStore.Images.Media._ID + "=?"
                    val selectionArgs = arrayOf(split[1])
                    LogUtil.log("==contentUri is $iContentUri, selection is ${MediaStore.Images.Media._ID + "=?"}, selectionArgs[0] is ${selectionArgs[0]}==")
                    return getDataColumn(context, iContentUri ?: return null, selection, selectionArgs)
                }
            } else if ("content".equals(uri.scheme?.lowercase(Locale.getDefault()))) { //MediaStore (and general)
                LogUtil.log("====in isExternalStorageDocument=========")
                return getDataColumn(context, uri, null, null)
            } else if ("file".equals(uri.scheme?.lowercase(Locale.getDefault()))) { //File
                LogUtil.log("====in isExternalStorageDocument=========")
                return uri.path!!
            }
            return null
        }

        /**
         * This queries a single column, MediaStore DATA, and returns the string in the first row.
         * It returns null when the cursor is null or empty, or when the query or column lookup
         * throws, because every exception is caught. The cursor is closed in finally on every
         * path.
         */
        fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
            var cursor: Cursor? = null
            val column = MediaStore.Images.Media.DATA
            val projection = arrayOf(column)
            try {
                // The log message already calls moveToFirst once. The call in the if moves to the
                // same first row again, so the value read is the same either way.
                cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
                val queryMessage = "====in isExternalStorageDocument===uri is uri, projection[0] is ${projection[0]}" +
                        ",====cursor is $cursor=====cursor.moveToFirst() is ${cursor?.moveToFirst()}="
                if (CommonConstant.logLevel >= 1) Log.e("obrevoBLE", queryMessage)
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the provider does
                    // not have the column. The catch turns that into a null result.
                    val columnIndex = cursor.getColumnIndexOrThrow(column)
                    val absolutePath = cursor.getString(columnIndex)
                    val resultMessage = "====in isExternalStorageDocument===uri====columnIndex is $columnIndex==absolutePath is $absolutePath=="
                    if (CommonConstant.logLevel >= 1) Log.e("obrevoBLE", resultMessage)
                    return absolutePath
                }
            } catch (e: Exception) {
            } finally {
                cursor?.close()
            }
            return null
        }

        /**
         * The colons are removed from a fixed address, so 17 colon-separated characters become 12
         * hex characters. That form is stored on CommandSender before the fixed command is sent
         * with its fixed arguments.
         */
        fun sendTvMacAndConnect() {
            val mac = "dd:ee:a1:4a:46:45"
            val macStr: String = mac.replace(":", "")
            val macMessage = "TV wifi mac is : $macStr"
            if (CommonConstant.logLevel >= 3) Log.i("obrevoBLE", macMessage)
            CommandSender.macAddress = macStr
            CommandSender.sendCommand("010700020212102000", 0, true, 0, 2, true)
        }
    }

}
