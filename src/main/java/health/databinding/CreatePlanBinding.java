/*
 * Binds a create-plan layout that has no variables and no observed fields. w accepts any id
 * without storing anything, p reports no change, and e only clears the dirty flags. The
 * constructor stores bindings[1] as the title TextView, tags the root with this binding and calls
 * m(), which sets 0x1 and calls r().
 */
package health.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.transsion.module.health.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CreatePlanBinding extends AbstractCreatePlanBinding {

	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Three ids are listed, but only slots 0 and 1 of the bindings array are read by the
		// constructor.
		sViewsWithIds.put(R.id.tv_creat_plan, 1);
		sViewsWithIds.put(R.id.tv_to_create_plan, 2);
		sViewsWithIds.put(R.id.iv_create_plan_bg, 3);
	}

	public long mDirtyFlags = -1L;

	public CreatePlanBinding(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		this(view, bindingComponent, androidx.databinding.a0_2.o(bindingComponent, view, 4, null, sViewsWithIds));
	}

	private CreatePlanBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, view, (TextView) bindings[1]);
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
		return true;
	}

	@Override
	public final boolean p(int localFieldId, int fieldId, Object object) {
		return false;
	}

	/**
	 * Takes the same lock as m(), so the reset cannot interleave with m() setting 0x1; no view is
	 * touched.
	 */
	@Override
	public final void e() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}
}
