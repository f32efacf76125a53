/*
 * Forwards each SDK log line to an optional listener and always writes it to logcat at error level
 * under a fixed tag. The constructor makes sure the shared WizSingletonHolder exists.
 */
package app.wiz;

import android.util.Log;

import com.lormeza.syncservice.sdk.interfaces.OnWizLogListener;
import com.lormeza.syncservice.transfer.ITransferLog;

import app.annotation3.NonNull2;

import wizsdk.WizSingletonHolder;

public final class WizLogRelay implements OnWizLogListener {
    public OnWizLogListener logListener;

    public WizLogRelay() {
        // The check and the creation both happen under WizSingletonHolder.LOCK, so relays built on
        // several threads at once create only one instance.
        synchronized (WizSingletonHolder.LOCK) {
            if (WizSingletonHolder.instance == null) {
                WizSingletonHolder.instance = new WizSingletonHolder();
            }
        }
    }

    @Override
    public void printLog(@NonNull2 String str) {
        // The listener is optional; Log.e below still runs, so messages reach logcat when no
        // listener is set.
        ITransferLog iTransferLog = this.logListener;
        if (iTransferLog != null) {
            iTransferLog.printLog(str);
        }
        Log.e("WIZSDK(1.0.49)", str);
    }
}
