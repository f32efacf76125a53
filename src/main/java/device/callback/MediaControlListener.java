/*
 * Abstract listener for media commands: enter, play, pause, next, previous, volume up and down,
 * and volume set to an integer level.
 */
package device.callback;

public abstract class MediaControlListener {
    public abstract void onEnter();

    public abstract void onNext();

    public abstract void onPause();

    public abstract void onPlay();

    public abstract void onPrev();

    public abstract void onVolumnChanged(int volume);

    public abstract void onVolumnDecrease();

    public abstract void onVolumnIncrease();
}
