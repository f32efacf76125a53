/*
 * Routes each notification from the device. Data from the 8002 or 8004 characteristic first goes
 * to the hub's pendingItems or reservedItems listeners. The service UUID then decides the rest:
 * one service passes the bytes to OtaManager. Otherwise, 8002 data finishes or fails the
 * TaskManager's current task, and 8004 data is unpacked from a framed packet and dispatched by its
 * second byte to the listener lists held in TaskManager.
 */
package app.ble.connect;

import androidx.datastore.core.okio.BluetoothSdkLog;
import gateway.BleGateway;
import app.ble.write.DefaultCallback;
import app.hex.HexFormat;
import tlv.TlvItem;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.interfaces.event.DeviceEvent;
import com.prisavan.sdk.bluetoothsdk.interfaces.event.MusicOperation;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SpO2MonitorStatus;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Unit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutStatus;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.TaskManager;
import device.callback.ActionCallback;
import device.callback.ActivityDataListener;
import device.callback.CameraShutterListener;
import device.callback.CompletionCallback;
import device.callback.CompletionListener;
import device.callback.DataUpdateListener;
import device.callback.DeviceEventCallback;
import device.callback.EventCallback;
import device.callback.FileTransferListener;
import device.callback.LongUpdateListener;
import device.callback.LookingForListener;
import device.callback.MediaControlListener;
import device.callback.NotifyCallback;
import device.callback.ProgressCallback;
import device.callback.ReadyListener;
import device.callback.ReleaseCallback;
import device.callback.SignalCallback;
import device.callback.SimpleCallback;
import device.callback.Spo2StatusListener;
import device.callback.StartStopCallback;
import device.callback.StartStopListener;
import device.callback.StatusUpdateListener;
import device.callback.StateUpdateListener;
import device.callback.StopCallback;
import device.callback.StringPairCallback;
import device.callback.StringUpdateListener;
import device.callback.TriggerCallback;
import device.callback.VoidCallback;
import device.callback.WakeCallback;
import device.callback.WorkoutStatusListener;
import device.model.IdTimestamp;
import device.model.WorkoutRealtimeData;
import ota.OtaManager;
import app.dalnolix.callback.OsWidgetUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 设备主动通知上报到达后的分发器 -- 8002/8004 特征收到的 BLE notify 最终都在这里路由到正确的回调
 */
public final class NotifyDispatcher extends FileTransferListener {

    @Override
    public final void onTransfer(String serviceUuid, byte[] payload, String charUuid) {
        // Both relay loops pass a literal service UUID instead of serviceUuid, so these listeners
        // always see the 6006 service whatever service delivered the data. The cast requires every
        // element to be a FileTransferListener.
        if (charUuid.equals("00008002-0000-1000-8000-00805f9b34fb")) {
            for (int i = 0; i < BleConnectionHub.pendingItems.size(); i++) {
                ((FileTransferListener) BleConnectionHub.pendingItems.get(i)).onTransfer("00006006-0000-1000-8000-00805f9b34fb", payload, "00008002-0000-1000-8000-00805f9b34fb");
            }
        } else if (charUuid.equals("00008004-0000-1000-8000-00805f9b34fb")) {
            for (int i = 0; i < BleConnectionHub.reservedItems.size(); i++) {
                ((FileTransferListener) BleConnectionHub.reservedItems.get(i)).onTransfer("00006006-0000-1000-8000-00805f9b34fb", payload, "00008004-0000-1000-8000-00805f9b34fb");
            }
        }
        // This branch excludes the task and event handling below, so data on this service never
        // reaches TaskManager. Exceptions from OtaManager are logged and swallowed and do not
        // leave onTransfer.
        if (serviceUuid.equalsIgnoreCase("00001530-0000-1000-8000-00805f9b34fb")) {
            try {
                OtaManager.instance.onResponse(payload);
            } catch (Exception e) {
                BluetoothSdkLog.debug("Failed to call OtaControl.otaRecvData(): " + e);
            }
        } else {
            // 取出任务调度器
            TaskManager taskManager = TaskManager.INSTANCE;
            if (charUuid.equals("00008002-0000-1000-8000-00805f9b34fb")) {
                // 8002 carries responses to request tasks. With no current task, the bytes are
                // only logged and then dropped.
                Task task = taskManager.currentTask;
                if (task == null) {
                    BluetoothSdkLog.debug("[BleError] receiveDeviceData but currentTask is null:");
                    BluetoothSdkLog.debug("Recev Data:" + HexFormat.toHex(payload));
                } else {
                    // Only DONE and ERROR finish the task, with code 0 for success and 1000 for a
                    // parse error. Any other state leaves the task current, so the next 8002
                    // packet goes to the same parseResponse.
                    DataParseState state = task.parseResponse(payload);
                    if (state == DataParseState.DONE) {
                        taskManager.onTaskFinished(taskManager.currentTask, 0);
                    } else if (state == DataParseState.ERROR) {
                        BluetoothSdkLog.debug("[BleError]8002 parse receive data error:");
                        if (taskManager.currentTask != null) {
                            BluetoothSdkLog.debug("Sent Data:" + HexFormat.toHex(taskManager.currentTask.buildData()));
                            BluetoothSdkLog.debug("Recev Data:" + HexFormat.toHex(payload));
                        }
                        taskManager.onTaskFinished(taskManager.currentTask, 1000);
                    }
                }
            } else if (charUuid.equals("00008004-0000-1000-8000-00805f9b34fb")) {
                // These stay 0 and null for any packet that fails the frame checks, and such a
                // packet then matches none of the branches below.
                byte first_byte = 0;
                byte cmd_type = 0;
                byte[] data = null;
                // 帧：0x6f, [1], [2], 两字节长度(低位在前), 数据, 0x8f
                if (payload.length >= 5 && payload[0] == (byte) 0x6f && payload[payload.length - 1] == (byte) 0x8f) {
                    first_byte = payload[1];
                    cmd_type = payload[2];
                    // The length is little-endian, and & 0xff keeps high bytes positive. For
                    // example, 0x05 0x00 gives 5 and 0x00 0x01 gives 256.
                    int src_len = (payload[3] & 0xff) + ((payload[4] & 0xff) << 8);
                    // The frame is 5 header bytes, src_len data bytes and one trailing 0x8f byte.
                    // With src_len 5 the packet must be exactly 11 bytes; a shorter or longer
                    // packet leaves data null and is ignored as a whole.
                    if (payload.length == src_len + 6) {
                        data = new byte[src_len];
                        System.arraycopy(payload, 5, data, 0, data.length);
                    }
                }
                if (data != null && data.length >= 1) {
                    // cmd is the first data byte. first_byte picks the feature, and several
                    // branches use cmd as the sub-command.
                    byte cmd = data[0];
                    ArrayList<DeviceEventCallback> eventListeners = taskManager.spareListA;
                    // Device events need first_byte 0x01, cmd 0xd9 and a second data byte. A 0x01
                    // frame with any other cmd matches none of the branches below and is dropped.
                    if (cmd == (byte) 0xd9 && first_byte == (byte) 0x01) {
                        if (data.length >= 2) {
                            DeviceEvent event = DeviceEvent.valueOf(data[1]);
                            for (DeviceEventCallback listener : eventListeners) {
                                listener.onSuccess(event);
                            }
                        }
                    } else if (first_byte == (byte) 0xd8) {
                        // For 0xd8 the whole data block, cmd byte included, is split into TLV
                        // items by TlvItem.parseAll, and each item is handled by its type. Types
                        // other than 0, 12 and 13 are skipped.
                        ArrayList<TlvItem> tlvs = TlvItem.parseAll(data);
                        for (int i = 0; i < tlvs.size(); i++) {
                            TlvItem item = tlvs.get(i);
                            int type = item.type;
                            int len = item.length;
                            byte[] val = item.value;
                            if (type == 0) {
                                // An empty value becomes -1, which matches no code, and the
                                // val.length check further down keeps it from reaching DeviceEvent
                                // too. val[0] is a signed byte, which does not affect the small
                                // codes compared here.
                                int val0 = val.length > 0 ? val[0] : -1;
                                // 0x0c and 0x0d report workout status 1 and 0 to spareListR; 0x0e
                                // and 0x0f report SpO2 status 1 and 0 to spareListQ. These four
                                // codes are consumed here and never also become a DeviceEvent.
                                if (val0 == 0x0c) {
                                    ArrayList<WorkoutStatusListener> statusListeners = taskManager.spareListR;
                                    for (WorkoutStatusListener listener : statusListeners) {
                                        listener.onUpdate(WorkoutStatus.valueOf(1));
                                    }
                                } else if (val0 == 0x0d) {
                                    ArrayList<WorkoutStatusListener> statusListeners = taskManager.spareListR;
                                    for (WorkoutStatusListener listener : statusListeners) {
                                        listener.onUpdate(WorkoutStatus.valueOf(0));
                                    }
                                } else if (val0 == 0x0e) {
                                    ArrayList<Spo2StatusListener> statusListeners = taskManager.spareListQ;
                                    for (Spo2StatusListener listener : statusListeners) {
                                        listener.onUpdate(SpO2MonitorStatus.valueOf(1));
                                    }
                                } else if (val0 == 0x0f) {
                                    ArrayList<Spo2StatusListener> statusListeners = taskManager.spareListQ;
                                    for (Spo2StatusListener listener : statusListeners) {
                                        listener.onUpdate(SpO2MonitorStatus.valueOf(0));
                                    }
                                } else {
                                    // 0x10 signals spareListH first. Unlike the four codes above,
                                    // it can then also be reported as a DeviceEvent when the item
                                    // length is 1.
                                    if (val0 == 0x10) {
                                        ArrayList<TriggerCallback> events = taskManager.spareListH;
                                        for (TriggerCallback callback : events) {
                                            callback.onAction();
                                        }
                                    }
                                    // Any other single-byte value is passed through
                                    // DeviceEvent.valueOf. For example, type 0, length 1, value
                                    // 0x05 reaches each spareListA listener as
                                    // DeviceEvent.valueOf(5).
                                    if (len == 1 && val.length > 0) {
                                        DeviceEvent event = DeviceEvent.valueOf(val[0]);
                                        for (DeviceEventCallback listener : eventListeners) {
                                            listener.onSuccess(event);
                                        }
                                    }
                                }
                            } else if (type == 12) {
                                // spareListJ is signalled only when the declared length and the
                                // actual value are both at least one byte.
                                if (len >= 1 && val.length > 0) {
                                    int delay = val[0];
                                    if (val.length > 1) delay = val[1];
                                    ArrayList<EventCallback> callbacks = taskManager.spareListJ;
                                    for (EventCallback callback : callbacks) {
                                        callback.onEvent();
                                    }
                                }
                            } else if (type == 13) {
                                // Items shorter than 8 bytes are skipped silently; longer ones
                                // signal spareListN.
                                if (val.length >= 8) {
                                    OsWidgetUtil.bytesToIntRange(val, 0, 4);
                                    OsWidgetUtil.bytesToIntRange(val, 4, 8);
                                    ArrayList<ProgressCallback> callbacks = taskManager.spareListN;
                                    for (ProgressCallback callback : callbacks) {
                                        callback.onProgress();
                                    }
                                }
                            }
                        }
                    } else if (first_byte == (byte) 0xd6) {
                        // 0xd6 TLVs report states by type. Type 0 picks a list and a method from
                        // its first value byte, and types 1 to 5 each signal their own list. Other
                        // types are skipped.
                        ArrayList<TlvItem> tlvs = TlvItem.parseAll(data);
                        if (tlvs.size() != 0) {
                            for (int i = 0; i < tlvs.size(); i++) {
                                TlvItem item = tlvs.get(i);
                                int type = item.type;
                                byte[] val = item.value;
                                if (type == 0) {
                                    if (val.length != 0) {
                                        byte result = val[0];
                                        // Results 0 and 2 call stop and start on spareListP, and 1
                                        // and 3 call stop and start on spareListS. For example,
                                        // 0x03 calls onStart on every StartStopListener. Other
                                        // results, and an empty value, do nothing.
                                        if (result == 0) {
                                            ArrayList<StartStopCallback> listeners = taskManager.spareListP;
                                            for (StartStopCallback listener : listeners) {
                                                listener.onStop();
                                            }
                                        } else if (result == 1) {
                                            ArrayList<StartStopListener> listeners = taskManager.spareListS;
                                            for (StartStopListener listener : listeners) {
                                                listener.onStop();
                                            }
                                        } else if (result == 2) {
                                            ArrayList<StartStopCallback> listeners = taskManager.spareListP;
                                            for (StartStopCallback listener : listeners) {
                                                listener.onStart();
                                            }
                                        } else if (result == 3) {
                                            ArrayList<StartStopListener> listeners = taskManager.spareListS;
                                            for (StartStopListener listener : listeners) {
                                                listener.onStart();
                                            }
                                        }
                                    }
                                } else if (type == 1) {
                                    // Types 1, 4 and 5 fire whatever the value length, while types
                                    // 2 and 3 below need at least one value byte.
                                    ArrayList<SignalCallback> callbacks = taskManager.spareListT;
                                    for (SignalCallback callback : callbacks) {
                                        callback.onSignal();
                                    }
                                } else if (type == 2) {
                                    if (val.length > 0) {
                                        byte val0 = val[0];
                                        ArrayList<ReleaseCallback> callbacks = taskManager.spareListU;
                                        for (ReleaseCallback callback : callbacks) {
                                            callback.onRelease();
                                        }
                                    }
                                } else if (type == 3) {
                                    if (val.length > 0) {
                                        byte val0 = val[0];
                                        ArrayList<StopCallback> callbacks = taskManager.spareListV;
                                        for (StopCallback callback : callbacks) {
                                            callback.onStop();
                                        }
                                    }
                                } else if (type == 4) {
                                    ArrayList<ReadyListener> listeners = taskManager.spareListW;
                                    for (ReadyListener listener : listeners) {
                                        listener.onReady();
                                    }
                                } else if (type == 5) {
                                    ArrayList<WakeCallback> listeners = taskManager.spareListX;
                                    for (WakeCallback listener : listeners) {
                                        listener.onWake();
                                    }
                                }
                            }

                        }
                    } else if (first_byte == (byte) 0xd0) {
                        // For 0xd0, a cmd_type of 0x70 forces Enter whatever cmd holds. Otherwise
                        // cmd goes through MusicOperation.valueOf, and an operation not listed in
                        // the switch falls to default and does nothing.
                        MusicOperation operation = MusicOperation.Enter;
                        if (cmd_type == 0x70) {
                            operation = MusicOperation.Enter;
                        } else {
                            operation = MusicOperation.valueOf(cmd);
                        }
                        ArrayList<MediaControlListener> listeners = taskManager.spareListC;
                        for (MediaControlListener listener : listeners) {
                            // The switch runs once for each listener, so each MediaControlListener
                            // gets the same call, in list order.
                            switch (operation) {
                                case Enter: // 进入音乐控制
                                {
                                    listener.onEnter();
                                }
                                break;
                                case Play: // 播放
                                {
                                    listener.onPlay();
                                }
                                break;
                                case Pause: // 暂停
                                {
                                    listener.onPause();
                                }
                                break;
                                case Prev: // 上一首
                                {
                                    listener.onPrev();
                                }
                                break;
                                case Next: // 下一首
                                {
                                    listener.onNext();
                                }
                                break;
                                case SetVolumn: // 设置音量
                                {
                                    // SetVolumn needs a second data byte for the volume. That byte
                                    // is passed without masking, so values above 0x7f arrive
                                    // negative.
                                    if (data.length >= 2) {
                                        listener.onVolumnChanged(data[1]);
                                    }
                                }
                                break;
                                case IncreaseVolumn: // 增大音量
                                {
                                    listener.onVolumnIncrease();
                                }
                                break;
                                case DecreaseVolumn: // 减小音量
                                {
                                    listener.onVolumnDecrease();
                                }
                                break;
                                default:
                                    break;
                            }
                        }
                    } else if (first_byte == (byte) 0xd1) {
                        ArrayList<CameraShutterListener> listeners = taskManager.spareListB;
                        // 0x03 without its two parameter bytes is dropped, not treated as a shot.
                        // Any cmd other than 0x01, 0x02 and 0x03, including 0x00, counts as a
                        // single shot.
                        if (cmd == 0x02) {
                            // 进入相机页面
                            for (CameraShutterListener listener : listeners) {
                                listener.onEnter();
                            }
                        } else if (cmd == 0x01) {
                            // 退出相机页面
                            for (CameraShutterListener listener : listeners) {
                                listener.onExit();
                            }
                        } else if (cmd == 0x03) {
                            if (data.length >= 3) {
                                // Both bytes are read unsigned. For example, 0x03 0x0a give
                                // interval 3000 and count 10, and 0xff gives 255 rather than -1,
                                // so the interval tops out at 255000.
                                long interval = (data[1] & 0xff) * 1000;
                                int count = data[2] & 0xff;
                                for (CameraShutterListener listener : listeners) {
                                    listener.onContinuousShooting(interval, count);
                                }
                            }
                        } else {
                            for (CameraShutterListener listener : listeners) {
                                listener.onShot();
                            }
                        }
                    } else if (first_byte == (byte) 0xd2) {
                        ArrayList<LookingForListener> lookingForListeners = taskManager.spareListD;
                        // Only cmd 0x00 starts the search callback. Every other value calls
                        // onStopLookingFor, not just one stop code.
                        if (cmd == 0x00) {
                            for (LookingForListener listener : lookingForListeners) {
                                listener.onLookingFor();
                            }
                        } else {
                            for (LookingForListener listener : lookingForListeners) {
                                listener.onStopLookingFor();
                            }
                        }
                    } else if (first_byte == (byte) 0xdc) {
                        // 0xdc frames with any cmd other than 0x01 are ignored.
                        if (cmd == 0x01) {
                            ArrayList<CompletionListener> listeners = taskManager.spareListE;
                            for (CompletionListener listener : listeners) {
                                listener.onSuccess();
                            }
                        }
                    } else if (first_byte == (byte) 0xdd) {
                        if (data.length >= 13) {
                            // The first 12 data bytes are skipped, and the rest become the tag as
                            // UTF-8, so a block of exactly 13 bytes yields a one-byte tag. The tag
                            // stays on TaskManager until an 0xe8 frame pairs it with a MAC.
                            byte[] buffer = Arrays.copyOfRange(data, 12, data.length);
                            taskManager.pendingTag = new String(buffer, StandardCharsets.UTF_8);// 等待tag
                            // The reply uses the same frame layout as incoming packets: 0x6f, two
                            // header bytes, length 0x0002 little-endian, the data bytes 0xdd 0x01,
                            // then 0x8f. That makes 8 bytes, which matches src_len + 6.
                            byte[] data_returnResponse = new byte[]{0x6f, 0x01, (byte) 0x81, 0x02, 0x00, (byte) 0xdd, 0x01, (byte) 0x8f};
                            Device device = BleConnectionHub.currentDevice();
                            if (device != null) {
                                // The reply goes to characteristic 8003 of the 6006 service, and
                                // only while the hub has a current device; otherwise the tag is
                                // stored but no reply is written.
                                BleGateway.AdapterHolder.INSTANCE.write(device, "00006006-0000-1000-8000-00805f9b34fb", "00008003-0000-1000-8000-00805f9b34fb", data_returnResponse, new DefaultCallback());
                            }
                        }
                    } else if (first_byte == (byte) 0xe8) {
                        if (data.length >= 2) {
                            // The bytes after cmd are read as a UTF-8 string and delivered with
                            // pendingTag from an earlier 0xdd frame, which is null if none has
                            // arrived.
                            byte[] buffer = Arrays.copyOfRange(data, 1, data.length);
                            String mac = new String(buffer, StandardCharsets.UTF_8);
                            ArrayList<StringPairCallback> listeners = taskManager.spareListF;
                            for (StringPairCallback listener : listeners) {
                                listener.onSuccess(taskManager.pendingTag, mac);
                                taskManager.pendingTag = null;
                            }
                        }
                    } else if (first_byte == (byte) 0xe3) {
                        if (data.length >= 2) {
                            // cmd 0x01 sets in_use, and data[1] is an unsigned setting from 0 to
                            // 255. The optional third byte gives true only when it is exactly
                            // 0x01, so a two-byte block reports false.
                            boolean in_use = cmd == 0x01;
                            int settings = data[1] & 0xff;
                            boolean boolValue = false;
                            if (data.length >= 3) {
                                if (data[2] == (byte) 0x01) boolValue = true;
                            }
                            ArrayList<StatusUpdateListener> listeners = taskManager.spareListG;
                            for (StatusUpdateListener listener : listeners) {
                                listener.onUpdate(settings, in_use, boolValue);
                            }
                        }
                    } else if (first_byte == (byte) 0xe4) {
                        // 0xe4 passes the whole data block, cmd byte included, to
                        // WorkoutRealtimeData with no length check here.
                        WorkoutRealtimeData wrData = new WorkoutRealtimeData(data);
                        ArrayList<DataUpdateListener> listeners = taskManager.spareListI;
                        for (DataUpdateListener listener : listeners) {
                            listener.onUpdate(wrData);
                        }
                    } else if (first_byte == (byte) 0xe0) {

                        // 0xe0 TLVs carry activity and state values. Each type goes to its own
                        // TaskManager list, most numeric values are read little-endian by
                        // OsWidgetUtil, and types not listed below are skipped.
                        ArrayList<TlvItem> tlvs = TlvItem.parseAll(data);
                        for (int i = 0; i < tlvs.size(); i++) {
                            TlvItem item = tlvs.get(i);
                            int type = item.type;
                            byte[] val = item.value;
                            if (type == 0) {
                                OsWidgetUtil.bytesToLongLE(val);
                                ArrayList<CompletionCallback> viewIds = taskManager.spareListY;
                                for (CompletionCallback viewId : viewIds) {
                                    viewId.onComplete();
                                }
                            } else if (type == 1) {
                                // Types 1 and 2 read a little-endian int and widen it to long,
                                // keeping its sign, for the LongUpdateListener lists spareListL
                                // and spareListZ.
                                long power = OsWidgetUtil.bytesToIntLE(val);
                                ArrayList<LongUpdateListener> listeners = taskManager.spareListL;
                                for (LongUpdateListener listener : listeners) {
                                    listener.onUpdate(power);
                                }
                            } else if (type == 2) {
                                long count = OsWidgetUtil.bytesToIntLE(val);
                                ArrayList<LongUpdateListener> listeners = taskManager.spareListZ;
                                for (LongUpdateListener listener : listeners) {
                                    listener.onUpdate(count);
                                }
                            } else if (type == 3) {
                                // Types 3 and 17 both feed spareListM: type 3 with a single int,
                                // and type 17 with a status byte and a timestamp.
                                int value = OsWidgetUtil.bytesToIntLE(val);
                                ArrayList<StateUpdateListener> listeners = taskManager.spareListM;
                                for (StateUpdateListener listener : listeners) {
                                    listener.onUpdate(new IdTimestamp(value));
                                }
                            } else if (type == 17) {
                                // 长度不符时结束整个处理
                                if (val == null || val.length != 5) {
                                    return;
                                }
                                byte status = val[0];
                                // Bytes 1 to 4 form the seconds value. Multiplying by 1000L is
                                // done in long arithmetic, so large counts do not overflow int;
                                // for example, 3000000 s becomes 3000000000 ms.
                                long seconds = OsWidgetUtil.bytesToLongRange(val, 1, 5);
                                ArrayList<StateUpdateListener> listeners = taskManager.spareListM;
                                for (StateUpdateListener listener : listeners) {
                                    listener.onUpdate(new IdTimestamp(status, seconds * 1000L));
                                }
                            } else if (type == 12) {
                                int delay = OsWidgetUtil.bytesToIntLE(val);
                                ArrayList<NotifyCallback> listeners = taskManager.spareListAa;
                                for (NotifyCallback listener : listeners) {
                                    listener.onNotify();
                                }
                            } else if (type == 13) {
                                // type 13 turns the raw value into text as UTF-8, with no check on
                                // length or content.
                                String version = new String(val, StandardCharsets.UTF_8);
                                ArrayList<StringUpdateListener> listeners = taskManager.spareListK;
                                for (StringUpdateListener listener : listeners) {
                                    listener.onUpdate(version);
                                }
                            } else if (type == 7) // 总步数
                            {
                                // Types 7 to 10 call different methods on the same spareListO
                                // listeners, so the item's type alone decides which total is
                                // updated.
                                int steps = OsWidgetUtil.bytesToIntLE(val);
                                ArrayList<ActivityDataListener> listeners = taskManager.spareListO;
                                for (ActivityDataListener listener : listeners) {
                                    listener.onStepUpdated(steps);
                                }
                            } else if (type == 8) // 总卡路里
                            {
                                int cals = OsWidgetUtil.bytesToIntLE(val);
                                ArrayList<ActivityDataListener> listeners = taskManager.spareListO;
                                for (ActivityDataListener listener : listeners) {
                                    listener.onCalorieUpdated(cals);
                                }
                            } else if (type == 9) // 总距离
                            {
                                int distance = OsWidgetUtil.bytesToIntLE(val);
                                ArrayList<ActivityDataListener> listeners = taskManager.spareListO;
                                for (ActivityDataListener listener : listeners) {
                                    listener.onDistanceUpdated(distance);
                                }
                            } else if (type == 10) // 总时长
                            {
                                int duration = OsWidgetUtil.bytesToIntLE(val);
                                ArrayList<ActivityDataListener> listeners = taskManager.spareListO;
                                for (ActivityDataListener listener : listeners) {
                                    listener.onDurationUpdated(duration);
                                }
                            } else if (type == 11) {
                                // type 11 is dispatched only when the value is exactly 15 bytes.
                                // Any other length drops the item, but the loop goes on to the
                                // next item, unlike type 17.
                                if (val != null && val.length == 15) {
                                    OsWidgetUtil.bytesToIntRange(val, 0, 4);
                                    OsWidgetUtil.bytesToIntRange(val, 4, 8);
                                    OsWidgetUtil.bytesToIntRange(val, 8, 12);
                                    OsWidgetUtil.bytesToIntRange(val, 12, 14);
                                    byte timeZone = val[14];
                                    ArrayList<ActionCallback> listeners = taskManager.spareListBb;
                                    for (ActionCallback listener : listeners) {
                                        listener.onAction();
                                    }
                                }
                            } else if (type == 14) {
                                // Types 14 and 15 need at least one value byte, which is mapped
                                // through WeatherUnit.valueOf or Unit.valueOf before the listeners
                                // run.
                                if (val != null && val.length > 0) {
                                    WeatherUnit not_set = WeatherUnit.valueOf(val[0]);
                                    ArrayList<SimpleCallback> listeners = taskManager.spareListCc;
                                    for (SimpleCallback listener : listeners) {
                                        listener.onDone();
                                    }
                                }

                            } else if (type == 15) {
                                if (val != null && val.length > 0) {
                                    Unit current = Unit.valueOf(val[0]);
                                    ArrayList<VoidCallback> listeners = taskManager.spareListDd;
                                    for (VoidCallback listener : listeners) {
                                        listener.onComplete();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
