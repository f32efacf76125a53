package com.transsion.trans_flutter_service_native_call_devicemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.transsion.common.flutter.MainEngineManager;
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceReceiver;
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.NotifyConnect;
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonNumber;

import com.elvishew.xlog.XLog;
import et.AppContextHolder;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A Dart-side watch SDK acting as a device over trans_flutter_service_native_call_devicemanager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransFlutterServiceNativeCallDevicemanagerPluginTest {

    private static final String CHANNEL = "trans_flutter_service_native_call_devicemanager";

    private TransFlutterServiceNativeCallDevicemanagerPlugin plugin;
    private MethodChannel dart;
    private final List<String> events = new ArrayList<>();
    private final List<Object> eventArgs = new ArrayList<>();
    private final List<String> replies = new ArrayList<>();

    @Before
    public void startEngine() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.setSApplication(app);
        // App.onCreate sets up the log before it starts the engine
        XLog.init();
        MainEngineManager.INSTANCE.initEngine(app);
        plugin = MainEngineManager.INSTANCE.findPluginByClass(
                JvmClassMappingKt.getKotlinClass(TransFlutterServiceNativeCallDevicemanagerPlugin.class));
        plugin.setListener((IDeviceReceiver) Proxy.newProxyInstance(IDeviceReceiver.class.getClassLoader(),
                new Class<?>[]{IDeviceReceiver.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("hashCode") ? 0 : method.getName().equals("equals") ? proxy == args[0] : "receiver";
                    }
                    events.add(method.getName());
                    eventArgs.add(args == null ? null : args[0]);
                    return null;
                }));
        dart = new MethodChannel(FlutterEngineCache.getInstance().get("id_main").getDartExecutor().getDartMessenger(), CHANNEL);
    }

    private MethodChannel.Result record() {
        return new MethodChannel.Result() {
            @Override public void success(Object result) { replies.add("success"); }
            @Override public void error(String code, String message, Object details) { replies.add("error"); }
            @Override public void notImplemented() { replies.add("notImplemented"); }
        };
    }

    @Test
    public void dartEventsReachTheReceiverDecoded() {
        dart.invokeMethod("onBatteryChanged", TransCommonNumber.newBuilder().setNumber(55).build().toByteArray(), record());
        dart.invokeMethod("onConnectStateChange", NotifyConnect.TransConnectState.newBuilder()
                .setValue(NotifyConnect.TransConnectStateValue.CONNECTED).build().toByteArray(), record());
        dart.invokeMethod("onSomethingElse", null, record());

        assertEquals(List.of("onBatteryChanged", "onConnectStateChange"), events);
        assertEquals(55, ((TransCommonNumber) eventArgs.get(0)).getNumber());
        assertEquals(NotifyConnect.TransConnectStateValue.CONNECTED,
                ((NotifyConnect.TransConnectState) eventArgs.get(1)).getValue());
        assertEquals(List.of("success", "success", "notImplemented"), replies);
    }

    @Test
    public void aSenderQueryIsAnsweredByDart() {
        dart.setMethodCallHandler((call, result) -> {
            assertEquals("queryWatchBattery", call.method);
            result.success(TransCommonNumber.newBuilder().setNumber(80).build().toByteArray());
        });
        List<Integer> battery = new ArrayList<>();
        plugin.getSender().queryWatchBattery(number -> battery.add(number.getNumber()));
        // the sender posts its call to the main thread
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(80), battery);
    }

    @Test
    public void aFailedOrEmptyReplyNeverReachesTheCallback() {
        List<String> asked = new ArrayList<>();
        dart.setMethodCallHandler((call, result) -> {
            asked.add(call.method);
            if (call.method.equals("queryStepList")) {
                result.error("busy", "watch busy", null);
            } else {
                result.success(null);
            }
        });
        List<Object> answers = new ArrayList<>();
        plugin.getSender().queryStepList(
                com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransStepRequest.getDefaultInstance(),
                answers::add);
        plugin.getSender().querySportsInfo(answers::add);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("queryStepList", "querySportsInfo"), asked);
        assertTrue(answers.isEmpty());
    }
}
