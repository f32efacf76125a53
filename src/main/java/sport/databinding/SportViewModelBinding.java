/*
 * Declares a bindable SportBaseViewModel for the empty watch layout and holds no views. Subclasses
 * implement setViewModel, and inflate builds an instance from sport_watch_empty through
 * inflateInternal.
 */
package sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.goal.SportBaseViewModel;

public abstract class SportViewModelBinding extends androidx.databinding.a0_2 {

    public static final int DEFAULT_VALUE;

    @Bindable
    public SportBaseViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Passes 1 to the a0_2 constructor, where the running-record binding passes 12.
     */
    public SportViewModelBinding(View root, Object bindingComponent) {
        super(1, root, bindingComponent);
    }

    public abstract void setViewModel(@Nullable SportBaseViewModel viewModel);


    public static SportViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.transsion.module.sport.R.layout.sport_watch_empty, root, attachToRoot, null);
    }
}
