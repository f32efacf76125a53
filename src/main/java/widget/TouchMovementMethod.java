package widget;

import android.text.method.LinkMovementMethod;

/** The movement method that lets a text view's clickable spans take touches. */
public final class TouchMovementMethod extends LinkMovementMethod {
    private static TouchMovementMethod sInstance;

    public static TouchMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new TouchMovementMethod();
        }
        return sInstance;
    }
}
