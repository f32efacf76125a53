/*
 * Data-binding setter for a CompoundButton's checked state that reads isChecked first and calls
 * setChecked only when the value differs.
 */
package app.binding;

import android.widget.CompoundButton;

import androidx.annotation.RestrictTo;

@androidx.databinding.r_2
@RestrictTo({ RestrictTo.Scope.LIBRARY_GROUP })
@androidx.databinding.h_2
public final class CompoundButtonBindings {
    @androidx.databinding.d_2
    public static void setChecked(CompoundButton object, boolean checked) {
        if (object.isChecked() != checked) {
            object.setChecked(checked);
        }
    }
}
