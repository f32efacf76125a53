/*
 * Emits script for a heart rate readout: a digit group, a heart icon and a second bpm icon, all
 * named with the colour value. setImgPoint fixes the widget at 60 by 26 and places it at the given
 * point, so it must run before start or Resume. The bpm icon's position depends on the width
 * passed at construction and on getWatchfaceStyle. Resume rewrites only the group, so neither icon
 * is re-emitted.
 */
package com.prisavan.qjs.widgets;

import android.graphics.Point;
import android.util.Size;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsHeartrate extends QjsWidget {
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
        result +=groupJS("_hr",2,"data_num_" + getColorNew() + "_",getLocation(),getSize(),getStyle(),index);
        result +=imgJS("_hr","icon_heart_"+getColorNew()+".bin",imgPoint,index);
        // Fixed positions for the bpm icon: width 480 with style 0 gives (257, 72) and any other
        // style gives (257, 259); any other width gives (250, 68) for style 0 and (250, 249)
        // otherwise.
        int style;
        if (width == 480){
            style = getWatchfaceStyle();
            Point iconLocation = new Point(250,68);
            if (style == 0){
                iconLocation = new Point(250+7,68+4);
            }else {
                iconLocation = new Point(250+7,68+191);
            }
            result +=imgJS("_hr","icon_heart_bpm_"+getColorNew()+".bin",iconLocation,index);
        }else {
            style = getWatchfaceStyle();
            Point iconLocation = new Point(250,68);
            if (style == 0){
                iconLocation = new Point(250,68);
            }else {
                iconLocation = new Point(250,68+181);
            }
            result +=imgJS("_hr","icon_heart_bpm_"+getColorNew()+".bin",iconLocation,index);
        }
        return result;
    }

    /**
     * Set only by the four-argument constructor.
     */
    private int width;
    private int height;

    @Override
    public Point getImgPoint() {
        return imgPoint;
    }

    @Override
    public void setImgPoint(Point imgPoint) {
        this.imgPoint = imgPoint;
        // A new Point copies the coordinates, so the group doesn't track later changes to the
        // caller's point.
        setSize(new Size(60,26));
        setLocation(new Point(imgPoint.x,imgPoint.y));
    }

    @Override
    public String Resume() {
        String result = "";
        result +=groupResumeJs("_hr",2,"data_num_" + getColorNew() + "_" ,getLocation(),getSize(),getStyle(), index);
        return result;
    }

    @Override
    public List<String> getImageNames() {
        // Base names only; both icons are listed because start emits both.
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
        imageNames.add("icon_heart");
        imageNames.add("icon_heart_bpm");
        return imageNames;
    }

    public QjsHeartrate(String label) {
        super(label );
    }
    public QjsHeartrate(String label,int color,int width, int height) {
        super(label);
        setColor(color);
        this.width = width;
        this.height = height;
    }
}
