/*
 * Binding whose only view is a RoundImageView stored by the constructor. It declares no bindable
 * variables, so subclasses only track refresh state.
 */
package app.device.databinding;

import android.view.View;

import com.transsion.module.device.view.widget.RoundImageView;

public abstract class AbstractRoundImageBinding extends androidx.databinding.a0_2 {

    public AbstractRoundImageBinding(Object adaptedObject, View root, RoundImageView roundImage) {
        super(0, root, adaptedObject);
        this.roundImage = roundImage;
    }

    @androidx.annotation.NonNull
    public final RoundImageView roundImage;
}
