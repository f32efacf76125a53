/*
 * Builds the script text for a time and date widget. Both start and Resume first call
 * fitPositionAndSize, which picks fixed points and sizes from the face width and
 * getWatchfaceStyle. start then emits hour, colon, minute, date, month and week scripts in that
 * order, and Resume emits the same set without the colon. Image prefixes join a family name with
 * getColorNew, and the hour and minute family depends on getStyle.
 */
package com.prisavan.qjs.widgets;

import android.graphics.Point;
import android.util.Size;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsTime extends QjsWidget {
    /**
     * Face width is only compared with 480, so any other value takes the second layout. Height is
     * stored but not read in this class.
     */
    private int width;
    private int height;

    /**
     * Filled by fitPositionAndSize, and null until it has run.
     */
    private Point hourPoint;
    private Point minutePoint;
    private Point colonPoint;
    private Point datePoint;

    private Point weekPoint;


    private Size hourSize;
    private Size minuteSize;
    private Size dateSize;

    private Size colonSize;

    private Point monthPoint;

    public QjsTime(String name) {
        super(name);
    }

    /**
     * @param name   组件名称
     * @param color  表盘颜色分类
     * @param width  表盘宽度
     * @param height 表盘高度
     */
    public QjsTime(String name, int color, int width, int height) {
        super(name);
        setColor(color);
        this.width = width;
        this.height = height;
    }

    /**
     * Builds new points on every call, so nothing carries over from an earlier layout. Sizes are
     * the same in all four branches: only the coordinates change.
     */
    private void fitPositionAndSize() {
        int s = getWatchfaceStyle();
        getStyle();

        hourPoint = new Point();
        minutePoint = new Point();
        colonPoint = new Point();
        datePoint = new Point();
        monthPoint = new Point();
        weekPoint = new Point();

        // On the 480 layout, a style other than 0 moves every row down by 187 (108 to 295, 191 to
        // 378). On the other layout the shift is 181 (104 to 285, 187 to 368).
        if (width == 480) {
            if (s == 0) {
                hourPoint.set(149, 108);
                hourSize = new Size(84, 72);

                // The colon starts where the hour ends: 149 + 84 = 233. The minute follows at 233
                // + 14 = 247.
                colonPoint.set(233, 108);
                colonSize = new Size(14, 72);

                minutePoint.set(247, 108);
                minuteSize = new Size(84, 72);

                // Month shares the minute's x. The date sits one date width further right: 247 +
                // 38 = 285. The row is 191, which is 108 + 72 + 11, just below the digits.
                monthPoint.set(247, 191);
                datePoint.set(285, 191);

                dateSize = new Size(38, 29);

                weekPoint.set(157, 191);
            } else {
                hourPoint.set(149, 295);
                hourSize = new Size(84, 72);

                colonPoint.set(233, 295);
                colonSize = new Size(14, 72);

                minutePoint.set(247, 295);
                minuteSize = new Size(84, 72);

                monthPoint.set(247, 378);
                datePoint.set(285, 378);

                dateSize = new Size(38, 29);

                weekPoint.set(157, 378);
            }
        } else {
            if (s == 0) {
                // The same chain on the other layout: 142 + 84 = 226 for the colon, then 226 + 14
                // = 240 for the minute and month, and 240 + 38 = 278 for the date.
                hourPoint.set(142, 104);
                hourSize = new Size(84, 72);

                colonPoint.set(226, 104);
                colonSize = new Size(14, 72);

                minutePoint.set(240, 104);
                minuteSize = new Size(84, 72);

                monthPoint.set(240, 187);
                datePoint.set(278, 187);

                dateSize = new Size(38, 29);
                weekPoint.set(150, 187);
            } else {
                hourPoint.set(142, 285);
                hourSize = new Size(84, 72);

                colonPoint.set(226, 285);
                colonSize = new Size(14, 72);

                minutePoint.set(240, 285);
                minuteSize = new Size(84, 72);

                monthPoint.set(240, 368);
                datePoint.set(278, 368);

                dateSize = new Size(38, 29);
                weekPoint.set(150, 368);
            }
        }
    }

    /**
     * 重新计算位置与尺寸并生成恢复脚本
     *
     * @return 恢复脚本
     */
    @Override
    public String Resume() {
        // Recalculates the layout first, so the points and sizes passed below are not null even if
        // start was never called.
        fitPositionAndSize();
        String js = groupResumeJs(
                "_hour", 12,
                getTimeImagePrefix(),
                hourPoint, hourSize,
                getStyle(), index);

        js += groupResumeJs(
                "_minute", 13,
                getTimeImagePrefix(),
                minutePoint, minuteSize,
                getStyle(), index);

        js += groupResumeJs(
                "_date", 17,
                getDateImagePrefix(),
                datePoint, dateSize,
                getStyle(), index);


        // Month reuses the "_date" name, the date prefix and dateSize, and differs only in its
        // type number and point.
        js += groupResumeJs(
                "_date", 51,
                getDateImagePrefix(),
                monthPoint, dateSize,
                getStyle(), index);

        // Week goes through the option builder with a point but no size.
        js += optionResumeJs("_week", 52, getWeekImagePrefix(), weekPoint, index);

        return js;
    }

    /**
     * Always uses the time_s_ family whatever the style, unlike getTimeImagePrefix. For example,
     * colour c gives time_s_25_c.bin.
     */
    public String getColonPath() {
        return "time_s_25" + ("_" + getColorNew() + ".bin");
    }

    public String getDateImagePrefix() {
        return "data_num_" + getColorNew() + "_";
    }

    @Override
    public List<QjsDependence> getDependences() {
        List<QjsDependence> deps = new ArrayList<>();
        deps.add(new QjsDependence("label", "label.js"));
        deps.add(new QjsDependence("idximg", "idximg.js"));
        deps.add(new QjsDependence("img", "img.js"));
        return deps;
    }

    @Override
    public List<String> getImageNames() {
        // Both time families, each with ten digit names and one extra, plus seven week names and
        // ten date digits: 39 entries in all.
        List<String> images = new ArrayList<>();
        images.add("time_s_30_g");
        images.add("time_s_31_g");
        images.add("time_s_32_g");
        images.add("time_s_33_g");
        images.add("time_s_34_g");
        images.add("time_s_35_g");
        images.add("time_s_36_g");
        images.add("time_s_37_g");
        images.add("time_s_38_g");
        images.add("time_s_39_g");
        images.add("time_s_25");

        images.add("time_b_30_g");
        images.add("time_b_31_g");
        images.add("time_b_32_g");
        images.add("time_b_33_g");
        images.add("time_b_34_g");
        images.add("time_b_35_g");
        images.add("time_b_36_g");
        images.add("time_b_37_g");
        images.add("time_b_38_g");
        images.add("time_b_39_g");
        images.add("time_b_25");

        images.add("week_00_g");
        images.add("week_01_g");
        images.add("week_02_g");
        images.add("week_03_g");
        images.add("week_04_g");
        images.add("week_05_g");
        images.add("week_06_g");


        images.add("data_num_30_g");
        images.add("data_num_31_g");
        images.add("data_num_32_g");
        images.add("data_num_33_g");
        images.add("data_num_34_g");
        images.add("data_num_35_g");
        images.add("data_num_36_g");
        images.add("data_num_37_g");
        images.add("data_num_38_g");
        images.add("data_num_39_g");
        return images;
    }

    /**
     * Style 0 gives time_s_ and any other value gives time_b_, then the colour and an underscore.
     * For example, style 1 with colour c gives time_b_c_.
     */
    public String getTimeImagePrefix() {
        int style = getStyle();
        String prefix = style == 0 ? "time_s_" : "time_b_";
        prefix += getColorNew() + "_";
        return prefix;
    }

    public String getWeekImagePrefix() {
        return "week_" + getColorNew() + "_";
    }

    @Override
    public String start() {
        // Layout must be computed before any builder call reads the points.
        fitPositionAndSize();
        StringBuilder sb = new StringBuilder();

        String hour = groupJS(
                "_hour", 12,
                getTimeImagePrefix(),
                hourPoint, hourSize,
                getStyle(), index);

        String colon = imgJS("_colon", getColonPath(), colonPoint, index);

        String minute = groupJS(
                "_minute", 13,
                getTimeImagePrefix(),
                minutePoint, minuteSize,
                getStyle(), index);

        String date = groupJS(
                "_date", 17,
                getDateImagePrefix(),
                datePoint, dateSize,
                getStyle(), index);

        String month  = groupJS(
                "_date", 51,
                getDateImagePrefix(),
                monthPoint, dateSize,
                getStyle(), index);

        String week  = optionJS("_week", 52, getWeekImagePrefix(), weekPoint, index);

        // The append order sets the script order: hour, colon, minute, date, month, week.
        sb.append(hour).append(colon).append(minute).append(date);
        return sb.append(month).append(week).toString();
    }
}
