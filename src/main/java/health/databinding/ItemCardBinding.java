/*
 * Holds a LinearLayout root and its title TextView for view binding; the tvCardTitle argument is
 * stored as tvTitle, and getRoot returns rootLayout.
 */
package health.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ItemCardBinding implements androidx.viewbinding.ViewBinding {

	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final TextView tvTitle;

	public ItemCardBinding(@NonNull LinearLayout rootLayout,
	                       @NonNull TextView tvCardTitle) {
		this.rootLayout = rootLayout;
		this.tvTitle = tvCardTitle;
	}

	@NonNull
	@Override
	public View getRoot() {
		return rootLayout;
	}
}
