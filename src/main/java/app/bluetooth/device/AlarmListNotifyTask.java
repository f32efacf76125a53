/*
 * Runnable that loads the stored alarm list and reports it, tagged with the operation it was
 * given, to a list listener. On each run it reads the "multialarm" preference string and parses it
 * with the key captured at construction. If parsing fails or yields null, it substitutes an empty
 * list, then passes the result in an AlarmData2.
 */
package app.bluetooth.device;

import android.content.Context;

import com.evmero.protocol.listener.data.IAlarm2DataListListener;
import com.evmero.protocol.model.datas.AlarmData2;
import com.evmero.protocol.model.enums.EMultiAlarmOprate;
import com.evmero.protocol.shareprence.SpUtil;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;

import app.ble.codec.AlarmPreferences;

public final class AlarmListNotifyTask implements Runnable {

    public final Alarm2Command host;
    public final IAlarm2DataListListener listListener;
    public final EMultiAlarmOprate operation;
    public final Context context;
    public final String alarmsKey;

    public AlarmListNotifyTask(Alarm2Command host, IAlarm2DataListListener listListener, EMultiAlarmOprate operation, Context context, String alarmsKey) {
        this.host = host;
        this.listListener = listListener;
        this.operation = operation;
        this.context = context;
        this.alarmsKey = alarmsKey;
    }

    @Override
    public final void run() {
        host.getClass();
        List alarms;
        List alarmList;
        // Called before AlarmPreferences.context is read on the next lines; the returned instance
        // itself is not kept.
        AlarmPreferences.getInstance(this.context);
        String alarmsKey = this.alarmsKey;
        String stored = SpUtil.getString(AlarmPreferences.context, "multialarm", "");
        try {
            alarms = AlarmPreferences.parseAlarmList(stored, alarmsKey);
        } catch (JSONException e) {
            e.printStackTrace();
            alarms = null;
        }
        // A JSON error or a null parse result becomes the immutable empty list, so this task
        // always hands the listener a list, even when nothing is stored.
        if (alarms == null) {
            alarmList = Collections.EMPTY_LIST;
        } else {
            alarmList = alarms;
        }

        AlarmData2 alarmData2 = new AlarmData2(operation, alarmList);
        listListener.onAlarmDataChangeListListener(alarmData2);
    }
}
