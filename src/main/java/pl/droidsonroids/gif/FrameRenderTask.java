/*
 * Renders one GIF frame on the drawable's executor, then reschedules itself for the next frame
 * using the delay that the info handle returns.
 */
package pl.droidsonroids.gif;

import android.os.Handler;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class FrameRenderTask extends AnimationTask {
    public FrameRenderTask(GifDrawable gifDrawable) {
        super(gifDrawable);
    }

    @Override
    public final void runTask() {
        long delay = this.gifDrawable.infoHandle.renderFrame(this.gifDrawable.buffer);
        // A negative delay ends playback: the next render time is cleared and running is turned
        // off, so no further frame is scheduled.
        if (delay < 0) {
            this.gifDrawable.nextFrameRenderTime = Long.MIN_VALUE;
            this.gifDrawable.running = false;
        } else {
            this.gifDrawable.nextFrameRenderTime = SystemClock.uptimeMillis() + delay;
            if (this.gifDrawable.isVisible() && this.gifDrawable.running && !this.gifDrawable.renderOnDraw) {
                this.gifDrawable.executor.remove(this);
                GifDrawable gifDrawable = this.gifDrawable;
                gifDrawable.renderTaskFuture = gifDrawable.executor.schedule(this, delay, TimeUnit.MILLISECONDS);
            }
            // After the last frame, report the finished loop to the listeners
            if (!(this.gifDrawable.listeners.isEmpty() || this.gifDrawable.infoHandle.getCurrentFrameIndex() != this.gifDrawable.infoHandle.getNumberOfFrames() - 1)) {
                Handler handler = this.gifDrawable.invalidationHandler;
                GifInfoHandle gifInfoHandle = this.gifDrawable.infoHandle;
                long loop = (long) gifInfoHandle.getCurrentLoop();
                int loopCount = gifInfoHandle.getLoopCount();
                // Once the loop counter reaches the loop count it is lowered by one; for example,
                // with loopCount 3 a loop of 3 sends 2, while a loop of 1 sends 1.
                if (!(loop == 0 || loop < ((long) loopCount))) {
                    loop--;
                }
                handler.sendEmptyMessageAtTime((int) loop, this.gifDrawable.nextFrameRenderTime);
            }
        }
        // A redraw is queued only if none is already pending; time 0 is already past, so the
        // message runs as soon as the main thread is free.
        if (this.gifDrawable.isVisible() && !this.gifDrawable.invalidationHandler.hasMessages(-1)) {
            this.gifDrawable.invalidationHandler.sendEmptyMessageAtTime(-1, 0);
        }
    }
}
