// Stand-in for the watch-face script SDK's image resource (com.prisavan.qjs, not served): an asset image
// id and the colour it is drawn in. The key names the exported file: the id without its "_g" group
// mark, then the colour set "_0" (the widgets' getColorNew is always 0, as their script paths such as
// "time_s_25_0.bin" say).
package com.prisavan.qjs;

public class QjsResource {
    private final String id;
    private final int color;

    public QjsResource(String id, int color) {
        this.id = id;
        this.color = color;
    }

    public String getId() {
        return id;
    }

    public int getColor() {
        return color;
    }

    public String getKey() {
        return id.replace("_g", "") + "_0";
    }
}
