package account.network;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler that request callbacks post their results to. */
public final class MainHandler {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static final class ListenerHolder {
        public static final MainHandler instance = new MainHandler();
    }
}
