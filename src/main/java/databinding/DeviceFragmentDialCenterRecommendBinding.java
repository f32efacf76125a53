package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.transsion.healthlife.R;

/** View binding of device_fragment_dial_center_recommend (DeviceDialCenterRecommendFragment): the list of dials. */
public final class DeviceFragmentDialCenterRecommendBinding implements ViewBinding {
	public final FrameLayout rootView;
	public final RecyclerView rvDialList;

	public DeviceFragmentDialCenterRecommendBinding(FrameLayout rootView, RecyclerView rvDialList) {
		this.rootView = rootView;
		this.rvDialList = rvDialList;
	}

	public static DeviceFragmentDialCenterRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		FrameLayout root = (FrameLayout) inflater.inflate(R.layout.device_fragment_dial_center_recommend, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return new DeviceFragmentDialCenterRecommendBinding(root, root.findViewById(R.id.device_rv_dial_list));
	}

	@Override
	public FrameLayout getRoot() {
		return rootView;
	}
}
