/*
 * Writes one formatted log line, followed by a line separator, to the provider's current
 * bufferedWriter. An I/O error is printed and swallowed. RFLogListener runs the task inline
 * instead of posting it.
 */
package app.btlog;

import java.io.IOException;

 public final class LogWriteTask implements Runnable{
    public final String message;
    public final DeviceLogProvider provider;
    public LogWriteTask(DeviceLogProvider provider, String log){
        this.provider = provider;
        this.message = log;
    }
    @Override
    public void run() {
        try {
            provider.bufferedWriter.write(message);
            provider.bufferedWriter.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
