package app.toast;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Keeps the one shared Toast that both toast runnables reuse, plus reflective access to Toast's
 * internal mTN object and that object's mHandler field. Both fields are looked up once, at class
 * load. hookToastHandler swaps that handler for a SafeHandler. SafeHandler catches and prints
 * exceptions thrown while a message is dispatched, and passes handleMessage to the wrapped
 * handler. If the reflective lookup fails, the fields stay null. Each later hook attempt then
 * throws NullPointerException, which is caught and printed, so the toast keeps its original
 * handler.
 */
public final class ToastHooks {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Toast pendingToast = null;
    public static Field mTnField;
    public static Field mHandlerField;

    static {
        try {
            mTnField = Toast.class.getDeclaredField("mTN");
            mTnField.setAccessible(true);
            mHandlerField = mTnField.getType().getDeclaredField("mHandler");
            mHandlerField.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final class SafeHandler extends Handler {
        public final Handler delegate;

        public SafeHandler(Handler delegate) {
            this.delegate = delegate;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            delegate.handleMessage(msg);
        }
    }

    public static void hookToastHandler(Toast toast) {
        try {
            Object tn = mTnField.get(toast);
            Handler original = (Handler) mHandlerField.get(tn);
            // Skipping a handler that is already a SafeHandler stops wrappers from stacking each
            // time the shared toast is reused.
            if (original != null && !(original instanceof SafeHandler)) {
                mHandlerField.set(tn, new SafeHandler(original));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
