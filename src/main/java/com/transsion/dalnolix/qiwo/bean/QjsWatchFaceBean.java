/*
 * Holds the data for one watch face: dimensions, a colour, background and thumbnail bitmaps, a gif
 * file and a direction value, plus an id, index and name that are set after construction. The
 * constructor fills everything except id, index and name, which start at 0, 0 and an empty string.
 * Fields are public and can also be reached through getters and setters, which read and write them
 * directly with no checks or copies.
 */
package com.transsion.dalnolix.qiwo.bean;

import android.graphics.Bitmap;

import java.io.File;

public class QjsWatchFaceBean {
    public int id;
    public int index;
    public String name = "";
    public int width;
    public int heigh;
    public int color;
    /**
     * Bitmaps are held by reference, so setBackground and setThumbnail store the caller's object
     * and recycling it elsewhere also affects this bean.
     */
    public Bitmap background;
    public File gif;

    public Bitmap thumbnail;
    public int currentDirection;

    /**
     * id and index are not constructor parameters, so a caller that needs them must call setId and
     * setIndex afterwards.
     */
    public QjsWatchFaceBean(int width, int heigh, int color,
                            Bitmap background, File gif,
                            Bitmap thumbnail, int currentDirection) {
        this.width = width;
        this.heigh = heigh;
        this.color = color;
        this.background = background;
        this.gif = gif;
        this.thumbnail = thumbnail;
        this.currentDirection = currentDirection;
    }

    public Bitmap getBackground() {
        return background;
    }

    public int getColor() {
        return color;
    }

    public int getCurrentDirection() {
        return currentDirection;
    }

    public File getGif() {
        return gif;
    }

    public int getHeigh() {
        return heigh;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public int getWidth() {
        return width;
    }

    public void setBackground(Bitmap background) {
        this.background = background;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCurrentDirection(int currentDirection) {
        this.currentDirection = currentDirection;
    }

    public void setGif(File gif) {
        this.gif = gif;
    }

    public void setHeigh(int heigh) {
        this.heigh = heigh;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // The bitmaps and the file are printed through their own toString inside quotes, so the
        // gif shows as its path and no image content is shown.
        return "QjsWatchFaceBean{" +
                "id=" + id +
                ", index=" + index +
                ", name='" + name + '\'' +
                ", width=" + width +
                ", heigh=" + heigh +
                ", color=" + color +
                ", background='" + background + '\'' +
                ", gif='" + gif + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", currentDirection=" + currentDirection +
                '}';
    }
}
