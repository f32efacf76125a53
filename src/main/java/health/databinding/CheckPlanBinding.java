/*
 * Binds a check-plan layout whose only dynamic value is the horizontal scale of ivImage. The
 * constructor tags the root with this binding and calls m(), which marks bit 0x1 dirty and calls
 * r(). e() takes and clears the flags under the lock and, when 0x1 was set, scales ivImage by -1
 * for a right-to-left default locale and by 1 otherwise. No variable or observed field sets 0x1,
 * so the scale is recomputed only after m().
 */
package health.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.transsion.module.health.R;

import java.util.Locale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CheckPlanBinding extends AbstractImageBinding {

	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.tv_creat_plan, 2);
		sViewsWithIds.put(R.id.tv_check_plan_report, 3);
	}

	/**
	 * Starts with every bit set; the constructor's m() call replaces this with 0x1 before any pass
	 * runs.
	 */
	public long mDirtyFlags = -1L;

	public CheckPlanBinding(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		this(view, bindingComponent, androidx.databinding.a0_2.o(bindingComponent, view, 4, null, sViewsWithIds));
	}

	private CheckPlanBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, view, (ImageView) bindings[1]);
		this.ivImage.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		m();
	}

	@Override
	public final void m() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		r();
	}

	@Override
	public final boolean k() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
	public final boolean w(int variableId, @Nullable Object variable) {
		// Reports every variable id as accepted even though nothing is stored, so setting any
		// variable has no effect here.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public final boolean p(int localFieldId, int fieldId, Object object) {
		return false;
	}

	@Override
	public final void e() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		long localeFlags = dirtyFlags & 0x1L;
		int scaleX = 0;

		// flip the image horizontally for right-to-left locales
		if (localeFlags != 0L) {
			boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
			if (localeFlags != 0L) {
				dirtyFlags |= isRtl ? 0x4L : 0x2L;
			}
			scaleX = isRtl ? -1 : 1;
		}

		// Bit 0x1 is set only by m(), so later passes leave ivImage's scale as it was.
		if ((dirtyFlags & 0x1L) != 0L && androidx.databinding.a0_2.o >= 11) {
			this.ivImage.setScaleX(scaleX);
		}
	}
}
