/*
 * Binds the motion list layout, with the title bar layout included as a nested
 * SportTitleBarBinding. It takes no variables. Its only bound effect gives mContentLayout a
 * rounded background with a color resource on a full pass. m, k and v each also call the same
 * method on the title bar, and e ends by calling the title bar's f().
 */
package sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.transsion.common.view.adapter.BindAdapter;
import com.transsion.module.sport.R;

public final class SportMotionListBinding extends SportMotionListBaseBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.a0_2.d_2 sIncludes;

    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Pairs slot 2 with the sport_title_bar layout, which the constructor casts to
        // SportTitleBarBinding; the remaining view ids map to slots 3 to 5.
        sIncludes = new androidx.databinding.a0_2.d_2(6);
        sIncludes.a(0,
                new int[]{2},
                new int[]{R.layout.sport_title_bar},
                new String[]{"sport_title_bar"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_type, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
        sViewsWithIds.put(R.id.rv_motion_list, 5);
    }

    /**
     * Bit 2 requests the background pass and bit 1 records a title bar change; the initial -1 is
     * replaced when the constructor calls m().
     */
    public long mDirtyFlags = -1L;

    public SportMotionListBinding(@androidx.annotation.NonNull View view,
                                  @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, androidx.databinding.a0_2.o(bindingComponent, view, 6, sIncludes,
                sViewsWithIds));
    }

    private SportMotionListBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent
                , view
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[5]
                , (SportTitleBarBinding) bindings[2]
                , (TextView) bindings[3]);
        this.mContentLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // The title bar is registered as a contained binding only when it is non-null.
        if (mTitleBar != null) {
            setContainedBinding(mTitleBar);
        }
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        m();
    }

    /**
     * Sets only bit 2, then calls m() on the title bar before r().
     */
    @Override
    public final void m() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        mTitleBar.m();
        r();
    }

    /**
     * Pending bits here or pending work reported by the title bar's k() both count as pending.
     */
    @Override
    public final boolean k() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mTitleBar.k()) {
            return true;
        }
        return false;
    }

    @Override
    public final void v(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.v(lifecycleOwner);
        mTitleBar.v(lifecycleOwner);
    }

    /**
     * Returns true for every id and stores nothing.
     */
    @Override
    public final boolean w(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((SportTitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 1. e() tests only bit 2, so this bit affects k() until the next e() clears it.
     */
    private boolean onChangeTitleBar(SportTitleBarBinding TitleBar,
                                     int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both radius arguments are 0.0F. The color is the sport_color_EEE_333 resource resolved
        // against mContentLayout.
        if ((dirtyFlags & 2) != 0) {
            BindAdapter.setRoundedBackground(
                    mContentLayout, 0.0F, 0.0F,
                    androidx.databinding.a0_2.i(R.color.sport_color_EEE_333, mContentLayout));
        }
        // Called on every pass, whatever bits were set.
        mTitleBar.f();
    }
}
