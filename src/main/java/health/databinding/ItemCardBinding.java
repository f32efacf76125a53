package health.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import z0.n0_2;

/**
 * Plain holder with no data binding. The tvCardTitle argument becomes tvTitle, and rootLayout is
 * the root.
 */
public final class ItemCardBinding implements x3.a_2 {

	@n0_2
	public final LinearLayout rootLayout;

	@n0_2
	public final TextView tvTitle;

	public ItemCardBinding(@n0_2 LinearLayout rootLayout,
	                       @n0_2 TextView tvCardTitle) {
		this.rootLayout = rootLayout;
		this.tvTitle = tvCardTitle;
	}

	@n0_2
	@Override
	public View getRoot() {
		return rootLayout;
	}
}
