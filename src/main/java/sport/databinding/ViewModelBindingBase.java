/*
 * Abstract a0_2 subclass that forwards 1, the view and the component upward, and keeps the given
 * SportMapControlsBinding in mViewModel.
 */
package sport.databinding;

import android.view.View;

import androidx.databinding.a0_2;

public abstract class ViewModelBindingBase extends a0_2 {
    public static final int BINDING_NONE = 0;

    @androidx.annotation.NonNull
    public final SportMapControlsBinding mViewModel;

    public ViewModelBindingBase(Object component, View view, SportMapControlsBinding viewModel) {
        super(1, view, component);
        this.mViewModel = viewModel;
    }
}
