/*
 * Runs on the main looper and turns the messages posted by FrameRenderTask into redraws or into
 * loop-completed calls on the drawable's listeners.
 */
package pl.droidsonroids.gif;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

import annotation.NonNull;

public final class InvalidateHandler extends Handler {
    public final WeakReference<GifDrawable> drawableRef;

    public InvalidateHandler(GifDrawable drawable) {
        super(Looper.getMainLooper());
        // Only a weak reference is held, so a pending message does not keep the drawable alive;
        // messages that arrive after the drawable is collected are dropped.
        this.drawableRef = new WeakReference<>(drawable);
    }

    @Override
    public final void handleMessage(@NonNull Message message) {
        GifDrawable drawable = this.drawableRef.get();
        if (drawable != null) {
            // -1 asks for a redraw; any other value reports a completed loop
            if (message.what == -1) {
                drawable.invalidateSelf();
            } else {
                for (LoopCallback callback : drawable.listeners) {
                    callback.onLoopCompleted();
                }
            }
        }

    }
}
