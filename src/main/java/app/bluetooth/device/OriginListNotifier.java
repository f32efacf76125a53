/*
 * When run, passes the two captured lists to the OriginDataReader2's dataListener: first the
 * five-minute list, then the SpO2 list.
 */
package app.bluetooth.device;

import java.util.ArrayList;
import java.util.List;

public final class OriginListNotifier implements Runnable{

    public final OriginDataReader2 This;
    public final List fiveMinuteList;
    public final List spo2List;

    public OriginListNotifier(OriginDataReader2 this$, List fiveMinuteList, List spo2List) {
        This=this$;
        this.fiveMinuteList=fiveMinuteList;
        this.spo2List=spo2List;
    }

    @Override
    public final void run() {
        This.dataListener.onOriginFiveMinuteListDataChange(fiveMinuteList);
        This.dataListener.onOriginSpo2OriginListDataChange(spo2List);
    }
}
