package com.transsion.module.device.flutter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.elvishew.xlog.XLog;
import com.transsion.common.flutter.MainEngineManager;
import com.transsion.healthlife.devicemanager.DeviceManager;
import com.transsion.healthlife.devicemanager.device.UnSupportDevice;
import com.transsion.module.device.TestWatch;
import com.transsion.spi.devicemanager.device.HealthDeviceClient;
import com.transsion.wearablelinksdk.bean.WatchContactBean;
import com.transsion.wearablelinksdk.bean.WatchElectronCardBean;
import com.transsion.wearablelinksdk.bean.WatchElectronCardInfoBean;
import et.AppContextHolder;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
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
 * The device pages of Dart ask the platform channel about the connected watch, and
 * DeviceFlutterHandler answers from the device manager's connected client. The
 * contacts, quick-reply, card and cycle pages reach the connected watch (a test watch behind the
 * brand driver) through the same channel.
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

    @Test
    public void withNoWatchTheBatteryQueryGetsAnError() throws Exception {
        assertEquals("error: watch_battery error", ask("watch_battery", null));
    }

    private List<?> sentToWatch(TestWatch watch, String name) throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        while (watch.values(name).isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10);
        return watch.values(name).get(0);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    @Test
    public void contactsGoToTheWatchWithDialSymbolsDropped() throws Exception {
        TestWatch watch = new TestWatch();
        watch.connect();
        List<Object> contacts = Collections.singletonList(map("id", 1, "name", "Ann", "number", "+44 7700 900#*1"));
        assertEquals(null, ask("set_contact", map("contact_list", contacts)));
        assertEquals(Collections.singletonList(new WatchContactBean(1, "Ann", "+447700900" + "1", Collections.emptyList())),
                sentToWatch(watch, "sendWatchContacts").get(0));
    }

    @Test
    public void quickRepliesAreReadFromAndSentToTheWatch() throws Exception {
        TestWatch watch = new TestWatch();
        watch.connect();
        watch.getAnswers().put("queryQuickReplyMessages", args -> Arrays.asList("On my way", "Call you later"));
        watch.getAnswers().put("queryMaxMessagesCount", args -> 5);
        assertEquals(Arrays.asList("On my way", "Call you later"), ask("query_quick_reply_messages", null));
        assertEquals(5, ask("query_max_messages_count", null));
        List<String> replies = Arrays.asList("On my way", "Busy now");
        assertEquals(replies, ask("send_quick_reply_messages", replies));
        assertEquals(replies, sentToWatch(watch, "sendQuickReplyMessages").get(0));
    }

    @Test
    public void theWatchsCardsAreListedAndANewCardIsAdded() throws Exception {
        TestWatch watch = new TestWatch();
        watch.connect();
        watch.getAnswers().put("queryElectronCard", args -> new WatchElectronCardInfoBean(1, 128,
                Collections.singletonList(new WatchElectronCardBean(3, "Pay", "https://pay.example/3"))));
        Map<String, Object> cards = map("count", 1, "urlBytesLimit", 128,
                "electronCardList", Collections.singletonList(map("id", 3, "title", "Pay", "url", "https://pay.example/3")));
        assertEquals(cards, ask("get_electron_card", null));

        assertEquals(null, ask("add_electron_card", map("id", 4, "title", "Ticket", "url", "https://t.example/4")));
        assertEquals(new WatchElectronCardBean(4, "Ticket", "https://t.example/4"), sentToWatch(watch, "sendElectronicCard").get(0));
    }

    @Test
    public void aMonthsCycleDataComesFromTheWatchAndAStartDayGoesToIt() throws Exception {
        TestWatch watch = new TestWatch();
        watch.connect();
        watch.getAnswers().put("queryMenstrualDataForMonth", args -> Arrays.asList(3, 4));
        assertEquals(Arrays.asList(3, 4), ask("query_menstrual_data_for_month", map("month", "2026-12")));
        assertEquals(Collections.singletonList("2026-12"), sentToWatch(watch, "queryMenstrualDataForMonth"));
        assertEquals(null, ask("send_menstrual_start_day", map("date", "2026-12-03")));
        assertEquals(Collections.singletonList("2026-12-03"), sentToWatch(watch, "sendMenstrualStartDay"));
    }

    @Test
    public void theMicrophoneCheckAnswersThatTheMicrophoneIsFree() throws Exception {
        assertEquals(false, ask("CHECK_MICROPHONE_AVAILABILITY", null));
    }
}
