package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.transsion.healthlife.R;
import com.transsion.module.sport.viewmodel.SportActivityShareViewModel;
import com.transsion.module.sport.viewmodel.SportWatchDetailViewModel;

/**
 * View binding of sport_fragment_watch_share; WatchShareFragment inflates it and sets its lifecycle
 * owner and view models.
 */
public final class SportFragmentWatchShareBinding implements ViewBinding {
	public final View rootView;
	public final SportLayoutTitleItemBinding titleBar;
	public final FrameLayout flShare;
	public final View btnBack;
	public LifecycleOwner lifecycleOwner;
	public SportActivityShareViewModel shareViewModel;
	public SportWatchDetailViewModel watchViewModel;

	private SportFragmentWatchShareBinding(View rootView) {
		this.rootView = rootView;
		this.titleBar = new SportLayoutTitleItemBinding(rootView.findViewById(R.id.title_bar));
		this.flShare = rootView.findViewById(R.id.fl_share);
		this.btnBack = rootView.findViewById(R.id.btn_back);
	}

	public static SportFragmentWatchShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.sport_fragment_watch_share, parent, false);
		if (attachToParent && parent != null) {
			parent.addView(root);
		}
		return new SportFragmentWatchShareBinding(root);
	}

	@Override
	public View getRoot() {
		return rootView;
	}
}
