// Stand-in for the chart library MPAndroidChart (com.github.mikephil, not served by Maven Central):
// the view shown over a highlighted entry, inflated from the layout it is given. The shrunk
// names the code overrides: b refreshContent, a the offset hook.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;

public class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void refreshContent(Entry entry, v7.d_2 highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void b(Entry entry, w9.d_2 highlight) {
        refreshContent(entry, null);
    }

    public void a(float posX, float posY) {
    }

    public da.e_2 getOffset() {
        return new da.e_2();
    }

    public b8.e_2 getOffsetForDrawingAtPoint(float posX, float posY) {
        da.e_2 offset = getOffset();
        b8.e_2 result = new b8.e_2();
        result.b = offset.b;
        result.c = offset.c;
        return result;
    }

    public void draw(Canvas canvas, float posX, float posY) {
        if (canvas == null) return;
        b8.e_2 offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + offset.b, posY + offset.c);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
