/*
 * When run, calls onBGMultipleAdjustingSettingFailed on the BloodGlucoseHandler's listener, read
 * at run time, and does nothing if that listener is null.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.data.IBloodGlucoseChangeListener;

public final class BgAdjustFailedNotifier implements Runnable{

    public final BloodGlucoseHandler This;

    public BgAdjustFailedNotifier(BloodGlucoseHandler this$){
        This=this$;
    }

    @Override
    public final void run() {
        IBloodGlucoseChangeListener listener = This.listener;
        if(listener!=null){
            listener.onBGMultipleAdjustingSettingFailed();
        }
    }
}
