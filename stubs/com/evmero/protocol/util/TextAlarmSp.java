// Stand-in for com.evmero.protocol.util.TextAlarmSp of the watch vendor SDK (not available here): the phone-side
// copy of the text alarms on each watch, by watch address, kept for the life of the process.
package com.evmero.protocol.util;

import android.content.Context;
import com.evmero.protocol.model.settings.TextAlarm2Setting;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextAlarmSp {
    private static final TextAlarmSp INSTANCE = new TextAlarmSp();
    private final Map<String, List<TextAlarm2Setting>> byAddress = new HashMap<>();

    public static TextAlarmSp getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized List<TextAlarm2Setting> getTextAlarmSetting(String address) {
        List<TextAlarm2Setting> list = byAddress.get(address);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Replaces the stored alarms of each watch named in the list. */
    public synchronized void saveTextAlarmList(List<? extends TextAlarm2Setting> alarms) {
        if (alarms == null) return;
        Map<String, List<TextAlarm2Setting>> fresh = new HashMap<>();
        for (TextAlarm2Setting a : alarms) {
            fresh.computeIfAbsent(a.getBluetoothAddress(), k -> new ArrayList<>()).add(a);
        }
        byAddress.putAll(fresh);
    }

    public synchronized void deleteAlarmId(String address, int alarmId) {
        List<TextAlarm2Setting> list = byAddress.get(address);
        if (list != null) list.removeIf(a -> a.getAlarmId() == alarmId);
    }

    public synchronized void changeTextAlarmSwitchState(String address, int alarmId, boolean open) {
        List<TextAlarm2Setting> list = byAddress.get(address);
        if (list == null) return;
        for (TextAlarm2Setting a : list) if (a.getAlarmId() == alarmId) a.setOpen(open);
    }
}
