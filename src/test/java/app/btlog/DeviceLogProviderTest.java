package app.btlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lormeza.syncservice.sdk.interfaces.OnWizBtLogListener;
import com.lormeza.syncservice.sdk.log.LogType2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** How the device-log capture walks its queue of log kinds and reports to its listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceLogProviderTest {
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    private final List<String> events = new ArrayList<>();
    private final List<List<String>> completed = new ArrayList<>();
    private DeviceLogProvider provider;

    @Before
    public void setUp() {
        provider = new DeviceLogProvider(RuntimeEnvironment.getApplication());
        provider.listener = new OnWizBtLogListener() {
            @Override
            public void onStatus(int state, String msg) {
                events.add("status " + state + " " + msg);
            }

            @Override
            public void onError(int err, String msg) {
                events.add("error " + err + " " + msg);
            }

            @Override
            public void onComplete(List<String> files) {
                completed.add(files);
            }
        };
        provider.logPathPrefix = tmp.getRoot().getAbsolutePath() + File.separator;
        provider.logFileTag = "t1";
        provider.infoList.add(LogType2.SYSLOG);
        provider.infoMap.put(LogType2.SYSLOG, new BtLogFileInfo(LogType2.SYSLOG, "syslog_", (byte) 16));
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void preparedLinkFetchesEachKindIntoItsFileThenReportsTheFiles() {
        provider.rfListener.onStatus(3);
        idle(5000);
        File expected = new File(provider.logPathPrefix + "syslog_t1.log");
        assertTrue(expected.exists());
        assertEquals("10", provider.infoMap.get(LogType2.SYSLOG).cmdHex);

        provider.rfListener.onLogStop();
        idle(1000);

        assertEquals(List.of("status 3 STATE_PREPARED", "status 1000 已获取文件:SYSLOG"), events);
        assertEquals(List.of(List.of(expected.getAbsolutePath())), completed);
    }

    @Test
    public void errorIsReportedAndFinishesWithNoFiles() {
        provider.rfListener.onError(7, "link lost");
        idle(500);
        assertEquals(List.of("error 7 link lost"), events);
        assertEquals(List.of(List.<String>of()), completed);
    }

    @Test
    public void unpreparedFetchRetriesTwiceThenStops() {
        provider.fetchRunnable.run();
        idle(20000);
        assertEquals(3, provider.retryCount);
        assertTrue(completed.isEmpty());
    }

    @Test
    public void stateZeroWithoutAListenerFinishesQuietly() {
        provider.listener = null;
        provider.rfListener.onStatus(0);
        idle(500);
        assertEquals(0, provider.state);
    }
}
