package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of mine_activity_person; PersonActivity looks the views up.
 */
public final class MineActivityPersonBinding implements ViewBinding {
	public final LinearLayout rootView;
	public final Toolbar toolbar;

	public MineActivityPersonBinding(LinearLayout rootView, Toolbar toolbar) {
		this.rootView = rootView;
		this.toolbar = toolbar;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}
}
