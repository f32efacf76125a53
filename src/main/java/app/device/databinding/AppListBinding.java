/*
 * Abstract binding for an app-list screen. It keeps the hint text view and toolbar given to its
 * constructor and declares setViewModel for a concrete subclass. The bindable mViewModel field
 * stays null until something assigns it.
 */
package app.device.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.device.viewmodel.AppListViewModel;

public abstract class AppListBinding extends androidx.databinding.a0_2 {
    /**
     * Passes 0, the root and the component to a0_2 before the views are stored, so the fields are
     * set only after the superclass constructor returns.
     */
    protected AppListBinding(Object _bindingComponent, View _root,
                             TextView tvHint, Toolbar toolbar) {
        super(0, _root, _bindingComponent);
        this.tvHint = tvHint;
        this.toolbar = toolbar;
    }
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected AppListViewModel mViewModel;
    /**
     * Constant zero; nothing in this class reads it.
     */
    public static final int sDefaultFlags = 0;
    public abstract void setViewModel(@Nullable AppListViewModel viewModel);
}
