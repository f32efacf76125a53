/*
 * Starts one Flutter engine from a FlutterEngineGroup, caches the engine and its group under
 * "id_main", then attaches a platform MethodChannel and the app's plugins to it. initEngine must
 * run first: registerPlugins, findPluginByClass and notifyMainPageUpdate look the engine up in
 * FlutterEngineCache. launchPage and sendHeartRateBloodOxygen send through the shared channel
 * field, which stays null until registration gets that far. refreshEngineIfMissing and getChannel
 * rebuild the engine when the cache entry or the channel is absent. Outgoing calls carry either
 * route strings, optionally suffixed with JSON from the shared Gson, or maps of integer readings.
 */
package com.transsion.common.flutter

import android.content.Context
import et.AppContextHolder
import com.baseflow.permissionhandler.PermissionHandlerPlugin
import com.example.fl_a_analytics.FlAAnalyticsPlugin
import com.google.gson.Gson
import de.gigadroid.flutter_udid.FlutterUdidPlugin
import dev.fluttercommunity.plus.connectivity.ConnectivityPlugin
import dev.fluttercommunity.plus.device_info.DeviceInfoPlusPlugin
import dev.fluttercommunity.plus.wakelock.WakelockPlusPlugin
import com.lib.flutter_blue_plus.FlutterBluePlusPlugin
import com.tekartik.sqflite.SqflitePlugin
import com.transsion.common.utils.LogUtil
import com.transsion.flutter_vap.FlutterVapPlugin
import com.transsion.module.sport.view.widget.SportViewPlugin
import com.transsion.trans_flutter_effect_light_plugin.EffectLightPlugin
import com.transsion.trans_flutter_service_native_call_devicemanager.TransFlutterServiceNativeCallDevicemanagerPlugin
import com.transsion.trans_flutter_lib_watch_ota.TranssionWatchOTA
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.FlutterEngineGroupCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.camerax.CameraAndroidCameraxPlugin
import io.flutter.plugins.contactsService.ContactsServicePlugin
import io.flutter.plugins.flutterNativeImage.FlutterNativeImagePlugin
import io.flutter.plugins.flutter_plugin_android_lifecycle.FlutterAndroidLifecyclePlugin
import io.flutter.plugins.imageCompress.ImageCompressPlugin
import io.flutter.plugins.imagecropper.ImageCropperPlugin
import io.flutter.plugins.imagepicker.ImagePickerPlugin
import io.flutter.plugins.pathprovider.PathProviderPlugin
import io.flutter.plugins.sharedpreferences.SharedPreferencesPlugin
import io.flutter.plugins.urllauncher.UrlLauncherPlugin
import kotlin.reflect.KClass
import mea.hetian.flutter_qr_reader.FlutterQrReaderPlugin

/**
 * Process-wide singleton, so the engine group, channel and currentRoute are shared by every
 * caller.
 */
object MainEngineManager {

    /**
     * Assigned only inside registerPlugins. While it is null, launchPage and
     * sendHeartRateBloodOxygen drop their calls through the safe call, and getChannel takes null
     * as the signal to rebuild the engine.
     */
    var channel: MethodChannel? = null

    val gson = Gson()

    /**
     * Created when the object is first accessed, reading AppContextHolder.sApplication at that
     * moment; every engine started by initEngine comes from this one group.
     */
    val engine: FlutterEngineGroup = FlutterEngineGroup(AppContextHolder.sApplication, null)

    fun initEngine(context: Context){
        // Any exception from engine creation, caching or plugin registration is caught and only
        // logged, which leaves channel as it was before the call.
        try {
            engine.createAndRunEngine(
                FlutterEngineGroup.Options(context)
                    .setDartEntrypoint(null)
                    .setInitialRoute(null)
            ).apply {
                // Sent ahead of executeDartEntrypoint because the options above pass a null
                // initial route; this call supplies "id_main" instead.
                navigationChannel.channel.invokeMethod("setInitialRoute", "id_main")
                dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault(), null)
            }.also {
                // Caching has to come before registerPlugins, which finds the engine only through
                // FlutterEngineCache under "id_main"; without the entry it returns at once.
                FlutterEngineCache.getInstance().put("id_main", it)
            }.also {
                FlutterEngineGroupCache.getInstance().put("id_main", engine)
            }
            registerPlugins(context)
        } catch (e: Exception) {
            LogUtil.logWarn("$e")
        }
    }

    /**
     * Last route handed to launchPage, including any JSON suffix; it holds "id_step" until the
     * first launch.
     */
    var currentRoute = "id_step"

    fun registerPlugins(context: Context) {
        // Registers nothing and leaves channel untouched when no engine is cached under "id_main".
        val engine = FlutterEngineCache.getInstance().get("id_main") ?: return
        val plugins = engine.plugins
        val binding = engine.dartExecutor
        // The also block stores the channel before setMethodCallHandler runs, so
        // DataMethodCallHandler receives the new non-null channel rather than an earlier value.
        MethodChannel(binding.binaryMessenger, "com.transsion.healthlife.platform_channel").also {
            channel = it
        }.setMethodCallHandler(DataMethodCallHandler(context.applicationContext, channel))
        // Each plugin is added in its own try, so a failure is logged and the remaining plugins
        // still register; the order of these blocks is the order in which plugins attach to the
        // engine.
        try {
            plugins.add(FlutterAndroidLifecyclePlugin())
        } catch (e: Exception) {
            LogUtil.logError(
                "Error registering plugin flutter_plugin_android_lifecycle, io.flutter.plugins.flutter_plugin_android_lifecycle.FlutterAndroidLifecyclePlugin"
            )
        }
        try {
            plugins.add(ImagePickerPlugin())
        } catch (e: Exception) {
            LogUtil.logError(
                "Error registering plugin image_picker_android, io.flutter.plugins.imagepicker.ImagePickerPlugin"
            )
        }
        try {
            plugins.add(PathProviderPlugin())
        } catch (e: Exception) {
            LogUtil.logError(
                "Error registering plugin path_provider_android, io.flutter.plugins.pathprovider.PathProviderPlugin"
            )
        }
        try {
            plugins.add(PermissionHandlerPlugin())
        } catch (e: Exception) {
            LogUtil.logError(
                "Error registering plugin permission_handler_android, com.baseflow.permissionhandler.PermissionHandlerPlugin"
            )
        }
        // Checked first so that repeated calls on the same cached engine do not add
        // MainHealthPlugin or SportViewPlugin twice.
        if (plugins[MainHealthPlugin::class.java] == null) {
            plugins.add(MainHealthPlugin())
        }
        if (plugins[SportViewPlugin::class.java] == null) {
            plugins.add(SportViewPlugin())
        }
        // Not wrapped in a try: an exception here leaves registerPlugins, is logged by
        // initEngine's catch when called from there, and none of the plugins below get added.
        plugins.add(TranssionWatchOTA())
        try {
            plugins.add(SharedPreferencesPlugin())
        } catch (e: Exception) {
            LogUtil.logError(
                "Error registering plugin shared_preferences_android, io.flutter.plugins.sharedpreferences.SharedPreferencesPlugin"
            )
        }
        try {
            plugins.add(SqflitePlugin())
        } catch (e: Exception) {
            LogUtil.logError(
                "Error registering plugin sqflite, com.tekartik.sqflite.SqflitePlugin"
            )
        }
        try {
            plugins.add(UrlLauncherPlugin())
        } catch (e: Exception) {
            LogUtil.logError(
                "Error registering plugin url_launcher_android, io.flutter.plugins.urllauncher.UrlLauncherPlugin"
            )
        }
        try {
            plugins.add(ImageCropperPlugin())
        } catch (e: Exception) {
            LogUtil.logError(
                "Error registering plugin image_cropper, io.flutter.plugins.imagecropper.ImageCropperPlugin"
            )
        }
        try {
            plugins.add(ImageCompressPlugin())
        } catch (e: Exception) {
            LogUtil.logError(
                "Error registering plugin flutter_image_compress, io.flutter.plugins.imageCompress.ImageCompressPlugin"
            )
        }
        try {
            // Constructed reflectively; a missing no-arg constructor, or a class that does not
            // implement FlutterPlugin, raises an exception that the catch below logs.
            val plugin = ContactsServicePlugin::class.java.newInstance() as FlutterPlugin
            plugins.add(plugin)
        } catch (e: Exception) {
            LogUtil.logError(
                "Error registering plugin contacts_service, io.flutter.plugins.contactsService.ContactsServicePlugin"
            )
        }
        try {
            val plugin = FlutterNativeImagePlugin::class.java.newInstance() as FlutterPlugin
            plugins.add(plugin)
        } catch (e: Exception) {
            LogUtil.logError(
                "Error registering plugin flutter_native_image, io.flutter.plugins.flutterNativeImage.FlutterNativeImagePlugin"
            )
        }
        try {
            val plugin = FlutterVapPlugin::class.java.newInstance() as FlutterPlugin
            plugins.add(plugin)
        } catch (e: Exception) {
            LogUtil.logError(
                "Error registering plugin FlutterVapPlugin"
            )
        }
        try {
            val plugin = WakelockPlusPlugin::class.java.newInstance() as FlutterPlugin
            plugins.add(plugin)
        } catch (e: Exception) {
            LogUtil.logError(
                "Error registering plugin WakelockPlusPlugin"
            )
        }
        try {
            val plugin = EffectLightPlugin::class.java.newInstance() as FlutterPlugin
            plugins.add(plugin)
            LogUtil.logInfo("Add plugin TransFlutterEffectLightPlugin")
        } catch (e: Exception) {
            LogUtil.logError(
                "Error registering plugin TransFlutterEffectLightPlugin"
            )
        }

        try {
            val plugin = CameraAndroidCameraxPlugin::class.java.newInstance() as FlutterPlugin
            plugins.add(plugin)
            LogUtil.logInfo("Add plugin CameraAndroidCameraxPlugin")
        } catch (e: Exception) {
            LogUtil.logError(
                "Error registering plugin CameraAndroidCameraxPlugin"
            )
        }

        try {
            // Loaded by fully qualified name, so a class absent at runtime raises
            // ClassNotFoundException, which is caught and logged while registration continues.
            val plugin= Class.forName("carnegietechnologies.gallery_saver.GallerySaverPlugin").newInstance() as FlutterPlugin
            plugins.add(plugin)
            LogUtil.logInfo("Add plugin GallerySaverPlugin")
        } catch (e: Exception) {
            LogUtil.logError(
                "Error registering plugin GallerySaverPlugin"
            )
        }

        try {
            val plugin = FlutterBluePlusPlugin::class.java.newInstance() as FlutterPlugin
            plugins.add(plugin)
            LogUtil.logInfo("Add plugin FlutterBluePlusPlugin")
        } catch (e: Exception) {
            LogUtil.logError(
                "Error registering plugin FlutterBluePlusPlugin"
            )
        }

        try {
            plugins.add(ConnectivityPlugin())
        } catch (e: Exception) {
            LogUtil.logError(
                "Error registering plugin ConnectivityPlugin"
            )
        }

        try {
            plugins.add(FlutterUdidPlugin())
        } catch (e: Exception) {
            LogUtil.logError(
                "Error registering plugin FlutterUdidPlugin"
            )
        }
        try {
            plugins.add(FlAAnalyticsPlugin())
        } catch (e: Exception) {
            LogUtil.logError(
                "Error registering plugin fl_a_analytics, com.example.fl_a_analytics.FlAAnalyticsPlugin"
            )
        }

        try {
            plugins.add(DeviceInfoPlusPlugin())
        } catch (e: Exception) {
            LogUtil.logError(
                "Error registering plugin DeviceInfoPlusPlugin"
            )
        }



        try {
            plugins.add(FlutterQrReaderPlugin())
        } catch (e: Exception) {
            LogUtil.logError(
                "Error registering plugin FlutterQrReaderPlugin"
            )
        }


        try {
            plugins.add(TransFlutterServiceNativeCallDevicemanagerPlugin())
        } catch (e: Exception) {
            LogUtil.logError(
                "Error registering plugin TransFlutterServiceNativeCallDevicemanagerPlugin"
            )
        }

    }

    fun refreshEngineIfMissing(context: Context) {
        // Acts only when the cache lacks "id_main"; when the entry exists nothing is rebuilt, even
        // if channel is null.
        if (!FlutterEngineCache.getInstance().contains("id_main")) {
            LogUtil.logDebug("refreshEngine")
            FlutterEngineCache.getInstance().get("id_main")?.destroy()
            initEngine(context)
        }
    }

    /**
     * Rebuilds the engine whenever no channel exists; if initEngine fails and channel stays null,
     * the !! below throws NullPointerException.
     */
    fun getChannel(context: Context): MethodChannel {
        if(channel == null){
            LogUtil.logDebug("")
            LogUtil.logDebug("refreshEngine")
            FlutterEngineCache.getInstance().get("id_main")?.destroy()
            initEngine(context)
        }
        return channel!!
    }

    /**
     * The context argument is not used; the call goes straight to launchPage.
     */
    fun openPage(context: Context, route: String, params: Map<String, Any>? = null){
        launchPage(route, params)
    }

    fun launchPage(route: String, params: Map<String, Any>?){
        // For example, route "detail" with params mapOf("id" to 3) becomes "detail{"id":3}", and a
        // null map sends the bare route. currentRoute is updated even when channel is null and
        // nothing is sent.
        currentRoute =  if (params != null) {
            "$route${gson.toJson(params)}"
        }else{
            route
        }
        channel?.invokeMethod("launch_page", currentRoute)
    }

    fun <T : FlutterPlugin> findPluginByClass(clazz: KClass<T>): T? {
        val engine = FlutterEngineCache.getInstance().get("id_main") ?: return null
        val plugins = engine.plugins ?: return null
        // Returns null when the engine is not cached or the class was never added; the cast to T
        // is unchecked.
        return plugins[clazz.java] as T?
    }

    /**
     * 通知主页面更新
     */
    fun notifyMainPageUpdate(isShow: Boolean) {
        // The !! throws if initEngine has not cached the engine. A new MethodChannel on
        // "android_main_page" is built on every call instead of reusing channel.
        FlutterEngineCache.getInstance().get("id_main")!!.dartExecutor.binaryMessenger.let { binaryMessenger ->
            MethodChannel(binaryMessenger, "android_main_page").
                invokeMethod("update", isShow)
        }
    }

    /**
     * 给flutter发送实时心率血氧数据
     */
    fun sendHeartRateBloodOxygen(data: FloatArray, countDown: String) {
        // data needs at least six elements, otherwise indexing throws. Each Float is truncated
        // toward zero, e.g. 72.9f becomes 72.
        val params = mutableMapOf<String, Int>().apply {
            put("", data[0].toInt())
            put("heartRate", data[1].toInt())
            put("leaveState", data[2].toInt())
            put("liveState", data[3].toInt())
            put("algorithmState", data[4].toInt())
            put("sportState", data[5].toInt())
            // A countDown that does not parse as an Int, e.g. "abc", falls back to 16 after the
            // exception is logged; "30" gives 30.
            put("countDownTime", try {
                countDown.toInt().apply {
                    LogUtil.logInfo("$this")
                }
            } catch (e: Exception) {
                16.apply { LogUtil.logError("$e") }
            })
        }
        LogUtil.logInfo("$params")
        // Skipped silently while channel is null.
        channel?.invokeMethod("heart_rate_blood_oxygen_data", params)
    }

}
