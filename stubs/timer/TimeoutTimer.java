package timer;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the watch push SDK's task timeout timer: after the given seconds it calls back once,
 * unless cancelled first.
 */
public final class TimeoutTimer implements Runnable {
    public interface Callback {
        void onTimeout();
    }

    private final Callback callback;
    private final String name;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TimeoutTimer(Callback callback, String name) {
        this.callback = callback;
        this.name = name;
    }

    public void start(int seconds) {
        cancel();
        handler.postDelayed(this, seconds * 1000L);
    }

    public void cancel() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        callback.onTimeout();
    }
}
