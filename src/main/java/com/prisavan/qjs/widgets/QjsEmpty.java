/*
 * A placeholder widget that emits no script and declares no dependencies. Unlike the readout
 * widgets, setImgPoint only stores the point and changes neither size nor location.
 */
package com.prisavan.qjs.widgets;

import android.graphics.Point;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsEmpty extends QjsWidget {
    private Point imgPoint;

    @Override
    public List<QjsDependence> getDependences() {
        return new ArrayList<QjsDependence>();
    }

    @Override
    public String start() {
        String result = "";
        return result;
    }

    @Override
    public Point getImgPoint() {
        return imgPoint;
    }

    @Override
    public void setImgPoint(Point imgPoint) {
        this.imgPoint = imgPoint;
    }


    public QjsEmpty(String label) {
        super(label);
    }
    public QjsEmpty(String label, int color) {
        super(label);
        setColor(color);
    }
}
