// Stands in for androidx.databinding.ViewDataBinding under its shrunk name androidx.databinding.a0_2:
// the shrunk member names hand on to the real ones. A binding overrides either the shrunk or the
// real name of each abstract method; each name calls the other.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

public abstract class a0_2 extends ViewDataBinding {
    /** SDK_INT */
    public static final int o = getBuildSdkInt();

    /** mRoot (getRoot()) */
    public final View d;

    /** mContainingBinding: the binding whose layout includes this one */
    public a0_2 j;

    protected a0_2(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        this.d = root;
    }

    /** mapBindings */
    public static Object[] o(DataBindingComponent bindingComponent, View root, int numBindings, d_2 includes,
            SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** safeUnbox(Boolean) */
    public static boolean u(Boolean value) {
        return safeUnbox(value);
    }

    /** safeUnbox(Integer) */
    public static int s(Integer value) {
        return safeUnbox(value);
    }

    /** getColorFromResource */
    public static int i(int resourceId, View view) {
        return getColorFromResource(view, resourceId);
    }

    /** executeBindings */
    public void e() {
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        e();
    }

    /** executeBindingsOn(this): an including binding runs this included binding's own pending bindings */
    public void f() {
        executeBindingsOn(this);
    }

    /** hasPendingBindings */
    public boolean k() {
        return hasPendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        return k();
    }

    /** invalidateAll */
    public void m() {
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        m();
    }

    /** onFieldChange */
    public boolean p(int localFieldId, int fieldId, Object object) {
        return onFieldChange(localFieldId, object, fieldId);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return p(localFieldId, fieldId, object);
    }

    /** setVariable */
    public boolean w(int variableId, Object value) {
        return setVariable(variableId, value);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return w(variableId, value);
    }

    /** setLifecycleOwner */
    public void v(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        v(lifecycleOwner);
    }

    /** requestRebind */
    public void r() {
        requestRebind();
    }

    /** updateLiveDataRegistration */
    public boolean x(int localFieldId, LiveData<?> observable) {
        return updateLiveDataRegistration(localFieldId, observable);
    }

    /** Stands in for ViewDataBinding.IncludedLayouts. */
    public static class d_2 extends IncludedLayouts {
        public d_2(int bindingCount) {
            super(bindingCount);
        }

        /** setIncludes */
        public void a(int index, int[] indexes, int[] layoutIds, String[] layouts) {
            setIncludes(index, layouts, indexes, layoutIds);
        }
    }
}
