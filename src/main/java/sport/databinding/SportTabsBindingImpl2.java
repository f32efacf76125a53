/*
 * Concrete binding for the tab screen. It has no variables of its own and mainly coordinates the
 * included title-bar binding. The static block maps the sport_title_bar include and three view ids
 * to the array slots that the constructor casts. e(), m(), k() and v() each forward to the title
 * bar's f, m, k and v respectively, so refresh requests, pending-state checks and the lifecycle
 * owner all reach the nested binding.
 */
package sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.transsion.module.sport.R;

public final class SportTabsBindingImpl2 extends SportTabsBinding3 {

    @androidx.annotation.Nullable
    public static final androidx.databinding.a0_2.d_2 sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.a0_2.d_2(5);
        // The include is recorded at slot 1 under slot 0, matching the cast of bindings[1] to
        // SportMapControlsBinding. The ids below go to slots 2, 3 and 4, which the constructor
        // casts to TabLayout, View and ViewPager2.
        sIncludes.a(0, new int[]{1}, new int[]{R.layout.sport_title_bar}, new String[]{"sport_title_bar"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sport_tabs, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public long mDirtyFlags = -1L;

    public SportTabsBindingImpl2(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The private constructor reads slots 0 to 4 of the array built here.
        this(bindingComponent, root, androidx.databinding.a0_2.o(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SportTabsBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[3]
                , (TabLayout) bindings[2]
                , (SportMapControlsBinding) bindings[1]
                , (ViewPager2) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // the included title bar reports to this binding
        androidx.databinding.a0_2 titleBarBinding = this.titleBar;
        // Registration happens only when slot 1 produced a non-null binding.
        if (titleBarBinding != null) {
            setContainedBinding(titleBarBinding);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        m();
    }

    @Override
    public final void e() {
        synchronized (this) {
            // The class's own bits are cleared without being inspected, because it has no bound
            // expressions; the work goes to the title bar.
            mDirtyFlags = 0L;
        }
        titleBar.f();
    }

    @Override
    public final void m() {
        synchronized (this) {
            // 0x2 replaces the initial -1, and the title bar's m() runs too, so both bindings are
            // due a pass.
            mDirtyFlags = 0x2L;
        }
        titleBar.m();

        r();
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, even when this binding's own mask
        // is 0.
        if (titleBar.k()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean w(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((SportMapControlsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(SportMapControlsBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 is set only for fieldId 0, and e() clears it without reading it.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void v(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The superclass is called first and the title bar second, so the nested binding receives
        // the same lifecycle owner.
        super.v(lifecycleOwner);
        titleBar.v(lifecycleOwner);
    }
}
