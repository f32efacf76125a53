/*
 * Concrete binding for a message dialog layout with three text views and no bindable variables.
 * The base class's o fills a four-slot array from the root and viewIds, and the private
 * constructor passes slots 1 to 3 up to the superclass. It then tags the root with this binding
 * and calls m to mark it dirty. e only clears the flag, k reports whether a pass is pending, p
 * observes nothing, and w accepts any variable without storing it.
 */
package sport.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class MessageDialogBinding extends SportTextBaseBinding {

    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Each id maps to its slot in the bindings array; slot 0 is the root, so the array needs
        // four slots.
        viewIds.put(com.transsion.module.sport.R.id.tv_message, 1);
        viewIds.put(com.transsion.module.sport.R.id.tv_Negative, 2);
        viewIds.put(com.transsion.module.sport.R.id.tv_positive, 3);
    }

    public MessageDialogBinding(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.a0_2.o(bindingComponent, root, 4, null, viewIds));
    }

    // bindings holds the layout's views, indexed as in viewIds (0 is the root)
    private MessageDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Storing the binding under the dataBinding tag lets it be looked up from the root view
        // later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after the field initializer has set mDirtyFlags to -1, so the flag ends at 1 once
        // construction finishes.
        m();
    }
    @Override
    public void e() {
        synchronized (this) {
            // No view is written here, because this binding has no variables or observed fields;
            // the pass only resets the flag.
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean k() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void m() {
        synchronized (this) {
            // 1 is the only bit this class sets, so k returns true from here until the next e.
            mDirtyFlags = 1L;
        }
        r();
    }
    @Override
    public boolean p(int localFieldId, int fieldId, Object object) {
        // Always false: nothing is registered under any local field id, so no change can dirty
        // this binding.
        boolean result = false;
        return result;
    }

    @Override
    public boolean w(int variableId, @androidx.annotation.Nullable Object variable) {  
        // Reports success for every variableId even though the value is discarded.
        return true;
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
