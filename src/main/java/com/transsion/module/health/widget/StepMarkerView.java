/*
 * Shows a chart marker with step details for the highlighted entry. setMarkerMap fills a map from
 * entry x value to StepMarkerData, and refreshContent looks up the entry's x to copy the time,
 * step count and date into the layout's text views. getOffset supplies a shift of minus half the
 * width and minus the height; draw applies only the first of these as a horizontal translation and
 * pins the vertical position at zero. Until setMarkerMap has been called, every lookup finds
 * nothing and the views stay as inflated.
 */
package com.transsion.module.health.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import b8.e_2;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.transsion.healthlife.R;

import java.util.LinkedHashMap;
import java.util.Map;

import markerdata.StepMarkerData;

import v7.d_2;

public final class StepMarkerView extends MarkerView {
    /**
     * Keys are matched with Float equality, so the entry's x must equal a stored key exactly: a
     * key of 3.0f matches an entry at x 3.0 but not one at 3.0001.
     */
    public final Map<Float, StepMarkerData> markers = new LinkedHashMap();

    @Override
    public void refreshContent(Entry entry, d_2 highlight) {
        StepMarkerData data = this.markers.get(Float.valueOf(entry.getX()));
        // With no data for this x, the views keep whatever text the previous entry left.
        if (data != null) {
            // The time row is hidden rather than emptied when showTime is false, but its text is
            // still set.
            findViewById(R.id.tv_step_time).setVisibility(data.showTime ? View.VISIBLE : View.GONE);
            ((TextView) findViewById(R.id.tv_step_time)).setText(data.timeText);
            ((TextView) findViewById(R.id.tv_step_num)).setText(data.stepNum);
            ((TextView) findViewById(R.id.tv_step_date)).setText(data.stepDate);
        }
        super.refreshContent(entry, highlight);
    }

    public StepMarkerView(Context context) {
        super(context, R.layout.health_layout_step_marker_view);
    }

    @Override // com.github.mikephil.charting.components.MarkerView
    public void draw(Canvas canvas, float posX, float posY) {
        Number num;
        e_2 offset = getOffsetForDrawingAtPoint(posX, posY);
        if (canvas == null) {
            num = null;
        } else {
            num = Integer.valueOf(canvas.save());
        }
        // Only the horizontal offset is applied; the marker is drawn at the top of the chart.
        if (canvas != null) {
            canvas.translate(posX + offset.b, 0.0f);
        }
        // View.draw runs between save and restoreToCount, so the translation does not carry into
        // the chart's later drawing.
        draw(canvas);
        if (num != null) {
            canvas.restoreToCount(num.intValue());
        }
    }

    @Override
    public e_2 getOffset() {
        e_2 offset = new e_2();
        // For a 120 by 60 view this gives -60 and -60.
        offset.b = -(getWidth() / 2.0f);
        offset.c = -getHeight();
        return offset;
    }

    public final void setMarkerMap(Map<Float, StepMarkerData> markerMap) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(markerMap, "markerMap");
        // Clearing first makes this a replacement rather than a merge, so keys missing from the
        // new map disappear.
        this.markers.clear();
        this.markers.putAll(markerMap);
    }
}
