/*
 * Emits script for a calorie readout: a digit group plus an icon image, both named with the colour
 * value. setImgPoint fixes the widget at 86 by 26 and places it at the given point, so it must run
 * before start or Resume. start writes the group and the icon; Resume rewrites only the group.
 */
package com.prisavan.qjs.widgets;

import android.graphics.Point;
import android.util.Size;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsCalorie extends QjsWidget {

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
        // Unlike the battery widget, the digit prefix always includes the colour value, e.g. 255
        // gives "data_num_255_".
        result +=groupJS("_cal",1,"data_num_" + getColorNew() + "_",getLocation(),getSize(),getStyle(),index);
        // imgPoint is null unless setImgPoint ran first.
        result +=imgJS("_cal","icon_kcal_"+getColorNew()+".bin",imgPoint,index);
        return result;
    }

    @Override
    public Point getImgPoint() {
        return imgPoint;
    }

    @Override
    public void setImgPoint(Point imgPoint) {
        this.imgPoint = imgPoint;
        setSize(new Size(86,26));
        // A new Point copies the coordinates, so the group location doesn't follow later changes
        // to the caller's point.
        setLocation(new Point(imgPoint.x,imgPoint.y));
    }

    @Override
    public String Resume() {
        String result = "";
        // Uses the same group name, number and prefix as start; the icon is not re-emitted.
        result +=groupResumeJs("_cal",1,"data_num_" + getColorNew() + "_" ,getLocation(),getSize(),getStyle(), index);
        return result;
    }

    @Override
    public List<String> getImageNames() {
        // Base names only, without the colour value or ".bin" used in start.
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
        imageNames.add("icon_kcal");
        return imageNames;
    }

    public QjsCalorie(String label) {
        super(label );
    }
    public QjsCalorie(String label, int color) {
        super(label);
        setColor(color);
    }
}
