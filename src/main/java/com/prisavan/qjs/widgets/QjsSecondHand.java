/*
 * Emits script for the second hand from pointer.js, using the name "_second", the number 154 and
 * an image named with the colour value, e.g. 255 gives "pointer_second_255.bin". Resume builds the
 * same file name and passes index, while start's pointerJS call takes no index.
 */
package com.prisavan.qjs.widgets;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsSecondHand extends QjsWidget {

    @Override
    public List<QjsDependence> getDependences() {
        List<QjsDependence> dependences = new ArrayList<>();
        dependences.add(new QjsDependence("pointer", "pointer.js"));
        return dependences;
    }

    @Override
    public List<String> getImageNames() {
        List<String> imageNames = new ArrayList<>();
        imageNames.add("pointer_second");
        return imageNames;
    }

    @Override
    public String start() {
        String result = "";
        String imageName = "pointer_second_" + getColorNew() ;
        result +=pointerJS("_second",154,imageName+".bin");
        return result;
    }

    public QjsSecondHand(String label) {
        super(label);
    }
    public QjsSecondHand(String label, int color) {
        super(label);
        setColor(color);
    }

    @Override
    public String Resume() {
        String result = "";
        String imageName = "pointer_second_" + getColorNew() + ".bin";
        result +=pointerResumeJs("_second",154,imageName, index);
        return result;
    }
}
