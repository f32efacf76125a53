package health.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Layout with no variables, expressions or ids: e() only clears the dirty bits.
 */
public final class ExercisePlanSportingBinding extends LayoutSportingBinding {

	public long mDirtyFlags = -1L;

	public ExercisePlanSportingBinding(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		this(view, bindingComponent, androidx.databinding.a0_2.o(bindingComponent, view, 1, null, null));
	}

	private ExercisePlanSportingBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, view);
		((View) bindings[0]).setTag(null);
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

	@Override
	public final void e() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}
}
