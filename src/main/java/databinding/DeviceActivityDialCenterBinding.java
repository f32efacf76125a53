package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.transsion.healthlife.R;

import viewmodel.DialCenterViewModel;

/**
 * View binding of device_activity_dial_center (DialCenterActivity): the toolbar, the two tabs and
 * the pager; the activity hands it its lifecycle owner and view model.
 */
public final class DeviceActivityDialCenterBinding implements ViewBinding {
	public final LinearLayout rootView;
	public final Toolbar toolbar;
	public final TextView tvTabFirst;
	public final TextView tvTabSecond;
	public final ViewPager2 viewPager;
	public LifecycleOwner lifecycleOwner;
	public DialCenterViewModel viewModel;

	public DeviceActivityDialCenterBinding(LinearLayout rootView, Toolbar toolbar, TextView tvTabFirst,
			TextView tvTabSecond, ViewPager2 viewPager) {
		this.rootView = rootView;
		this.toolbar = toolbar;
		this.tvTabFirst = tvTabFirst;
		this.tvTabSecond = tvTabSecond;
		this.viewPager = viewPager;
	}

	public static DeviceActivityDialCenterBinding inflate(LayoutInflater inflater) {
		LinearLayout root = (LinearLayout) inflater.inflate(R.layout.device_activity_dial_center, null, false);
		return new DeviceActivityDialCenterBinding(root, root.findViewById(R.id.toolbar),
				root.findViewById(R.id.device_tv_tab_first), root.findViewById(R.id.device_tv_tab_second),
				root.findViewById(R.id.view_pager));
	}

	public void setViewModel(DialCenterViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}
}
