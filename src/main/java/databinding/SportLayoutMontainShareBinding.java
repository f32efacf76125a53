package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.transsion.healthlife.R;
import com.transsion.module.sport.viewmodel.SportActivityShareViewModel;
import com.transsion.module.sport.viewmodel.SportWatchDetailViewModel;

/**
 * View binding of sport_layout_montain_share, a watch share card; WatchShareFragment inflates it into its fl_share and
 * sets its lifecycle owner and view models.
 */
public final class SportLayoutMontainShareBinding implements ViewBinding {
	public final View rootView;
	public LifecycleOwner lifecycleOwner;
	public SportActivityShareViewModel shareViewModel;
	public SportWatchDetailViewModel watchViewModel;

	private SportLayoutMontainShareBinding(View rootView) {
		this.rootView = rootView;
	}

	public static SportLayoutMontainShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.sport_layout_montain_share, parent, false);
		if (attachToParent && parent != null) {
			parent.addView(root);
		}
		return new SportLayoutMontainShareBinding(root);
	}

	@Override
	public View getRoot() {
		return rootView;
	}
}
