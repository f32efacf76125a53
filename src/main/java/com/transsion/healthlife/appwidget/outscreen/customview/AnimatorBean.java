/*
 * Mutable holder for one view animation step: a view id, start and end positions and alpha,
 * visibility, delay, duration and an optional float array. Each field is read and written only
 * through its plain getter and setter, with no range or consistency checks, so any value is
 * accepted.
 */
package com.transsion.healthlife.appwidget.outscreen.customview;

import core.m_2;

import app.annotation3.r_2;

/**
 * 动画数据
 *
 */
@m_2
public final class AnimatorBean {
    private int viewId;
    private int startX;
    private int startY;
    private int endX;
    private int endY;
    private float startAlpha;
    private float endAlpha;
    /**
     * Defaults to true, so a bean built without calling setVisible reads as visible.
     */
    private boolean visible = true;
    private long delay;
    /**
     * Starts at -1 rather than 0, so a bean whose duration was never set can be told apart from
     * one set to zero.
     */
    private int duration = -1;
    /**
     * Null until setFloatArray is called; the array passed in is stored as is, not copied, so
     * later changes to it by the caller show through the getter.
     */
    @r_2
    private float[] floatArray;
    public final int getViewId() {
        return this.viewId;
    }

    public final void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public final int getStartX() {
        return this.startX;
    }

    public final void setStartX(int startX) {
        this.startX = startX;
    }

    public final int getStartY() {
        return this.startY;
    }

    public final void setStartY(int startY) {
        this.startY = startY;
    }

    public final int getEndX() {
        return this.endX;
    }

    public final void setEndX(int endX) {
        this.endX = endX;
    }

    public final int getEndY() {
        return this.endY;
    }

    public final void setEndY(int endY) {
        this.endY = endY;
    }

    /**
     * @return the value of startAlpha
     */
    public final float getStartAlpha() {
        return startAlpha;
    }

    public final void setStartAlpha(float startAlpha) {
        this.startAlpha = startAlpha;
    }

    /**
     * @return the value of endAlpha
     */
    public final float getEndAlpha() {
        return endAlpha;
    }

    public final void setEndAlpha(float endAlpha) {
        this.endAlpha = endAlpha;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final long getDelay() {
        return this.delay;
    }

    public final void setDelay(long delay) {
        this.delay = delay;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    @r_2
    public final float[] getFloatArray() {
        return this.floatArray;
    }

    public final void setFloatArray(@r_2 float[] floatArray) {
        this.floatArray = floatArray;
    }
}
