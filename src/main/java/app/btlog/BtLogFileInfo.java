/*
 * Holds the settings for one log type: the file name prefix, the command byte and its two-digit
 * lowercase hex form, and the path of the file later written for that type.
 */
package app.btlog;

import com.lormeza.syncservice.sdk.log.LogType2;

/**
 * 日志类型对应的文件前缀与命令
 */
public final class BtLogFileInfo {
    public LogType2 logType;
    public String filePrefix;

    public String logFilePath;
    /**
     * 日志命令
     */
    public Byte cmd;
    // 命令的十六进制字符串
    public String cmdHex;

    public BtLogFileInfo(LogType2 logType, String filePrefix, Byte cmd){
        this.logType = logType;
        this.filePrefix = filePrefix;
        this.cmd = cmd;
        // Formatter treats a Byte as unsigned for %x, so a cmd of (byte)0xA1 gives "a1" and a cmd
        // of 5 gives "05".
        this.cmdHex =String.format("%02x", cmd);
    }

    public BtLogFileInfo() {

    }

    @Override
    public String toString() {
        return "BtLogFileInfo{" +
                "logType=" + logType +
                ", mLogFilePrefix='" + filePrefix + '\'' +
                ", mCmd=" + cmd +
                '}';
    }
}
