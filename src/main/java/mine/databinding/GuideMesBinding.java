/*
 * Declares the binding for the guide screen: a guide TextView and a bindable GuideMesViewModel
 * applied through the abstract setViewModel. inflate builds it from the guide layout, detached
 * from any parent.
 */
package mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.mine.viewmodel.GuideMesViewModel;

import annotation.Nullable;

public abstract class GuideMesBinding extends androidx.databinding.a0_2 {
    public static final int DEFAULT_VALUE;

    @Nullable
    public final TextView guideText;

    @Bindable
    public GuideMesViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public GuideMesBinding(Object _bindingComponent, View _root,
                           TextView guideText) {
        super(1, _root, _bindingComponent);
        this.guideText = guideText;
    }

    public abstract void setViewModel(@Nullable GuideMesViewModel viewModel);

    public static GuideMesBinding inflate(LayoutInflater inflater) {
        // With no parent given, the caller must attach getRoot() itself.
        return DataBindingUtil.inflate(inflater, com.transsion.module.mine.R.layout.mine_activity_guide_mes, null, false);
    }
}
