/*
 * Shows a chart marker with a weight value and date for the highlighted entry. setMarkerMap stores
 * a map from entry x value to WeightMarkerData, and refreshContent reads the data for the
 * highlighted x into two text views. draw translates the canvas horizontally by the offset from
 * getOffset and keeps the marker at the top of the chart.
 */
package com.transsion.module.health.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import b8.e_2;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.transsion.healthlife.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import markerdata.WeightMarkerData;

import v7.d_2;

public final class WeightMarkerView extends MarkerView {
    public final Map<Float, WeightMarkerData> markers = new LinkedHashMap();

    @Override
    public void refreshContent(Entry entry, d_2 highlight) {
        // The lookup needs an exact Float match between the entry's x and a key from setMarkerMap.
        WeightMarkerData data = this.markers.get(Float.valueOf(entry.getX()));
        if (data != null) {
            ((TextView) findViewById(R.id.tv_weight)).setText(String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(data.weight)}, 1)));
            ((TextView) findViewById(R.id.tv_weight_date)).setText(data.date);
        }
        super.refreshContent(entry, highlight);
    }

    public WeightMarkerView(Context context) {
        super(context, R.layout.health_layout_weight_marker_view);
    }

    @Override // com.github.mikephil.charting.components.MarkerView
    public void draw(Canvas canvas, float posX, float posY) {
        Number num;
        // posY only feeds this offset lookup; the vertical part of the result is not used below.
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
        draw(canvas);
        if (num != null) {
            canvas.restoreToCount(num.intValue());
        }
    }

    @Override
    public e_2 getOffset() {
        e_2 offset = new e_2();
        offset.b = -(getWidth() / 2.0f);
        // For a 100-pixel-wide, 40-pixel-tall view this gives -50 and -40.
        offset.c = -getHeight();
        return offset;
    }

    public final void setMarkerMap(Map<Float, WeightMarkerData> markerMap) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(markerMap, "markerMap");
        // An empty map makes every lookup return null, so the text views are never updated.
        this.markers.clear();
        this.markers.putAll(markerMap);
    }
}
