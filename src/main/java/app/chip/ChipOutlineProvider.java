/*
 * Supplies a chip's view outline from the drawable in the chip's field e, which writes its own
 * shape into the outline. When that field is null, no shape is set here and the outline's alpha is
 * set to 0.
 */
package app.chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import androidx.annotation.NonNull;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override // android.view.ViewOutlineProvider
    @t0.b_2
    public final void getOutline(View view, @NonNull Outline outline) {
        com.google.android.material.chip.a_2 drawable;
        drawable = this.chip.e;
        if (drawable != null) {
            drawable.getOutline(outline);
        } else {
            outline.setAlpha(0.0f);
        }
    }
}
