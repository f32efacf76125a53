/*
 * Groups four lists of update instructions for animations, text, images and visibility into one
 * object. Each list is stored and returned as given, with no copying and no null checks, so any of
 * them may be null.
 */
package com.transsion.healthlife.appwidget.outscreen.customview;

import core.m_2;

import java.util.List;

import app.annotation3.r_2;

/**
 * 更新ui操作
 *
 */
@m_2
public final class UpdateAction {
    /**
     * This field shares its name with the AnimatorBean type; Java keeps type and variable names
     * apart, so List<AnimatorBean> still names the class while this.AnimatorBean names the field.
     */
    @r_2
    private List<AnimatorBean> AnimatorBean;
    @r_2
    private List<TextBean> textBean;
    @r_2
    private List<ImageBean> imageBean;
    @r_2
    private List<VisibilityBean> visibilityBean;
    @r_2
    public final List<AnimatorBean> getAnimatorBean() {
        return this.AnimatorBean;
    }

    public final void setAnimatorBean(@r_2 List<AnimatorBean> list) {
        this.AnimatorBean = list;
    }

    @r_2
    public final List<TextBean> getTextBean() {
        return this.textBean;
    }

    public final void setTextBean(@r_2 List<TextBean> textBean) {
        this.textBean = textBean;
    }

    @r_2
    public final List<ImageBean> getImageBean() {
        return this.imageBean;
    }

    public final void setImageBean(@r_2 List<ImageBean> imageBean) {
        this.imageBean = imageBean;
    }

    @r_2
    public final List<VisibilityBean> getVisibilityBean() {
        return this.visibilityBean;
    }

    public final void setVisibilityBean(@r_2 List<VisibilityBean> visibilityBean) {
        this.visibilityBean = visibilityBean;
    }
}
