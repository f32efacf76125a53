/*
 * Passes a chip's checked-state change to two receivers held by the chip: first it calls a() on
 * field j, then it hands the same button and state to the listener in field i. Either receiver may
 * be null, and is then skipped.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.h_2;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        h_2.a_2<Chip> internalListener;
        Chip chip = this.chip;
        internalListener = chip.j;
        if (internalListener != null) {
            internalListener.a();
        }
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.i;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, checked);
        }
    }
}
