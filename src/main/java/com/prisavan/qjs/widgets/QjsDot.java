/*
 * Emits one image for the centre dot at the widget's location, with the colour value in the file
 * name, e.g. 255 gives "pointer_center_255.bin". It depends only on img.js, has no icon point and
 * no Resume override, and can only be built with a colour.
 */
package com.prisavan.qjs.widgets;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsDot extends QjsWidget {

    @Override
    public List<QjsDependence> getDependences() {
        List<QjsDependence> dependences = new ArrayList<>();
        dependences.add(new QjsDependence("img", "img.js"));
        return dependences;
    }

    @Override
    public List<String> getImageNames() {
        List<String> imageNames = new ArrayList<>();
        imageNames.add("pointer_center");
        return imageNames;
    }

    @Override
    public String start() {
        String result = "";
        result +=imgJS("_dot","pointer_center_"+getColorNew()+".bin",getLocation(),index);
        return result;
    }

    public QjsDot(String label, int color) {
        super(label);
        setColor(color);
    }
}
