/*
 * Receives LogManager callbacks and drives the fetch loop from them. onStatus records the state;
 * state 3 marks the provider prepared and starts the first fetch after 5 s, and state 0 clears
 * prepared and schedules finishLogs. It then forwards a named state to the listener. onLogMessage
 * appends each line to the current file and flushes every 200 messages. onLogStop closes the file,
 * reports code 1000 with the type name and posts the next fetch after 1 s.
 */
package app.btlog;

import android.util.Log;

import com.actions.actionslog.LogManager;
import com.actions.actionslog.Utils;

import java.io.IOException;

// LogManager的回调
public final class RFLogListener implements LogManager.RFListener {
    public final DeviceLogProvider provider;
    public RFLogListener(DeviceLogProvider provider){
        this.provider = provider;
    }
    @Override
    public void onStatus(int state) {
        Log.e("BTLOG-DeviceLogProvider", "onStatus() :state = "+ state);
        provider.state = state;
        if(state == 3){
            provider.prepared = true;
            Log.e("BTLOG-DeviceLogProvider", "state == LogManager.STATE_PREPARED");
            provider.workHandler.postDelayed(provider.fetchRunnable, 5000);
        } else if (state == 0){
            provider.prepared = false;
            provider.retryHandler.postDelayed(provider.finishRunnable,500);
        }
        if (provider.listener == null) {return;}
        String message;
        // These labels are only for the listener; states 0, 1 and any other unlisted value are
        // reported as STATE_UNKNOWN.
        switch(state) {
            case 2:
                message = "STATE_PREPARING";
                break;
            case 3:
                message = "STATE_PREPARED";
                break;
            case 4:
                message = "STATE_TRANSFERRING";
                break;
            case 5:
                message = "STATE_TRANSFERRED";
                break;
            default:
                message = "STATE_UNKNOWN";
                break;
        }
        provider.listener.onStatus(state, message);

    }

    @Override
    public void onLogMessage(int sliceId, String message, String module) {
        // Only the first message of a slice id gets the module text prefixed before formatting.
        // Example: slice 7 first sends "abc" from module "M", giving "Mabc"; later messages for
        // slice 7 stay "abc".
        if (provider.firstMessageSeen[sliceId] == 0) {//首次出现合并module
            message = module+message;
        }

        String finishMsg = Utils.formatLog(message, module);
        // While fileReady is false, messages are dropped. Each write runs here, in arrival order.
        if (provider.fileReady) {
            final LogWriteTask task = new LogWriteTask(provider, finishMsg);
            task.run();
        }

        // Dropped messages count too. On the 200th message the writer is flushed, and the finally
        // block resets the counter even when the flush throws.
        provider.flushCounter++;
        if (provider.flushCounter >= 200) {
            try {
                if (provider.bufferedWriter != null) {
                    provider.bufferedWriter.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                provider.flushCounter = 0;
            }
        }
        // Marked after the write. The array is not cleared when infoIndex moves to the next type,
        // so a slice id seen during an earlier type gets no prefix later.
        provider.firstMessageSeen[sliceId] = 1;

    }

    @Override
    public void onLogStop() {
        Log.e("BTLOG-DeviceLogProvider", "onLogStop()");
        try {
            if (provider.bufferedWriter != null) {
                provider.bufferedWriter.flush();
                provider.bufferedWriter.close();
            }
            if (provider.listener != null) {
                // currentInfo is expected to be set here; it was set by the fetch that sent this
                // type's command.
                final String message = "已获取文件:"+provider.currentInfo.logType.name();
                provider.listener.onStatus(1000, message);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // The queue advances whether or not the flush and close succeed.
        provider.infoIndex++;
        provider.workHandler.postDelayed(provider.fetchRunnable, 1000);
    }

    @Override
    public void onError(int errcode, String message) {
        Log.e("BTLOG-DeviceLogProvider", "onError() :errcode = "+ errcode);
        provider.prepared = false;
        if (provider.listener == null) {return;}
        provider.listener.onError(errcode,message);
        // Because of the early return, finishLogs is not scheduled after an error when no listener
        // is set.
        provider.retryHandler.postDelayed(provider.finishRunnable,500);
    }
}
