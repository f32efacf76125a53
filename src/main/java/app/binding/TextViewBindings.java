/*
 * Data-binding setter that skips TextView.setText when the new text matches what the view shows,
 * sparing the TextWatcher callbacks that setText fires. The three nested interfaces are empty.
 */
package app.binding;

import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.RestrictTo;

@androidx.databinding.h_2
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class TextViewBindings {

    @androidx.databinding.d_2
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // The same object, or null over empty text, means no change; getText's result is
        // dereferenced here, so it must be non-null.
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            // Spanned values use their own equals instead of the character loop below.
            if (text.equals(oldText)) {
                return;
            }
        } else {
            // Plain text is compared char by char so unchanged content is not set again
            boolean changed = true;
            // Example: old "abc", new "abd": lengths are both 3, index 2 differs, so setText runs;
            // null over non-empty text skips this block and also reaches setText.
            if ((text == null) == (oldText == null)) {
                if (text != null) {
                    int length = text.length();
                    if (length == oldText.length()) {
                        changed = false;
                        for (int i = 0; i < length; i++) {
                            if (text.charAt(i) != oldText.charAt(i)) {
                                changed = true;
                                break;
                            }
                        }
                    }
                } else {
                    changed = false;
                }
            }
            if (!changed) {
                return;
            }
        }
        view.setText(text);
    }

    public interface TextBindingMarker {
    }

    public interface TextSetterMarker {
    }

    public interface TextWatcherMarker {
    }
}
