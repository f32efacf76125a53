/*
 * Emits script for the minute hand from pointer.js, using the name "_minute", the number 153 and
 * an image named with the colour value, e.g. 255 gives "pointer_min_255.bin". Resume passes index
 * to pointerResumeJs, while start's pointerJS call takes no index.
 */
package com.prisavan.qjs.widgets;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsMiniteHand extends QjsWidget {

    @Override
    public List<QjsDependence> getDependences() {
        List<QjsDependence> dependences = new ArrayList<>();
        dependences.add(new QjsDependence("pointer", "pointer.js"));
        return dependences;
    }

    @Override
    public List<String> getImageNames() {
        List<String> imageNames = new ArrayList<>();
        imageNames.add("pointer_min");
        return imageNames;
    }

    @Override
    public String start() {
        String result = "";
        String imageName = "pointer_min_" + getColorNew() ;
        result +=pointerJS("_minute",153,imageName+".bin");
        return result;
    }

    @Override
    public String Resume() {
        String result = "";
        String imageName = "pointer_min_" + getColorNew() + ".bin";
        result +=pointerResumeJs("_minute",153,imageName, index);
        return result;
    }

    public QjsMiniteHand(String label) {
        super(label);
    }

    public QjsMiniteHand(String label, int color) {
        super(label);
        setColor(color);
    }
}
