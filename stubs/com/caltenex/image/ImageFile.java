// Stand-in for com.caltenex.image.ImageFile of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.image;

public class ImageFile {
    private int data;
    private int format;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }
}
