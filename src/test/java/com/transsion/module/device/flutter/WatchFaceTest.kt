package com.transsion.module.device.flutter

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.transsion.common.flutter.MainEngineManager
import com.transsion.healthlife.devicemanager.DeviceManager
import com.transsion.module.device.TestWatch
import com.transsion.module.device.bean.HistoryConnectDeviceEntity
import com.transsion.module.device.global.deviceModule
import com.transsion.module.device.view.adapter.DeviceDetailDialLocalAdapter
import com.transsion.module.device.view.adapter.DialAiClickListener
import com.transsion.module.device.view.fragment.DeviceConnectedFragment
import com.transsion.module.device.viewmodel.DeviceConnectedListViewModel
import com.transsion.wearablelinksdk.bean.WatchDialBackgroundBean
import com.transsion.wearablelinksdk.bean.WatchDialBean
import com.transsion.wearablelinksdk.bean.WatchDialLayoutBean
import com.transsion.wearablelinksdk.bean.OnTransDialBackgroundListener
import com.transsion.wearablelinksdk.listener.OnWatchFaceTransListener
import et.AppContextHolder
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The device page opens the watch-face centre (Flutter page id_dial) and the AI face
 * page; Dart's face pages switch the watch's face and send a custom photo face, and the watch's
 * transfer progress goes back to Dart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatchFaceTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val heard = CopyOnWriteArrayList<MethodCall>()
    private lateinit var dart: MethodChannel
    private val watch = TestWatch()

    @Before
    fun setUp() {
        AppContextHolder.sApplication = app
        XLog.init()
        GlobalContext.stopKoin()
        startKoin { androidContext(app); modules(deviceModule) }
        MainEngineManager.initEngine(app)
        dart = MethodChannel(FlutterEngineCache.getInstance().get("id_main")!!.dartExecutor.getDartMessenger(),
            "com.transsion.healthlife.platform_channel")
        dart.setMethodCallHandler { call, _ -> heard += call }
    }

    @After
    fun tearDown() {
        DeviceManager.currentClientRef.set(null)
        GlobalContext.stopKoin()
    }

    private fun until(what: String, done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("never: $what")
    }

    private fun ask(method: String, arguments: Any?): Any? {
        val replies = CopyOnWriteArrayList<Any?>()
        dart.invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { replies += result ?: "ok" }
            override fun error(code: String, message: String?, details: Any?) { replies += "error: $code" }
            override fun notImplemented() { replies += "notImplemented" }
        })
        until("$method is answered") { replies.isNotEmpty() }
        return replies[0]
    }

    private fun sentToDart(method: String) = heard.filter { it.method == method }.map { it.arguments }

    @Test
    fun theDialItemOpensTheFaceCentreWhichSwitchesTheWatchFace() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = DeviceConnectedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val client = watch.connect()
        page.itemClickListener.onClick(View(activity), HistoryConnectDeviceEntity.HistoryConnectDeviceDialEntity(client))
        until("the page is launched") { sentToDart("launch_page").isNotEmpty() }
        assertEquals("id_dial{\"isAiDialExpire\":-1}", sentToDart("launch_page").last())

        // the centre installs a face the watch holds, then reads the watch's face back
        assertEquals("ok", ask("set_dial_type_index", mapOf("dial_type" to "dial_type_in_watch", "dial_index" to 2)))
        val sent = watch.argsOf("sendSelectedDialInfo")[0] as WatchDialBean
        assertEquals("dial_type_in_watch" to 2, sent.dialType to sent.dialIndex)
        watch.answers["querySelectedDialInfo"] = { WatchDialBean("dial_type_in_watch", 3, true) }
        assertEquals("{\"dial_type\":\"dial_type_in_watch\",\"dial_index\":3}", ask("get_dial_type_index", null))
    }

    @Test
    fun aPhotoBecomesTheWatchFaceBackgroundWithItsProgressSentToDart() {
        watch.connect()
        watch.answers["queryWatchDialLayout"] = { WatchDialLayoutBean(1, 2, 3, 0x00FF00, "md5", 240, 200, 120, 100) }
        assertTrue((ask("get_dial_layout", null) as String).contains("\"width\":200"))
        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        val followers = DeviceManager.dialProgressFlow.subscriptionCount.value
        assertEquals("ok", ask("set_dial_background", mapOf("dial_background_path" to photo.path)))
        until("the page follows the transfer") { DeviceManager.dialProgressFlow.subscriptionCount.value > followers }
        val background = watch.argsOf("sendWatchDialBackground")[0] as WatchDialBackgroundBean
        assertEquals(200 to 240, background.bitmap.width to background.bitmap.height)
        assertEquals(100 to 120, background.thumBitmap.width to background.thumBitmap.height)
        val transfer = watch.argsOf("sendWatchDialBackground")[1] as OnTransDialBackgroundListener
        transfer.onTransProgress(40)
        transfer.onTransCompleted()
        until("Dart hears the progress") { sentToDart("progress") == listOf(40, 100) }
    }

    @Test
    fun aCustomFaceGoesToTheWatchWithItsLayoutAndProgress() {
        watch.connect()
        val layout = mapOf("time_position" to 1, "text_color" to 0x112233, "width" to 200, "height" to 240)
        val followers = DeviceManager.dialProgressFlow.subscriptionCount.value
        assertEquals("ok", ask("send_custom_watch_dial_file", mapOf("dialLayout" to layout, "filePath" to "/data/face.png")))
        until("the page follows the transfer") { DeviceManager.dialProgressFlow.subscriptionCount.value > followers }
        until("the watch gets the face") { watch.calls.any { it.first == "sendCustomWatchDialFile" } }
        val (sentLayout, path, listener) = watch.argsOf("sendCustomWatchDialFile")
        assertEquals("/data/face.png", path)
        // the colour goes out opaque
        assertEquals(0xFF112233.toInt(), (sentLayout as WatchDialLayoutBean).textColor)
        (listener as OnWatchFaceTransListener).onTransProgressChanged(30)
        until("Dart hears the progress") { sentToDart("dial_custom_process").contains(30) }
    }

    @Test
    fun theAiFaceItemOpensTheAiFacePageForTheWatch() {
        val client = watch.connect()
        val adapter = DeviceDetailDialLocalAdapter(true, mutableListOf(), DeviceConnectedListViewModel(app))
        DialAiClickListener(adapter, object : RecyclerView.ViewHolder(View(app)) {}).onClick(View(app))
        val route = sentToDart("launch_page").last() as String
        assertTrue(route, route.startsWith("id_create_ai_dial{") && route.contains(client.mac))
    }
}
