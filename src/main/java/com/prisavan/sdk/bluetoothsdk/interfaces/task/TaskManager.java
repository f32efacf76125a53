/*
 * Runs two separate queues of BLE writes, one item at a time each: result tasks from taskQueue and
 * NullTasks from voidTaskQueue. dispatchNextTask takes the head of taskQueue when taskBusy is
 * false, marks it busy and calls startTask, which arms the task's timeout, checks adapter,
 * bonding, OTA and device state, then writes the task's bytes. A task ends in onTaskFinished, from
 * a failed check, a write error, a disconnect seen by the listener or a timeout; that clears
 * taskBusy and dispatches the next task before notifying the finished one. Void tasks cycle the
 * same way through voidTaskBusy and finishVoidTask, without codes or timeout.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.task;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import androidx.datastore.core.okio.BluetoothSdkLog;

import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;

import app.ble.connect.BleConnectionHub;

import app.bluetooth.task.NullTask;

import device.callback.ConnectionListener;

import ble.callback2.ErrorDataCallback;

import gateway.BleGateway;

import ota.OtaManager;

import host.ImageResultHost;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedDeque;

public final class TaskManager implements ImageResultHost {
    /**
     * Shared instance; building it registers the connection listener below.
     */
    public static final TaskManager INSTANCE = new TaskManager();

    public final ArrayList spareListA = new ArrayList();

    public final ArrayList spareListB = new ArrayList();
    public final ArrayList spareListC = new ArrayList();
    public final ArrayList spareListD = new ArrayList();
    public final ArrayList spareListE = new ArrayList();
    public final ArrayList spareListF = new ArrayList();
    public final ArrayList spareListG = new ArrayList();
    public final ArrayList spareListH = new ArrayList();
    public final ArrayList spareListI = new ArrayList();
    public final ArrayList spareListJ = new ArrayList();
    public final ArrayList spareListK = new ArrayList();
    public final ArrayList spareListL = new ArrayList();
    public final ArrayList spareListM = new ArrayList();
    public final ArrayList spareListN = new ArrayList();
    public final ArrayList spareListO = new ArrayList();
    public final ArrayList spareListP = new ArrayList();
    public final ArrayList spareListQ = new ArrayList();
    public final ArrayList spareListR = new ArrayList();
    public final ArrayList spareListS = new ArrayList();
    public final ArrayList spareListT = new ArrayList();
    public final ArrayList spareListU = new ArrayList();
    public final ArrayList spareListV = new ArrayList();
    public final ArrayList spareListW = new ArrayList();
    public final ArrayList spareListX = new ArrayList();
    public final ArrayList spareListY = new ArrayList();
    public final ArrayList spareListZ = new ArrayList();
    public final ArrayList spareListAa = new ArrayList();
    public final ArrayList spareListBb = new ArrayList();
    public final ArrayList spareListCc = new ArrayList();
    public final ArrayList spareListDd = new ArrayList();


    public String pendingTag;

    /**
     * Set when dispatchNextTask starts a task and cleared in onTaskFinished; while set,
     * dispatchNextTask returns at once, so it never starts a second task while one is in flight.
     */
    public boolean taskBusy = false;//任务中说指令是否忙碌
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Same gate for the void queue, set in dispatchNextVoidTask and cleared in finishVoidTask.
     */
    public boolean voidTaskBusy = false;

    //正在执行或者等待执行的任务
    public Task currentTask;
    /**
     * poll takes the head, so tasks start in list order; in this class the list is read only
     * inside synchronized dispatchNextTask.
     */
    public final LinkedList<Task> taskQueue = new LinkedList<>();
    public final ConcurrentLinkedDeque<NullTask> voidTaskQueue = new ConcurrentLinkedDeque<>();

    public TaskManager() {

        //发送任务时，若断开，或者未打开蓝牙，会立刻通知自己该任务完成
        BleConnectionHub.addConnectionListener(new ConnectionListener() {
            @Override
            public void onConnectionStateChange(boolean value) {
                synchronized (TaskManager.this) {
                    // Only a dropped connection is handled, and only a task that is both current
                    // and busy is ended: code 9 when the adapter is missing or off, otherwise 13
                    // when no device is connected any more.
                    if (!value) {
                        BluetoothAdapter adapter = BleConnectionHub.gateway.adapter;
                        boolean isEnable = adapter != null && adapter.isEnabled();
                        if (!isEnable && currentTask != null && taskBusy) {
                            TaskManager.this.onTaskFinished(currentTask, 9);
                        } else if (!BleConnectionHub.isDeviceConnected()) {
                            if (currentTask != null && taskBusy) {
                                TaskManager.this.onTaskFinished(currentTask, 13);
                            }
                        }
                    }
                }
            }
        });
    }


    //task完成 具体的结果通知
    @Override
    public final void onTaskFinished(Task task, int code) {
        //释放 当前task
        taskBusy = false;
        // The next task starts before the finished one is notified, so its write may already be
        // under way when onError or complete runs; if startTask fails a check it calls back here,
        // so with the adapter off three queued tasks each end with code 9 in nested calls.
        dispatchNextTask();

        if (task != null) {
            // Code 0 goes to complete(), which releases the task; any other code goes only to
            // onError, and a null task just advances the queue.
            if (code != 0) {
                task.onError(code);
            } else {
                task.complete();
            }
        }
    }

    //启动任务
    public final void startTask(Task task) {
        // Armed before the checks, so it is pending even when a check below ends the task at once.
        task.handler.scheduleTimeout();//防止延迟发生的任务超过10秒，直接结束掉
        BluetoothAdapter adapter = BleConnectionHub.gateway.adapter;
        boolean isEnable = adapter != null && adapter.isEnabled();
        // The first failing check picks the code: adapter missing or off 9, bonding 4, OTA running
        // 2010, no current device 13; adapter off during OTA therefore gives 9, not 2010.
        if (!isEnable) {
            onTaskFinished(task, 9);
        } else if (BleConnectionHub.bonding) {//添加监听问题
            onTaskFinished(task, 4);
        } else if (OtaManager.instance.running) {//有升级任务
            //在升级时，拒绝接受所有指令
            onTaskFinished(task, 2010);
        } else {
            Device touchDevice = BleConnectionHub.currentDevice();
            if (touchDevice == null) {
                onTaskFinished(task, 13);
            } else {
                // Tasks are written with the 8001 UUID and void tasks with the 8003 one, both
                // paired with 6006; TaskWriteCallback ignores returned data, so after a good write
                // the task stays busy until onTaskFinished is called for it or its 403 timeout
                // fires.
                BleGateway.AdapterHolder.INSTANCE.write(touchDevice,
                        "00006006-0000-1000-8000-00805f9b34fb",
                        "00008001-0000-1000-8000-00805f9b34fb",
                        task.buildData(),//每个任务的发送数据，由任务类自己创建
                        new TaskWriteCallback(this, task));
            }
        }
    }

    //启动无回调无返回的任务
    public final void startVoidTask(final NullTask voidTask) {
        // Same checks as startTask but the device check comes before OTA, no code is kept and no
        // timeout is armed; every outcome, including both write callbacks, ends in finishVoidTask
        // so the void queue keeps moving.
        BluetoothAdapter adapter = BleConnectionHub.gateway.adapter;
        boolean isEnable = adapter != null && adapter.isEnabled();
        if (!isEnable) {
            finishVoidTask(voidTask);
        } else if (BleConnectionHub.bonding) {
            finishVoidTask(voidTask);
        } else {
            Device touchDevice = BleConnectionHub.currentDevice();
            if (touchDevice == null) {
                finishVoidTask(voidTask);
            } else if (OtaManager.instance.running) {//有升级任务
                //在升级时，拒绝接受所有指令
                finishVoidTask(voidTask);
            } else {
                BleGateway.AdapterHolder.INSTANCE.write(touchDevice,
                        "00006006-0000-1000-8000-00805f9b34fb",
                        "00008003-0000-1000-8000-00805f9b34fb",
                        voidTask.buildData(),//每个任务的发送数据，由任务类自己创建
                        new ErrorDataCallback() {
                            @Override
                            public void onError(BleException e) {
                                BluetoothSdkLog.debug("void task write failed");
                                finishVoidTask(voidTask);
                            }

                            @Override
                            public void onData(byte[] bytes) {
                                finishVoidTask(voidTask);
                            }
                        });
            }
        }
    }

    /**
     * The lock spans the busy check and the poll so two callers cannot both start a task; an empty
     * queue leaves currentTask null and taskBusy false, and a later call starts whatever has been
     * queued by then.
     */
    public final synchronized void dispatchNextTask() {
        if (taskBusy) {
            return;
        }
        //取出来后，自动从列表中删掉
        currentTask = taskQueue.poll();
        if (currentTask != null) {
            taskBusy = true;
            startTask(currentTask);
        }
    }

    public final synchronized void dispatchNextVoidTask() {
        BluetoothSdkLog.info("excuteVoidTask...");
        if (voidTaskBusy) {
            BluetoothSdkLog.info("isVoidTaskWorking...");
            return;
        }

        //取出来后，自动从列表中删掉
        NullTask currentVoidTask = voidTaskQueue.poll();
        if (currentVoidTask != null) {
            voidTaskBusy = true;
            startVoidTask(currentVoidTask);
            BluetoothSdkLog.info("doStartVoidTask...");
        } else {
            BluetoothSdkLog.info("currentVoidTask is null...");
            voidTaskBusy = false;
        }
    }

    public final void finishVoidTask(NullTask voidTask) {
        voidTaskBusy = false;
        // The next void task starts before this one is released, as in onTaskFinished; a check
        // failing in startVoidTask calls back here in a nested call.
        dispatchNextVoidTask();
        if (voidTask != null) {
            voidTask.release();
        }
    }

}
