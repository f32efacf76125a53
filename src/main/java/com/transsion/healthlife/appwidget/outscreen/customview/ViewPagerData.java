/*
 * Data for a three-part activity summary: a progress value plus display text and unit for each of
 * steps, calories and time, and an optional click jump action. All members are plain fields with
 * getters and setters that store values without checks.
 */
package com.transsion.healthlife.appwidget.outscreen.customview;

import androidx.annotation.Keep;

import core.m_2;

import app.annotation3.r_2;

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so field names
 * stay stable for reflection-based tools such as Gson.
 */
@Keep
@m_2
public final class ViewPagerData {

    /**
     * Progress values default to 0 and are not clamped, so any float, including a negative one, is
     * stored as given.
     */
    private float stepsProgress;
    private float calProgress;
    private float timeProgress;

    @r_2
    private String timeText;
    @r_2
    private String timeTextUnit;
    @r_2
    private String stepsText;
    @r_2
    private String stepsTextUnit;
    /**
     * The 'coloreies' spelling is part of the field and accessor names; renaming it changes the
     * JSON key if the object is serialized by field name.
     */
    @r_2
    private String coloreiesText;
    @r_2
    private String coloreiesUnit;
    /**
     * Null until set, unlike the three float fields, which start at 0.
     */
    @r_2
    private ClickJumpAction clickJumpAction;
    public final float getStepsProgress() {
        return this.stepsProgress;
    }

    public final void setStepsProgress(float stepsProgress) {
        this.stepsProgress = stepsProgress;
    }

    public final float getCalProgress() {
        return this.calProgress;
    }

    public final void setCalProgress(float calProgress) {
        this.calProgress = calProgress;
    }

    public final float getTimeProgress() {
        return this.timeProgress;
    }

    public final void setTimeProgress(float timeProgress) {
        this.timeProgress = timeProgress;
    }

    @r_2
    public final String getTimeText() {
        return this.timeText;
    }

    public final void setTimeText(@r_2 String timeText) {
        this.timeText = timeText;
    }

    @r_2
    public final String getTimeTextUnit() {
        return this.timeTextUnit;
    }

    public final void setTimeTextUnit(@r_2 String timeTextUnit) {
        this.timeTextUnit = timeTextUnit;
    }

    @r_2
    public final String getStepsText() {
        return this.stepsText;
    }

    public final void setStepsText(@r_2 String stepsText) {
        this.stepsText = stepsText;
    }

    @r_2
    public final String getStepsTextUnit() {
        return this.stepsTextUnit;
    }

    public final void setStepsTextUnit(@r_2 String stepsTextUnit) {
        this.stepsTextUnit = stepsTextUnit;
    }

    @r_2
    public final String getColoreiesText() {
        return this.coloreiesText;
    }

    public final void setColoreiesText(@r_2 String coloreiesText) {
        this.coloreiesText = coloreiesText;
    }

    @r_2
    public final String getColoreiesUnit() {
        return this.coloreiesUnit;
    }

    public final void setColoreiesUnit(@r_2 String coloreiesUnit) {
        this.coloreiesUnit = coloreiesUnit;
    }

    @r_2
    public final ClickJumpAction getClickJumpAction() {
        return this.clickJumpAction;
    }

    public final void setClickJumpAction(@r_2 ClickJumpAction clickJumpAction) {
        this.clickJumpAction = clickJumpAction;
    }
}
