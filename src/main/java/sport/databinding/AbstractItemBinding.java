/*
 * Abstract binding that holds a bindable MonthHeaderItem field, which subclasses fill through
 * setAdapterItem; the constructor hands 0, the root view and the binding component to the
 * superclass.
 */
package sport.databinding;

import android.view.View;

import com.transsion.module.sport.view.adapter.MonthHeaderItem;

public abstract class AbstractItemBinding extends androidx.databinding.a0_2 {


    public static final int DEFAULT_VALUE = 0x0;

    @androidx.databinding.Bindable
    public MonthHeaderItem adapterItem;

    public AbstractItemBinding(View view, Object bindingComponent) {
        super(0, view, bindingComponent);
    }

    public abstract void setAdapterItem(@androidx.annotation.Nullable MonthHeaderItem adapterItem);

}
