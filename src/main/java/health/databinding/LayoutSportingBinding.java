package health.databinding;

import android.view.View;

public abstract class LayoutSportingBinding extends androidx.databinding.a0_2 {

	public LayoutSportingBinding(Object bindingComponent, View root) {
		super(0, root, bindingComponent);
	}
}
