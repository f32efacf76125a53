package unnamed

import android.app.Application
import com.elvishew.xlog.XLog
import com.transsion.common.flutter.MainEngineManager
import et.AppContextHolder
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.BasicMessageChannel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The wakelock pigeon API on the engine that App starts: Dart's calls reach the plugin and come back answered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WakelockPlusApiTest {
    private lateinit var channelPrefix: String

    @Before
    fun startEngine() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        XLog.init()
        MainEngineManager.initEngine(app)
        channelPrefix = "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi."
    }

    private fun call(method: String, message: Any?): List<*> {
        val engine = FlutterEngineCache.getInstance().get("id_main")!!
        var answer: List<*>? = null
        BasicMessageChannel(engine.dartExecutor.dartMessenger, channelPrefix + method, WakelockPlusApi.codec)
            .send(listOf(message)) { answer = it as List<*> }
        return answer!!
    }

    @Test
    fun toggleIsKeptAndIsEnabledReportsIt() {
        assertEquals(listOf(IsEnabledMessage(false)), call("isEnabled", null))
        assertEquals(listOf(null), call("toggle", ToggleMessage(true)))
        assertEquals(listOf(IsEnabledMessage(true)), call("isEnabled", null))
    }
}
