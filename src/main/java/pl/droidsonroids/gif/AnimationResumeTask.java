/*
 * A scheduled task that restarts the given GifDrawable only when its info handle reports that
 * playback should resume.
 */
package pl.droidsonroids.gif;

public final class AnimationResumeTask extends AnimationTask {
    public final GifDrawable drawable;

    public AnimationResumeTask(GifDrawable drawable, GifDrawable taskDrawable) {
        super(taskDrawable);
        this.drawable = drawable;
    }

    @Override
    public final void runTask() {
        GifDrawable gifDrawable = this.drawable;
        if (gifDrawable.infoHandle.shouldResume()) {
            gifDrawable.start();
        }
    }
}
