package app.ble.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import app.ble.request.GetModeRequest;
import app.ble.request.GetSleepDataRequest;
import app.ble.request.HistoryRangeTask;

import ble.callback.DeviceCallback;

import com.prisavan.sdk.bluetoothsdk.core.model.Device;

import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.TaskManager;

import device.callback.ConfigListCallback;
import device.callback.IntCallback;
import device.callback.ItemListCallback;
import device.callback.ResultListCallback;
import device.model.Heartrate;
import device.model.Sleep;
import device.model.Workout;
import device.model.WorkoutGpsPoint;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Qiwo BLE core: requests queued on the task manager, and the watch's replies on the 8002
 * characteristic handed by the notify dispatcher to the request in flight.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleCoreTest {
    private static final String SERVICE = "00006006-0000-1000-8000-00805f9b34fb";
    private static final String RESPONSE = "00008002-0000-1000-8000-00805f9b34fb";

    private final List<String> results = new ArrayList<>();
    private TaskManager taskManager;

    private final IntCallback intCallback = new IntCallback() {
        @Override
        public void onSuccess(int value) {
            results.add("value " + value);
        }

        @Override
        public void onFail(int errorCode) {
            results.add("fail " + errorCode);
        }
    };

    @Before
    public void setUp() {
        BleConnectionHub.initialize(RuntimeEnvironment.getApplication());
        // the gateway keeps the adapter of the first initialize; each test has its own
        BleConnectionHub.gateway.adapter = BluetoothAdapter.getDefaultAdapter();
        BleConnectionHub.gateway.application = RuntimeEnvironment.getApplication();
        BleConnectionHub.setConnected(false);
        taskManager = TaskManager.INSTANCE;
        taskManager.taskQueue.clear();
        taskManager.currentTask = null;
        taskManager.taskBusy = false;
    }

    /** Puts the task in flight as startTask leaves it after a successful write. */
    private void inFlight(Task task) {
        task.listener = taskManager;
        taskManager.currentTask = task;
        taskManager.taskBusy = true;
    }

    private void reply(int... frame) {
        byte[] bytes = new byte[frame.length];
        for (int i = 0; i < frame.length; i++) {
            bytes[i] = (byte) frame[i];
        }
        BleConnectionHub.notifyDispatcher.onTransfer(SERVICE, bytes, RESPONSE);
    }

    @Test
    public void heartRateHistoryIsReadFromAllItsFrames() {
        List<Heartrate> records = new ArrayList<>();
        HistoryRangeTask task = new HistoryRangeTask(0, 0, 2, new ItemListCallback() {
            @Override
            public void onSuccess(List<Heartrate> list) {
                records.addAll(list);
            }

            @Override
            public void onFail(int errorCode) {
                results.add("fail " + errorCode);
            }
        });
        inFlight(task);

        // key 0 = 300 s, key 7 = 72 bpm
        reply(0x6f, 0xbe, 0x70, 5, 0, 0, 0xac, 0x02, 7, 72, 0x8f);
        assertEquals(task, taskManager.currentTask);
        // key 0 = 600 s, key 1 = 60 s later, key 7 = 80 bpm on that later record
        reply(0x6f, 0xbe, 0x70, 7, 0, 0, 0xd8, 0x04, 1, 60, 7, 80, 0x8f);

        assertEquals(3, records.size());
        assertEquals(300000L, records.get(0).time);
        assertEquals(72, records.get(0).bpm);
        assertEquals(600000L, records.get(1).time);
        assertEquals(660000L, records.get(2).time);
        assertEquals(80, records.get(2).bpm);
        assertFalse(taskManager.taskBusy);
        assertEquals(0, results.size());
    }

    @Test
    public void aHistoryFrameOfMoreThan255BytesCompletesTheRequest() {
        List<Heartrate> records = new ArrayList<>();
        HistoryRangeTask task = new HistoryRangeTask(0, 0, 1, new ItemListCallback() {
            @Override
            public void onSuccess(List<Heartrate> list) {
                records.addAll(list);
            }

            @Override
            public void onFail(int errorCode) {
                results.add("fail " + errorCode);
            }
        });
        inFlight(task);

        // 257 payload bytes, length 0x0101 in bytes 3 and 4: key 0 = 300 s, then 127 records of
        // key 1 = 1..127 s later
        int[] frame = new int[263];
        int[] head = {0x6f, 0xbe, 0x70, 0x01, 0x01, 0, 0xac, 0x02};
        System.arraycopy(head, 0, frame, 0, head.length);
        for (int k = 1; k <= 127; k++) {
            frame[6 + 2 * k] = 1;
            frame[7 + 2 * k] = k;
        }
        frame[262] = 0x8f;
        reply(frame);

        assertEquals(128, records.size());
        assertEquals(300000L, records.get(0).time);
        assertEquals(427000L, records.get(127).time);
        assertFalse(taskManager.taskBusy);
        assertEquals(0, results.size());
    }

    @Test
    public void replyToAnotherCommandIsSkippedUntilTheRequestsOwnReplyArrives() {
        GetModeRequest request = new GetModeRequest(intCallback);
        inFlight(request);

        reply(0x6f, 0x11, 0x70, 1, 0, 3, 0x8f);
        assertEquals(request, taskManager.currentTask);
        reply(0x6f, 0x5c, 0x70, 1, 0, 2, 0x8f);

        assertEquals(List.of("value 2"), results);
    }

    @Test
    public void aBadLeadByteFailsTheRequestWith1000() {
        inFlight(new GetModeRequest(intCallback));

        reply(0x6e, 0x5c, 0x70, 1, 0, 2, 0x8f);

        assertEquals(List.of("fail 1000"), results);
        assertFalse(taskManager.taskBusy);
    }

    @Test
    public void queuedRequestsFailWith13WhileNoWatchIsConnectedAnd9WithBluetoothOff() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BleConnectionHub.enqueue(new GetModeRequest(intCallback));
        BleConnectionHub.enqueue(new GetModeRequest(intCallback));

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        BleConnectionHub.enqueue(new GetModeRequest(intCallback));

        assertEquals(List.of("fail 13", "fail 13", "fail 9"), results);
        assertFalse(taskManager.taskBusy);
        assertNull(taskManager.taskQueue.peek());
    }

    @Test
    public void connectingNeedsTheBluetoothPermissionsAndIsRefusedWhileAlreadyConnected() {
        DeviceCallback callback = new DeviceCallback() {
            @Override
            public void onSuccess(Device device) {
                results.add("connected");
            }

            @Override
            public void onFail(int errorCode) {
                results.add("fail " + errorCode);
            }
        };
        BleConnectionHub.connectByMac(callback, "AA:BB:CC:DD:EE:FF");
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BleConnectionHub.setConnected(true);
        BleConnectionHub.connectByMac(callback, "AA:BB:CC:DD:EE:FF");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("fail 400", "fail 22"), results);
    }

    @Test
    public void sleepPointsOfARangeAreGroupedIntoASession() {
        List<Sleep> sleeps = new ArrayList<>();
        GetSleepDataRequest request = new GetSleepDataRequest(0, 0, 1, new SleepPointsCallback(new ConfigListCallback() {
            @Override
            public void onSuccess(List<Sleep> list) {
                sleeps.addAll(list);
            }

            @Override
            public void onFail(int errorCode) {
                results.add("fail " + errorCode);
            }
        }));
        inFlight(request);

        // three points (index, time in s, state): enter at 100 s, deep at 200 s, exit at 500 s
        reply(0x6f, 0xbe, 0x70, 21, 0, 0, 0, 100, 0, 0, 0, 4, 1, 0, 200, 0, 0, 0, 2, 2, 0, 0xf4, 1, 0, 0, 5, 0x8f);

        assertEquals(1, sleeps.size());
        Sleep sleep = sleeps.get(0);
        assertEquals(100000L, sleep.startTime);
        assertEquals(500000L, sleep.endTime);
        assertEquals(100000L, sleep.awakeDuration);
        assertEquals(300000L, sleep.deepDuration);
        assertEquals(400000L, sleep.totalDuration);
        assertEquals(0, sleep.awakeCount);
        assertEquals(3, sleep.getSleepPointList().size());
        assertFalse(taskManager.taskBusy);
    }

    @Test
    public void aWorkoutKeepsTheGpsPointsOfItsTimeRange() {
        Workout session = new Workout();
        session.startTime = 1000L;
        session.endTime = 2000L;
        ArrayList<WorkoutGpsPoint> gps = new ArrayList<>();
        for (long time : new long[] {500L, 1500L, 2500L}) {
            WorkoutGpsPoint point = new WorkoutGpsPoint();
            point.time = time;
            gps.add(point);
        }
        new SleepDataMerger(List.of(session), new ResultListCallback() {
            @Override
            public void onSuccess(List<Workout> list) {
                results.add("workouts " + list.size());
            }

            @Override
            public void onFail(int errorCode) {
                results.add("fail " + errorCode);
            }
        }).onResult(new ArrayList(), gps);

        assertEquals(List.of("workouts 1"), results);
        assertEquals(List.of(gps.get(1)), session.workoutGpsPointList);
    }
}
