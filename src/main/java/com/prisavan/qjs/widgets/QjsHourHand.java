/*
 * Emits script for the hour hand from pointer.js, using the name "_hour", the number 150 and an
 * image named with the colour value, e.g. 255 gives "pointer_hour_255.bin". Resume passes index to
 * pointerResumeJs, while start's pointerJS call takes no index.
 */
package com.prisavan.qjs.widgets;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsHourHand extends QjsWidget {

    @Override
    public List<QjsDependence> getDependences() {
        List<QjsDependence> dependences = new ArrayList<>();
        dependences.add(new QjsDependence("pointer", "pointer.js"));
        return dependences;
    }

    @Override
    public List<String> getImageNames() {
        List<String> imageNames = new ArrayList<>();
        imageNames.add("pointer_hour");
        return imageNames;
    }

    @Override
    public String start() {
        String result = "";
        String imageName = "pointer_hour_" + getColorNew() ;
        result +=pointerJS("_hour",150,imageName+".bin");
        return result;
    }

    @Override
    public String Resume() {
        String result = "";
        String imageName = "pointer_hour_" + getColorNew() + ".bin";
        result +=pointerResumeJs("_hour",150,imageName, index);
        return result;
    }
    public QjsHourHand(String label) {
        super(label);
    }

    public QjsHourHand(String label, int color) {
        super(label);
        setColor(color);
    }
}
