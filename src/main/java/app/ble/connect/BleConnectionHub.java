/*
 * Drives one Bluetooth LE connection through static state and a main-looper Handler: connecting by
 * MAC, enabling notifications on a list of characteristics one at a time, then requesting an MTU,
 * while a watchdog Handler polls for a lost link and ends the connection. The steps hand off to
 * each other by Handler messages: each characteristic result posts 9001 or 9004, an empty
 * remainder posts 9002, which schedules MtuRetryRunnable, and message 10031 tears the link down
 * through disconnectWithCode unless 10030 has removed it first. The connected flag, the bonding
 * flag, connectCallback and the gateway's device pool are shared by all of these paths. Listener
 * registration, task queueing, contact packet building, language selection, bonding and classic
 * profile disconnect also live here. initialize must run before the connection listener methods,
 * since it creates connectionListeners and sets up the gateway.
 */
package app.ble.connect;

import android.app.Application;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.datastore.core.okio.BluetoothSdkLog;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.bluetooth.BluetoothComparator;
import app.bluetooth.BluetoothConnector;
import app.bluetooth.BluetoothPool;
import app.bluetooth.GattController;
import app.bluetooth.PairCallback;
import app.bluetooth.ReceiverManager;
import app.bluetooth.RemoveBondTask;

import ble.callback.DeviceCallback;
import ble.callback.SuccessCallback;

import com.prisavan.sdk.bluetoothsdk.core.bluetooth.Bluetooth;
import com.prisavan.sdk.bluetoothsdk.core.exception.OtherException;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Contact;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.GoalType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MusicState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.TaskManager;

import dispatch.MusicSendTask;

import gateway.BleGateway;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import device.callback.ActivityDataListener;
import device.callback.CameraShutterListener;
import device.callback.CompletionListener;
import device.callback.ConnectionListener;
import device.callback.DataUpdateListener;
import device.callback.DeviceEventCallback;
import device.callback.EmptyCallback;
import device.callback.LongUpdateListener;
import device.callback.LookingForListener;
import device.callback.MediaControlListener;
import device.callback.SimpleSuccessCallback;
import device.callback.Spo2StatusListener;
import device.callback.StateUpdateListener;
import device.callback.StatusUpdateListener;
import device.callback.StringPairCallback;
import device.callback.StringUpdateListener;
import device.callback.TaskCallback;
import device.callback.WorkoutStatusListener;

import app.ble.request.SetGoalRequest;
import app.ble.request.SetIntSettingTask;
import app.ble.request.SetMusicStateTask;

import setup.GatewaySetup;

import app.bluetooth.task.TaskQueue;

import app.dalnolix.callback.OsWidgetUtil;

import androidx.annotation.NonNull;
import z0.z0_2;

public final class BleConnectionHub {
    /**
     * Process-wide gateway; every device lookup here goes through its bluetoothBox pool, which
     * initialize creates on the first call.
     */
    public static final BleGateway gateway = BleGateway.AdapterHolder.INSTANCE;
    public static NotifyDispatcher notifyDispatcher;
    /**
     * Null until initialize runs, so adding, removing or notifying connection listeners before
     * then throws NullPointerException.
     */
    public static ArrayList connectionListeners;
    public static ArrayList pendingItems;
    public static ArrayList reservedItems;


    /**
     * Bound to the main looper, so the connect, notify and disconnect steps posted to it run one
     * at a time on the main thread, in posting order.
     */
    public static final NotifyHandler notifyHandler = new NotifyHandler(Looper.getMainLooper());
    /**
     * Created with the no-argument Handler constructor, so it uses the looper of whichever thread
     * first initializes this class.
     */
    public static final WatchdogHandler watchdogHandler = new WatchdogHandler();
    public static final BluetoothConnector connector = new BluetoothConnector();
    public static final ReceiverManager receiverManager = new ReceiverManager();

    public static String pendingMac = null;
    /**
     * Read and written only through isConnected and setConnected, which hold the class lock;
     * disconnectWithCode and disconnect clear it.
     */
    public static boolean connected = false;
    public static boolean busy = false;
    /**
     * Set by createBond when markBonding is true and cleared by its wrapping callback on either
     * success or failure.
     */
    public static boolean bonding = false;

    /**
     * Failed with the disconnect code by disconnectWithCode and then set to null, so one stored
     * callback is failed at most once.
     */
    public static DeviceCallback connectCallback;
    /**
     * MTU that MtuRetryRunnable requests once the notify walk finishes; initialize raises it from
     * 128 to 243.
     */
    public static int requiredMtu = 128;


    /**
     * Receives the connection-sequence messages; codes it does not handle go to the default
     * Handler behaviour.
     */
    public static final class NotifyHandler extends Handler {
        public NotifyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // One characteristic finished: its entry is removed from the head of the carried
                // list and the walk continues with the remainder, so a list of three needs three
                // 9001 rounds before notifyCharacteristics sees it empty.
                case 9001:
                    BluetoothSdkLog.info("Notify success:" + msg.getData().getString("uuid"));
                    ArrayList arrayList = msg.getData().getParcelableArrayList("list");
                    if (arrayList != null && arrayList.size() > 0) {
                        arrayList.remove(0);
                    }
                    Device bluetoothDevice = (Device) msg.getData().getParcelable("device");
                    notifyCharacteristics(bluetoothDevice, arrayList);
                    return;
                // Every characteristic is done; the MTU request follows 100 ms later through
                // MtuRetryRunnable.
                case 9002:
                    BluetoothSdkLog.info("Notify all success");
                    notifyHandler.postDelayed(new MtuRetryRunnable(), 100L);
                    return;
                // A characteristic could not be enabled, which ends the connection with code 509
                // delivered to connectCallback.
                case 9004:
                    String string = msg.getData().getString("uuid");
                    msg.getData().getParcelableArrayList("list");
                    Device failedDevice = (Device) msg.getData().getParcelable("device");
                    BluetoothSdkLog.info("Notify failed:" + string);
                    disconnectWithCode(509);
                    return;
                case 10050:
                    // Nothing happens while the pool still reports an available device.
                    if (isDeviceConnected()) {
                        return;
                    }
                    isConnected();
                    return;
                case 10070:
                    if (isDeviceConnected()) {
                        return;
                    }
                    isConnected();
                    return;
                // Connection completed: the pending teardown message 10031 is cancelled before
                // ConnectSuccessTask is posted, so a success that arrives in time keeps the link.
                case 10030:
                    BleConnectionHub.notifyHandler.removeMessages(10031);
                    BleConnectionHub.notifyHandler.post(new ConnectSuccessTask());
                    return;
                // Teardown: queued notify-walk messages are removed first so the walk cannot
                // resume or request an MTU after disconnectWithCode(20) is posted.
                case 10031:
                    BleConnectionHub.notifyHandler.removeMessages(9002);
                    BleConnectionHub.notifyHandler.removeMessages(9004);
                    BleConnectionHub.notifyHandler.removeMessages(9001);
                    disconnectWithCode(20);
                    return;
                default:
                    super.handleMessage(msg);
                    return;
            }
        }
    }

    /**
     * Polls link state with message 1 and confirms a loss with message 2; both paths end the
     * connection through NotifyHandler message 10031.
     */
    public static final class WatchdogHandler extends Handler {
        /**
         * Set to true by disconnectWithCode and by a message 2 that finds it false, so a message 2
         * arriving after a teardown has already run only logs.
         */
        public boolean timedOut = false;

        @Override
        public final void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int i = msg.what;
            // Message 1 is a liveness check. While either the pool or the connected flag reports a
            // link, nothing is torn down and one check is kept pending.
            if (i == 1) {
                if (isDeviceConnected() || isConnected()) {
                    removeMessages(1);
                    sendEmptyMessageDelayed(1, 1000L);
                    return;
                }
                BluetoothSdkLog.info("Dog tells me Bluetooth is disconnected");
                // The 10031 sent below leads to disconnectWithCode, which sets timedOut back to
                // true, so the message 2 scheduled here normally only logs; if that teardown has
                // not run within 500 ms, message 2 sends 10031 again.
                timedOut = false;
                sendEmptyMessageDelayed(2, 500L);
            } else {
                if (i != 2) {
                    return;
                }
                if (timedOut) {
                    BluetoothSdkLog.info("Disconnection callback normally");
                    return;
                }
                BluetoothSdkLog.info("Connection watch dog send: BluetoothMsg.CONNECT_TIMEOUT");
                timedOut = true;
            }
            // both the disconnect and the timeout path end the connection
            notifyHandler.sendEmptyMessage(10031);
        }
    }

    /**
     * Every listener method below changes a list owned by the TaskManager singleton while holding
     * that object's lock, the same lock enqueue holds while dispatching.
     */
    public static void addStatusUpdateListener(StatusUpdateListener statusUpdateListener) {
        TaskManager taskManager = TaskManager.INSTANCE;
        synchronized (taskManager) {
            taskManager.spareListG.add(statusUpdateListener);
        }
    }

    public static void removeStatusUpdateListener(StatusUpdateListener statusUpdateListener) {
        TaskManager taskManager = TaskManager.INSTANCE;
        synchronized (taskManager) {
            taskManager.spareListG.remove(statusUpdateListener);
        }
    }

    public static void addActivityDataListener(@NonNull ActivityDataListener activityDataListener) {
        TaskManager taskManager = TaskManager.INSTANCE;
        synchronized (taskManager) {
            taskManager.spareListO.add(activityDataListener);
        }
    }

    public static void addLongUpdateListener(LongUpdateListener longUpdateListener) {
        TaskManager taskManager = TaskManager.INSTANCE;
        synchronized (taskManager) {
            taskManager.spareListL.add(longUpdateListener);
        }
    }

    public static void removeLongUpdateListener(LongUpdateListener longUpdateListener) {
        TaskManager taskManager = TaskManager.INSTANCE;
        synchronized (taskManager) {
            taskManager.spareListL.remove(longUpdateListener);
        }
    }

    public static void removeLookingForListener(LookingForListener lookingForListener) {
        TaskManager taskManager = TaskManager.INSTANCE;
        synchronized (taskManager) {
            taskManager.spareListD.remove(lookingForListener);
        }
    }

    /**
     * Duplicates are checked by identity: an instance already in the list is ignored, while a
     * distinct object that is equal to it is still added.
     */
    public static void addConnectionListener(ConnectionListener stateListener) {
        for (int i = 0; i < connectionListeners.size(); i++) {
            if (((ConnectionListener) connectionListeners.get(i)) == stateListener) {
                return;
            }
        }
        connectionListeners.add(stateListener);
    }

    /**
     * Removal happens only when the exact instance is present; otherwise the call does nothing.
     */
    public static void removeConnectionListener(ConnectionListener stateListener) {
        for (int i = 0; i < connectionListeners.size(); i++) {
            if (((ConnectionListener) connectionListeners.get(i)) == stateListener) {
                connectionListeners.remove(stateListener);
                return;
            }
        }
    }

    public static void addStateUpdateListener(StateUpdateListener callback) {
        TaskManager taskManager = TaskManager.INSTANCE;
        synchronized (taskManager) {
            taskManager.spareListM.add(callback);
        }
    }

    public static void removeStateUpdateListener(StateUpdateListener callback) {
        TaskManager taskManager = TaskManager.INSTANCE;
        synchronized (taskManager) {
            taskManager.spareListM.remove(callback);
        }
    }

    public static void removeDeviceEventCallback(DeviceEventCallback callback) {
        TaskManager taskManager = TaskManager.INSTANCE;
        synchronized (taskManager) {
            taskManager.spareListA.remove(callback);
        }
    }

    public static void addStringPairCallback(StringPairCallback callback) {
        TaskManager taskManager = TaskManager.INSTANCE;
        synchronized (taskManager) {
            taskManager.spareListF.add(callback);
        }
    }

    public static void removeStringPairCallback(StringPairCallback callback) {
        TaskManager taskManager = TaskManager.INSTANCE;
        synchronized (taskManager) {
            taskManager.spareListF.remove(callback);
        }
    }

    public static void removeCompletionListener(CompletionListener callback) {
        TaskManager taskManager = TaskManager.INSTANCE;
        synchronized (taskManager) {
            taskManager.spareListE.remove(callback);
        }
    }

    /**
     * Takes the class lock and then the TaskManager lock, unlike the other listener methods, which
     * take only the TaskManager lock.
     */
    public static synchronized void addDataUpdateListener(DataUpdateListener dataUpdateListener) {
        TaskManager taskManager = TaskManager.INSTANCE;
        synchronized (taskManager) {
            taskManager.spareListI.add(dataUpdateListener);
        }
    }

    public static synchronized void removeDataUpdateListener(DataUpdateListener dataUpdateListener) {
        TaskManager taskManager = TaskManager.INSTANCE;
        synchronized (taskManager) {
            taskManager.spareListI.remove(dataUpdateListener);
        }
    }

    public static void addMediaControlListener(MediaControlListener listener) {
        TaskManager taskManager = TaskManager.INSTANCE;
        synchronized (taskManager) {
            taskManager.spareListC.add(listener);
        }
    }

    public static void removeMediaControlListener(MediaControlListener listener) {
        TaskManager taskManager = TaskManager.INSTANCE;
        synchronized (taskManager) {
            taskManager.spareListC.remove(listener);
        }
    }

    public static void removeCameraShutterListener(@NonNull CameraShutterListener cameraShutterListener) {
        TaskManager taskManager = TaskManager.INSTANCE;
        synchronized (taskManager) {
            taskManager.spareListB.remove(cameraShutterListener);
        }
    }

    public static void addStringUpdateListener(StringUpdateListener stringUpdateListener) {
        TaskManager taskManager = TaskManager.INSTANCE;
        synchronized (taskManager) {
            taskManager.spareListK.add(stringUpdateListener);
        }
    }

    public static void addSpo2StatusListener(@NonNull Spo2StatusListener spo2StatusListener) {
        TaskManager taskManager = TaskManager.INSTANCE;
        synchronized (taskManager) {
            taskManager.spareListQ.add(spo2StatusListener);
        }
    }

    public static void addWorkoutStatusListener(@NonNull WorkoutStatusListener workoutStatusListener) {
        TaskManager taskManager = TaskManager.INSTANCE;
        synchronized (taskManager) {
            taskManager.spareListR.add(workoutStatusListener);
        }
    }

    /**
     * Calls each listener on the calling thread in registration order; disconnectWithCode reaches
     * it on the main looper with false.
     */
    public static void notifyConnectionStateChanged(boolean state) {
        for (int i = 0; i < connectionListeners.size(); i++) {
            ((ConnectionListener) connectionListeners.get(i)).onConnectionStateChange(state);
        }
    }

    /**
     * Returns the first device of the pool in BluetoothComparator order, or null when the pool is
     * missing, empty or its first device is unavailable. As a side effect it removes every pool
     * entry whose device the gateway reports as unavailable, so calling it changes the pool.
     */
    public static Device currentDevice() {
        ArrayList devices;
        BluetoothPool bluetoothBox = gateway.bluetoothBox;
        if (bluetoothBox == null) {
            devices = null;
        } else {
            synchronized (bluetoothBox) {
                ArrayList bluetooths;
                synchronized (bluetoothBox) {
                    bluetooths = new ArrayList(bluetoothBox.bluetoothMap.values());
                    Collections.sort(bluetooths, new BluetoothComparator());
                }
                // drop entries whose device is no longer available
                for (int i = 0; i < bluetooths.size(); i++) {
                    Bluetooth bluetooth = (Bluetooth) bluetooths.get(i);
                    if (!BleGateway.AdapterHolder.INSTANCE.isAvailable(bluetooth.device)) {
                        bluetoothBox.remove(bluetooth);
                    }
                }
                // The pool is copied and sorted again after the removals so the result reflects
                // them; null entries are skipped.
                devices = new ArrayList();
                ArrayList bluetooths2;
                synchronized (bluetoothBox) {
                    bluetooths2 = new ArrayList(bluetoothBox.bluetoothMap.values());
                    Collections.sort(bluetooths2, new BluetoothComparator());
                }
                for (Bluetooth bluetooth2 : (ArrayList<Bluetooth>) bluetooths2) {
                    if (bluetooth2 != null) {
                        devices.add(bluetooth2.device);
                    }
                }
            }
        }
        if (devices == null || devices.size() == 0) {
            return null;
        }
        Device device0 = (Device) devices.get(0);
        // Availability is checked once more on the chosen device, returning null if it dropped
        // after the pruning pass.
        if (gateway.isAvailable(device0)) {
            return device0;
        }
        return null;
    }

    /**
     * Pool-based check, independent of the connected flag; the watchdog treats either one as a
     * live link.
     */
    public static boolean isDeviceConnected() {
        return currentDevice() != null;
    }

    public static synchronized void setConnected(boolean value) {
        connected = value;
    }

    /**
     * Sets TaskManager as the task's listener, places the task in the queue by priority, and
     * starts dispatching when no task is running; the whole step holds the TaskManager lock.
     */
    public static void enqueue(@NonNull Task task) {
        final TaskManager taskManager = TaskManager.INSTANCE;
        synchronized (taskManager) {
            task.listener = taskManager;
            // Normal priority is appended at the tail without disturbing the order of the tasks
            // already queued.
            if (task.priority == Task.Priority.Normal) {
                taskManager.taskQueue.offer(task);
            } else {
                // rebuild the queue with the task placed next to the last task of at least its priority
                ArrayList pending = new ArrayList();
                while (!taskManager.taskQueue.isEmpty()) {
                    pending.add(taskManager.taskQueue.poll());
                }
                // insertAt ends just after the last queued task whose priority value is at least
                // the new one's, and the new task goes there. With queued values 3, 2, 1 and a
                // new value of 2, insertAt is 2, giving 3, 2, new, 1. When no queued task
                // qualifies, including when the queue is empty, the task goes to the head.
                int insertAt = 0;
                for (int i = 0; i < pending.size(); i++) {
                    if (((Task) pending.get(i)).priority.getValue() >= task.priority.getValue()) {
                        insertAt = i + 1;
                    }
                }
                pending.add(insertAt, task);
                for (int i = 0; i < pending.size(); i++) {
                    taskManager.taskQueue.offer((Task) pending.get(i));
                }
            }
            // When a task is already running, the new one only waits in the queue.
            if (!taskManager.taskBusy && taskManager.taskQueue.size() > 0) {
                taskManager.dispatchNextTask();
            }
        }
    }

    /**
     * Splits the contacts into packets whose entries total at most 247 bytes, frames each packet
     * with a fixed header, length field, contact count and trailing byte, and hands them to a
     * TaskQueue for sending. A null list is treated as empty.
     */
    public static void sendContacts(@NonNull SimpleSuccessCallback simpleSuccessCallback, List list) {
        List contacts;
        if (list == null) {
            contacts = new ArrayList();
        } else {
            contacts = list;
        }
        ArrayList packets = new ArrayList();
        ArrayList lastIndexes = new ArrayList();
        int runningLength = 0;
        // a packet holds at most 247 bytes of entries; the contact that overflows starts the next packet
        for (int i = 0; i < contacts.size(); i++) {
            runningLength = ((Contact) contacts.get(i)).toBytes().length + 3 + runningLength;
            // Example: entries of 103 bytes each give 103, 206, then 309; at the third contact i
            // steps back to 1, index 1 is recorded as a packet end, and the next pass restarts the
            // count at that third contact.
            if (runningLength > 247) {
                i--;
                lastIndexes.add(Integer.valueOf(i));
                runningLength = 0;
            } else if (i == contacts.size() - 1) {
                lastIndexes.add(Integer.valueOf(i));
            }
        }
        // A leading -1 lets each packet run from the previous end plus one, so -1, 1, 2 yields
        // packets of contacts 0 to 1 and 2 to 2.
        lastIndexes.add(0, -1);
        for (int boundary = 1; boundary < lastIndexes.size(); boundary++) {
            ArrayList entries = new ArrayList();
            int payloadLength = 0;
            for (int index = ((Integer) lastIndexes.get(boundary - 1)) + 1; index <= ((Integer) lastIndexes.get(boundary)).intValue(); index++) {
                byte[] bytes = ((Contact) contacts.get(index)).toBytes();
                byte[] entry = new byte[bytes.length + 3];
                // Each entry is two bytes of 1, the one-based contact index truncated to a byte,
                // then the contact's own bytes.
                entry[0] = 1;
                entry[1] = 1;
                entry[2] = (byte) (index + 1);
                System.arraycopy(bytes, 0, entry, 3, bytes.length);
                entries.add(entry);
                payloadLength += entry.length;
            }
            // The length field is the entry payload plus 3, split into two bytes by intToBytesLE;
            // the packet itself is the payload plus 9 bytes: eight header bytes and one trailing
            // byte.
            byte[] lengthBytes = OsWidgetUtil.intToBytesLE(payloadLength + 3, 2);
            byte[] packet = new byte[payloadLength + 9];
            packet[0] = 111;
            packet[1] = 6;
            packet[2] = 113;
            packet[3] = lengthBytes[0];
            packet[4] = lengthBytes[1];
            packet[5] = 0;
            packet[6] = 1;
            // Every packet carries the total contact count, truncated to a byte, not the count in
            // that packet.
            packet[7] = (byte) contacts.size();
            int offset = 8;
            for (int i = 0; i < entries.size(); i++) {
                byte[] chunk = (byte[]) entries.get(i);
                System.arraycopy(chunk, 0, packet, offset, chunk.length);
                offset += chunk.length;
            }
            // offset equals payloadLength plus 8 here, the last slot of the packet.
            packet[offset] = -113;
            packets.add(packet);
        }
        // With no contacts one packet is still sent: the same framing with length field 3, count 0
        // and no entries.
        if (packets.size() == 0) {
            packets.add(new byte[]{111, 6, 113, 3, 0, 0, 1, 0, -113});
        }
        // Sending starts with sendNext; the callback is passed to the TaskQueue.
        new TaskQueue(simpleSuccessCallback, packets).sendNext();
    }

    /**
     * Queued through enqueue, so its place in the queue follows the request's priority.
     */
    public static void setGoal(int goal, SimpleSuccessCallback callback, GoalType goalType) {
        enqueue(new SetGoalRequest(goal, callback, goalType));
    }

    /**
     * Maps a language tag to a device code by prefix, checked top to bottom, and queues it as a
     * SetIntSettingTask; a null language throws NullPointerException.
     */
    public static void setLanguage(SimpleSuccessCallback simpleSuccessCallback, String language) {
        int i;
        if (language.startsWith("en")) {
            i = 0;
        } else if (language.startsWith("zh-Hans")) {
            i = 1;
        } else if (language.startsWith("zh-Hant") || language.startsWith("zh_TW") || language.startsWith("zh_HK")) {
            i = 2;
        } else if (language.startsWith("zh")) {
            i = 1;
        } else if (language.startsWith("ko")) {
            i = 3;
        } else if (language.startsWith("th")) {
            i = 4;
        } else if (language.startsWith("ja")) {
            i = 5;
        } else if (language.startsWith("es")) {
            i = 6;
        } else if (language.startsWith("fr")) {
            i = 7;
        } else if (language.startsWith("de")) {
            i = 8;
        } else if (language.startsWith("it")) {
            i = 9;
        } else if (language.startsWith("pl")) {
            i = 10;
        } else if (language.startsWith("pt")) {
            i = 11;
        } else if (language.startsWith("ru")) {
            i = 12;
        } else if (language.startsWith("nl")) {
            i = 13;
        } else if (language.startsWith("ar")) {
            i = 14;
        } else if (language.startsWith("el")) {
            i = 15;
        } else if (language.startsWith("he")) {
            i = 17;
        } else if (language.startsWith("sv")) {
            i = 18;
        } else if (language.startsWith("cs")) {
            i = 19;
        } else if (language.startsWith("ro")) {
            i = 32;
        } else if (language.startsWith("hu")) {
            i = 33;
        } else if (language.startsWith("hi")) {
            i = 34;
        } else if (language.startsWith("vi")) {
            i = 35;
        } else if (language.startsWith("id") || language.startsWith("in")) {
            i = 36;
        } else if (language.startsWith("tr")) {
            i = 37;
        } else if (language.startsWith("uk")) {
            i = 39;
        } else if (language.startsWith("be")) {
            i = 40;
        } else if (language.startsWith("bn")) {
            i = 38;
        } else if (language.startsWith("fa")) {
            i = 41;
        } else if (language.startsWith("km")) {
            i = 42;
        } else if (language.startsWith("ms")) {
            i = 43;
        } else if (language.startsWith("sk")) {
            i = 44;
        } else {
            i = 0;
        }
        enqueue(new SetIntSettingTask(i, simpleSuccessCallback));
    }

    /**
     * Dropped silently when the pool has no available device; otherwise posted to the TaskManager
     * main handler inside MusicSendTask rather than queued through enqueue.
     */
    public static void sendMusicState(MusicState musicState) {
        if (isDeviceConnected()) {
            SetMusicStateTask setMusicStateTask = new SetMusicStateTask(musicState);
            final TaskManager taskManager = TaskManager.INSTANCE;
            taskManager.mainHandler.post(new MusicSendTask(taskManager, setMusicStateTask));
        }
    }

    /**
     * Enables notifications for the head of the list only; each result comes back as message 9001
     * or 9004, whose handler continues or ends the walk, and an empty list posts 9002. The list
     * must be an ArrayList because it is cast when stored in a Bundle.
     */
    public static void notifyCharacteristics(Device bluetoothDevice, List list) {
        if (list.size() == 0) {
            notifyHandler.sendMessage(notifyHandler.obtainMessage(9002));
            return;
        }
        final BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) list.get(0);
        // suuid is the service UUID and suuid2 the characteristic UUID, passed in that order to
        // enableNotify.
        final String suuid = characteristic.getService().getUuid().toString();
        final String suuid2 = characteristic.getUuid().toString();
        // This characteristic is not enabled; a 9001 is posted after 50 ms, so the walk simply
        // moves past it.
        if (suuid2 != null && suuid2.equalsIgnoreCase("0000fd04-0000-1000-8000-00805f9b34fb")) {
            Message obtainMessage = notifyHandler.obtainMessage();
            obtainMessage.what = 9001;
            Bundle bundle = new Bundle();
            bundle.putParcelable("device", bluetoothDevice);
            bundle.putString("uuid", characteristic.getUuid().toString());
            bundle.putParcelableArrayList("list", (ArrayList) list);
            obtainMessage.setData(bundle);
            notifyHandler.sendMessageDelayed(obtainMessage, 50L);
            return;
        }
        try {
            // The listener handed to enableNotify receives the outcome for this characteristic and
            // keeps the list to continue from.
            gateway.enableNotify(bluetoothDevice, suuid, suuid2, new ActivityResultListener(suuid2, bluetoothDevice, characteristic, list, suuid));
        } catch (Exception e) {
            BluetoothSdkLog.debug("manager.notify(bleDevice, serviceId, chId, new NotifyCallback() exception..." + e.getMessage());
            Message obtainMessage = notifyHandler.obtainMessage();
            obtainMessage.what = 9004;
            Bundle bundle = new Bundle();
            bundle.putParcelable("device", bluetoothDevice);
            bundle.putString("uuid", characteristic.getUuid().toString());
            bundle.putParcelableArrayList("list", (ArrayList) list);
            obtainMessage.setData(bundle);
            notifyHandler.sendMessage(obtainMessage);
        }
    }

    /**
     * Validates the size, stores an MtuCallback on the device's Bluetooth entry, arms a timeout
     * and starts the GATT request. Results and errors reach MtuCallback, except when no device is
     * available, which only logs.
     */
    public static void requestMtu(int mtu) {
        Device device = currentDevice();
        if (device == null) {
            BluetoothSdkLog.info("Connected device is null");
            return;
        }
        BleGateway bleGattManager = BleGateway.AdapterHolder.INSTANCE;
        MtuCallback mtuCallback = new MtuCallback(mtu);
        // Accepted sizes are 23 to 512 inclusive; the default 128 and the value 243 set by
        // initialize both pass.
        if (mtu > 512) {
            BluetoothSdkLog.debug("requiredMtu should lower than 512 !");
            mtuCallback.onError(new OtherException("requiredMtu should lower than 512 !"));
            return;
        }
        if (mtu < 23) {
            BluetoothSdkLog.debug("requiredMtu should higher than 23 !");
            mtuCallback.onError(new OtherException("requiredMtu should higher than 23 !"));
            return;
        }
        Bluetooth bluetooth = bleGattManager.bluetoothBox.get(device);
        if (bluetooth != null) {
            // A new GattController is built for each request; message 97 pending on its handler is
            // cleared before the new one is armed.
            GattController gattController = new GattController(bluetooth);
            gattController.handler.removeMessages(97);
            mtuCallback.handler = gattController.handler;
            synchronized (bluetooth) {
                bluetooth.requestCallback = mtuCallback;
            }
            // message 97 reports a timeout if the MTU change never completes
            Handler handler = gattController.handler;
            handler.sendMessageDelayed(handler.obtainMessage(97, mtuCallback), bleGattManager.mtuTimeoutMs);
            // BluetoothGatt.requestMtu returns false when the request cannot start, so the timeout
            // is cancelled and the error reported at once instead of after mtuTimeoutMs.
            if (!gattController.gatt.requestMtu(mtu)) {
                gattController.handler.removeMessages(97);
                mtuCallback.onError(new OtherException("gatt requestMtu fail"));
                return;
            }
            return;
        }
        // The device is available but has no entry in the pool.
        mtuCallback.onError(new OtherException("This device is not connected!"));
    }

    /**
     * Ends the connection on the main looper after messages already queued there: marks the
     * watchdog as handled, clears the connected flag, disconnects the current pool entry, fails
     * connectCallback with code and tells every connection listener false. Codes passed in here
     * are 20 for a teardown, 509 for a notify failure and 404 for an explicit disconnect.
     */
    public static void disconnectWithCode(final int code) {
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                // Setting timedOut first makes a pending watchdog message 2 only log instead of
                // starting another teardown.
                BleConnectionHub.watchdogHandler.timedOut = true;
                BleConnectionHub.setConnected(false);
                Device currentDevice = BleConnectionHub.currentDevice();
                if (currentDevice != null) {
                    final BluetoothPool bluetoothBox2 = BleConnectionHub.gateway.bluetoothBox;
                    if (bluetoothBox2 != null) {
                        synchronized (bluetoothBox2) {
                            boolean contains;
                            synchronized (bluetoothBox2) {
                                // Only an entry still registered under the device's key is
                                // disconnected.
                                contains = bluetoothBox2.bluetoothMap.containsKey(currentDevice.getKey());
                            }
                            if (contains) {
                                final Bluetooth bluetooth = bluetoothBox2.get(currentDevice);
                                synchronized (bluetooth) {
                                    bluetooth.isDisconnected = true;
                                    bluetooth.disconnect();
                                }
                            }
                        }
                    }
                }
                if (BleConnectionHub.connectCallback != null) {
                    BluetoothSdkLog.info("disconnect callback:" + code);
                    BleConnectionHub.connectCallback.onFail(code);
                }
                // Cleared even when it was already null, so a later connection needs a new
                // callback.
                BleConnectionHub.connectCallback = null;
                BluetoothSdkLog.info("callbackAllConnectionStateListeners: false");
                BleConnectionHub.notifyConnectionStateChanged(false);
            }
        };
        notifyHandler.post(runnable);
    }

    /**
     * The connection work runs in ConnectByMacTask on the main looper; the class lock is held only
     * while posting.
     */
    public static synchronized void connectByMac(@NonNull DeviceCallback callback, @NonNull String mac) {
        BluetoothSdkLog.info("connect by mac: " + mac);
        notifyHandler.post(new ConnectByMacTask(callback, mac));
    }

    /**
     * Fails with 13 when no device is available; otherwise wraps the callback so the bonding flag
     * is reset on either outcome, then pairs directly, reconnects first, or fails with 7 depending
     * on a second device lookup.
     */
    public static void createBond(@NonNull final TaskCallback callback, boolean markBonding) {
        final Device bluetoothDevice = currentDevice();
        if (bluetoothDevice == null || bluetoothDevice.getDevice() == null) {
            callback.onFail(13);
            return;
        }
        // bonding is raised only after the device check, so a 13 failure leaves it unchanged.
        if (markBonding) {
            bonding = true;
        }
        TaskCallback callback2 = new TaskCallback() {
            @Override
            public final void onFail(int i) {
                bonding = false;
                callback.onFail(i);
            }

            @Override
            public final void onSuccess() {
                bonding = false;
                callback.onSuccess();
            }
        };
        BluetoothSdkLog.log("BluetoothSDK: create bond");
        BluetoothDevice bluetoothDevice2 = bluetoothDevice.getDevice();
        BluetoothConnector connector2 = connector;
        // The connector remembers the target device before any of the three branches runs.
        connector2.device = bluetoothDevice2;
        // The pool is read again because currentDevice prunes it; if the device has vanished,
        // pairing runs after a fresh connection through PairCallback.
        Device bluetoothDevice3 = currentDevice();
        if (bluetoothDevice3 == null || bluetoothDevice3.getDevice() == null) {
            BluetoothSdkLog.debug("startBond but disconnected");
            connectByMac(new PairCallback(connector2, bluetoothDevice2, callback2), bluetoothDevice2.getAddress());
        } else if (!bluetoothDevice3.getDevice().getAddress().equalsIgnoreCase(bluetoothDevice2.getAddress())) {
            callback2.onFail(7);
            BluetoothSdkLog.debug("startBond but DEVICE_MISSED");
        } else {
            connector2.startPairing(bluetoothDevice2, callback2);
        }
    }

    @z0_2
    public static void disconnectProfiles(@NonNull String mac, @NonNull final EmptyCallback emptyCallback) {
        BluetoothDevice remoteDevice = gateway.adapter.getRemoteDevice(mac);
        BluetoothConnector connector1 = connector;
        connector1.device = remoteDevice;
        // The connector's state is reset for this device before the profile calls, including its
        // removeBondRetries count.
        connector1.pendingState = 10012;
        connector1.removeBondRetries = 0;
        BluetoothHeadset headsetProfile = connector1.headsetProfile;
        if (headsetProfile == null || remoteDevice == null) {
            BluetoothSdkLog.debug("disconnectHfp error: hfp == null? :" + (headsetProfile == null));
            BluetoothSdkLog.debug("disconnectHfp error: device == null? :" + (remoteDevice == null));
        } else {
            // the profile disconnect method is hidden, so it is called by reflection
            try {
                Method declaredMethod = BluetoothHeadset.class.getDeclaredMethod("disconnect", BluetoothDevice.class);
                declaredMethod.setAccessible(true);
                ((Boolean) declaredMethod.invoke(headsetProfile, remoteDevice)).booleanValue();
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                // A reflection failure is only printed; the A2DP step and bond removal still run.
                e.printStackTrace();
            }
        }
        BluetoothA2dp bluetoothA2dp = connector1.a2dpProfile;
        if (bluetoothA2dp == null || remoteDevice == null) {
            BluetoothSdkLog.debug("disconnectA2dp error: hfp == null? :" + (bluetoothA2dp == null));
            BluetoothSdkLog.debug("disconnectA2dp error: device == null? :" + (remoteDevice == null));
        } else {
            try {
                Method declaredMethod = BluetoothA2dp.class.getDeclaredMethod("disconnect", BluetoothDevice.class);
                declaredMethod.setAccessible(true);
                ((Boolean) declaredMethod.invoke(bluetoothA2dp, remoteDevice)).booleanValue();
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        RemoveBondTask removeBondTask = new RemoveBondTask(connector1, emptyCallback);
        // The 2 s delay is fixed on the connector's handler; emptyCallback is handed to
        // RemoveBondTask.
        connector1.handler.postDelayed(removeBondTask, 2000L);
    }

    /**
     * Posts the teardown to the main looper and posts callback.onSuccess 200 ms later on the same
     * handler, so success is reported whatever the teardown does.
     */
    public static synchronized void disconnect(final SuccessCallback callback) {
        BluetoothSdkLog.info("disconnect is called");
        Handler handler = notifyHandler;
        handler.post(new Runnable() {
            @Override
            public final void run() {
                // The connected flag decides whether listeners and connectCallback hear code 404;
                // the pool check below separately asks the gateway to disconnect any remaining
                // device.
                if (isConnected()) {
                    setConnected(false);
                    disconnectWithCode(404);
                }
                pendingMac = null;
                if (isDeviceConnected()) {
                    gateway.disconnect();
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                callback.onSuccess();
            }
        }, 200L);
    }

    /**
     * Reads the flag under the class lock, matching setConnected.
     */
    public static synchronized boolean isConnected() {
        boolean value;
        synchronized (BleConnectionHub.class) {
            value = connected;
        }
        return value;
    }

    /**
     * Creates the shared lists, sets up the gateway on the first call only, then on every call
     * adds the lifecycle observers, sets timeouts, registers the bond-state and device-found
     * receivers and sets requiredMtu to 243.
     */
    public static void initialize(Application application) {
        notifyDispatcher = new NotifyDispatcher();
        connectionListeners = new ArrayList();
        new ArrayList();
        pendingItems = new ArrayList();
        reservedItems = new ArrayList();
        BleGateway instance = gateway;
        if (instance.application == null) {
            instance.application = application;
            // The BluetoothManager is fetched only when the device reports Bluetooth LE support;
            // the default adapter and the pool are set either way.
            if (application.getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
                instance.manager = (BluetoothManager) instance.application.getSystemService("bluetooth");
            }
            instance.adapter = BluetoothAdapter.getDefaultAdapter();
            instance.bluetoothBox = new BluetoothPool();
            new GatewaySetup();
        }
        ProcessLifecycleOwner.get().getLifecycle().addObserver(instance.lifecycleObserver);
        BluetoothSdkLog.enabled = true;
        // Connect timeout 30000 ms and MTU timeout 10000 ms; requestMtu uses the latter for
        // message 97.
        instance.connectTimeoutMs = 30000L;
        gateway.mtuTimeoutMs = 10000;
        BluetoothConnector bluetoothConnector = connector;
        application.registerReceiver(bluetoothConnector.bondReceiver, new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED"));
        application.registerReceiver(bluetoothConnector.placeholderReceiver, new IntentFilter("android.bluetooth.device.action.FOUND"));
        ProcessLifecycleOwner.get().getLifecycle().addObserver(receiverManager.lifecycleObserver);
        requiredMtu = 243;
    }
}
