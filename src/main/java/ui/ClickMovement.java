package ui;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

/** The movement that lets the links of a text view take clicks. */
public final class ClickMovement {
    public static MovementMethod getMovement() {
        return LinkMovementMethod.getInstance();
    }
}
