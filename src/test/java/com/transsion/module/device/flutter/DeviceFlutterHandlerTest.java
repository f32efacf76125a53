package com.transsion.module.device.flutter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.elvishew.xlog.XLog;
import com.transsion.common.flutter.MainEngineManager;
import com.transsion.healthlife.devicemanager.DeviceManager;
import com.transsion.healthlife.devicemanager.device.UnSupportDevice;
import com.transsion.spi.devicemanager.device.HealthDeviceClient;
import et.AppContextHolder;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 43: the device pages of Dart ask the platform channel about the connected watch, and
 * DeviceFlutterHandler answers from the device manager's connected client.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceFlutterHandlerTest {

    private MethodChannel dart;

    @Before
    public void startEngine() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.setSApplication(app);
        XLog.init();
        MainEngineManager.INSTANCE.initEngine(app);
        dart = new MethodChannel(FlutterEngineCache.getInstance().get("id_main").getDartExecutor().getDartMessenger(),
                "com.transsion.healthlife.platform_channel");
    }

    @After
    public void disconnect() {
        DeviceManager.INSTANCE.getCurrentClientRef().set(null);
    }

    private Object ask(String method, Object arguments) throws Exception {
        CompletableFuture<Object> reply = new CompletableFuture<>();
        dart.invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override public void success(Object result) { reply.complete(result); }
            @Override public void error(String code, String message, Object details) { reply.complete("error: " + code); }
            @Override public void notImplemented() { reply.complete("notImplemented"); }
        });
        return reply.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void theConnectedWatchIsDescribedToDart() throws Exception {
        DeviceManager.INSTANCE.getCurrentClientRef().set(
                new HealthDeviceClient(new UnSupportDevice("0x0042", "Watch 42", ""), "AA:BB:CC:DD:EE:42"));
        Map<String, Object> info = new HashMap<>();
        info.put("watch_pid", "0x0042");
        info.put("watch_name", "Watch 42");
        info.put("watch_mac", "AA:BB:CC:DD:EE:42");
        info.put("watch_is_circle", false);
        assertEquals(info, ask("get_watch_info", null));
        assertEquals("AA:BB:CC:DD:EE:42", ask("get_mac", null));
    }

    @Test
    public void withNoWatchOrAMissingArgumentDartGetsAnError() throws Exception {
        assertEquals("error: get_watch_info error", ask("get_watch_info", null));
        assertEquals("error: get_pid", ask("get_pid", null));
        assertEquals("error: switch_dial error", ask("set_dial_type_index", Collections.singletonMap("dial_type", "photo")));
    }
}
