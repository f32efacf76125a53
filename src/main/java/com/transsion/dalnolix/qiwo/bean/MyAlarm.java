/*
 * Alarm settings made up of an id, an on flag, a label, a time of day, a snooze value and a week
 * list, with conversion to and from org.json objects. fromJsonObject reads each field with opt
 * getters, so missing or mistyped entries fall back to 0, false or an empty string instead of
 * throwing. toJsonObject puts the fields into a map and wraps it in a JSONObject. copyFrom returns
 * a separate object whose week list can change without touching the source. A null argument gives
 * a default alarm, or an empty JSON object from toJsonObject.
 */
package com.transsion.dalnolix.qiwo.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyAlarm implements Serializable {
    public int id;
    public boolean on;
    public String content;
    public int hour;
    public int minute;
    public int snooze;
    /**
     * Final, so the list object itself never changes and copies and parsers fill it with addAll; 7
     * is only a starting capacity, not a size limit.
     */
    public final List<Integer> week = new ArrayList<>(7);

    /**
     * Copies field by field; the week list is new while its Integer elements, which are immutable,
     * are shared. With a null argument the result has id 0, off, null content and an empty week.
     */
    public static MyAlarm copyFrom(MyAlarm myAlarm) {
        MyAlarm result = new MyAlarm();
        if (myAlarm != null) {
            result.id = myAlarm.id;
            result.on = myAlarm.on;
            result.content = myAlarm.content;
            result.hour = myAlarm.hour;
            result.minute = myAlarm.minute;
            result.snooze = myAlarm.snooze;
            result.week.addAll(myAlarm.week);
        }
        return result;
    }

    public static MyAlarm fromJsonObject(JSONObject jsonObject) {
        MyAlarm alarm = new MyAlarm();
        if (jsonObject != null) {
            alarm.id = jsonObject.optInt("");
            alarm.on = jsonObject.optBoolean("");
            alarm.content = jsonObject.optString("content");
            alarm.hour = jsonObject.optInt("hour");
            alarm.minute = jsonObject.optInt("minute");
            alarm.snooze = jsonObject.optInt("snooze");
            // Values are gathered in a local list and appended once the loop ends; a non-numeric
            // entry becomes 0, so [1,"x",3] gives [1,0,3].
            List<Integer> weekList = new ArrayList<>(7);
            JSONArray jsonArray = jsonObject.optJSONArray("");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    weekList.add(jsonArray.optInt(i));
                }
            }
            alarm.week.addAll(weekList);
        }
        return alarm;
    }

    /**
     * Values go into a HashMap, which keeps no key order, before the JSONObject is built; a null
     * alarm yields an empty object, "{}".
     */
    public static JSONObject toJsonObject(MyAlarm alarm) {
        Map<String, Object> map = new HashMap<>();
        if (alarm != null) {
            map.put("", alarm.id);
            map.put("", alarm.on);
            map.put("content", alarm.content);
            map.put("hour", alarm.hour);
            map.put("minute", alarm.minute);
            map.put("snooze", alarm.snooze);
            map.put("", alarm.week);
        }
        return new JSONObject(map);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyAlarm myAlarm = (MyAlarm) o;
        // Compares all seven fields; week uses List.equals, so the same days in a different order
        // make two alarms unequal.
        return id == myAlarm.id && on == myAlarm.on && hour == myAlarm.hour && minute == myAlarm.minute && snooze == myAlarm.snooze && Objects.equals(content, myAlarm.content) && Objects.equals(week, myAlarm.week);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, on, content, hour, minute, snooze, week);
    }

    @Override
    public String toString() {
        return "MyAlarm{" +
                "id=" + id +
                "" + on +
                ", content='" + content + '\'' +
                ", hour=" + hour +
                ", minute=" + minute +
                ", snooze=" + snooze +
                "" + week +
                '}';
    }
}
