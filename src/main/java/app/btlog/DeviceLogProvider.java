/*
 * Shared state for pulling device logs over BLE: the gatt, the LogManager, the open writers, the
 * queue of log types and the handlers that pace the work. The runnables and listeners in this
 * package each hold this object and read and write its public fields directly, with no locking.
 * ConnectCallback stores the gatt and StartLogRunnable builds the LogManager.
 * RFLogListener.onStatus then marks the provider prepared and schedules LogFetchRunnable, which
 * opens one file per queued type and sends that type's command. onLogStop advances the queue until
 * it is exhausted, and then finishLogs reports the file paths.
 */
package app.btlog;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import v4.LogDeviceHandle;

import com.actions.actionslog.LogManager;
import com.lormeza.syncservice.sdk.log.LogType2;
import com.lormeza.syncservice.sdk.interfaces.OnWizBtLogListener;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class DeviceLogProvider {

    public final String protocolName = "BLE";
    public final Context context;
    public BluetoothGatt gatt;
    public LogDeviceHandle    logSource;
    public LogManager logManager;

    // 输出日志相关
    public final SimpleDateFormat timeformat = new SimpleDateFormat("yyyyMMddHHmmss");
    public String logFileTag; // 文件区分标记
    public String logPathPrefix;//文件保存的路径
    public String logFileFullName;// 日志文件完整路径
    public File logFile;
    public FileWriter fileWriter = null;
    public BufferedWriter bufferedWriter;
    public boolean prepared = false; // 系统配置完成标志
    public boolean fileReady = true; // true-日志文件可以写入（否则可能文件损坏或者写入失败等状态）

    public LogType2 currentLogType;//当前正在提取的日志类型
    public BtLogFileInfo currentInfo = null;
    /**
     * Last state from onStatus. It starts at 1, and ServiceConnectListener calls prepareRF only
     * while it is still 1.
     */
    public int state = 1;
    /**
     * Indexed directly by sliceId, so ids must lie in 0..255; 0 means the id has not been seen yet
     * and 1 means it has.
     */
    public final int[] firstMessageSeen = new int[256]; //记录每个slice_id是否是首次出现

    // 要获取的日志文件信息 任务队列
    public final ArrayList<LogType2> infoList=new ArrayList<>();
    /**
     * Only onLogStop increments it; once it reaches infoList.size(), the next fetch calls
     * finishLogs instead.
     */
    public int infoIndex = 0;//正在提取的

    /**
     * A Handler built without a looper binds to the constructing thread's looper, so the provider
     * must be built on a thread that has one.
     */
    public final Handler workHandler = new Handler();
    public final Handler retryHandler = new Handler();
    public final Boolean debugEnabled = true;
    /**
     * Counts reschedules of LogFetchRunnable while not prepared; it is reset by a prepared fetch
     * and by StartLogRunnable.
     */
    public int retryCount = 0;
    public final HashMap<String, UUID> uuidMap = new HashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final LogFetchRunnable fetchRunnable = new LogFetchRunnable(this);
    public final LogFinishRunnable finishRunnable = new LogFinishRunnable(this);
    public final HashMap<LogType2, BtLogFileInfo>  infoMap = new HashMap<>();
    public final ConnectCallback connectCallback = new ConnectCallback(this);
    // LogManager的回调
    public final RFLogListener rfListener = new RFLogListener(this);
    /**
     * Messages since the last flush; RFLogListener flushes at 200 and resets it.
     */
    public int flushCounter = 0;

    public OnWizBtLogListener listener;

    public DeviceLogProvider(Context context){
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        this.context = context;
    }

    /**
     * Reports the non-empty paths in infoMap, in HashMap order rather than queue order. The list
     * is empty when no file was opened. Without a listener nothing is reported.
     */
    public final void finishLogs(){
        if (debugEnabled) Log.e("BTLOG-DeviceLogProvider", "getLogFinish()");
        final ArrayList<String> fullPaths= new ArrayList<>();
        for(Map.Entry<LogType2, BtLogFileInfo> entry : infoMap.entrySet()) {
            String filePath = entry.getValue().logFilePath;
            if (filePath != null && !filePath.isEmpty()) {
                fullPaths.add(filePath);
            }
        }
        if (listener != null) listener.onComplete(fullPaths);
    }
}
