/*
 * Paints the bar's container with a vertical gradient sized to the bar's measured height.
 */
package widget.footbar;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

import com.transsion.widgetslib.widget.FootOperationBar;

import app.dalnolix.callback.OsWidgetUtil;

public final class GradientBackgroundTask implements Runnable {
    public final FootOperationBar bar;
    public final int color;
    public final ShapeDrawable drawable;
    public final Paint paint;

    public GradientBackgroundTask(FootOperationBar bar, Paint paint, int color, ShapeDrawable drawable) {
        this.bar = bar;
        this.paint = paint;
        this.color = color;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        // Height is read when the task runs, so it is 0 if the bar has not been measured yet.
        int height = bar.getMeasuredHeight();
        int ignored = FootOperationBar.J;
        OsWidgetUtil.logVerbose("FootOperationBar", "setContainerBgColor, gesture navigation off, fob height: " + height);
        // Goes top to bottom from color at y 0 to the bar's field y at the measured height; CLAMP
        // repeats the end colors beyond that span.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, height, color, bar.y, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        bar.a.setBackground(drawable);
    }
}
