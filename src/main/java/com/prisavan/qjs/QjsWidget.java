/*
 * Generates script text for watch-face widgets. Each static helper returns a tab-indented block
 * that creates a display object under this.root(), loads its image from this.path() plus src,
 * reads a value from lv.app_db by an index constant, and binds to that index so the value is
 * re-read on change. Each resume helper re-emits only the read-and-set lines, addressing the same
 * script property names, so it must get the same name and suffix arguments as its create helper.
 * Instances hold layout state through plain accessors and supply default QjsCycle strings.
 */
package com.prisavan.qjs;

import android.graphics.Point;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;

import annotation.Keep;

public abstract class QjsWidget implements QjsCycle {
    /**
     * The numbered constants are data indexes, written verbatim into lv.app_db_get_val_* and bind
     * calls when passed as indexNumber or colorIndex.
     */
    public static final int NONE = -1;
    //steps
    public static final int STEPS_NUM = 0;
    //calorie
    public static final int CALORIE_NUM = 1;
    //date
    public static final int DATE_NUM = 17;
    //distance
    public static final int DISTANCE_NUM = 146;
    //activity_time
    public static final int ACTIVITY_TIME = 214;
    //second
    public static final int SECOND_NUM = 14;
    //minute
    public static final int MINUTE_NUM = 13;
    //hour
    public static final int HOUR_NUM = 12;
    //temperature
    public static final int TEMPERATURE_NUM = 4;
    //heartrate
    public static final int HEARTRATE_NUM = 2;
    //temperature_type
    public static final int TEMPERATURE_TYPE_NUM = 73;
    //battery
    public static final int BATTERY_NUM = 9;
    //data_month
    public static final int DATA_MONTH = 51;
    //week_data
    public static final int WEEK_DATA = 52;
    /**
     * These three indexes also pick the fixed position and pivot in pointerJS.
     */
    public static final int SECOND_POINTER = 154;
    public static final int HOUR_POINTER = 150;
    public static final int MINUTE_POINTER = 153;
    public static final int WEATHER_NUM = 21;

    /**
     * Only stored here; the static generators take their name as a parameter instead.
     */
    private String name;
    private Size size;
    private int style;
    private int watchfaceStyle;
    private Point location;
    private Point imgPoint;
    private int color;
    public int index;

    public QjsWidget(String name, int color) {
        this.name = name;
        this.color = color;
    }

    /**
     * Without a color argument the widget starts at 0xffffff.
     */
    public QjsWidget(String name) {
        this.name = name;
        this.color = 0xffffff;
    }

    /**
     * Emits a text label showing the value at indexNumber, re-set on every bind callback. For
     * example, "_hour" with colorIndex 2 gives this.group_hour2, this.gpath_hour2 and
     * this.gtext_hour2.
     */
    @Keep
    public static String groupJS(String name, int indexNumber, String src, Point point, Size size, int style, int colorIndex) {
        StringBuilder sb = new StringBuilder("\n");
        int align = 0;
        // The suffix is added before the substring checks below, which therefore test e.g.
        // "_hour2"; trailing digits do not stop a match.
        name = name + colorIndex;
        String groupName = "this.group" + name;
        String groupPath = "this.gpath" + name;
        sb.append("\t\t" + groupPath + " = " + "this.path() + \"" + src + "\"" + ";\n");
        sb.append("\t\t" + groupName + " = new label(this.root());\n");
        sb.append("\t\t" + groupName + ".set_long_mode(1);\n");
        // "_minute" and "_week" use point as given with align 0, "_hour" and "_date" use point
        // with align 2, and any other name shifts right by 40 with align 0, e.g. point (100, 50)
        // for "_steps" gives set_pos(140,50).
        if (!name.contains("_minute") && !name.contains("_week")) {
            if (name.contains("_hour") || name.contains("_date")) {
                sb.append("\t\t" + groupName + ".set_pos(" + point.x + "," + point.y + ");\n");
                align = 2;
            } else {
                sb.append("\t\t" + groupName + ".set_pos(" + (point.x + 40) + "," + point.y + ");\n");
            }
        } else {
            sb.append("\t\t" + groupName + ".set_pos(" + point.x + "," + point.y + ");\n");
        }
        sb.append("\t\t" + groupName + ".set_size(" + (size.getWidth()) + "," + (size.getHeight()) + ");\n");
        sb.append("\t\t" + groupName + ".set_align(" + align + ");\n");
        sb.append("\t\t" + groupName + ".set_font_image(0, 0, " + groupPath + ", 0);\n");
        String groupText = "this.gtext" + name;
        // The text goes into a gtext property so the bind callback below can overwrite and reuse
        // it.
        sb.append(String.format("\t\t%s = lv.app_db_get_val_text(%d);\n", groupText, indexNumber));
        // "_battery" appends a percent sign, "_weater" appends ℉ when the enum at
        // TEMPERATURE_TYPE_NUM equals 1 and ℃ otherwise, and any other name shows the bare text;
        // the callback and groupResumeJs repeat this choice.
        if (name.contains("_battery")) {
            sb.append(String.format("\t\t%s.set_text(%s + %s);\n", groupName, groupText, "\"%\""));
        } else if (name.contains("_weater")) {
            // The unit property carries only colorIndex, not the full name, so labels sharing a
            // colorIndex share it.
            sb.append(String.format("\t\tthis.temp_unit%d = lv.app_db_get_val_enum(%d);\n", colorIndex, TEMPERATURE_TYPE_NUM));
            sb.append(String.format("\t\tif(this.temp_unit%d == 1) {\n\t\t\t%s.set_text(%s + %s);\n\t\t}\n", colorIndex, groupName, groupText, "\"℉\""));
            sb.append(String.format("\t\telse {\n\t\t\t%s.set_text(%s + %s);\n\t\t}\n\n", groupName, groupText, "\"℃\""));
        } else {
            sb.append(String.format("\t\t%s.set_text(%s);\n", groupName, groupText));
        }
        // Inside the bound function this is the label, so it calls this.set_text; it re-reads the
        // value rather than using val.
        sb.append(String.format("\t\t%s.bind(%d, function(idx, val)", groupName, indexNumber)).append(" {\n");
        sb.append(String.format("\t\t\t%s = lv.app_db_get_val_text(%d);\n", groupText, indexNumber));
        if (name.contains("_battery")) {
            sb.append(String.format("\t\t\tthis.set_text(%s + %s);\n", groupText, "\"%\""));
        } else if (name.contains("_weater")) {
            sb.append(String.format("\t\t\tthis.temp_unit%d = lv.app_db_get_val_enum(%d);\n", colorIndex, TEMPERATURE_TYPE_NUM));
            sb.append(String.format("\t\t\tif(this.temp_unit%d == 1) {\n\t\t\t\tthis.set_text(%s + %s);\n\t\t\t}\n", colorIndex, groupText, "\"℉\""));
            sb.append(String.format("\t\t\telse {\n\t\t\t\tthis.set_text(%s + %s);\n\t\t\t}\n", groupText, "\"℃\""));
        } else {
            sb.append(String.format("\t\t\tthis.set_text(%s);\n", groupText));
        }
        sb.append("\t\t});\n");
        return sb.toString();
    }

    /**
     * Re-emits groupJS's read and set_text lines for an existing label; name plus colorIndex must
     * match the groupJS call.
     */
    public static String groupResumeJs(String name, int indexNumber, String src, Point point, Size size, int style, int colorIndex) {
        StringBuilder sb = new StringBuilder("\n");
        name = name + colorIndex;
        String groupName = "this.group" + name;
        String groupText = "this.gtext" + name;
        sb.append(String.format("\t\t%s = lv.app_db_get_val_text(%d);\n", groupText, indexNumber));
        if (name.contains("_battery")) {
            sb.append(String.format("\t\t%s.set_text(%s + %s);\n", groupName, groupText, "\"%\""));
        } else if (name.contains("_weater")) {
            sb.append(String.format("\t\tthis.temp_unit%d = lv.app_db_get_val_enum(%d);\n", colorIndex, TEMPERATURE_TYPE_NUM));
            sb.append(String.format("\t\tif(this.temp_unit%d == 1) {\n\t\t\t%s.set_text(%s + %s);\n\t\t}\n", colorIndex, groupName, groupText, "\"℉\""));
            sb.append(String.format("\t\telse {\n\t\t\t%s.set_text(%s + %s);\n\t\t}\n\n", groupName, groupText, "\"℃\""));
        } else {
            sb.append(String.format("\t\t%s.set_text(%s);\n", groupName, groupText));
        }
        return sb.toString();
    }

    /**
     * Emits an indexed image whose selection is the enum at colorIndex, reselected on each
     * callback; "_week" with style 1 gives this.option_week1 and this.pe_week1.
     */
    @Keep
    public static String optionJS(String name, int colorIndex, String src, Point point, int style) {
        name = name + style;
        String s = "this.option" + name;
        StringBuilder sb = new StringBuilder();
        sb.append("\n\t\t" + s + " = new idximg(this.root());\n");
        sb.append("\t\t" + s + ".set_pos(" + point.x + "," + point.y + ");\n");
        sb.append("\t\t" + s + ".prefix(" + "this.path() + " + "\"" + src + "\");\n");
        String ps = "this.pe" + name;
        sb.append(String.format("\t\t%s = lv.app_db_get_val_enum(%d);\n", ps, colorIndex));
        sb.append(String.format("\t\t%s.select(%s);\n", s, ps));
        sb.append(String.format("\t\t%s.bind(%d, function(idx, val)", s, colorIndex)).append(" {\n");
        sb.append(String.format("\t\t\t%s = lv.app_db_get_val_enum(%d);\n", ps, colorIndex));
        sb.append(String.format("\t\t\tthis.select(%s);\n", ps));
        sb.append("\t\t});\n");
        return sb.toString();
    }

    /**
     * Reselects the existing this.option object; name, colorIndex and style must match the
     * optionJS call.
     */
    public static String optionResumeJs(String name, int colorIndex, String src, Point point, int style) {
        StringBuilder sb = new StringBuilder();
        name = name + style;
        String option = "this.option" + name;
        String ps = "this.pe" + name;
        sb.append("\n");
        sb.append(String.format("\t\t%s = lv.app_db_get_val_enum(%d);\n", ps, colorIndex));
        sb.append(String.format("\t\t%s.select(%s);\n", option, ps));
        return sb.toString();
    }

    /**
     * Emits a pointer ranged 0 to 3600 driven by the percent reading at colorIndex. Here name gets
     * no suffix, so it must already end with the typeId that pointerResumeJs appends for both to
     * address the same properties.
     */
    @Keep
    public static String pointerJS(String name, int colorIndex, String src) {
        Point loc = new Point();
        Point pivot = new Point();
        // Default falls through into the SECOND_POINTER case, so any unknown index gets loc (230,
        // 11) and pivot (3, 222).
        switch (colorIndex) {
            case SECOND_POINTER:
            default:
                loc.set(230, 11);
                pivot.set(3, 222);
                break;
            case MINUTE_POINTER:
                loc.set(226, 39);
                pivot.set(7, 194);
                break;
            case HOUR_POINTER:
                loc.set(226, 119);
                pivot.set(7, 114);
                break;
        }
        String s = "this.pointer" + name;
        StringBuilder sb = new StringBuilder();
        sb.append("\n\t\t" + s + " = new pointer(this.root());\n");
        sb.append("\t\t" + s + ".set_src(" + "this.path() + " + "\"" + src + "\");\n");
        sb.append("\t\t" + s + ".set_range(0, 3600);\n");
        sb.append("\t\t" + s + ".set_pos(" + loc.x + "," + loc.y + ");\n");
        sb.append("\t\t" + s + ".set_pivot(" + pivot.x + "," + pivot.y + ");\n");
        String ps = "this.pp" + name;
        sb.append(String.format("\t\t%s = lv.app_db_get_val_percent(%d);\n", ps, colorIndex));
        // The reading is scaled so 10000 maps to 3600, e.g. 2500*3600/10000 = 900.
        sb.append(String.format("\t\t%s.set_value(%s*3600/10000);\n", s, ps));
        sb.append(String.format("\t\t%s.bind(%d, function(idx, val)", s, colorIndex)).append(" {\n");
        sb.append(String.format("\t\t\t%s = lv.app_db_get_val_percent(%d);\n", ps, colorIndex));
        sb.append(String.format("\t\t\tthis.set_value(%s*3600/10000);\n", ps));
        sb.append("\t\t});\n");
        return sb.toString();
    }

    /**
     * Re-reads the percent value and sets it on the existing pointer, naming both properties by
     * name plus typeId.
     */
    public static String pointerResumeJs(String name, int colorIndex, String src, int typeId) {
        StringBuilder sb = new StringBuilder();
        name = name + typeId;
        String s = "this.pointer" + name;
        String ps = "this.pp" + name;
        sb.append("\n");
        sb.append(String.format("\t\t%s = lv.app_db_get_val_percent(%d);\n", ps, colorIndex));
        sb.append(String.format("\t\t%s.set_value(%s*3600/10000);\n", s, ps));
        return sb.toString();
    }

    /**
     * Emits a static image at point, with no data binding, named this.img plus name and style.
     */
    public static String imgJS(String name, String src, Point point, int style) {
        name = name + style;
        String img = "this.img" + name;
        StringBuilder sb = new StringBuilder();
        String text1 = "this.path() + \"" + src + "\"";
        sb.append("\t\t" + img + " = new img(this.root());\n");
        sb.append("\t\t" + img + ".set_src(" + text1 + ");\n");
        // This line ends without a newline; the return adds one along with a leading one.
        sb.append("\t\t" + img + ".set_pos(" + point.x + "," + point.y + ");");
        String text = sb.toString();
        return "\n" + text + "\n";
    }

    public static String gifJS(String name, String src, String img, Point point, int style) {
        name = name + style;
        // the gif object itself is keyed by style only, its sources by name and style
        String gif = "this.gif" + style;
        // Both sources are resolved against this.path() and passed to anim_open together.
        String srcObj = "this.gif" + name + "_src";
        String imgObj = "this.gif" + name + "ff_src";

        String text1 = "this.path() + \"" + src + "\"";
        String text2 = "this.path() + \"" + img + "\"";
        StringBuilder sb = new StringBuilder();
        sb.append("\t\t\t").append(srcObj).append(" = ").append(text1).append(";\n");
        sb.append("\t\t").append(imgObj).append(" =  ").append(text2).append(";\n");
        sb.append("\t\t").append(gif).append(" = new gif(this.root());\n");
        sb.append("\t\t").append(gif).append(".anim_open(").append(srcObj).append(", ").append(imgObj).append(", 0, 0, 0, 100);");
        String text = sb.toString();
        return "\n" + text + "\n";
    }

    /**
     * toQjs, start and refresh return null while stop, pause and Resume return "", so string
     * concatenation of the first three yields "null" unless overridden.
     */
    @Override
    public String toQjs() {
        return null;
    }

    @Override
    public String start() {
        return null;
    }

    @Override
    public String stop() {
        return "";
    }

    @Override
    public String pause() {
        return "";
    }

    @Override
    public String Resume() {
        return "";
    }

    @Override
    public String refresh() {
        return null;
    }

    //当前控件需要的依赖Qjs逻辑
    public abstract List<QjsDependence> getDependences();

    //当前控件使用的图片名称列表
    public List<String> getImageNames() {
        return new ArrayList<String>();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Size getSize() {
        return size;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getWatchfaceStyle() {
        return watchfaceStyle;
    }

    public void setWatchfaceStyle(int watchfaceStyle) {
        this.watchfaceStyle = watchfaceStyle;
    }

    public Point getLocation() {
        return location;
    }

    public void setLocation(Point location) {
        this.location = location;
    }

    public Point getImgPoint() {
        return imgPoint;
    }

    public void setImgPoint(Point imgPoint) {
        this.imgPoint = imgPoint;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Returns 0 regardless of the color field.
     */
    public int getColorNew() {
        return 0;
    }

    @Override
    public String toString() {
        return "QjsWidget{" +
                "name='" + name + '\'' +
                ", size=" + size +
                ", style=" + style +
                ", watchfaceStyle=" + watchfaceStyle +
                ", imgPoint=" + imgPoint +
                ", color=" + color +
                '}';
    }
}
