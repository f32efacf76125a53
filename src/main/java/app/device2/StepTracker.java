/*
 * Keeps the most recent step count in a shared instance and forwards each update to the registered
 * step listener.
 */
package app.device2;

import com.caltenex.ble.conn.bean.CRPStepInfo;
import com.caltenex.ble.conn.listener.CRPStepChangeListener;
import com.caltenex.ble.conn.listener.CRPStepsCategoryChangeListener;
import com.caltenex.ble.util.BleLog;

public final class StepTracker {
    public CRPStepChangeListener stepChangeListener;
    public CRPStepsCategoryChangeListener stepsCategoryChangeListener;
    public int steps = 0;

    public void updateSteps(CRPStepInfo stepInfo) {
        BleLog.d("onStepChange: " + stepInfo);
        // The count is stored before the listener runs, and it is stored even when no listener is
        // set.
        steps = stepInfo.getSteps();
        CRPStepChangeListener listener = stepChangeListener;
        if (listener != null) {
            listener.onStepChange(stepInfo);
        }
    }

    public static final class InstanceHolder {
        public static final StepTracker instance = new StepTracker();
    }

}
