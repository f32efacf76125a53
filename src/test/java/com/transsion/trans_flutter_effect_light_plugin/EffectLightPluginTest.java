package com.transsion.trans_flutter_effect_light_plugin;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.transsion.common.flutter.MainEngineManager;

import com.elvishew.xlog.XLog;
import et.AppContextHolder;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** trans_flutter_effect_light_plugin: on a phone whose OS has no LED-effect service every call fails softly. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EffectLightPluginTest {

    @Test
    public void withoutTheOsServiceTheCallsAnswerFalseOrAnError() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.setSApplication(app);
        // App.onCreate sets up the log before it starts the engine
        XLog.init();
        MainEngineManager.INSTANCE.initEngine(app);
        MethodChannel dart = new MethodChannel(FlutterEngineCache.getInstance().get("id_main").getDartExecutor()
                .getDartMessenger(), "trans_flutter_effect_light_plugin");
        List<Object> replies = new ArrayList<>();
        MethodChannel.Result result = new MethodChannel.Result() {
            @Override public void success(Object r) { replies.add(r); }
            @Override public void error(String code, String message, Object details) { replies.add(code); }
            @Override public void notImplemented() { replies.add("notImplemented"); }
        };

        for (String method : new String[]{"turnOnEffectLight", "registerEffectLightListener", "queryEffectLightState", "blink"}) {
            dart.invokeMethod(method, null, result);
        }

        assertEquals(List.of(false, false, "queryEffectState error", "notImplemented"), replies);
    }

    @Test
    public void listenerProxiesOfTheHandlerAreEqualAndHashAlike() {
        // register and unregister each wrap the plugin's handler in a new proxy
        EffectLightPlugin plugin = new EffectLightPlugin();
        plugin.setListenerHandler(new LedStateListenerHandler(plugin));
        Object registered = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Runnable.class}, plugin.getListenerHandler());
        Object unregistered = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Runnable.class}, plugin.getListenerHandler());

        assertEquals(registered, unregistered);
        assertEquals(registered.hashCode(), unregistered.hashCode());
    }
}
