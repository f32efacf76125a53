// Stand-in for the chart library MPAndroidChart (com.github.mikephil, not served by Maven Central):
// a line data set that holds its entries and style. The one-letter fields are the shrunk names
// the code writes: a colours, d axis side, e highlight, t mode, j draw values, J draw circles,
// D circle colours, F circle radius, B draw filled, y fill drawable.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private final String label;

    public List<Integer> a = new ArrayList<>();
    public YAxis.AxisDependency d = YAxis.AxisDependency.LEFT;
    public boolean e = true;
    public int t = 0;
    public boolean j = true;
    public boolean J = true;
    public List<Integer> D = new ArrayList<>();
    public float F = 8f;
    public boolean B = false;
    public Drawable y;

    private boolean drawIcons = true;
    private boolean drawCircleHole = true;
    private boolean drawHorizontalHighlight = true;
    private boolean drawVerticalHighlight = true;
    private float lineWidth = 2.5f;
    private float formLineWidth = Float.NaN;
    private float formSize = Float.NaN;
    private float valueTextSize = 17f;
    private v9.e_2 fillFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    @Override
    public List<Entry> getEntries() {
        return entries;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (Entry entry : entries) max = Math.max(max, entry.getX());
        return max;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (Entry entry : entries) max = Math.max(max, entry.getY());
        return max;
    }

    public void setColor(int color) {
        a.clear();
        a.add(color);
    }

    public List<Integer> getColors() {
        return a;
    }

    public void setDrawCircles(boolean enabled) {
        J = enabled;
    }

    public void setDrawValues(boolean enabled) {
        j = enabled;
    }

    public void setDrawFilled(boolean enabled) {
        B = enabled;
    }

    public boolean isDrawFilledEnabled() {
        return B;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        drawHorizontalHighlight = enabled;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        drawVerticalHighlight = enabled;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getFormLineWidth() {
        return formLineWidth;
    }

    public void setFormLineWidth(float width) {
        formLineWidth = width;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public Drawable getFillDrawable() {
        return y;
    }

    public void setFillDrawable(Drawable drawable) {
        y = drawable;
    }

    public v9.e_2 getFillFormatter() {
        return fillFormatter;
    }

    public void setFillFormatter(v9.e_2 formatter) {
        fillFormatter = formatter;
    }
}
