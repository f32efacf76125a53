/*
 * Emits a single background image, "bg.bin", at the widget's location; the colour value plays no
 * part and there is only a label constructor.
 */
package com.prisavan.qjs.widgets;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsImage extends QjsWidget {

    @Override
    public List<QjsDependence> getDependences() {
        List<QjsDependence> dependences = new ArrayList<>();
        dependences.add(new QjsDependence("img", "img.js"));
        return dependences;
    }

    @Override
    public List<String> getImageNames() {
        List<String> imageNames = new ArrayList<>();
        imageNames.add("bg");
        return imageNames;
    }

    @Override
    public String start() {
        String result = "";

        result +=imgJS("_bg","bg.bin",getLocation(),index);

        return result;
    }

    public QjsImage(String label) {
        super(label );
    }

}
