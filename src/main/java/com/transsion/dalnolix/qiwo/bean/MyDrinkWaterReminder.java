/*
 * Drink-water reminder settings: an on flag, start and end times as hour and minute, an interval,
 * a duration and a week list, converted to and from org.json objects. Parsing uses opt getters, so
 * a missing or non-numeric entry becomes 0 or false instead of raising JSONException. A null
 * object gives a reminder with every number 0 and an empty week. Serialising passes a HashMap of
 * the fields to the JSONObject constructor.
 */
package com.transsion.dalnolix.qiwo.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyDrinkWaterReminder {
    public boolean on;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public int interval;
    public int duration;
    /**
     * Final list that is filled only through addAll, so callers change its contents rather than
     * replacing it; the capacity of 7 is a hint only.
     */
    public final List<Integer> week = new ArrayList<>(7);

    /**
     * Ranges are not checked: an hour of 25 or a negative interval in the JSON is kept exactly as
     * read.
     */
    public static MyDrinkWaterReminder fromJsonObject(JSONObject jsonObject) {
        MyDrinkWaterReminder reminder = new MyDrinkWaterReminder();
        if (jsonObject != null) {
            reminder.on = jsonObject.optBoolean("");
            reminder.startHour = jsonObject.optInt("startHour");
            reminder.startMinute = jsonObject.optInt("startMinute");
            reminder.endHour = jsonObject.optInt("endHour");
            reminder.endMinute = jsonObject.optInt("endMinute");
            reminder.interval = jsonObject.optInt("interval");
            reminder.duration = jsonObject.optInt("duration");
            // If the array entry is absent or is not an array, optJSONArray returns null and week
            // stays empty; otherwise each element is read with optInt, which gives 0 for a
            // non-number.
            List<Integer> weekList = new ArrayList<>(7);
            JSONArray jsonArray = jsonObject.optJSONArray("");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    weekList.add(jsonArray.optInt(i));
                }
            }
            reminder.week.addAll(weekList);
        }
        return reminder;
    }

    /**
     * A null reminder gives "{}"; otherwise each int and boolean is stored under its key, and the
     * week list goes in as a map value for the JSONObject to wrap.
     */
    public static JSONObject toJsonObject(MyDrinkWaterReminder reminder) {
        Map<String, Object> map = new HashMap<>();
        if (reminder != null) {
            map.put("", reminder.on);
            map.put("startHour", reminder.startHour);
            map.put("startMinute", reminder.startMinute);
            map.put("endHour", reminder.endHour);
            map.put("endMinute", reminder.endMinute);
            map.put("interval", reminder.interval);
            map.put("duration", reminder.duration);
            map.put("", reminder.week);
        }
        return new JSONObject(map);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyDrinkWaterReminder that = (MyDrinkWaterReminder) o;
        // Every field takes part, with week order counted through List.equals; hashCode uses the
        // same fields, so equal reminders hash alike.
        return on == that.on && startHour == that.startHour && startMinute == that.startMinute && endHour == that.endHour && endMinute == that.endMinute && interval == that.interval && duration == that.duration && Objects.equals(week, that.week);
    }

    @Override
    public int hashCode() {
        return Objects.hash(on, startHour, startMinute, endHour, endMinute, interval, duration, week);
    }

    @Override
    public String toString() {
        return "MyDrinkWaterReminder{" +
                "on=" + on +
                ", startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                ", interval=" + interval +
                ", duration=" + duration +
                "" + week +
                '}';
    }
}
