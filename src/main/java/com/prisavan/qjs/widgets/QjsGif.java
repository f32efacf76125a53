/*
 * Emits script for an animated image at the widget's location, built from "gif.agif" and
 * "gif_ff.bin" and indexed by index. pause, stop and Resume each emit one statement on this.gif
 * plus the index, e.g. index 3 gives "this.gif3.anim_pause();", so index must stay the same as
 * when start ran.
 */
package com.prisavan.qjs.widgets;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsGif extends QjsWidget {

    @Override
    public List<QjsDependence> getDependences() {
        List<QjsDependence> dependences = new ArrayList<>();
        dependences.add(new QjsDependence("gif", "gif.js"));
        return dependences;
    }

    @Override
    public List<String> getImageNames() {
        List<String> imageNames = new ArrayList<>();
        imageNames.add("gif");
        return imageNames;
    }

    @Override
    public String start() {
        String result = "";
        result +=gifJS("_gif","gif.agif","gif_ff.bin",getLocation(), index);
        return result;
    }

    @Override
    public String pause() {
        String result = "";
        result +="\t\tthis.gif" + index + ".anim_pause();\n";
        return result;
    }

    @Override
    public String stop() {
        String result = "";
        result +="\t\tthis.gif" + index + ".anim_close();\n";
        return result;
    }

    @Override
    public String Resume() {
        String result = "";
        result +="\t\tthis.gif" + index + ".anim_resume();\n";
        return result;
    }

    public QjsGif(String label) {
        super(label );
    }

}
