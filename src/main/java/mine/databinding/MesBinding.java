/*
 * Declares the binding for the screen with birthday, gender, height and weight ItemView rows, plus
 * a bindable MesViewModel. It has no inflate method; MesBindingImpl builds it from an existing
 * root view and fills the rows from the view model.
 */
package mine.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.mine.viewmodel.MesViewModel;
import com.sybenex.widgetlib.ItemView;

import annotation.NonNull;
import annotation.Nullable;

public abstract class MesBinding extends androidx.databinding.a0_2 {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final ItemView itemBirthday;

    @NonNull
    public final ItemView itemGender;

    @NonNull
    public final ItemView itemHeight;

    @NonNull
    public final ItemView itemWeight;

    @Bindable
    public MesViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public MesBinding(Object _bindingComponent, View _root, ItemView itemBirthday,
                      ItemView itemGender, ItemView itemHeight, ItemView itemWeight) {
        // The 4 matches the four LiveData slots, 0 to 3, that MesBindingImpl registers for the
        // rows' right-hand text.
        super(4, _root, _bindingComponent);
        this.itemBirthday = itemBirthday;
        this.itemGender = itemGender;
        this.itemHeight = itemHeight;
        this.itemWeight = itemWeight;
    }

    public abstract void setViewModel(@Nullable MesViewModel aboutViewModel);
}
