/*
 * Deferred call to finishLogs, posted on retryHandler after state 0, an error or a failed service
 * connection.
 */
package app.btlog;

/**
 * 执行日志获取完毕
 */
public final class LogFinishRunnable implements Runnable{
    public final DeviceLogProvider provider;
    public LogFinishRunnable(DeviceLogProvider provider){
        this.provider = provider;
    }

    @Override
    public void run() {
        provider.finishLogs();
    }
}
