/*
 * Builds the script text for a step-count widget. start emits a digit group at the widget's
 * location and size, followed by an icon image script. Resume emits only the group part, with the
 * same arguments. start needs setImgPoint to have been called first, because imgPoint is read
 * there and stays null until that call.
 */
package com.prisavan.qjs.widgets;

import android.graphics.Point;
import android.util.Size;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsStep extends QjsWidget {

    /**
     * Icon position, and also the point that setImgPoint copies into the widget location.
     */
    private Point imgPoint;

    public QjsStep(String name) {
        super(name);
    }

    /**
     * @param name  组件名称
     * @param color 图片颜色值
     */
    public QjsStep(String name, int color) {
        super(name);
        setColor(color);
    }

    /**
     * Uses the same name, type number, prefix, location, size and style as the group built in
     * start, but adds no icon script.
     */
    @Override
    public String Resume() {
        return groupResumeJs(
                "_step",
                0,
                "data_num_" + getColorNew() + "_",
                getLocation(),
                getSize(),
                getStyle(),
                index
        );
    }

    @Override
    public List<QjsDependence> getDependences() {
        List<QjsDependence> deps = new ArrayList<>();
        deps.add(new QjsDependence("label", "label.js"));
        deps.add(new QjsDependence("img", "img.js"));
        return deps;
    }

    /**
     * Base names end in _g: eleven digit-set names plus the icon, twelve entries in all. The
     * colour part that start puts in file names comes from getColorNew instead.
     */
    @Override
    public List<String> getImageNames() {
        List<String> images = new ArrayList<>();
        images.add("data_num_2d_g");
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

        images.add("icon_steps");
        return images;
    }

    @Override
    public Point getImgPoint() {
        return imgPoint;
    }

    /**
     * Fixes the group at 100 by 26 with its top-left at the icon point, so the digits and the icon
     * share one anchor. A new Point is built, so later changes to the passed object do not move
     * the location, though imgPoint keeps the reference. A null point throws when x is read.
     */
    @Override
    public void setImgPoint(Point imgPoint) {
        this.imgPoint = imgPoint;
        setSize(new Size(100,26));
        setLocation(new Point(imgPoint.x, imgPoint.y));
    }

    @Override
    public String start() {

        // The image prefix carries the colour, e.g. colour value c gives data_num_c_, and the icon
        // file becomes icon_steps_c.bin.
        String step = groupJS(
                "_step",
                0,
                "data_num_" + getColorNew() + "_",
                getLocation(),
                getSize(),
                getStyle(),
                index
        );

        String icon = imgJS("_step", "icon_steps_" + getColorNew() + ".bin", imgPoint, index);

        // The group script comes before the icon script in the returned text.
        return step + icon;
    }
}
