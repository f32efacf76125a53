/*
 * Routes method-channel calls from Flutter to the connected watch and sends each answer back
 * through the MethodChannel.Result. onMethodCall chooses a branch by method name, fetches the
 * current device from deviceManager and either queries it, forwards arguments to it, or shows a
 * native dialog on the host activity of FlutterCallNativeViewImpl.instance. Many branches start a
 * coroutine on Dispatchers.IO and reply from that background coroutine, while the send_menstrual_*
 * branches and update_card_menstrual_data reply before their device work has even run. The handler
 * keeps state between calls: dialLayout is filled by get_dial_layout and reused by
 * set_dial_background, and dialProgressJob keeps the single live progress forwarder for dial
 * background transfers.
 */
package com.transsion.module.device.flutter

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaRecorder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.transsion.common.R
import com.transsion.common.bean.DialogBean
import com.transsion.common.flutter.DeleteConfirmListener
import com.transsion.common.flutter.DeleteDismissListener
import com.transsion.common.flutter.DialogDismissAction
import com.transsion.common.flutter.FlutterCallNativeViewImpl
import com.transsion.common.global.Contants
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.LogWriter
import com.transsion.common.utils.ToolsUtil
import com.transsion.common.utils.getStringByName
import com.transsion.common.utils.showSafely
import com.transsion.common.view.CurrencyDialog
import com.transsion.module.device.view.activity.ScanQrCodeQuestionActivity
import com.transsion.spi.common.FlutterHandlerSpi
import com.transsion.spi.devicemanager.bean.DeviceUploadDialEntity
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import com.transsion.spi.devicemanager.device.OperateFeature
import com.transsion.spi.devicemanager.device.watch.WatchDialBackgroundBean
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity
import com.transsion.spi.devicemanager.device.watch.WatchDialLayoutBean
import com.transsion.spi.devicemanager.device.watch.WatchElectronCardBean
import com.transsion.spi.devicemanager.device.watch.WatchElectronCardInfoBean
import com.transsion.widgetslib.dialog.LoadingDialog
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.util.ServiceLoader
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * One instance serves every call routed to it, so dialLayout, dialEntity and dialProgressJob carry
 * over from one Flutter call to the next.
 */
class DeviceFlutterHandler : FlutterHandlerSpi {

    /**
     * Shared message text for the error replies sent when a required argument is missing or null.
     */
    internal val lostArgumentMessage = "argument lost"
    private val gson = Gson()
    /**
     * Resolved once, when the handler is built, with this class's class loader. Kotlin's first()
     * throws NoSuchElementException if no provider is registered, so construction fails in that
     * case. Each branch still calls getConnectedDevice() again, so it sees whichever device is
     * connected at that moment.
     */
    internal val deviceManager: IDeviceManagerSpi =
        ServiceLoader.load(IDeviceManagerSpi::class.java, this.javaClass.classLoader).first()
    /**
     * Cached watch dial layout. get_dial_layout overwrites it, even with null. set_dial_background
     * queries the device only while it is null, and otherwise reuses the cached value without
     * asking the device again.
     */
    private var dialLayout: WatchDialLayoutBean? = null
    /**
     * Set only by get_dial_type_index, to the last WatchDialEntity the device returned.
     */
    private var dialEntity: WatchDialEntity? = null
    /**
     * Forwards dial background transfer progress to Flutter. A new set_dial_background call
     * cancels the earlier one.
     */
    private var dialProgressJob: Job? = null

    /**
     * Each branch either replies through result, passes result to another function, or does not
     * reply at all. context is used only by the Glide load in set_dial_background. methodChannel
     * is used for progress callbacks and is passed to the dial and contact helpers.
     */
    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result,
        context: Context,
        methodChannel: MethodChannel
    ) {
        // A null method name returns without a reply. The when has no else branch, so a method
        // name that matches no case also gets no reply.
        when (call.method ?: return) {
            "destroy_flutter_engine" -> {
                // Only logs. result is never answered for this method.
                LogUtil.logInfo("DeviceFlutterHandler#DESTROY_FLUTTER_ENGINE")
            }

            "delete_device" -> {
                // orEmpty turns a missing mac into "", so a missing mac and an empty mac both
                // reach the error reply.
                val mac = call.argument<String>("mac").orEmpty()
                LogUtil.logInfo("DeviceFlutterHandler#DELETE_DEVICE, mac:$mac")
                if (mac.isNotEmpty()) {
                    // With a native view instance the reply comes from the dismiss listener, so
                    // Flutter waits until the dialog closes; without one it gets false at once.
                    FlutterCallNativeViewImpl.instance?.let { nativeView ->
                        // set once the deletion is confirmed, reported to flutter when the dialog goes away
                        val isDeleted = Ref.BooleanRef()
                        // A second IDeviceManagerSpi is loaded through FlutterCallNativeViewImpl's
                        // class loader instead of reusing deviceManager. This instance is the one
                        // handed to DeleteConfirmListener.
                        val deviceManagerSpi = ServiceLoader.load(
                            IDeviceManagerSpi::class.java,
                            FlutterCallNativeViewImpl::class.java.classLoader
                        ).first()
                        // The dialog texts and the fragment manager both come from the host
                        // activity of the current native view.
                        val fragmentActivity = nativeView.hostActivity
                        val dialogBean = DialogBean()
                        dialogBean.mMessage = fragmentActivity.getStringByName("health_device_sure_delete")
                        dialogBean.mCancelable = true
                        dialogBean.mPositiveButtonText = fragmentActivity.getStringByName("device_delete")
                        dialogBean.mPositiveOnClickListener =
                            DeleteConfirmListener(isDeleted, fragmentActivity, nativeView, mac, deviceManagerSpi)
                        dialogBean.mNegativeButtonText =
                            fragmentActivity.getStringByName("device_dialog_negative_bluetooth_enable")
                        dialogBean.mNegativeOnClickListener = DialogDismissAction()
                        // result goes to the dismiss listener, so this branch itself never replies
                        // while a native view exists.
                        dialogBean.mOnDismissListener = DeleteDismissListener(isDeleted, result)
                        val dialog = CurrencyDialog()
                        dialog.bean = dialogBean
                        // The tag "showUntyingDialog" names the dialog inside the activity's
                        // fragment manager.
                        dialog.showSafely(fragmentActivity.supportFragmentManager, "showUntyingDialog", false)
                    } ?: result.success(false)
                } else {
                    result.error("delete_device error", lostArgumentMessage, "argument delete_device")
                }
            }

            "get_watch_info" -> {
                // No connected device skips the map and goes to the error reply in the run block
                // below.
                deviceManager.getConnectedDevice()?.run {
                    val watchInfo = mutableMapOf<String, Any?>()
                    watchInfo["watch_pid"] = getPid()
                    watchInfo["watch_name"] = getDeviceName()
                    // The cast assumes the connected device is a HealthDeviceClient, and any other
                    // type throws ClassCastException. A null mac is sent as "".
                    watchInfo["watch_mac"] = (this as HealthDeviceClient).mac ?: ""
                    watchInfo["watch_is_circle"] = isCircleDial()
                    // The map holds only strings, booleans and primitive ids, so the channel codec
                    // can send it to Flutter as is.
                    result.success(watchInfo)
                    LogUtil.logDebug("DeviceFlutterHandler#GET_WATCH_INFO, watchInfo = $watchInfo")
                } ?: run {
                    result.error(
                        "get_watch_info error",
                        "watch is not connected",
                        "device is null"
                    )
                    LogUtil.logDebug("DeviceFlutterHandler#GET_WATCH_INFO, error, watch is not connected")
                }
            }

            "get_mac" -> {
                (deviceManager.getConnectedDevice() as HealthDeviceClient?)?.mac?.also { mac ->
                    result.success(mac)
                } ?: run {
                    // A missing device and a device with a null mac both end here, because the
                    // nullable cast lets null pass through.
                    result.error("get_mac", "argument mac", "get mac is null")
                }
            }

            "get_pid" -> {
                // This runs on the calling thread with no coroutine. A null device or a null pid
                // gives the error reply.
                deviceManager.getConnectedDevice()?.getPid()?.also { pid ->
                    result.success(pid)
                } ?: run {
                    result.error("get_pid", "argument get_pid", "get pid is null")
                }
            }
            "set_contact" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    // The launched coroutine scope, call, result and methodChannel are all handed
                    // to setContact, so the reply is not sent in this branch.
                    setContact(this, call, result, this@DeviceFlutterHandler, methodChannel)
                }
            }
            "contact_num" -> {
                // The state is cast to Int?. A null device or a null state gives the error reply,
                // and a non-Int value would throw ClassCastException inside the coroutine instead
                // of replying.
                CoroutineScope(Dispatchers.IO).launch {
                    (deviceManager.getConnectedDevice()
                        ?.queryOperateState(524288) as Int?)?.let { num ->
                            result.success(num)
                        } ?: run {
                        result.error(
                            "contact_num",
                            "argument contact_num",
                            "get contact_num is null"
                        )
                    }
                }
            }
            "query_max_messages_count" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    // Same pattern as contact_num, but with a different state code. Only an Int
                    // reaches the success reply.
                    val mesNum = deviceManager.getConnectedDevice()
                        ?.queryOperateState(8388608) as Int?
                    if (mesNum != null) {
                        result.success(mesNum)
                    } else {
                        result.error(
                            "mes_max_num",
                            "mesNum is null",
                            "mesNum=$mesNum"
                        )
                    }
                }
            }
            "query_quick_reply_messages" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    // The state is cast to List<*>?. A null result, including the no-device case,
                    // is reported through the error reply.
                    val mesList = deviceManager.getConnectedDevice()
                        ?.queryOperateState(23068672) as List<*>?
                    if (mesList != null) {
                        result.success(mesList)
                    } else {
                        result.error(
                            "mes_list",
                            "mesList is null",
                            "mesList=$mesList"
                        )
                    }
                }
            }
            "send_quick_reply_messages" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    // Only call and result are passed on, and the work runs on an IO thread.
                    this@DeviceFlutterHandler.onMethodCall8(call, result)
                }
            }
            "send_quick_reply_messages_permission" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    // Same hand-off as send_quick_reply_messages, but to onMethodCall7.
                    this@DeviceFlutterHandler.onMethodCall7(call, result)
                }
            }
            "CHECK_MICROPHONE_AVAILABILITY" -> {
                LogUtil.logDebug("DeviceFlutterHandler#CHECK_MICROPHONE_AVAILABILITY")
                // The probe runs on the calling thread and blocks it until the start/stop sequence
                // finishes or throws.
                val recorder = MediaRecorder()
                // stays true when a short test recording can't be made, i.e. the microphone is busy
                var microphoneInUse = true
                try {
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                    // Writing to /dev/null lets prepare and start succeed without keeping any
                    // recording.
                    recorder.setOutputFile("/dev/null")
                    recorder.prepare()
                    recorder.start()
                    // Stopping right after starting is enough to show the microphone could be
                    // opened.
                    recorder.stop()
                    recorder.release()
                    microphoneInUse = false
                } catch (e: Exception) {
                    // The recorder is released here too, so a failed probe does not hold on to it.
                    recorder.release()
                }
                // Replies true when any step threw and false when the whole sequence completed.
                result.success(microphoneInUse)
            }
            "query_menstrual_data_for_month" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    // Flutter's arguments go to the device unchanged, as the second half of a Pair
                    // whose first half is "".
                    val list = deviceManager.getConnectedDevice()?.queryOperateState(16777224, Pair("", call.arguments))
                    // A non-list value or a null value, including when no device is connected,
                    // gets the error reply.
                    if(list is List<*>) {
                        result.success(list)
                    } else {
                        result.error("query_menstrual_data_for_month", "list is not a List<*>", "list=$list")
                    }
                }
            }
            "send_menstrual_start_day" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    // Fire-and-forget: the value returned by the device call is discarded.
                    deviceManager.getConnectedDevice()
                        ?.queryOperateState(16777225, Pair("", call.arguments))
                }
                // This reply is sent right after the coroutine is launched. Success here does not
                // mean the device received the start day, or that a device is even connected.
                result.success(null)
            }
            "update_card_menstrual_data" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    deviceManager.getConnectedDevice()
                        ?.apply {
                            // Called with no argument and its return value is ignored. The reply
                            // below does not wait for it.
                            queryOperateState(16777233)
                        }
                }
                result.success(null)
            }
            "query_is_support_menstrual" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    // Only a Boolean state produces a success reply; anything else gets the error reply.
                    deviceManager.getConnectedDevice()
                        ?.queryOperateState(16777221)
                        ?.let {
                            (it as? Boolean)?.let { supportMenstrual ->
                                result.success(supportMenstrual)
                            }
                        } ?: result.error("query_is_support_menstrual", "state is not a Boolean", "state is null or not a Boolean")
                }
            }
            "send_menstrual_end_day" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    // Same fire-and-forget pattern as send_menstrual_start_day: arguments are
                    // wrapped in a Pair with "" and the reply goes out right away.
                    deviceManager.getConnectedDevice()
                        ?.queryOperateState(16777232, Pair("", call.arguments))
                }
                result.success(null)
            }
            "send_menstrual_3elements" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    // Same fire-and-forget pattern again, with its own state code and the raw
                    // arguments.
                    deviceManager.getConnectedDevice()
                        ?.queryOperateState(16777222, Pair("", call.arguments))
                }
                result.success(null)
            }
            "get_dial_layout" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    // The cache is replaced on every call, so a missing device clears the
                    // dialLayout that set_dial_background would otherwise reuse.
                    dialLayout = deviceManager.getConnectedDevice()?.queryWatchDialLayout()
                    LogUtil.logDebug("get_dial_layout mLayoutBean:$dialLayout")
                    dialLayout?.apply {
                        val objectMap = mutableMapOf<String, Any>()
                        objectMap["time_position"] = timePosition
                        objectMap["time_top_content"] = timeTopContent
                        objectMap["time_bottom_content"] = timeBottomContent
                        objectMap["text_color"] = textColor
                        objectMap["background_picture_md5"] = backgroundPictureMd5
                        objectMap["height"] = height
                        objectMap["width"] = width
                        objectMap["thum_height"] = thumHeight
                        objectMap["thum_width"] = thumWidth
                        // The layout is sent as a JSON string instead of a map, so Flutter has to
                        // decode it. The thumbnail keys keep the "thum_" spelling used by the bean
                        // fields.
                        result.success(gson.toJson(objectMap))
                    } ?: run {
                        // A null layout, whether because no device is connected or the device
                        // returned nothing, is reported as a param error.
                        result.error("get_dial_layout error", "param error", "argument layoutBean is null")
                    }
                }
            }

            "get_support_switch_dial" -> {
                // This runs on the calling thread. let runs even when no device is connected, and
                // then it is null, which leads to the error reply below.
                deviceManager.getConnectedDevice()?.isSupportSwitchDial().let {
                    it?.apply {
                        result.success(it)
                    } ?: run {
                        result.error("get_support_switch_dial error", lostArgumentMessage, "argument support")
                    }
                }
            }
            "get_dial_type_index" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    // The Pair's second value, 0, is a placeholder for the get request. Any return
                    // that is not a WatchDialEntity, null included, gets the error reply.
                    val watchDialEntity = deviceManager.getConnectedDevice()?.queryOperateState(
                        1,
                        Pair(OperateFeature.OperateType.OPERATE_GET_DIAL_TYPE_INDEX, 0)
                    )
                    if (watchDialEntity is WatchDialEntity) {
                        dialEntity = watchDialEntity
                        val objectMap = mutableMapOf<String, Any>()
                        objectMap["dial_type"] = watchDialEntity.dialType
                        objectMap["dial_index"] = watchDialEntity.dialIndex
                        LogUtil.logDebug("get_dial_type_index, watchDialEntity = $dialEntity")
                        // Replies with a JSON string holding dial_type and dial_index, the same
                        // form that get_dial_layout uses.
                        result.success(gson.toJson(objectMap))
                    } else {
                        result.error("get_dial_type_index error", lostArgumentMessage, "argument watchDialEntity is null")
                    }
                }
            }
            "set_dial_type_index" -> {
                // hasArgument only checks that the keys exist. An explicit null still passes, and
                // the defaults below take over: dial_index null becomes 0 and dial_type null
                // becomes "".
                if (call.hasArgument("dial_type") && call.hasArgument("dial_index")) {
                    val dialType = call.argument<String>("dial_type").orEmpty()
                    val dialIndex = call.argument<Int>("dial_index") ?: 0
                    CoroutineScope(Dispatchers.IO).launch {
                        deviceManager.getConnectedDevice()
                            ?.queryOperateState(
                                1,
                                Pair(OperateFeature.OperateType.OPERATE_SET_DIAL_TYPE_INDEX, WatchDialEntity(dialType, dialIndex))
                            )
                        // Success is sent after the device call returns, whatever it returned, and
                        // also when no device is connected and the call is skipped.
                        result.success(null)
                    }
                } else {
                    result.error("switch_dial error", lostArgumentMessage, "argument dial_type or dial_index is null")
                }
            }
            "cancel_dial_bin" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    // The "" in the Pair only fills the payload slot. The reply follows without
                    // checking the outcome.
                    deviceManager.getConnectedDevice()
                        ?.queryOperateState(1, Pair(OperateFeature.OperateType.OPERATE_CANCEL_DIAL_BIN, ""))
                    result.success(null)
                }
            }
            "get_invalid_phonenumber_charregular" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    val regular = deviceManager.getConnectedDevice()?.getInvalidPhoneNumberCharRegular()
                    LogUtil.logDebug("DeviceFlutterHandler#GET_INVALID_PHONENUMBER_CHARREGULAR, regular:$regular")
                    // regular may be null, either from the device or because none is connected. It
                    // is still sent as a success, so Flutter has to handle null.
                    result.success(regular)
                }
            }
            "sort_electron_card" -> {
                if (call.hasArgument("idList")) {
                    // A null idList becomes an empty list, and that empty list is still sent to
                    // the device.
                    val list = call.argument<List<Int>?>("idList") ?: arrayListOf()
                    CoroutineScope(Dispatchers.IO).launch {
                        deviceManager.getConnectedDevice()
                            ?.queryOperateState(
                                2097152,
                                Pair(OperateFeature.ElectronCardOperate.OPERATE_SORT_ELECTRON_CARD, list)
                            )
                        result.success(null)
                    }
                } else {
                    result.error("sort_electron_card error", lostArgumentMessage, "argument idList is null")
                }
            }
            "delete_electron_card" -> {
                if (call.hasArgument("id")) {
                    // A key that is present but null becomes id 0, which is then sent as the card
                    // to delete.
                    val id = call.argument<Int>("id") ?: 0
                    CoroutineScope(Dispatchers.IO).launch {
                        deviceManager.getConnectedDevice()
                            ?.queryOperateState(
                                2097152,
                                Pair(OperateFeature.ElectronCardOperate.OPERATE_DELETE_ELECTRON_CARD, id)
                            )
                        result.success(null)
                    }
                } else {
                    result.error("delete_electron_card error", lostArgumentMessage, "argument id is null")
                }
            }
            "add_electron_card" -> {
                // All three keys must exist. Null values still pass this check and become 0 or "".
                if (call.hasArgument("id") && call.hasArgument("title") && call.hasArgument("url")) {
                    val id = call.argument<Int>("id") ?: 0
                    val title = call.argument<String>("title").orEmpty()
                    val url = call.argument<String>("url").orEmpty()
                    CoroutineScope(Dispatchers.IO).launch {
                        deviceManager.getConnectedDevice()
                            ?.queryOperateState(
                                2097152,
                                Pair(OperateFeature.ElectronCardOperate.OPERATE_ADD_ELECTRON_CARD, WatchElectronCardBean(id, title, url))
                            )
                        result.success(null)
                    }
                } else {
                    result.error("add_electron_card error", lostArgumentMessage, "argument id or title or url is null")
                }
            }
            "get_electron_card" -> {
                CoroutineScope(Dispatchers.IO).launch {
                    // The "" in the Pair fills the payload slot for the get request.
                    val watchElectronCardInfoBean = deviceManager.getConnectedDevice()
                        ?.queryOperateState(
                            2097152,
                            Pair(OperateFeature.ElectronCardOperate.OPERATE_GET_ELECTRON_CARD, "")
                        )
                    LogUtil.logInfo("watchElectronCardInfoBean:$watchElectronCardInfoBean")
                    // Anything that is not a WatchElectronCardInfoBean, including null when no
                    // device is connected, gets the error reply.
                    if (watchElectronCardInfoBean is WatchElectronCardInfoBean) {
                        val watchElectronCardInfoBeanMap = mutableMapOf<String, Any?>()
                        watchElectronCardInfoBeanMap["count"] = watchElectronCardInfoBean.count
                        watchElectronCardInfoBeanMap["urlBytesLimit"] = watchElectronCardInfoBean.urlBytesLimit
                        val electronCardList = mutableListOf<Map<String, Any?>>()
                        // Each card is flattened to a plain map because the channel's standard
                        // codec carries maps, lists and primitives but not custom bean objects.
                        for (bean in watchElectronCardInfoBean.electronCardList) {
                            electronCardList.add(
                                mapOf(
                                    "id" to bean.id,
                                    "title" to bean.title,
                                    "url" to bean.url
                                )
                            )
                        }
                        watchElectronCardInfoBeanMap["electronCardList"] = electronCardList
                        result.success(watchElectronCardInfoBeanMap)
                    } else {
                        result.error(
                            "get_electron_card",
                            lostArgumentMessage,
                            "watchElectronCardInfoBean no exist"
                        )
                    }
                }
            }
            "set_dial_bin" -> {
                val dialPath = call.argument<String>("dial_path")
                // A missing or null dial_path launches nothing and gets the error reply.
                dialPath?.let {
                    CoroutineScope(Dispatchers.IO).launch {
                        // The non-null path, the original call, result and methodChannel all go to
                        // setDialFile, which is given the job of replying.
                        setDialFile(call, it, this@DeviceFlutterHandler, result, methodChannel)
                    }
                } ?: result.error("set_dial_bin error", lostArgumentMessage, "argument dial_path is null")
            }
            "show_cloud_dial_id" -> {
                // Sends the value of Contants.debug back as the answer.
                result.success(Contants.debug)
            }
            "send_custom_watch_dial_file" -> {
                LogUtil.logDebug("DeviceFlutterHandler#send_custom_watch_dial_file")
                // filePath is only checked here. It is not read in this branch and travels on
                // inside call.
                if (call.hasArgument("dialLayout") && call.hasArgument("filePath")) {
                    val map = call.argument<Map<String, Any?>>("dialLayout")
                    if (map == null) {
                        result.error("send_custom_watch_dial_file error", lostArgumentMessage, "argument send_custom_watch_dial_file")
                    } else {
                        LogUtil.logDebug("DeviceFlutterHandler#send_custom_watch_dial_file map:$map")
                        CoroutineScope(Dispatchers.IO).launch {
                            // Under type erasure the cast to Map<String, Any> is not checked at
                            // runtime, so null values from Flutter stay in the map passed to
                            // onMethodCall28.
                            this@DeviceFlutterHandler.onMethodCall28(map as Map<String, Any>, call, result, methodChannel)
                        }
                    }
                } else {
                    result.error("send_custom_watch_dial_file error", lostArgumentMessage, "argument send_custom_watch_dial_file")
                }
            }
            "set_dial_layout" -> {
                LogWriter.logWarn("set_dial_layout")
                if (call.hasArgument("dial_layout")) {
                    val mapString = call.argument<String>("dial_layout")
                    LogUtil.logDebug("mapString:$mapString")
                    // Gson returns null for a null string, which ends in the error reply below.
                    // Parsing into the raw Map type makes every JSON number a Double, so a width
                    // of 454 arrives as 454.0.
                    val map = gson.fromJson(mapString, Map::class.java)
                    if (map == null) {
                        result.error("set_dial_layout error", lostArgumentMessage, "argument dial_layout")
                    } else {
                        LogWriter.logWarn("set_dial_layout map:$map")
                        CoroutineScope(Dispatchers.IO).launch {
                            // The parsed map, the handler and result go to updateWatchDialLayout,
                            // which receives the reply duty.
                            updateWatchDialLayout(map as Map<String, Any>, this@DeviceFlutterHandler, result)
                        }
                    }
                } else {
                    result.error("set_dial_layout error", lostArgumentMessage, "argument dial_layout")
                }
            }
            "send_abort_custom_watch_dial" -> {
                LogUtil.logDebug("DeviceFlutterHandler#SEND_ABORT_CUSTOM_WATCH_DIAL")
                // This runs on the calling thread, and the abort call is made before the reply is
                // sent.
                val device = deviceManager.getConnectedDevice()
                // This replies with success only when a device is connected.
                device?.let {
                    it.abortTransCustomDial()
                    result.success(null)
                } ?: result.error("send_abort_custom_watch_dial error", "watch is not connected", "device is null")
            }
            "set_dial_background" -> {
                if (call.hasArgument("dial_background_path")) {
                    val dialBackgroundPath = call.argument<String>("dial_background_path")
                    if (dialBackgroundPath == null) {
                        result.error("set_dial_background error", lostArgumentMessage, "argument dial_background_path is null")
                    } else {
                        // The check is case-sensitive, so "bg.gif" takes the Glide path while
                        // "bg.GIF" is decoded as a still image.
                        val isDynamicDial = dialBackgroundPath.endsWith(".gif")
                        CoroutineScope(Dispatchers.IO).launch {
                            // If get_dial_layout has not filled the cache yet, the layout is
                            // fetched here. If that still gives null, the error reply at the end
                            // of this block is sent.
                            if (dialLayout == null) {
                                dialLayout = deviceManager.getConnectedDevice()?.queryWatchDialLayout()
                            }
                            dialLayout?.apply {
                                LogUtil.logDebug("set_dial_background, isDynamicDial:$isDynamicDial, path:$dialBackgroundPath")
                                if (isDynamicDial) {
                                    val file = File(dialBackgroundPath)
                                    // With TARGET_FRAME set to 0 and asBitmap, Glide produces a
                                    // single bitmap from the first frame. That bitmap goes to a
                                    // DialBackgroundTarget holding the source file and this
                                    // handler.
                                    Glide.with(context).asBitmap().load(dialBackgroundPath)
                                        .apply(RequestOptions().set(VideoDecoder.TARGET_FRAME, 0L))
                                        .into(
                                            DialBackgroundTarget(
                                                file = file,
                                                handler = this@DeviceFlutterHandler
                                            )
                                        )
                                } else {
                                    val options = BitmapFactory.Options()
                                    // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4. For
                                    // example, a 454×454 image takes about 412 KB instead of about
                                    // 824 KB.
                                    options.inPreferredConfig = Bitmap.Config.RGB_565
                                    val bitmap = BitmapFactory.decodeFile(dialBackgroundPath, options)
                                    // The decoded image is scaled to the layout's full dial width
                                    // and height.
                                    val bigBitmap = ToolsUtil.scaleBitmap(bitmap, width, height)
                                    var smallBitmap: Bitmap? = null
                                    // A thumbnail is made only when the layout gives a non-zero
                                    // thumbnail width. Otherwise smallBitmap stays null in the
                                    // bean sent to the watch.
                                    if (thumWidth != 0) {
                                        smallBitmap = ToolsUtil.scaleBitmap(bigBitmap, thumWidth, thumHeight)
                                    }
                                    val watchDialBackgroundBean = WatchDialBackgroundBean(bigBitmap, smallBitmap)
                                    deviceManager.getConnectedDevice()?.sendWatchDialBackgroundInfo(watchDialBackgroundBean)
                                }
                                // The reply is sent once the background has been handed off, not
                                // when the transfer ends. Flutter learns about the transfer
                                // through the later "progress" calls.
                                result.success(null)
                                // collectLatest suspends for as long as the flow emits, so the
                                // collector stays alive forwarding progress after the reply.
                                dialProgressJob?.cancel()
                                // This launches as a child of the current IO coroutine. Progress
                                // entities are forwarded as their progress value, a completion
                                // entity is forwarded as 100, and any other entity is ignored.
                                dialProgressJob = launch {
                                    deviceManager.getConnectDeviceDialTransProgressFlow().collectLatest { progress ->
                                        when (progress) {
                                            is DeviceUploadDialEntity.DeviceUploadDialProgressEntity -> methodChannel.invokeMethod("progress", progress.progress)
                                            is DeviceUploadDialEntity.DeviceUploadDialCompleteEntity -> methodChannel.invokeMethod("progress", 100)
                                            else -> {}
                                        }
                                    }
                                }
                            } ?: result.error("set_dial_background error", "param error", "dialLayout is null")
                        }
                    }
                } else {
                    result.error("set_dial_layout error", lostArgumentMessage, "argument dial_layout")
                }
            }
            "cancel_dial_background" -> {
                // This runs on the calling thread and replies with success even when no device is
                // connected.
                val device = deviceManager.getConnectedDevice()
                device?.abortSendWatchDialBackgroundInfo()
                result.success(null)
            }
            "watch_battery" -> {
                val device = deviceManager.getConnectedDevice()
                device?.let {
                    // Only the low-power flag from the battery state is sent back, not a charge
                    // level.
                    val isLowPower = it.getBattery().isLowPower
                    LogUtil.logDebug("DeviceFlutterHandler#QUERY_WATCH_BATTERY，isLowPower: $isLowPower")
                    // The reply is a Boolean, and it is sent only when a device is connected.
                    result.success(isLowPower)
                } ?: result.error("watch_battery error", "watch is not connected", "device is null")
            }
            "show_add_device_conflict_dialog" -> {
                // The dialog is shown only when a native view exists, but the success reply below
                // is sent in either case.
                FlutterCallNativeViewImpl.instance?.let { nativeView ->
                    val fragmentActivity = nativeView.hostActivity
                    val dialogBean = DialogBean()
                    dialogBean.mMessage = fragmentActivity.getStringByName("device_need_del_old_device")
                    dialogBean.mCancelable = true
                    dialogBean.mPositiveButtonText = fragmentActivity.getString(R.string.common_i_know)
                    dialogBean.mPositiveOnClickListener = DialogDismissAction()
                    // Marks the dialog window for translucent navigation, a setting the
                    // delete-device dialog does not set.
                    dialogBean.mWindowTranslucentNavigation = true
                    val dialog = CurrencyDialog()
                    dialog.bean = dialogBean
                    dialog.showSafely(fragmentActivity.supportFragmentManager, "showDelOldDeviceDialog", false)
                }
                result.success(null)
            }
            "show_os_loading" -> {
                // Replies 1 when this block finishes, even when no native view exists, and -1 if
                // anything throws.
                try {
                    FlutterCallNativeViewImpl.instance?.let {
                        System.out.println("gsa 2222222")
                        if (it.gdprDialog?.isShowing != true) {
                            // A new loading dialog is built only when none is showing. The value
                            // returned by Builder.show() is kept in the native view's gdprDialog
                            // field, which dismiss_os_loading and is_show_os_loading also use.
                            it.gdprDialog = LoadingDialog.Builder(it.hostActivity).run {
                                setMessage(R.string.common_loading)
                                show()
                            }
                        }else{
                            // 如果已经显示，则刷新显示状态
                            it.gdprDialog?.show()
                        }
                    }
                    result.success(1)
                }catch (e: Exception){
                    result.success(-1)
                }
            }
            "dismiss_os_loading" -> {
                // Replies 1 even when there is no native view or no dialog to dismiss.
                try {
                    FlutterCallNativeViewImpl.instance?.let {
                        it.gdprDialog?.dismiss()
                    }
                    result.success(1)
                }catch (e: Exception){
                    result.success(-1)
                }

            }
            "is_show_os_loading" -> {
                try {
                    // flag is null when there is no native view, so Flutter receives null rather
                    // than false in that case.
                    val flag = FlutterCallNativeViewImpl.instance?.let {
                        it.gdprDialog?.isShowing ?: false
                    }
                    result.success(flag)
                }catch (e: Exception){
                    // Any exception is reported as the dialog showing.
                    result.success(true)
                }

            }

            "showDeviceQuestion" -> {
                // The activity is started from the host activity only when a native view exists.
                // The reply is sent either way.
                FlutterCallNativeViewImpl.instance?.let {
                    val activity = it.hostActivity
                    activity.startActivity(Intent(activity, ScanQrCodeQuestionActivity::class.java))
                }
                result.success(null)
            }
        }
    }

}
