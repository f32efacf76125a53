/*
 * Base class that adds no fields or methods: it forwards the root and the adapted object to the
 * superclass with the constant 0.
 */
package app.device.databinding;

import android.view.View;

public abstract class ViewOnlyBindingBase extends androidx.databinding.a0_2 {

    public ViewOnlyBindingBase(Object adaptedObject, View root) {
        super(0, root, adaptedObject);
    }
}
