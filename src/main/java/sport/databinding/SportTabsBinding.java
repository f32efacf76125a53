/*
 * Data binding for a tabs screen with an image view, a tab bar, a pager and two side views. The
 * constructor resolves the layout's views into a six-slot array, casts them into base-class
 * fields, attaches itself to the root view and calls m(), which sets the single dirty bit. e()
 * then takes and clears the pending flags under the lock and, when that bit is set, applies a
 * press-alpha setting to the image view. No variables or observed fields drive a rebind.
 */
package sport.databinding;

import android.view.View;

import com.transsion.module.sport.R;
import com.transsion.module.sport.view.adapter.BindAdapter;

public final class SportTabsBinding extends SportShareTabsBindingBase {

    // region 🔹 static 配置

    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array; slots 0 and 1, the root layout and the
        // image view, are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sport_tabs, 2);
        sViewsWithIds.put(R.id.view_corver_left, 3);
        sViewsWithIds.put(R.id.view_corver_right, 4);
        sViewsWithIds.put(R.id.sport_pager, 5);
    }

    // endregion

    public long mDirtyFlags = -1L;

    // region 🔹 构造与初始化

    public SportTabsBinding(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 6 is the slot count, indices 0 through 5, which the private constructor reads.
        this(bindingComponent, root, androidx.databinding.a0_2.o(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SportTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.ImageView) bindings[1],
                (androidx.viewpager2.widget.ViewPager2) bindings[5],
                (com.google.android.material.tabs.TabLayout) bindings[2],
                (android.view.View) bindings[3],
                (android.view.View) bindings[4]);

        // Clears the tags of views taken from slots 0 and 1 once they are bound.
        this.mImageView.setTag(null);

        android.widget.LinearLayout llRoot = (android.widget.LinearLayout) bindings[0];
        llRoot.setTag(null);

        // Stores this binding on the root under the dataBinding id so it can be looked up from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty so the first pass runs e().
        m();
    }
    // endregion

    // region 🔹 数据绑定实现

    @Override
    public final void e() {
        long currentPendingFlags = 0;
        // Reading and zeroing the flags under one lock stops a concurrent m() from being lost
        // between the read and the reset.
        synchronized (this) {
            currentPendingFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x1 is the only flag, set by m().
        if ((currentPendingFlags & 0x1L) != 0) {
            BindAdapter.setPressAlpha(this.mImageView, 0, 0f);
        }
    }

    // endregion

    // region 🔹 脏标记管理

    @Override
    public final boolean k() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // r() is called after the lock is released.
        r();
    }

    @Override
    public final boolean p(int localFieldId, int flatExternalIndex, Object oldLiveData) {
        // Always false, so no observed field change marks the binding dirty.
        return false;
    }

    @Override
    public final boolean w(int variableId, @androidx.annotation.Nullable Object value) {
        // Reports every variable id as handled without storing the value.
        return true;
    }
    // endregion
}
