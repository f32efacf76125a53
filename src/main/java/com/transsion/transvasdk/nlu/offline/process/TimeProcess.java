/*
 * Extracts date, time-of-day, part-of-day and duration slots from an English sentence and turns
 * them into normalised strings. get_slots runs the five extractors, maps spoken month and ordinal
 * words through the EntityMapping JSON loaded in the constructor, and emits Date, Time and
 * Duration name/value pairs. get_stand_time turns a month/day pair or a relative day word into a
 * year-month-day string anchored on the current system date. getInstance keeps one shared
 * instance, so the context and language of the first call are the ones kept.
 */
package com.transsion.transvasdk.nlu.offline.process;

import text.TextJoiner;

import android.content.Context;

import androidx.camera.core.imagecapture.StringBuilders;
import androidx.datastore.preferences.core.TextAppender;

import com.google.gson.JsonObject;
import com.transsion.transvasdk.nlu.offline.data.DataFactory;
import com.transsion.transvasdk.nlu.offline.regex.CPair;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeProcess {

    private static final String TAG = "TimeProecess";

    /**
     * Marked volatile so the double-checked locking in getInstance never lets another thread see a
     * half-built instance.
     */
    private static volatile TimeProcess INSTANCE;

    private Context context;
    private String language;

    /**
     * Read by get_slots through its "month" and "day" objects, which map lowercase words to
     * replacement strings; the same asset path is loaded whatever the language.
     */
    private JsonObject entityMapping;

    public TimeProcess(Context context, String language) {
        this.context = context;
        this.language = language;
        entityMapping = DataFactory.getConfig(context, "en/EntityMapping.json");
    }


    /**
     * Double-checked locking: only the first successful call builds the instance, and later calls
     * ignore their arguments.
     */
    public static TimeProcess getInstance(Context context, String language) {

        if (INSTANCE == null) {
            synchronized (TimeProcess.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TimeProcess(context, language);
                }
            }
        }
        return INSTANCE;
    }

    private TimeProcess _timeProcess = null;


    //--------------------------------------------------
    // @describe :get the month and day mentioned in the sentence
    // @param:sentence
    // @return:month and day, e.g. ("January","eleventh"), or empty strings
    //--------------------------------------------------
    public CPair<String, String> get_day(String sentence) {
        String month = "";
        String day = "";
        // CASE_INSENSITIVE lets the lowercase "march" and "may" entries also match capitalised
        // names; a month must be followed by one space and an ordinal word.
        Pattern r_day = Pattern.compile("(?<m>January|February|march|April|may|June|July|August|September|October|November|December) (?<d>(tenth|eleventh|twelfth|thirteenth|fourteenth|fifteenth|sixteenth|seventeenth|eighteenth|nineteenth|twentieth|twenty first|twenty second|twenty third|twenty fourth|twenty fifth|twenty sixth|twenty seventh|twenty eighth|twenty ninth|thirtieth|thirty first|first|second|third|fourth|fifth|sixth|seventh|eighth|ninth))", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
        Matcher m_day = r_day.matcher(sentence);
        // Only the first month/ordinal match is used; with no match both parts are empty strings,
        // so callers test length rather than null.
        if (m_day.find()) {
            month = m_day.group("");
            day = m_day.group("");
            return new CPair<>(month, day);
        }
        return new CPair<>("", "");
    }


    //--------------------------------------------------
    // @describe:get get_durations days hours seconds result
    // @param:sentence
    // @return:total seconds
    //--------------------------------------------------
    public String get_durations(String sentence) {
        // Rewrites spoken halves as a number so the unit patterns below can read them; the
        // lookahead keeps the unit word, e.g. "half an hour" becomes "0.5 hour".
        sentence = sentence.replaceAll("\\b(half an|half a|an half|a half|half)\\b(?= (hours|hour|minutes|minute|min|seconds|second|days|day))", "0.5");
        Pattern r_d = Pattern.compile("", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
        Matcher m_d = r_d.matcher(sentence);
        String day = "";
        if (m_d.find()) {
            day = m_d.group("");
        }
        // A value may be a whole number or a decimal of up to ten digits on each side, and "h"
        // counts only as a standalone word; only the first match per unit is used.
        Pattern r_h = Pattern.compile("(?<h>(\\d{1,10}\\.\\d{1,10}|\\d{1,10})) (hours|hour|\\bh\\b)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
        Matcher m_h = r_h.matcher(sentence);
        String hour = "";
        if (m_h.find()) {
            hour = m_h.group("");
        }
        Pattern r_m = Pattern.compile("(?<m>(\\d{1,10}\\.\\d{1,10}|\\d{1,10})) (minutes|minute|min|\\bm\\b)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
        Matcher m_m = r_m.matcher(sentence);
        String minute = "";
        if (m_m.find()) {
            minute = m_m.group("");
        }
        Pattern r_s = Pattern.compile("(?<s>(\\d{1,10}\\.\\d{1,10}|\\d{1,10})) (seconds|second|\\bs\\b)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
        Matcher m_s = r_s.matcher(sentence);
        String second = "";
        if (m_s.find()) {
            second = m_s.group("");
        }

        // Units are summed as float seconds, e.g. "1 hour 30 minutes" gives 3600 + 1800 = 5400 and
        // "0.5 hour" gives 1800.
        float all_seconds = 0;
        if (day != null && day.length() > 0) {
            all_seconds += Float.parseFloat(day) * 60 * 60 * 24;
        }

        if (hour != null && hour.length() > 0) {
            all_seconds += Float.parseFloat(hour) * 60 * 60;
        }

        if (minute != null && minute.length() > 0) {
            all_seconds += Float.parseFloat(minute) * 60;
        }

        if (second != null && second.length() > 0) {
            all_seconds += Float.parseFloat(second);
        }
        // The cast truncates toward zero, so "0.5 second" passes the greater-than-zero test and is
        // returned as "0".
        Integer result_seconds = (int) all_seconds;
        // A zero total comes back as an empty string, which get_slots treats as no Duration slot.
        if (all_seconds > 0) {
            return String.valueOf(result_seconds);
        } else {
            return "";
        }
    }


    //--------------------------------------------------
    // @describe:get get_halfday morning afternoon noon night
    // @param:sentence
    // @return:half_day
    //--------------------------------------------------
    public String get_halfday(String sentence) {
        // Tokens are split on single spaces and compared exactly, so "Morning" or "night," are not
        // found; when several words appear the longest wins, e.g. "afternoon" beats "noon".
        String half_day = "";
        List<String> day_half = new ArrayList<>(Arrays.asList("morning", "afternoon", "noon", "night"));
        for (String item : day_half) {
            String[] text_tmp = sentence.split(" ");
            for (String text_item : text_tmp) {
                if (text_item.equals(item)) {
                    if (item.length() > half_day.length()) {
                        half_day = item;
                    }
                }
            }
        }
        Pattern r_day = Pattern.compile("", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
        Matcher m_day = r_day.matcher(sentence);
        if (m_day.find()) {
            if (m_day.group("half") != null) {
                half_day = m_day.group("half");
            }
        }
        return half_day;
    }


    //--------------------------------------------------
    // @describe:get the Date, Time and Duration slots
    // @param:sentence
    // @return:slot name and value pairs
    //--------------------------------------------------
    public ArrayList<CPair<String, String>> get_slots(String sentence) {
        // Date is added when both month and day were found, or else when a day word was found;
        // Time and Duration follow independently, so the list holds zero to three pairs.
        ArrayList<CPair<String, String>> result = new ArrayList<>();

        CPair<String, String> day = this.get_day(sentence);
        String week = this.get_week(sentence);
        CPair<String, String> time = this.get_time(sentence);
        String half_day = this.get_halfday(sentence);
        String durations = this.get_durations(sentence);

        if (day.first.toString().length() > 0 && day.second.toString().length() > 0) {

            String month = day.first.toString().toLowerCase();
            String day_of_month = day.second.toString().toLowerCase();

            // Mapping is applied only when the lowercased word is a key; otherwise the lowercased
            // word itself goes into the date string.
            if (entityMapping.get("month").getAsJsonObject().keySet().contains(month)) {
                month = entityMapping.get("month").getAsJsonObject().get(month).getAsString();
            }
            if (entityMapping.get("day").getAsJsonObject().keySet().contains(day_of_month)) {
                day_of_month = entityMapping.get("day").getAsJsonObject().get(day_of_month).getAsString();
            }
            day = new CPair(month, day_of_month);
            String standard_time = this.get_stand_time(day, week, time, half_day);
            CPair<String, String> day_result = new CPair("Date", standard_time);
            result.add(day_result);
        } else if (week.toString().length() > 0) {
            String standard_time = this.get_stand_time(day, week, time, half_day);
            CPair<String, String> day_result = new CPair("Date", standard_time);
            result.add(day_result);
        }

        if (time.first != null && time.first.toString().length() > 0) {
            String new_time = time.first.toString();

            if (half_day.equals("") || half_day.equals("") || half_day.equals("afternoon") || half_day.equals("noon") ||
                    half_day.equals("night")) {
                // For the listed parts of the day the hour is first brought below 12 and then
                // raised by 12, so "8" at night becomes "20", "15" stays "15" and "12" becomes "0"
                // then "12".
                if (Integer.parseInt(new_time) >= 12) {
                    new_time = String.valueOf(Integer.parseInt(new_time) - 12);
                }
                new_time = String.valueOf(Integer.parseInt(new_time) + 12);

                if (new_time.length() == 1) {
                    new_time = "".concat(new_time);
                }
            } else {
                if (new_time.length() == 1) {
                    new_time = "".concat(new_time);
                }
            }
            // The minute part is appended after a separator that adds a leading zero for one
            // digit, then ":00" seconds, e.g. hour "15" and minute "5" give "15:05:00".
            if (time.second != null && time.second.length() > 0) {
                String second = time.second.toString();
                StringBuilder builder;
                String separator;

                if (second.length() == 1) {
                    builder = StringBuilders.startWith(new_time);
                    separator = ":0";
                } else {
                    builder = StringBuilders.startWith(new_time);
                    separator = ":";
                }
                new_time = TextAppender.appendAll(builder, separator, second, ":00");
            } else {
                new_time = TextJoiner.join(new_time, "");
                if ("".equals(new_time)) {
                    new_time = "";
                }
            }
            // Time is only emitted when non-empty, and trimmed.
            if (new_time.length() > 0) {
                result.add(new CPair("Time", new_time.trim()));
            }
        }

        if (durations.length() > 0) {
            result.add(new CPair("Duration", durations));
        }

        return result;
    }


    /**
     * Runs the same extractors as get_slots but without the entity mapping, and returns only the
     * date string from get_stand_time.
     */
    public String get_stand(String sentence) {
        ArrayList<CPair<String, String>> result = new ArrayList<>();
        String standard_time = "";

        //get month and day
        CPair<String, String> day = this.get_day(sentence);

        //get week
        String week = this.get_week(sentence);

        //get _time
        CPair<String, String> time = this.get_time(sentence);

        //get half day
        String half_day = this.get_halfday(sentence);

        String durations = this.get_durations(sentence);
        standard_time = this.get_stand_time(day, week, time, half_day);
        return standard_time;
    }

    /**
     * Starts from today's date split into year, month and day strings; an explicit month/day
     * replaces month and day but keeps the current year, and otherwise a day word shifts the
     * calendar.
     */
    public String get_stand_time(CPair<String, String> day, String week, CPair<String, String> time, String half_day) {
        String standard_time = "";
        String month = "";
        String day_of_month = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat standard_format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        SimpleDateFormat week_of_day = new SimpleDateFormat("EEEE", Locale.US);
        // java.sql.Date is used only as a java.util.Date for formatting the current instant.
        String cur_day = sdf.format(new Date(System.currentTimeMillis()));
        Calendar calendar = new GregorianCalendar();
        String year = cur_day.split("-")[0];
        month = cur_day.split("-")[1];
        day_of_month = cur_day.split("-")[2];
        if (day.first.toString().length() > 0 && day.second.toString().length() > 0) {
            month = day.first.toString();
            day_of_month = day.second.toString();
        } else if (week.length() > 0) {
            int offset = 0;
            if (week.equals("today")) {
                offset = 0;
            } else if (week.equals("yesterday")) {
                offset = -1;
            } else if (week.equals("tomorrow")) {
                offset = 1;
            } else {
                // DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, so subtracting one puts it on
                // the same 0-6 scale as get_week_number.
                int compare_result = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
                int standard = this.get_week_number(week);
                int pari = standard - compare_result;
                // Adding 7 before the modulo keeps the offset in 0-6, always moving forward: today
                // Wednesday (3) and "monday" (1) give pari -2 and offset 5, while naming today's
                // weekday gives 0.
                offset = (7 + pari) % 7;
            }
            // Calendar.add rolls over month and year ends, so the fields are read back from the
            // shifted calendar rather than computed by hand.
            calendar.add(Calendar.DATE, offset);
            year = sdf.format(calendar.getTime()).split("-")[0];
            month = sdf.format(calendar.getTime()).split("-")[1];
            day_of_month = sdf.format(calendar.getTime()).split("-")[2];
        }

        standard_time = "".concat(year).concat("-").concat(month).concat("-").concat(day_of_month);

        return standard_time;
    }

    //--------------------------------------------------
    // @describe:get time
    //--------------------------------------------------
    public CPair<String, String> get_time(String sentence) {
        // get_slots reads the first part of the returned pair as the hour and the second as the
        // minutes; with no match both are empty strings.
        Pattern r_time = Pattern.compile("", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
        Matcher m_time = r_time.matcher(sentence);
        if (m_time.find()) {
            return new CPair<String, String>(m_time.group(""), m_time.group(""));
        }
        return new CPair<String, String>("", "");
    }

    //--------------------------------------------------
    // @describe : get week day
    //--------------------------------------------------
    public String get_week(String sentence) {
        // Same exact-token scan as get_halfday; with equal lengths the strict comparison keeps the
        // earlier list entry, so "yesterday" beats "wednesday" and "tomorrow" beats "thursday".
        List<String> week_week = new ArrayList<>(Arrays.asList("today", "yesterday", "tomorrow", "sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"));
        String result_tmp = "";
        for (String week_item : week_week) {
            String[] text_tmp = sentence.split(" ");
            for (String text_item : text_tmp) {
                if (text_item.equals(week_item)) {
                    if (week_item.length() > result_tmp.length()) {
                        result_tmp = week_item;
                    }
                }
            }
        }
        return result_tmp;
    }


    /**
     * Numbers Sunday as 0 through Saturday as 6; any other name also returns 0, the same as
     * Sunday.
     */
    public int get_week_number(String week_name) {
        if (week_name.equals("sunday")) {
            return 0;
        } else if (week_name.equals("monday")) {
            return 1;
        } else if (week_name.equals("tuesday")) {
            return 2;
        } else if (week_name.equals("wednesday")) {
            return 3;
        } else if (week_name.equals("thursday")) {
            return 4;
        } else if (week_name.equals("friday")) {
            return 5;
        } else if (week_name.equals("saturday")) {
            return 6;
        }
        return 0;
    }
}
