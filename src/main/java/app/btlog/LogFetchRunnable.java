/*
 * Runs one step of the fetch queue. When prepared, it takes the log type at infoIndex and builds a
 * file name from logPathPrefix, the type's filePrefix, logFileTag and ".log". It stores that path
 * in infoMap, swaps the previous writers for an appending writer on the new file, and sends the
 * type's command byte through LogManager. Past the end of the queue it calls finishLogs instead.
 * The next step is not scheduled here: RFLogListener.onLogStop advances infoIndex and posts this
 * runnable again.
 */
package app.btlog;

import android.util.Log;

import account.api.StringConcat;

import com.actions.actionslog.Utils;
import com.lormeza.syncservice.sdk.log.LogType2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 执行日志获取任务
 */
public final class LogFetchRunnable implements Runnable{
    public final DeviceLogProvider provider;

    public LogFetchRunnable(DeviceLogProvider provider){
        this.provider = provider;
    }

    @Override
    public void run() {
        if (provider.prepared) {
            // Reset so that a later loss of preparation gets a fresh set of attempts.
            provider.retryCount =0;
            if (provider.debugEnabled) Log.e("BTLOG-DeviceLogProvider", "getLog()");
            if (provider.infoIndex < provider.infoList.size()) {
                final LogType2 logType = provider.infoList.get(provider.infoIndex);
                provider.currentInfo = provider.infoMap.get(logType);
                provider.currentLogType = logType;//记录当前位置，后续使用

                final BtLogFileInfo btLogFileInfo = provider.currentInfo;//记录当前位置，后续使用
                final String strcmd = btLogFileInfo.cmdHex;
                provider.logFileFullName = StringConcat.concat(new StringBuilder().append(provider.logPathPrefix).append(btLogFileInfo.filePrefix), provider.logFileTag, ".log");
                Log.e("BTLOG-DeviceLogProvider", "strFullName = "+provider.logFileFullName);

                provider.logFile = new File(provider.logFileFullName);
                // info is the same object as currentInfo, and the put reuses the same key, so only
                // the path changes; finishLogs later reports this path.
                BtLogFileInfo info = provider.infoMap.get(provider.currentLogType);
                info.logFilePath = provider.logFileFullName;
                provider.infoMap.put(provider.currentLogType, info);
                Log.e("BTLOG-DeviceLogProvider", "mLogFileFullName=" + provider.logFileFullName);
                // Closes the previous type's writers before new ones are opened, so each type's
                // file has its own stream.
                if (provider.bufferedWriter != null || provider.fileWriter != null) {
                    try {
                        if (provider.bufferedWriter != null) provider.bufferedWriter.close();
                        if (provider.fileWriter != null) provider.fileWriter.close();
                    } catch (IOException closeException) {
                        closeException.printStackTrace();
                    }
                }
                // Set before the open; an open failure turns it false, so onLogMessage drops this
                // type's messages until a later open succeeds.
                provider.fileReady = true;
                try {
                    provider.logFile.createNewFile();
                    // Append mode: a file already present under the same name keeps its content,
                    // and the new lines go after it.
                    provider.fileWriter =new FileWriter(provider.logFile,true);
                    provider.bufferedWriter =new BufferedWriter(provider.fileWriter);
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                    provider.fileReady = false;
                }
                // A two-byte command with only the first byte filled in; if String2hexBuffer
                // returns null, the command {0, 0} is sent.
                byte[] cmd = new byte[] {0, 0};

                byte[] tem1 = Utils.String2hexBuffer(strcmd);
                if(tem1!=null) {
                    cmd[0] = tem1[0];
                }
                Log.i("BTLOG-DeviceLogProvider", "send cmd:" + cmd[0]);
                if(provider.logManager!=null) {
                    provider.logManager.sendCommandRF(cmd);
                }
            } else {//执行完毕
                if (provider.debugEnabled) Log.e("BTLOG-DeviceLogProvider", "getLog() is complete");
                provider.finishLogs();
            }

        } else {
            // Trace from 0: the first unprepared run makes it 1 and reposts, the second makes it 2
            // and reposts, and the third makes it 3 and stops, so there are at most two reposts 5
            // s apart.
            if (++provider.retryCount >= 3) {
                return;
            }
            provider.workHandler.postDelayed(provider.fetchRunnable,5000);
        }
    }
}
