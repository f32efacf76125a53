/*
 * Keeps a button label within a set number of lines, first by tightening letter spacing and then
 * by shrinking the text, and picks one of two fixed heights. On each measure the parent measures
 * first. If the label then fills exactly maxTextLine lines, fitsWithinLines tests size and spacing
 * choices against the width inside the padding and the tall height is used; otherwise the short
 * height is used. The setters only store values and request no layout, so new bounds apply at the
 * next measure pass.
 */
package com.transsion.widgetslib.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import util.ScreenUtils;
import util.TextLayoutUtils;

public class OSAutoAdjustButton extends AppCompatButton {
    /**
     * Height in dp used when the label fills maxTextLine lines; minButtonHeightDp is used for any
     * other line count.
     */
    public int maxButtonHeightDp;
    public float maxLetterSpacing;
    /**
     * Line count that both triggers the tall height and bounds every fit check; it is reapplied
     * through setMaxLines on each measure.
     */
    public int maxTextLine;
    public int maxTextSizeSp;
    public int minButtonHeightDp;
    public float minLetterSpacing;
    public int minTextSizeSp;
    public int paddingCorrection;

    public int getPaddingCorrection() {
        return this.paddingCorrection;
    }

    public void setPaddingCorrection(int paddingCorrection) {
        this.paddingCorrection = paddingCorrection;
    }

    public float getMaxLetterSpacing() {
        return this.maxLetterSpacing;
    }

    public void setMaxLetterSpacing(float maxLetterSpacing) {
        this.maxLetterSpacing = maxLetterSpacing;
    }

    public float getMinLetterSpacing() {
        return this.minLetterSpacing;
    }

    public void setMinLetterSpacing(float minLetterSpacing) {
        this.minLetterSpacing = minLetterSpacing;
    }

    public int getMaxTextSizeSp() {
        return this.maxTextSizeSp;
    }

    public void setMaxTextSizeSp(int maxTextSizeSp) {
        this.maxTextSizeSp = maxTextSizeSp;
    }

    public int getMinTextSizeSp() {
        return this.minTextSizeSp;
    }

    public void setMinTextSizeSp(int minTextSizeSp) {
        this.minTextSizeSp = minTextSizeSp;
    }

    public int getMaxButtonHeightDp() {
        return this.maxButtonHeightDp;
    }

    public void setMaxButtonHeightDp(int maxButtonHeightDp) {
        this.maxButtonHeightDp = maxButtonHeightDp;
    }

    public int getMinButtonHeightDp() {
        return this.minButtonHeightDp;
    }

    public void setMinButtonHeightDp(int minButtonHeightDp) {
        this.minButtonHeightDp = minButtonHeightDp;
    }

    public int getMaxTextLine() {
        return this.maxTextLine;
    }

    public void setMaxTextLine(int maxTextLine) {
        this.maxTextLine = maxTextLine;
    }

    /**
     * Sets the default bounds, then applies two lines, the larger size in sp (unit 2 is
     * TypedValue.COMPLEX_UNIT_SP) and the wider spacing, so the first measure starts from the
     * roomiest style.
     */
    public OSAutoAdjustButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.maxTextSizeSp = 14;
        this.minTextSizeSp = 12;
        this.maxButtonHeightDp = 55;
        this.minButtonHeightDp = 36;
        this.maxTextLine = 2;
        this.paddingCorrection = 8;
        this.maxLetterSpacing = 0.0f;
        this.minLetterSpacing = -0.05f;
        setMaxLines(2);
        setTextSize(2, this.maxTextSizeSp);
        setLetterSpacing(this.maxLetterSpacing);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Context context;
        int heightDp;
        int measuredWidth;
        // The parent must measure first so that getLineCount and getMeasuredWidth reflect the
        // current text and width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only a label that reaches exactly maxTextLine lines is restyled; with the default of 2,
        // a one-line label keeps its style and gets the 36 dp height.
        if (getLineCount() == this.maxTextLine) {
            int textSizeSp;
            // If the text already fits at 14 sp with normal spacing, both stay at their largest
            // values.
            if (fitsWithinLines(getText(), this.maxTextSizeSp, this.maxLetterSpacing)) {
                setLetterSpacing(this.maxLetterSpacing);
                textSizeSp = this.maxTextSizeSp;
            } else if (!fitsWithinLines(((Object) getText()) + "a", this.maxTextSizeSp, this.minLetterSpacing)) {
                // Tighter spacing is not enough, so shrink the text instead
                setLetterSpacing(this.maxLetterSpacing);
                textSizeSp = this.minTextSizeSp;
            } else {
                // The check above adds one character to the text, so the tighter spacing is chosen
                // only when the label fits with room for one more character, and the size stays at
                // maxTextSizeSp.
                setLetterSpacing(this.minLetterSpacing);
                textSizeSp = this.maxTextSizeSp;
            }
            // The one-argument setTextSize treats the value as sp, the same unit the fit checks
            // convert from.
            setTextSize(textSizeSp);
            measuredWidth = getMeasuredWidth();
            context = getContext();
            heightDp = this.maxButtonHeightDp;
        } else {
            measuredWidth = getMeasuredWidth();
            context = getContext();
            heightDp = this.minButtonHeightDp;
        }
        // Keeps the width from the parent's measure and replaces only the height, converted from
        // dp to pixels by ScreenUtils.dpToPx.
        setMeasuredDimension(measuredWidth, ScreenUtils.dpToPx(context, heightDp));
        setMaxLines(this.maxTextLine);
        // Text that is still too long after falling back to the smallest size is cut at the end
        // with an ellipsis.
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Converts the sp size to pixels with the display metrics and asks TextLayoutUtils whether the
     * text fits in maxTextLine lines at that size and spacing. The width checked is the measured
     * width less both paddings: for example, 300 px with 24 px on each side leaves 252 px.
     */
    public final boolean fitsWithinLines(CharSequence charSequence, float textSizeSp, float letterSpacing) {
        int maxLines = this.maxTextLine;
        int measuredWidth = getMeasuredWidth();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        Context context = getContext();
        return TextLayoutUtils.fitsInLines(context, charSequence, TypedValue.applyDimension(2, textSizeSp, context.getResources().getDisplayMetrics()), letterSpacing, maxLines, (measuredWidth - paddingLeft) - paddingRight);
    }
}
