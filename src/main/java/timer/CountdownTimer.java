package timer;

import android.os.CountDownTimer;

/**
 * A one-second countdown of millisInFuture milliseconds that reports each tick and its end to
 * its listener; running is true from start until it ends or is cancelled.
 */
public final class CountdownTimer {
    public interface CountdownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    public final CountdownListener listener;
    public long millisInFuture;
    public boolean running;
    private CountDownTimer timer;

    public CountdownTimer(CountdownListener listener) {
        this.listener = listener;
    }

    public void start() {
        cancel();
        running = true;
        timer = new CountDownTimer(millisInFuture, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                running = false;
                listener.onFinish();
            }
        };
        timer.start();
    }

    public void cancel() {
        running = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
