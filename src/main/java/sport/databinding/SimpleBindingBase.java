/*
 * Abstract a0_2 subclass that forwards a view and an object with a fixed 0.
 */
package sport.databinding;

import android.view.View;

import androidx.databinding.a0_2;

public abstract class SimpleBindingBase extends a0_2 {

    public SimpleBindingBase(View view, Object object) {
        super(0, view, object);
    }
}
