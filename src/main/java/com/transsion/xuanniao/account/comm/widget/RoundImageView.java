/*
 * Provides an ImageView that draws its image clipped to a circle and then strokes a thin outline
 * of that circle in the circle background color.
 */
package com.transsion.xuanniao.account.comm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.transsion.xuanniao.account.R;

@t0.a_2
public class RoundImageView extends ImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    // Clips the image to a circle and draws a thin outline around it
    @Override
    public final void onDraw(Canvas canvas) {
        // A new Path and Paint are built on every draw, so the circle always follows the current
        // measured size.
        Path path = new Path();
        int w = this.getMeasuredWidth();
        int h = this.getMeasuredHeight();
        // The radius comes from the height alone, with integer halves. A 100x60 view gets a circle
        // of radius 30 centered at (50,30), so horizontal space beyond the height stays clipped
        // away; a height of 61 also gives a radius of 30.
        int r = h / 2;
        path.addCircle((float) (w / 2), (float) (h / 2), (float) r, Path.Direction.CW);
        // Clipping comes before super.onDraw so the image itself is cut to the circle. The outline
        // is drawn under the same clip, so only the inner half of the 1px stroke appears.
        canvas.clipPath(path);
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1f);
        paint.setColor(getContext().getColor(R.color.xn_circle_bg));
        canvas.drawPath(path, paint);
    }
}
