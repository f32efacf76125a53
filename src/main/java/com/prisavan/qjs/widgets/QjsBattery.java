/*
 * Emits script for a battery readout: a digit group plus an icon image, with the colour value
 * built into the image file names. setImgPoint fixes the widget at 80 by 26 and places it at the
 * given point, so it must run before start or Resume to give the group a location and size. start
 * writes the group and the icon; Resume rewrites only the group with the same arguments.
 */
package com.prisavan.qjs.widgets;

import android.graphics.Point;
import android.util.Size;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsBattery extends QjsWidget {
    private Point imgPoint;

    @Override
    public List<QjsDependence> getDependences() {
        List<QjsDependence> dependences = new ArrayList<>();
        dependences.add(new QjsDependence("label", "label.js"));
        dependences.add(new QjsDependence("img", "img.js"));
        return dependences;
    }

    @Override
    public String start() {
        String result = "";
        // The digit prefix is plain "data_num_" only when getColorNew returns 0xFFFFFF; any other
        // value is inserted, e.g. 255 gives "data_num_255_".
        result +=groupJS("_battery",9,getColorNew() != 0xFFFFFF ? "data_num_" + getColorNew() + "_":"data_num_",getLocation(),getSize(),getStyle(),index);
        // The icon name always carries the colour value, even for 0xFFFFFF, which gives
        // "icon_battery_16777215.bin"; imgPoint is null unless setImgPoint ran.
        result +=imgJS("_battery","icon_battery_"+getColorNew()+".bin",imgPoint,index);
        return result;
    }

    @Override
    public Point getImgPoint() {
        return imgPoint;
    }

    @Override
    public void setImgPoint(Point imgPoint) {
        this.imgPoint = imgPoint;
        // The icon point doubles as the group location; building a new Point from x and y means
        // later changes to the caller's point don't move the group.
        setSize(new Size(80,26));
        setLocation(new Point(imgPoint.x,imgPoint.y));
    }

    @Override
    public String Resume() {
        String result = "";
        // Uses the same prefix as start: plain for 0xFFFFFF, colored otherwise.
        result +=groupResumeJs("_battery",9,getColorNew() != 0xFFFFFF ? "data_num_" + getColorNew() + "_":"data_num_",getLocation(),getSize(),getStyle(), index);
        return result;
    }

    @Override
    public List<String> getImageNames() {
        // Names are bases without a colour value or ".bin", unlike the names built in start.
        List<String> imageNames = new ArrayList<>();
        imageNames.add("data_num_2d_g");
        imageNames.add("data_num_30_g");
        imageNames.add("data_num_31_g");
        imageNames.add("data_num_32_g");
        imageNames.add("data_num_33_g");
        imageNames.add("data_num_34_g");
        imageNames.add("data_num_35_g");
        imageNames.add("data_num_36_g");
        imageNames.add("data_num_37_g");
        imageNames.add("data_num_38_g");
        imageNames.add("data_num_39_g");
        imageNames.add("data_num_25_g");
        imageNames.add("icon_battery");
        return imageNames;
    }

    public QjsBattery(String label) {
        super(label );
    }
    public QjsBattery(String label, int color) {
        super(label);
        setColor(color);
    }
}
