/*
 * Declares a binding base that keeps one non-null plan title TextView and hands the root view and
 * binding component to a0_2, with 0 as the first argument.
 */
package health.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class AbstractCreatePlanBinding extends androidx.databinding.a0_2 {

	public static final int sDefaultId;

	static {
		sDefaultId = 0;
	}

	@NonNull
	public final TextView tvPlanTitle;

	public AbstractCreatePlanBinding(Object bindingComponent, View root, TextView tvPlanTitle) {
		super(0, root, bindingComponent);
		this.tvPlanTitle = tvPlanTitle;
	}
}
