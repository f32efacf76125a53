/*
 * Draws an image span so that its vertical centre sits midway between the font's ascent and
 * descent around the baseline y.
 */
package app.text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import nullness.NonNull;

/** Positions images centred between the raw line ascent and descent. */
public final class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(BitmapDrawable drawable) {
        super(drawable);
    }

    @Override
    public final void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Ascent is negative, so this is y + (ascent + descent) / 2; for example, y = 100, ascent
        // -30 and descent 10 give 90.
        int variableTextHeight = (((y + y) + fontMetricsInt.ascent) + fontMetricsInt.descent) / 2;
        // Subtracts half the drawable's bottom bound to get the top edge; a bottom of 40 puts the
        // top at 70.
        int centeredDrawableHeight = variableTextHeight - drawable.getBounds().bottom / 2;
        // Save and restore keep the translation from affecting later drawing on the canvas.
        canvas.save();
        canvas.translate(x, centeredDrawableHeight);
        drawable.draw(canvas);
        canvas.restore();
    }
}
