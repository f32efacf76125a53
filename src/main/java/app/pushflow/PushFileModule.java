/*
 * Drives a multi-file push to a device as a series of request phases, reacting to each finished
 * task in onTaskFinished. An entire-start reply is validated first, optionally followed by a space
 * query sized in device blocks. prepareStepPush then fixes the slice sizes, and startFilePush
 * sends the files one at a time on the handler through the shared PushFileTask. After the last
 * file an entire-end request is sent, and its success completes the push. mainStatus gates which
 * writes go out, and stop resets both this module and the file task.
 */
package app.pushflow;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import ble.task.BleTaskBase;
import ble.task.TaskListener;
import com.lordanix.siflicore.error.SFError;
import common.StringUtils;
import logging.Logger2;
import blemodule.ActiveTask;
import request.EntireEndRequest;
import request.FileSpaceRequest;
import request.FileStartRequest;
import response.DeviceResponse;
import response.EntireStartResponse;
import transfer.FileDataSender;
import transfer.FileEncoder;
import transfer.PushFileTask;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class PushFileModule extends ActiveTask implements TaskListener, FileDataSender {

    /**
     * Phase flag set through setStatus: 0 after stop, 1 when not connected for the space query, 3
     * while files are sent, 4 while waiting for entire end, 6 while waiting for the space reply.
     */
    public int mainStatus;
    public final PushFileTask fileTask; // 用于单个文件推送.
    /**
     * The request task whose reply is awaited; stop cancels its timeout and drops it.
     */
    public FileEncoder currentTask;

    public PushInfos pushInfos;        // 推送数据信息
    public int fileIndex;          // 当前推送的文件下标.
    /**
     * Saved entire-start reply; prepareStepPush reads its maxDataLen, so it must be set first.
     */
    public EntireStartResponse startResponse;

    /**
     * startFilePush posts its work here, so this must be assigned before a push starts; stop
     * clears it and quits the thread.
     */
    public Handler handler;
    public HandlerThread handlerThread;

    public PushFileModule() {
        // The module is the only listener of the shared file task, so each finished file comes
        // back through onTaskFinished.
        this.fileTask = new PushFileTask(this);
        this.fileTask.listener = this;
    }

    /**
     * Routes every finished task. FileEncoder replies are dispatched by request opType (0 entire
     * start, 8 entire end, 13 space query), and PushFileTask completions move on to the next file.
     * Any unsuccessful task ends the whole push with that task's error, with no retry.
     */
    @Override
    public final void onTaskFinished(BleTaskBase task, boolean success, SFError error) {
        if (success) {
            if (task.getClass() == FileEncoder.class) {
                FileEncoder pushTask = (FileEncoder) task;
                if (pushTask.request.opType == 0) { // 总体开始
                    Logger2.info("SFPushFileModule", "✅push file entire start success.sending...");
                    // 设置push的文件信息
                    EntireStartResponse response = (EntireStartResponse) pushTask.response;
                    // A start reply that arrives with no pushInfos, for example after stop, is
                    // reported as failure code 100 and is not used.
                    if (pushInfos == null) {
                        Logger2.warn("SFPushFileModule", "⚠️没有推送任务，忽略EntireStart回调");
                        error = new SFError(100, "receive entire start response," +
                                "but the pushInfos missing");
                        if (this.callback != null) {
                            this.callback.onComplete(false, error);
                        }
                        return;
                    }

                    this.startResponse = response;

                    Logger2.infoFormat("SFPushFileModule", "✅收到总体开始的响应:%s",
                            String.format("version=%d,blockLength=%d,blockLeft=%d,result=%d,maxDataLen=%d",
                                    response.version, response.blockLength, response.blockLeft, response.result,
                                    response.maxDataLen));

                    // A nonzero device result is turned into a device error and ends the push.
                    if (response.result != 0) {
                        error = SFError.makeDevError(response.result);
                        Logger2.error("SFPushFileModule", "❌总体开始失败");
                        if (this.callback != null) {
                            this.callback.onComplete(false, error);
                        }
                        return;
                    }

                    // Zero is rejected because prepareStepPush can take it as the slice size,
                    // which is then used as a divisor.
                    if (response.maxDataLen == 0) {
                        Logger2.errorFormat("SFPushFileModule", "❌总体开始失败, 异常的maxDataLen:%d",
                                response.maxDataLen);
                        error = new SFError(130,
                                "device response invalid MaxDataLen = 0");
                        if (this.callback != null) {
                            this.callback.onComplete(false, error);
                        }
                        return;
                    }

                    ArrayList<PushFile> list = pushInfos.files;
                    // An empty file list would leave startFilePush nothing to send.
                    if (list == null || list.size() <= 0) {
                        Logger2.error("SFPushFileModule", "❌总体开始失败, 文件列表为空");
                        error = new SFError(15, "push file list is null or empty");
                        if (this.callback != null) {
                            this.callback.onComplete(false, error);
                        }
                        return;
                    }

                    Logger2.infoFormat("SFPushFileModule", "device version =%d", response.version);

                    // 设备版本 <= 0 时不查看空间,直接发送文件.
                    if (response.version <= 0) {
                        prepareStepPush();
                        return;
                    }

                    // Checked only on the space-query path, since blockLength is the divisor
                    // below.
                    if (response.blockLength == 0) {
                        Logger2.errorFormat("SFPushFileModule", "❌总体开始失败,异常的blockLength=%d", response.blockLength);
                        error = new SFError(140,
                                "device response invalid BlockLength = 0");
                        if (this.callback != null) {
                            this.callback.onComplete(false, error);
                        }
                        return;
                    }
                    // 根据总需要发送的文件大小,需要多少block
                    int needTotalBlock = 0;
                    for (PushFile file : pushInfos.files) {
                        int fileSize = (int) file.pendingSize;
                        int needBlockCount = fileSize / response.blockLength
                                + (fileSize % response.blockLength > 0 ? 1 : 0);
                        needTotalBlock += needBlockCount;
                    }
                    Logger2.infoFormat("SFPushFileModule", "pushFileSpaceRequest needTotalBlock=%d", needTotalBlock);

                    // todo-needTotalBlock如果大于设备的blockLength该怎么办?
                    FileSpaceRequest sameFileRequest = new FileSpaceRequest(needTotalBlock);

                    // The space request gets this module as its listener, so its reply returns
                    // through this method.
                    FileEncoder sameFileTask = new FileEncoder(sameFileRequest);
                    this.currentTask = sameFileTask;
                    this.currentTask.listener = this;

                    setStatus(6);

                    // The order is encode, start, then write. Without a connection nothing is
                    // sent, the status drops to 1, and the callback is told through
                    // onNotConnected.
                    boolean connected = this.callback != null && this.callback.isConnected();
                    if (connected) {
                        byte[] bytes = this.currentTask.request.encode();
                        this.currentTask.start();
                        if (this.callback != null) {
                            this.callback.writeData(bytes);
                        }
                    } else {
                        setStatus(1);
                        if (this.callback != null) {
                            this.callback.onNotConnected();
                        }
                    }

                } else if (pushTask.request.opType == 8) { // 整体结束
                    // 推送完成
                    Logger2.info("SFPushFileModule", "✅preview video entire end success.");

                    // The shared file task's timeout is cancelled before success is reported.
                    this.fileTask.startTimeout.cancel();

                    if (this.callback != null) {
                        this.callback.onComplete(true, null);
                    }
                } else if (pushTask.request.opType == 13) { // 空间查询
                    // 空间充足后,开始推送文件
                    DeviceResponse spaceResp = pushTask.response;
                    Logger2.info("SFPushFileModule", "onFileSpaceRsp");

                    // Any nonzero result ends the push; only zero lets file sending begin.
                    if (spaceResp.result != 0) {
                        error = SFError.makeDevError(spaceResp.result);
                        if (this.callback != null) {
                            this.callback.onComplete(false, error);
                        }
                        return;
                    }

                    prepareStepPush();
                }
            } else if (task.getClass() == PushFileTask.class) {
                // File completions count only while sending (status 3); one that arrives after
                // stop or in another phase is logged and ignored.
                if (this.mainStatus == 3) {
                    // If files remain, fileIndex advances and the next file is pushed. After the
                    // last file, entire end is sent and the module waits in status 4.
                    if (fileIndex < pushInfos.files.size() - 1) {
                        Logger2.info("SFPushFileModule", "文件传输完成,继续下一个...");
                        this.startFilePush(++fileIndex);
                    } else {
                        Logger2.info("SFPushFileModule", "所有文件传输完成,发送整体结束");
                        Logger2.info("SFPushFileModule", "entireEnd");
                        EntireEndRequest entireEndCommand = new EntireEndRequest();

                        this.currentTask = new FileEncoder(entireEndCommand);
                        this.currentTask.listener = this;

                        setStatus(4);
                        boolean connected = this.callback != null && this.callback.isConnected();
                        if (connected) {
                            byte[] bytes = this.currentTask.request.encode();
                            this.currentTask.start();
                            if (this.callback != null) {
                                this.callback.writeData(bytes);
                            }
                        } else {
                            // Without a connection the push fails with code 2 and does not wait.
                            error = new SFError(2, "蓝牙断开连接");
                            if (this.callback != null) {
                                this.callback.onComplete(false, error);
                            }
                        }
                    }
                } else {
                    Logger2.warn("SFPushFileModule", "单文件传输完成，但mainStatus 不是SFPushFileModuleStatus.SENDING");
                }
            }
        } else {
            if (this.callback != null) {
                this.callback.onComplete(success, error);
            }
        }
    }

    @Override // ble.task.TaskListener
    public final void onProgress(long current, long total) {
        if (this.callback != null) {
            this.callback.onProgress(current, total);
        }
    }

    @Override
    public final void sendFileData(byte[] bytes) {
        if (this.mainStatus == 3) {
            if (this.callback != null) {
                this.callback.writeData(bytes);
            }
        } else {
            Logger2.warn("SFPushFileModule", "attempt to sendFileTask,but mainStatus is not " +
                    "SFPushFileModuleStatus.SENDING,ignore!");
        }
    }

    /**
     * Resets module and file-task state, cancels both timeouts and sets status 0. It then discards
     * pending handler work, including any queued startFilePush runnable, and quits the thread.
     * Afterwards handler is null, so a new one must be assigned before the next push.
     */
    public final void stop() {
        if (this.currentTask != null) {
            this.currentTask.startTimeout.cancel();
            this.currentTask = null;
        }
        this.pushInfos = null;
        this.fileIndex = 0;

        PushFileTask task = this.fileTask;
        task.state = 0;
        task.file = null;
        task.fileIndex = 0;
        task.busy = false;
        task.pushInfos = null;
        task.handler = null;
        task.startTimeout.cancel();

        setStatus(0);

        Log.v("SFPushFileModule", "stopBackgroundThread");
        try {
            if (this.handler != null) {
                this.handler.
                        removeCallbacksAndMessages(null);
                this.handler = null;
            }

            if (this.handlerThread != null) {
                this.handlerThread.quitSafely();
                this.handlerThread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error("SFPushFileModule", e.toString());
        }
    }

    /**
     * Only reports failure with code 2; module state stays as it is until stop is called.
     */
    public final void onBleDisconnected() {
        Logger2.info("SFPushFileModule", "onBleDisconnected");
        SFError error = new SFError(2, "蓝牙断开");
        this.callback.onComplete(false, error);
    }

    /**
     * Same as a disconnect, but with code 3.
     */
    public final void onBleConnectFailed() {
        Logger2.info("SFPushFileModule", "⚠️蓝牙Event:连接失败");
        SFError error = new SFError(3, "蓝牙连接失败");
        this.callback.onComplete(false, error);
    }

    /**
     * Looks up the file by index and fails the push with code 100 if the list is missing or the
     * index is out of range. The rest runs on the handler. There the task is loaded with this file
     * and reset counters, and a file-start request carrying pendingSize and the name is sent.
     */
    public final void startFilePush(final int index) {
        Logger2.infoFormat("SFPushFileModule", "pushStepFileStart fileIndex =%d", index);
        final PushFile file = pushInfos.files == null || index < 0 || index >= pushInfos.files.size()
                ? null : pushInfos.files.get(index);
        if (file == null) {
            SFError error = new SFError(100,
                    "pushing file not found at index=" + index);
            if (this.callback != null) {
                this.callback.onComplete(false, error);
            }
            return;
        }

        setStatus(3);

        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                PushFileTask task = PushFileModule.this.fileTask;
                PushInfos infos = PushFileModule.this.pushInfos;
                Handler looper = PushFileModule.this.handler;
                Logger2.infoFormat("SFWatchfacePushFileTask", "pushFile name=%s,fileIndex=%d", file.name, index);
                // While the task is busy, this call only logs; it sends nothing and reports
                // nothing.
                if (task.busy) {
                    Logger2.error("SFWatchfacePushFileTask", "SFWatchfacePushFileTask is busy now.");
                } else {
                    task.pushInfos = infos;
                    task.handler = looper;
                    task.busy = true;
                    task.file = file;
                    task.fileIndex = index;
                    task.sentBytes = 0L;
                    task.sliceIndex = 0;
                    String fileName = file.name;
                    Logger2.infoFormat("SFWatchfacePushFileTask",
                            "单文件开始: fileIndex=%d,fileName=%s,file size=%d", index, fileName, file.pendingSize);
                    // An empty name fails the file with code 15 through the task's listener, which
                    // is this module, so the whole push ends.
                    boolean nameEmpty = StringUtils.isEmpty(fileName);
                    byte[] nameBytes = fileName.getBytes(StandardCharsets.UTF_8);
                    if (nameBytes == null || nameBytes.length == 0 || nameEmpty) {
                        SFError error = new SFError(15, "filename =" + fileName + "进行utf-8编码失败");
                        TaskListener listener = task.listener;
                        if (listener != null) {
                            listener.onTaskFinished(task, false, error);
                        }
                    } else {
                        // pendingSize is cast to int for the request.
                        byte[] bytes = new FileStartRequest((int) file.pendingSize, fileName).encode();
                        FileDataSender sender = task.sender;
                        if (sender != null) {
                            sender.sendFileData(bytes);
                        }
                    }
                }
            }
        });
    }

    /**
     * Needs pushInfos and startResponse to be set. The slice size is the smaller of the device's
     * maxDataLen and pushInfos.sliceSize, and every sliceCount is rounded up. For example, with
     * 244 and 4096 the slice is 244, and a 1000-byte file gets 4 + 1 = 5 slices.
     */
    public final void prepareStepPush() {
        Logger2.info("SFPushFileModule", "readyToPushStepFileStart");

        // 设备的maxDataLen较小时,重新分割文件
        int sliceSize = startResponse.maxDataLen;
        Logger2.infoFormat("SFPushFileModule", "readyToPushStepFileStart maxDataLen=%d", sliceSize);
        if (sliceSize < pushInfos.sliceSize) {
            Logger2.infoFormat("SFPushFileModule", "⚠️总体开始，重新分割文件: %d ==> %d", pushInfos.sliceSize, sliceSize);
        } else {
            sliceSize = pushInfos.sliceSize;
        }

        for (PushFile file : pushInfos.files) {
            file.sliceSize = sliceSize;
            long div = file.pendingSize % sliceSize == 0L ? 0 : 1;
            file.sliceCount = (int) (file.pendingSize / sliceSize + div);
        }

        // Initial progress is reported before the first file, using the totals from pushInfos.
        if (this.callback != null) {
            PushInfos infos = pushInfos;
            this.callback.onProgress(infos.doneBytes, infos.totalBytes);
        }

        // 第一个文件 index = 0;
        fileIndex = 0;

        // 使文件一个个推送
        fileTask.start();
        startFilePush(fileIndex);
    }

    public final void setStatus(int status) {
        this.mainStatus = status;
        Logger2.info("SFPushFileModule", "SFPushFileModule status =" + status);
    }
}
